package com.welmelin.telmevel.ui.my.financialsetting;

import static com.welmelin.telmevel.AppTestSupport.click;
import static com.welmelin.telmevel.AppTestSupport.next;
import static com.welmelin.telmevel.AppTestSupport.user;
import static com.welmelin.telmevel.ui.my.MyTestSupport.rows;
import static com.welmelin.telmevel.ui.my.MyTestSupport.settle;
import static com.welmelin.telmevel.ui.my.MyTestSupport.signedIn;
import static com.welmelin.telmevel.ui.my.MyTestSupport.titleRight;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.widget.ListView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.backend.ServerStandIn;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Financial settings, employee loans: the loans outstanding and the loan records (my/fragment
 * lists), and a reminder to repay sent for the loans chosen.
 */
@RunWith(RobolectricTestRunner.class)
public class EmployeeLoansTest {

    @Test
    public void loansAndRecordsAreListedAndTheChosenBorrowerIsRemindedToRepay() throws Exception {
        ServerStandIn server = signedIn(user(true));
        server.reply("userloan/getuserloans", "{\"totalPages\":1,\"totalAmount\":\"500\",\"items\":[{\"id\":3,"
                + "\"requestorUserId\":9,\"requestor\":\"李四\",\"requestorDate\":\"2026-12-01\",\"amount\":\"500\"}]}");
        server.reply("userloan/getuserloanhist", "{\"totalPages\":1,\"totalAmount\":300,\"items\":[{\"id\":4,"
                + "\"requestorUserId\":9,\"requestor\":\"李四\",\"requestorDate\":\"2026-11-01\",\"amount\":300,\"type\":1}]}");
        server.reply("Message/PressForMoneyAndInvoice", "1");
        FinancialSettingsActivity settings = Robolectric.buildActivity(FinancialSettingsActivity.class).setup().get();
        click(settings.findViewById(R.id.ll_employee_loan_query));
        EmployeeLoanQueryActivity loans = next(settings, EmployeeLoanQueryActivity.class);
        java.util.List<Fragment> pages = loans.getSupportFragmentManager().getFragments();
        ListView loanList = pages.get(0).getView().findViewById(R.id.lv_employeeloanquery);
        ListView recordList = pages.get(1).getView().findViewById(R.id.lv_employeeloanquery);
        settle("loans and records", () -> rows(loanList) == 1 && rows(recordList) == 1);

        click(((ViewGroup) titleRight(loans)).getChildAt(0));
        loanList.getOnItemClickListener().onItemClick(loanList, null, 0, 0);
        click(loans.findViewById(R.id.btn_dunning));
        settle("reminded", () -> server.last("Message/PressForMoneyAndInvoice") != null);
        JSONObject sent = new JSONArray(server.last("Message/PressForMoneyAndInvoice").field("Input")).getJSONObject(0);
        assertEquals(9, sent.getInt("userId"));
        assertEquals("李四", sent.getString("requestor"));
        assertEquals("repayment", sent.getString("module"));
        assertTrue(sent.getString("reason").startsWith("500"));
    }
}
