/*
 * Builds MainActivity with stored login details and a queued login-info reply whose process list
 * has one daily claim and one other-type claim. The expense tab's ExpenseFragment is then found by
 * its tag. The tests read the fragment's private views through field(), click rows and the
 * last-record area, and check the intent the main activity was asked to start, its target class
 * and extras. The scan tests call getScan directly: once with a code the server answers as a form
 * awaiting approval, and once with a blank code.
 */
package com.welmelin.telmevel.ui.expenses.fragment;

import static com.welmelin.telmevel.AppTestSupport.click;
import static com.welmelin.telmevel.AppTestSupport.field;
import static com.welmelin.telmevel.AppTestSupport.forgetUser;
import static com.welmelin.telmevel.AppTestSupport.server;
import static com.welmelin.telmevel.AppTestSupport.user;
import static com.welmelin.telmevel.AppTestSupport.waitUntil;
import static com.welmelin.telmevel.ui.work.WorkTestSupport.layOut;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.backend.ServerStandIn;
import com.welmelin.telmevel.ui.MainActivity;
import com.welmelin.telmevel.ui.expenses.ChooseTypeActivity;
import com.welmelin.telmevel.ui.expenses.DailyExpenseActivity;
import com.welmelin.telmevel.ui.expenses.NewExpenseActivity;
import com.welmelin.telmevel.utils.UserHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The expense home (the first tab): its totals, starting a claim from the process list, and
 * opening a form from its QR code.
 */
@RunWith(RobolectricTestRunner.class)
public class ExpenseFragmentTest {

    private ServerStandIn server;

    @Before
    public void setUp() {
        forgetUser();
        server = server();
        server.markPaid();
        UserHelper.getInstance().setUserInfo(user(false));
        // Login details are stored before any test builds MainActivity.
        UserHelper.getInstance().setLoginInfo(1, "13800000000", "abc123");
        // the process list as the main screen loads and stores it (F0003: daily expense claims, F0010: other types)
        server.reply("account/GetLoginInfos", "{\"apps\":[],\"userRoles\":[],\"menuHides\":\"\",\"process\":[{\"flowCode\":\"F0003\","
                + "\"flowGuid\":\"g-daily\",\"flowChName\":\"日常费用报销\",\"isPermission\":1},"
                + "{\"flowCode\":\"F0010\",\"flowGuid\":\"g-other\",\"flowChName\":\"其他费用报销\",\"isPermission\":1}]}");
    }

    /**
     * The tab's fragment is added after the activity starts, so open waits until the fragment
     * manager finds it under EXPENSES.
     */
    private ExpenseFragment open(MainActivity main) {
        waitUntil("expense tab", () -> main.getSupportFragmentManager().findFragmentByTag("EXPENSES") != null);
        return (ExpenseFragment) main.getSupportFragmentManager().findFragmentByTag("EXPENSES");
    }

    @Test
    public void totalsAndTheLastRecordShowAndOpenIt() {
        // A total of 1234.5 and a last record with id 9 of type 2.
        server.reply("expuser/GetExpsUserSUM", "{\"totalAmount\":\"1234.5\",\"expUser\":{\"id\":9,\"type\":\"2\","
                + "\"expenseType\":\"餐费\",\"expenseDate\":\"2026-12-01\",\"amount\":88,\"currencyCode\":\"USD\"}}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ExpenseFragment fragment = open(main);
        // the totals sit in the list's header row
        TextView sum = (TextView) field(fragment, "sum_amount");
        // The total 1234.5 shows grouped with a comma and two decimals, as 1,234.50.
        waitUntil("totals", () -> "1,234.50".contentEquals(sum.getText()));
        TextView type = (TextView) field(fragment, "cost_type");
        assertEquals("餐费", type.getText().toString());
        // a tap on the totals opens the records, a tap on the last record opens it
        assertEquals(field(fragment, "llAmount"), sum.getParent());
        assertEquals(field(fragment, "clLast"), type.getParent().getParent());

        // click is used instead of tap, so the main looper is not idled after it.
        click((android.view.View) field(fragment, "clLast"));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(NewExpenseActivity.class.getName(), next.getComponent().getClassName());
        // Opening the last record sends ACTION 2, its id 9, and its type 2 as COSTTYPE.
        assertEquals(2, next.getIntExtra("ACTION", 0));
        assertEquals(9, next.getIntExtra("ID", 0));
        assertEquals(2, next.getIntExtra("COSTTYPE", 0));
    }

    @Test
    public void aProcessStartsANewClaim() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ExpenseFragment fragment = open(main);
        RecyclerView list = fragment.getView().findViewById(R.id.rv_process);
        // layOut gives the RecyclerView a size, so findViewHolderForAdapterPosition has laid-out
        // rows to return.
        layOut(list);
        // row 0 is the header (totals); row 1 the daily claim
        click(list.findViewHolderForAdapterPosition(1).itemView);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(DailyExpenseActivity.class.getName(), next.getComponent().getClassName());
        // The daily process opens DailyExpenseActivity with PAGETYPE 11 and its own flow guid.
        assertEquals(11, next.getIntExtra("PAGETYPE", 0));
        assertEquals("g-daily", next.getStringExtra("FLOWGUID"));

        // row 2, an other-type claim with no type of its own, first asks for the type
        click(list.findViewHolderForAdapterPosition(2).itemView);
        next = shadowOf(main).getNextStartedActivity();
        assertEquals(ChooseTypeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("g-other", next.getStringExtra("FLOWGUID"));
    }

    @Test
    public void aScannedFormToApproveOpensForApproval() {
        // An F0003 form with status 2 and finished 0 is the case that opens for approval.
        server.reply("task/ScanQRCode_V2", "{\"flowCode\":\"F0003\",\"status\":2,\"finished\":0,\"procId\":5}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ExpenseFragment fragment = open(main);
        fragment.getScan("88");
        waitUntil("form opened", () -> shadowOf(main).peekNextStartedActivity() != null
                && DailyExpenseActivity.class.getName().equals(shadowOf(main).peekNextStartedActivity().getComponent().getClassName()));
        Intent next = shadowOf(main).getNextStartedActivity();
        // Approval opens with PAGETYPE 33, the scanned text 88 as TASKID, and procId 5 from the
        // reply.
        assertEquals(33, next.getIntExtra("PAGETYPE", 0));
        assertEquals(88, next.getIntExtra("TASKID", 0));
        assertEquals(5, next.getIntExtra("PROCID", 0));
        assertEquals("88", server.last("task/ScanQRCode_V2").field("TaskId"));
    }

    @Test
    public void aBlankCodeIsRefused() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A blank code is stopped before any request is sent, so no scan request is recorded.
        open(main).getScan("");
        assertEquals(null, server.last("task/ScanQRCode_V2"));
    }
}
