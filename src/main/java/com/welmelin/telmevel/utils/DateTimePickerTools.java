/*
 * Shows the platform's date and time picker dialogs and passes the picked value to a listener as
 * formatted text. Each public constructor builds and shows its dialogs at once; the listener type
 * chooses the mode. parse sets where each dialog opens. In chained modes (date then time, start
 * then end, date then AM/PM), each dialog's callback opens the next dialog. The listener runs only
 * after the last dialog is confirmed, and cancelling any step ends the chain without a callback.
 */
package com.welmelin.telmevel.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.widget.DatePicker;

import com.welmelin.telmevel.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 日期、时间选择框。日期 yyyy/MM/dd，时间 HH:mm，日期时间 yyyy/MM/dd HH:mm，年月 yyyy/MM，
 * 日期段/时间段用 "-" 连接；打开时停在当前文字的日期时间上（空或无法解析时为今天）
 */
public class DateTimePickerTools {
    private static final String DATE = "yyyy/MM/dd";
    private static final String TIME = "HH:mm";
    private final Activity activity;
    private final String title;

    public DateTimePickerTools(Activity activity, String title, String current, SingleDatePickerListener listener) {
        this(activity, title);
        // The resulting text can be passed back in as current to reopen the dialog on the same
        // day.
        pickDate(parse(current, DATE), date -> listener.singleDatePicker(format(date, DATE)));
    }

    public DateTimePickerTools(Activity activity, String title, String current, SingleDateTimePickerListener listener) {
        this(activity, title);
        // The same parsed value seeds both dialogs, so the time dialog opens on the hour and
        // minute taken from current.
        final Calendar c = parse(current, DATE + " " + TIME);
        pickDate(c, date -> pickTime(c, time -> {
            // The date calendar was cleared in pickDate. Only the hour and minute are copied from
            // the time pick, so seconds are always zero.
            date.set(Calendar.HOUR_OF_DAY, time.get(Calendar.HOUR_OF_DAY));
            date.set(Calendar.MINUTE, time.get(Calendar.MINUTE));
            listener.singleDateTimePicker(format(date, DATE + " " + TIME));
        }));
    }

    public DateTimePickerTools(Activity activity, String title, String current, SingleTimePickerListener listener) {
        this(activity, title);
        pickTime(parse(current, TIME), time -> listener.singleTimePicker(format(time, TIME)));
    }

    public DateTimePickerTools(Activity activity, String title, String current, DoubleDatePickerListener listener) {
        this(activity, title);
        // The range is split on "-". The date pattern uses "/", so "-" can only be the separator;
        // a missing half opens on today.
        String[] parts = current == null ? new String[0] : current.split("-");
        Calendar start = parse(parts.length > 0 ? parts[0] : null, DATE);
        final Calendar end = parse(parts.length > 1 ? parts[1] : null, DATE);
        // The end dialog opens only after the start is confirmed, and both values are joined in
        // the order they were picked.
        pickDate(start, startDate -> pickDate(end, endDate -> listener.doubleDatePicker(format(startDate, DATE) + "-" + format(endDate, DATE))));
    }

    public DateTimePickerTools(Activity activity, String title, String current, DoubleTimePickerListener listener) {
        this(activity, title);
        String[] parts = current == null ? new String[0] : current.split("-");
        Calendar start = parse(parts.length > 0 ? parts[0] : null, TIME);
        final Calendar end = parse(parts.length > 1 ? parts[1] : null, TIME);
        pickTime(start, startTime -> pickTime(end, endTime -> listener.doubleTimePicker(format(startTime, TIME) + "-" + format(endTime, TIME))));
    }

    public DateTimePickerTools(Activity activity, String title, String current, YearMonthPickerListener listener) {
        this(activity, title);
        // Parsing "yyyy/MM" lands on the first day of that month. The dialog still shows a day,
        // but only the year and month reach the listener.
        pickDate(parse(current, "yyyy/MM"), date -> listener.yearMonthPicker(format(date, "yyyy/MM")));
    }

