/*
 * Takes other-type claims through their screens against the server that
 * ClaimFormTestSupport.signedIn scripts. The tests choose a type and then submit, save a draft,
 * pay and urge from the review, check the fee-form link sent to the limit check, keep bank fields
 * in a draft, and open a review with no items. Each test scripts its replies first and builds the
 * screen. It waits on a visible sign that data has loaded, then acts through a click. Last it
 * checks fields of the last recorded request and the intent the screen started. The open helper
 * starts the form directly with type S02 for tests that need no chooser.
 */
package com.welmelin.telmevel.ui.expenses;

import static com.welmelin.telmevel.AppTestSupport.click;
import static com.welmelin.telmevel.AppTestSupport.next;
import static com.welmelin.telmevel.AppTestSupport.waitUntil;
import static com.welmelin.telmevel.ui.expenses.ClaimFormTestSupport.addItem;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.appcommon.Application;
import com.welmelin.telmevel.backend.ServerStandIn;
import com.welmelin.telmevel.entity.ExpenseTypeEntity;
import com.welmelin.telmevel.ui.Commom.FeeChooseActivity;
import com.welmelin.telmevel.ui.Commom.UrgeActivity;
import com.welmelin.telmevel.ui.work.MyApplyActivity;
import com.google.gson.Gson;
import com.welmelin.telmevel.ui.work.WorkTestSupport;
import com.welmelin.telmevel.widget.VoiceEditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * An other-type claim (F0010): its type chosen as the process list opens the chooser (FLOWGUID), the
 * claim of that type submitted with an item, and a submitted one paid from its review.
 */
@RunWith(RobolectricTestRunner.class)
public class SpecialExpenseActivityTest {

    /**
     * Comes from signedIn, so a user is signed in before any test builds a screen.
     */
    private ServerStandIn server;

    @Before
    public void setUp() {
        server = ClaimFormTestSupport.signedIn();
    }

    @Test
    public void aClaimOfAChosenTypeIsSubmittedWithItsItem() {
        // A single type, so the chooser's list should hold one row for tapRow to pick at index 0.
        server.reply("OtherExp/GetExpTyps", "[{\"expenseCode\":\"S01\",\"expenseType\":\"培训费\",\"expenseCat\":\"其他\"}]");
        // The form reply the claim screen loads after the chooser opens it, built from the flow
        // guid plus the reason and approver fields.
        server.reply("OtherExp/GetOtherExpData", ClaimFormTestSupport.form("g-other", "", ClaimFormTestSupport.REASON, ClaimFormTestSupport.APPROVER));
        // FLOWGUID given to the chooser must reach the form, as the FlowGuid check on the form
        // request shows.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChooseTypeActivity.class).putExtra("FLOWGUID", "g-other");
        ChooseTypeActivity chooser = Robolectric.buildActivity(ChooseTypeActivity.class, intent).setup().get();
        ListView types = chooser.findViewById(R.id.lv_type);
        // Checks the adapter for null first, since the list may have none until the types reply is
        // handled.
        waitUntil("types", () -> types.getAdapter() != null && types.getAdapter().getCount() == 1);
        WorkTestSupport.tapRow(types, 0);

        SpecialExpenseActivity form = next(chooser, SpecialExpenseActivity.class);
        VoiceEditText reason = form.findViewById(R.id.tet_expenses_reason);
        // The reason field's title comes from the form reply, so a matching title means the form
        // data is applied before text is typed.
        waitUntil("form", () -> "事由".equals(reason.getTitle()));
        // The tapped row's expenseCode S01 is expected on the form request as ExpenseCode, so the
        // choice is carried across screens.
        assertEquals("S01", server.last("OtherExp/GetOtherExpData").field("ExpenseCode"));
        assertEquals("g-other", server.last("OtherExp/GetOtherExpData").field("FlowGuid"));
        reason.setText("新员工培训");
        // Adds item 51 at 300.00 CNY; the submit is then expected to send "51" as ExpIds.
        addItem(form, 51, "300.00", "CNY");
        // Scripts the replies for the checks the submit path asks for before it reaches
        // bpm/submit.
        ClaimFormTestSupport.replySubmitChecks(server);
        // The reply 701 is expected back as the TASKID extra of the review the form opens.
        server.reply("bpm/submit", "701");

        click(form.findViewById(R.id.btn_commit));
        // The form is expected to close once the submit succeeds.
        waitUntil("submitted", () -> form.isFinishing());
        assertEquals("51", server.last("bpm/submit").field("ExpIds"));
        assertEquals("g-other", server.last("bpm/submit").field("FlowGuid"));
        // The intent the form started on closing; it must name SpecialReviewActivity.
        Intent review = shadowOf(form).getNextStartedActivity();
        assertEquals(SpecialReviewActivity.class.getName(), review.getComponent().getClassName());
        assertEquals(701, review.getIntExtra("TASKID", 0));
    }

