/*
 * Runs the payment screens in Robolectric against the scripted server. New and draft forms are
 * opened through the router helpers and filled or tapped. They are then judged by the toast shown,
 * by whether bpm/submit was sent, and by the main-table values it carried. The detail and edit
 * screens are checked the same way, through their views and the intents they start. Expense-row
 * screens are also launched directly, with rows parsed from JSON by Gson.
 */
package com.welmelin.telmevel.ui.work;

import static com.welmelin.telmevel.AppTestSupport.findByText;
import static com.welmelin.telmevel.AppTestSupport.field;
import static com.welmelin.telmevel.AppTestSupport.next;
import static com.welmelin.telmevel.AppTestSupport.waitUntil;
import static com.welmelin.telmevel.ui.work.FormTestSupport.bundle;
import static com.welmelin.telmevel.ui.work.FormTestSupport.fld;
import static com.welmelin.telmevel.ui.work.FormTestSupport.form;
import static com.welmelin.telmevel.ui.work.FormTestSupport.formServer;
import static com.welmelin.telmevel.ui.work.FormTestSupport.host;
import static com.welmelin.telmevel.ui.work.FormTestSupport.main;
import static com.welmelin.telmevel.ui.work.FormTestSupport.open;
import static com.welmelin.telmevel.ui.work.FormTestSupport.sent;
import static com.welmelin.telmevel.ui.work.FormTestSupport.tap;
import static com.welmelin.telmevel.ui.work.WorkTestSupport.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.backend.ServerStandIn;
import com.welmelin.telmevel.base.BaseActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.welmelin.telmevel.entity.DetailEntity;
import com.welmelin.telmevel.entity.ProjsEntity;
import com.welmelin.telmevel.entity.ViewInfoEntity;
import com.welmelin.telmevel.ui.Commom.PaymentFeeActivity;
import com.welmelin.telmevel.ui.Commom.PaymentFeeEditActivity;
import com.welmelin.telmevel.ui.Commom.AgreeFormActivity;
import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleEditTextFuAmount;
import com.welmelin.telmevel.widget.TitleTextView;
import com.welmelin.telmevel.widget.VoiceEditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/**
 * The payment request (F0009): a new one from the router, its required reason, its cost type
 * picked from the type grid, the submit through the supplier, invoice-rule and limit checks, and
 * the sent request shown; the currency row opens on a form that lists no currencies, and an overseas
 * expense row opens on a form without its country fields.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentFormTest {

    private ServerStandIn server;
    /**
     * The activity that every screen is opened from, and from which the row screens are launched
     * directly.
     */
    private BaseActivity host;

    @Before
    public void setUp() {
        server = formServer();
        // Registered before every test, so any screen that calls the invoice audit gets an empty
        // list.
        server.reply("XbxInvoice/FormInvoiceAudit", "[]");
        host = host();
    }

    /**
     * Reason is required and arrives empty, so the first commit toasts the hint with the field
     * title and sends nothing. Once the reason is filled, the submit reply 61 becomes the task id
     * that the detail screen asks for.
     */
    @Test
    public void newSubmittedAndShown() {
        server.reply("PaymentApp/GetPaymentData", form("G9", new String[]{fld("Reason", "", 1), fld("Remark", "", 0)}, "\"expirationTime\":\"0\""));
        server.reply("bpm/submit", "61");
        PaymentActivity pay = open(host, "F0009", 1, bundle("PAGETYPE", 11, "FLOWGUID", "G9"), PaymentActivity.class);
        VoiceEditText reason = (VoiceEditText) field(pay, "reason");
        waitUntil("the form", () -> "Reason".equals(reason.getTitle()));

        tap(pay.findViewById(R.id.btn_commit));
        assertEquals(pay.getString(R.string.approve_please_hint) + "Reason", ShadowToast.getTextOfLatestToast());
        assertNull(server.last("bpm/submit"));

        reason.setText("支付货款");
        tap(pay.findViewById(R.id.btn_commit));
        ServerStandIn.Request submit = sent(server, "bpm/submit");
        assertEquals("F0009", submit.field("FlowCode"));
        assertEquals("支付货款", main(submit, "Reason"));
        waitUntil("the detail", pay::isFinishing);

        // Set before next() starts the detail screen, which loads its form as it opens.
        server.reply("PaymentApp/GetFormData", form("G9", new String[]{fld("Reason", "支付货款", 1)}));
        PaymentInfoActivity info = next(pay, PaymentInfoActivity.class);
        assertEquals("61", sent(server, "PaymentApp/GetFormData").field("taskId"));
        waitUntil("the reason shown", () -> findByText(info.getWindow().getDecorView(), "支付货款") != null);
    }

    /**
     * One cost type comes back from exptyp/gettyps. Picking it from the grid shows its category
     * and type joined by a slash, and the submit sends its code E01.
     */
    @Test
    public void aTypePickedFromTheGridGoesWithTheSubmit() {
        server.reply("PaymentApp/GetPaymentData", form("G9", new String[]{fld("Reason", "差旅", 1), fld("ExpenseCode", "", 1)}, "\"expirationTime\":\"0\""));
        server.reply("exptyp/gettyps", "{\"result\":1,\"expTypBoxOutputs\":[{\"expenseType\":\"餐费\",\"expenseCode\":\"E01\","
                + "\"expenseIcon\":\"i1\",\"expenseCat\":\"日常\",\"expenseCatCode\":\"C1\"}]}");
        server.reply("bpm/submit", "64");
        PaymentActivity pay = open(host, "F0009", 1, bundle("PAGETYPE", 11, "FLOWGUID", "G9"), PaymentActivity.class);
        GridView grid = pay.findViewById(R.id.gv_costtype);
        // The grid gets its adapter once the types arrive; waiting for a count of 1 keeps the tap
        // off an empty grid.
        waitUntil("the types", () -> grid.getAdapter() != null && grid.getAdapter().getCount() == 1);

        tap(pay.findViewById(R.id.cost_type));
        tapRow(grid, 0);
        assertEquals("日常/餐费", ((TitleTextView) pay.findViewById(R.id.cost_type)).getText());
        tap(pay.findViewById(R.id.btn_commit));
        assertEquals("E01", main(sent(server, "bpm/submit"), "ExpenseCode"));
    }

    /**
     * A sent request with one expense row and one department share. The row opens its detail with
     * the invoice number and amount from formData. The share opens the share list, which asks for
     * that task and department.
     */
    @Test
    public void shownWithAnExpenseRowAndADepartmentShare() {
        server.reply("PaymentApp/GetFormData", form("G9", new String[]{fld("Reason", "支付货款", 1)},
                "\"paymentExpDetailFields\":[" + fld("InvoiceNo", "", 0) + "," + fld("Amount", "", 0) + "]",
                "\"formData\":{\"paymentExpDetailDaTa\":{\"sa_PaymentExpDetail\":[{\"invoiceNo\":\"INV-8\",\"amount\":120.5}]}}",
                "\"showShareModel\":1,\"expShares\":[{\"requestorDeptId\":5,\"amount\":\"120.5\"}]"));
        server.reply("PaymentApp/GetPaymentShareDetail", "[]");
        PaymentInfoActivity info = open(host, "F0009", 2, bundle("TASKID", 61, "PROCID", 2, "TYPE", 2), PaymentInfoActivity.class);
        ListView rows = info.findViewById(R.id.lv_payment_exp_details);
        waitUntil("the expense row", () -> rows.getAdapter() != null && rows.getAdapter().getCount() == 1);

        WorkTestSupport.tapRow(rows, 0);
        PaymentExpDetailActivity row = next(info, PaymentExpDetailActivity.class);
        assertEquals("INV-8", ((TitleTextView) row.findViewById(R.id.ttv_invoiceNumber)).getText());
        assertEquals("120.5", ((TitleTextView) row.findViewById(R.id.ttv_amount)).getText());

        RecyclerView shares = info.findViewById(R.id.rv_sum);
        tapRow(shares, 0);
        next(info, PaymentShareListActivity.class);
        ServerStandIn.Request share = sent(server, "PaymentApp/GetPaymentShareDetail");
        // TaskId 61 comes from the bundle, and RequestorDeptId 5 comes from the expShares entry.
        assertEquals("61", share.field("TaskId"));
        assertEquals("5", share.field("RequestorDeptId"));
    }

    /**
     * A row marked overseas with handmadePaper 1 is confirmed without edits, and the row handed
     * back under DATA must still have handmadePaper 1.
     */
    @Test
    public void anOverseasRowConfirmedUnchangedKeepsItsHandmadePaper() {
        ArrayList<ViewInfoEntity> fields = new Gson().fromJson("[" + fld("Overseas", "", 0) + "," + fld("Nationality", "", 0) + ","
                + fld("TransactionCode", "", 0) + "," + fld("HandmadePaper", "", 0) + "]", new TypeToken<ArrayList<ViewInfoEntity>>() {
        }.getType());
        // an overseas air ticket with a handmade paper receipt
        DetailEntity row = new Gson().fromJson("{\"amount\":100,\"currencyCode\":\"CNY\",\"invoiceType\":\"1\",\"invoiceTypeCode\":\"1004\","
                + "\"airTicketPrice\":\"100\",\"developmentFund\":\"0\",\"fuelSurcharge\":\"0\",\"otherTaxes\":\"0\",\"overseas\":1,\"handmadePaper\":1}",
                DetailEntity.class);
        PaymentFeeActivity.launchForResult(host, fields, 0, row, new ArrayList<>(), new ArrayList<>(), (ProjsEntity) null,
                new ArrayList<>(), 0, 0, 3);
        PaymentFeeActivity fee = next(host, PaymentFeeActivity.class);
        tap(fee.findViewById(R.id.tv_sure));
        // The fee screen returns its row as a Parcelable under DATA in its result intent.
        DetailEntity back = shadowOf(fee).getResultIntent().getParcelableExtra("DATA");
        assertEquals(1, back.getHandmadePaper());
    }

    /**
     * The field list holds only Overseas, with no Nationality or TransactionCode. Each of the
     * three row screens must still open and show the overseas flag as yes.
     */
    @Test
    public void anOverseasRowOpensOnAFormWithoutItsCountryFields() {
        ArrayList<ViewInfoEntity> fields = new Gson().fromJson("[" + fld("Overseas", "", 0) + "]", new TypeToken<ArrayList<ViewInfoEntity>>() {
        }.getType());
        DetailEntity row = new Gson().fromJson("{\"amount\":100,\"currencyCode\":\"CNY\",\"invoiceType\":\"1\",\"overseas\":1}", DetailEntity.class);
        PaymentFeeEditActivity.launchForResult(host, fields, row, 0, new ArrayList<>(), new ArrayList<>(), 0, 0, 31);
        assertEquals(host.getString(R.string.yes), ((TitleTextView) next(host, PaymentFeeEditActivity.class).findViewById(R.id.ttv_overseas)).getText());
        PaymentFeeActivity.launchForResult(host, fields, 0, row, new ArrayList<>(), new ArrayList<>(), (ProjsEntity) null,
                new ArrayList<>(), 0, 0, 3);
        assertEquals(host.getString(R.string.yes), ((TitleTextView) next(host, PaymentFeeActivity.class).findViewById(R.id.ttv_overseas)).getText());
        PaymentExpDetailActivity.launch(host, fields, row, 0);
        assertEquals(host.getString(R.string.yes), ((TitleTextView) next(host, PaymentExpDetailActivity.class).findViewById(R.id.ttv_overseas)).getText());
    }

    /**
     * The sent amount is 500. 520 is refused with the lower-only toast, while 480 goes on to the
     * agree screen. That screen's EXPIDS extra holds the new payable 480 and the cut of 20, which
     * is 500 less 480.
     */
    @Test
    public void anApproverMayOnlyLowerTheAmount() {
        server.reply("PaymentApp/GetFormData", form("G9", new String[]{fld("LocalCyAmount", "500", 1),
                fld("Beneficiary", "甲公司", 1), fld("BeneficiaryId", "1", 0)}, "\"expirationTime\":\"0\""));
        server.reply("bpm/JudgeBudget", "{\"type\":0}");
        PaymentInfoEditActivity edit = open(host, "F0009", 3, bundle("TASKID", 62, "PROCID", 3, "TYPE", 2, "ISEDIT", 1), PaymentInfoEditActivity.class);
        TitleEditTextFuAmount amount = edit.findViewById(R.id.payment_money);
        waitUntil("the sent amount", () -> "500".equals(amount.getText()));

        amount.setText("520");
        tap(edit.findViewById(R.id.btn_agree));
        assertEquals("总金额只能改小", ShadowToast.getTextOfLatestToast());
        amount.setText("480");
        tap(edit.findViewById(R.id.btn_agree));
        // The agree screen does not open at once on the tap, so the test waits for a started
        // activity before taking it.
        waitUntil("the approval", () -> shadowOf(edit).peekNextStartedActivity() != null);
        Intent agree = next(edit, AgreeFormActivity.class).getIntent();
        JsonObject changed = JsonParser.parseString(agree.getStringExtra(AgreeFormActivity.EXPIDS)).getAsJsonObject();
        assertEquals("480", changed.get("amountPayable").getAsString());
        assertEquals("20", changed.get("amount").getAsString());
    }

    /**
     * The exchange rate 6.5 turns the amount 100 into a local 650.00. A 10 percent rate then gives
     * a tax of 59.09, which is 650 × 10 / 110, the tax held inside the local amount.
     */
    @Test
    public void aTaxRateTypedOnAForeignAmountTaxesTheLocalAmount() {
        server.reply("PaymentApp/GetFormData", form("G9", new String[]{fld("ExchangeRate", "6.5", 0),
                fld("LocalCyAmount", "100", 1), fld("TaxRate", "", 0)}, "\"expirationTime\":\"0\""));
        PaymentInfoEditActivity edit = open(host, "F0009", 3, bundle("TASKID", 62, "PROCID", 3, "TYPE", 2, "ISEDIT", 1), PaymentInfoEditActivity.class);
        TitleTextView local = edit.findViewById(R.id.payment_localAmount);
        waitUntil("the local amount", () -> "650.00".equals(local.getText()));

        ((TitleEditText) edit.findViewById(R.id.tet_shuilv)).setText("10");
        assertEquals("59.09", ((TitleEditText) edit.findViewById(R.id.ttv_shuie)).getText());
    }

    /**
     * The draft's two shares add up to 300 + 200 = 500 against a payment of 600, so commit is
     * refused and nothing is sent. Lowering the amount to 500 lets the submit through with that
     * amount.
     */
    @Test
    public void theSharesMustAddUpToThePaymentAmount() {
        server.reply("PaymentApp/GetPaymentData", form("G9", new String[]{fld("Reason", "房租", 1), fld("LocalCyAmount", "600", 1)},
                "\"expirationTime\":\"0\",\"expenseShare\":1,\"expenseShareFields\":[]",
                "\"formData\":{\"expenseShareData\":{\"sa_PaymentAppShare\":[{\"amount\":\"300\"},{\"amount\":\"200\"}]}}"));
        server.reply("bpm/submit", "63");
        server.reply("travelexp/GetCostShareApprovalIds", "{}");
        PaymentActivity pay = open(host, "F0009", 1, bundle("PAGETYPE", 22, "TASKID", 60), PaymentActivity.class);
        TitleEditTextFuAmount amount = pay.findViewById(R.id.payment_money);
        waitUntil("the draft", () -> "600".equals(amount.getText()));

        tap(pay.findViewById(R.id.btn_commit));
        assertEquals(pay.getString(R.string.feiyongfentanjineyubaoxiaojinexiangtong), ShadowToast.getTextOfLatestToast());
        assertNull(server.last("bpm/submit"));

        amount.setText("500");
        tap(pay.findViewById(R.id.btn_commit));
        assertEquals("500", main(sent(server, "bpm/submit"), "LocalCyAmount"));
    }

    /**
     * The form has a currency row but no currency reply is registered; tapping the row must still
     * open a new dialog.
     */
    @Test
    public void theCurrencyRowOpensOnAFormThatListsNoCurrencies() {
        server.reply("PaymentApp/GetPaymentData", form("G9", new String[]{fld("Reason", "差旅", 1), fld("CurrencyCode", "", 0)}, "\"expirationTime\":\"0\""));
        PaymentActivity pay = open(host, "F0009", 1, bundle("PAGETYPE", 11, "FLOWGUID", "G9"), PaymentActivity.class);
        VoiceEditText reason = (VoiceEditText) field(pay, "reason");
        waitUntil("the form", () -> "Reason".equals(reason.getTitle()));
        // Kept so the dialog the tap opens can be told apart from any dialog shown earlier.
        Dialog before = ShadowDialog.getLatestDialog();
        tap(pay.findViewById(R.id.payment_currency));
        assertNotSame(before, ShadowDialog.getLatestDialog());
    }

    /**
     * The first form's limit reply reports one cost centre and expense type as 50 over budget, and
     * its submit carries that as BudgetInfo. The second form's limit reply has no details, so its
     * BudgetInfo must be empty rather than repeat the first one's.
     */
    @Test
    public void anEarlierFormsBudgetOverrunDoesNotGoWithTheNextForm() {
        server.reply("PaymentApp/GetPaymentData", form("G9", new String[]{fld("Reason", "房租", 1)}, "\"expirationTime\":\"0\""));
        server.reply("ClaimLimit/GetLimitOutput", "{\"type\":0,\"budgetLimitJudge\":{\"details\":[{\"costCenter\":\"研发\",\"expenseType\":\"房租\",\"amount\":50}]}}");
        server.reply("bpm/submit", "65");
        PaymentActivity first = open(host, "F0009", 1, bundle("PAGETYPE", 11, "FLOWGUID", "G9"), PaymentActivity.class);
        waitUntil("the form", () -> "Reason".equals(((VoiceEditText) field(first, "reason")).getTitle()));
        tap(first.findViewById(R.id.btn_commit));
        // The text joins the cost centre and expense type with a dash, followed by the amount 50
        // and a closing semicolon.
        assertEquals("研发-房租超出预算50元;", main(sent(server, "bpm/submit"), "BudgetInfo"));
        waitUntil("the first form sent", first::isFinishing);

        // Replaced before the second form opens, so that form's limit check sees no overrun.
        server.reply("ClaimLimit/GetLimitOutput", "{\"type\":0}");
        server.reply("bpm/submit", "66");
        PaymentActivity second = open(host, "F0009", 1, bundle("PAGETYPE", 11, "FLOWGUID", "G9"), PaymentActivity.class);
        waitUntil("the form", () -> "Reason".equals(((VoiceEditText) field(second, "reason")).getTitle()));
        tap(second.findViewById(R.id.btn_commit));
        waitUntil("the second form sent", second::isFinishing);
        // server.last picks the second submit, the one sent after the first form finished.
        assertEquals("", main(server.last("bpm/submit"), "BudgetInfo"));
    }
}
