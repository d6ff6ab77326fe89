/*
 * Drives employee loans from the financial settings screen: the loan query activity holds two
 * fragment pages, outstanding loans and loan records. Each is filled from its own userloan path.
 * The tests cover a reminder sent for a chosen loan, a repayment checked against the amount owed,
 * and a search by borrower name. Each test registers every reply the screens will request before
 * building the settings activity, and then asserts on the fields of the recorded requests.
 */
package com.welmelin.telmevel.ui.my.financialsetting;

import static com.welmelin.telmevel.AppTestSupport.click;
import static com.welmelin.telmevel.AppTestSupport.next;
import static com.welmelin.telmevel.AppTestSupport.user;
import static com.welmelin.telmevel.AppTestSupport.waitUntil;
import static com.welmelin.telmevel.ui.my.MyTestSupport.rows;
import static com.welmelin.telmevel.ui.my.MyTestSupport.settle;
import static com.welmelin.telmevel.ui.my.MyTestSupport.signedIn;
import static com.welmelin.telmevel.ui.my.MyTestSupport.text;
import static com.welmelin.telmevel.ui.my.MyTestSupport.titleRight;
import static com.welmelin.telmevel.ui.work.WorkTestSupport.layOut;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.backend.ServerStandIn;
import com.welmelin.telmevel.ui.work.WorkTestSupport;
import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleTextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Financial settings, employee loans: the loans outstanding and the loan records (my/fragment
 * lists), a reminder to repay sent for the loans chosen, a repayment of no more than is owed, and
 * the loans of a borrower searched by name.
 */
@RunWith(RobolectricTestRunner.class)
public class EmployeeLoansTest {

    @Test
    public void loansAndRecordsAreListedAndTheChosenBorrowerIsRemindedToRepay() throws Exception {
        ServerStandIn server = signedIn(user(true));
        // The loan amount is the string "500"; the reminder's reason is expected to start with
        // this amount.
        server.reply("userloan/getuserloans", "{\"totalPages\":1,\"totalAmount\":\"500\",\"items\":[{\"id\":3,"
                + "\"requestorUserId\":9,\"requestor\":\"李四\",\"requestorDate\":\"2026-12-01\",\"amount\":\"500\"}]}");
        // The history reply gives amount and totalAmount as numbers, not strings, so the records
        // page must accept both forms.
        server.reply("userloan/getuserloanhist", "{\"totalPages\":1,\"totalAmount\":300,\"items\":[{\"id\":4,"
                + "\"requestorUserId\":9,\"requestor\":\"李四\",\"requestorDate\":\"2026-11-01\",\"amount\":300,\"type\":1}]}");
        server.reply("Message/PressForMoneyAndInvoice", "1");
        FinancialSettingsActivity settings = Robolectric.buildActivity(FinancialSettingsActivity.class).setup().get();
        click(settings.findViewById(R.id.ll_employee_loan_query));
        EmployeeLoanQueryActivity loans = next(settings, EmployeeLoanQueryActivity.class);
        // The list relies on fragment order: index 0 is the outstanding-loans page and index 1 the
        // records page. Both views already exist after setup, so both lists are read before any
        // tab switch.
        java.util.List<Fragment> pages = loans.getSupportFragmentManager().getFragments();
        ListView loanList = pages.get(0).getView().findViewById(R.id.lv_employeeloanquery);
        ListView recordList = pages.get(1).getView().findViewById(R.id.lv_employeeloanquery);
        settle("loans and records", () -> rows(loanList) == 1 && rows(recordList) == 1);
        // Clicking the records radio button moves the pager to item 1. Switching back to employee
        // loans afterwards makes the loans page current again before the reminder.
        click(loans.findViewById(R.id.rb_loanrecords));
        assertEquals(1, ((ViewPager) loans.findViewById(R.id.viewpager)).getCurrentItem());
        click(loans.findViewById(R.id.rb_employeeloan));

        // The first child of the title's right-hand group is clicked before the row is tapped. The
        // test relies on this order, because btn_dunning then sends the tapped loan.
        click(((ViewGroup) titleRight(loans)).getChildAt(0));
        WorkTestSupport.tapRow(loanList, 0);
        click(loans.findViewById(R.id.btn_dunning));
        settle("reminded", () -> server.last("Message/PressForMoneyAndInvoice") != null);
        // Input is a JSON array with one entry per chosen loan. Only one loan was tapped, so entry
        // 0 is that loan: userId 9 comes from requestorUserId and module is fixed to repayment.
        JSONObject sent = new JSONArray(server.last("Message/PressForMoneyAndInvoice").field("Input")).getJSONObject(0);
        assertEquals(9, sent.getInt("userId"));
        assertEquals("李四", sent.getString("requestor"));
        assertEquals("repayment", sent.getString("module"));
        assertTrue(sent.getString("reason").startsWith("500"));
    }

