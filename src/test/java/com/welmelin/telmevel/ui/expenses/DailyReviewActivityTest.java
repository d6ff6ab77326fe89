/*
 * Opens DailyReviewActivity and DailyReviewEditActivity with TASKID 501, PROCID 5 and a TYPE,
 * against the claim setUp replies with: one item, 31, of 120.50 CNY. Each test then checks what
 * that role's buttons send and which screen they open. In these tests TYPE 1 shows the withdraw
 * button as a recall and TYPE 3 makes the same button pay. TYPE 0 lists the claim's records, and
 * TYPE 2 with ISEDIT opens the editable review. The bpm/canrecall reply is set before open,
 * because the screen already asks about recall while it loads.
 */
package com.welmelin.telmevel.ui.expenses;

import static com.welmelin.telmevel.AppTestSupport.click;
import static com.welmelin.telmevel.AppTestSupport.forgetUser;
import static com.welmelin.telmevel.AppTestSupport.server;
import static com.welmelin.telmevel.AppTestSupport.user;
import static com.welmelin.telmevel.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.backend.ServerStandIn;
import com.welmelin.telmevel.ui.Commom.AgreeFormActivity;
import com.welmelin.telmevel.entity.ExpenseRecordEntity;
import com.welmelin.telmevel.ui.work.WorkTestSupport;
import com.welmelin.telmevel.utils.UserHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A daily expense claim opened as the router opens it (ProcessUtil, F0003, a review: TASKID, PROCID and
 * TYPE): its claimant recalls it, the cashier pays it, a record of it is opened, and an approver who may
 * edit it agrees.
 */
@RunWith(RobolectricTestRunner.class)
public class DailyReviewActivityTest {

    private ServerStandIn server;

    @Before
    public void setUp() {
        forgetUser();
        server = server();
        server.markPaid();
        UserHelper.getInstance().setUserInfo(user(false));
        server.reply("dailyexp/getformdata", "{\"flowGuid\":\"g-daily\",\"formData\":{\"detail\":{\"sa_dailyexpenseSummary\":[],"
                + "\"sa_dailyexpensedetail\":[{\"id\":31,\"expenseType\":\"餐费\",\"amount\":120.5,\"localCyAmount\":120.5,\"currencyCode\":\"CNY\"}]}},"
                + "\"formFields\":{\"mainFld\":[{\"fieldName\":\"Reason\",\"description\":\"事由\",\"fieldValue\":\"客户拜访\",\"isShow\":1},"
                + "{\"fieldName\":\"TotalAmount\",\"description\":\"报销金额\",\"fieldValue\":\"120.50\",\"isShow\":1}]}}");
        // An empty process list with status 1 lets the screen load with no approval history.
        server.reply("task/getproclist", "{\"statusCode\":1,\"taskProcListEntity\":[]}");
    }