    @Test
    public void aClaimOfAGivenTypeIsSavedAsADraft() {
        server.reply("OtherExp/GetOtherExpData", ClaimFormTestSupport.form("g-other", "", ClaimFormTestSupport.REASON, ClaimFormTestSupport.APPROVER));
        // as the process list opens an other-type process that names its type (EXPENSE, PAGETYPE 11)
        ExpenseTypeEntity type = new Gson().fromJson("{\"expenseCode\":\"S02\",\"expenseType\":\"会议费\"}", ExpenseTypeEntity.class);
        // The type arrives as a parsed entity in EXPENSE, so no chooser runs and no GetExpTyps
        // reply is scripted.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SpecialExpenseActivity.class)
                .putExtra("EXPENSE", type).putExtra("PAGETYPE", 11).putExtra("FLOWGUID", "g-other").putExtra("TASKID", 0);
        SpecialExpenseActivity form = Robolectric.buildActivity(SpecialExpenseActivity.class, intent).setup().get();
        VoiceEditText reason = form.findViewById(R.id.tet_expenses_reason);
        waitUntil("form", () -> "事由".equals(reason.getTitle()));
        reason.setText("年度会议");
        addItem(form, 52, "2000.00", "CNY");
        // An empty invoice audit lets the save go on with nothing flagged.
        server.reply("XbxInvoice/FormInvoiceAudit", "[]");
        // bpm/save answers 0, and the form is still expected to close and open MyApplyActivity.
        server.reply("bpm/save", "0");

        click(form.findViewById(R.id.btn_save));
        waitUntil("draft saved", () -> form.isFinishing());
        // S02 from the parsed entity reaches the form request just as S01 from the chooser does in
        // the submit test.
        assertEquals("S02", server.last("OtherExp/GetOtherExpData").field("ExpenseCode"));
        assertEquals("52", server.last("bpm/save").field("ExpIds"));
        assertEquals(MyApplyActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theCashierPaysAnOtherTypeClaim() {
        // The review is expected to send jobTitleCode J1 and the mainFld ExpenseCode S01 on to
        // GetApprovalAuth.
        server.reply("OtherExp/GetFormData", "{\"flowGuid\":\"g-other\",\"operatorUser\":{\"requestorUserId\":9,\"jobTitleCode\":\"J1\"},"
                + "\"formData\":{\"detail\":{\"sa_dailyexpensedetail\":[]}},"
                + "\"formFields\":{\"mainFld\":[{\"fieldName\":\"ExpenseCode\",\"fieldValue\":\"S01\"},"
                + "{\"fieldName\":\"ActualAmount\",\"fieldValue\":\"300.00\",\"isShow\":1}]}}");
        // An empty step list with statusCode 1; the wait below treats this request as the sign
        // that the claim has loaded.
        server.reply("task/getproclist", "{\"statusCode\":1,\"taskProcListEntity\":[]}");
        server.reply("bpm/canrecall", "false");
        // GetApprovalAuth answers 1, and the payment is then expected to go to bpm/payment.
        server.reply("OtherExp/GetApprovalAuth", "1");
        server.reply("bpm/payment", "701");
        // as the router opens a claim to pay (ProcessUtil, F0010, a review of TYPE 3)
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SpecialReviewActivity.class)
                .putExtra("TASKID", 701).putExtra("PROCID", 8).putExtra("TYPE", 3);
        SpecialReviewActivity review = Robolectric.buildActivity(SpecialReviewActivity.class, intent).setup().get();
        waitUntil("claim shown", () -> server.last("task/getproclist") != null);

        // With TYPE 3 this button is the pay action; the click is expected to go through the
        // approval check and then to bpm/payment.
        click(review.findViewById(R.id.btn_withdraw));
        waitUntil("paid", () -> review.isFinishing());
        assertEquals("S01", server.last("OtherExp/GetApprovalAuth").field("ExpenseCode"));
        assertEquals("J1", server.last("OtherExp/GetApprovalAuth").field("JobTitleCode"));
        // The PROCID extra 8 is expected on the payment request as the string "8".
        assertEquals("8", server.last("bpm/payment").field("ProcId"));
    }

    @Test
    public void theClaimantUrgesTheApproverOfASubmittedClaim() {
        // Sets the app-wide urge flag before the review is built; the button checked below is
        // expected to show only with it.
        Application.getApplication().setIsUrge(1);
        // requestorUserId 7 with TYPE 1 opens the claim as the claimant's own.
        server.reply("OtherExp/GetFormData", "{\"flowGuid\":\"g-other\",\"operatorUser\":{\"requestorUserId\":7},"
                + "\"formData\":{\"detail\":{\"sa_dailyexpensedetail\":[]}},\"formFields\":{\"mainFld\":[]}}");
        server.reply("task/getproclist", "{\"statusCode\":1,\"taskProcListEntity\":[]}");
        server.reply("bpm/canrecall", "false");
        // as the router opens a claim of one's own (ProcessUtil, F0010, a review of TYPE 1)
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SpecialReviewActivity.class)
                .putExtra("TASKID", 701).putExtra("PROCID", 8).putExtra("TYPE", 1);
        SpecialReviewActivity review = Robolectric.buildActivity(SpecialReviewActivity.class, intent).setup().get();
        // Waiting on visibility means the click comes only after the review has chosen to offer
        // urging.
        waitUntil("urge offered", () -> review.findViewById(R.id.btn_urge).getVisibility() == View.VISIBLE);

        click(review.findViewById(R.id.btn_urge));
        Intent urge = shadowOf(review).getNextStartedActivity();
        assertEquals(UrgeActivity.class.getName(), urge.getComponent().getClassName());
        // F0010 is in no reply or extra, so the review is expected to supply it for this claim
        // type.
        assertEquals("F0010", urge.getStringExtra(UrgeActivity.FLOWCODE));
        assertEquals(701, urge.getIntExtra(UrgeActivity.TASKID, 0));
    }

