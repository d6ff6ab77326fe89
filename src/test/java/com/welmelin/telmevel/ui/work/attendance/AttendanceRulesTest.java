/*
 * Covers the rules an administrator keeps and the monthly statistics. The rule tests queue a list
 * of one rule, open the management screen and wait for its row. One test opens the rule and checks
 * that saving with an empty name is refused. It then adds a day through the day screen and saves.
 * The other holds the row to raise a delete question. The statistics test reads the month's
 * counts, steps back a month and checks which month is requested.
 */
package com.welmelin.telmevel.ui.work.attendance;

import static com.welmelin.telmevel.AppTestSupport.click;
import static com.welmelin.telmevel.AppTestSupport.findByText;
import static com.welmelin.telmevel.AppTestSupport.forgetUser;
import static com.welmelin.telmevel.AppTestSupport.idleFor;
import static com.welmelin.telmevel.AppTestSupport.next;
import static com.welmelin.telmevel.AppTestSupport.server;
import static com.welmelin.telmevel.AppTestSupport.user;
import static com.welmelin.telmevel.AppTestSupport.waitUntil;
import static com.welmelin.telmevel.ui.work.WorkTestSupport.row;
import static com.welmelin.telmevel.ui.work.WorkTestSupport.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.backend.ServerStandIn;
import com.welmelin.telmevel.utils.UserHelper;
import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleTextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Attendance rules kept by an administrator (one edited, which needs its name), and the month's
 * attendance statistics, month by month.
 */
@RunWith(RobolectricTestRunner.class)
public class AttendanceRulesTest {

    private ServerStandIn server;

    @Before
    public void setUp() {
        forgetUser();
        server = server();
        UserHelper.getInstance().setUserInfo(user(true));
    }

    @Test
    public void aRuleIsEditedAndNeedsItsName() {
        // One rule, id 4, with days 1 to 5 and one department. The update reply is queued before
        // the screen opens, so the later save finds it.
        server.reply("Attendance/GetAttendances", "[{\"id\":4,\"name\":\"总部考勤\",\"signDate\":\"1,2,3,4,5\",\"signScope\":300,"
                + "\"fromTime\":\"09:00\",\"toTime\":\"18:00\",\"type\":0,\"fromDate\":1,"
                + "\"attendanceObject\":[{\"objectType\":\"0\",\"objectId\":\"2\",\"objectName\":\"财务部\"}],"
                + "\"attendanceAddrs\":[{\"address\":\"软件园二期\",\"latitude\":\"24.49\",\"longitude\":\"118.18\"}]}]");
        server.reply("Attendance/UpdateAttendance", "1");
        AttendanceManagementActivity rules = Robolectric.buildActivity(AttendanceManagementActivity.class).setup().get();
        RecyclerView rows = rules.findViewById(R.id.rv_manage);
        waitUntil("rules", () -> rows.getAdapter().getItemCount() == 1);
        // A plain tap on the row opens the rule for editing.
        tapRow(rows, 0);
        NewAttendanceActivity rule = next(rules, NewAttendanceActivity.class);
        TitleEditText name = rule.findViewById(R.id.ttv_attendance_name);
        assertEquals("总部考勤", name.getText());
        assertEquals(rule.getString(R.string.kaoqinmingcheng), name.getTitle());

        // With the name cleared, the save is refused: the toast repeats the name field's hint, and
        // no update is sent.
        name.getContent().setText("");
        click(rule.findViewById(R.id.btn_save));
        // idleFor(0) runs what is already posted, so the toast exists before it is read.
        idleFor(0);
        assertEquals(name.getContent().getHint().toString(), ShadowToast.getTextOfLatestToast());
        assertNull(server.last("Attendance/UpdateAttendance"));

        // The days are picked on a separate screen. Its result is handed back to the rule by the
        // test below.
        click(rule.findViewById(R.id.ttv_date));
        AttendanceDateActivity days = next(rule, AttendanceDateActivity.class);
        click(findByText(days.getWindow().getDecorView(), "周六"));
        click(days.findViewById(R.id.btn_save));
        // getNextStartedActivityForResult gives the intent the rule started the day screen with,
        // and getResultIntent gives the days that screen set on saving.
        shadowOf(rule).receiveResult(shadowOf(rule).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, shadowOf(days).getResultIntent());
        // Adding the sixth day turns 1,2,3,4,5 into 1,2,3,4,5,6, listed in order.
        assertEquals("周一、周二、周三、周四、周五、周六", ((TitleTextView) rule.findViewById(R.id.ttv_date)).getText());

        name.getContent().setText("总部考勤（冬）");
        click(rule.findViewById(R.id.btn_save));
        waitUntil("saved", () -> server.last("Attendance/UpdateAttendance") != null);
        String sent = server.last("Attendance/UpdateAttendance").field("AttendanceJson");
        // The JSON is checked piece by piece, so field order does not matter. The id, scope, times
        // and place must come back unchanged, along with the new days and name.
        assertTrue(sent, sent.contains("\"id\":4") && sent.contains("\"signDate\":\"1,2,3,4,5,6\"") && sent.contains("总部考勤（冬）") && sent.contains("\"signScope\":300")
                && sent.contains("\"fromTime\":\"09:00\"") && sent.contains("\"toTime\":\"18:00\"") && sent.contains("软件园二期"));
    }

