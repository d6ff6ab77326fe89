package com.welmelin.telmevel;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welmelin.telmevel.appcommon.Application;
import com.welmelin.telmevel.backend.ServerStandIn;
import com.welmelin.telmevel.http.OkHttpClientManager;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Stack;
import java.util.function.BooleanSupplier;

/**
 * What the tests share: the back-end stand-in, waiting for its replies on the main looper,
 * finding a view by its text, following the screen an activity started.
 */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    /** The stand-in with no data, no requests and the company unpaid. */
    public static ServerStandIn server() {
        clicksEnabled();
        // an earlier test's screens stay subscribed: this test's events reach only its own screens
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        // and stay in the app's stack of open screens, which lets a screen go only in its onDestroy
        ((Stack<?>) field(Application.getActivityTaskManager(), "activityStack")).clear();
        // a reply to an earlier test's screen is dropped, not handed to this test's looper
        settleCalls();
        ((android.os.Handler) field(OkHttpClientManager.getInstance(), "mDelivery")).removeCallbacksAndMessages(null);
        // the main screen's first-run guide is seen: its thread posts a second later, into a later test's looper
        RuntimeEnvironment.getApplication().getSharedPreferences("data", Context.MODE_PRIVATE).edit()
                .putBoolean(com.welmelin.telmevel.ui.MainActivity.SHOW_DIALOG, false).commit();
        ServerStandIn server = ServerStandIn.start();
        server.reset();
        return server;
    }

    /** Runs the main looper until the condition holds; replies come in on OkHttp's own threads. */
    public static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        // a reply that the condition's request is still bringing in is handed on before returning
        settleCalls();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets OkHttp's running calls finish (their replies are then posted to the main looper). */
    private static void settleCalls() {
        com.squareup.okhttp.Dispatcher calls = OkHttpClientManager.getInstance().client().getDispatcher();
        long settled = System.currentTimeMillis() + 2_000;
        while (calls.getRunningCallCount() + calls.getQueuedCallCount() > 0 && System.currentTimeMillis() < settled) {
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Lets delayed messages of the main looper run (the splash waits 2 s). */
    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The first view under root whose text is the given one. */
    public static View findByText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findByText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The activity that the given one started, built and shown as Android would. */
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started from " + from.getClass().getSimpleName(), intent);
        org.junit.Assert.assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** A private field of the object, such as the image code a screen drew. */
    public static Object field(Object target, String name) {
        try {
            java.lang.reflect.Field f = target.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(target);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The user as the server's login replies give it. */
    public static String user(boolean admin) {
        return "{\"userId\":7,\"companyId\":3,\"userDspName\":\"张三\",\"coName\":\"测试公司\",\"language\":\"ch\","
                + "\"token\":\"t7\",\"manager\":false,\"isFirstLogin\":true,"
                + "\"checkExpiry\":{\"isAdmin\":" + admin + ",\"days\":0}}";
    }

    /** Forgets the user that an earlier test of this sandbox left in UserHelper. */
    public static void forgetUser() {
        try {
            java.lang.reflect.Field f = com.welmelin.telmevel.utils.UserHelper.class.getDeclaredField("userHelper");
            f.setAccessible(true);
            f.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Clicks as a user would: see {@link #readyToTap}. */
    public static void click(View view) {
        readyToTap(view);
        view.performClick();
    }

    /**
     * Fails unless the view shows, with room, on its screen's whole window laid out at a phone's
     * size; and makes the tap its own: ClickUtil drops a click within a second of the one before,
     * and tests click faster than that.
     */
    public static void readyToTap(View view) {
        com.welmelin.telmevel.ui.work.WorkTestSupport.layOut(view);
        if (!view.isShown() || view.getWidth() == 0 || !com.welmelin.telmevel.ui.work.WorkTestSupport.reachable(view)) {
            throw new AssertionError(view + (view.isShown() ? " has no room on its window" : " does not show"));
        }
        try {
            java.lang.reflect.Field f = com.welmelin.telmevel.utils.ClickUtil.class.getDeclaredField("lastClickTime");
            f.setAccessible(true);
            f.set(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        clicksEnabled();
    }

    /**
     * ButterKnife's click listeners drop clicks until a message they post runs; an earlier test
     * of this sandbox may have ended before it ran, which would leave every later click dropped.
     */
    private static void clicksEnabled() {
        try {
            java.lang.reflect.Field f = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            f.setAccessible(true);
            f.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