    /** A new claim of type S02 as the process list opens it (EXPENSE, PAGETYPE 11), its form shown. */
    private SpecialExpenseActivity open() {
        // Same entity and extras as the draft test, for tests that do not exercise the chooser.
        ExpenseTypeEntity type = new Gson().fromJson("{\"expenseCode\":\"S02\",\"expenseType\":\"会议费\"}", ExpenseTypeEntity.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SpecialExpenseActivity.class)
                .putExtra("EXPENSE", type).putExtra("PAGETYPE", 11).putExtra("FLOWGUID", "g-other").putExtra("TASKID", 0);
        SpecialExpenseActivity form = Robolectric.buildActivity(SpecialExpenseActivity.class, intent).setup().get();
        // Waits for the form reply before typing, then returns the form with the reason filled.
        waitUntil("form", () -> "事由".equals(((VoiceEditText) form.findViewById(R.id.tet_expenses_reason)).getTitle()));
        ((VoiceEditText) form.findViewById(R.id.tet_expenses_reason)).setText("年度会议");
        return form;
    }

    @Test
    public void theLimitCheckIsAskedAboutTheLinkedFeeForm() {
        // One fee form, task 51, as row 0 for link to pick.
        server.reply("Fee/GetFeeForms", "{\"totalPages\":1,\"items\":[{\"taskId\":51,\"serialNo\":\"FY001\",\"reason\":\"会务\"}]}");
        // Adds a shown FeeAppNumber field, which gives the form its fee-form link field.
        server.reply("OtherExp/GetOtherExpData", ClaimFormTestSupport.form("g-other", "", ClaimFormTestSupport.REASON, ClaimFormTestSupport.APPROVER,
                "{\"fieldName\":\"FeeAppNumber\",\"description\":\"费用申请\",\"isShow\":1}"));
        SpecialExpenseActivity form = open();
        // Opens FeeChooseActivity from tlv_feeform and picks row 0 of rv_datas, linking fee form
        // 51 to the claim.
        ClaimFormTestSupport.link(form, R.id.tlv_feeform, FeeChooseActivity.class, R.id.rv_datas, 0);
        addItem(form, 53, "300.00", "CNY");
        ClaimFormTestSupport.replySubmitChecks(server);
        server.reply("bpm/submit", "703");

        click(form.findViewById(R.id.btn_commit));
        // Waits only for the limit request, not for the submit to finish.
        waitUntil("limits asked", () -> server.last("ClaimLimit/GetLimitOutput") != null);
        // The linked fee form's taskId 51 goes as OtherTaskId, and F0012, found in no reply, is
        // expected as OtherFlowCode.
        assertEquals("51", server.last("ClaimLimit/GetLimitOutput").field("OtherTaskId"));
        assertEquals("F0012", server.last("ClaimLimit/GetLimitOutput").field("OtherFlowCode"));
    }

