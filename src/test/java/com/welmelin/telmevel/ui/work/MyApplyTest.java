/*
 * Drives the my-applications screen against a server that answers the two list endpoints, the
 * draft-count endpoint and the two delete endpoints, all set up before each test. The first test
 * waits for both pages to load, then long-presses rows and confirms the dialog. It checks which
 * task id each delete request carries, and which edit screen and extras a tap on a submitted row
 * starts. The second test opens the filter screen from the title bar's right view, picks a status,
 * a pay state and two dates, and checks the fields of the filtered list request the result screen
 * sends.
 */
package com.welmelin.telmevel.ui.work;

import static com.welmelin.telmevel.AppTestSupport.click;
import static com.welmelin.telmevel.AppTestSupport.field;
import static com.welmelin.telmevel.AppTestSupport.forgetUser;
import static com.welmelin.telmevel.AppTestSupport.next;
import static com.welmelin.telmevel.AppTestSupport.server;
import static com.welmelin.telmevel.AppTestSupport.user;
import static com.welmelin.telmevel.AppTestSupport.waitUntil;
import static com.welmelin.telmevel.ui.work.WorkTestSupport.holdRow;
import static com.welmelin.telmevel.ui.work.WorkTestSupport.pickDate;
import static com.welmelin.telmevel.ui.work.WorkTestSupport.tapInDialog;
import static com.welmelin.telmevel.ui.work.WorkTestSupport.tapRow;
import static com.welmelin.telmevel.ui.work.WorkTestSupport.titleBar;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.backend.ServerStandIn;
import com.welmelin.telmevel.ui.work.fragment.FormListFragment;
import com.welmelin.telmevel.utils.UserHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * My applications: the submitted forms and the drafts; a draft and a rejected form deleted, a
 * rejected form opened again for editing, and the submitted list filtered by status, pay state and dates.
 */
@RunWith(RobolectricTestRunner.class)
public class MyApplyTest {

    private ServerStandIn server;

    @Before
    public void setUp() {
        forgetUser();
        server = server();
        UserHelper.getInstance().setUserInfo(user(false));
        // The draft count of 1 is what the not-submitted tab label is expected to show in
        // brackets.
        server.reply("tasknum/getmydraft_v3", "{\"myDraftNum\":1}");
        // Rows are later addressed by position, so row 0 is task 31 (status 2, with an expense
        // code) and row 1 is task 32 (status 1); swapping them would swap which row may be
        // deleted.
        server.reply("task/getcreatedbyme_v3", "{\"totalPages\":1,\"isUrge\":1,\"items\":["
                + "{\"taskId\":31,\"procId\":41,\"flowCode\":\"F0004\",\"status\":2,\"expenseCode\":\"QJ31\",\"amount\":0},"
                + "{\"taskId\":32,\"procId\":42,\"flowCode\":\"F0004\",\"status\":1,\"amount\":0}]}");
        // A single draft, task 33, whose id is the one the draft page's delete must send.
        server.reply("task/getmydraft_v3", "{\"totalPages\":1,\"items\":[{\"taskId\":33,\"flowCode\":\"F0004\",\"status\":0,\"amount\":0}]}");
        server.reply("bpm/deletedraft", "\"\"");
        server.reply("bpm/Delete", "\"\"");
    }

    @SuppressWarnings("unchecked")
    @Test
    public void draftsAndRejectedFormsAreDeletedAndARejectedOneReopened() {
        MyApplyActivity screen = Robolectric.buildActivity(MyApplyActivity.class).setup().get();
        // The pages are read by reflection; the sizes waited for below show index 0 holds the two
        // submitted forms and index 1 the one draft.
        List<FormListFragment> pages = (List<FormListFragment>) field(screen, "fragments");
        // Both pages load asynchronously, so nothing is touched until each list holds as many rows
        // as its reply gives.
        waitUntil("both lists", () -> pages.get(0).getLists() != null && pages.get(0).getLists().size() == 2
                && pages.get(1).getLists() != null && pages.get(1).getLists().size() == 1);
        assertEquals("未提交(1)", ((RadioButton) screen.findViewById(R.id.apply_not_submit)).getText().toString());

        RecyclerView drafts = pages.get(1).getView().findViewById(R.id.rv_datas);
        holdRow(drafts, 0);
        tapInDialog("确定");
        waitUntil("draft deleted", () -> server.last("bpm/deletedraft") != null);
        // The delete request carries the draft's task id as a string field.
        assertEquals("33", server.last("bpm/deletedraft").field("TaskId"));

        RecyclerView submitted = pages.get(0).getView().findViewById(R.id.rv_datas);
        // Row 1 has status 1, and the long press must send no delete at all; the check runs before
        // any dialog is confirmed.
        holdRow(submitted, 1);
        org.junit.Assert.assertNull("an approving form is not deleted", server.last("bpm/Delete"));
        // Row 0 is task 31 with status 2, the one whose delete goes to the second endpoint.
        holdRow(submitted, 0);
        tapInDialog("确定");
        waitUntil("rejected deleted", () -> server.last("bpm/Delete") != null);
        assertEquals("31", server.last("bpm/Delete").field("TaskId"));

        // Row 0 still carries task 31's expense code after its delete, which the extras below
        // show.
        tapRow(submitted, 0);
        Intent edit = shadowOf(screen).getNextStartedActivity();
        assertEquals(MyLeaveActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(33, edit.getIntExtra("PAGETYPE", 0));
        assertEquals("QJ31", edit.getStringExtra("EXPENSECODE"));
    }

    @Test
    public void submittedFormsFilteredByStatusPayStateAndDates() {
        MyApplyActivity screen = Robolectric.buildActivity(MyApplyActivity.class).setup().get();
        // The title bar's right view is the entry to the filter screen.
        click(titleBar(screen).getRigthView());
        ApplyFilter2Activity filter = next(screen, ApplyFilter2Activity.class);
        assertEquals("已退回", ((TextView) filter.findViewById(R.id.tv_status_back)).getText().toString());
        // Tapping the sent-back status is what later puts Status "2" into the request, the same
        // status task 31 has in the list reply.
        click(filter.findViewById(R.id.tv_status_back));
        click(filter.findViewById(R.id.tv_pay_no));
        click(filter.findViewById(R.id.tv_start));
        pickDate(2026, 11, 1);
        click(filter.findViewById(R.id.tv_end));
        pickDate(2026, 11, 30);
        click(filter.findViewById(R.id.tv_sure));

        // The result screen is started by the sure button, and it makes its own list request.
        next(filter, ApplyFilterResultActivity.class);
        // The applications screen's first load goes to the same path, so the filtered request is
        // picked out by its Status field, not taken as the last one.
        waitUntil("filtered", () -> server.requests().stream().anyMatch(r -> r.path.equals("task/getcreatedbyme_v3")
                && "2".equals(r.field("Status"))));
        ServerStandIn.Request sent = server.requests().stream().filter(r -> r.path.equals("task/getcreatedbyme_v3")
                && "2".equals(r.field("Status"))).findFirst().get();
        // The pay-no option maps to PaymentStatus "1". Both dates are sent as year/month/day with
        // slashes, and the day is zero-padded to two digits.
        assertEquals("1", sent.field("PaymentStatus"));
        assertEquals("2026/11/01", sent.field("RequestorFromDate"));
        assertEquals("2026/11/30", sent.field("RequestorToDate"));
    }
}
