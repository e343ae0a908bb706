/* Stand-in for the iFlytek voiceads ad SDK, which no registry serves: only the members this project calls. */
package com.iflytek.voiceads;

import java.util.List;

public interface IFLYNativeListener {
    void onADLoaded(List ads);

    void onAdFailed(AdError error);
}
