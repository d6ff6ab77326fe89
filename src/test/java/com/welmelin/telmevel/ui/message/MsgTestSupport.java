/*
 * Helpers for message-screen tests on Robolectric's paused main looper. waitFor alternates
 * advancing the looper clock with short real sleeps until a condition holds. open builds an
 * activity and starts its pull-to-refresh load by hand, and waitFor then lets that load's replies
 * arrive. rows counts data rows without header or footer, press clicks a dialog button by its
 * text, and find locates a view by type.
 */
package com.welmelin.telmevel.ui.message;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.welmelin.telmevel.AppTestSupport;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * What the message screens' tests share: waiting while the clock runs (the pull-to-refresh frames
 * start their first load by an animation), the rows a list shows, a dialog's button.
 */
public final class MsgTestSupport {

    private MsgTestSupport() {
    }

    /** Like AppTestSupport.waitUntil, but lets the main looper's clock run on as well. */
    public static void waitFor(String what, BooleanSupplier condition) {
        // The 10 s limit is wall-clock time, not looper time. Each pass moves the looper 50 ms, so
        // a 100 ms delayed post falls due within about two passes.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                // The error message appends the request list, so a timeout shows which calls were
                // made and which never came.
                throw new AssertionError("timed out waiting for " + what + "; requests: "
                        + com.welmelin.telmevel.backend.ServerStandIn.start().requests());
            }
            // Advancing the clock runs delayed messages and animation frames. The 10 ms real sleep
            // gives work on other threads time to post back to the main looper.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        // A last idle runs whatever the final pass posted, so callers see a settled screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds the screen as Robolectric's setup() does, then pulls its pull-to-refresh frame once.
     * The frame's own first load (autoRefresh(false) 100 ms after start) runs by a scroll animation
     * that re-posts itself until the clock moves, which a paused looper's idle never does: so its
     * scrolls are made instant (they then end without loading) and the test pulls instead, as a
     * finger's pull ends: in the frame's handler's onRefreshBegin.
     */
    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        // Stops short of visible(), which setup() would also call, so the frame's close durations
        // can be zeroed before the auto refresh is scheduled.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).create().start().postCreate(null).resume();
        PtrFrameLayout frame = find(controller.get().getWindow().getDecorView(), PtrFrameLayout.class);
        if (frame != null) {
            frame.setDurationToClose(0);
            frame.setDurationToCloseHeader(0);
        }
        controller.visible();
        // Screens without a frame are only made visible and returned.
        if (frame != null) {
            ((PtrHandler) AppTestSupport.field(frame, "mPtrHandler")).onRefreshBegin(frame);
        }
        return controller.get();
    }

    /** The rows of data the list shows (its header and footer rows left out). */
    public static int rows(ListView list) {
        // Example: a list with one header view and two items reports 3 from getCount, but this
        // returns the wrapped adapter's 2.
        ListAdapter adapter = list.getAdapter();
        return adapter instanceof HeaderViewListAdapter
                ? ((HeaderViewListAdapter) adapter).getWrappedAdapter().getCount() : adapter.getCount();
    }

    /** Clicks the button with the given text in the dialog shown last. */
    public static void press(String text) {
        // getLatestDialog gives null when no dialog has been shown, so the next line then fails
        // with a NullPointerException.
        Dialog dialog = ShadowDialog.getLatestDialog();
        AppTestSupport.click(AppTestSupport.findByText(dialog.getWindow().getDecorView(), text));
        // Idles so the work posted by the click has run before the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first view of the given type under root. */
    public static <T> T find(View root, Class<T> type) {
        // Depth-first, parent before children, so the outermost match wins; null when nothing
        // under root matches.
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
