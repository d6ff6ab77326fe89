/*
 * Submits a prepared daily claim under different ClaimLimit/GetLimitOutput answers and checks the
 * outcome. setUp opens the claim with a reason, an approver and a 1200.00 item, and it queues
 * passing answers for every check plus a bpm/submit reply, so each test changes only the limit
 * answer. Types 1 to 3 must show a dialog naming the overrun and send nothing to bpm/submit. Type
 * 0 must submit, and mainField reads the overrun noted in the sent FormData back out.
 */
package com.welmelin.telmevel.ui.expenses;

import static com.welmelin.telmevel.AppTestSupport.click;
import static com.welmelin.telmevel.AppTestSupport.findByText;
import static com.welmelin.telmevel.AppTestSupport.waitUntil;
import static com.welmelin.telmevel.ui.expenses.ClaimFormTestSupport.APPROVER;
import static com.welmelin.telmevel.ui.expenses.ClaimFormTestSupport.REASON;
import static com.welmelin.telmevel.ui.expenses.ClaimFormTestSupport.addItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.backend.ServerStandIn;
import com.welmelin.telmevel.widget.VoiceEditText;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The server's over-limit and budget answers to a daily claim's submit (ClaimLimit/GetLimitOutput):
 * types 1 to 3 stop it with what is over, type 0 lets it go with the overrun noted in the form.
 */
@RunWith(RobolectricTestRunner.class)
public class ClaimLimitsTest {

    private ServerStandIn server;
    /**
     * Built afresh by setUp for every test.
     */
    private DailyExpenseActivity activity;

    @Before
    public void setUp() {
        server = ClaimFormTestSupport.signedIn();
        activity = ClaimFormTestSupport.openDaily(server, ClaimFormTestSupport.form("g-daily", "", REASON, APPROVER));
        ((VoiceEditText) activity.findViewById(R.id.tet_expenses_reason)).setText("客户拜访");
        // The item makes the claim non-empty, so the submit reaches the limit check instead of
        // stopping on a missing item.
        addItem(activity, 31, "1200.00", "CNY");
        ClaimFormTestSupport.replySubmitChecks(server);
        // Queued so that a submit that goes through gets an answer; the stopping tests assert that
        // it was never asked for.
        server.reply("bpm/submit", "501");
    }

    /** Submits under the given limit answer and returns the dialog that stopped it. */
    private Dialog stoppedBy(String answer) {
        // Replaces the passing type 0 answer that setUp queued.
        server.reply("ClaimLimit/GetLimitOutput", answer);
        click(activity.findViewById(R.id.btn_commit));
        // the buttons work again once the answer is shown
        waitUntil("limit answer", () -> server.last("ClaimLimit/GetLimitOutput") != null
                && activity.findViewById(R.id.btn_commit).isEnabled());
        // No submit request means the limit answer stopped the claim.
        assertNull(server.last("bpm/submit"));
        return ShadowDialog.getLatestDialog();
    }

    private static void shows(Dialog dialog, String text) {
        // Searches the dialog's whole view tree for the exact text, and the failure message names
        // the text expected.
        assertNotNull("dialog shows " + text, findByText(dialog.getWindow().getDecorView(), text));
    }

    @Test
    public void overTheMonthlyLimit() {
        // Type 1 carries a single amount under claimLimitJudge, and the message includes that
        // amount.
        shows(stoppedBy("{\"type\":1,\"claimLimitJudge\":{\"amount\":\"200\"}}"), "超出本月报销额度200元");
    }

    @Test
    public void overACostCentresBudget() {
        // Type 2 gives one line per cost-centre detail, joined by newlines in the order the
        // details come.
        shows(stoppedBy("{\"type\":2,\"budgetLimitJudge\":{\"details\":[{\"costCenter\":\"研发中心\",\"expenseType\":\"餐费\",\"amount\":\"50\"},"
                + "{\"costCenter\":\"研发中心\",\"expenseType\":\"交通\",\"amount\":\"10\"}]}}"), "研发中心-餐费超出预算50元\n研发中心-交通超出预算10元");
    }

    @Test
    public void overAProjectsBudget() {
        // Type 3 reads projLimitJudge, one project and expense type per detail.
        shows(stoppedBy("{\"type\":3,\"projLimitJudge\":{\"details\":[{\"projName\":\"新厂房\",\"expenseType\":\"餐费\",\"amount\":\"80\"}]}}"),
                "新厂房/餐费80元");
    }

    @Test
    public void aWarningOnlyLetsTheClaimGoWithTheOverrunNoted() {
        // With type 0 the claim is submitted. overlimit gets the claimLimitJudge amount of 200,
        // IsOverBud is 1, and each budget detail line is followed by a semicolon in BudgetInfo.
        server.reply("ClaimLimit/GetLimitOutput", "{\"type\":0,\"claimLimitJudge\":{\"amount\":\"200\"},"
                + "\"budgetLimitJudge\":{\"details\":[{\"costCenter\":\"研发中心\",\"expenseType\":\"餐费\",\"amount\":\"50\"}]}}");
        click(activity.findViewById(R.id.btn_commit));
        waitUntil("submitted", () -> server.last("bpm/submit") != null);
        assertEquals("200", mainField("overlimit"));
        assertEquals("1", mainField("IsOverBud"));
        assertEquals("研发中心-餐费超出预算50元;", mainField("BudgetInfo"));
    }

    /** A main field of the submitted form, as the server reads it (fieldNames beside fieldValues). */
    private String mainField(String name) {
        // Parses the submitted FormData and takes the first mainDataList entry, whose fieldNames
        // and fieldValues are parallel arrays. The value at the matching index is returned; the
        // match is case-sensitive, and a name not sent raises an AssertionError.
        JsonObject main = JsonParser.parseString(server.last("bpm/submit").field("FormData"))
                .getAsJsonObject().getAsJsonArray("mainDataList").get(0).getAsJsonObject();
        JsonArray names = main.getAsJsonArray("fieldNames");
        for (int i = 0; i < names.size(); i++) {
            if (name.equals(names.get(i).getAsString())) {
                return main.getAsJsonArray("fieldValues").get(i).getAsString();
            }
        }
        throw new AssertionError("no field " + name);
    }
}
