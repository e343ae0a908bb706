/* Stand-in for the iFlytek voiceads ad SDK, which no registry serves: only the members this project calls. */
package com.iflytek.voiceads;

import android.content.Context;

/** There is no ad network, so loadAd answers onAdReceive at once and showAd has nothing to show. */
public class IFLYInterstitialAd {
    private IFLYInterstitialAd() {
    }

    public static IFLYInterstitialAd createInterstitialAd(Context context, String adUnitId) {
        return new IFLYInterstitialAd();
    }

    public void setAdSize(IFLYAdSize size) {
    }

    public void setParameter(String key, String value) {
    }

    public void loadAd(IFLYAdListener listener) {
        listener.onAdReceive();
    }

    public void showAd() {
    }
}