    @Test
    public void aDraftWithoutAnExpiryKeepsItsBankProvince() {
        // Removing expirationTime gives a draft with no expiry; the bank province name and code
        // have values but no isShow.
        server.reply("OtherExp/GetOtherExpData", ClaimFormTestSupport.form("g-other", "", ClaimFormTestSupport.REASON, ClaimFormTestSupport.APPROVER,
                "{\"fieldName\":\"BankProvinceCode\",\"fieldValue\":\"44\"}", "{\"fieldName\":\"BankProvince\",\"fieldValue\":\"广东省\"}")
                .replace("\"expirationTime\":\"0\",", ""));
        SpecialExpenseActivity form = open();
        addItem(form, 54, "120.00", "CNY");
        server.reply("XbxInvoice/FormInvoiceAudit", "[]");
        server.reply("bpm/save", "0");

        click(form.findViewById(R.id.btn_save));
        waitUntil("draft saved", () -> form.isFinishing());
        // saved reads one named field from the saved form; name and code are both expected as
        // loaded.
        assertEquals("广东省", ClaimLinksTest.saved(server.last("bpm/save"), "BankProvince"));
        assertEquals("44", ClaimLinksTest.saved(server.last("bpm/save"), "BankProvinceCode"));
    }

    @Test
    public void aClaimWithoutItemsOpensForReview() {
        // detail has no item table at all, not an empty one.
        server.reply("OtherExp/GetFormData", "{\"flowGuid\":\"g-other\",\"operatorUser\":{\"requestorUserId\":7},"
                + "\"formData\":{\"detail\":{}},\"formFields\":{\"mainFld\":[]}}");
        server.reply("task/getproclist", "{\"statusCode\":1,\"taskProcListEntity\":[]}");
        server.reply("bpm/canrecall", "false");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SpecialReviewActivity.class)
                .putExtra("TASKID", 704).putExtra("PROCID", 8).putExtra("TYPE", 1);
        SpecialReviewActivity review = Robolectric.buildActivity(SpecialReviewActivity.class, intent).setup().get();
        waitUntil("claim shown", () -> server.last("task/getproclist") != null);
        // With no items, the amount line is expected to show the plain expenses_info text.
        assertEquals(review.getString(R.string.expenses_info), ((TextView) review.findViewById(R.id.tv_amountinfo)).getText().toString());
    }
}
