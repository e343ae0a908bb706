/* Stand-in for the iFlytek voiceads ad SDK, which no registry serves: only the members this project calls. */
package com.iflytek.voiceads;

public interface IFLYAdListener {
    void onAdReceive();

    void onAdFailed(AdError error);

    void onAdExposure();

    void onAdClick();

    void onAdClose();
}
