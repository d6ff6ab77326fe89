// Replacement for the jeek calendar widget (not served): the common part of MonthCalendarView
// and WeekCalendarView. A header with the shown month and arrows to page back and forth, a row of
// weekday names, and rows of day cells (six for a month, one for a week); the selected day is
// highlighted and days with tasks are marked. Own code, written from this app's callers.
package com.jeek.calendar.widget.calendar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welmelin.telmevel.R;

import java.util.Calendar;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public class CalendarDaysView extends LinearLayout {

    /** The owner (ScheduleLayout) told of clicks and paging. */
    public interface Callback {
        void onDaySelected(CalendarDaysView view, int year, int month, int day);

        void onPaged(CalendarDaysView view, int year, int month, int day);
    }

    private final int rows;
    private final TextView title;
    private final TextView[] cells;
    private final Calendar selected = Calendar.getInstance();
    private final Set<Integer> hints = new HashSet<>();
    private int hintYear = -1;
    private int hintMonth = -1;
    private Callback callback;

    protected CalendarDaysView(Context context, AttributeSet attrs, int rows) {
        super(context, attrs);
        this.rows = rows;
        setOrientation(VERTICAL);

        LinearLayout header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER_VERTICAL);
        TextView prev = newCell(context, "\u2039");
        prev.setId(R.id.calendar_prev);
        title = newCell(context, "");
        title.setId(R.id.calendar_title);
        TextView next = newCell(context, "\u203A");
        next.setId(R.id.calendar_next);
        header.addView(prev, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        header.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 5));
        header.addView(next, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(header);
        prev.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                page(-1);
            }
        });
        next.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                page(1);
            }
        });

        String[] weekDays = getResources().getStringArray(R.array.calendar_week_days);
        LinearLayout names = new LinearLayout(context);
        for (String name : weekDays) {
            names.addView(newCell(context, name), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        addView(names);

        cells = new TextView[rows * 7];
        for (int r = 0; r < rows; r++) {
            LinearLayout row = new LinearLayout(context);
            for (int c = 0; c < 7; c++) {
                final TextView cell = newCell(context, "");
                cell.setPadding(0, 12, 0, 12);
                cell.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Calendar day = (Calendar) v.getTag();
                        select(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
                        if (callback != null) {
                            callback.onDaySelected(CalendarDaysView.this, getSelectYear(), getSelectMonth(), getSelectDay());
                        }
                    }
                });
                cells[r * 7 + c] = cell;
                row.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }
            addView(row);
        }
        show();
    }

    private static TextView newCell(Context context, String text) {
        TextView cell = new TextView(context);
        cell.setGravity(Gravity.CENTER);
        cell.setText(text);
        return cell;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public int getSelectYear() {
        return selected.get(Calendar.YEAR);
    }

    public int getSelectMonth() {
        return selected.get(Calendar.MONTH);
    }

    public int getSelectDay() {
        return selected.get(Calendar.DAY_OF_MONTH);
    }

    /** Selects the day and shows the month (or week) holding it. */
    public void select(int year, int month, int day) {
        selected.clear();
        selected.set(year, month, 1);
        selected.set(Calendar.DAY_OF_MONTH, Math.min(day, selected.getActualMaximum(Calendar.DAY_OF_MONTH)));
        show();
    }

    /** Marks these days of the given month as having tasks. */
    public void setHints(int year, int month, Set<Integer> days) {
        hintYear = year;
        hintMonth = month;
        hints.clear();
        hints.addAll(days);
        show();
    }

    private void page(int step) {
        if (rows == 1) {
            selected.add(Calendar.DAY_OF_MONTH, 7 * step);
            show();
        } else {
            select(getSelectYear(), getSelectMonth() + step, getSelectDay());
        }
        if (callback != null) {
            callback.onPaged(this, getSelectYear(), getSelectMonth(), getSelectDay());
        }
    }

    private void show() {
        title.setText(String.format(Locale.getDefault(), "%d-%02d", getSelectYear(), getSelectMonth() + 1));
        Calendar day = (Calendar) selected.clone();
        if (rows > 1) {
            day.set(Calendar.DAY_OF_MONTH, 1);
        }
        day.add(Calendar.DAY_OF_MONTH, Calendar.SUNDAY - day.get(Calendar.DAY_OF_WEEK));
        for (TextView cell : cells) {
            int y = day.get(Calendar.YEAR);
            int m = day.get(Calendar.MONTH);
            int d = day.get(Calendar.DAY_OF_MONTH);
            boolean isSelected = y == getSelectYear() && m == getSelectMonth() && d == getSelectDay();
            boolean hinted = y == hintYear && m == hintMonth && hints.contains(d);
            cell.setText(hinted ? d + "\n\u2022" : String.valueOf(d));
            cell.setTag(day.clone());
            cell.setContentDescription(y + "-" + (m + 1) + "-" + d);
            cell.setSelected(isSelected);
            cell.setBackgroundColor(isSelected ? Color.rgb(0x1E, 0x88, 0xE5) : Color.TRANSPARENT);
            cell.setTextColor(isSelected ? Color.WHITE : (rows > 1 && m != getSelectMonth() ? Color.LTGRAY : Color.DKGRAY));
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
    }
}
