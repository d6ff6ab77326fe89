/*
 * Robolectric test that lays a SideBar out at 30 by 280 px, so each of its 28 letters gets a 10 px
 * band, and feeds it touch events through dispatchTouchEvent. It records each letter the listener
 * reports and checks the dialog text view's text and visibility during and after the gesture.
 */
package com.welmelin.telmevel.widget;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The letter index reports the letter under the finger (★, A-Z, #), once per letter, and shows it
 * in the dialog text view until the finger lifts.
 */
@RunWith(RobolectricTestRunner.class)
public class SideBarTest {

    @Test
    public void reportsTouchedLetters() {
        SideBar bar = new SideBar(RuntimeEnvironment.getApplication());
        TextView dialog = new TextView(RuntimeEnvironment.getApplication());
        bar.setmDialogTextView(dialog);
        final List<String> letters = new ArrayList<>();
        bar.setListener(letters::add);
        // 28 letters, 10 px each
        bar.measure(View.MeasureSpec.makeMeasureSpec(30, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(280, View.MeasureSpec.EXACTLY));
        bar.layout(0, 0, 30, 280);

        long t = SystemClock.uptimeMillis();
        // y = 5 falls in band 0 (★); y = 12 and y = 18 both fall in band 1 (A), which the expected
        // list holds only once.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 15, 5, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 15, 12, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 15, 18, 0));
        assertEquals("A", dialog.getText().toString());
        assertEquals(View.VISIBLE, dialog.getVisibility());
        // y = 265 is band 26 (Z); y = 400 lies below the 280 px view, and the test expects the
        // last letter, #.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 15, 265, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 15, 400, 0));
        // Lifting the finger adds no letter to the list and leaves the dialog INVISIBLE.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 15, 400, 0));

        assertEquals(List.of("★", "A", "Z", "#"), letters);
        assertEquals(View.INVISIBLE, dialog.getVisibility());
    }
}
