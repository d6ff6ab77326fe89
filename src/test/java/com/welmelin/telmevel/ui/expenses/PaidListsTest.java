/*
 * Drives the two payment lists under Robolectric against a scripted ServerStandIn. One test fills
 * the search screen and follows it to the result screen. One starts the paid-claims result screen
 * directly with filter extras. One rebuilds that screen. Each list test waits for the list to show
 * the single scripted row. It then reads the last request the server recorded for the endpoint and
 * checks that each typed or passed filter value reached its named field. setUp resets the
 * signed-in user and the server before every test.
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
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.backend.ServerStandIn;
import com.welmelin.telmevel.ui.work.PayResultFilterResultActivity;
import com.welmelin.telmevel.utils.UserHelper;
import com.welmelin.telmevel.widget.TitleEditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The claims waiting for payment searched by claimant and serial number, as the payment screen
 * opens ExpApproveSearchActivity (type 7), and the paid ones filtered (type 8, on
 * ExpsubFilterResultActivity), each listed by ReimAndApprFragment.
 */
@RunWith(RobolectricTestRunner.class)
public class PaidListsTest {

    /**
     * Rebuilt in setUp for each test; every reply the tests script and every request they check go
     * through it.
     */
    private ServerStandIn server;

    @Before
    public void setUp() {
        // Clears any user left by an earlier test, so the user set at the end of setUp is the only
        // one signed in.
        forgetUser();
        server = server();
        server.markPaid();
        UserHelper.getInstance().setUserInfo(user(false));
    }

    @Test
    public void unpaidClaimsAreSearchedByClaimantAndSerialNumber() {
        // Scripted before the screen is built, so a parameter-list request made while it opens
        // gets an empty array.
        server.reply("travelexp/GetParamValueList", "[]");
        // One item with totalPages 1, so the list should end with exactly one row and no further
        // page.
        server.reply("task/getunpaid_v2", "{\"totalPages\":1,\"items\":[{\"taskId\":41,\"procId\":3,\"taskName\":\"日常报销\","
                + "\"flowCode\":\"F0003\",\"requestor\":\"张三\",\"amount\":88,\"amountPayable\":88}]}");
        // TYPE 7 puts the search screen in the mode whose applicant and serial-number fields are
        // filled below.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExpApproveSearchActivity.class).putExtra("TYPE", 7);
        ExpApproveSearchActivity search = Robolectric.buildActivity(ExpApproveSearchActivity.class, intent).setup().get();
        ((TitleEditText) search.findViewById(R.id.tet_applicant)).setText("张三");
        ((TitleEditText) search.findViewById(R.id.tet_serino)).setText("BX001");
        tap(search.findViewById(R.id.tv_sure));

        // Takes the screen the search started, typed as PayResultFilterResultActivity, so it runs
        // with the extras the search put in its intent.
        PayResultFilterResultActivity result = next(search, PayResultFilterResultActivity.class);
        idleFor(200);// the list loads from its pull-to-refresh
        ListView list = result.findViewById(R.id.list_approve);
        // One row matches the one scripted item; a second load appended to the list would give
        // another count.
        waitUntil("claims", () -> rows(list) == 1);
        // last gives the most recent request to that endpoint, so the checks apply to the call
        // that filled the list.
        ServerStandIn.Request asked = server.last("task/getunpaid_v2");
        assertEquals("张三", asked.field("requestor"));
        assertEquals("BX001", asked.field("SerialNo"));
        // The first load is expected to ask for page 1, not page 0.
        assertEquals("1", asked.field("PageIndex"));
    }

    @Test
    public void paidClaimsAreFilteredByFlowDatesAndBranch() {
        server.reply("task/getpaid_v2", "{\"totalPages\":1,\"items\":[{\"taskId\":42,\"procId\":4,\"taskName\":\"日常报销\","
                + "\"flowCode\":\"F0003\",\"requestor\":\"张三\",\"amount\":66,\"amountPayable\":66}]}");
        // the paid filter's answer (RemiPayFilterActivity: FROM 2, TYPE 8)
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExpsubFilterResultActivity.class)
                .putExtra("FROM", 2).putExtra("TYPE", 8).putExtra("taskname", "BX002").putExtra("flowcode", "F0003")
                .putExtra("status", "").putExtra("requestor", "张三").putExtra("requestorFromDate", "2026/11/01")
                .putExtra("requestorToDate", "2026/11/30").putExtra("branchid", 5);
        // setup runs the lifecycle through resume; nothing is tapped on this screen, so the load
        // must start on its own.
        ExpsubFilterResultActivity result = Robolectric.buildActivity(ExpsubFilterResultActivity.class, intent).setup().get();
        idleFor(200);// the list loads from its pull-to-refresh
        ListView list = result.findViewById(R.id.list_approve);
        waitUntil("claims", () -> rows(list) == 1);
        ServerStandIn.Request asked = server.last("task/getpaid_v2");
        // Each extra is expected under another field name: flowcode as FlowCode, taskname as
        // TaskName, and the int branchid 5 as the string "5".
        assertEquals("F0003", asked.field("FlowCode"));
        assertEquals("2026/11/30", asked.field("RequestorToDate"));
        assertEquals("5", asked.field("BranchId"));
        assertEquals("BX002", asked.field("TaskName"));
    }

    @Test
    public void aTurnedScreenKeepsOneResultList() {
        // An empty items list is enough, because this test counts fragments, not rows.
        server.reply("task/getpaid_v2", "{\"totalPages\":1,\"items\":[]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExpsubFilterResultActivity.class)
                .putExtra("FROM", 2).putExtra("TYPE", 8);
        ActivityController<ExpsubFilterResultActivity> screen = Robolectric.buildActivity(ExpsubFilterResultActivity.class, intent).setup();
        // recreate destroys and rebuilds the activity as a rotation does, and the fragment manager
        // restores the old fragment.
        screen.recreate();
        // A fragment added again on every create would join the restored one and make this count
        // 2.
        assertEquals(1, screen.get().getSupportFragmentManager().getFragments().size());
    }
}