    @Test
    public void aBorrowerRepaysNoMoreThanIsOwed() {
        ServerStandIn server = signedIn(user(true));
        // The one outstanding loan is id 5 for requestorUserId 10 with an amount of 300. The
        // history list is left empty, so only the loans page has a row.
        server.reply("userloan/getuserloans", "{\"totalPages\":1,\"items\":[{\"id\":5,\"requestorUserId\":10,"
                + "\"requestor\":\"王五\",\"amount\":\"300\"}]}");
        server.reply("userloan/getuserloanhist", "{\"totalPages\":1,\"items\":[]}");
        // totalAmount "300" is the amount owed that the bill screen shows with two decimals, as
        // "300.00".
        server.reply("userloan/GetLoanDetails", "{\"totalPages\":1,\"totalAmount\":\"300\",\"items\":[]}");
        // A single currency, CNY, comes back; the repayment form waits until it is selected before
        // typing an amount.
        server.reply("currency/CurrencyBox", "[{\"currencyCode\":\"CNY\",\"currency\":\"人民币\",\"exchangeRate\":\"1\",\"stdMoney\":1}]");
        server.reply("userloan/repayment", "1");
        FinancialSettingsActivity settings = Robolectric.buildActivity(FinancialSettingsActivity.class).setup().get();
        click(settings.findViewById(R.id.ll_employee_loan_query));
        EmployeeLoanQueryActivity loans = next(settings, EmployeeLoanQueryActivity.class);
        ListView loanList = loans.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.lv_employeeloanquery);
        settle("loans", () -> rows(loanList) == 1);
        // The list is laid out first so its row views exist; otherwise getChildAt would find no
        // child.
        layOut(loanList);
        // The first data row sits at adapter position headerCount, and its child index is that
        // position minus the first visible one. With one header and nothing scrolled this gives 1
        // - 0 = 1.
        click(loanList.getChildAt(loanList.getHeaderViewsCount() - loanList.getFirstVisiblePosition()).findViewById(R.id.tv_loanrecords_repayment));
        BillActivity bill = next(loans, BillActivity.class);
        settle("owed", () -> "300.00".equals(text(bill, R.id.tv_bill_repaymoney)));
        click(bill.findViewById(R.id.tv_bill_repayment));
        BillInfoActivity repay = next(bill, BillInfoActivity.class);
        // The currency field keeps the chosen code in reserve1, not in its text, so that is what
        // the wait polls.
        waitUntil("currency", () -> "CNY".equals(((TitleTextView) repay.findViewById(R.id.ttv_currency)).getReserve1()));
        ((TitleEditText) repay.findViewById(R.id.tet_amount)).setText("400");
        // 400 is more than the 300 owed, so the form shows repayment_max and does not send a
        // request.
        click(repay.findViewById(R.id.btn_billinfo_repayment));
        assertEquals(repay.getString(R.string.repayment_max), ShadowToast.getTextOfLatestToast());
        ((TitleEditText) repay.findViewById(R.id.tet_amount)).setText("250");
        // 250 is within the 300 owed, so the repayment goes out. RepayAmount is sent with two
        // decimals, "250.00", and RequestorUserId 10 comes from the loan row.
        click(repay.findViewById(R.id.btn_billinfo_repayment));
        waitUntil("repaid", () -> server.last("userloan/repayment") != null);
        assertEquals("10", server.last("userloan/repayment").field("RequestorUserId"));
        assertEquals("250.00", server.last("userloan/repayment").field("RepayAmount"));
    }

    @Test
    public void loansAreSearchedByBorrower() {
        ServerStandIn server = signedIn(user(true));
        server.reply("userloan/getuserloans", "{\"totalPages\":1,\"items\":[{\"id\":5,\"requestorUserId\":10,"
                + "\"requestor\":\"王五\",\"amount\":\"300\"}]}");
        server.reply("userloan/getuserloanhist", "{\"totalPages\":1,\"items\":[]}");
        FinancialSettingsActivity settings = Robolectric.buildActivity(FinancialSettingsActivity.class).setup().get();
        click(settings.findViewById(R.id.ll_employee_loan_query));
        EmployeeLoanQueryActivity loans = next(settings, EmployeeLoanQueryActivity.class);
        // The second child of the same title group opens the search screen.
        click(((ViewGroup) titleRight(loans)).getChildAt(1));
        SearchLoanRecordsActivity search = next(loans, SearchLoanRecordsActivity.class);
        EditText input = search.findViewById(R.id.et_seach_input);
        input.setText("王五");
        // The search is started by the keyboard's search action, since the test presses no button.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The list is looked up on every poll and checked for null before rows is called on it.
        settle("found", () -> search.findViewById(R.id.lv_employeeloanquery) != null
                && rows((ListView) search.findViewById(R.id.lv_employeeloanquery)) == 1);
        // The same getuserloans reply serves both the plain list and the search. Only the recorded
        // request's Requestor field shows that the search sent the typed name.
        assertTrue(server.requests().stream().anyMatch(r -> r.path.equals("userloan/getuserloans")
                && "王五".equals(r.field("Requestor"))));
    }
}
