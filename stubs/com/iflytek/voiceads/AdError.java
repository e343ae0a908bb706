/* Stand-in for the iFlytek voiceads ad SDK, which no registry serves: only the members this project calls. */
package com.iflytek.voiceads;

/** An ad request's failure; with no ad network here nothing raises one. */
public class AdError {
}
