/*
 * Opens the two submitted-claim screens with an intent built as the messages tab builds it and
 * checks what each screen shows and sends. The intent carries task 21, process 31, flow F0003 and
 * a ViewConMainEntity that Gson parses from FORM. setUp clears any earlier user, takes a fresh
 * ServerStandIn marked paid and signs a user in, so every screen reads the same session. The
 * travel test follows the claim into its expense line, its approval records and its over-budget
 * list. The daily test approves with a typed comment and reads the bpm/approve request back, and
 * the last test puts a nameless main field in front of Reason on both screens.
 */
package com.welmelin.telmevel.ui.commit;

import static com.welmelin.telmevel.AppTestSupport.click;
import static com.welmelin.telmevel.AppTestSupport.forgetUser;
import static com.welmelin.telmevel.AppTestSupport.next;
import static com.welmelin.telmevel.AppTestSupport.server;
import static com.welmelin.telmevel.AppTestSupport.user;
import static com.welmelin.telmevel.AppTestSupport.waitUntil;
import static com.welmelin.telmevel.ui.message.MsgTestSupport.press;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.Gson;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.backend.ServerStandIn;
import com.welmelin.telmevel.entity.ViewConMainEntity;
import com.welmelin.telmevel.ui.message.MsgTestSupport;
import com.welmelin.telmevel.ui.recordsofconsumption.SingleCostRecordActivity;
import com.welmelin.telmevel.ui.work.WorkTestSupport;
import com.welmelin.telmevel.utils.UserHelper;
import com.welmelin.telmevel.widget.TitleEditextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The older submitted forms, as the messages tab opens them: a travel claim with an expense line,
 * its approval records and its over-budget lines, and a daily claim approved with a comment.
 */
@RunWith(RobolectricTestRunner.class)
public class CommitFormsTest {

    /**
     * Two shown main fields, one travel detail line and an empty daily detail list. BudgetInfo
     * holds two entries joined by a semicolon, and the over-budget list later shows them as two
     * rows.
     */
    private static final String FORM = "{\"formFields\":{\"mainFld\":["
            + "{\"fieldName\":\"Reason\",\"fieldValue\":\"上海出差\",\"isShow\":1},"
            + "{\"fieldName\":\"BudgetInfo\",\"fieldValue\":\"差旅费超预算100;餐费超预算20\",\"isShow\":1}]},"
            + "\"formData\":{\"detail\":{\"sa_travelexpensedetail\":[{\"amount\":12.5,\"expenseType\":\"餐费\",\"expenseDate\":\"2026-11-01T00:00:00\"}],\"sa_dailyexpensedetail\":[]}}}";

    private ServerStandIn server;

    @Before
    public void setUp() {
        // The old user is cleared before the new one is set, so one test's session never carries
        // into the next.
        forgetUser();
        server = server();
        server.markPaid();
        UserHelper.getInstance().setUserInfo(user(false));
    }

    @Test
    public void travelClaimShowsItsRecordsAndOverBudgetLines() {
        BusinesstravelcommitActivity claim = Robolectric.buildActivity(BusinesstravelcommitActivity.class,
                form(BusinesstravelcommitActivity.class, 101)).setup().get();
        // The Reason value lands in the reason widget. FORM gives Reason no description, so the
        // title asserted on the next line does not come from the form data.
        assertEquals("上海出差", ((TitleEditextView) claim.findViewById(R.id.ttv_tr_reason)).getText());
        assertEquals("事由", ((TitleEditextView) claim.findViewById(R.id.ttv_tr_reason)).getTitle());
        // Tapping row 0 opens the single detail line, and its amount of 12.5 comes back formatted
        // to two decimals as 12.50.
        WorkTestSupport.tapRow((ListView) claim.findViewById(R.id.bcommit_listview), 0);
        SingleCostRecordActivity line = next(claim, SingleCostRecordActivity.class);
        assertEquals("12.50", ((EditText) line.findViewById(R.id.et_creatbill_money)).getText().toString());

        // The reply is queued before the click, so the request the records screen makes when it
        // opens finds an answer.
        server.reply("task/getproclist", "{\"status\":\"审批中\",\"taskProcList\":[{\"nodeName\":\"部门经理\",\"handlerUserName\":\"王五\",\"actionLinkName\":\"同意\"}]}");
        click(claim.findViewById(R.id.tv_bstal_auditrecord));
        ApprovalRecordsActivity records = next(claim, ApprovalRecordsActivity.class);
        ListView steps = records.findViewById(R.id.lv_approvalrecords);
        // The list fills asynchronously, so the test waits for the one row to appear instead of
        // asserting at once.
        waitUntil("records", () -> steps.getAdapter() != null && steps.getAdapter().getCount() == 1);
        // The intent's int extra TaskId 21 reaches getproclist as the string field taskId.
        assertEquals("21", server.last("task/getproclist").field("taskId"));

        click(claim.findViewById(R.id.tv_bstal_budgetinfo));
        OverBudgetActivity budget = next(claim, OverBudgetActivity.class);
        ListView lines = budget.findViewById(R.id.lv_overbudget);
        // One row per semicolon-separated BudgetInfo entry, so row 1 is the second entry.
        assertEquals(2, lines.getAdapter().getCount());
        assertEquals("餐费超预算20", lines.getAdapter().getItem(1));
    }

