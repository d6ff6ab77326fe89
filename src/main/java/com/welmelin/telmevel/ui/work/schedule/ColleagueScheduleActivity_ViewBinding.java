/*
 * Connects ColleagueScheduleActivity's calendar, list and label fields to the views of its layout,
 * and clears them again. The constructor looks up eight views by id and checks each against its
 * field's type. A missing or mistyped view fails at once, with the quoted field name in the
 * message. The activity's fields are package-private, which lets this class in the same package
 * assign them directly.
 */
package com.welmelin.telmevel.ui.work.schedule;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;
import com.jeek.calendar.widget.calendar.month.MonthCalendarView;
import com.jeek.calendar.widget.calendar.schedule.ScheduleLayout;
import com.jeek.calendar.widget.calendar.schedule.ScheduleRecyclerView;
import com.jeek.calendar.widget.calendar.week.WeekCalendarView;

public class ColleagueScheduleActivity_ViewBinding<T extends ColleagueScheduleActivity> implements Unbinder {
  protected T target;

  public ColleagueScheduleActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mcvCalendar = Utils.findRequiredViewAsType(source, R.id.mcvCalendar, "field 'mcvCalendar'", MonthCalendarView.class);
    target.rlMonthCalendar = Utils.findRequiredViewAsType(source, R.id.rlMonthCalendar, "field 'rlMonthCalendar'", RelativeLayout.class);
    target.wcvCalendar = Utils.findRequiredViewAsType(source, R.id.wcvCalendar, "field 'wcvCalendar'", WeekCalendarView.class);
    target.rvScheduleList = Utils.findRequiredViewAsType(source, R.id.rvScheduleList, "field 'rvScheduleList'", ScheduleRecyclerView.class);
    target.slSchedule = Utils.findRequiredViewAsType(source, R.id.slSchedule, "field 'slSchedule'", ScheduleLayout.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.rlScheduleList = Utils.findRequiredViewAsType(source, R.id.rlScheduleList, "field 'rlScheduleList'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // The fields and then the target are nulled, so the activity holds no view references
    // afterwards, and a second call finds target null and throws IllegalStateException.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mcvCalendar = null;
    target.rlMonthCalendar = null;
    target.wcvCalendar = null;
    target.rvScheduleList = null;
    target.slSchedule = null;
    target.tvDate = null;
    target.llEmpty = null;
    target.rlScheduleList = null;

    this.target = null;
  }
}