    @Test
    public void aRuleHeldIsAskedToBeDeletedWithoutOpening() {
        server.reply("Attendance/GetAttendances", "[{\"id\":4,\"name\":\"总部考勤\",\"signDate\":\"1,2,3,4,5\",\"signScope\":300,"
                + "\"fromTime\":\"09:00\",\"toTime\":\"18:00\",\"type\":0,\"fromDate\":1,\"attendanceObject\":[],"
                + "\"attendanceAddrs\":[{\"address\":\"软件园二期\",\"latitude\":\"24.49\",\"longitude\":\"118.18\"}]}]");
        AttendanceManagementActivity rules = Robolectric.buildActivity(AttendanceManagementActivity.class).setup().get();
        RecyclerView rows = rules.findViewById(R.id.rv_manage);
        waitUntil("rules", () -> rows.getAdapter().getItemCount() == 1);

        View rule = row(rows, 0);
        // A long press made from raw touch events: down, then the clock advanced past the
        // long-press timeout plus 200 ms, then up at the same point.
        long t = SystemClock.uptimeMillis();
        rule.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        idleFor(ViewConfiguration.getLongPressTimeout() + 200);
        // The up event keeps the down time t, so the view sees a single gesture.
        rule.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));
        idleFor(0);
        assertTrue("the delete question", ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The long press must not also count as a tap, so no activity is started.
        assertNull("no rule opened", shadowOf(rules).getNextStartedActivity());
    }

    @Test
    public void theMonthsStatisticsAndTheMonthBefore() {
        // A month with 2 late days out of 20. Waiting on the late count means the reply has been
        // shown.
        server.reply("Attendance/GetAttendanceRpt", "{\"dateTimeStr\":\"2026/12/01\",\"late\":2,\"leaveEarly\":0,\"missing\":1,\"absent\":0,\"days\":20}");
        AttendanceStatisticsActivity stats = Robolectric.buildActivity(AttendanceStatisticsActivity.class).setup().get();
        TextView late = stats.findViewById(R.id.tv_late);
        waitUntil("statistics", () -> "2".contentEquals(late.getText()));
        assertEquals("20", ((TextView) stats.findViewById(R.id.tv_days)).getText().toString());

        // The left arrow steps back one month.
        click(stats.findViewById(R.id.iv_left));
        // Only a report request with a non-empty TimeCardDate ends the wait. The last such request
        // must then start with the year/month before the one the first reply showed.
        waitUntil("month before", () -> server.requests().stream().anyMatch(r -> r.path.equals("Attendance/GetAttendanceRpt")
                && r.field("TimeCardDate") != null && !r.field("TimeCardDate").isEmpty()));
        assertTrue(server.last("Attendance/GetAttendanceRpt").field("TimeCardDate"),
                server.last("Attendance/GetAttendanceRpt").field("TimeCardDate").startsWith("2026/11"));
    }
}
