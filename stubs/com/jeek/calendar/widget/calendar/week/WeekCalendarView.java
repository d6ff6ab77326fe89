// Replacement for the jeek calendar widget (not served): the week of the selected day, shown by
// ScheduleLayout in place of the month while the schedule list is scrolled. Written from this
// app's callers.
package com.jeek.calendar.widget.calendar.week;

import android.content.Context;
import android.util.AttributeSet;

import com.jeek.calendar.widget.calendar.CalendarDaysView;

public class WeekCalendarView extends CalendarDaysView {

    public WeekCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs, 1);
    }
}
