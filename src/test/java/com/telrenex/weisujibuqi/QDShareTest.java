/*
 * Checks QDShare through a launched MainActivity's sh: string storage with defaults, the share
 * chooser, network detection from ConnectivityManager, the exit dialog and sound playback.
 * Intents, dialogs and sounds are read back through Robolectric shadows.
 */
package com.telrenex.weisujibuqi;

import static com.telrenex.weisujibuqi.MainActivityTest.expectExit;
import static com.telrenex.weisujibuqi.MainActivityTest.idle;
import static com.telrenex.weisujibuqi.MainActivityTest.launch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class QDShareTest {

    @Test
    public void keepsStringsAndSharesText() {
        MainActivity a = launch();
        a.sh.saveStr("name", "走路");
        assertEquals("走路", a.sh.readStr("name", ""));
        // A missing key returns the given default.
        assertEquals("无", a.sh.readStr("other", "无"));

        a.sh.initShare("标题", "正文");
        // initShare starts a chooser whose EXTRA_INTENT is the ACTION_SEND intent carrying subject
        // and text.
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("标题", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("正文", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void isNetFollowsTheNetwork() {
        MainActivity a = launch();
        ConnectivityManager cm = (ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertTrue(a.sh.isNet());
        // A network that is present but disconnected must count as offline, as must no active
        // network at all.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        assertFalse(a.sh.isNet());
        shadowOf(cm).setActiveNetworkInfo(null);
        assertFalse(a.sh.isNet());
    }

    @Test
    public void exitDialogStaysOrExits() {
        MainActivity a = launch();
        a.p = 1;
        a.sh.showExit();
        // The dialog is taken from QDShare.d after each showExit, not from ShadowDialog.
        AlertDialog d = (AlertDialog) QDShare.d;
        d.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(d.isShowing());
        // The negative button closes the dialog and is expected to bring a.p from 1 back to 0.
        assertEquals(0, a.p);

        a.sh.showExit();
        AlertDialog again = (AlertDialog) QDShare.d;
        again.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The positive click's exit happens only when the main looper runs, so idle, not the
        // click, goes inside expectExit.
        expectExit(MainActivityTest::idle);
    }

    @Test
    public void audioPlaysAnAddedSound() {
        MainActivity a = launch();
        a.play.addArc(1, R.layout.main);
        a.play.playArc(1);
        // Robolectric's SoundPool shadow records the resource id given to load, so this confirms
        // playing id 1 reached that resource.
        assertTrue(shadowOf(a.play.sp).wasResourcePlayed(R.layout.main));
    }
}
