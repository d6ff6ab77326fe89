package com.welmelin.telmevel.ui.work;

import static com.welmelin.telmevel.AppTestSupport.findByText;
import static com.welmelin.telmevel.AppTestSupport.next;
import static com.welmelin.telmevel.AppTestSupport.waitUntil;
import static com.welmelin.telmevel.ui.work.FormTestSupport.bundle;
import static com.welmelin.telmevel.ui.work.FormTestSupport.fld;
import static com.welmelin.telmevel.ui.work.FormTestSupport.form;
import static com.welmelin.telmevel.ui.work.FormTestSupport.formServer;
import static com.welmelin.telmevel.ui.work.FormTestSupport.host;
import static com.welmelin.telmevel.ui.work.FormTestSupport.main;
import static com.welmelin.telmevel.ui.work.FormTestSupport.open;
import static com.welmelin.telmevel.ui.work.FormTestSupport.sent;
import static com.welmelin.telmevel.ui.work.FormTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.backend.ServerStandIn;
import com.welmelin.telmevel.entity.OperatorUserEntity;
import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * A leave draft reopened through the router: no leave of zero days, none longer than the days
 * left of a limited leave type, and then the submit and the sent leave shown; an end picked
 * before the start counts nothing, a later one counts the days between; another applicant's data
 * is asked for the leave flow, and that applicant's own fields go with the submit.
 */
@RunWith(RobolectricTestRunner.class)
public class LeaveFormTest {

    /**
     * The draft allows one remaining day of a limited type. A total of 0 is refused as missing, 3
     * is refused as more than the 1 left, and only 1 reaches bpm/submit.
     */
    @Test
    public void theDaysLeftBoundALimitedLeaveThenItIsSubmittedAndShown() {
        ServerStandIn server = formServer();
        server.reply("leave/getleavedata", form("G4", new String[]{
                fld("LeaveType", "年假", 1), fld("LeaveCode", "NJ", 0), fld("LeaveDays", "5", 0),
                fld("RemainingDays", "1", 0), fld("Cycle", "0", 0), fld("LimitDay", "1", 0),
                fld("FromDate", "2026/12/21 09:00", 1), fld("ToDate", "2026/12/23 18:00", 1),
                fld("TotalDays", "0", 1), fld("Reason", "回家", 1)}));
        server.reply("bpm/submit", "51");
        // The bundle's TASKID of 50 is what the leave-data request must carry, as the next line
        // checks.
        MyLeaveActivity leave = open(host(), "F0004", 1, bundle("PAGETYPE", 22, "TASKID", 50), MyLeaveActivity.class);
        assertEquals("50", sent(server, "leave/getleavedata").field("taskId"));
        TitleEditText days = leave.findViewById(R.id.leave_total_day);
        // The total-days field takes the server's title only once the draft reply is applied;
        // tapping commit earlier would test an empty form.
        waitUntil("the draft", () -> "TotalDays".equals(days.getTitle()));

        tap(leave.findViewById(R.id.btn_commit));
        // TotalDays arrives as 0, which counts as not filled, so the toast joins the field title
        // to the required text.
        assertEquals("TotalDays" + leave.getString(R.string.report_leave_days_required), ShadowToast.getTextOfLatestToast());
        days.setText("3");
        tap(leave.findViewById(R.id.btn_commit));
        // 3 days against RemainingDays 1 with LimitDay set is refused, and neither refused tap may
        // have sent a submit.
        assertEquals(leave.getString(R.string.qingjiatianshubunengdayushengyutianshu), ShadowToast.getTextOfLatestToast());
        assertNull(server.last("bpm/submit"));

        days.setText("1");
        tap(leave.findViewById(R.id.btn_commit));
        ServerStandIn.Request submit = sent(server, "bpm/submit");
        assertEquals("F0004", submit.field("FlowCode"));
        assertEquals("1", main(submit, "TotalDays"));
        assertEquals("回家", main(submit, "Reason"));
        // The leave screen finishing marks a successful submit; the detail screen is started after
        // it.
        waitUntil("the detail", leave::isFinishing);

        // The detail screen loads its form as it opens, so this reply has to be registered before
        // next() starts that screen.
        server.reply("leave/getformdata", form("G4", new String[]{fld("Reason", "回家", 1)}));
        MyLeaveInfoActivity info = next(leave, MyLeaveInfoActivity.class);
        waitUntil("the reason shown", () -> findByText(info.getWindow().getDecorView(), "回家") != null);
    }

    /**
     * A failed recall check must not stop the detail: the reason still shows and the server's msg
     * is toasted.
     */
    @Test
    public void aSentLeaveIsShownAlsoWhenTheRecallCheckFails() {
        ServerStandIn server = formServer();
        server.replyRaw("bpm/canrecall", "{\"success\":false,\"msg\":\"查询失败\",\"result\":null}");
        server.reply("leave/getformdata", form("G4", new String[]{fld("Reason", "回家", 1)}));
        MyLeaveInfoActivity info = open(host(), "F0004", 2, bundle("TASKID", 51, "PROCID", 1, "TYPE", 1), MyLeaveInfoActivity.class);
        waitUntil("the reason shown", () -> findByText(info.getWindow().getDecorView(), "回家") != null);
        assertEquals("查询失败", ShadowToast.getTextOfLatestToast());
    }

