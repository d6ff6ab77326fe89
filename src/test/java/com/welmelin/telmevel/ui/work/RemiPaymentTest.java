/*
 * Tests the payment screen for approved claims. setUp clears the user, turns online pay on, and
 * queues the unpaid list (two claims), the paid list (one claim) and an empty pay history.
 * openLists builds the screen and waits until its first two pages hold exactly those rows. The
 * tests then tap rows, the title bar's right buttons and the radio tabs. Each screen a tap opens
 * is taken with next, and the requests it sent are checked on the server.
 */
package com.welmelin.telmevel.ui.work;

import static com.welmelin.telmevel.AppTestSupport.click;
import static com.welmelin.telmevel.AppTestSupport.field;
import static com.welmelin.telmevel.AppTestSupport.forgetUser;
import static com.welmelin.telmevel.AppTestSupport.idleFor;
import static com.welmelin.telmevel.AppTestSupport.next;
import static com.welmelin.telmevel.AppTestSupport.server;
import static com.welmelin.telmevel.AppTestSupport.user;
import static com.welmelin.telmevel.AppTestSupport.waitUntil;
import static com.welmelin.telmevel.ui.work.WorkTestSupport.layOut;
import static com.welmelin.telmevel.ui.work.WorkTestSupport.pickDate;
import static com.welmelin.telmevel.ui.work.WorkTestSupport.titleBar;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.backend.ServerStandIn;
import com.welmelin.telmevel.ui.expenses.BatchPayActivity;
import com.welmelin.telmevel.ui.expenses.DailyReviewActivity;
import com.welmelin.telmevel.ui.expenses.ExpApproveSearchActivity;
import com.welmelin.telmevel.ui.expenses.ExpsubFilterResultActivity;
import com.welmelin.telmevel.ui.expenses.fragment.ReimAndApprFragment;
import com.welmelin.telmevel.utils.UserHelper;
import com.welmelin.telmevel.widget.TitleEditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Paying approved claims: the unpaid and paid lists, one claim opened for payment, the checked
 * claims paid in one batch with its results, and the unpaid list, the paid list and the pay
 * results filtered.
 */
@RunWith(RobolectricTestRunner.class)
public class RemiPaymentTest {

    /**
     * A new server is made for each test in setUp, so replies never carry over from one test to
     * the next.
     */
    private ServerStandIn server;

    @Before
    public void setUp() {
        forgetUser();
        server = server();
        // The user JSON gets onlinePay by a plain text replace, which depends on user(false)
        // containing the exact text "manager":false.
        UserHelper.getInstance().setUserInfo(user(false).replace("\"manager\":false", "\"manager\":false,\"onlinePay\":true"));
        // unpaidNum 2 is what the unpaid tab shows, as in 待支付(2).
        server.reply("tasknum/getmytodo_v2", "{\"unpaidNum\":2}");
        // Two unpaid claims, 100.5 and 20.25, with task ids 51 and 52; the batch test below adds
        // these up and checks their ids.
        server.reply("task/getunpaid_v2", "{\"totalPages\":1,\"items\":["
                + "{\"taskId\":51,\"procId\":61,\"flowCode\":\"F0003\",\"taskName\":\"日常报销\",\"amount\":100.5,\"amountPayable\":100.5},"
                + "{\"taskId\":52,\"procId\":62,\"flowCode\":\"F0003\",\"taskName\":\"日常报销\",\"amount\":20.25,\"amountPayable\":20.25}]}");
        server.reply("task/getpaid_v2", "{\"totalPages\":1,\"items\":[{\"taskId\":53,\"procId\":63,\"flowCode\":\"F0003\",\"amount\":8,\"amountPayable\":8}]}");
        // An empty history, so the pay results pages load with no rows.
        server.reply("bpm/GetXbxPayHist", "{\"totalPages\":1,\"items\":[]}");
    }

    private RemiPaymentActivity openLists() {
        // The pages are only made after this parameter reply; the failure test shows that an error
        // body leaves them null.
        server.reply("travelexp/GetParamValueList", "[]");
        RemiPaymentActivity screen = Robolectric.buildActivity(RemiPaymentActivity.class).setup().get();
        // fragment2 being set means all three pages exist.
        waitUntil("pages", () -> field(screen, "fragment2") != null);
        for (String page : new String[]{"fragment0", "fragment1"}) {
            // List rows are only bound once a page's view has been laid out.
            layOut(((ReimAndApprFragment) field(screen, page)).getView());
        }
        idleFor(200);
        // Two rows in the unpaid page and one in the paid page match the replies queued in setUp.
        waitUntil("unpaid and paid", () -> ((ReimAndApprFragment) field(screen, "fragment0")).getLists().size() == 2
                && ((ReimAndApprFragment) field(screen, "fragment1")).getLists().size() == 1);
        return screen;
    }

