// Replacement for the jeek calendar widget (not served): the schedule list under the calendar;
// ScheduleLayout shows the week instead of the month while it is scrolled. Written from this
// app's callers.
package com.jeek.calendar.widget.calendar.schedule;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class ScheduleRecyclerView extends RecyclerView {

    public ScheduleRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
