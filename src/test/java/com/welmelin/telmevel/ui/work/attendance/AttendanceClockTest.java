/*
 * Drives the attendance screen's office tab through an on-time clock-in and an early clock-out.
 * officeAt sets the time service's clock and queues the day's rule, builds the activity, and waits
 * until the tab shows the rule and the clock. It then hands the tab's location listener a fix.
 * Each test queues the server's next replies, taps the clock button, and reads the request the
 * screen sent and the dialog it showed. The activity controller is kept in a field so tearDown can
 * destroy it.
 */
package com.welmelin.telmevel.ui.work.attendance;

import static com.welmelin.telmevel.AppTestSupport.click;
import static com.welmelin.telmevel.AppTestSupport.field;
import static com.welmelin.telmevel.AppTestSupport.forgetUser;
import static com.welmelin.telmevel.AppTestSupport.server;
import static com.welmelin.telmevel.AppTestSupport.user;
import static com.welmelin.telmevel.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.welmelin.telmevel.ui.work.WorkTestSupport.layOut;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.location.Location;
import android.location.LocationManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.backend.ServerStandIn;
import com.welmelin.telmevel.ui.work.attendance.fragment.AttendanceInFragment;
import com.welmelin.telmevel.utils.UserHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Clocking in and out at the office, as the work page's attendance app opens it: the clock is the
 * outside time service's, the place the location client's fix, and the day's rule and records the
 * server's.
 */
@RunWith(RobolectricTestRunner.class)
public class AttendanceClockTest {

    /**
     * The rule reply with its records array left open. officeAt appends the records and closes it
     * with ]}, so records must be empty or comma-separated objects.
     */
    private static final String RULE = "{\"signScope\":300,\"fromTime\":\"09:00\",\"toTime\":\"18:00\","
            + "\"attendanceAddrs\":[{\"address\":\"软件园二期\",\"latitude\":\"24.49,118.18\"}],\"attendanceHists\":[";

    private ServerStandIn server;
    private ActivityController<AttendanceMainActivity> opened;

    @Before
    public void setUp() {
        forgetUser();
        // The user is set and both location permissions are granted before any screen opens.
        server = server();
        UserHelper.getInstance().setUserInfo(user(false));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /** Stops the screen's clock ticking and its location client, as leaving it does. */
    @After
    public void tearDown() {
        // opened stays null when a test fails before officeAt builds the activity.
        if (opened != null) {
            opened.destroy();
        }
    }

    /** The office tab, once it has shown the outside time and the day's rule, at a place inside its range. */
    private View officeAt(int hour, int minute, String records) {
        // The clock comes from the time service, not the device. The hour and minute set here are
        // the ones the tab's clock must show.
        NetworkTimeStandIn.setTime(new GregorianCalendar(2026, Calendar.DECEMBER, 14, hour, minute).getTime());
        server.reply("Attendance/GetAttendance", RULE + records + "]}");
        // setup() runs create, start and resume. The rule reply is queued beforehand, so the tab's
        // first request already finds it.
        opened = Robolectric.buildActivity(AttendanceMainActivity.class).setup();
        AttendanceMainActivity main = opened.get();
        // The office tab is the first fragment in flist.
        AttendanceInFragment office = (AttendanceInFragment) main.flist.get(0);
        View page = office.getView();
        // a record's row holds a tv_time too; the clock is the screen's own
        TextView clock = (TextView) field(office, "tvTime");
        // Zero-padded to match the clock: 8 and 50 give 08:50.
        String shown = String.format("%02d:%02d", hour, minute);
        waitUntil("the day's rule", () -> page.findViewById(R.id.ll_clickin).getVisibility() == View.VISIBLE
                && shown.contentEquals(clock.getText()));
        // The rule request carries the day of the clock set above, in year/month/day form.
        assertEquals("2026/12/14", server.last("Attendance/GetAttendance").field("TimeCardDate"));

        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(24.4905);
        location.setLongitude(118.1805);
        AMapLocation fix = new AMapLocation(location);
        fix.setAddress("厦门市思明区软件园二期");
        ((AMapLocationListener) field(office, "locationContinueListener")).onLocationChanged(fix);
        return page;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void clockingInOnTime() {
        // With no records yet, the tab offers the clock-in.
        View page = officeAt(8, 50, "");
        assertEquals("上班打卡", text(page, R.id.tv_time_hint));
        assertNotNull("the place shows its pin", ((ImageView) page.findViewById(R.id.iv_location)).getDrawable());
        // The page is laid out at phone size, so the button's height is a measured one.
        layOut(page);
        assertTrue("the clock button holds the time", page.findViewById(R.id.ll_main).getHeight() > 0);

        // The second rule reply holds the new record, so the refresh after clocking in shows one
        // row.
        server.reply("Attendance/ClockIn", "1");
        server.reply("Attendance/GetAttendance", RULE + "{\"timeCard\":\"08:50\",\"address\":\"厦门市思明区软件园二期\",\"type\":1}]}");
        click(page.findViewById(R.id.ll_main));
        waitUntil("the clock-in", () -> server.last("Attendance/ClockIn") != null);
        ServerStandIn.Request sent = server.last("Attendance/ClockIn");
        // A clock-in with no earlier record goes out with Type 0 and the fix's address.
        assertEquals("0", sent.field("Type"));
        assertEquals("厦门市思明区软件园二期", sent.field("Address"));

        RecyclerView records = page.findViewById(R.id.rv_records);
        // Both the record row and the done dialog must appear before the dialog is read.
        waitUntil("the record", () -> records.getAdapter().getItemCount() == 1 && ShadowDialog.getLatestDialog() != null);
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("今日打卡已完成", text(done.getWindow().getDecorView(), R.id.tv_status));
        assertEquals("时间：08:50", text(done.getWindow().getDecorView(), R.id.tv_status_hint));
        // isShown is false when the button or any of its parents is hidden.
        assertFalse("the done dialog has no remark or buttons", done.findViewById(R.id.btn_sure).isShown());
    }

    @Test
    public void clockingOutEarlyNeedsARemark() {
        // One morning record already exists, so the tab offers the clock-out, at 17:30 against the
        // rule's 18:00 end.
        View page = officeAt(17, 30, "{\"timeCard\":\"08:50\",\"address\":\"厦门市思明区软件园二期\",\"type\":1}");
        assertEquals("下班打卡", text(page, R.id.tv_time_hint));

        server.reply("Attendance/ClockIn", "1");
        click(page.findViewById(R.id.ll_main));
        // Instead of sending at once, the tap shows the early form, which takes a remark and is
        // sent by its confirm button.
        Dialog early = ShadowDialog.getLatestDialog();
        View form = early.getWindow().getDecorView();
        assertEquals("早退打卡", text(form, R.id.tv_status));
        assertEquals("17:30", text(form, R.id.tv_time));
        ((EditText) form.findViewById(R.id.et_remark)).setText("拜访客户");
        click(form.findViewById(R.id.btn_sure));

        waitUntil("the clock-out", () -> server.last("Attendance/ClockIn") != null);
        ServerStandIn.Request sent = server.last("Attendance/ClockIn");
        // The typed remark is sent under remark, alongside the fix's address.
        assertEquals("拜访客户", sent.field("remark"));
        assertEquals("厦门市思明区软件园二期", sent.field("Address"));
    }
}
