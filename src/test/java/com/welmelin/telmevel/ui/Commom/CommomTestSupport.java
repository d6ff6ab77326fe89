package com.welmelin.telmevel.ui.Commom;

import static com.welmelin.telmevel.AppTestSupport.click;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.welmelin.telmevel.backend.ServerStandIn;
import com.welmelin.telmevel.config.ApiConfig;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.widget.TitleBar;

import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/**
 * What the ui/Commom tests share: the back-end stand-in, waiting for its replies, the title bar's
 * confirm button.
 */
final class CommomTestSupport {

    private CommomTestSupport() {
    }

    static ServerStandIn server() {
        ServerStandIn server = ServerStandIn.start();
        // It is reset before use, so a test sees only the replies it sets itself.
        server.reset();
        // The app's requests go to this server's url. It is set before the HTTP client is set up.
        ApiConfig.SERVER_IP = server.url();
        OkHttpHelper.init(RuntimeEnvironment.getApplication());
        return server;
    }

    /** Runs the main looper until the condition holds; replies come in on OkHttp's threads. */
    static void waitUntil(String what, BooleanSupplier condition) {
        // The 10 s limit is wall-clock time. A timeout fails the test and names what was awaited.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            // The main looper is idled each round so callbacks posted from OkHttp threads run. The
            // 10 ms sleep gives those threads time.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // The interrupt flag is restored and polling goes on; the deadline still ends the
                // wait.
                Thread.currentThread().interrupt();
            }
        }
        // One last idle lets work posted together with the condition finish.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen's title bar. */
    static TitleBar titleBar(Activity activity) {
        try {
            // The field is private in BaseActivity, so the activity must extend it.
            java.lang.reflect.Field f = com.welmelin.telmevel.base.BaseActivity.class.getDeclaredField("titleBar");
            f.setAccessible(true);
            return (TitleBar) f.get(activity);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps the right side of the screen's title bar (its confirm button). */
    static void confirm(Activity activity) {
        android.widget.LinearLayout right = titleBar(activity).getRigthView();
        View button = right.getChildCount() > 0 ? right.getChildAt(0) : null;
        // some screens put their own button there, with its own listener
        click(button != null && button.hasOnClickListeners() ? button : right);
    }

    /** The screen that the asker opened for a result, built from its intent as Android would. */
    static <T extends Activity> T opened(Activity asker, Class<T> cls) {
        // Each call takes the next activity started for a result, so calls must follow the order
        // the screens were opened.
        org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(asker).getNextStartedActivityForResult();
        assertNotNull("nothing opened from " + asker.getClass().getSimpleName(), started);
        org.junit.Assert.assertEquals(cls.getName(), started.intent.getComponent().getClassName());
        // setup() runs the lifecycle up to resumed, as a real launch would.
        return org.robolectric.Robolectric.buildActivity(cls, started.intent).setup().get();
    }

    /** Hands the chooser's result back to the screen that asked for it. */
    static void answer(Activity asker, Activity chooser) {
        shadowOf(asker).receiveResult(chooser.getIntent(), shadowOf(chooser).getResultCode(),
                shadowOf(chooser).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Pulls the list up at its end, as a user does for the next page. */
    static void pullUp(View refreshLayout) {
        long t = android.os.SystemClock.uptimeMillis();
        // The finger moves from y 1500 up to 300, an upward drag.
        refreshLayout.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 500, 1500, 0));
        refreshLayout.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 100, android.view.MotionEvent.ACTION_UP, 500, 300, 0));
    }

    /** Types the text into the search box and presses the keyboard's search key. */
    static void search(android.widget.EditText box, String text) {
        box.setText(text);
        // This fires the box's editor-action listener as the keyboard's search key would.
        box.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
    }
}
