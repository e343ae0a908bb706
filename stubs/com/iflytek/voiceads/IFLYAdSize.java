/* Stand-in for the iFlytek voiceads ad SDK, which no registry serves: only the members this project calls. */
package com.iflytek.voiceads;

public enum IFLYAdSize {
    BANNER, INTERSTITIAL, FULLSCREEN
}
