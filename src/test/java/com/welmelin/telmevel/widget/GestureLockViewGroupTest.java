/*
 * Robolectric tests that lay a GestureLockViewGroup out as a 900 px square, drive it with
 * synthetic touch strokes and check what its listener reports. setUp runs before each test, so
 * each test starts with a new view whose listener appends selected block ids to blocks and match
 * results to results, and counts limit hits in exceeded. Each draw call makes one stroke, which
 * the tests expect to give exactly one onGestureEvent call.
 */
package com.welmelin.telmevel.widget;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The gesture lock reports the blocks drawn (1-9, row by row), whether they match the answer,
 * and when the wrong tries run out.
 */
@RunWith(RobolectricTestRunner.class)
public class GestureLockViewGroupTest {

    private GestureLockViewGroup lock;
    private final List<Integer> blocks = new ArrayList<>();
    private final List<Boolean> results = new ArrayList<>();
    private int exceeded;

    @Before
    public void setUp() {
        lock = new GestureLockViewGroup(RuntimeEnvironment.getApplication());
        // Both dimensions are EXACTLY 900 and the layout starts at 0,0, so touch coordinates equal
        // view coordinates and draw's 300 px cells tile the square three by three.
        int spec = View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY);
        lock.measure(spec, spec);
        lock.layout(0, 0, 900, 900);
        lock.setOnGestureLockViewListener(new GestureLockViewGroup.OnGestureLockViewListener() {
            @Override
            public void onBlockSelected(int cId) {
                blocks.add(cId);
            }

            @Override
            public void onGestureEvent(boolean matched) {
                results.add(matched);
            }

            @Override
            public void onUnmatchedExceedBoundary() {
                exceeded++;
            }
        });
    }

    /** Draws through the centres of the given blocks (cells of 300 px). */
    private void draw(int... ids) {
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < ids.length; i++) {
            // Ids run 1-9 row by row: id 5 gives x = (4 % 3) * 300 + 150 = 450 and y = (4 / 3) *
            // 300 + 150 = 450, the middle cell; id 9 gives 750, 750.
            float x = ((ids[i] - 1) % 3) * 300 + 150;
            float y = ((ids[i] - 1) / 3) * 300 + 150;
            // The first point is ACTION_DOWN and every later one ACTION_MOVE, so the ids form one
            // continuous stroke.
            lock.onTouchEvent(MotionEvent.obtain(t, t, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
        }
        lock.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    @Test
    public void reportsBlocksInOrderAndMatchesAnswer() {
        lock.setAnswer(new int[]{1, 2, 5, 9});
        draw(1, 2, 5, 9);
        assertEquals(List.of(1, 2, 5, 9), blocks);
        assertEquals(List.of(true), results);

        blocks.clear();
        draw(1, 2, 5, 9, 5);// a block already drawn is not taken twice
        assertEquals(List.of(1, 2, 5, 9), blocks);
        draw(9, 5, 2, 1);
        // The stroke with the extra 5 still matched while the reversed one did not, so order
        // counts; one wrong try stays under the default limit.
        assertEquals(List.of(true, true, false), results);
        assertEquals(0, exceeded);
    }

    @Test
    public void wrongTriesRunOut() {
        lock.setAnswer(new int[]{1, 2, 3, 6});
        lock.setUnMatchExceedBoundary(2);
        draw(1, 4, 7, 8);
        assertEquals(0, exceeded);
        draw(1, 4, 7, 8);
        // With the limit at 2, the first wrong stroke leaves the count at 0 and the second raises
        // it to 1.
        assertEquals(1, exceeded);
        assertEquals(List.of(false, false), results);
    }

    @Test
    public void withoutAnswerADrawingNeverCountsAsWrongTry() {
        lock.setUnMatchExceedBoundary(1);
        draw(3, 5, 7, 8);
        draw(3, 5, 7, 8);
        // With no answer set, each stroke reports false, yet even a limit of 1 is not reached
        // after two strokes.
        assertEquals(List.of(false, false), results);
        assertEquals(0, exceeded);
    }
}
