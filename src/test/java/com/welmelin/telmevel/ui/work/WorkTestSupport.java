/*
 * Helpers the screen tests share to act on lists, dialogs and the title bar the way a user would.
 * Every row helper first has layOut lay out the whole window at a fixed 1080 by 1920, so rows
 * exist as children with real sizes before they are looked up. Taps then go through
 * AppTestSupport. The date and time helpers act on the latest dialog Robolectric recorded, then
 * idle the main looper so the screen's listener runs before the test goes on. titleBar reads
 * BaseActivity's private titleBar field by reflection.
 */
package com.welmelin.telmevel.ui.work;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewParent;
import android.widget.ScrollView;

import com.welmelin.telmevel.AppTestSupport;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.widget.TitleBar;

import org.robolectric.shadows.ShadowDialog;

/**
 * What the screen tests share: tapping a list row, picking a date, the screen's title bar.
 */
public final class WorkTestSupport {

    private WorkTestSupport() {
    }

    /** Lays out the window that holds the list and taps the row at the position, as a finger would. */
    public static void tapRow(RecyclerView list, int position) {
        AppTestSupport.click(row(list, position));
    }

    /** Lays out the window that holds the list and gives the row at the position, as the user sees it now. */
    public static View row(RecyclerView list, int position) {
        layOut(list);
        // Position is the adapter position. findViewHolderForAdapterPosition gives null for a row
        // that is not laid out, so a row below the laid-out height fails here rather than being
        // scrolled to.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            throw new AssertionError("row " + position + " does not show");
        }
        return holder.itemView;
    }

    /**
     * Lays out the window that holds the list, scrolls to the row if it is below, and taps it as a
     * finger would: only a row that shows, with room.
     */
    public static void tapRow(android.widget.AdapterView<?> list, int position) {
        View row = row(list, position);
        // readyToTap checks the row before the item click. The row then goes to performItemClick
        // with the adapter's id for that position, as a real tap would.
        AppTestSupport.readyToTap(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
    }

    /** Lays out the window that holds the list and holds a finger on the row at the position. */
    public static void holdRow(android.widget.AdapterView<?> list, int position) {
        View row = row(list, position);
        AppTestSupport.readyToTap(row);
        // The long-click listener is called directly rather than through touch events, so the list
        // must already have one set.
        list.getOnItemLongClickListener().onItemLongClick(list, row, position, list.getItemIdAtPosition(position));
    }

    /**
     * Lays out the window that holds the list, scrolling to the row if it is below, and gives the row
     * at the position (header rows count) as the list shows it.
     */
    public static View row(android.widget.AdapterView<?> list, int position) {
        layOut(list);
        // getChildAt takes an index among the laid-out children, so the position is shifted by the
        // first visible one: first visible 3 and position 5 gives child 2. A null child means the
        // row is off screen, so setSelection brings it in and the window is laid out again.
        if (list.getChildAt(position - list.getFirstVisiblePosition()) == null) {
            list.setSelection(position);
            layOut(list);
        }
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        if (row == null) {
            throw new AssertionError("row " + position + " does not show");
        }
        return row;
    }

    /**
     * Lays out the window that holds the page at a phone's size, so a view counts only with the room
     * its screen leaves it (and a pull-to-refresh header, which refreshes once it has scrolled by its
     * own height, has one).
     */
    public static void layOut(View page) {
        View window = page.getRootView();
        // EXACTLY specs force the root to 1080 by 1920 whatever its layout asks, and layout places
        // it at the origin. reachable compares against the same 1920 height.
        window.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        window.layout(0, 0, 1080, 1920);
    }

    /** Whether a finger can get to the view on the laid-out page: it has a size and scrolls or sits on screen. */
    public static boolean reachable(View view) {
        // The walk up the parents runs only while the view has height. Any ScrollView ancestor
        // counts as reachable, since scrolling can bring the view in. A view of zero height skips
        // the loop and fails the check below.
        for (ViewParent parent = view.getParent(); view.getHeight() > 0 && parent instanceof View; parent = parent.getParent()) {
            if (parent instanceof ScrollView) {
                return true;
            }
        }
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Otherwise the bottom edge must lie inside the window height. A view at 1800 with height
        // 100 ends at 1900 and counts; with height 200 it ends at 2000 and does not.
        return view.getHeight() > 0 && at[1] + view.getHeight() <= 1920;
    }

    /** Lays out the window that holds the list and holds a finger on the row at the position. */
    public static void holdRow(RecyclerView list, int position) {
        row(list, position).performLongClick();
    }

    /** Taps the button with the given text in the dialog that is showing. */
    public static void tapInDialog(String text) {
        // findByText searches the latest dialog's whole decor view, so the button must belong to
        // the most recently shown dialog.
        View button = AppTestSupport.findByText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        if (button == null) {
            throw new AssertionError("no " + text + " in the dialog");
        }
        AppTestSupport.click(button);
    }

    /** Picks the date in the date dialog that is showing (month from 1) and confirms it. */
    public static void pickDate(int year, int month, int day) {
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog counts months from 0, so the 1-based month is lowered by one: 12
        // becomes 11.
        dialog.updateDate(year, month - 1, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper lets the dialog's date listener, and anything it posts, run
        // before the caller asserts.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Picks the time in the time dialog that is showing and confirms it. */
    public static void pickTime(int hour, int minute) {
        android.app.TimePickerDialog dialog = (android.app.TimePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateTime(hour, minute);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The title bar that BaseActivity builds for the screen. */
    public static TitleBar titleBar(Activity screen) {
        try {
            // The field is looked up on BaseActivity itself, so this works for any screen that
            // extends it. A missing field becomes an AssertionError rather than a checked
            // exception.
            java.lang.reflect.Field bar = BaseActivity.class.getDeclaredField("titleBar");
            bar.setAccessible(true);
            return (TitleBar) bar.get(screen);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
