package com.welmelin.telmevel.ui.expenses;

import static com.welmelin.telmevel.AppTestSupport.click;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.widget.TitleBar;


/**
 * What the expense job tests share: a tap on a bound view, the rows of a list, the title bar a screen built (its
 * right-hand button).
 */
public final class ExpensesTestSupport {

    private ExpensesTestSupport() {
    }

    /** The rows of a list, less the load-more footer its container adds. */
    public static int rows(ListView list) {
        // A ListView with a footer wraps its adapter in a HeaderViewListAdapter, whose count
        // includes the footer. The wrapped adapter counts data rows only.
        android.widget.ListAdapter adapter = list.getAdapter();
        if (adapter instanceof HeaderViewListAdapter) {
            adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        // A list with no adapter yet counts as zero rows, so a waitUntil can poll before the list
        // loads.
        return adapter == null ? 0 : adapter.getCount();
    }

    /**
     * Taps a view bound by ButterKnife: its listener takes one tap per frame (until a message it
     * posts comes round), so the frame is let pass after the tap.
     */
    public static void tap(View view) {
        click(view);
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static TitleBar titleBar(BaseActivity activity) {
        try {
            // The title bar is a private field of BaseActivity read by reflection. If that field
            // is renamed, every caller fails with an AssertionError.
            java.lang.reflect.Field f = BaseActivity.class.getDeclaredField("titleBar");
            f.setAccessible(true);
            return (TitleBar) f.get(activity);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

}
