/*
 * Runs travel claims through their form, review and editable review screens against the server
 * from ClaimFormTestSupport.signedIn. setUp scripts a default travel form reply, and tests that
 * need other fields script that endpoint again before calling open. open starts a new claim and
 * waits until its form has loaded. Tests then add items, submit or save, and check the recorded
 * request fields and the next screen's intent. The review tests check recall, and check that items
 * still show when the step list has no reply.
 */
package com.welmelin.telmevel.ui.expenses;

import static com.welmelin.telmevel.AppTestSupport.click;
import static com.welmelin.telmevel.AppTestSupport.waitUntil;
import static com.welmelin.telmevel.ui.expenses.ClaimFormTestSupport.addItem;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.backend.ServerStandIn;
import com.welmelin.telmevel.ui.work.MyApplyActivity;
import com.welmelin.telmevel.widget.VoiceEditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A travel expense claim opened as the process list opens it (F0002, PAGETYPE 11 with the flow's guid):
 * submitted with its items, and recalled from its review.
 */
@RunWith(RobolectricTestRunner.class)
public class TravelExpenseActivityTest {

    /**
     * Set in setUp from signedIn and scripted again by each test.
     */
    private ServerStandIn server;

    @Before
    public void setUp() {
        server = ClaimFormTestSupport.signedIn();
        // Default form for every test; the bank-outlet and project tests script this endpoint
        // again with extra fields before opening.
        server.reply("travelexp/gettraveldata", ClaimFormTestSupport.form("g-travel", "", ClaimFormTestSupport.REASON, ClaimFormTestSupport.APPROVER));
    }

    /**
     * Starts a new claim with PAGETYPE 11, TASKID 0 and the flow guid, then waits for the reason
     * title from the form reply, so callers can type at once.
     */
    private TravelExpenseActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TravelExpenseActivity.class)
                .putExtra("PAGETYPE", 11).putExtra("TASKID", 0).putExtra("FLOWGUID", "g-travel");
        TravelExpenseActivity activity = Robolectric.buildActivity(TravelExpenseActivity.class, intent).setup().get();
        waitUntil("form", () -> "事由".equals(((VoiceEditText) activity.findViewById(R.id.tet_expenses_reason)).getTitle()));
        return activity;
    }

    @Test
    public void aTravelClaimWithTwoItemsIsSubmitted() {
        TravelExpenseActivity activity = open();
        ((VoiceEditText) activity.findViewById(R.id.tet_expenses_reason)).setText("上海出差");
        addItem(activity, 41, "800.00", "CNY");
        // 800.00 plus 99.99 gives the 899.99 expected as Amount on the limit check, and the ids go
        // as "41,42" in the order they were added.
        addItem(activity, 42, "99.99", "CNY");
        ClaimFormTestSupport.replySubmitChecks(server);
        server.reply("bpm/submit", "601");

        click(activity.findViewById(R.id.btn_commit));
        waitUntil("submitted", () -> activity.isFinishing());
        // The submit request sent when the form closed, holding the flow guid and the joined item
        // ids.
        ServerStandIn.Request submit = server.last("bpm/submit");
        assertEquals("g-travel", submit.field("FlowGuid"));
        assertEquals("41,42", submit.field("ExpIds"));
        assertEquals("899.99", server.last("ClaimLimit/GetLimitOutput").field("Amount"));
        Intent review = shadowOf(activity).getNextStartedActivity();
        assertEquals(TravelReviewActivity.class.getName(), review.getComponent().getClassName());
        // The 601 answered by bpm/submit becomes the review's TASKID.
        assertEquals(601, review.getIntExtra("TASKID", 0));
    }

    @Test
    public void aTravelClaimIsSavedAsADraft() {
        TravelExpenseActivity activity = open();
        ((VoiceEditText) activity.findViewById(R.id.tet_expenses_reason)).setText("上海出差");
        addItem(activity, 41, "800.00", "CNY");
        server.reply("XbxInvoice/FormInvoiceAudit", "[]");
        server.reply("bpm/save", "0");

        click(activity.findViewById(R.id.btn_save));
        waitUntil("draft saved", () -> activity.isFinishing());
        // The save sends only the single item 41 as ExpIds.
        assertEquals("41", server.last("bpm/save").field("ExpIds"));
        Intent mine = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyApplyActivity.class.getName(), mine.getComponent().getClassName());
        // The default here is false, so the check fails if the extra is absent.
        assertEquals(true, mine.getBooleanExtra("ISNOTSUBMIT", false));
    }

    @Test
    public void theClaimantRecallsASubmittedTravelClaim() {
        // One item, 41, and a shown Reason make up the claim the review shows.
        server.reply("travelexp/getformdata", "{\"flowGuid\":\"g-travel\",\"formData\":{\"detail\":{\"sa_travelexpenseSummary\":[],"
                + "\"sa_travelexpensedetail\":[{\"id\":41,\"expenseType\":\"机票\",\"amount\":800,\"localCyAmount\":800,\"currencyCode\":\"CNY\"}]}},"
                + "\"formFields\":{\"mainFld\":[{\"fieldName\":\"Reason\",\"fieldValue\":\"上海出差\",\"isShow\":1}]}}");
        server.reply("task/getproclist", "{\"statusCode\":1,\"taskProcListEntity\":[]}");
        // canrecall true is what lets the recall go ahead.
        server.reply("bpm/canrecall", "true");
        // The answer 7 is expected back as PROCID on the reopened form.
        server.reply("bpm/recall", "7");
        // as the router opens a claim of one's own (ProcessUtil, F0002, a review of TYPE 1)
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TravelReviewActivity.class)
                .putExtra("TASKID", 601).putExtra("PROCID", 6).putExtra("TYPE", 1);
        TravelReviewActivity review = Robolectric.buildActivity(TravelReviewActivity.class, intent).setup().get();
        waitUntil("claim shown", () -> server.last("task/getproclist") != null);
        // The TASKID extra 601 is expected on the form request as the string TaskId.
        assertEquals("601", server.last("travelexp/getformdata").field("TaskId"));

        // On a TYPE 1 review this button recalls the claim.
        click(review.findViewById(R.id.btn_withdraw));
        waitUntil("recalled", () -> review.isFinishing());
        assertEquals("F0002", server.last("bpm/recall").field("FlowCode"));
        Intent edit = shadowOf(review).getNextStartedActivity();
        assertEquals(TravelExpenseActivity.class.getName(), edit.getComponent().getClassName());
        // The recalled claim reopens with PAGETYPE 44, where a new claim uses 11.
        assertEquals(44, edit.getIntExtra("PAGETYPE", 0));
        assertEquals(7, edit.getIntExtra("PROCID", 0));
    }

    @Test
    public void aDraftWithoutAnExpiryKeepsItsBankOutlet() {
        // Bank outlet and routing number fields, and no expirationTime, so this draft has no
        // expiry.
        server.reply("travelexp/gettraveldata", ClaimFormTestSupport.form("g-travel", "", ClaimFormTestSupport.REASON, ClaimFormTestSupport.APPROVER,
                "{\"fieldName\":\"BankOutlets\",\"fieldValue\":\"招商银行深圳分行\",\"isShow\":1}",
                "{\"fieldName\":\"RoutingNumber\",\"fieldValue\":\"021000021\",\"isShow\":1}")
                .replace("\"expirationTime\":\"0\",", ""));
        TravelExpenseActivity activity = open();
        ((VoiceEditText) activity.findViewById(R.id.tet_expenses_reason)).setText("上海出差");
        addItem(activity, 43, "300.00", "CNY");
        server.reply("XbxInvoice/FormInvoiceAudit", "[]");
        server.reply("bpm/save", "0");

        click(activity.findViewById(R.id.btn_save));
        waitUntil("draft saved", () -> activity.isFinishing());
        // The outlet loaded with the form is expected unchanged in the saved draft.
        assertEquals("招商银行深圳分行", ClaimLinksTest.saved(server.last("bpm/save"), "BankOutlets"));
    }

    @Test
    public void anEditableClaimToApproveShowsItsItemsWhenItsStepsFailToLoad() {
        // One item and expirationTime 0; task/getproclist is not scripted, so the step request
        // fails.
        server.reply("travelexp/getformdata", "{\"flowGuid\":\"g-travel\",\"expirationTime\":\"0\",\"formData\":{\"detail\":{\"sa_travelexpenseSummary\":[],"
                + "\"sa_travelexpensedetail\":[{\"id\":41,\"expenseType\":\"机票\",\"amount\":800,\"localCyAmount\":800,\"currencyCode\":\"CNY\"}]}},"
                + "\"formFields\":{\"mainFld\":[{\"fieldName\":\"Reason\",\"fieldValue\":\"上海出差\",\"isShow\":1}]}}");
        // the steps are not given, so task/getproclist fails; as a message opens a claim to approve that may be edited
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TravelReviewEditActivity.class)
                .putExtra("TASKID", 601).putExtra("PROCID", 6).putExtra("TYPE", 2).putExtra("ISEDIT", 2);
        // TYPE 2 with ISEDIT 2 opens the claim in the editable approval screen.
        TravelReviewEditActivity edit = Robolectric.buildActivity(TravelReviewEditActivity.class, intent).setup().get();
        waitUntil("claim shown", () -> server.last("travelexp/getformdata") != null);
        // The items must still fill from the form reply even though the step request fails.
        waitUntil("items", () -> ((ListView) edit.findViewById(R.id.lv_costlist)).getAdapter().getCount() == 1);
    }

    @Test
    public void anItemWhoseProjectIsNotTheCostCentresIsNotSubmitted() {
        // formRule isHasShowAllProject 1 and a shown cost centre with value 3 set the rule the
        // item is checked against.
        server.reply("travelexp/gettraveldata", ClaimFormTestSupport.form("g-travel", "\"formRule\":{\"isHasShowAllProject\":1},",
                ClaimFormTestSupport.REASON, ClaimFormTestSupport.APPROVER,
                "{\"fieldName\":\"CostCenterId\",\"description\":\"成本中心\",\"isShow\":1,\"fieldValue\":\"3\"}"));
        TravelExpenseActivity activity = open();
        ((VoiceEditText) activity.findViewById(R.id.tet_expenses_reason)).setText("上海出差");
        // All the acting and checking for this test happens in the helper, given the server, the
        // form and item id 41.
        ClaimFormTestSupport.submitAnItemOutsideTheCostCentre(server, activity, 41);
    }
}
