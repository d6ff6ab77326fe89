/*
 * Runs the bill screens in Robolectric against replies queued on the server object, then checks
 * shown text, fields of requests sent and the intents the screens start. setUp forgets any stored
 * user, takes the server, calls markPaid and puts user(false) into the UserHelper singleton before
 * any screen is built. Each test queues its replies before building its activity, because building
 * it with setup() sends the requests at once.
 */
package com.welmelin.telmevel.ui.message;

import static com.welmelin.telmevel.AppTestSupport.click;
import static com.welmelin.telmevel.AppTestSupport.forgetUser;
import static com.welmelin.telmevel.AppTestSupport.server;
import static com.welmelin.telmevel.AppTestSupport.user;
import static com.welmelin.telmevel.ui.message.MsgTestSupport.open;
import static com.welmelin.telmevel.ui.message.MsgTestSupport.rows;
import static com.welmelin.telmevel.ui.message.MsgTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.backend.ServerStandIn;
import com.welmelin.telmevel.utils.UserHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

/**
 * My bills: the month's total and the loans owed, then the month's expenses and the loan history
 * opened from them.
 */
@RunWith(RobolectricTestRunner.class)
public class MyBillsTest {

    /**
     * Set again in each setUp, so replies queued in one test are not relied on by another.
     */
    private ServerStandIn server;

    @Before
    public void setUp() {
        // Clearing first means the UserHelper state always comes from user(false), whatever an
        // earlier test left.
        forgetUser();
        server = server();
        server.markPaid();
        UserHelper.getInstance().setUserInfo(user(false));
    }

    @Test
    public void billsShowTheMonthsTotalAndTheLoansOwed() {
        // Both replies must be queued before setup(), which runs onCreate, where the total and the
        // loans are requested.
        server.reply("mydist/GetMyCostByMonth", "{\"totalAmount\":\"1234.5\"}");
        server.reply("myloan/GetMyLoanList", "{\"debtAmount\":\"500\",\"loanList\":[{\"requestorDate\":\"2026-11-02\",\"amount\":\"500\"}]}");
        MyBillsActivity bills = Robolectric.buildActivity(MyBillsActivity.class).setup().get();
        ListView loans = bills.findViewById(R.id.lv_costlist);
        // The list fills after the reply arrives, so the text checks below wait for its one row.
        waitFor("loans", () -> loans.getAdapter().getCount() == 1);

        // The amount "1234.5" is shown with grouping and two decimals as 1,234.50, and "500" as
        // 500.00.
        assertEquals("本月合计：\n1,234.50元", ((TextView) bills.findViewById(R.id.tv_amount)).getText().toString());
        assertEquals("合计应还500.00元,请及时归还给财务", ((TextView) bills.findViewById(R.id.tv_debt)).getText().toString());
        // The row text joins requestorDate and the amount, formatted with two decimals.
        assertEquals("您2026-11-02日预支500.00元", loans.getAdapter().getItem(0));

        // getNextStartedActivity hands back started intents one at a time, so each click is
        // checked just after it is made.
        click(bills.findViewById(R.id.ll_total));
        assertEquals(MyExpenseActivity.class.getName(), shadowOf(bills).getNextStartedActivity().getComponent().getClassName());
        click(bills.findViewById(R.id.ll_list));
        assertEquals(MyLoanActivity.class.getName(), shadowOf(bills).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void expensesAreThoseOfLastMonth() {
        server.reply("mydist/GetMyCostByYearAndMonth", "{\"totalAmount\":\"88.5\",\"details\":[{\"expenseType\":\"餐费\",\"amount\":\"88.5\",\"ratio\":\"100\"}]}");
        MyExpenseActivity expenses = Robolectric.buildActivity(MyExpenseActivity.class).setup().get();
        ListView rows = expenses.findViewById(R.id.lv_costlist);
        waitFor("expenses", () -> rows.getAdapter().getCount() == 1);

        // The expected month comes from the same calendar arithmetic, so the test passes in any
        // month. Calendar.MONTH counts from 0, hence the +1 below. In January, lastMonth falls in
        // December of the year before, so the year field is one less as well.
        Calendar lastMonth = Calendar.getInstance();
        lastMonth.add(Calendar.MONTH, -1);
        assertEquals(String.valueOf(lastMonth.get(Calendar.YEAR)), server.last("mydist/GetMyCostByYearAndMonth").field("year"));
        assertEquals(String.valueOf(lastMonth.get(Calendar.MONTH) + 1), server.last("mydist/GetMyCostByYearAndMonth").field("month"));
        // The total 88.5 shows as 88 in tv_amount1, the whole part only.
        assertEquals("88", ((TextView) expenses.findViewById(R.id.tv_amount1)).getText().toString());
    }

    @Test
    public void loanHistoryListsTheLoansAndTheirTotal() {
        server.reply("myloan/getmyloanhist", "{\"totalPages\":1,\"totalAmount\":\"700\",\"items\":["
                + "{\"amount\":\"500\",\"operatorDate\":\"2026-11-02\",\"type\":1},{\"amount\":\"200\",\"operatorDate\":\"2026-11-20\",\"type\":1}]}");
        // Opened with no extras; the history is fetched on its own.
        MyLoanActivity loans = open(MyLoanActivity.class, null);
        ListView list = loans.findViewById(R.id.list_approve);
        waitFor("loans", () -> rows(list) == 2);

        // The first request asks for page 1; a "700" total shows as 700.00.
        assertEquals("1", server.last("myloan/getmyloanhist").field("PageIndex"));
        assertEquals("700.00", ((TextView) loans.findViewById(R.id.tv_amount)).getText().toString());
    }
}
