/*
 * Tests of the department tree and member records reached from the address-book settings. setUp
 * signs in, registers the company summary and the first group tree, opens member management and
 * waits for both. Child screens are driven in turn, and their results are handed back by hand with
 * receiveResult. Later loads are told apart by the GroupId of the latest getgroupmbr request. The
 * department test registers getgroupmbr again partway through, so the loads that follow get a tree
 * with one sub-department.
 */
package com.welmelin.telmevel.ui.my.companyaddressbook;

import static com.welmelin.telmevel.AppTestSupport.click;
import static com.welmelin.telmevel.AppTestSupport.field;
import static com.welmelin.telmevel.AppTestSupport.next;
import static com.welmelin.telmevel.AppTestSupport.user;
import static com.welmelin.telmevel.AppTestSupport.waitUntil;
import static com.welmelin.telmevel.ui.my.MyTestSupport.rows;
import static com.welmelin.telmevel.ui.my.MyTestSupport.settle;
import static com.welmelin.telmevel.ui.my.MyTestSupport.signedIn;
import static com.welmelin.telmevel.ui.my.MyTestSupport.text;
import static com.welmelin.telmevel.ui.my.MyTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.backend.ServerStandIn;
import com.welmelin.telmevel.entity.BusDeptEntity;
import com.welmelin.telmevel.ui.Commom.BusDeptChooseActivity;
import com.welmelin.telmevel.ui.work.WorkTestSupport;
import com.welmelin.telmevel.widget.AddDeptJobDetailsView;
import com.welmelin.telmevel.widget.DeptAndJobView;
import com.welmelin.telmevel.widget.ReservedChildView;
import com.welmelin.telmevel.widget.ResevedMainView;
import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleTextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Departments and members, from the member management that the address-book settings open: the
 * tree, adding, renaming and deleting a department, adding a member (with a business department, or
 * with a second post), and one's own record.
 */
@RunWith(RobolectricTestRunner.class)
public class DepartmentsAndMembersTest {

    private ServerStandIn server;
    private ManagementMemberActivity members;

    @Before
    public void setUp() {
        server = signedIn(user(true));
        // groupId 100 is the company's top group; a department added before any other is opened
        // goes under it.
        server.reply("user/getcosummary", "{\"companyName\":\"测试公司\",\"groupId\":100}");
        // Of the two groups, only the one with showBranch 1 is listed, as the first test's count
        // of 1 shows; the two members fill lv_member.
        server.reply("groupmbr/getgroupmbr", "{\"groups\":[{\"groupId\":101,\"groupName\":\"财务部\",\"groupCode\":\"001\","
                + "\"groupLevel\":2,\"showBranch\":1},{\"groupId\":102,\"groupName\":\"隐藏部\",\"showBranch\":0}],"
                + "\"groupMbrs\":[{\"userId\":7,\"userDspName\":\"张三\"},{\"userId\":8,\"userDspName\":\"李四\"}]}");
        AddressbookSettingsActivity settings = Robolectric.buildActivity(AddressbookSettingsActivity.class).setup().get();
        click(settings.findViewById(R.id.ll_management_and_member));
        members = next(settings, ManagementMemberActivity.class);
        // The company name and the member list both come from replies, so setUp waits on both
        // before any test runs.
        waitUntil("tree", () -> "测试公司".equals(text(members, R.id.tv_companymingcheng))
                && ((ListView) members.findViewById(R.id.lv_member)).getAdapter().getCount() == 2);
    }

