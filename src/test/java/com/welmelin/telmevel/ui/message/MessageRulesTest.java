/*
 * Covers message-related screens under Robolectric against a ServerStandIn; setUp marks the
 * company paid and signs a user in. Each test registers the replies its screen will ask for and
 * builds the screen. It polls until the list or view fills, then taps, holds or presses. Finally
 * it checks the started intent, the recorded requests and what the view shows. The reminder tests
 * share launchReminders, which opens ApprovalRemindActivity for company 3. The other tests build
 * MainActivity, NewChenkInActivity, PhonebookInfoActivity or MyBillsActivity directly with their
 * own extras.
 */
package com.welmelin.telmevel.ui.message;

import static com.welmelin.telmevel.AppTestSupport.click;
import static com.welmelin.telmevel.AppTestSupport.forgetUser;
import static com.welmelin.telmevel.AppTestSupport.server;
import static com.welmelin.telmevel.AppTestSupport.user;
import static com.welmelin.telmevel.AppTestSupport.waitUntil;
import static com.welmelin.telmevel.ui.work.WorkTestSupport.holdRow;
import static com.welmelin.telmevel.ui.message.MsgTestSupport.open;
import static com.welmelin.telmevel.ui.message.MsgTestSupport.press;
import static com.welmelin.telmevel.ui.message.MsgTestSupport.rows;
import static com.welmelin.telmevel.ui.work.WorkTestSupport.tapRow;
import static com.welmelin.telmevel.ui.message.MsgTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.backend.ServerStandIn;
import com.welmelin.telmevel.ui.MainActivity;
import com.welmelin.telmevel.ui.commit.DailyformActivity;
import com.welmelin.telmevel.ui.expenses.TravelReviewEditActivity;
import com.welmelin.telmevel.ui.work.WorkTestSupport;
import com.welmelin.telmevel.utils.UserHelper;
import com.welmelin.telmevel.widget.LoanDialog;
import com.welmelin.telmevel.widget.pulltorefresh.PullToRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The rules the message screens rest on: where a message leads, what a withdrawn task or a failed
 * delete leaves, the newcomer limit, a hidden phone number, no debt.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageRulesTest {

    private ServerStandIn server;

    @Before
    public void setUp() {
        forgetUser();
        server = server();
        server.markPaid();
        UserHelper.getInstance().setUserInfo(user(false));
    }

    @Test
    public void dailyFormMessagesOpenTheFormOfTheirOwnTask() {
        // A login is stored here because MainActivity is built directly rather than reached
        // through LoginActivity.
        UserHelper.getInstance().setLoginInfo(1, "13800000000", "abc123");
        server.reply("account/GetLoginInfos", "{\"apps\":[],\"process\":[],\"userRoles\":[],\"menuHides\":\"\"}");
        // Two F0003 messages with statuses 1 and 3 and distinct task ids, so the test can tell
        // which form each row opens.
        server.reply("MsgHist/GetAll_V3", "{\"totalPages\":1,\"items\":["
                + "{\"id\":11,\"flowCode\":\"F0003\",\"status\":1,\"taskId\":21,\"procId\":31},"
                + "{\"id\":12,\"flowCode\":\"F0003\",\"status\":3,\"taskId\":22,\"procId\":32}]}");
        server.reply("dailyexp/getformdata", "{}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("INTYPE", "MESSAGE")).setup().get();
        waitFor("message tab", () -> main.findViewById(R.id.lt_message) != null);
        ListView list = ((PullToRefreshListView) main.findViewById(R.id.lt_message)).getRefreshableView();
        waitFor("messages", () -> rows(list) == 2);

        // Position 1 opens the first message (taskId 21) and position 2 the second (taskId 22), so
        // positions here run one past the data index.
        tapRow(list, 1);
        waitFor("form to approve", () -> shadowOf(main).peekNextStartedActivity() != null);
        Intent approve = shadowOf(main).getNextStartedActivity();
        assertEquals(DailyformActivity.class.getName(), approve.getComponent().getClassName());
        // Status 1 leads to PageType 201 and status 3 to PageType 101; task id and flow code are
        // copied from the message.
        assertEquals(201, approve.getIntExtra("PageType", 0));
        assertEquals(21, approve.getIntExtra("TaskId", 0));
        assertEquals("F0003", approve.getStringExtra("flowCode"));

        tapRow(list, 2);
        waitFor("form to read", () -> shadowOf(main).peekNextStartedActivity() != null);
        Intent read = shadowOf(main).getNextStartedActivity();
        assertEquals(101, read.getIntExtra("PageType", 0));
        assertEquals(22, read.getIntExtra("TaskId", 0));
    }

    @Test
    public void reminderOfAWithdrawnTaskOpensNothing() {
        server.reply("MsgHist/GetAll_V3", "{\"totalPages\":1,\"items\":[{\"id\":11,\"companyId\":3,\"taskId\":5,\"procId\":6,"
                + "\"isRead\":1,\"type\":1,\"module\":\"process\",\"flowCode\":\"F0002\"}]}");
        // Task status 6 is the withdrawn case: an had_withdrawed toast, no msghist/isread request
        // and no screen opened.
        server.reply("task/gettaskformsg", "{\"status\":6,\"finished\":0}");
        ApprovalRemindActivity remind = launchReminders();
        ListView list = remind.findViewById(R.id.list_approve);
        waitFor("reminders", () -> rows(list) == 1);

        tapRow(list, 0);
        waitFor("task state", () -> remind.getString(R.string.had_withdrawed).equals(ShadowToast.getTextOfLatestToast()));
        // The message's taskId is sent as the TaskId field.
        assertEquals("5", server.last("task/gettaskformsg").field("TaskId"));
        assertNull(server.last("msghist/isread"));
        assertNull(shadowOf(remind).getNextStartedActivity());
    }

    @Test
    public void reminderToApproveOpensTheEditableFormWhenTheApproverMayEditIt() {
        server.reply("MsgHist/GetAll_V3", "{\"totalPages\":1,\"items\":[{\"id\":11,\"companyId\":3,\"taskId\":5,\"procId\":6,"
                + "\"isRead\":1,\"type\":1,\"module\":\"process\",\"flowCode\":\"F0002\",\"flowGuid\":\"g1\"}]}");
        server.reply("task/gettaskformsg", "{\"status\":1,\"finished\":0}");
        // The IsEdit reply 2 is passed on as ISEDIT, and the form opened is
        // TravelReviewEditActivity with TYPE 2 and the message's TASKID.
        server.reply("task/IsEdit", "2");
        ApprovalRemindActivity remind = launchReminders();
        ListView list = remind.findViewById(R.id.list_approve);
        waitFor("reminders", () -> rows(list) == 1);

        tapRow(list, 0);
        waitFor("form", () -> shadowOf(remind).peekNextStartedActivity() != null);
        Intent form = shadowOf(remind).getNextStartedActivity();
        assertEquals(TravelReviewEditActivity.class.getName(), form.getComponent().getClassName());
        assertEquals(5, form.getIntExtra("TASKID", 0));
        assertEquals(2, form.getIntExtra("TYPE", 0));
        assertEquals(2, form.getIntExtra("ISEDIT", 0));
        // IsEdit is asked with the message's procId, not its taskId.
        assertEquals("6", server.last("task/IsEdit").field("ProcId"));
    }

    @Test
    public void reminderTheServerFailsToDeleteStays() {
        // No reply is registered for MsgHist/delete, so the delete the test triggers gets refused.
        server.reply("MsgHist/GetAll_V3", "{\"totalPages\":1,\"items\":[{\"id\":11,\"companyId\":3,\"module\":\"notices\"}]}");
        ApprovalRemindActivity remind = launchReminders();
        ListView list = remind.findViewById(R.id.list_approve);
        waitFor("reminders", () -> rows(list) == 1);

        holdRow(list, 0);
        // Holding the row asks for confirmation, and pressing the sure button sends the delete.
        press(remind.getString(R.string.sure));
        waitUntil("delete refused", () -> server.last("MsgHist/delete") != null);// and its refusal handled
        // After the refusal the reminder must still be in the list.
        assertEquals(1, rows(list));
    }

    @Test
    public void newcomerBeyondTheCompanysLimitShowsTheLimitDialog() {
        server.reply("user/getnewbieboard", "[{\"requestorUserId\":8,\"requestor\":\"李四\",\"isActivated\":0}]");
        // replyRaw gives the whole envelope, so success false with result -1 reaches the screen
        // unwrapped; that answer must bring up the LoanDialog.
        server.replyRaw("user/updateisactivated", "{\"success\":false,\"msg\":\"\",\"result\":\"-1\"}");
        NewChenkInActivity newcomers = Robolectric.buildActivity(NewChenkInActivity.class).setup().get();
        ListView list = newcomers.findViewById(R.id.list_approve);
        waitFor("newcomers", () -> list.getAdapter().getCount() == 1);

        // The agree button is clicked inside the first row's own view, not by tapping the row.
        click(WorkTestSupport.row(list, 0).findViewById(R.id.btn_agree));
        waitFor("limit dialog", () -> ShadowDialog.getLatestDialog() instanceof LoanDialog);
        assertNull(shadowOf(newcomers).getNextStartedActivity());
    }

    @Test
    public void hiddenMobileIsMaskedAndCannotBeDialled() {
        // isMobileHide 1 with mobile 13900001234: the card must show 139****1234, masking digits
        // four to seven, and hide the call icon.
        server.reply("user/GetUserMobContact", "{\"userId\":8,\"userDspName\":\"李四\",\"mobile\":\"13900001234\",\"isMobileHide\":1}");
        PhonebookInfoActivity card = Robolectric.buildActivity(PhonebookInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PhonebookInfoActivity.class).putExtra("UserId", 8).putExtra("CompanyId", 3))
                .setup().get();
        TextView tel = card.findViewById(R.id.tv_tel);
        // The card loads asynchronously, so the test waits until tv_tel has any text.
        waitFor("card", () -> tel.getText().length() > 0);

        assertEquals("139****1234", tel.getText().toString());
        assertEquals(View.GONE, card.findViewById(R.id.iv_calltel).getVisibility());
    }

    @Test
    public void noDebtSaysThereIsNothingToRepay() {
        server.reply("mydist/GetMyCostByMonth", "{\"totalAmount\":\"0\"}");
        // debtAmount 0.00 with an empty loanList makes tv_debt read no_repayment; the cost reply
        // is given so the screen's other load has an answer.
        server.reply("myloan/GetMyLoanList", "{\"debtAmount\":\"0.00\",\"loanList\":[]}");
        MyBillsActivity bills = Robolectric.buildActivity(MyBillsActivity.class).setup().get();
        TextView debt = bills.findViewById(R.id.tv_debt);
        waitFor("loans", () -> debt.getText().length() > 0);

        assertEquals(bills.getString(R.string.no_repayment), debt.getText().toString());
        // The cost list must stay empty.
        assertEquals(0, ((ListView) bills.findViewById(R.id.lv_costlist)).getAdapter().getCount());
    }

    private ApprovalRemindActivity launchReminders() {
        // CompanyId 3 matches the companyId in the reminder replies above.
        return open(ApprovalRemindActivity.class, new Intent(RuntimeEnvironment.getApplication(), ApprovalRemindActivity.class)
                .putExtra("CompanyId", 3).putExtra("CompanyName", "测试公司"));
    }
}
