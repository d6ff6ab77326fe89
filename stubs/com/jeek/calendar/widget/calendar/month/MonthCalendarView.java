// Replacement for the jeek calendar widget (not served): a month of days; a day clicked or a month
// paged is reported through the ScheduleLayout around it. Written from this app's callers.
package com.jeek.calendar.widget.calendar.month;

import android.content.Context;
import android.util.AttributeSet;

import com.jeek.calendar.widget.calendar.CalendarDaysView;

public class MonthCalendarView extends CalendarDaysView {

    public MonthCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs, 6);
    }
}
