/*
 * Publishes a company notice from the notices list through the receiver picker. setUp queues an
 * empty list, the company summary, the company's groups and people, and a publish reply, so every
 * screen finds its data. The first test shows that a notice without a subject is refused. It then
 * picks a department and a person, confirms through the title bar, and checks that both reach the
 * sent JSON. The second test taps one person twice and checks the box ends cleared.
 */
package com.welmelin.telmevel.ui.work.notices;

import static com.welmelin.telmevel.AppTestSupport.click;
import static com.welmelin.telmevel.AppTestSupport.forgetUser;
import static com.welmelin.telmevel.AppTestSupport.idleFor;
import static com.welmelin.telmevel.AppTestSupport.next;
import static com.welmelin.telmevel.AppTestSupport.server;
import static com.welmelin.telmevel.AppTestSupport.user;
import static com.welmelin.telmevel.AppTestSupport.waitUntil;
import static com.welmelin.telmevel.ui.work.WorkTestSupport.layOut;
import static com.welmelin.telmevel.ui.work.WorkTestSupport.row;
import static com.welmelin.telmevel.ui.work.WorkTestSupport.tapRow;
import static com.welmelin.telmevel.ui.work.WorkTestSupport.titleBar;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.EditText;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.backend.ServerStandIn;
import com.welmelin.telmevel.utils.UserHelper;
import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleTextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * A company notice published to a department and a colleague chosen from the company tree; it
 * goes out only with a subject.
 */
@RunWith(RobolectricTestRunner.class)
public class NoticesPublishTest {

    private ServerStandIn server;

    @Before
    public void setUp() {
        forgetUser();
        server = server();
        UserHelper.getInstance().setUserInfo(user(true));
        server.reply("Notices/GetNoticesList", "{\"totalPages\":1,\"items\":[]}");
        // groupId 1 is the id the picker asks with when the company row is tapped.
        server.reply("user/getcosummary", "{\"companyName\":\"测试公司\",\"groupId\":1,\"userNumber\":5}");
        // One department with id 2 and one person with id 8; both ids reappear in the sent notice.
        server.reply("groupmbr/getgroupmbr", "{\"groups\":[{\"groupId\":2,\"groupName\":\"财务部\",\"mbrs\":3,\"showBranch\":1}],"
                + "\"groupMbrs\":[{\"userId\":8,\"userDspName\":\"李四\"}]}");
        server.reply("Notices/InsertNotices", "1");
    }

    @Test
    public void aNoticeGoesToAGroupAndAPerson() {
        NoticesActivity list = Robolectric.buildActivity(NoticesActivity.class).setup().get();
        click(list.findViewById(R.id.btn_add));
        NewNoticesActivity notice = next(list, NewNoticesActivity.class);
        ((TitleEditText) notice.findViewById(R.id.ttv_author)).getContent().setText("行政部");
        ((EditText) notice.findViewById(R.id.et_body)).setText("元旦放假三天");
        // Author and body are filled but not the subject, so commit is refused with the subject
        // field's hint as the toast, and nothing is posted.
        click(notice.findViewById(R.id.btn_commit));
        idleFor(0);
        assertEquals(((TitleEditText) notice.findViewById(R.id.tet_subject)).getContent().getHint().toString(),
                ShadowToast.getTextOfLatestToast());
        assertNull(server.last("Notices/InsertNotices"));
        ((TitleEditText) notice.findViewById(R.id.tet_subject)).getContent().setText("放假通知");

        click(notice.findViewById(R.id.ttv_receiver));
        idleFor(0);
        SendToActivity sendTo = next(notice, SendToActivity.class);
        // The picker's window is laid out so the search bar has a measured height.
        layOut(sendTo.getWindow().getDecorView());
        assertTrue("the search bar can be tapped", sendTo.findViewById(R.id.ll_search).getHeight() > 0);
        RecyclerView groups = sendTo.findViewById(R.id.rv_groups);
        waitUntil("company", () -> groups.getAdapter().getItemCount() == 1);
        // Tapping the company row loads its groups and people, asked for with the company's
        // GroupId of 1.
        tapRow(groups, 0);
        RecyclerView people = sendTo.findViewById(R.id.rv_member);
        waitUntil("the company's groups and people", () -> server.last("groupmbr/getgroupmbr") != null
                && people.getAdapter().getItemCount() == 1);
        assertEquals("1", server.last("groupmbr/getgroupmbr").field("GroupId"));
        // The person is chosen by tapping the row, the department by its checkbox.
        tapRow(people, 0);
        click(groups.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cb_choose));
        // Confirming writes the choice into the notice's receiver field, department first, joined
        // by a comma.
        click(titleBar(sendTo).getRigthView());
        assertEquals("财务部,李四", ((TitleTextView) notice.findViewById(R.id.ttv_receiver)).getText());

        click(notice.findViewById(R.id.btn_commit));
        waitUntil("published", () -> server.last("Notices/InsertNotices") != null);
        String sent = server.last("Notices/InsertNotices").field("NoticesJson");
        // The notice must carry both operatorType 1 and 2, and both ids 2 and 8 as strings.
        assertTrue(sent, sent.contains("放假通知") && sent.contains("\"operatorType\":1") && sent.contains("\"operatorId\":\"2\"")
                && sent.contains("\"operatorType\":2") && sent.contains("\"operatorId\":\"8\""));
    }

    @Test
    public void aColleagueTappedTwiceIsShownUnchosen() {
        NoticesActivity list = Robolectric.buildActivity(NoticesActivity.class).setup().get();
        click(list.findViewById(R.id.btn_add));
        NewNoticesActivity notice = next(list, NewNoticesActivity.class);
        click(notice.findViewById(R.id.ttv_receiver));
        idleFor(0);
        SendToActivity sendTo = next(notice, SendToActivity.class);
        layOut(sendTo.getWindow().getDecorView());
        RecyclerView groups = sendTo.findViewById(R.id.rv_groups);
        waitUntil("company", () -> groups.getAdapter().getItemCount() == 1);
        tapRow(groups, 0);
        RecyclerView people = sendTo.findViewById(R.id.rv_member);
        waitUntil("the company's people", () -> people.getAdapter().getItemCount() == 1);

        // row re-reads the row after each tap, so the checkbox read is the one shown now.
        tapRow(people, 0);
        assertTrue(((CheckBox) row(people, 0).findViewById(R.id.cb_choose)).isChecked());
        // A second tap on the same person clears the choice.
        tapRow(people, 0);
        assertFalse(((CheckBox) row(people, 0).findViewById(R.id.cb_choose)).isChecked());
    }
}
