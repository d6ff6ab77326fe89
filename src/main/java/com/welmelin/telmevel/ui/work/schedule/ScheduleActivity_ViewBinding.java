/*
 * Looks up each view field of a ScheduleActivity in the source view by id and assigns it, so these
 * fields must be set before the activity uses them. Utils.findRequiredViewAsType fails when an id
 * is absent or its view has another type. The ibtn_new button also gets a
 * DebouncingOnClickListener that forwards taps to onViewClicked, which opens NewScheduleActivity.
 * unbind reverses all of this.
 */
package com.welmelin.telmevel.ui.work.schedule;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;
import com.jeek.calendar.widget.calendar.month.MonthCalendarView;
import com.jeek.calendar.widget.calendar.schedule.ScheduleLayout;
import com.jeek.calendar.widget.calendar.schedule.ScheduleRecyclerView;
import com.jeek.calendar.widget.calendar.week.WeekCalendarView;

public class ScheduleActivity_ViewBinding<T extends ScheduleActivity> implements Unbinder {
  protected T target;

  /**
   * Kept apart from target.ibtnNew so unbind can still remove the click listener after the
   * target's fields are nulled.
   */
  private View ibtnNewView;

  public ScheduleActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mcvCalendar = Utils.findRequiredViewAsType(source, R.id.mcvCalendar, "field 'mcvCalendar'", MonthCalendarView.class);
    target.rlMonthCalendar = Utils.findRequiredViewAsType(source, R.id.rlMonthCalendar, "field 'rlMonthCalendar'", RelativeLayout.class);
    target.wcvCalendar = Utils.findRequiredViewAsType(source, R.id.wcvCalendar, "field 'wcvCalendar'", WeekCalendarView.class);
    target.rvScheduleList = Utils.findRequiredViewAsType(source, R.id.rvScheduleList, "field 'rvScheduleList'", ScheduleRecyclerView.class);
    target.slSchedule = Utils.findRequiredViewAsType(source, R.id.slSchedule, "field 'slSchedule'", ScheduleLayout.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    // Fetched as a plain View first because the same view serves both the field and the click
    // listener; castView then checks that it is an ImageButton.
    view = Utils.findRequiredView(source, R.id.ibtn_new, "field 'ibtnNew' and method 'onViewClicked'");
    target.ibtnNew = Utils.castView(view, R.id.ibtn_new, "field 'ibtnNew'", ImageButton.class);
    ibtnNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.rlScheduleList = Utils.findRequiredViewAsType(source, R.id.rlScheduleList, "field 'rlScheduleList'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: unbind nulls it, so a second call throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mcvCalendar = null;
    target.rlMonthCalendar = null;
    target.wcvCalendar = null;
    target.rvScheduleList = null;
    target.slSchedule = null;
    target.tvDate = null;
    target.ibtnNew = null;
    target.llEmpty = null;
    target.rlScheduleList = null;

    ibtnNewView.setOnClickListener(null);
    ibtnNewView = null;
  }
}
