/*
 * Nothing is asserted: the run fails only if launching throws, and otherwise prints the step
 * count, time, both targets and the tip dialog's title taken from QDShare.d.
 */
package com.telrenex.weisujibuqi;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The app's start here: launches MainActivity in Robolectric and prints its main screen. */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void launch() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).create().start().resume().get();
        System.out.println("步数 " + a.step.getText() + "   时间 " + a.time.getText()
                + "   目标速度 " + a.y_sudu.getText() + "   目标步数 " + a.y_bushu.getText()
                + "   提示 " + shadowOf((AlertDialog) QDShare.d).getTitle());
    }
}
