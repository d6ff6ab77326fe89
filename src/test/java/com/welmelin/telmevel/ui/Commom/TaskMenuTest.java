/*
 * Drives the task menu that BaseActivity.setTaskMenuView puts on a review screen, using
 * BackFormActivity as that screen. Each test builds the menu with a type, task id 12 and process
 * id 34, runs one item, then walks the screens it opens: choosing people in OfficerChooseActivity,
 * handing the choice back with answer(), and confirming. The checks read the request the
 * ServerStandIn recorded, showing which of the menu's numbers travels under which field. Replies
 * are queued before the screen that loads them is built, since building runs setup and starts the
 * request.
 */
package com.welmelin.telmevel.ui.Commom;

import static com.welmelin.telmevel.AppTestSupport.click;
import static com.welmelin.telmevel.AppTestSupport.forgetUser;
import static com.welmelin.telmevel.AppTestSupport.next;
import static com.welmelin.telmevel.AppTestSupport.user;
import static com.welmelin.telmevel.ui.Commom.CommomTestSupport.answer;
import static com.welmelin.telmevel.ui.Commom.CommomTestSupport.confirm;
import static com.welmelin.telmevel.ui.Commom.CommomTestSupport.opened;
import static com.welmelin.telmevel.ui.Commom.CommomTestSupport.server;
import static com.welmelin.telmevel.ui.work.WorkTestSupport.tapRow;
import static com.welmelin.telmevel.ui.Commom.CommomTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.backend.ServerStandIn;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.utils.UserHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The task menu a form's review screen puts in its title bar (BaseActivity.setTaskMenuView): copy the
 * task to people, hand it to another approver, and print it, the print link going out by e-mail.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskMenuTest {

    /**
     * Two people with ids 5 and 6, used as the paged user list by both the copy and the delegate
     * tests; their ids come back as strings under handlerUserId.
     */
    private static final String PEOPLE = "{\"items\":[{\"requestorUserId\":5,\"requestor\":\"李四\"},"
            + "{\"requestorUserId\":6,\"requestor\":\"王五\"}]}";

    private ServerStandIn server;
    /**
     * Typed as BaseActivity so the test can call setTaskMenuView and reach its taskMenu field.
     */
    private BaseActivity review;

    @Before
    public void setUp() {
        forgetUser();
        server = server();
        UserHelper.getInstance().setUserInfo(user(false));
        // any screen of the app stands for the form's review screen that builds the menu
        review = Robolectric.buildActivity(BackFormActivity.class).setup().get();
    }

    /**
     * Builds the menu with the given type, task 12 and process 34, then runs the item as if
     * chosen; performIdentifierAction fires it without showing the popup.
     */
    private void menu(int type, int item) {
        review.setTaskMenuView(review, type, 12, 34, "张三");
        review.taskMenu.getMenu().performIdentifierAction(item, 0);
    }

    @Test
    public void copyIsOfferedOnlyToTheApproverAndSendsTheChosenPeople() {
        review.setTaskMenuView(review, 1, 12, 34, "张三");
        // With type 1 the copy item is hidden; the same item is then run under type 2.
        assertFalse(review.taskMenu.getMenu().findItem(R.id.menu_cc).isVisible());
        menu(2, R.id.menu_cc);
        CCActivity cc = opened(review, CCActivity.class);
        // Tapping the first handler row opens the people chooser for a result.
        tapRow(cc.rvHandler, 0);

        // Both replies are queued before opened() builds the chooser, because building it runs
        // setup and starts the loads.
        server.reply("travelapp/allusers_v1", "{\"oftenUsers\":[]}");
        server.reply("user/GetPagedUsers", PEOPLE);
        OfficerChooseActivity people = opened(cc, OfficerChooseActivity.class);
        waitUntil("people", () -> people.rvDatas.getAdapter().getItemCount() == 2);
        tapRow(people.rvDatas, 0);
        // Confirm sets the chooser's result with the picked person, and answer() passes it back to
        // the copy screen.
        confirm(people);
        answer(cc, people);

        server.reply("bpm/Cc", "{}");
        cc.vetReason.setText("请知悉");
        confirm(cc);
        waitUntil("copy", () -> cc.isFinishing());
        ServerStandIn.Request sent = server.last("bpm/Cc");
        // Task 12 from the menu goes out as TaskId with the typed comment.
        assertEquals("12", sent.field("TaskId"));
        assertEquals("请知悉", sent.field("Comment"));
        // Only the chosen person is sent, with the id as a string.
        assertEquals("[{\"handlerUserId\":\"5\",\"handlerUserName\":\"李四\"}]", sent.field("UsersJson"));
        assertEquals(Activity.RESULT_OK, shadowOf(cc).getResultCode());
    }

    @Test
    public void delegateHandsTheTaskToTheChosenPerson() {
        menu(2, R.id.menu_delegate);
        BpmDelegateActivity delegate = opened(review, BpmDelegateActivity.class);
        // Tapping the head image opens the people chooser.
        click(delegate.civHead);

        // The delegate screen's chooser loads from a different all-users endpoint than the copy
        // screen's, so its own reply is queued.
        server.reply("dailyexp/allusers_v1", "{\"oftenUsers\":[]}");
        server.reply("user/GetPagedUsers", PEOPLE);
        OfficerChooseActivity people = opened(delegate, OfficerChooseActivity.class);
        waitUntil("people", () -> people.rvDatas.getAdapter().getItemCount() == 2);
        tapRow(people.rvDatas, 1);
        answer(delegate, people);
        // The second person's name is shown once the result is handed back.
        assertEquals("王五", delegate.tvName.getText().toString());

        server.reply("bpm/Delegate", "{}");
        delegate.vetReason.setText("出差中");
        confirm(delegate);
        waitUntil("delegate", () -> delegate.isFinishing());
        ServerStandIn.Request sent = server.last("bpm/Delegate");
        // Delegation sends process 34 as ProcId rather than the task id.
        assertEquals("34", sent.field("ProcId"));
        assertEquals("[{\"handlerUserId\":\"6\",\"handlerUserName\":\"王五\"}]", sent.field("UsersJson"));
        assertEquals(Activity.RESULT_OK, shadowOf(delegate).getResultCode());
    }

    @Test
    public void printShowsTheLinkAndMailsIt() {
        // The reply holds the print link, a password and the task name; the mail body is checked
        // for the first two.
        server.reply("task/GetPrintLink", "{\"link\":\"http://print/abc\",\"password\":\"9527\",\"taskName\":\"日常报销\"}");
        menu(1, R.id.menu_print);
        // The link request is async, so the looper is run until a dialog exists and is showing.
        waitUntil("print link", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The label ends with a colon and the link; its prefix comes from resources and is left
        // unchecked.
        assertTrue(((TextView) dialog.findViewById(R.id.link)).getText().toString().endsWith(":http://print/abc"));
        assertEquals("12", server.last("task/GetPrintLink").field("TaskId"));

        click(dialog.findViewById(R.id.email));
        // The mail screen is started plainly, not for a result, so it is taken with next().
        EmailActivity mail = next(review, EmailActivity.class);
        // Queued only now because the mail request is sent on confirm, not when the screen opens.
        server.reply("Message/InsertMail", "{}");
        mail.tetMailTo.setText("boss@example.com");
        confirm(mail);
        waitUntil("mail", () -> mail.isFinishing());
        ServerStandIn.Request sent = server.last("Message/InsertMail");
        assertEquals("boss@example.com", sent.field("MailTo"));
        // The body carries the link as an anchor and the password from the reply.
        assertTrue(sent.field("MailBody").contains("<a href=\"http://print/abc\">"));
        assertTrue(sent.field("MailBody").contains("9527"));
    }
}
