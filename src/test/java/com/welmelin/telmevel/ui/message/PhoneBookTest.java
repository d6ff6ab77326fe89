/*
 * Exercises the phone book screens against canned server replies. Covered: the department tree
 * with its breadcrumb and members, a contact's card and full-size photo, the company contact list
 * in the mycompay package, searches by name and by department, and accepting a newcomer. Replies
 * are registered before an activity is built, since its first load starts during setup. Each test
 * then waits with waitFor for rows and checks the request fields sent and the intents started.
 * setUp gives every test a fresh user and a paid server, and nothing else is shared.
 */
package com.welmelin.telmevel.ui.message;

import static com.welmelin.telmevel.AppTestSupport.click;
import static com.welmelin.telmevel.AppTestSupport.forgetUser;
import static com.welmelin.telmevel.AppTestSupport.idleFor;
import static com.welmelin.telmevel.AppTestSupport.next;
import static com.welmelin.telmevel.AppTestSupport.server;
import static com.welmelin.telmevel.AppTestSupport.user;
import static com.welmelin.telmevel.ui.work.WorkTestSupport.tapRow;
import static com.welmelin.telmevel.ui.message.MsgTestSupport.waitFor;
import static com.welmelin.telmevel.ui.work.WorkTestSupport.layOut;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.backend.ServerStandIn;
import com.welmelin.telmevel.ui.my.companyaddressbook.AddNewMemberActivity;
import com.welmelin.telmevel.ui.work.WorkTestSupport;
import com.welmelin.telmevel.utils.UserHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The phone book: a department opened, a contact's card and photo, a search by name, a
 * department search, and a newcomer let in.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneBookTest {

    private ServerStandIn server;

    @Before
    public void setUp() {
        forgetUser();
        server = server();
        server.markPaid();
        UserHelper.getInstance().setUserInfo(user(false));
    }

    @Test
    public void departmentOpensAndAContactShowsCardAndPhoto() {
        // The summary's groupId 1 becomes the root department, which the first group request asks
        // for.
        server.reply("user/getcosummary", "{\"groupId\":1,\"companyName\":\"测试公司\"}");
        // Two subgroups, of which only the one with showBranch 1 is listed (the root wait expects
        // one group row), plus one member at the root.
        server.reply("groupmbr/getgroupmbr", "{\"groups\":[{\"groupId\":2,\"groupName\":\"财务部\",\"showBranch\":1},"
                + "{\"groupId\":9,\"groupName\":\"内部组\",\"showBranch\":0}],"
                + "\"groupMbrs\":[{\"userId\":8,\"companyId\":3,\"userDspName\":\"李四\"}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhoneBookActivity.class)
                .putExtra("CompanyName", "测试公司").putExtra("CompanyId", 3);
        PhoneBookActivity book = Robolectric.buildActivity(PhoneBookActivity.class, intent).setup().get();
        ListView groups = book.findViewById(R.id.lv_groups);
        ListView members = book.findViewById(R.id.lv_member);
        // Both lists fill from the same reply, so the wait checks them together.
        waitFor("root", () -> groups.getAdapter().getCount() == 1 && members.getAdapter().getCount() == 1);
        assertEquals("1", server.last("groupmbr/getgroupmbr").field("GroupId"));

        // Opening the department sends GroupId 2 and adds a breadcrumb entry. Child 1 of the
        // breadcrumb row holds the department name behind a "> " marker and spaces.
        tapRow(groups, 0);
        waitFor("department", () -> "2".equals(server.last("groupmbr/getgroupmbr").field("GroupId")));
        LinearLayout crumbs = book.findViewById(R.id.ll_groups);
        assertEquals(">   财务部", ((TextView) crumbs.getChildAt(1)).getText().toString());

        // photoGraph is itself a JSON string with a filepath field. The PATH extra checked below
        // shows that the card takes the photo address from that field.
        server.reply("user/GetUserMobContact", "{\"userId\":8,\"userDspName\":\"李四\",\"mobile\":\"13900000000\",\"isMobileHide\":0,"
                + "\"photoGraph\":\"{\\\"filepath\\\":\\\"http://127.0.0.1/p/8.png\\\"}\"}");
        // The department's members come from the group reply registered earlier, so the one member
        // appears again.
        waitFor("members", () -> members.getAdapter().getCount() == 1);
        tapRow(members, 0);
        PhonebookInfoActivity card = next(book, PhonebookInfoActivity.class);
        TextView tel = card.findViewById(R.id.tv_tel);
        // The mobile number only arrives with the contact reply, so wait for it; the contact
        // request carries CompanyId 3.
        waitFor("card", () -> "13900000000".contentEquals(tel.getText()));
        assertEquals("3", server.last("user/GetUserMobContact").field("CompanyId"));
        assertEquals("李四", ((TextView) card.findViewById(R.id.tv_personinfo_name)).getText().toString());

        View avatar = card.findViewById(R.id.ci_headurl);
        // Lays the avatar out on every pass; a height above 0 means it is shown and can take the
        // click.
        waitFor("photo shown", () -> {
            layOut(avatar);
            return avatar.getHeight() > 0;
        });
        click(avatar);
        Intent photo = shadowOf(card).getNextStartedActivity();
        assertEquals(HeadImageActivity.class.getName(), photo.getComponent().getClassName());
        assertEquals("http://127.0.0.1/p/8.png", photo.getStringExtra("PATH"));
        // Robolectric does not launch started activities, so the photo screen is built from the
        // captured intent.
        HeadImageActivity head = Robolectric.buildActivity(HeadImageActivity.class, photo).setup().get();
        View image = head.findViewById(R.id.miv_head);
        long now = SystemClock.uptimeMillis();
        // A down and an up 50 ms apart at the same point form a tap.
        image.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        image.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        // idleFor(500) lets any delayed tap handling run before checking that the photo screen is
        // finishing.
        idleFor(500);
        assertTrue("a tap on the photo closes it", head.isFinishing());
    }

    @Test
    public void aDepartmentWithoutMembersListsItsSubgroups() {
        server.reply("user/getcosummary", "{\"groupId\":1,\"companyName\":\"测试公司\"}");
        // groupMbrs is null rather than a list, and the member list must come out empty instead of
        // failing.
        server.reply("groupmbr/getgroupmbr", "{\"groups\":[{\"groupId\":2,\"groupName\":\"财务部\",\"showBranch\":1}],\"groupMbrs\":null}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhoneBookActivity.class)
                .putExtra("CompanyName", "测试公司").putExtra("CompanyId", 3);
        PhoneBookActivity book = Robolectric.buildActivity(PhoneBookActivity.class, intent).setup().get();
        ListView groups = book.findViewById(R.id.lv_groups);
        waitFor("root", () -> groups.getAdapter().getCount() == 1);
        // Checked straight after the groups fill, since both lists come from one reply.
        assertEquals(0, ((ListView) book.findViewById(R.id.lv_member)).getAdapter().getCount());
    }

    @Test
    public void theCompanyPhoneBookListsNewcomersWhenNoMemberIsActiveYet() {
        // Only notactusers and no users list: the one newcomer must still fill a row.
        server.reply("user/contacts", "{\"notactusers\":[{\"requestorUserId\":8,\"requestor\":\"李四\"}]}");
        // Fully qualified, as this PhoneBookActivity lives in the mycompay package, apart from the
        // department one above.
        com.welmelin.telmevel.ui.mycompay.PhoneBookActivity book = Robolectric.buildActivity(
                com.welmelin.telmevel.ui.mycompay.PhoneBookActivity.class).setup().get();
        ListView rows = book.findViewById(R.id.lv_phonebook);
        waitFor("newcomers", () -> rows.getAdapter().getCount() == 1);
    }

    @Test
    public void aCompanyContactWhosePhotoIsAPlainAddressIsListed() {
        // Here photoGraph is a plain address, not the JSON with filepath seen in the card test;
        // the row must still show the name.
        server.reply("user/contacts", "{\"users\":[{\"requestorUserId\":8,\"requestor\":\"李四\",\"photoGraph\":\"http://127.0.0.1/p/8.png\"}]}");
        com.welmelin.telmevel.ui.mycompay.PhoneBookActivity book = Robolectric.buildActivity(
                com.welmelin.telmevel.ui.mycompay.PhoneBookActivity.class).setup().get();
        ListView rows = book.findViewById(R.id.lv_phonebook);
        waitFor("members", () -> rows.getAdapter().getCount() == 1);
        assertEquals("李四", ((TextView) WorkTestSupport.row(rows, 0).findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void searchByNameOpensTheContactsCard() {
        // This reply is a bare array of members, not an object with items.
        server.reply("groupmbr/getmbrs", "[{\"requestorUserId\":8,\"requestor\":\"李四\",\"requestorDept\":\"财务部\"}]");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchPhoneBookActivity.class).putExtra("TYPE", 1);
        SearchPhoneBookActivity search = Robolectric.buildActivity(SearchPhoneBookActivity.class, intent).setup().get();
        EditText input = search.findViewById(R.id.et_seach_input);
        input.setText("李四");
        // The search runs from the keyboard's search action, and its request carries the typed
        // text as UserDspName.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ListView rows = search.findViewById(R.id.lv_list);
        waitFor("found", () -> rows.getAdapter().getCount() == 1);
        assertEquals("李四", server.last("groupmbr/getmbrs").field("UserDspName"));

        tapRow(rows, 0);
        Intent card = shadowOf(search).getNextStartedActivity();
        assertEquals(PhonebookInfoActivity.class.getName(), card.getComponent().getClassName());
        // UserId 8 comes from the found row; CompanyId 3 appears although the reply carries no
        // company.
        assertEquals(8, card.getIntExtra("UserId", 0));
        assertEquals(3, card.getIntExtra("CompanyId", 0));
    }

    @Test
    public void departmentSearchReturnsTheChosenDepartment() {
        // One root with two children, with group ids sent as strings.
        server.reply("Groupmbr/GetGroupV2", "[{\"groupId\":\"1\",\"groupName\":\"总部\",\"children\":"
                + "[{\"groupId\":\"2\",\"groupName\":\"财务部\"},{\"groupId\":\"3\",\"groupName\":\"销售部\"}]}]");
        SearchDivisionActivity search = Robolectric.buildActivity(SearchDivisionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchDivisionActivity.class).putExtras(new Bundle())).setup().get();
        ((EditText) search.findViewById(R.id.et_seach_input)).setText("财务");
        // The search icon starts the request, which sends the typed text as groupname.
        click(search.findViewById(R.id.imageView2));
        RecyclerView rows = search.findViewById(R.id.seach_list);
        // Of the three groups in the tree only one name holds the typed text, so exactly one row
        // is shown.
        waitFor("found", () -> rows.getAdapter().getItemCount() == 1);
        assertEquals("财务", server.last("Groupmbr/GetGroupV2").field("groupname"));

        // Tapping a result ends the screen with RESULT_OK and a "data" bundle holding the name
        // under "string" and the id under "id".
        tapRow(rows, 0);
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        Bundle chosen = shadowOf(search).getResultIntent().getBundleExtra("data");
        assertEquals("财务部", chosen.getString("string"));
        assertEquals("2", chosen.getString("id"));
    }

    @Test
    public void newcomerIsLetInThenHisMemberPageOpens() {
        // isActivated 0 marks the newcomer as waiting; his row carries an agree button.
        server.reply("user/getnewbieboard", "[{\"requestorUserId\":8,\"requestor\":\"李四\",\"isActivated\":0}]");
        server.reply("user/updateisactivated", "1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewChenkInActivity.class).putExtra("coName", "测试公司");
        NewChenkInActivity newcomers = Robolectric.buildActivity(NewChenkInActivity.class, intent).setup().get();
        ListView rows = newcomers.findViewById(R.id.list_approve);
        waitFor("newcomers", () -> rows.getAdapter().getCount() == 1);

        // The agree button inside the row is clicked, not the row itself.
        click(WorkTestSupport.row(rows, 0).findViewById(R.id.btn_agree));
        // The member page opens only after the activation request, so wait for it before reading
        // the request fields.
        waitFor("member page", () -> shadowOf(newcomers).peekNextStartedActivity() != null);
        assertEquals("8", server.last("user/updateisactivated").field("UserId"));
        assertEquals("李四", server.last("user/updateisactivated").field("UserDspName"));
        Intent member = shadowOf(newcomers).getNextStartedActivity();
        assertEquals(AddNewMemberActivity.class.getName(), member.getComponent().getClassName());
        // USERID is passed as the string "8" although requestorUserId is a number in the reply;
        // TYPE is 2.
        assertEquals("8", member.getStringExtra("USERID"));
        assertTrue(member.getIntExtra("TYPE", 0) == 2);
    }
}
