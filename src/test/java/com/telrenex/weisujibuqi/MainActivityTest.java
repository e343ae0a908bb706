/*
 * Drives MainActivity and its TimeThread through Robolectric with launches, clicks, key and touch
 * events, fake accelerometer samples and messages sent straight to handler h1, then checks the
 * texts on screen and the activity's fields. The helpers hold the shared steps: start() must run
 * before samples() so a listener is registered, and send() runs a message at once. currLevelID,
 * tizhong and buchang are static on MainActivity, so tests that depend on them set them first.
 */
package com.telrenex.weisujibuqi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.TextView;

import java.security.Permission;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    static MainActivity launch() {
        // setup() runs create, start, postCreate, resume and visible, so views and anything shown
        // on resume are ready when this returns.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static void idle() {
        // Runs every task due on the main looper, so posted work has taken effect before the
        // caller reads the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(TextView v) {
        return v.getText().toString();
    }

    /** Runs r with System.exit stopped, and fails unless r called it. */
    static void expectExit(Runnable r) {
        SecurityManager old = System.getSecurityManager();
        // checkPermission is left empty so every other check, including restoring the old manager,
        // passes.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                // Turns System.exit into an exception carrying the status, so the run unwinds back
                // here instead of ending the JVM.
                throw new SecurityException("exit " + status);
            }
        });
        try {
            r.run();
            // fail throws AssertionError, which the catch below does not take, so a run that never
            // exits still fails.
            fail("no exit");
        } catch (SecurityException expected) {
            assertEquals("exit 0", expected.getMessage());
        } finally {
            // Restored in finally so the exit block never outlives this call, even when the status
            // check fails.
            System.setSecurityManager(old);
        }
    }

    /** Adds an accelerometer, opens the menu and presses 开始. */
    static ShadowSensorManager start(MainActivity a) {
        ShadowSensorManager sm = shadowOf((SensorManager) a.getSystemService(Context.SENSOR_SERVICE));
        // Added before the clicks, because registering on the press needs an accelerometer to be
        // present.
        sm.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        a.menu.performClick();
        a.start.performClick();
        return sm;
    }

    static void samples(ShadowSensorManager sm, float x, int count) {
        for (int i = 0; i < count; i++) {
            // Each event goes straight to every registered listener; only x varies, y and z stay
            // 0.
            sm.sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                    .setSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
                    .setValues(new float[] {x, 0, 0}).build());
        }
        // One idle after the whole batch lets posted screen updates apply before step is read.
        idle();
    }

    static void send(MainActivity a, int what) {
        // dispatchMessage calls the handler on this thread without queueing, so the change is
        // visible at once and no idle is needed.
        a.h1.dispatchMessage(a.h1.obtainMessage(what));
    }

    @Test
    public void launchShowsTargetsAndFirstRunTip() {
        MainActivity a = launch();
        assertEquals("10", text(a.y_sudu));
        assertEquals("80", text(a.y_bushu));
        assertEquals("使用提示", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle());
    }

    @Test
    public void firstRunTipOpensSettingsAndShowsOnlyOnce() {
        MainActivity a = launch();
        AlertDialog tip = (AlertDialog) ShadowDialog.getLatestDialog();
        tip.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(tip.isShowing());
        assertEquals(SetActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // The second launch shares this test's app storage, so one shown dialog in total means the
        // tip is not shown again.
        launch();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void targetsChangeAndAreKept() {
        MainActivity a = launch();
        a.add1.performClick();
        assertEquals("11", text(a.y_sudu));
        a.jian1.performClick();
        a.jian1.performClick();
        a.add2.performClick();
        assertEquals("85", text(a.y_bushu));
        a.jian2.performClick();
        a.jian2.performClick();
        // Speed target moves by 1 (10, 11, 10, 9) and step target by 5 (80, 85, 80, 75); a fresh
        // activity reading 9 and 75 shows both are stored beyond the instance.
        MainActivity again = launch();
        assertEquals("9", text(again.y_sudu));
        assertEquals("75", text(again.y_bushu));
    }

    @Test
    public void menuShowsAtHalfHeightAndHides() {
        MainActivity a = launch();
        assertEquals(a.he, a.menu_all.getY(), 0);
        a.menu.performClick();
        assertEquals(a.he / 2, a.menu_all.getY(), 0);
        long now = SystemClock.uptimeMillis();
        // A touch down anywhere is expected to hide an open menu.
        a.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertEquals(a.he, a.menu_all.getY(), 0);
        // A null KeyEvent is enough for the menu and back keys here.
        a.onKeyDown(KeyEvent.KEYCODE_MENU, null);
        assertEquals(a.he / 2, a.menu_all.getY(), 0);
        a.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        assertEquals(a.he, a.menu_all.getY(), 0);
        a.onKeyDown(KeyEvent.KEYCODE_MENU, null);
        a.onKeyDown(KeyEvent.KEYCODE_MENU, null);
        assertEquals(a.he, a.menu_all.getY(), 0);
        // other keys, such as volume, are left to the system
        assertFalse(a.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP,
                new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
    }

    @Test
    public void startRegistersTheSensorAndStopReleasesIt() {
        MainActivity a = launch();
        ShadowSensorManager sm = start(a);
        assertTrue(sm.hasListener(a.su));
        assertEquals("停止", text(a.start));
        // A second press stops: the listener is unregistered and the label goes back to 开始.
        a.start.performClick();
        assertFalse(sm.hasListener(a.su));
        assertEquals("开始", text(a.start));
    }

    @Test
    public void everySixtyFirstSampleCountsADropPastTheLevel() {
        // Set before launch because it is static and SetActivityTest changes it too.
        MainActivity.currLevelID = 0;
        MainActivity a = launch();
        ShadowSensorManager sm = start(a);
        samples(sm, 0f, 61);
        assertEquals("0", text(a.step));
        // Sixty samples at -0.5 are not enough; the step is counted on the 61st, so every later
        // batch is sized at 61.
        samples(sm, -0.5f, 60);
        assertEquals("0", text(a.step));
        samples(sm, -0.5f, 1);
        assertEquals("1", text(a.step));
        samples(sm, -0.8f, 61);
        assertEquals("1", text(a.step));
        // Raising the level lets a larger fall, to -1.8, count where the move to -0.8 did not.
        MainActivity.currLevelID = 5;
        samples(sm, -1.8f, 61);
        assertEquals("2", text(a.step));
    }

    @Test
    public void clockTicksAndRollsOverAfterFiftyNine() throws InterruptedException {
        MainActivity a = launch();
        start(a);
        // TimeThread runs on real time, so the test sleeps just over one second to let at least
        // one tick be sent, then idles to handle it.
        Thread.sleep(1100);
        idle();
        assertNotEquals("00:00:00", text(a.time));
        // Setting the counters and sending message 0 checks the carry without waiting: 58, 0, 0
        // ticks to 00:00:59 then 00:01:00, and 59, 59, 0 ticks to 01:00:00.
        a.m = 58;
        a.f = 0;
        a.h = 0;
        send(a, 0);
        assertEquals("00:00:59", text(a.time));
        send(a, 0);
        assertEquals("00:01:00", text(a.time));
        a.m = 59;
        a.f = 59;
        send(a, 0);
        assertEquals("01:00:00", text(a.time));
    }

    @Test
    public void timeThreadSendsTheSummaryEveryThirdSecond() throws InterruptedException {
        // not created, so only this test's TimeThread sends to it
        MainActivity a = Robolectric.buildActivity(MainActivity.class).get();
        final List<Integer> sent = new ArrayList<>();
        // Handler's send and post methods all end in sendMessageAtTime, so this override records
        // every message the thread sends without dispatching any to the uncreated activity.
        a.h1 = new Handler(Looper.getMainLooper()) {
            @Override
            public boolean sendMessageAtTime(Message msg, long uptimeMillis) {
                // TimeThread adds from its own thread, so the list is guarded by its monitor and
                // notifyAll wakes the waiting test.
                synchronized (sent) {
                    sent.add(msg.what);
                    sent.notifyAll();
                }
                return true;
            }
        };
        new TimeThread(a).start();
        synchronized (sent) {
            // Waits up to 6 seconds for four messages; wait(500) releases the lock so the thread
            // can add in the meantime.
            long end = System.currentTimeMillis() + 6000;
            while (sent.size() < 4 && System.currentTimeMillis() < end) {
                sent.wait(500);
            }
            // Message 2 comes third and the rest are 0, one summary per three ticks.
            assertEquals("[0, 0, 2, 0]", sent.subList(0, 4).toString());
        }
    }

    @Test
    public void destroyEndsTheTimeThread() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        final Thread main = Thread.currentThread();
        // ends a join that would otherwise wait for ever
        Thread watchdog = new Thread(() -> {
            try {
                Thread.sleep(5000);
                main.interrupt();
            } catch (InterruptedException done) {
            }
        });
        watchdog.start();
        c.pause().stop().destroy();
        // Stops the watchdog once destroy returns so it cannot interrupt later code.
        watchdog.interrupt();
        // Clears any interrupt the watchdog already delivered, so the flag does not carry into
        // later tests on this thread.
        Thread.interrupted();
        assertFalse(c.get().tt.isAlive());
    }

    @Test
    public void summaryShowsRatesFromTheCountedSteps() {
        MainActivity a = launch();
        MainActivity.tizhong = 60;
        a.steps = 3;
        a.all = 3;
        // Message 2 builds the summary from steps and all, then zeroes steps, so the next summary
        // counts only new steps.
        send(a, 2);
        assertEquals("60", text(a.bufen));
        assertEquals("0.72", text(a.sudu));
        assertEquals("37.295998", text(a.power));
        assertEquals("0.6", text(a.xingcheng));
        assertEquals(0, a.steps);
    }

    @Test
    public void resetClearsCountersAndTexts() {
        MainActivity a = launch();
        start(a);
        a.all = 7;
        a.steps = 2;
        a.m = 30;
        // Texts and counters are filled through messages 0 and 2 first, so the reset has non-zero
        // values to clear.
        send(a, 0);
        send(a, 2);
        a.reset.performClick();
        for (TextView v : new TextView[] {a.bufen, a.sudu, a.step, a.power, a.xingcheng}) {
            assertEquals("0", text(v));
        }
        assertEquals("00:00:00", text(a.time));
        assertEquals(0, a.all + a.steps + a.m + a.f + a.h);
    }

    @Test
    public void backTwiceOrCloseSavesAndExits() {
        final MainActivity a = launch();
        MainActivity.buchang = 25;
        MainActivity.tizhong = 70;
        // The first back only shows a toast; the second exits with status 0 after both statics are
        // written through a.sh.
        a.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        assertEquals("再点一次退出应用", ShadowToast.getTextOfLatestToast());
        expectExit(() -> a.onKeyDown(KeyEvent.KEYCODE_BACK, null));
        assertEquals(25, a.sh.read("buchang", 0));
        assertEquals(70, a.sh.read("tizhong", 0));
        MainActivity.tizhong = 71;
        // The close button sits in the menu, so the menu is opened first; closing saves the
        // changed value as well.
        a.menu.performClick();
        expectExit(() -> a.close.performClick());
        assertEquals(71, a.sh.read("tizhong", 0));
    }
}
