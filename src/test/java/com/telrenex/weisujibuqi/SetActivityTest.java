/*
 * Checks SetActivity against the statics it shares with MainActivity: each of the six level
 * buttons sets currLevelID and repaints the row, and the done button or back key saves both text
 * fields and closes the screen. An empty field keeps the screen open and saves nothing.
 */
package com.telrenex.weisujibuqi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SetActivityTest {

    static SetActivity open() {
        return Robolectric.buildActivity(SetActivity.class).setup().get();
    }

    static void assertPainted(SetActivity s, int level) {
        // Button order matches level ids 0 to 5; the chosen one must be gray and the rest black,
        // read as ColorDrawable backgrounds.
        Button[] levels = {s.chaoji, s.xiangdui, s.zhengchang, s.bulingmin, s.xiangduibu, s.chaojibu};
        for (int i = 0; i < levels.length; i++) {
            assertEquals(i == level ? Color.GRAY : Color.BLACK,
                    ((ColorDrawable) levels[i].getBackground()).getColor());
        }
    }

    @Test
    public void levelButtonsSetAndPaintTheLevel() {
        // Set before opening, to check that the screen paints the stored level on create.
        MainActivity.currLevelID = 3;
        SetActivity s = open();
        assertPainted(s, 3);
        Button[] levels = {s.chaoji, s.xiangdui, s.zhengchang, s.bulingmin, s.xiangduibu, s.chaojibu};
        for (int i = 0; i < levels.length; i++) {
            // Each click is checked on its own, so a button that sets a wrong id or leaves another
            // painted fails at that index.
            levels[i].performClick();
            assertEquals(i, MainActivity.currLevelID);
            assertPainted(s, i);
        }
    }

    @Test
    public void doneAndBackSaveStepLengthAndWeight() {
        // Both statics are zeroed first, since other tests leave values behind.
        MainActivity.buchang = 0;
        MainActivity.tizhong = 0;
        SetActivity s = open();
        assertEquals("0", s.buchang.getText().toString());
        s.buchang.setText("30");
        s.tizhong.setText("65");
        s.wancheng.performClick();
        assertEquals(30, MainActivity.buchang);
        assertEquals(65, MainActivity.tizhong);
        assertTrue(s.isFinishing());

        SetActivity back = open();
        back.tizhong.setText("66");
        // Back is consumed and saves just like the done button.
        assertTrue(back.onKeyDown(KeyEvent.KEYCODE_BACK, null));
        assertEquals(66, MainActivity.tizhong);
        assertTrue(back.isFinishing());
    }

    @Test
    public void aFieldThatIsNotANumberKeepsTheScreenOpen() {
        MainActivity.buchang = 0;
        SetActivity s = open();
        s.buchang.setText("30");
        s.tizhong.setText("");
        s.wancheng.performClick();
        assertTrue(s.onKeyDown(KeyEvent.KEYCODE_BACK, null));
        // buchang stays 0 although its field holds a valid 30, so nothing is saved while the other
        // field is empty.
        assertEquals(0, MainActivity.buchang);
        assertFalse(s.isFinishing());
    }
}
