/*
 * Links two earlier forms of each kind to a claim through their choosers and checks the draft sent
 * to bpm/save. Each test queues the choosers' lists and the claim's form before opening the claim,
 * then ClaimFormTestSupport.link ticks rows 0 and 1 of each chooser. save then fills the reason,
 * adds one 500.00 item, queues the invoice audit and save replies, and waits until the screen
 * closes. saved reads single fields back out of the sent FormData.
 */
package com.welmelin.telmevel.ui.expenses;

import static com.welmelin.telmevel.AppTestSupport.click;
import static com.welmelin.telmevel.AppTestSupport.waitUntil;
import static com.welmelin.telmevel.ui.expenses.ClaimFormTestSupport.APPROVER;
import static com.welmelin.telmevel.ui.expenses.ClaimFormTestSupport.REASON;
import static com.welmelin.telmevel.ui.expenses.ClaimFormTestSupport.addItem;
import static com.welmelin.telmevel.ui.expenses.ClaimFormTestSupport.form;
import static com.welmelin.telmevel.ui.expenses.ClaimFormTestSupport.link;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.backend.ServerStandIn;
import com.welmelin.telmevel.entity.ExpenseTypeEntity;
import com.welmelin.telmevel.ui.Commom.AdvanceChooseActivity;
import com.welmelin.telmevel.ui.Commom.EmployeeTrainChooseActivity;
import com.welmelin.telmevel.ui.Commom.FeeChooseActivity;
import com.welmelin.telmevel.ui.Commom.PurchaseChooseActivity;
import com.welmelin.telmevel.widget.TitleTextView;
import com.welmelin.telmevel.widget.VoiceEditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Earlier forms linked to a claim through their choosers, two forms each, as the user ticks them: their
 * "serialNo/reason" texts and task ids (and the borrowed total, the estimate) are saved with the claim.
 */
@RunWith(RobolectricTestRunner.class)
public class ClaimLinksTest {

    private ServerStandIn server;

    @Before
    public void setUp() {
        server = ClaimFormTestSupport.signedIn();
    }

    private static String shown(String name) {
        // A shown field whose description equals its name and which has no value, so the claim
        // displays the matching link field empty.
        return "{\"fieldName\":\"" + name + "\",\"description\":\"" + name + "\",\"isShow\":1}";
    }

    /** Two forms of one page, as a chooser's list gives them. */
    private static String twoForms(String first, String second) {
        // Both items are wrapped in a single JSON page.
        return "{\"totalPages\":1,\"items\":[" + first + "," + second + "]}";
    }

    /** The value the saved claim gives the field. */
    static String saved(ServerStandIn.Request save, String field) {
        // Searches the first mainDataList entry's fieldNames and returns the fieldValue at the
        // same index. An AssertionError is thrown when the field was not sent.
        JsonObject main = JsonParser.parseString(save.field("FormData")).getAsJsonObject()
                .getAsJsonArray("mainDataList").get(0).getAsJsonObject();
        JsonArray names = main.getAsJsonArray("fieldNames");
        for (int i = 0; i < names.size(); i++) {
            if (names.get(i).getAsString().equals(field)) {
                return main.getAsJsonArray("fieldValues").get(i).getAsString();
            }
        }
        throw new AssertionError(field + " not sent");
    }

    private void save(android.app.Activity claim, String reason, int item) {
        ((VoiceEditText) claim.findViewById(R.id.tet_expenses_reason)).setText(reason);
        addItem(claim, item, "500.00", "CNY");
        server.reply("XbxInvoice/FormInvoiceAudit", "[]");
        server.reply("bpm/save", "0");
        // The invoice audit and save replies are queued before the tap, because the save asks for
        // both.
        click(claim.findViewById(R.id.btn_save));
        // Waits for both the save request and the screen finishing, which happens after the save's
        // answer.
        waitUntil("draft saved", () -> server.last("bpm/save") != null && claim.isFinishing());
    }

