/*
 * Shared helpers for the Robolectric tests of the "my" tab. signedIn prepares the ServerStandIn
 * and the stored user and login info. openMyTab builds MainActivity on top of that and switches to
 * the tab. The other helpers read and drive views, pickers and dialogs on whatever screen a test
 * holds. signedIn must run before any screen is built, because screens read the stored user as
 * they start; settle, afterAutoRefresh and frame move the Robolectric clock by hand for lists
 * whose loading waits on delayed posts.
 */
package com.welmelin.telmevel.ui.my;

import static com.welmelin.telmevel.AppTestSupport.click;
import static com.welmelin.telmevel.AppTestSupport.forgetUser;
import static com.welmelin.telmevel.AppTestSupport.server;
import static com.welmelin.telmevel.AppTestSupport.waitUntil;

import android.app.Dialog;
import android.view.View;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.backend.ServerStandIn;
import com.welmelin.telmevel.utils.UserHelper;

import org.robolectric.shadows.ShadowDialog;

/** What the tests of the "my" tab share: a signed-in user and the rows and dialogs they tap. */
public final class MyTestSupport {

    private MyTestSupport() {
    }

    /** The stand-in, the company paid, and a user signed in as the login reply gives it. */
    public static ServerStandIn signedIn(String userJson) {
        // The previous test's user is dropped first, so only the JSON given here is stored as the
        // signed-in user.
        forgetUser();
        ServerStandIn server = server();
        server.markPaid();
        UserHelper.getInstance().setUserInfo(userJson);
        // This password is the one PasswordRulesTest treats as the right old password; changing it
        // here changes which inputs that test refuses.
        UserHelper.getInstance().setLoginInfo(1, "13800000000", "abc123");
        return server;
    }

    /** The main screen after a login, on its "my" tab. */
    public static com.welmelin.telmevel.ui.MainActivity openMyTab(ServerStandIn server) {
        // The reply is registered before the activity is built, because setup() runs the whole
        // start of the screen; the empty lists give a user with no apps, processes or roles.
        server.reply("account/GetLoginInfos", "{\"apps\":[],\"process\":[],\"userRoles\":[],\"menuHides\":\"\"}");
        com.welmelin.telmevel.ui.MainActivity main = org.robolectric.Robolectric
                .buildActivity(com.welmelin.telmevel.ui.MainActivity.class).setup().get();
        com.welmelin.telmevel.widget.TabLayout tabs = main.findViewById(R.id.tab_layout);
        // Tabs are added after setup returns, so the helper waits for all five before looking up
        // "MY"; clicking earlier could find no tab view to tap.
        waitUntil("tabs", () -> tabs.getChildCount() == 5);
        click(tabs.getTabView("MY"));
        // The click only swaps fragments; waiting for the fragment tagged "MY" makes sure the rows
        // that tests click on main exist before returning.
        waitUntil("my tab", () -> main.getSupportFragmentManager().findFragmentByTag("MY") != null);
        return main;
    }

    /** The right-hand view of the screen's title bar (save, add, ...), as the user taps it. */
    public static View titleRight(android.app.Activity screen) {
        try {
            // getDeclaredField does not search subclasses, so the lookup names BaseActivity itself
            // and the screen passed in must extend it.
            java.lang.reflect.Field f = com.welmelin.telmevel.base.BaseActivity.class.getDeclaredField("titleBar");
            f.setAccessible(true);
            return ((com.welmelin.telmevel.widget.TitleBar) f.get(screen)).getRigthView();
        } catch (ReflectiveOperationException e) {
            // A missing field fails the test as an AssertionError instead of making every caller
            // handle a checked exception.
            throw new AssertionError(e);
        }
    }

    /** Types the text into the EditText of the id. */
    public static void type(android.app.Activity screen, int id, String text) {
        ((android.widget.EditText) screen.findViewById(id)).setText(text);
    }

