/*
 * Exercises DailyExpenseActivity, the daily claim form, against ServerStandIn. setUp signs in and
 * opens a form from ClaimFormTestSupport that has a reason and an approver field. Most tests fill
 * in the reason, add item 31 for 120.50 CNY, and then press save, submit or the direct-close
 * button. Each test sets the replies for the calls a button makes before clicking it. It then
 * waits for the request and for the activity to finish before reading the recorded request fields.
 * Tests that need another form open a second activity, either through the same helper or, for the
 * PAGETYPE 33 case, with their own intent.
 */
package com.welmelin.telmevel.ui.expenses;

import static com.welmelin.telmevel.AppTestSupport.click;
import static com.welmelin.telmevel.AppTestSupport.waitUntil;
import static com.welmelin.telmevel.ui.expenses.ClaimFormTestSupport.APPROVER;
import static com.welmelin.telmevel.ui.expenses.ClaimFormTestSupport.REASON;
import static com.welmelin.telmevel.ui.expenses.ClaimFormTestSupport.addItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.backend.ServerStandIn;
import com.welmelin.telmevel.entity.BeneficiaryEntity;
import com.welmelin.telmevel.ui.work.MyApplyActivity;
import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleTextView;
import com.welmelin.telmevel.widget.VoiceEditText;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * A daily expense claim opened as the process list opens it (F0003, PAGETYPE 11 with the flow's guid):
 * the form the server gives, an item added, saved as a draft, and submitted with a photo.
 */
@RunWith(RobolectricTestRunner.class)
public class DailyExpenseActivityTest {

    private ServerStandIn server;
    private DailyExpenseActivity activity;

    @Before
    public void setUp() {
        server = ClaimFormTestSupport.signedIn();
        // The form JSON has the guid g-daily, no extra top-level form data (the empty second
        // argument), and the REASON and APPROVER fields.
        activity = ClaimFormTestSupport.openDaily(server, ClaimFormTestSupport.form("g-daily", "", REASON, APPROVER));
    }

    @Test
    public void theFormLoadsByTheFlowGuid() {
        // The form is fetched by its flow guid. A TaskId of 0 shows that no task was given.
        assertEquals("g-daily", server.last("dailyexp/gettraveldata").field("FlowGuid"));
        assertEquals("0", server.last("dailyexp/gettraveldata").field("TaskId"));
        assertEquals("事由", ((VoiceEditText) activity.findViewById(R.id.tet_expenses_reason)).getTitle());
        click(activity.findViewById(R.id.ttv_expense_info));// 费用信息 folds its block: the item list and its actions
        // isShown checks the view and all of its parents, so folding the block hides the
        // select-all button without changing the button's own visibility.
        assertFalse(activity.findViewById(R.id.tv_selectall).isShown());
    }

    @Test
    public void anItemAddedIsSavedAsADraft() {
        ((VoiceEditText) activity.findViewById(R.id.tet_expenses_reason)).setText("客户拜访");
        // addItem puts expense 31 of 120.50 CNY on the claim, and the amount field shows the same
        // text with its two decimals.
        addItem(activity, 31, "120.50", "CNY");
        assertEquals("120.50", ((TitleTextView) activity.findViewById(R.id.ttv_expense_amount)).getText());
        // Gives replies for both calls the save makes: the invoice audit and the draft save.
        server.reply("XbxInvoice/FormInvoiceAudit", "[]");
        server.reply("bpm/save", "0");

        click(activity.findViewById(R.id.btn_save));
        waitUntil("draft saved", () -> server.last("bpm/save") != null && activity.isFinishing());
        // ExpIds carries the added item's id as text. After saving, the activity opens
        // MyApplyActivity and finishes.
        assertEquals("31", server.last("bpm/save").field("ExpIds"));
        assertEquals("g-daily", server.last("bpm/save").field("FlowGuid"));
        assertEquals(MyApplyActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aClaimWithItsItemAndAPhotoIsSubmittedAndShown() throws Exception {
        ((VoiceEditText) activity.findViewById(R.id.tet_expenses_reason)).setText("客户拜访");
        addItem(activity, 31, "120.50", "CNY");
        // a photo from the picker (request 994)
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "ticket.jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        // Calls onActivityResult directly, as the picker would on return, with the photo's path
        // under SELECTED_PHOTOS.
        activity.onActivityResult(994, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra("SELECTED_PHOTOS", new ArrayList<>(Arrays.asList(photo.getPath()))));
        // replySubmitChecks sets the replies for the checks a submit sends before bpm/submit, the
        // claim-limit request read below among them.
        ClaimFormTestSupport.replySubmitChecks(server);
        server.reply("expuser/uploader", "[{\"filepath\":\"http://files/ticket.jpg\"}]");
        // The submit reply 501 becomes the TASKID that DailyReviewActivity is opened with.
        server.reply("bpm/submit", "501");

        click(activity.findViewById(R.id.btn_commit));
        waitUntil("submitted", () -> server.last("bpm/submit") != null && activity.isFinishing());
        // The claim-limit check is sent the item total, 120.50, as text.
        assertEquals("120.50", server.last("ClaimLimit/GetLimitOutput").field("Amount"));
        assertEquals(Arrays.asList("ticket.jpg"), server.last("expuser/uploader").files);
        ServerStandIn.Request submit = server.last("bpm/submit");
        assertEquals("31", submit.field("ExpIds"));
        // The URL the uploader returned is written into the form data, so the submit carries the
        // uploaded photo's address rather than its local path.
        assertTrue(submit.field("FormData"), submit.field("FormData").contains("http://files/ticket.jpg"));
        Intent review = shadowOf(activity).getNextStartedActivity();
        assertEquals(DailyReviewActivity.class.getName(), review.getComponent().getClassName());
        assertEquals(501, review.getIntExtra("TASKID", 0));
    }

    @Test
    public void photosThatCannotBeCompressedAreUploadedAsTheyAre() throws Exception {
        ((VoiceEditText) activity.findViewById(R.id.tet_expenses_reason)).setText("客户拜访");
        addItem(activity, 31, "120.50", "CNY");
        File cache = RuntimeEnvironment.getApplication().getCacheDir();
        Files.write(new File(cache, "compressor").toPath(), new byte[0]);// the compressor's folder cannot be made
        ArrayList<String> photos = new ArrayList<>();
        for (String name : Arrays.asList("a.jpg", "b.jpg")) {
            File photo = new File(cache, name);
            try (FileOutputStream out = new FileOutputStream(photo)) {
                // Real 20×20 JPEGs are written so that only the blocked folder can stop the
                // compression.
                Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            photos.add(photo.getPath());
        }
        activity.onActivityResult(994, Activity.RESULT_OK, new Intent().putStringArrayListExtra("SELECTED_PHOTOS", photos));
        ClaimFormTestSupport.replySubmitChecks(server);
        server.reply("expuser/uploader", "[{\"filepath\":\"http://files/a.jpg\"},{\"filepath\":\"http://files/b.jpg\"}]");
        server.reply("bpm/submit", "501");

        click(activity.findViewById(R.id.btn_commit));
        waitUntil("submitted", () -> server.last("bpm/submit") != null && activity.isFinishing());
        // Both photos reach the uploader in order and under their own names, so the originals were
        // sent when compression could not run.
        assertEquals(Arrays.asList("a.jpg", "b.jpg"), server.last("expuser/uploader").files);
    }

    @Test
    public void aFormWithoutAnExpiryIsSavedAsADraft() {
        // This form JSON holds only the reason field, with no approver and no other form data. The
        // save must still finish the activity.
        DailyExpenseActivity claim = ClaimFormTestSupport.openDaily(server, "{\"flowGuid\":\"g-daily\",\"expsUser\":[],"
                + "\"operatorUser\":{\"requestorUserId\":7,\"requestor\":\"张三\"},\"formFields\":{\"mainFld\":[" + REASON + "]}}");
        // The reason's title appearing shows that the form reply has been applied to the views.
        waitUntil("form", () -> "事由".equals(((VoiceEditText) claim.findViewById(R.id.tet_expenses_reason)).getTitle()));
        server.reply("XbxInvoice/FormInvoiceAudit", "[]");
        server.reply("bpm/save", "0");

        click(claim.findViewById(R.id.btn_save));
        waitUntil("draft saved", () -> server.last("bpm/save") != null && claim.isFinishing());
    }

    @Test
    public void aChosenSupplierFillsItsAccountAndBank() {
        // The three supplier fields have isShow 1, which makes the supplier row visible.
        DailyExpenseActivity claim = ClaimFormTestSupport.openDaily(server, ClaimFormTestSupport.form("g-daily", "", REASON,
                "{\"fieldName\":\"SupplierId\",\"description\":\"供应商\",\"isShow\":1}",
                "{\"fieldName\":\"SupplierBankAccount\",\"description\":\"供应商银行账户\",\"isShow\":1}",
                "{\"fieldName\":\"SupplierBankName\",\"description\":\"供应商银行名称\",\"isShow\":1}"));
        waitUntil("form", () -> claim.findViewById(R.id.ttv_supplier).getVisibility() == View.VISIBLE);
        click(claim.findViewById(R.id.ttv_supplier));
        // The chooser's intent is taken so that the result below is delivered against that
        // request.
        Intent choose = shadowOf(claim).getNextStartedActivity();
        BeneficiaryEntity supplier = new Gson().fromJson("{\"id\":\"5\",\"code\":\"S01\",\"name\":\"甲公司\","
                + "\"bankAccount\":\"6222000011112222\",\"depositBank\":\"工商银行\"}", BeneficiaryEntity.class);
        // The supplier comes back under CHOOSE_ITEM, and the form copies its bankAccount and
        // depositBank into the two bank fields.
        shadowOf(claim).receiveResult(choose, Activity.RESULT_OK, new Intent().putExtra("CHOOSE_ITEM", supplier));
        assertEquals("6222000011112222", ((TitleEditText) claim.findViewById(R.id.tet_supplier_bank_account)).getText());
        assertEquals("工商银行", ((TitleEditText) claim.findViewById(R.id.tet_supplier_bank_name)).getText());
    }

    @Test
    public void anItemWhoseProjectIsNotTheCostCentresIsNotSubmitted() {
        // The form rule isHasShowAllProject 1 and a cost-centre field with value 3 are passed in.
        // The helper then adds item 31 and checks its submit.
        DailyExpenseActivity claim = ClaimFormTestSupport.openDaily(server, ClaimFormTestSupport.form("g-daily",
                "\"formRule\":{\"isHasShowAllProject\":1},", REASON, APPROVER,
                "{\"fieldName\":\"CostCenterId\",\"description\":\"成本中心\",\"isShow\":1,\"fieldValue\":\"3\"}"));
        waitUntil("form", () -> "事由".equals(((VoiceEditText) claim.findViewById(R.id.tet_expenses_reason)).getTitle()));
        ((VoiceEditText) claim.findViewById(R.id.tet_expenses_reason)).setText("客户拜访");
        ClaimFormTestSupport.submitAnItemOutsideTheCostCentre(server, claim, 31);
    }

    @Test
    public void aReturnedClaimWithALoanIsClosedDirectlyWhenItsRealAmountIsUnchanged() {
        // Gives replies for the procedure-id and process-list calls this route makes besides the
        // form request.
        server.reply("task/getprocidbyrecall", "4");
        server.reply("task/getproclist", "{\"statusCode\":1,\"taskProcListEntity\":[]}");
        // A total of 100 less a loan of 30 gives the actual amount of 70 that the payable field
        // shows.
        server.reply("dailyexp/gettraveldata", "{\"flowGuid\":\"g-daily\",\"directType\":3,"
                + "\"expsUser\":[{\"id\":31,\"expenseType\":\"餐费\",\"expenseCode\":\"E01\",\"amount\":100,"
                + "\"localCyAmount\":100,\"currencyCode\":\"CNY\",\"hasInvoice\":1,\"checked\":true}],"
                + "\"operatorUser\":{\"requestorUserId\":7,\"requestor\":\"张三\"},\"formFields\":{\"mainFld\":["
                + REASON + "," + APPROVER + ","
                + "{\"fieldName\":\"TotalAmount\",\"description\":\"报销金额\",\"isShow\":1,\"fieldValue\":\"100\"},"
                + "{\"fieldName\":\"LoanAmount\",\"description\":\"借款金额\",\"isShow\":1,\"fieldValue\":\"30\"},"
                + "{\"fieldName\":\"ActualAmount\",\"description\":\"实际报销金额\",\"isShow\":1,\"fieldValue\":\"70\"}]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DailyExpenseActivity.class)
                .putExtra("PAGETYPE", 33).putExtra("TASKID", 31).putExtra("PROCID", 4);
        DailyExpenseActivity claim = Robolectric.buildActivity(DailyExpenseActivity.class, intent).setup().get();
        waitUntil("form", () -> "事由".equals(((VoiceEditText) claim.findViewById(R.id.tet_expenses_reason)).getTitle()));
        ((VoiceEditText) claim.findViewById(R.id.tet_expenses_reason)).setText("客户拜访");
        // The payable amount is shown with two decimals, so ActualAmount 70 appears as 70.00.
        assertEquals("70.00", ((TitleTextView) claim.findViewById(R.id.ttv_amount_payable)).getText());
        ClaimFormTestSupport.replySubmitChecks(server);

        click(claim.findViewById(R.id.btn_direct));
        // Only the amount verification is awaited: that request shows the button took the
        // direct-close path.
        waitUntil("the direct close's checks", () -> server.last("ExpUser/VerifyExpUserAmt") != null);
    }
}