    @Test
    public void aDailyClaimSavesTheAdvancesAndPurchasesLinked() {
        // Two advances of 100 and 50.5, whose sum the claim shows as borrowed.
        server.reply("Advance/GetAdvances", twoForms(
                "{\"taskId\":41,\"serialNo\":\"JK001\",\"reason\":\"差旅借款\",\"amount\":\"100\",\"advanceAmount\":100,\"originalCurrencyAmt\":\"100\"}",
                "{\"taskId\":42,\"serialNo\":\"JK002\",\"reason\":\"备用金\",\"amount\":\"50.5\",\"advanceAmount\":50.5,\"originalCurrencyAmt\":\"50.5\"}"));
        server.reply("Purchase/GetPurchases", twoForms("{\"taskId\":61,\"serialNo\":\"CG001\",\"reason\":\"办公用品\"}",
                "{\"taskId\":62,\"serialNo\":\"CG002\",\"reason\":\"电脑\"}"));
        // AdvanceNumber, LoanAmount and PurchaseNumber are shown fields, so their link fields
        // appear on the claim.
        DailyExpenseActivity claim = ClaimFormTestSupport.openDaily(server, form("g-daily", "", REASON, APPROVER,
                shown("AdvanceNumber"), shown("LoanAmount"), shown("PurchaseNumber")));

        link(claim, R.id.tlv_travel_application, AdvanceChooseActivity.class, R.id.rv_datas, 0, 1);
        link(claim, R.id.tlv_purchase, PurchaseChooseActivity.class, R.id.rv_datas, 0, 1);
        // 100 + 50.5 gives 150.50, shown with two decimals.
        assertEquals("150.50", ((TitleTextView) claim.findViewById(R.id.ttv_less_borrowing)).getText());
        save(claim, "客户拜访", 31);

        ServerStandIn.Request sent = server.last("bpm/save");
        // Task ids are joined by commas in the order the rows were ticked, and each info text is
        // serialNo/reason.
        assertEquals("41,42", saved(sent, "AdvanceNumber"));
        assertEquals("JK001/差旅借款,JK002/备用金", saved(sent, "AdvanceInfo"));
        // The borrowed total is saved under the lower-case name loanamount, although the shown
        // field is LoanAmount.
        assertEquals("150.50", saved(sent, "loanamount"));
        assertEquals("61,62", saved(sent, "PurchaseNumber"));
        assertEquals("CG001/办公用品,CG002/电脑", saved(sent, "PurchaseInfo"));
    }

    @Test
    public void anOtherTypeClaimSavesTheFeeAndTrainingFormsLinked() {
        server.reply("Fee/GetFeeForms", twoForms("{\"taskId\":51,\"serialNo\":\"FY001\",\"reason\":\"会务\",\"estimatedAmount\":\"300\"}",
                "{\"taskId\":52,\"serialNo\":\"FY002\",\"reason\":\"场地\",\"estimatedAmount\":\"200\"}"));
        server.reply("EmployeeTraining/GeEmployeeTrainingsForms", twoForms("{\"taskId\":71,\"serialNo\":\"PX001\",\"reason\":\"入职培训\"}",
                "{\"taskId\":72,\"serialNo\":\"PX002\",\"reason\":\"安全培训\"}"));
        // The other-type claim fetches its form from OtherExp/GetOtherExpData, with flow guid
        // g-other.
        server.reply("OtherExp/GetOtherExpData", form("g-other", "", REASON, APPROVER,
                shown("FeeAppNumber"), shown("EstimatedAmount"), shown("EmployeeTrainingNumber")));
        // The expense type goes to the screen as the EXPENSE extra.
        ExpenseTypeEntity type = new Gson().fromJson("{\"expenseCode\":\"S02\",\"expenseType\":\"会议费\"}", ExpenseTypeEntity.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SpecialExpenseActivity.class)
                .putExtra("EXPENSE", type).putExtra("PAGETYPE", 11).putExtra("FLOWGUID", "g-other").putExtra("TASKID", 0);
        SpecialExpenseActivity claim = Robolectric.buildActivity(SpecialExpenseActivity.class, intent).setup().get();
        // The reason field takes REASON's description as its title once the form has been shown,
        // so that title is the sign to go on.
        waitUntil("form", () -> "事由".equals(((VoiceEditText) claim.findViewById(R.id.tet_expenses_reason)).getTitle()));

        link(claim, R.id.tlv_feeform, FeeChooseActivity.class, R.id.rv_datas, 0, 1);
        link(claim, R.id.tlv_employee_training, EmployeeTrainChooseActivity.class, R.id.rv_datas, 0, 1);
        save(claim, "年度会议", 52);

        ServerStandIn.Request sent = server.last("bpm/save");
        assertEquals("51,52", saved(sent, "FeeAppNumber"));
        assertEquals("FY001/会务,FY002/场地", saved(sent, "FeeAppInfo"));
        // 500 is the two estimates, 300 + 200, written without decimals, unlike loanamount's
        // 150.50.
        assertEquals("500", saved(sent, "EstimatedAmount"));
        assertEquals("71,72", saved(sent, "EmployeeTrainingNumber"));
        assertEquals("PX001/入职培训,PX002/安全培训", saved(sent, "EmployeeTrainingInfo"));
    }
}
