/* Stand-in for the iFlytek voiceads ad SDK, which no registry serves: only the members this project calls. */
package com.iflytek.voiceads;

import android.content.Context;
import android.view.View;

/** A blank banner view: hidden until showAd(). There is no ad network, so loadAd answers onAdReceive at once. */
public class IFLYBannerAd extends View {
    private IFLYBannerAd(Context context) {
        super(context);
        setVisibility(GONE);
    }

    public static IFLYBannerAd createBannerAd(Context context, String adUnitId) {
        return new IFLYBannerAd(context);
    }

    public void setAdSize(IFLYAdSize size) {
    }

    public void setParameter(String key, String value) {
    }

    public void loadAd(IFLYAdListener listener) {
        listener.onAdReceive();
    }

    public void showAd() {
        setVisibility(VISIBLE);
    }
}
