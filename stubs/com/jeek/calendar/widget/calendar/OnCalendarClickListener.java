// Replacement for the jeek calendar widget (not served): told of the day clicked and of paging to
// another month or week (month is 0-based, as java.util.Calendar.MONTH). Written from this app's
// callers.
package com.jeek.calendar.widget.calendar;

public interface OnCalendarClickListener {

    void onClickDate(int year, int month, int day);

    void onPageChange(int year, int month, int day);
}
