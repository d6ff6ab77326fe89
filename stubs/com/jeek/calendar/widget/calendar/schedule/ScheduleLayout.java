// Replacement for the jeek calendar widget (not served): the layout holding a MonthCalendarView,
// a WeekCalendarView and a ScheduleRecyclerView. It keeps month and week on the same selected day,
// reports day clicks and paging to its OnCalendarClickListener, marks the days with tasks, and
// shows the week in place of the month while the list is scrolled down. Written from this app's
// callers.
package com.jeek.calendar.widget.calendar.schedule;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.jeek.calendar.widget.calendar.CalendarDaysView;
import com.jeek.calendar.widget.calendar.OnCalendarClickListener;
import com.jeek.calendar.widget.calendar.month.MonthCalendarView;
import com.jeek.calendar.widget.calendar.week.WeekCalendarView;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ScheduleLayout extends LinearLayout implements CalendarDaysView.Callback {

    private MonthCalendarView monthView;
    private WeekCalendarView weekView;
    private OnCalendarClickListener listener;
    private final Set<Integer> hints = new HashSet<>();

    public ScheduleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        find(this);
        if (monthView != null) {
            monthView.setCallback(this);
        }
        if (weekView != null) {
            weekView.setCallback(this);
            weekView.setVisibility(monthView != null ? GONE : VISIBLE);
        }
    }

    private void find(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof MonthCalendarView) {
                monthView = (MonthCalendarView) child;
            } else if (child instanceof WeekCalendarView) {
                weekView = (WeekCalendarView) child;
            } else if (child instanceof ScheduleRecyclerView) {
                ((ScheduleRecyclerView) child).addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        showWeek(recyclerView.canScrollVertically(-1));
                    }
                });
            } else if (child instanceof ViewGroup) {
                find((ViewGroup) child);
            }
        }
    }

    private void showWeek(boolean week) {
        if (monthView != null && weekView != null) {
            monthView.setVisibility(week ? GONE : VISIBLE);
            weekView.setVisibility(week ? VISIBLE : GONE);
        }
    }

    public void setOnCalendarClickListener(OnCalendarClickListener listener) {
        this.listener = listener;
    }

    /** Marks these days of the shown month as having tasks. */
    public void addTaskHints(List<Integer> days) {
        hints.addAll(days);
        showHints();
    }

    public void removeAllTaskHints() {
        hints.clear();
        showHints();
    }

    private void showHints() {
        CalendarDaysView shown = monthView != null ? monthView : weekView;
        if (shown == null) {
            return;
        }
        int year = shown.getSelectYear();
        int month = shown.getSelectMonth();
        if (monthView != null) {
            monthView.setHints(year, month, hints);
        }
        if (weekView != null) {
            weekView.setHints(year, month, hints);
        }
    }

    private void sync(CalendarDaysView from, int year, int month, int day) {
        CalendarDaysView other = from == monthView ? weekView : monthView;
        if (other != null) {
            other.select(year, month, day);
        }
    }

    @Override
    public void onDaySelected(CalendarDaysView view, int year, int month, int day) {
        sync(view, year, month, day);
        if (listener != null) {
            listener.onClickDate(year, month, day);
        }
    }

    @Override
    public void onPaged(CalendarDaysView view, int year, int month, int day) {
        sync(view, year, month, day);
        if (listener != null) {
            listener.onPageChange(year, month, day);
        }
    }
}