    /** The text shown in the TextView of the id. */
    public static String text(android.app.Activity screen, int id) {
        return ((android.widget.TextView) screen.findViewById(id)).getText().toString();
    }

    /** Turns the first wheel of the picker showing now to the index and confirms it. */
    public static void pick(int index) {
        // The latest dialog is taken as the picker, so pick must follow the tap that opens it,
        // with no other dialog shown in between.
        Dialog picker = ShadowDialog.getLatestDialog();
        ((android.widget.NumberPicker) picker.findViewById(R.id.pickerview_options1)).setValue(index);
        click(picker.findViewById(R.id.pickerview_submit));
    }

    /**
     * Like waitUntil, but lets the clock run too: the pull-to-refresh lists start loading from a
     * delayed auto-refresh and settle through their header animation, whose scroller posts itself
     * again at once until its time is up, so the clock moves a frame at a time and the looper runs
     * a bounded number of tasks each frame.
     */
    public static void settle(String what, java.util.function.BooleanSupplier condition) {
        // The deadline uses the real clock, not SystemClock, because frame() moves the simulated
        // clock itself; 10 s of real time bounds the loop however far simulated time runs.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            // Each pass moves simulated time by 16 ms, so a condition that needs 1000 simulated ms
            // takes at least 63 passes.
            frame();
            try {
                // A short real sleep between frames gives work on other threads time to finish
                // before the condition is checked again.
                Thread.sleep(5);
            } catch (InterruptedException e) {
                // The interrupt flag is restored rather than lost, and the loop carries on until
                // the condition holds or the deadline passes.
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Lets the clock run a second and then waits for the condition, with the replies on their way
     * handed on: a list's delayed auto refresh runs its course (it asks again, unless the first
     * reply came in while its header still moved).
     */
    public static void afterAutoRefresh(String what, java.util.function.BooleanSupplier condition) {
        // The start is read from the simulated uptime clock, the one frame() advances, so the
        // second is counted in frames, not real time.
        long opened = android.os.SystemClock.uptimeMillis();
        // Both parts must hold at once: at least 1000 simulated ms (63 frames of 16 ms) and the
        // condition itself, so an early reply cannot end the wait before the delayed refresh has
        // run.
        settle(what, () -> android.os.SystemClock.uptimeMillis() - opened >= 1000 && condition.getAsBoolean());
        // The second wait moves no clock; it only confirms the condition still holds once the
        // refresh has had its second.
        waitUntil(what, condition);
    }

    /** One frame: the clock moves 16 ms and the main looper runs what is due, at most 100 tasks. */
    public static void frame() {
        org.robolectric.shadows.ShadowLooper looper = org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper());
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofMillis(16));
        // The cap of 100 stops a task that reposts itself without delay from spinning forever
        // inside one frame; what is left runs in the next frame, and the loop stops early once the
        // looper is idle.
        for (int i = 0; i < 100 && !looper.isIdle(); i++) {
            looper.runOneTask();
        }
    }

    /** The rows of a list, less the header and footer views (the load-more footer). */
    public static int rows(android.widget.ListView list) {
        // A list with no adapter yet counts as zero rows. With headers or footers the ListView's
        // adapter counts them too, so one header, three items and a load-more footer give 5 - 1 -
        // 1 = 3.
        return list.getAdapter() == null ? 0
                : list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /** Presses "sure" on the dialog showing now (CommonDialog). */
    public static void sure() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dialog shown only after an asynchronous reply may not be up yet, so the helper waits
        // until the latest dialog is showing before using it.
        if (dialog == null || !dialog.isShowing()) {
            waitUntil("dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            dialog = ShadowDialog.getLatestDialog();
        }
        View sure = dialog.findViewById(R.id.sure);
        // The visible "sure" button wins; a dialog whose "sure" is missing or hidden gets its
        // right-hand button pressed instead.
        click(sure != null && sure.getVisibility() == View.VISIBLE ? sure : dialog.findViewById(R.id.btn_dialog_right));
    }
}