    @Test
    public void aDepartmentIsAddedUnderTheCompanyAnotherRenamedAndItsSubDepartmentDeleted() {
        // One row: the group with showBranch 0 is left out.
        assertEquals(1, ((ListView) members.findViewById(R.id.lv_groups)).getAdapter().getCount());
        server.reply("groupmbr/addgroup", "1");
        click(members.findViewById(R.id.btn_addchilddepartment));
        AddChildDepartmentActivity add = next(members, AddChildDepartmentActivity.class);
        type(add, R.id.et_departmentname, "销售部");
        click(add.findViewById(R.id.btn_ok));
        waitUntil("added", add::isFinishing);
        // ParentId is the top group 100 from user/getcosummary, since no department had been
        // opened yet.
        assertEquals("100", server.last("groupmbr/addgroup").field("ParentId"));
        assertEquals("销售部", server.last("groupmbr/addgroup").field("GroupName"));

        server.reply("groupmbr/renamegroup", "1");
        server.reply("groupmbr/deletegroup", "1");
        // Registered before the row tap, so opening a department loads this tree with its one
        // sub-department, 103.
        server.reply("groupmbr/getgroupmbr", "{\"groups\":[{\"groupId\":103,\"groupName\":\"出纳组\",\"showBranch\":1}],\"groupMbrs\":[]}");
        WorkTestSupport.tapRow((ListView) members.findViewById(R.id.lv_groups), 0);
        // Row 0 is group 101, and the load request's GroupId confirms that this department is the
        // one that opened.
        waitUntil("department", () -> "101".equals(server.last("groupmbr/getgroupmbr").field("GroupId")));
        click(members.findViewById(R.id.btn_managerchilddepartment));
        AddChildDepartmentActivity manage = next(members, AddChildDepartmentActivity.class);
        // The manage screen opens with the current department's name already filled in.
        assertEquals("财务部", text(manage, R.id.et_departmentname));
        type(manage, R.id.et_departmentname, "财务中心");
        click(manage.findViewById(R.id.btn_save));
        waitUntil("renamed", manage::isFinishing);
        assertEquals("财务中心", server.last("groupmbr/renamegroup").field("GroupName"));
        // Without the result handed back, the members screen would not learn of the rename and its
        // crumb would keep the old name.
        backFrom(manage);
        LinearLayout tabs = members.findViewById(R.id.ll_groups);
        // The crumb at index 1 shows the new name after the ">   " prefix.
        assertEquals(">   财务中心", ((TextView) tabs.getChildAt(1)).getText().toString());

        // Row 0 is now sub-department 103 from the tree registered above.
        WorkTestSupport.tapRow((ListView) members.findViewById(R.id.lv_groups), 0);
        waitUntil("sub-department", () -> "103".equals(server.last("groupmbr/getgroupmbr").field("GroupId")));
        click(members.findViewById(R.id.btn_managerchilddepartment));
        AddChildDepartmentActivity child = next(members, AddChildDepartmentActivity.class);
        click(child.findViewById(R.id.btn_delete));
        waitUntil("deleted", child::isFinishing);
        assertEquals("103", server.last("groupmbr/deletegroup").field("GroupId"));
        backFrom(child);
        // After the delete result, the members screen loads department 101 again.
        waitUntil("back in the renamed department", () -> "101".equals(server.last("groupmbr/getgroupmbr").field("GroupId")));
        // Back to two crumbs: the deleted sub-department's crumb is gone.
        assertEquals(2, tabs.getChildCount());
        // The deletion returns to the parent department and does not close member management.
        assertFalse(members.isFinishing());
    }

    /** Hands the department screen's result back to the members screen. */
    private void backFrom(AddChildDepartmentActivity manage) {
        // The child's start intent, result code and result intent are passed on just as the
        // members screen's result handler would receive them.
        shadowOf(members).receiveResult(manage.getIntent(), shadowOf(manage).getResultCode(), shadowOf(manage).getResultIntent());
    }

    @Test
    public void aMemberIsAddedWithAValidPhoneOnly() {
        server.reply("groupmbr/addmbr", "1");
        click(members.findViewById(R.id.btn_newmember));
        AddNewMemberActivity add = next(members, AddNewMemberActivity.class);
        assertEquals("业务部门", ((TitleTextView) add.findViewById(R.id.tv_ywdept)).getTitle());
        ((TitleEditText) add.findViewById(R.id.et_name)).setText("王五");
        ((TitleTextView) add.findViewById(R.id.tv_gender)).setText(add.getString(R.string.boy));
        ((TitleEditText) add.findViewById(R.id.et_phone)).setText("1380000000");
        click(add.findViewById(R.id.btn_commit));
        assertEquals(add.getString(R.string.please_enter_the_true_phone), ShadowToast.getTextOfLatestToast());
        assertNull(server.last("groupmbr/addmbr"));

        ((TitleEditText) add.findViewById(R.id.et_phone)).setText("13900000000");
        click(add.findViewById(R.id.tv_ywdept));
        // The chooser's start intent is taken off the add screen, and its result, a BusDeptEntity
        // with id 6, is fed back by hand.
        Intent chooser = shadowOf(add).getNextStartedActivityForResult().intent;
        assertEquals(BusDeptChooseActivity.class.getName(), chooser.getComponent().getClassName());
        shadowOf(add).receiveResult(chooser, Activity.RESULT_OK, new Intent().putExtra("CHOOSEITEM",
                new Gson().fromJson("{\"id\":6,\"name\":\"零售\"}", BusDeptEntity.class)));
        click(add.findViewById(R.id.btn_commit));
        waitUntil("added", add::isFinishing);
        String mbrs = server.last("groupmbr/addmbr").field("Mbrs");
        assertTrue(mbrs, mbrs.contains("\"userdspname\":\"王五\"") && mbrs.contains("\"mobile\":\"13900000000\"")
                && mbrs.contains("\"busDepartment\":\"6\""));
    }

