/*
 * Opens the advance form through FormTestSupport's host and scripted server and waits until the
 * draft's amount has loaded. It then taps commit, save or the currency row and checks the toast,
 * dialog or request that follows. The first test keeps one server through three stages and
 * replaces the replies between them. A canAdvance of 1 stops the commit before any limit check, a
 * type 1 limit reply stops it with a dialog, and a type 0 budget reply lets the submit through
 * marked as over budget.
 */
package com.welmelin.telmevel.ui.work;

import static com.welmelin.telmevel.AppTestSupport.findByText;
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
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.backend.ServerStandIn;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.entity.BankInfoEntity;
import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The advance's amount rules: no new advance while one is unpaid, none over the month's claim
 * limit, and one past the budget goes on marked as over budget; the currency row opens on a form
 * that lists no currencies.
 */
@RunWith(RobolectricTestRunner.class)
public class AdvanceRulesTest {

    /**
     * Reason plus a required LocalCyAmount of 1000; the last two tests copy both and add one field
     * each.
     */
    private static final String[] FIELDS = {fld("Reason", "出差备用金", 1), fld("LocalCyAmount", "1000", 1)};

    @Test
    public void anUnpaidAdvanceOrTheMonthsLimitStopsItAndAnOverBudgetOneIsMarked() {
        ServerStandIn server = formServer();
        BaseActivity host = host();
        // canAdvance 1 makes the form's reply say an advance is still unpaid.
        server.reply("Advance/GetAdvanceData", form("G6", FIELDS, "\"canAdvance\":1"));
        // Each stage opens the F0006 form on task 80 with PAGETYPE 22, so it loads an existing
        // draft.
        AdvanceActivity owing = open(host, "F0006", 1, bundle("PAGETYPE", 22, "TASKID", 80), AdvanceActivity.class);
        TitleEditText amount = owing.findViewById(R.id.advance_money);
        // Waiting until the amount reads 1000 shows the draft reply has been applied before any
        // tap.
        waitUntil("the draft", () -> "1000".equals(amount.getText()));
        tap(owing.findViewById(R.id.btn_commit));
        // The commit stops at the unpaid-advance toast.
        assertEquals(owing.getString(R.string.qinghuanqingjiekuanhouzaijiekuan), ShadowToast.getTextOfLatestToast());
        // The limit check was never requested.
        assertNull(server.last("ClaimLimit/GetLimitOutput"));

        // The new replies only reach a newly opened screen, so a second one is opened to read
        // canAdvance 0.
        server.reply("Advance/GetAdvanceData", form("G6", FIELDS, "\"canAdvance\":0"));
        server.reply("ClaimLimit/GetLimitOutput", "{\"type\":1,\"claimLimitJudge\":{\"amount\":\"200\"}}");
        server.reply("bpm/submit", "81");
        AdvanceActivity advance = open(host, "F0006", 1, bundle("PAGETYPE", 22, "TASKID", 80), AdvanceActivity.class);
        TitleEditText again = advance.findViewById(R.id.advance_money);
        waitUntil("the draft", () -> "1000".equals(again.getText()));
        tap(advance.findViewById(R.id.btn_commit));
        // The amount goes to the limit check with two decimals: 1000 is sent as "1000.00".
        assertEquals("1000.00", sent(server, "ClaimLimit/GetLimitOutput").field("Amount"));
        waitUntil("the limit", () -> ShadowDialog.getLatestDialog() != null);
        // A type 1 reply shows claimLimitJudge.amount, here 200, in the dialog text.
        assertNotNull(findByText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "超出本月报销额度200元"));
        // No submit follows the dialog.
        assertNull(server.last("bpm/submit"));

        // A type 0 reply with one budget detail; the same screen is tapped again, so the type 1
        // dialog from before does not block this commit.
        server.reply("ClaimLimit/GetLimitOutput", "{\"type\":0,\"budgetLimitJudge\":{\"details\":[{\"amount\":\"300\",\"costCenter\":\"研发\",\"expenseType\":\"差旅\"}]}}");
        tap(advance.findViewById(R.id.btn_commit));
        ServerStandIn.Request submit = sent(server, "bpm/submit");
        // An over-budget result is sent as IsOverBud "1".
        assertEquals("1", main(submit, "IsOverBud"));
        // BudgetInfo is built per detail as costCenter, a hyphen, expenseType, then the amount 300
        // in text, and ends with a newline.
        assertEquals("研发-差旅超出预算300元\n", main(submit, "BudgetInfo"));
    }

    @Test
    public void theChosenBankIsSavedAsTheDepositBank() {
        ServerStandIn server = formServer();
        BaseActivity host = host();
        // DepositBank is added with an empty value and is not required.
        server.reply("Advance/GetAdvanceData", form("G6", new String[]{FIELDS[0], FIELDS[1], fld("DepositBank", "", 0)}, "\"canAdvance\":0"));
        AdvanceActivity advance = open(host, "F0006", 1, bundle("PAGETYPE", 22, "TASKID", 80), AdvanceActivity.class);
        TitleEditText amount = advance.findViewById(R.id.advance_money);
        waitUntil("the draft", () -> "1000".equals(amount.getText()));
        TitleTextView depositBank = advance.findViewById(R.id.ttv_depositBank);
        tap(depositBank);
        Intent toBanks = shadowOf(advance).getNextStartedActivity();
        BankInfoEntity chosen = new BankInfoEntity();
        chosen.setClearingBank("中国银行");
        // The bank list's answer comes back under "DATA" with only the clearing bank set.
        shadowOf(advance).receiveResult(toBanks, Activity.RESULT_OK, new Intent().putExtra("DATA", chosen));
        // The row shows the clearing bank, and save must send that same value as DepositBank.
        assertEquals("中国银行", depositBank.getText());
        tap(advance.findViewById(R.id.btn_save));
        assertEquals("中国银行", main(sent(server, "bpm/save"), "DepositBank"));
    }

    @Test
    public void theCurrencyRowOpensOnAFormThatListsNoCurrencies() {
        // CurrencyCode is empty and the reply lists no currencies.
        formServer().reply("Advance/GetAdvanceData", form("G6", new String[]{FIELDS[0], FIELDS[1], fld("CurrencyCode", "", 0)}, "\"canAdvance\":0"));
        AdvanceActivity advance = open(host(), "F0006", 1, bundle("PAGETYPE", 22, "TASKID", 80), AdvanceActivity.class);
        TitleEditText amount = advance.findViewById(R.id.advance_money);
        waitUntil("the draft", () -> "1000".equals(amount.getText()));
        tap(advance.findViewById(R.id.ttv_currency));
        // Tapping the currency row must still open a dialog.
        assertNotNull(ShadowDialog.getLatestDialog());
    }
}
