package com.welmelin.telmevel.ui.expenses;

import static com.welmelin.telmevel.AppTestSupport.click;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.Scroller;

import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.widget.TitleBar;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

/**
 * What the expense job tests share: a tap on a bound view, the rows of a list, the title bar a screen built (its
 * right-hand button), and a
 * Scroller that ends its scroll on the first step.
 */
public final class ExpensesTestSupport {

    private ExpensesTestSupport() {
    }

    /** The rows of a list, less the load-more footer its container adds. */
    public static int rows(ListView list) {
        android.widget.ListAdapter adapter = list.getAdapter();
        if (adapter instanceof HeaderViewListAdapter) {
            adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        return adapter == null ? 0 : adapter.getCount();
    }

    /**
     * Taps a view bound by ButterKnife: its listener takes one tap per frame (until a message it
     * posts comes round), so the frame is let pass after the tap; a frame an earlier test left
     * unrun is let pass before it.
     */
    public static void tap(View view) {
        releaseTapGuard();
        click(view);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets a ButterKnife listener take a tap again, as the frame an earlier test left unrun would. */
    public static void releaseTapGuard() {
        try {
            java.lang.reflect.Field f = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            f.setAccessible(true);
            f.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    public static TitleBar titleBar(BaseActivity activity) {
        try {
            java.lang.reflect.Field f = BaseActivity.class.getDeclaredField("titleBar");
            f.setAccessible(true);
            return (TitleBar) f.get(activity);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The pull-to-refresh frames scroll their header with a Scroller and repost each step until it
     * ends; under the paused looper the clock stands still while the looper idles, so the scroll
     * never ends. This one takes a scroll in two steps: the first reaches its end, the next ends it
     * (as if its time had passed).
     */
    @Implements(Scroller.class)
    public static class FinishingScroller {
        @RealObject
        private Scroller real;
        private long reachedScroll = -1;

        @Implementation
        protected boolean computeScrollOffset() {
            if (real.isFinished()) {
                return false;
            }
            long scroll = (Long) get("mStartTime");
            if (scroll != reachedScroll) {
                reachedScroll = scroll;
                set("mCurrX", real.getFinalX());
                set("mCurrY", real.getFinalY());
                return true;
            }
            real.abortAnimation();
            return false;
        }

        private Object get(String name) {
            try {
                java.lang.reflect.Field f = Scroller.class.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(real);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }

        private void set(String name, int value) {
            try {
                java.lang.reflect.Field f = Scroller.class.getDeclaredField(name);
                f.setAccessible(true);
                f.setInt(real, value);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
    }
}