    @Test
    public void aSecondPostIsSentWithItsDepartmentAndPositionCode() {
        server.reply("jobtitle/getjobtitles", "{\"totalPages\":1,\"items\":[{\"jobTitleCode\":\"P2\",\"jobTitle\":\"出纳\"}]}");
        server.reply("groupmbr/addmbr", "1");
        click(members.findViewById(R.id.btn_newmember));
        AddNewMemberActivity add = next(members, AddNewMemberActivity.class);
        click(add.findViewById(R.id.add));
        // Tapping add creates one post row; get(0) is that first row.
        DeptAndJobView post = ((AddDeptJobDetailsView) add.findViewById(R.id.adjdv_add)).getViews().get(0);
        click(post.getJob());
        Intent chooser = shadowOf(add).getNextStartedActivityForResult().intent;
        // The position chooser is really built from its start intent, so its list loads and its
        // own result can be passed back.
        ChooseCommActivity positions = Robolectric.buildActivity(ChooseCommActivity.class, chooser).setup().get();
        ListView rows = positions.findViewById(R.id.list_approve);
        // settle is needed because this pull-to-refresh list loads through a delayed auto refresh
        // and its header animation, which waitUntil alone does not run.
        settle("positions", () -> rows(rows) == 1);
        // The first item row comes after the header views, so its position is shifted by the
        // header count.
        WorkTestSupport.tapRow(rows, rows.getHeaderViewsCount());
        shadowOf(add).receiveResult(chooser, shadowOf(positions).getResultCode(), shadowOf(positions).getResultIntent());
        click(post.getDept());
        // The department chooser's result is built by hand as a Bundle under "data", with "id" and
        // "string".
        Bundle department = new Bundle();
        department.putString("id", "101");
        department.putString("string", "财务部");
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("data", department));
        ((TitleEditText) add.findViewById(R.id.et_name)).setText("王五");
        ((TitleTextView) add.findViewById(R.id.tv_gender)).setText(add.getString(R.string.boy));
        ((TitleEditText) add.findViewById(R.id.et_phone)).setText("13900000000");
        click(add.findViewById(R.id.btn_commit));
        waitUntil("added", add::isFinishing);
        String mbrs = server.last("groupmbr/addmbr").field("Mbrs");
        // The post carries groupid 101 from the Bundle and the title and code from the chosen row.
        assertTrue(mbrs, mbrs.contains("{\"groupid\":\"101\"") && mbrs.contains("\"jobtitle\":\"出纳\",\"jobtitlecode\":\"P2\""));
    }

    @Test
    public void aValueChosenForAMembersOwnFieldIsShown() {
        // One custom field, UserReserved1, of ctrlTyp dialog, is shown for this member.
        server.reply("user/getuser_V2", "{\"userId\":8,\"userDspName\":\"李四\",\"mobile\":\"13900000000\","
                + "\"customs\":[{\"fieldName\":\"UserReserved1\",\"ctrlTyp\":\"dialog\",\"description\":\"职级\",\"masterId\":5,\"isShow\":1}]}");
        WorkTestSupport.tapRow((ListView) members.findViewById(R.id.lv_member), 1);
        AddNewMemberActivity member = next(members, AddNewMemberActivity.class);
        ResevedMainView own = member.findViewById(R.id.reserved);
        // rcvReseved1 is read as a field through AppTestSupport.field; its title is set only once
        // the reply has been applied.
        waitUntil("the member's fields", () -> "职级".equals(((ReservedChildView) field(own, "rcvReseved1")).getTtvReseved().getTitle()));
        click((ReservedChildView) field(own, "rcvReseved1"));
        // "VIEW" names the field being answered and "NAME" carries the chosen value.
        shadowOf(member).receiveResult(shadowOf(member).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("VIEW", "UserReserved1").putExtra("NAME", "P3"));
        // The value is stored under "reserved1", not under the server's field name
        // "UserReserved1".
        assertEquals("P3", own.getValuesFromKey("reserved1"));
    }

    @Test
    public void oneCannotDisableOnesOwnAccount() {
        // The first member row, userId 7, is opened as the signed-in user's own record.
        server.reply("user/getuser_V2", "{\"userId\":7,\"userDspName\":\"张三\",\"mobile\":\"13800000000\"}");
        server.reply("user/updatestatus", "1");
        WorkTestSupport.tapRow((ListView) members.findViewById(R.id.lv_member), 0);
        AddNewMemberActivity own = next(members, AddNewMemberActivity.class);
        waitUntil("own record", () -> server.last("user/getuser_V2") != null);
        click(own.findViewById(R.id.btn_nouse));
        // Checked straight after the tap: disabling one's own record sends no status change.
        assertNull(server.last("user/updatestatus"));
    }
}
