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

/**
 * Wraps the banner, interstitial and full screen ads, all attached to the given MainActivity.
 */
public class XunFei {
    IFLYBannerAd ba;
    IFLYInterstitialAd cha;
    IFLYFullScreenAd full;
    /**
     * The three ID strings are passed unchanged to the ad factories; each one must be set to a
     * real slot ID for that ad type.
     */
    String bananerid="YOUR_BANNER_AD_ID";
    String chaid="YOUR_INTERSTITIAL_AD_ID";
    String quanid="YOUR_FULLSCREEN_AD_ID";
    MainActivity ac;
    public XunFei(MainActivity ac)
    {
        this.ac=ac;
    }
    public void createBannerAd()
    {
        //Ð±ÃæµÄÕÅÕÕ
        //1¡¢´´½¨bannerÐ§¹ûµÄ¹ã¸æ
        ba = IFLYBannerAd.createBannerAd(ac,bananerid);
        //2¡¢ÉèÖÃbannerµÄ´óÐ¡£¬´óÖÂÉÏ¿ÉÒÔÓÐBANNER,LEADER,FREFLOW
        ba.setAdSize(IFLYAdSize.BANNER);
        // 3¡¢ÉèÖÃÈç¹ûÏÂÔØÓ¦ÓÃÆÁÄ»ÉÏ»áÌáÊ¾ÍøÂçÎÊÌâ(ÉèÖÃºÃÌáÊ¾ºó¿ÉÒÔ¼õÉÙ¹½»¨ÐÐÎª)
        ba.setParameter("download_alert", "true");
        // 4¡¢ÉèÖÃBANNERµÄ¸÷¸ö¼àÌýÊÂ¼þ
        
        ba.loadAd(new IFLYAdListener() {
            @Override
            public void onAdReceive() {
                // Each ad is shown only once it has loaded; a failed load is silently ignored and
                // nothing is retried.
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
    
        // The banner spans the full width at the bottom and is laid over the existing content
        // rather than placed inside the main layout.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams( FrameLayout.LayoutParams.MATCH_PARENT
        , FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        // Each call adds another banner view, so calling this more than once stacks banners on top
        // of each other.
        ac.addContentView(ba,layoutParams);

    }
    public void cha()
    {
        //²åÆÁµÄ¹ã¸æ
        //1¡¢´´½¨ zÖÇÄÜÐÎÌ¬²åÆÁÐÎÌ¬µÄ¹ã¸æ
        cha = IFLYInterstitialAd.createInterstitialAd(ac, chaid);
        // 2¡¢ÉèÖÃ²åÆÁ´óÐ¡
        cha.setAdSize(IFLYAdSize.INTERSTITIAL);
        // 3¡¢ÉèÖÃÈç¹ûÏÂÔØÓ¦ÓÃÆÁÄ»ÉÏ»áÌáÊ¾ÍøÂçÎÊÌâ(ÉèÖÃºÃÌáÊ¾ºó¿ÉÒÔ¼õÉÙ¹½»¨ÐÐÎª)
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
        //È«ÆÁµÄ¹ã¸æ
        //1¡¢´´½¨È«ÆÁÐÎÌ¬µÄ¹ã¸æ
        full = IFLYFullScreenAd.createFullScreenAd(ac, quanid);
        //2¡¢ÉèÖÃÈ«ÆÁ¹ã¸æµÄ´óÐ¡
        full.setAdSize(IFLYAdSize.FULLSCREEN);
        //3¡¢ÉèÖÃÆÁÄ»ÏÔÊ¾Ê±¼ä
        full.setParameter("show_time_fullscreen", "5000");
        //4¡¢ÉèÖÃÈç¹ûÏÂÔØÓ¦ÓÃÆÁÄ»ÉÏ»áÌáÊ¾ÍøÂçÎÊÌâ
        full.setParameter("download_alert", "true");
        //5¡¢ÉèÖÃÈ«ÆÁµÄ¸÷ÖÖ¼àÌýº¯Êý
        full.loadAd(new IFLYAdListener() {

            @Override
            public void onAdReceive() {
                // The fullscreen window flag is set before the ad is shown, and nothing here ever
                // clears it, so it stays on after the ad closes.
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
     * enable true adds FLAG_FULLSCREEN to the activity window and false removes it.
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