    /** 上午/下午：先选日期，再选上午或下午，结果如 "2020/01/02 上午" */
    public DateTimePickerTools(Activity activity, String title, String current, DateAmPmPickerListener listener) {
        this(activity, title);
        // The labels come from string resources, and the chosen label is appended after a single
        // space.
        final String[] amPm = {activity.getString(R.string.AM), activity.getString(R.string.PM)};
        // Only the text before the first space is parsed, so an earlier "date AM/PM" result
        // reopens on its date; the AM/PM choice is not preselected.
        pickDate(parse(current == null ? null : current.split(" ")[0], DATE), date ->
                new AlertDialog.Builder(activity).setTitle(title).setItems(amPm,
                        (dialog, which) -> listener.dateAmOrPm(format(date, DATE) + " " + amPm[which])).show());
    }

    /** month 从 0 起；day 为 -1 时结果的 day 也为 -1（只选年月） */
    public DateTimePickerTools(Activity activity, String title, int year, int month, int day, YearMonthDayPickerListener listener) {
        this(activity, title);
        Calendar c = Calendar.getInstance();
        // Days below 1 are clamped to 1 so the dialog opens on a valid day. Only day == -1 is
        // reported back as -1; 0 or other values report the picked day.
        c.set(year, month, day < 1 ? 1 : day);
        pickDate(c, date -> listener.yyyymmddPicker(date.get(Calendar.YEAR), date.get(Calendar.MONTH),
                day == -1 ? -1 : date.get(Calendar.DAY_OF_MONTH)));
    }

    /**
     * Holds what every dialog needs: the host activity and a title, which is applied only when it
     * is non-empty.
     */
    private DateTimePickerTools(Activity activity, String title) {
        this.activity = activity;
        this.title = title;
    }

    /**
     * Carries each step's picked calendar to the next dialog or to the listener.
     */
    private interface Picked {
        void picked(Calendar calendar);
    }

    private void pickDate(Calendar current, Picked picked) {
        DatePickerDialog dialog = new DatePickerDialog(activity, (DatePicker view, int y, int m, int d) -> {
            Calendar c = Calendar.getInstance();
            // Clearing removes the current time of day, so pickDate always delivers midnight of
            // the picked day.
            c.clear();
            c.set(y, m, d);
            picked.picked(c);
        }, current.get(Calendar.YEAR), current.get(Calendar.MONTH), current.get(Calendar.DAY_OF_MONTH));
        if (title != null && title.length() > 0) dialog.setTitle(title);
        dialog.show();
    }

    private void pickTime(Calendar current, Picked picked) {
        TimePickerDialog dialog = new TimePickerDialog(activity, (view, h, m) -> {
            // The calendar is not cleared, so it keeps today's date and the current seconds; every
            // caller reads only the hour and minute.
            Calendar c = Calendar.getInstance();
            c.set(Calendar.HOUR_OF_DAY, h);
            c.set(Calendar.MINUTE, m);
            picked.picked(c);
        }, current.get(Calendar.HOUR_OF_DAY), current.get(Calendar.MINUTE), true);
        if (title != null && title.length() > 0) dialog.setTitle(title);
        dialog.show();
    }

    /**
     * Returns the current moment when text is null, blank or unparsable. Parse errors are
     * swallowed, so a malformed value never stops a dialog from opening.
     */
    private static Calendar parse(String text, String pattern) {
        Calendar c = Calendar.getInstance();
        if (text != null && text.trim().length() > 0) {
            try {
                // A time-only pattern gives a date on the epoch day, which does no harm because
                // only the hour and minute are read afterwards.
                c.setTime(new SimpleDateFormat(pattern, Locale.CHINA).parse(text.trim()));
            } catch (ParseException e) {
                // 无法解析时停在今天
            }
        }
        return c;
    }

    /**
     * Uses the same Locale.CHINA patterns as parse, so a formatted result can be parsed again.
     */
    private static String format(Calendar c, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(c.getTime());
    }

    public interface SingleDatePickerListener {
        void singleDatePicker(String date);
    }

    public interface SingleDateTimePickerListener {
        void singleDateTimePicker(String dateTime);
    }

    public interface SingleTimePickerListener {
        void singleTimePicker(String time);
    }

    public interface DoubleDatePickerListener {
        void doubleDatePicker(String date);
    }

    public interface DoubleTimePickerListener {
        void doubleTimePicker(String time);
    }

    public interface YearMonthPickerListener {
        void yearMonthPicker(String date);
    }

    public interface DateAmPmPickerListener {
        void dateAmOrPm(String dateTime);
    }

    public interface YearMonthDayPickerListener {
        void yyyymmddPicker(int year, int month, int day);
    }
}
