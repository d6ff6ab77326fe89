/*
 * Three tests each build a date widget on a bare Robolectric activity, set a date and read it back
 * as a string. The two views are set either from parts or from a string and are checked for zero
 * padding. The popup is shown with a callback and confirmed through its sure button, once
 * untouched and once after moving its DatePicker.
 */
package com.welmelin.telmevel.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.Gravity;
import android.widget.TextView;

import com.welmelin.telmevel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

/**
 * Dates: DateAndTimeView shows and returns "yyyy/MM/dd HH:mm" padded, and DateView the date it was
 * set to at 00:00; DateChoosePoP returns the date picked, else the date it was opened with, as the
 * caller gave it.
 */
@RunWith(RobolectricTestRunner.class)
public class DateViewsTest {

    @Test
    public void dateAndTimeViewPadsItsParts() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The views are built from code with an empty attribute set, not inflated from a layout.
        DateAndTimeView view = new DateAndTimeView(activity, Robolectric.buildAttributeSet().build());
        // Month 3 is taken as shown, not zero-based: 2024, 3, 5, 9, 7 comes back as "2024/03/05
        // 09:07".
        view.setDateAndTime(2024, 3, 5, 9, 7);
        assertEquals("2024/03/05 09:07", view.getDateAndTime());
        assertEquals("03", ((TextView) view.findViewById(R.id.tv_month)).getText().toString());
        assertEquals("09:07", ((TextView) view.findViewById(R.id.tv_time)).getText().toString());

        // A string sets the view too, and getDate returns only its date part.
        view.setDateAndTime("2016/08/02 12:11");
        assertEquals("2016/08/02", view.getDate());
        assertEquals("2016/08/02 12:11", view.getDateAndTime());
    }

    @Test
    public void dateViewReturnsTheDateItWasSetTo() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DateView view = new DateView(activity, Robolectric.buildAttributeSet().build());
        // The unpadded "2019/1/5" comes back padded, with the time filled in as "00:00".
        view.setDateAndTime("2019/1/5");
        assertEquals("2019/01/05 00:00", view.getDateAndTime());
    }

    @Test
    public void dateChoosePopReturnsPickedOrGivenDate() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final String[] back = new String[1];

        DateChoosePoP pop = new DateChoosePoP(activity, "2020/3/7");
        pop.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0, data -> back[0] = data);
        // Showing the popup does not call the callback; only the sure button does.
        assertNull(back[0]);
        pop.getContentView().findViewById(R.id.datepicker_sure).performClick();
        // Untouched, the popup returns the given string as it was, still unpadded.
        assertEquals("2020/3/7", back[0]);

        pop = new DateChoosePoP(activity, "2020/3/7");
        pop.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0, data -> back[0] = data);
        // DatePicker months start at zero, so Calendar.JANUARY (0) comes back as "01" in the
        // padded result.
        pop.getDatePicker().updateDate(2021, Calendar.JANUARY, 5);
        pop.getContentView().findViewById(R.id.datepicker_sure).performClick();
        assertEquals("2021/01/05", back[0]);
    }
}
