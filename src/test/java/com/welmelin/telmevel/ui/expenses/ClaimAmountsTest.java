/*
 * Checks the daily claim's computed sums. The items added through ClaimFormTestSupport feed the
 * total, its amount in words and its amount converted at the form's rate. A reopened claim's
 * advance lowers what is left to pay, and MathSum adds local amounts. Each test signs in afresh
 * through signedIn and waits until the form has been shown before it adds items or reads fields.
 */
package com.welmelin.telmevel.ui.expenses;

import static com.welmelin.telmevel.AppTestSupport.waitUntil;
import static com.welmelin.telmevel.ui.expenses.ClaimFormTestSupport.APPROVER;
import static com.welmelin.telmevel.ui.expenses.ClaimFormTestSupport.REASON;
import static com.welmelin.telmevel.ui.expenses.ClaimFormTestSupport.addItem;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.backend.ServerStandIn;
import com.welmelin.telmevel.entity.ExpenseRecordEntity;
import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleTextView;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;
import java.util.Arrays;

/**
 * The sums of a daily claim: its total in cents, in words and in the foreign currency of its rate,
 * and what is left to pay after an advance.
 */
@RunWith(RobolectricTestRunner.class)
public class ClaimAmountsTest {

    private ServerStandIn server;

    @Before
    public void setUp() {
        server = ClaimFormTestSupport.signedIn();
    }

    /**
     * Reads the text of a TitleTextView by id; the amount fields asserted here are of that type.
     */
    private static String text(DailyExpenseActivity activity, int id) {
        return ((TitleTextView) activity.findViewById(id)).getText();
    }

    @Test
    public void theTotalIsCutToCentsWrittenInWordsAndConvertedAtTheRate() {
        // The ExchangeRate field's value of 6.5 is what the total is divided by for the converted
        // amount.
        DailyExpenseActivity activity = ClaimFormTestSupport.openDaily(server, ClaimFormTestSupport.form("g-daily", "", REASON, APPROVER,
                "{\"fieldName\":\"ExchangeRate\",\"fieldValue\":\"6.5\",\"isShow\":1}"));
        // Two items with distinct ids, 100.005 and 50.25, whose raw sum is 150.255.
        addItem(activity, 31, "100.005", "CNY");
        addItem(activity, 32, "50.25", "CNY");
        // 150.255 is claimed as 150.25: cents are cut, not rounded
        assertEquals("150.25", text(activity, R.id.ttv_expense_amount));
        // The words spell the cut total of 150.25, not the raw 150.255.
        assertEquals("壹佰伍拾元贰角伍分", text(activity, R.id.ttv_cap_amount));
        // 150.25 / 6.5 = 23.1153..., rounded half up
        assertEquals("23.12", ((TitleEditText) activity.findViewById(R.id.ttv_exchange_rate_amount)).getText());
    }

    @Test
    public void anAdvanceLargerThanTheItemsLeavesNothingToPay() {
        // a saved claim opened again for editing (PAGETYPE 22), its item checked and 500 borrowed
        server.reply("dailyexp/gettraveldata", ClaimFormTestSupport.form("g-daily",
                "\"expsUser\":[{\"id\":31,\"checked\":true,\"amount\":300,\"localCyAmount\":300,\"currencyCode\":\"CNY\"}],",
                REASON, APPROVER, "{\"fieldName\":\"LoanAmount\",\"fieldValue\":\"500\"}").replace("\"expsUser\":[],", ""));
        // The reply above removes the helper's empty expsUser, so the only expsUser is the one in
        // the extra JSON: a single checked item of 300. This intent reopens task 501 with PAGETYPE
        // 22 and gives no flow guid.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DailyExpenseActivity.class)
                .putExtra("PAGETYPE", 22).putExtra("TASKID", 501).putExtra("PROCID", 5);
        DailyExpenseActivity activity = Robolectric.buildActivity(DailyExpenseActivity.class, intent).setup().get();
        // The payment-status request is the same sign openDaily waits on that the form has been
        // shown.
        waitUntil("form", () -> server.last("PaymentApp/GetPaymenStatus") != null);
        // The reopened form is fetched by the intent's TASKID of 501.
        assertEquals("501", server.last("dailyexp/gettraveldata").field("TaskId"));
        assertEquals("300.00", text(activity, R.id.ttv_expense_amount));
        // The 300 claimed minus the 500 borrowed would be -200, but the payable amount shows 0.00
        // and not a negative sum.
        assertEquals("0.00", text(activity, R.id.ttv_amount_payable));
    }

    @Test
    public void theTotalAddsLocalAmountsWithAndWithoutInvoice() {
        DailyExpenseActivity activity = ClaimFormTestSupport.openDaily(server, ClaimFormTestSupport.form("g-daily", "", REASON, APPROVER));
        // records as the server lists them: one without an invoice, one with
        ExpenseRecordEntity meal = new Gson().fromJson("{\"localCyAmount\":100.10,\"hasInvoice\":0}", ExpenseRecordEntity.class);
        ExpenseRecordEntity taxi = new Gson().fromJson("{\"localCyAmount\":50.25,\"hasInvoice\":1}", ExpenseRecordEntity.class);
        // MathSum adds localCyAmount whatever hasInvoice is: 100.10 + 50.25 = 150.35. compareTo is
        // used so that a different scale, such as 150.350, still passes.
        assertEquals(0, new BigDecimal("150.35").compareTo(activity.MathSum(Arrays.asList(meal, taxi))));
        // After the call, the no-invoice field holds only the hasInvoice 0 record's 100.10.
        assertEquals("100.10", ((com.welmelin.telmevel.widget.TitleEditTextAmount) activity.findViewById(R.id.tet_noinvoice_amount)).getText());
    }
}
