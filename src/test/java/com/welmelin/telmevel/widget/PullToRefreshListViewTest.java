/*
 * Exercises PullToRefreshListView with pulls both ways over a three-item adapter. The drag helper
 * feeds hand-made touch events in the order a real gesture arrives: intercept first, then touch
 * handling. The refresh listener records which end started the refresh by reading isHardShow and
 * isFootShow. The test calls onRefreshComplete after each refresh, because a pull made while one
 * is running is ignored.
 */
package com.welmelin.telmevel.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.welmelin.telmevel.widget.pulltorefresh.PullToRefreshBase;
import com.welmelin.telmevel.widget.pulltorefresh.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The pull-to-refresh list: a pull from the top reloads (isHardShow), a pull from the bottom loads
 * the next page (isFootShow), a short pull does nothing; the pull row sits before the data, so a
 * tapped row's data index is its position - 1, as the lists assume.
 */
@RunWith(RobolectricTestRunner.class)
public class PullToRefreshListViewTest {

    /**
     * All events share one timestamp. The down and the first move go to onInterceptTouchEvent.
     * Only if the view takes the gesture do a second move and the up go to onTouchEvent, both as
     * far past toY as toY is past fromY. For drag(100, 400) that is 100, 400, 700 and up at 700;
     * drag(700, 400) ends at 100, a pull upward.
     */
    private static void drag(PullToRefreshListView view, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, fromY, 0);
        MotionEvent move = MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 50, toY, 0);
        MotionEvent furtherMove = MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 50, toY + (toY - fromY), 0);
        MotionEvent up = MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 50, toY + (toY - fromY), 0);
        view.onInterceptTouchEvent(down);
        if (view.onInterceptTouchEvent(move)) {
            view.onTouchEvent(furtherMove);
            view.onTouchEvent(up);
        }
    }

    @Test
    public void pullsReloadOrLoadMoreAndRowsFollowThePullRow() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PullToRefreshListView list = new PullToRefreshListView(activity);
        list.setMode(PullToRefreshBase.Mode.BOTH);
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, new String[]{"a", "b", "c"}));
        final List<String> pulls = new ArrayList<>();
        list.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                pulls.add(list.isHardShow() ? "reload" : list.isFootShow() ? "next" : "?");
            }
        });
        final List<Object> tapped = new ArrayList<>();
        list.setOnItemClickListener((parent, view, position, id) -> tapped.add(parent.getItemAtPosition(position)));
        activity.setContentView(list);
        // Lays the list out at a fixed 480 by 800 so it has a size before the drags.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);

        drag(list, 100, 110);// too short
        assertTrue(pulls.isEmpty());
        drag(list, 100, 400);
        assertEquals(List.of("reload"), pulls);
        drag(list, 100, 400);// no second pull while refreshing
        assertEquals(1, pulls.size());
        list.onRefreshComplete();
        assertFalse(list.isHardShow());

        // A drag from 700 up to 400 pulls from the bottom and is expected to be recorded as next.
        drag(list, 700, 400);
        assertEquals(List.of("reload", "next"), pulls);
        list.onRefreshComplete();

        // Position 1 is the first data row, a, since the pull row holds position 0; the listener
        // passes that same position to getItemAtPosition.
        list.getRefreshableView().performItemClick(null, 1, 0);
        assertEquals(List.of("a"), tapped);
    }
}
