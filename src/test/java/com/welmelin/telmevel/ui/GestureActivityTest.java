/*
 * Drives GestureActivity through its modes by the TYPE value: 1 draws a new pattern, the PW extra
 * marks the confirming draw, and 3, packed in a Bundle under "Data", unlocks at login. open()
 * builds a screen and draw() replays one stroke of touch events through the centres of the
 * numbered dots. The tests check which screen each stroke starts, the pattern kept under the
 * "Gesture" preference key "pw", and the hint shown when a stroke is refused.
 */
package com.welmelin.telmevel.ui;

import static com.welmelin.telmevel.AppTestSupport.click;
import static com.welmelin.telmevel.AppTestSupport.forgetUser;
import static com.welmelin.telmevel.AppTestSupport.next;
import static com.welmelin.telmevel.AppTestSupport.server;
import static com.welmelin.telmevel.AppTestSupport.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.ui.loginandregist.LoginActivity;
import com.welmelin.telmevel.ui.work.WorkTestSupport;
import com.welmelin.telmevel.utils.SharedpreferenceUtil;
import com.welmelin.telmevel.utils.UserHelper;
import com.welmelin.telmevel.widget.GestureLockViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The gesture lock: a pattern is drawn, confirmed and kept; at login the same pattern opens the
 * main screen and another one does not.
 */
@RunWith(RobolectricTestRunner.class)
public class GestureActivityTest {

    /**
     * Builds and shows the screen with TYPE set; PW is added only when given, as for the
     * confirming draw.
     */
    private static GestureActivity open(int type, String pw) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GestureActivity.class).putExtra("TYPE", type);
        if (pw != null) {
            intent.putExtra("PW", pw);
        }
        return Robolectric.buildActivity(GestureActivity.class, intent).setup().visible().get();
    }

    /** Draws through the dots (1 to 9, row by row) in one stroke. */
    private static void draw(GestureActivity activity, int... dots) {
        // The dots are found by id, and the ids are the dot numbers 1 to 9 themselves.
        GestureLockViewGroup lock = activity.findViewById(R.id.id_gestureLockViewGroup);
        // Lays the lock out so the dots have real bounds; without a size every centre would be at
        // 0,0.
        WorkTestSupport.layOut(lock);
        // One timestamp serves all events, since only their order and positions matter to the
        // lock.
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < dots.length; i++) {
            View dot = lock.findViewById(dots[i]);
            float x = (dot.getLeft() + dot.getRight()) / 2f;
            float y = (dot.getTop() + dot.getBottom()) / 2f;
            // The first dot gets DOWN and the rest MOVE, with UP at the last; for 1, 2, 3, 6 that
            // is DOWN at 1, MOVE at 2, 3 and 6, then UP at 6.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            lock.onTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
            if (i == dots.length - 1) {
                lock.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
            }
        }
    }

    @Test
    public void patternIsSetThenUnlocks() {
        GestureActivity first = open(1, null);
        draw(first, 1, 2, 3, 6);
        // The first draw starts the confirming screen with the dots joined as digits, 1, 2, 3, 6
        // giving "1236".
        Intent confirm = shadowOf(first).getNextStartedActivity();
        assertEquals("1236", confirm.getStringExtra("PW"));

        // Built from the intent the first draw produced, so it carries the pattern to match.
        GestureActivity second = Robolectric.buildActivity(GestureActivity.class, confirm).setup().visible().get();
        draw(second, 1, 2, 3, 6);
        // A matching second draw keeps the pattern in preferences and finishes the screen.
        assertEquals("1236", SharedpreferenceUtil.getParam(second, "Gesture", "pw", ""));
        assertTrue(second.isFinishing());

        // at the next start, after the login the app keeps
        forgetUser();
        server();
        UserHelper.getInstance().setUserInfo(user(false));
        // At login the type travels inside a Bundle under "Data", not as a TYPE extra of its own.
        Bundle data = new Bundle();
        data.putInt("TYPE", 3);
        Intent login = new Intent(RuntimeEnvironment.getApplication(), GestureActivity.class).putExtra("Data", data);
        GestureActivity lock = Robolectric.buildActivity(GestureActivity.class, login).setup().visible().get();
        draw(lock, 1, 2, 3, 6);
        // The kept pattern drawn again must open the main screen.
        next(lock, MainActivity.class);
    }

    @Test
    public void otherAccountReturnsToLoginAfterAFinishedSession() {
        SplashActivity.instace = null; // as MainActivity leaves it
        Bundle data = new Bundle();
        data.putInt("TYPE", 3);
        Intent login = new Intent(RuntimeEnvironment.getApplication(), GestureActivity.class).putExtra("Data", data);
        GestureActivity lock = Robolectric.buildActivity(GestureActivity.class, login).setup().visible().get();
        // Tapping the other-account text must start the login screen and finish the lock.
        click(lock.findViewById(R.id.tv_otherlogin));
        next(lock, LoginActivity.class);
        assertTrue(lock.isFinishing());
    }

    @Test
    public void tooShortPatternAndWrongUnlockAreRefused() {
        GestureActivity first = open(1, null);
        // Three dots are refused: nothing is started and the hint asks for a redraw.
        draw(first, 1, 2, 3);
        assertNull(shadowOf(first).getNextStartedActivity());
        assertEquals(first.getString(R.string.please_redraw), ((TextView) first.findViewById(R.id.tv_tophint)).getText().toString());

        // The kept pattern is set directly, so the login check has something to compare against.
        SharedpreferenceUtil.setParam(RuntimeEnvironment.getApplication(), "Gesture", "pw", "1236");
        Bundle data = new Bundle();
        data.putInt("TYPE", 3);
        Intent login = new Intent(RuntimeEnvironment.getApplication(), GestureActivity.class).putExtra("Data", data);
        GestureActivity lock = Robolectric.buildActivity(GestureActivity.class, login).setup().visible().get();
        // 1, 4, 7, 8 differs from the kept 1236, so nothing starts and the hint shows the
        // wrong-pattern text.
        draw(lock, 1, 4, 7, 8);
        assertNull(shadowOf(lock).getNextStartedActivity());
        assertEquals(lock.getString(R.string.pwd_error), ((TextView) lock.findViewById(R.id.tv_tophint)).getText().toString());
    }
}