    /**
     * The draft runs from 09:00 to 18:00 on one day. An end picked on the day before leaves the
     * total at 1 and asks for no calendar. An end two days after the start asks for the calendar
     * once and counts 3.
     */
    @Test
    public void anEndBeforeTheStartCountsNoDaysAndALaterOneCountsThem() {
        ServerStandIn server = formServer();
        server.reply("leave/getleavedata", form("G4", new String[]{fld("LeaveType", "事假", 1),
                fld("FromDate", "2026/12/21 09:00", 1), fld("ToDate", "2026/12/21 18:00", 1), fld("TotalDays", "1", 1)},
                "\"startTime\":\"09:00\",\"endTime\":\"18:00\""));
        server.reply("LeaveType/GetWorkCalendarByDate", "[]");
        MyLeaveActivity leave = open(host(), "F0004", 1, bundle("PAGETYPE", 22, "TASKID", 50), MyLeaveActivity.class);
        TitleEditText days = leave.findViewById(R.id.leave_total_day);
        // The draft load itself asks for the work calendar; that request object is kept so a later
        // request can be told from it by identity.
        waitUntil("the draft", () -> server.last("LeaveType/GetWorkCalendarByDate") != null);
        ServerStandIn.Request loaded = server.last("LeaveType/GetWorkCalendarByDate");

        pickEnd(leave, 2026, 12, 20, 18);
        assertEquals("2026/12/20 18:00", ((TitleTextView) leave.findViewById(R.id.ttv_end_time)).getText());
        // The end text changes but the total keeps the draft's 1, since an end before the start
        // counts nothing.
        assertEquals("1", days.getText());

        pickEnd(leave, 2026, 12, 23, 18);
        waitUntil("the calendar", () -> server.last("LeaveType/GetWorkCalendarByDate") != loaded);
        // The calendar is asked for up to the picked end day, written with slashes and without the
        // time.
        assertEquals("2026/12/23", server.last("LeaveType/GetWorkCalendarByDate").field("EndDate"));
        // With an empty calendar reply, the start day through the picked end day gives 3.
        waitUntil("the days", () -> "3".equals(days.getText()));
        assertEquals("only the load and the later end ask for the calendar", 2,
                server.requests().stream().filter(r -> r.path.equals("LeaveType/GetWorkCalendarByDate")).count());

        // another applicant: the leave flow's data of that user is asked for
        tap(leave.findViewById(R.id.ttv_applicant));
        // The applicant row starts a chooser for result, and user 8 is fed back as its OK result
        // under CHOOSE_OFFICER.
        Intent choose = shadowOf(leave).getNextStartedActivityForResult().intent;
        shadowOf(leave).receiveResult(choose, Activity.RESULT_OK, new Intent().putExtra("CHOOSE_OFFICER", new OperatorUserEntity(8, "李四")));
        ServerStandIn.Request applicant = sent(server, "Advance/GetAdvanceUserInfo");
        // The user-info request pairs the chosen user's id with this leave flow's code.
        assertEquals("8 F0004", applicant.field("UserId") + " " + applicant.field("FlowCode"));
    }

    /**
     * The draft carries UserReserved1 as P3 among its custom fields, while the chosen applicant's
     * info replies reserved1 as P5. The submit must send P5.
     */
    @Test
    public void anotherApplicantsOwnFieldsGoWithTheSubmit() {
        ServerStandIn server = formServer();
        server.reply("leave/getleavedata", form("G4", new String[]{fld("LeaveType", "事假", 1),
                fld("FromDate", "2026/12/21 09:00", 1), fld("ToDate", "2026/12/21 18:00", 1), fld("TotalDays", "1", 1)},
                "\"startTime\":\"09:00\",\"endTime\":\"18:00\"",
                "\"customsV2\":[{\"fieldName\":\"UserReserved1\",\"description\":\"职级\",\"fieldValue\":\"P3\",\"isShow\":1}]"));
        server.reply("LeaveType/GetWorkCalendarByDate", "[]");
        server.reply("Advance/GetAdvanceUserInfo", "{\"operatorUser\":{\"requestorUserId\":8,\"requestor\":\"李四\",\"reserved1\":\"P5\"}}");
        server.reply("bpm/submit", "51");
        MyLeaveActivity leave = open(host(), "F0004", 1, bundle("PAGETYPE", 22, "TASKID", 50), MyLeaveActivity.class);
        waitUntil("the draft", () -> server.last("LeaveType/GetWorkCalendarByDate") != null);

        tap(leave.findViewById(R.id.ttv_applicant));
        Intent choose = shadowOf(leave).getNextStartedActivityForResult().intent;
        shadowOf(leave).receiveResult(choose, Activity.RESULT_OK, new Intent().putExtra("CHOOSE_OFFICER", new OperatorUserEntity(8, "李四")));
        sent(server, "Advance/GetAdvanceUserInfo");
        // Commit only after the row shows the new applicant, so that the user-info reply has been
        // applied when the submit is built.
        waitUntil("the applicant", () -> "李四".equals(((TitleTextView) leave.findViewById(R.id.ttv_applicant)).getText()));
        tap(leave.findViewById(R.id.btn_commit));
        assertEquals("P5", main(sent(server, "bpm/submit"), "UserReserved1"));
    }

    /**
     * Picks an end through the end-time row: first the date dialog, then the time dialog that
     * follows it, each confirmed with its positive button. The month is 1-based here and the
     * minutes are always 0.
     */
    private static void pickEnd(MyLeaveActivity leave, int year, int month, int day, int hour) {
        tap(leave.findViewById(R.id.ttv_end_time));
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months count from 0, so 12 becomes 11.
        date.updateDate(year, month - 1, day);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work posted by the confirm, after which the latest
        // dialog is the time picker that the date choice opened.
        shadowOf(Looper.getMainLooper()).idle();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(hour, 0);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
