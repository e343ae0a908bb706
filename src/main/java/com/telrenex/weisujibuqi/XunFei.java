/*
 * Creates and shows three kinds of ads from the voiceads library for MainActivity: a banner docked
 * at the bottom of the activity's content, an interstitial, and a full-screen ad. Each method
 * creates its ad with its own id, sets a size and parameters, then calls loadAd with a listener
 * whose onAdReceive shows the ad. The other callbacks are empty, so a failed load puts nothing on
 * screen. Each call replaces the object held in the matching field.
 */
package com.telrenex.weisujibuqi;

import android.annotation.SuppressLint;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.iflytek.voiceads.AdError;
import com.iflytek.voiceads.IFLYAdListener;
import com.iflytek.voiceads.IFLYAdSize;
import com.iflytek.voiceads.IFLYBannerAd;
import com.iflytek.voiceads.IFLYFullScreenAd;
import com.iflytek.voiceads.IFLYInterstitialAd;

public class XunFei {
    /**
     * The listeners run after loadAd returns and call showAd through these fields, so each field
     * must hold the ad its method just created.
     */
    IFLYBannerAd ba;
    IFLYInterstitialAd cha;
    IFLYFullScreenAd full;
    /**
     * Ad unit ids passed to the create calls: bannerid for the banner, chaid for the interstitial
     * and quanid for the full-screen ad.
     */
    String bannerid="YOUR_BANNER_AD_ID";
    String chaid="YOUR_INTERSTITIAL_AD_ID";
    String quanid="YOUR_FULLSCREEN_AD_ID";
    MainActivity ac;
    public XunFei(MainActivity ac)
    {
        this.ac=ac;
    }
    public void createBannerAd()
    {
        //斜面的张照
        //1、创建banner效果的广告
        ba = IFLYBannerAd.createBannerAd(ac,bannerid);
        //2、设置banner的大小，大致上可以有BANNER,LEADER,FREFLOW
        ba.setAdSize(IFLYAdSize.BANNER);
        // 3、设置如果下载应用屏幕上会提示网络问题(设置好提示后可以减少菇花行为)
        ba.setParameter("download_alert", "true");
        // 4、设置BANNER的各个监听事件
        
        ba.loadAd(new IFLYAdListener() {
            @Override
            public void onAdReceive() {
                ba.showAd();

            }

            @Override
            public void onAdFailed(AdError error) {

            }

            @Override
            public void onAdExposure() {

            }

            @Override
            public void onAdClick() {

            }

            @Override
            public void onAdClose() {

            }
        });
    
        // The banner is laid over the activity's existing content with addContentView, at full
        // width and only as tall as the banner, anchored bottom-right. It is attached right after
        // loading starts, before any ad has been received.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams( FrameLayout.LayoutParams.MATCH_PARENT
        , FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        ac.addContentView(ba,layoutParams);

    }
    /**
     * Unlike the banner, the interstitial is never added to a view here; showAd in the listener is
     * the only call that puts it on screen.
     */
    public void cha()
    {
        //插屏的广告
        //1、创建 z智能形态插屏形态的广告
        cha = IFLYInterstitialAd.createInterstitialAd(ac, chaid);
        // 2、设置插屏大小
        cha.setAdSize(IFLYAdSize.INTERSTITIAL);
        // 3、设置如果下载应用屏幕上会提示网络问题(设置好提示后可以减少菇花行为)
        cha.setParameter("download_alert", "true");
        cha.loadAd(new IFLYAdListener() {
            @Override
            public void onAdReceive() {
                cha.showAd();
            }

            @Override
            public void onAdFailed(AdError error) {

            }

            @Override
            public void onAdExposure() {

            }

            @Override
            public void onAdClick() {

            }

            @Override
            public void onAdClose() {

            }
        });
    }
    public void full()
    {
        //全屏的广告
        //1、创建全屏形态的广告
        full = IFLYFullScreenAd.createFullScreenAd(ac, quanid);
        //2、设置全屏广告的大小
        full.setAdSize(IFLYAdSize.FULLSCREEN);
        //3、设置屏幕显示时间
        full.setParameter("show_time_fullscreen", "5000");
        //4、设置如果下载应用屏幕上会提示网络问题
        full.setParameter("download_alert", "true");
        //5、设置全屏的各种监听函数
        full.loadAd(new IFLYAdListener() {

            @Override
            public void onAdReceive() {
                // The window flag is set before showAd so the ad is shown with the status bar
                // hidden.
                setFullScreen(true);
                full.showAd();
            }

            @Override
            public void onAdFailed(AdError arg0) {

            }

            @Override
            public void onAdClick() {

            }

            @Override
            public void onAdClose() {

            }

            @Override
            public void onAdExposure() {

            }
        });
    }
    /**
     * Adds FLAG_FULLSCREEN to the activity's window when enable is true, hiding the status bar,
     * and clears it when enable is false.
     */
    @SuppressLint("NewApi")
    private void setFullScreen(boolean enable) {
        if (enable)
        {
        	ac.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else
        {
        	ac.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }
}
