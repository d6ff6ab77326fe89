/*
 * Adds one all-day trip event, with an alert a day ahead, to the first calendar the calendar
 * provider lists. Every failure returns quietly: a missing permission, no calendar, a null or
 * unparsable date, or a rejected insert. The caller gets no sign of whether anything was written.
 */
package com.welmelin.telmevel.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.provider.CalendarContract;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * 把出差行程写进系统日历（第一个日历账户），全天事件，提前一天提醒
 */
public class AddCalendarEventUtil {

    public static void addCalendarEvent(Context context, String title, String location, String startDate) {
        long calendarId = -1;
        try (Cursor cursor = context.getContentResolver().query(CalendarContract.Calendars.CONTENT_URI,
                new String[]{CalendarContract.Calendars._ID}, null, null, null)) {
            // Only the first row is used, so with several accounts the chosen calendar depends on
            // the provider's row order.
            if (cursor != null && cursor.moveToFirst()) calendarId = cursor.getLong(0);
        } catch (SecurityException e) {
            return;
        }
        if (calendarId < 0) return;
        Date date;
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");
            // All-day events must start at UTC midnight, so "yyyy/MM/dd" text is parsed in UTC and
            // becomes midnight UTC of that day.
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            date = format.parse(startDate);
        } catch (ParseException | NullPointerException e) {
            return;
        }
        ContentValues event = new ContentValues();
        event.put(CalendarContract.Events.CALENDAR_ID, calendarId);
        event.put(CalendarContract.Events.TITLE, title);
        event.put(CalendarContract.Events.EVENT_LOCATION, location);
        event.put(CalendarContract.Events.DTSTART, date.getTime());
        // The end is exactly 86,400,000 ms after the start, which makes a one-day all-day event.
        event.put(CalendarContract.Events.DTEND, date.getTime() + 24L * 60 * 60 * 1000);
        event.put(CalendarContract.Events.ALL_DAY, 1);
        event.put(CalendarContract.Events.EVENT_TIMEZONE, "UTC");
        event.put(CalendarContract.Events.HAS_ALARM, 1);
        android.net.Uri uri = context.getContentResolver().insert(CalendarContract.Events.CONTENT_URI, event);
        if (uri == null) return;
        ContentValues reminder = new ContentValues();
        // The new event's id is the last path segment of the URI returned by the insert, and the
        // reminder row must point to it.
        reminder.put(CalendarContract.Reminders.EVENT_ID, Long.parseLong(uri.getLastPathSegment()));
        // 1440 minutes means the alert fires one full day before the event start.
        reminder.put(CalendarContract.Reminders.MINUTES, 24 * 60);
        reminder.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
        context.getContentResolver().insert(CalendarContract.Reminders.CONTENT_URI, reminder);
    }
}
