/*
 * Checks the ad setup on a launched MainActivity: the banner sits as the content view's last
 * child, visible and placed bottom-right; a menu click builds a new interstitial object; and
 * full() sets the window's full-screen flag.
 */
package com.telrenex.weisujibuqi;

import static com.telrenex.weisujibuqi.MainActivityTest.launch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.iflytek.voiceads.IFLYInterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class XunFeiTest {

    @Test
    public void bannerIsShownAtTheBottomAndTheMenuAsksForAnInterstitial() {
        MainActivity a = launch();
        ViewGroup content = a.findViewById(android.R.id.content);
        // The last child is taken because the banner is expected to be added after the layout.
        View banner = content.getChildAt(content.getChildCount() - 1);
        assertSame(a.ad.ba, banner);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(Gravity.BOTTOM | Gravity.RIGHT, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);

        IFLYInterstitialAd before = a.ad.cha;
        a.menu.performClick();
        assertNotSame(before, a.ad.cha);
    }

    @Test
    public void fullScreenAdSetsTheFullScreenFlag() {
        MainActivity a = launch();
        a.ad.full();
        // Masks the flags so only the full-screen bit is compared, whatever other window flags are
        // set.
        assertEquals(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                a.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
