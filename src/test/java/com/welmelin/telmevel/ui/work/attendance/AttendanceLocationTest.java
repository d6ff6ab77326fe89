/*
 * Follows a new rule's place field to the list of places, adds a place from the map screen, and
 * returns it to the rule. The map screen never runs. Its start is read from the Robolectric
 * shadow, and its result is fed back directly as an address and a longitude,latitude pair.
 * Confirming through the title bar closes the list, and the rule's place field then shows the
 * picked address.
 */
package com.welmelin.telmevel.ui.work.attendance;

import static com.welmelin.telmevel.AppTestSupport.click;
import static com.welmelin.telmevel.AppTestSupport.forgetUser;
import static com.welmelin.telmevel.AppTestSupport.next;
import static com.welmelin.telmevel.AppTestSupport.server;
import static com.welmelin.telmevel.AppTestSupport.user;
import static com.welmelin.telmevel.ui.work.WorkTestSupport.titleBar;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.ui.travel.TravelCarLocationActivity;
import com.welmelin.telmevel.utils.UserHelper;
import com.welmelin.telmevel.widget.TitleTextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A new attendance rule's clock-in places: picked on the map, checked in the list, handed back to the rule.
 */
@RunWith(RobolectricTestRunner.class)
public class AttendanceLocationTest {

    @Before
    public void setUp() {
        forgetUser();
        server();
        UserHelper.getInstance().setUserInfo(user(true));
    }

    @Test
    public void aPlacePickedOnTheMapBecomesTheRulesPlace() {
        Intent open = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), NewAttendanceActivity.class);
        open.putExtra("TYPE", 1);
        NewAttendanceActivity rule = Robolectric.buildActivity(NewAttendanceActivity.class, open).setup().get();
        TitleTextView place = rule.findViewById(R.id.ttv_location);
        click(place);

        AttendanceLocationActivity places = next(rule, AttendanceLocationActivity.class);
        click(places.findViewById(R.id.btn_add));
        Intent map = shadowOf(places).getNextStartedActivityForResult().intent;
        assertEquals(TravelCarLocationActivity.class.getName(), map.getComponent().getClassName());
        // Lnglat holds the longitude first, then the latitude.
        Intent picked = new Intent().putExtra("Address", "软件园二期").putExtra("Lnglat", "118.18,24.49");
        // receiveResult hands the map screen's result to the place list as if that screen had
        // finished with RESULT_OK.
        shadowOf(places).receiveResult(map, Activity.RESULT_OK, picked);

        click(titleBar(places).getRigthView());

        assertTrue(places.isFinishing());
        // The test feeds no result to the rule, yet its place field shows the picked address once
        // the list has closed.
        assertEquals("软件园二期", place.getText());
    }
}
