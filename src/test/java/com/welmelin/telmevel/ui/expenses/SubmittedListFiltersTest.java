/*
 * Three tests each build a filter screen, make choices, confirm, and then take the
 * ExpsubFilterResultActivity that was started, using next(). listOf lets the list's delayed load
 * begin before it looks up the list. Each test then waits for the single claim from ONE_CLAIM
 * before it reads the last request sent to the list's endpoint. The assertions tie each choice to
 * the value sent: class to FlowCode, status to Status, payment to PaymentStatus, title to TaskName
 * and applicant to requestor.
 */
package com.welmelin.telmevel.ui.expenses;

import static com.welmelin.telmevel.AppTestSupport.forgetUser;
import static com.welmelin.telmevel.AppTestSupport.idleFor;
import static com.welmelin.telmevel.AppTestSupport.next;
import static com.welmelin.telmevel.AppTestSupport.server;
import static com.welmelin.telmevel.AppTestSupport.user;
import static com.welmelin.telmevel.AppTestSupport.waitUntil;
import static com.welmelin.telmevel.ui.expenses.ExpensesTestSupport.rows;
import static com.welmelin.telmevel.ui.expenses.ExpensesTestSupport.tap;
import static com.welmelin.telmevel.ui.expenses.ExpensesTestSupport.titleBar;
import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.backend.ServerStandIn;
import com.welmelin.telmevel.utils.UserHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The filters of the submitted and reimbursement lists: each filter screen hands its choices to
 * ExpsubFilterResultActivity, whose list (SubmitFragment in its filter mode, or ReimAndApprFragment)
 * asks the server with them. Nothing in the app opens these filter screens; they take no extras
 * but ExpReimAppFilterActivity's TYPE, so each is started bare.
 */
@RunWith(RobolectricTestRunner.class)
public class SubmittedListFiltersTest {

    /**
     * One page holding one claim, so rows() reaching 1 shows the list has loaded.
     */
    private static final String ONE_CLAIM = "{\"totalPages\":1,\"items\":[{\"taskId\":51,\"procId\":5,"
            + "\"taskName\":\"日常报销\",\"flowCode\":\"F0003\",\"requestor\":\"张三\",\"amount\":20,\"amountPayable\":20,\"status\":4}]}";

    private ServerStandIn server;

    @Before
    public void setUp() {
        // This setUp does not mark the account paid; only the paid-list test does that itself.
        forgetUser();
        server = server();
        UserHelper.getInstance().setUserInfo(user(false));
    }

    @Test
    public void submittedClaimsAreFilteredByTabsAndTitle() {
        server.reply("task/getcreatedbyme_v2", ONE_CLAIM);
        ExpSubFilter2Activity filter = Robolectric.buildActivity(ExpSubFilter2Activity.class).setup().get();
        // The daily class, approved status and paid tabs lead to FlowCode F0003, Status 4 and
        // PaymentStatus 2 below.
        tap(filter.findViewById(R.id.tv_class_daily));
        tap(filter.findViewById(R.id.tv_status_apped));
        tap(filter.findViewById(R.id.tv_pay_yes));
        ((EditText) filter.findViewById(R.id.et_title)).setText("BX003");
        tap(filter.findViewById(R.id.tv_sure));

        ListView list = listOf(next(filter, ExpsubFilterResultActivity.class));
        waitUntil("claims", () -> rows(list) == 1);
        ServerStandIn.Request asked = server.last("task/getcreatedbyme_v2");
        assertEquals("BX003", asked.field("TaskName"));
        assertEquals("F0003", asked.field("FlowCode"));
        assertEquals("4", asked.field("Status"));
        // The approved tab's text is checked together with the status code 4 that it sends.
        assertEquals("审批完成", ((TextView) filter.findViewById(R.id.tv_status_apped)).getText().toString());
        assertEquals("2", asked.field("PaymentStatus"));
    }

    @Test
    public void submittedClaimsAreFilteredByRadioChoices() {
        server.reply("task/getcreatedbyme_v2", ONE_CLAIM);
        // Travel application, charge back and no-pay radios lead to FlowCode F0002, Status 2 and
        // PaymentStatus 1.
        ExpSubFilterActivity filter = Robolectric.buildActivity(ExpSubFilterActivity.class).setup().get();
        ((RadioButton) filter.findViewById(R.id.travel_application)).setChecked(true);
        ((RadioButton) filter.findViewById(R.id.charge_back)).setChecked(true);
        ((RadioButton) filter.findViewById(R.id.rb_nopay)).setChecked(true);
        // This filter screen confirms from the title bar's right view, not from a sure button.
        tap(titleBar(filter).getRigthView());

        ListView list = listOf(next(filter, ExpsubFilterResultActivity.class));
        waitUntil("claims", () -> rows(list) == 1);
        ServerStandIn.Request asked = server.last("task/getcreatedbyme_v2");
        assertEquals("F0002", asked.field("FlowCode"));
        assertEquals("2", asked.field("Status"));
        assertEquals("1", asked.field("PaymentStatus"));
    }

    @Test
    public void paidClaimsAreFilteredByTypeAndApplicant() {
        // Only this test marks the account paid before its list is queried.
        server.markPaid();
        server.reply("task/getpaid_v2", ONE_CLAIM);
        // TYPE 8 is passed, and with it the result list queries task/getpaid_v2.
        ExpReimAppFilterActivity filter = Robolectric.buildActivity(ExpReimAppFilterActivity.class,
                new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), ExpReimAppFilterActivity.class)
                        .putExtra("TYPE", 8)).setup().get();
        // The travel class gives F0002, as the radio test does.
        tap(filter.findViewById(R.id.tv_class_tra));
        ((EditText) filter.findViewById(R.id.et_applicant)).setText("李四");
        tap(filter.findViewById(R.id.tv_sure));

        ListView list = listOf(next(filter, ExpsubFilterResultActivity.class));
        waitUntil("claims", () -> rows(list) == 1);
        ServerStandIn.Request asked = server.last("task/getpaid_v2");
        assertEquals("F0002", asked.field("FlowCode"));
        assertEquals("李四", asked.field("requestor"));
    }

    /**
     * Runs idleFor(200) so the delayed load starts, then returns the result screen's list view,
     * which may still be empty; each caller waits for its rows.
     */
    private static ListView listOf(ExpsubFilterResultActivity result) {
        idleFor(200);// the list loads from its pull-to-refresh
        return result.findViewById(R.id.list_approve);
    }
}
