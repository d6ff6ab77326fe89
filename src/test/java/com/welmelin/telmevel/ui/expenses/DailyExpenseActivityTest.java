package com.welmelin.telmevel.ui.expenses;

import static com.welmelin.telmevel.AppTestSupport.click;
import static com.welmelin.telmevel.AppTestSupport.forgetUser;
import static com.welmelin.telmevel.AppTestSupport.server;
import static com.welmelin.telmevel.AppTestSupport.user;
import static com.welmelin.telmevel.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.backend.ServerStandIn;
import com.welmelin.telmevel.entity.ExpenseRecordEntity;
import com.welmelin.telmevel.utils.UserHelper;
import com.welmelin.telmevel.widget.TitleTextView;
import com.welmelin.telmevel.widget.VoiceEditText;
import com.welmelin.telmevel.ui.work.MyApplyActivity;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.Arrays;

/**
 * A daily expense claim opened as the process list opens it (PAGETYPE 11 with the flow's guid):
 * the form the server gives, the required fields that stop a submit, and the claim's sums.
 */
@RunWith(RobolectricTestRunner.class)
public class DailyExpenseActivityTest {

    private ServerStandIn server;

    @Before
    public void setUp() {
        forgetUser();
        server = server();
        server.markPaid();
        UserHelper.getInstance().setUserInfo(user(false));
        server.reply("dailyexp/gettraveldata", "{\"flowGuid\":\"g-daily\",\"expsUser\":[],\"expirationTime\":\"0\",\"operatorUser\":{\"requestorUserId\":7,\"requestor\":\"张三\"},"
                + "\"formFields\":{\"mainFld\":[{\"fieldName\":\"Reason\",\"description\":\"事由\",\"isShow\":1,\"isRequired\":1},"
                + "{\"fieldName\":\"FirstHandlerUserName\",\"fieldValue\":\"李四\"},{\"fieldName\":\"FirstHandlerUserId\",\"fieldValue\":\"8\"}]}}");
    }

    private DailyExpenseActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DailyExpenseActivity.class)
                .putExtra("PAGETYPE", 11).putExtra("TASKID", 0).putExtra("FLOWGUID", "g-daily");
        DailyExpenseActivity activity = Robolectric.buildActivity(DailyExpenseActivity.class, intent).setup().get();
        waitUntil("form", () -> server.last("dailyexp/gettraveldata") != null
                && "事由".equals(((VoiceEditText) activity.findViewById(R.id.tet_expenses_reason)).getTitle()));
        return activity;
    }

    @Test
    public void theFormLoadsByTheFlowGuid() {
        open();
        assertEquals("g-daily", server.last("dailyexp/gettraveldata").field("FlowGuid"));
        assertEquals("0", server.last("dailyexp/gettraveldata").field("TaskId"));
    }

    @Test
    public void anEmptyRequiredFieldStopsTheSubmit() {
        DailyExpenseActivity activity = open();
        click(activity.findViewById(R.id.btn_commit));
        assertEquals("请输入事由", ShadowToast.getTextOfLatestToast());
        assertNull(server.last("bpm/submit"));
    }

    @Test
    public void aClaimNeedsACheckedRecord() {
        DailyExpenseActivity activity = open();
        ((VoiceEditText) activity.findViewById(R.id.tet_expenses_reason)).setText("出差");
        click(activity.findViewById(R.id.btn_commit));
        assertEquals(activity.getString(R.string.costrecords_nonull), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theTotalAddsLocalAmounts() {
        DailyExpenseActivity activity = open();
        // records as the server lists them: one without an invoice, one with
        ExpenseRecordEntity meal = new Gson().fromJson("{\"localCyAmount\":100.10,\"hasInvoice\":0}", ExpenseRecordEntity.class);
        ExpenseRecordEntity taxi = new Gson().fromJson("{\"localCyAmount\":50.25,\"hasInvoice\":1}", ExpenseRecordEntity.class);
        assertEquals(0, new BigDecimal("150.35").compareTo(activity.MathSum(Arrays.asList(meal, taxi))));
    }

    @Test
    public void anItemAddedIsSavedAsADraft() {
        DailyExpenseActivity activity = open();
        ((VoiceEditText) activity.findViewById(R.id.tet_expenses_reason)).setText("客户拜访");
        addItem(activity, 31, "120.50");
        assertEquals("120.50", ((TitleTextView) activity.findViewById(R.id.ttv_expense_amount)).getText());
        server.reply("XbxInvoice/FormInvoiceAudit", "[]");
        server.reply("bpm/save", "0");

        click(activity.findViewById(R.id.btn_save));
        waitUntil("draft saved", () -> server.last("bpm/save") != null && activity.isFinishing());
        assertEquals("31", server.last("bpm/save").field("ExpIds"));
        assertEquals("g-daily", server.last("bpm/save").field("FlowGuid"));
        assertEquals(MyApplyActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aClaimWithItsItemAndAPhotoIsSubmittedAndShown() throws Exception {
        DailyExpenseActivity activity = open();
        ((VoiceEditText) activity.findViewById(R.id.tet_expenses_reason)).setText("客户拜访");
        addItem(activity, 31, "120.50");
        // a photo from the picker
        java.io.File photo = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "ticket.jpg");
        java.nio.file.Files.write(photo.toPath(), new byte[]{1, 2, 3});
        activity.onActivityResult(994, android.app.Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra("SELECTED_PHOTOS", new java.util.ArrayList<>(Arrays.asList(photo.getPath()))));
        server.replyRaw("ExpUser/VerifyExpUserAmt", "true");
        server.reply("XbxInvoice/FormInvoiceAudit", "[]");
        server.reply("ClaimLimit/GetLimitOutput", "{\"type\":0}");
        server.reply("expuser/GetShareInfo", "[]");
        server.reply("expuser/uploader", "[{\"filepath\":\"http://files/ticket.jpg\"}]");
        server.reply("bpm/submit", "501");

        click(activity.findViewById(R.id.btn_commit));
        waitUntil("submitted", () -> server.last("bpm/submit") != null && activity.isFinishing());
        assertEquals("120.50", server.last("ClaimLimit/GetLimitOutput").field("Amount"));
        assertEquals(Arrays.asList("ticket.jpg"), server.last("expuser/uploader").files);
        ServerStandIn.Request submit = server.last("bpm/submit");
        assertEquals("31", submit.field("ExpIds"));
        org.junit.Assert.assertTrue(submit.field("FormData"), submit.field("FormData").contains("http://files/ticket.jpg"));
        Intent review = shadowOf(activity).getNextStartedActivity();
        assertEquals(DailyReviewActivity.class.getName(), review.getComponent().getClassName());
        assertEquals(501, review.getIntExtra("TASKID", 0));
    }

    /** An item as the new-record screen returns it (request 10, EXPENSE_RESULT). */
    private static void addItem(DailyExpenseActivity activity, int id, String amount) {
        click(activity.findViewById(R.id.tv_addexpense));
        Intent add = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewExpenseActivity.class.getName(), add.getComponent().getClassName());
        assertEquals(1, add.getIntExtra("ACTION", 0));
        ExpenseRecordEntity item = new Gson().fromJson("{\"id\":" + id + ",\"expenseType\":\"餐费\",\"expenseCode\":\"E01\","
                + "\"amount\":" + amount + ",\"localCyAmount\":" + amount + ",\"currencyCode\":\"CNY\",\"hasInvoice\":1}",
                ExpenseRecordEntity.class);
        shadowOf(activity).receiveResult(add, android.app.Activity.RESULT_OK, new Intent().putExtra("EXPENSE_RESULT", item));
    }
}