    @Test
    public void dailyClaimIsApprovedWithTheApproversComment() {
        DailyformActivity claim = Robolectric.buildActivity(DailyformActivity.class,
                form(DailyformActivity.class, 201)).setup().get();
        // The approval reply is queued before the agree button is tapped.
        server.reply("bpm/approve", "1");
        click(claim.findViewById(R.id.btn_approval_agree));
        // The agree button opens a dialog holding a text field. The comment typed there is
        // confirmed with the sure string and is sent as Comment.
        Dialog dialog = ShadowDialog.getLatestDialog();
        MsgTestSupport.find(dialog.getWindow().getDecorView(), EditText.class).setText("同意报销");
        press(claim.getString(R.string.sure));
        // The screen finishes once the approval answer arrives, so isFinishing marks the end of
        // the request.
        waitUntil("approved", claim::isFinishing);

        ServerStandIn.Request sent = server.last("bpm/approve");
        assertEquals("同意报销", sent.field("Comment"));
        // TaskId, ProcId and FlowCode are the intent's 21, 31 and F0003, sent as strings. FormData
        // must also carry the approver id field.
        assertEquals("21", sent.field("TaskId"));
        assertEquals("31", sent.field("ProcId"));
        assertEquals("F0003", sent.field("FlowCode"));
        assertTrue(sent.field("FormData").contains("FirstHandlerUserId"));
    }

    @Test
    public void aFieldWithoutANameIsPassedOver() {
        // The replace puts a first entry, with a value and isShow 0 but no fieldName, ahead of
        // Reason. Both screens must still show the Reason value, so the nameless entry is skipped
        // rather than failing or shifting the fields after it.
        String unnamed = FORM.replace("\"mainFld\":[", "\"mainFld\":[{\"fieldValue\":\"备注\",\"isShow\":0},");
        BusinesstravelcommitActivity travel = Robolectric.buildActivity(BusinesstravelcommitActivity.class,
                form(BusinesstravelcommitActivity.class, 101, unnamed)).setup().get();
        assertEquals("上海出差", ((TitleEditextView) travel.findViewById(R.id.ttv_tr_reason)).getText());
        DailyformActivity daily = Robolectric.buildActivity(DailyformActivity.class,
                form(DailyformActivity.class, 201, unnamed)).setup().get();
        assertEquals("上海出差", ((TitleEditextView) daily.findViewById(R.id.ttv_tr_reason)).getText());
    }

    /** The intent the messages tab opens the form with. */
    private static Intent form(Class<?> screen, int pageType) {
        // Uses the standard FORM data.
        return form(screen, pageType, FORM);
    }

    /**
     * PageType is 101 for the travel screen and 201 for the daily one in these tests, and the ids
     * are fixed. The parsed form goes in under BusinesstravelcommitActivity.CHECHK, which both
     * screens read.
     */
    private static Intent form(Class<?> screen, int pageType, String data) {
        return new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("PageType", pageType).putExtra("TaskId", 21).putExtra("ProcId", 31).putExtra("flowCode", "F0003")
                .putExtra(BusinesstravelcommitActivity.CHECHK, new Gson().fromJson(data, ViewConMainEntity.class));
    }
}