    private static void tapRow(ReimAndApprFragment page, int position) {
        // Rows are tapped through the page's list_approve ListView, since the pages hold their own
        // lists.
        ListView list = page.getView().findViewById(R.id.list_approve);
        WorkTestSupport.tapRow(list, position);
    }

    @Test
    public void checkedClaimsPaidInOneBatchAndOneOpenedForPayment() {
        RemiPaymentActivity screen = openLists();
        assertEquals("待支付(2)", ((RadioButton) screen.findViewById(R.id.rb_pay_no)).getText().toString());
        ReimAndApprFragment unpaid = (ReimAndApprFragment) field(screen, "fragment0");

        // IsEdit is queued because tapping a claim outside batch mode checks it before opening the
        // claim.
        server.reply("task/IsEdit", "0");
        tapRow(unpaid, 0);
        waitUntil("claim opened", () -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent open = shadowOf(screen).getNextStartedActivity();
        assertEquals(DailyReviewActivity.class.getName(), open.getComponent().getClassName());
        // The claim opens as DailyReviewActivity with TYPE 3 and the first row's task id, 51.
        assertEquals(3, open.getIntExtra("TYPE", 0));
        assertEquals(51, open.getIntExtra("TASKID", 0));

        // The first right button in the title bar switches to batch mode, where a row tap checks
        // the row instead of opening it.
        click(titleBar(screen).getRightGroup().getChildAt(0));
        click(screen.findViewById(R.id.batch_agree));
        // Paying a batch with nothing checked only shows the choose hint.
        assertEquals(screen.getString(R.string.approve_please_choose), ShadowToast.getTextOfLatestToast());
        tapRow(unpaid, 0);
        tapRow(unpaid, 1);
        server.reply("bpm/GetUnpaidCV2", "{\"items\":["
                + "{\"taskId\":51,\"procId\":61,\"flowCode\":\"F0003\",\"amount\":100.5,\"bankAccount\":\"6222\"},"
                + "{\"taskId\":52,\"procId\":62,\"flowCode\":\"F0003\",\"amount\":20.25,\"bankAccount\":\"6223\"}]}");
        click(screen.findViewById(R.id.batch_agree));
        BatchPayActivity pay = next(screen, BatchPayActivity.class);
        TextView sum = pay.findViewById(R.id.tv_batchpay_moneyNum);
        waitUntil("sum", () -> sum.getText().length() > 0);
        // The checked task ids go out joined by commas in tap order, 51,52.
        assertEquals("51,52", server.last("bpm/GetUnpaidCV2").field("StrTaskId"));
        // The sum shown is 100.5 + 20.25 = 120.75.
        assertTrue(sum.getText().toString(), sum.getText().toString().contains("120.75"));

        // A pay reply with a single failed result, for 52, which the results screen then lists.
        server.reply("bpm/Pay", "{\"retCode\":\"400\",\"opResult\":[{\"taskId\":52,\"taskName\":\"日常报销\",\"resultType\":false,\"resultMessage\":\"账户有误\"}]}");
        click(pay.findViewById(R.id.btn_batchpay_topay));
        waitUntil("paid", () -> shadowOf(pay).peekNextStartedActivity() != null);
        String input = server.last("bpm/Pay").field("input");
        // The pay input must name both checked tasks.
        assertTrue(input, input.contains("001") && input.contains("51") && input.contains("52"));
        PayResultActivity results = next(pay, PayResultActivity.class);
        // The results list has one entry, matching opResult.
        assertEquals(1, ((ListView) results.findViewById(R.id.lv_payresult)).getAdapter().getCount());
    }

    @Test
    public void aTabTappedWhenThePagesFailedToLoadLeavesTheScreenOpen() {
        // A failed parameter reply, sent as a raw body so that the screen gets the error itself.
        server.replyRaw("travelexp/GetParamValueList", "{\"success\":false,\"msg\":\"参数读取失败\",\"result\":null}");
        RemiPaymentActivity screen = Robolectric.buildActivity(RemiPaymentActivity.class).setup().get();
        waitUntil("the parameters asked for", () -> server.last("travelexp/GetParamValueList") != null);
        idleFor(200);

        // With no pages made, tapping the paid tab leaves fragment1 null, and the screen stays
        // open.
        click(screen.findViewById(R.id.rb_pay_yes));
        assertNull(field(screen, "fragment1"));
        assertTrue(!screen.isFinishing());
    }

    @Test
    public void aCompanyPayingOnItsBankSitePaysOnlyThere() {
        // isOpenChanPay 1 makes the screen send every payment, single or batch, to the web side.
        UserHelper.getInstance().setUserInfo(user(false).replace("\"manager\":false", "\"manager\":false,\"onlinePay\":true,\"isOpenChanPay\":1"));
        RemiPaymentActivity screen = openLists();
        tapRow((ReimAndApprFragment) field(screen, "fragment0"), 0);
        // A single claim is not opened; the row tap only gives this toast.
        assertEquals("请到PC端进行支付操作", ShadowToast.getTextOfLatestToast());
        click(titleBar(screen).getRightGroup().getChildAt(0));
        tapRow((ReimAndApprFragment) field(screen, "fragment0"), 0);
        click(screen.findViewById(R.id.batch_agree));
        assertEquals("请到PC端进行支付操作", ShadowToast.getTextOfLatestToast());
        // Neither the edit check nor any screen is started, for the row or for the batch.
        assertNull(server.last("task/IsEdit"));
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void unpaidAndPaidClaimsAndPayResultsFiltered() {
        RemiPaymentActivity screen = openLists();
        // The second right button opens the search for the tab in view, here the unpaid one.
        click(titleBar(screen).getRightGroup().getChildAt(1));
        ExpApproveSearchActivity unpaidSearch = next(screen, ExpApproveSearchActivity.class);
        ((TitleEditText) unpaidSearch.findViewById(R.id.tet_applicant)).getContent().setText("王五");
        click(unpaidSearch.findViewById(R.id.tv_sure));
        PayResultFilterResultActivity unpaid = next(unpaidSearch, PayResultFilterResultActivity.class);
        layOut(unpaid.getWindow().getDecorView());
        idleFor(200);
        // The applicant typed in the search is sent as requestor in a new unpaid list request.
        waitUntil("unpaid searched", () -> server.requests().stream().anyMatch(r -> r.path.equals("task/getunpaid_v2")
                && "王五".equals(r.field("requestor"))));

        // After switching to the paid tab, the same button opens a different filter screen.
        click(screen.findViewById(R.id.rb_pay_yes));
        click(titleBar(screen).getRightGroup().getChildAt(1));
        RemiPayFilterActivity paidFilter = next(screen, RemiPayFilterActivity.class);
        ((TitleEditText) paidFilter.findViewById(R.id.tet_applicant)).getContent().setText("李四");
        click(paidFilter.findViewById(R.id.tv_start));
        pickDate(2026, 10, 1);
        click(paidFilter.findViewById(R.id.tv_end));
        pickDate(2026, 10, 31);
        click(paidFilter.findViewById(R.id.tv_sure));
        ExpsubFilterResultActivity paid = next(paidFilter, ExpsubFilterResultActivity.class);
        layOut(paid.getWindow().getDecorView());
        idleFor(200);
        waitUntil("paid filtered", () -> server.requests().stream().anyMatch(r -> r.path.equals("task/getpaid_v2")
                && "李四".equals(r.field("requestor"))));
        // Picked dates are sent as year/month/day with two-digit month and day.
        assertEquals("2026/10/01", server.last("task/getpaid_v2").field("RequestorFromDate"));
        assertEquals("2026/10/31", server.last("task/getpaid_v2").field("RequestorToDate"));

        // The pay progress tab's filter searches the pay history instead of a task list.
        click(screen.findViewById(R.id.rb_pay_progress));
        click(titleBar(screen).getRightGroup().getChildAt(1));
        PayResultFilterActivity resultFilter = next(screen, PayResultFilterActivity.class);
        click(resultFilter.findViewById(R.id.tv_class_fail));
        idleFor(0); // ButterKnife's clicks take the next one only after the main looper has run
        click(resultFilter.findViewById(R.id.tv_sure));
        PayResultFilterResultActivity results = next(resultFilter, PayResultFilterResultActivity.class);
        layOut(results.getWindow().getDecorView());
        idleFor(200);
        // Choosing the fail class sends this fixed Status list to the history request.
        waitUntil("failed payments", () -> server.requests().stream().anyMatch(r -> r.path.equals("bpm/GetXbxPayHist")
                && "3,5,6,7,8,9,10".equals(r.field("Status"))));
    }
}
