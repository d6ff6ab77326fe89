/*
 * Drives the messages screens against canned server replies. Each test registers JSON replies by
 * request path, opens a screen and waits for its rows, then taps or long-presses a row. It then
 * checks both the fields the app sent and the intent it started. setUp clears the stored user,
 * marks the server paid and installs user(false), so tests share no state. REMIND is one unread
 * notice reminder reused by most tests; its taskId 5 is what every notice screen receives as its
 * "ID" extra.
 */
package com.welmelin.telmevel.ui.message;

import static com.welmelin.telmevel.AppTestSupport.click;
import static com.welmelin.telmevel.AppTestSupport.forgetUser;
import static com.welmelin.telmevel.AppTestSupport.server;
import static com.welmelin.telmevel.AppTestSupport.user;
import static com.welmelin.telmevel.ui.message.MsgTestSupport.find;
import static com.welmelin.telmevel.ui.work.WorkTestSupport.holdRow;
import static com.welmelin.telmevel.ui.message.MsgTestSupport.open;
import static com.welmelin.telmevel.ui.message.MsgTestSupport.rows;
import static com.welmelin.telmevel.ui.message.MsgTestSupport.press;
import static com.welmelin.telmevel.ui.work.WorkTestSupport.tapRow;
import static com.welmelin.telmevel.ui.work.WorkTestSupport.titleBar;
import static com.welmelin.telmevel.ui.message.MsgTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.backend.ServerStandIn;
import com.welmelin.telmevel.ui.Commom.webview.MainWebViewActivity;
import com.welmelin.telmevel.ui.MainActivity;
import com.welmelin.telmevel.ui.commit.BusinesstravelcommitActivity;
import com.welmelin.telmevel.ui.work.notices.NoticesInfoActivity;
import com.welmelin.telmevel.utils.UserHelper;
import com.welmelin.telmevel.widget.pulltorefresh.PullToRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The messages tab and the approval reminders: the list, a message read and opened, one deleted,
 * all cleared; the system messages and the notice messages.
 */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    /**
     * An unread reminder with no flowCode and module notices. Its id 11 is what the read mark
     * sends, taskId 5 is what the notice page is opened with, and companyId 3 is the company.
     */
    private static final String REMIND = "{\"id\":11,\"companyId\":3,\"taskId\":5,\"procId\":0,\"isRead\":0,"
            + "\"type\":1,\"module\":\"notices\",\"reason\":\"放假通知\",\"requestor\":\"李四\",\"requestorDate\":\"2026-12-01\"}";

    private ServerStandIn server;

    @Before
    public void setUp() {
        forgetUser();
        server = server();
        server.markPaid();
        UserHelper.getInstance().setUserInfo(user(false));
    }

    @Test
    public void messagesTabOpensAMessagesFormAndANotice() {
        // Only this test goes through MainActivity, so only it sets login info and answers
        // GetLoginInfos with empty lists.
        UserHelper.getInstance().setLoginInfo(1, "13800000000", "abc123");
        server.reply("account/GetLoginInfos", "{\"apps\":[],\"process\":[],\"userRoles\":[],\"menuHides\":\"\"}");
        // Two items: a travel-expense approval with flowCode F0002 (taskId 21) and the notice
        // reminder. Both have id 11, so the isread check below only shows that a read mark was
        // sent for the tapped row.
        server.reply("MsgHist/GetAll_V3", "{\"totalPages\":1,\"items\":[{\"id\":11,\"companyId\":3,\"flowCode\":\"F0002\","
                + "\"status\":3,\"taskId\":21,\"procId\":31,\"userId\":7,\"reason\":\"差旅报销\",\"requestor\":\"张三\"}," + REMIND + "]}");
        server.reply("msghist/isread", "1");
        server.reply("travelexp/getformdata", "{}");
        // The INTYPE extra MESSAGE makes the main screen open on the tab whose fragment tag
        // MESSAGE is awaited next.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("INTYPE", "MESSAGE");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, start).setup().get();
        waitFor("message tab", () -> main.getSupportFragmentManager().findFragmentByTag("MESSAGE") != null);
        // The rows live in the pull-to-refresh wrapper's inner ListView; rows() leaves its header
        // out of the count.
        ListView rows = ((PullToRefreshListView) main.findViewById(R.id.lt_message)).getRefreshableView();
        waitFor("messages", () -> rows(rows) == 2);

        // rows() counted 2 data rows while the taps go to positions 1 and 2, because the header
        // sits at position 0.
        tapRow(rows, 1);
        // Opening the form is asynchronous, so wait for the started intent before checking the
        // requests.
        waitFor("form", () -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals("11", server.last("msghist/isread").field("Id"));
        assertEquals("3", server.last("MsgHist/GetAll_V3").field("CompanyId"));
        // TaskId 21 comes from the tapped approval, not from the reminder's taskId 5.
        assertEquals("21", server.last("travelexp/getformdata").field("TaskId"));
        Intent form = shadowOf(main).getNextStartedActivity();
        assertEquals(BusinesstravelcommitActivity.class.getName(), form.getComponent().getClassName());
        assertEquals(101, form.getIntExtra("PageType", 0));

        tapRow(rows, 2); // a notice has no flow code
        // The notice intent is read with no wait, so it must be started on the tap itself.
        Intent notice = shadowOf(main).getNextStartedActivity();
        assertEquals(NoticesInfoActivity.class.getName(), notice.getComponent().getClassName());
        assertEquals(5, notice.getIntExtra("ID", 0));
    }

    @Test
    public void approvalReminderOpensItsNoticeAndOneIsDeleted() {
        // Two copies of the reminder that differ only in id (11 and 12), so the opened row and the
        // deleted row can be told apart.
        server.reply("MsgHist/GetAll_V3", "{\"totalPages\":1,\"items\":[" + REMIND + ","
                + REMIND.replace("\"id\":11", "\"id\":12") + "]}");
        server.reply("msghist/isread", "1");
        server.reply("MsgHist/delete", "1");
        ApprovalRemindActivity remind = launchReminders();
        ListView rows = remind.findViewById(R.id.list_approve);
        waitFor("reminders", () -> rows(rows) == 2);

        // This is a plain ListView with no header, so position 0 is the reminder with id 11.
        tapRow(rows, 0);
        waitFor("notice", () -> shadowOf(remind).peekNextStartedActivity() != null);
        assertEquals("11", server.last("msghist/isread").field("Id"));
        Intent notice = shadowOf(remind).getNextStartedActivity();
        assertEquals(NoticesInfoActivity.class.getName(), notice.getComponent().getClassName());
        assertEquals(5, notice.getIntExtra("ID", 0));

        // Long-press the second row and confirm with the dialog's sure button; the row must go and
        // the delete must carry Ids 12.
        holdRow(rows, 1);
        press(remind.getString(R.string.sure));
        waitFor("row deleted", () -> rows(rows) == 1);
        assertEquals("12", server.last("MsgHist/delete").field("Ids"));
    }

    @Test
    public void clearingTheRemindersReloadsTheList() {
        server.reply("MsgHist/GetAll_V3", "{\"totalPages\":1,\"items\":[" + REMIND + "]}");
        server.reply("MsgHist/DeleteAll", "1");
        ApprovalRemindActivity remind = launchReminders();
        ListView rows = remind.findViewById(R.id.list_approve);
        waitFor("reminders", () -> rows(rows) == 1);

        // The title bar's right view opens the clear screen. Robolectric does not launch started
        // activities, so that screen is built from the captured intent.
        click(titleBar(remind).getRigthView());
        Intent settings = shadowOf(remind).getNextStartedActivity();
        ClearRemindActivity clear = Robolectric.buildActivity(ClearRemindActivity.class, settings).setup().get();
        click(clear.findViewById(R.id.btn_clear));
        press(clear.getString(R.string.sure));
        // Wait until the clear screen has set RESULT_OK before reading the DeleteAll request.
        waitFor("cleared", () -> shadowOf(clear).getResultCode() == Activity.RESULT_OK);
        assertEquals("3", server.last("MsgHist/DeleteAll").field("CompanyId"));

        // The reply is swapped before the result is delivered, so the reload that the result
        // triggers sees an empty list.
        server.reply("MsgHist/GetAll_V3", "{\"totalPages\":0,\"items\":[]}");
        // Hands the result back to the reminders screen, as Android does on return.
        shadowOf(remind).receiveResult(settings, Activity.RESULT_OK, null);
        waitFor("empty list", () -> rows(rows) == 0);
    }

    @Test
    public void systemMessageOpensItsPage() {
        // One item; its body is passed unchanged to the web view as the BASEURL extra.
        server.reply("Message/GetSystemMessageList", "{\"totalPages\":1,\"items\":[{\"title\":\"新版本\",\"body\":\"http://127.0.0.1/news\",\"published\":\"2026-12-01\"}]}");
        // open() rather than setup(), so a pull-to-refresh first load actually runs.
        SystemMessageActivity messages = open(SystemMessageActivity.class, null);
        ListView rows = messages.findViewById(R.id.list_approve);
        waitFor("system messages", () -> rows(rows) == 1);

        tapRow(rows, 0);
        Intent page = shadowOf(messages).getNextStartedActivity();
        assertEquals(MainWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://127.0.0.1/news", page.getStringExtra(MainWebViewActivity.BASEURL));
    }

    @Test
    public void unreadNoticeMessageIsMarkedReadThenOpened() {
        // Notices come from GetNoticeAll into a RecyclerView. The unread one is marked read with
        // CompanyId 3 before its notice opens with ID 5.
        server.reply("MsgHist/GetNoticeAll", "{\"totalPages\":1,\"items\":[" + REMIND + "]}");
        server.reply("msghist/isread", "1");
        MessageNoticesActivity notices = Robolectric.buildActivity(MessageNoticesActivity.class).setup().get();
        RecyclerView rows = notices.findViewById(R.id.rv_datas);
        waitFor("notices", () -> rows.getAdapter().getItemCount() == 1);

        tapRow(rows, 0);
        waitFor("notice", () -> shadowOf(notices).peekNextStartedActivity() != null);
        assertEquals("3", server.last("msghist/isread").field("CompanyId"));
        assertEquals(5, shadowOf(notices).getNextStartedActivity().getIntExtra("ID", 0));
    }

    /**
     * CompanyId 3 matches the companyId of the items the replies carry.
     */
    private ApprovalRemindActivity launchReminders() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApprovalRemindActivity.class)
                .putExtra("CompanyId", 3).putExtra("CompanyName", "测试公司");
        return open(ApprovalRemindActivity.class, intent);
    }
}