    private DailyReviewActivity open(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DailyReviewActivity.class)
                .putExtra("TASKID", 501).putExtra("PROCID", 5).putExtra("TYPE", type);
        DailyReviewActivity activity = Robolectric.buildActivity(DailyReviewActivity.class, intent).setup().get();
        // The process-list request is enough for the button tests. Tests that need the drawn rows
        // wait again.
        waitUntil("claim shown", () -> server.last("task/getproclist") != null);
        return activity;
    }

    @Test
    public void theClaimantRecallsTheClaimToEditItAgain() {
        server.reply("bpm/canrecall", "true");
        server.reply("bpm/recall", "6");
        DailyReviewActivity activity = open(1);
        // Loading already asked whether a recall is possible, with RecallType 1.
        assertEquals("1", server.last("bpm/canrecall").field("RecallType"));
        View withdraw = activity.findViewById(R.id.btn_withdraw);
        assertEquals(View.VISIBLE, withdraw.getVisibility());
        // the approver's buttons are not the claimant's
        assertEquals(false, activity.findViewById(R.id.btn_agree).isShown());

        click(withdraw);
        waitUntil("recalled", () -> activity.isFinishing());
        assertEquals("501", server.last("bpm/recall").field("TaskId"));
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(DailyExpenseActivity.class.getName(), edit.getComponent().getClassName());
        // The recall reopens the claim for editing with PAGETYPE 44 and the new process id 6 taken
        // from the recall reply.
        assertEquals(44, edit.getIntExtra("PAGETYPE", 0));
        assertEquals(6, edit.getIntExtra("PROCID", 0));
    }

    @Test
    public void theCashierPaysTheClaim() {
        server.reply("bpm/canrecall", "false");
        server.reply("bpm/payment", "501");
        DailyReviewActivity activity = open(3);
        // With TYPE 3 the btn_withdraw button sends the payment rather than a recall.
        click(activity.findViewById(R.id.btn_withdraw));
        waitUntil("paid", () -> activity.isFinishing());
        assertEquals("同意", server.last("bpm/payment").field("ActionLinkName"));
        assertEquals("5", server.last("bpm/payment").field("ProcId"));
    }

    @Test
    public void aRecordOfTheClaimOpensForReview() {
        server.reply("bpm/canrecall", "false");
        DailyReviewActivity activity = open(0);
        ListView records = activity.findViewById(R.id.lv_expenselist);
        waitUntil("record", () -> records.getAdapter().getCount() == 1);
        // The summary title shows 费用汇总 even though the reply's summary list is empty.
        assertEquals("费用汇总", ((TextView) activity.findViewById(R.id.tv_sum_title)).getText().toString());
        // Tapping row 0 opens the record's review with item 31, and the PROCID is passed as the
        // string "5", not as an int.
        WorkTestSupport.tapRow(records, 0);
        Intent review = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExpenseReviewActivity.class.getName(), review.getComponent().getClassName());
        assertEquals(31, ((ExpenseRecordEntity) review.getParcelableExtra("DATA")).getId());
        assertEquals("5", review.getStringExtra("PROCID"));
    }

    @Test
    public void theApproverAgreesFromTheEndOfTheClaimHeMayEdit() {
        // With this JudgeBudget reply, agreeing leads straight to AgreeFormActivity.
        server.reply("bpm/JudgeBudget", "{\"type\":0}");
        assertEquals(AgreeFormActivity.class.getName(), agreeOnTheClaimHeMayEdit().getComponent().getClassName());
    }

    @Test
    public void aConvertedAmountOfAThousandOrMoreGoesWithTheAgreement() {
        server.reply("bpm/JudgeBudget", "{\"type\":0}");
        // This reply replaces setUp's, so the claim has no items and only ExchangeRateAmount 1500.
        server.reply("dailyexp/getformdata", "{\"flowGuid\":\"g-daily\",\"formData\":{\"detail\":{\"sa_dailyexpenseSummary\":[],"
                + "\"sa_dailyexpensedetail\":[]}},\"formFields\":{\"mainFld\":[{\"fieldName\":\"ExchangeRateAmount\",\"description\":\"外币金额\","
                + "\"fieldValue\":\"1500\",\"isShow\":1}]}}");
        String form = agreeOnTheClaimHeMayEdit().getStringExtra(AgreeFormActivity.FORMDATA);
        // The value 1500 is formatted to two decimals, 1500.00, and goes with its field name into
        // the form data sent to the agree screen.
        assertTrue(form, form.contains("\"ExchangeRateAmount\"") && form.contains("\"1500.00\""));
    }

    /** Opens the claim as the approver who may edit it, then taps agree: gives the agree screen's intent. */
    private static Intent agreeOnTheClaimHeMayEdit() {
        // as the router opens a claim the approver may edit (ProcessUtil, F0003, edit: TYPE 2 and ISEDIT)
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DailyReviewEditActivity.class)
                .putExtra("TASKID", 501).putExtra("PROCID", 5).putExtra("TYPE", 2).putExtra("ISEDIT", 2);
        DailyReviewEditActivity activity = Robolectric.buildActivity(DailyReviewEditActivity.class, intent).setup().get();
        // rl_main turns visible once the claim is shown, so the wait is on that view rather than
        // on a request.
        waitUntil("claim shown", () -> activity.findViewById(R.id.rl_main).getVisibility() == View.VISIBLE);

        // the agree button sits below the long claim, on a phone's screen
        click(activity.findViewById(R.id.btn_agree));
        // peek leaves the intent in place, so the following get still returns it.
        waitUntil("agree screen", () -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }
}
