/*
 * Drives each chooser screen under Robolectric: a test sets the JSON body a server path answers
 * with, launches the chooser for a result from a bare Activity, waits on the main looper until its
 * list holds the expected rows, then pages, searches, taps or confirms. Assertions read both the
 * fields of the last request sent to a path, such as PageIndex or a search name, and the extras of
 * the chooser's result Intent. Two tests go through a real form instead, a new expense record and
 * a travel request, and check the text the form shows once the chooser answers.
 */
package com.welmelin.telmevel.ui.Commom;

import static com.welmelin.telmevel.AppTestSupport.click;
import static com.welmelin.telmevel.AppTestSupport.field;
import static com.welmelin.telmevel.AppTestSupport.forgetUser;
import static com.welmelin.telmevel.AppTestSupport.next;
import static com.welmelin.telmevel.AppTestSupport.user;
import static com.welmelin.telmevel.ui.Commom.CommomTestSupport.answer;
import static com.welmelin.telmevel.ui.Commom.CommomTestSupport.confirm;
import static com.welmelin.telmevel.ui.Commom.CommomTestSupport.opened;
import static com.welmelin.telmevel.ui.Commom.CommomTestSupport.pullUp;
import static com.welmelin.telmevel.ui.Commom.CommomTestSupport.search;
import static com.welmelin.telmevel.ui.Commom.CommomTestSupport.server;
import static com.welmelin.telmevel.ui.work.WorkTestSupport.tapRow;
import static com.welmelin.telmevel.ui.Commom.CommomTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.backend.ServerStandIn;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welmelin.telmevel.entity.BeneficiaryEntity;
import com.welmelin.telmevel.entity.BranchOfficeEntity;
import com.welmelin.telmevel.entity.BusDeptEntity;
import com.welmelin.telmevel.entity.ClaimTypeEntity;
import com.welmelin.telmevel.entity.ClientFromEntity;
import com.welmelin.telmevel.entity.OperatorUserEntity;
import com.welmelin.telmevel.entity.PermissionEntity;
import com.welmelin.telmevel.entity.NewTypesEntity;
import com.welmelin.telmevel.entity.GroupEntity;
import com.welmelin.telmevel.entity.ProjsEntity;
import com.welmelin.telmevel.entity.TraCostCenterEntity;
import com.welmelin.telmevel.ui.expenses.NewExpenseActivity;
import com.welmelin.telmevel.ui.travel.TravelFormActivity;
import com.welmelin.telmevel.ui.travel.TravelRequirementsTest;
import com.welmelin.telmevel.ui.work.WorkTestSupport;
import com.welmelin.telmevel.utils.UserHelper;
import com.welmelin.telmevel.widget.TitleTextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The master-data choosers a form opens, one family a test: each searches and pages the server's list
 * and returns the chosen item under the extra the form reads.
 */
@RunWith(RobolectricTestRunner.class)
public class ChooserFamiliesTest {

    /**
     * Each test sets a path's reply through reply before the screen asks, and checks what was sent
     * through last(path).field.
     */
    private ServerStandIn server;
    /**
     * A plain Activity, with no layout, that launches each chooser for a result.
     */
    private Activity form;

    /**
     * forgetUser first sets UserHelper's static userHelper field to null, clearing what an earlier
     * test in the same sandbox stored; user(false) then supplies a non-admin with userId 7 and
     * companyId 3.
     */
    @Before
    public void setUp() {
        forgetUser();
        server = server();
        UserHelper.getInstance().setUserInfo(user(false));
        form = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void costCentresAreSearchedPagedAndTheTappedOneReturned() {
        // totalPages 2 leaves a second page to load, so the pull-up further down asks for it.
        server.reply("costcenter/getcostcs", "{\"totalPages\":2,\"items\":[{\"id\":1,\"costCenter\":\"研发\"}]}");
        CostCenterChooseActivity.launchForResult(form, 0, 9);
        CostCenterChooseActivity chooser = opened(form, CostCenterChooseActivity.class);
        // The row count is polled because the reply lands asynchronously.
        waitUntil("page 1", () -> chooser.rvDatas.getAdapter().getItemCount() == 1);

        // Set only once page 1 has shown, so this body answers the pull-up's request.
        server.reply("costcenter/getcostcs", "{\"totalPages\":2,\"items\":[{\"id\":2,\"costCenter\":\"销售\"}]}");
        pullUp(chooser.srlLayout);
        // A count of 2 means page 2 was appended below page 1, not put in its place.
        waitUntil("page 2", () -> chooser.rvDatas.getAdapter().getItemCount() == 2);
        // Request fields are compared as text, so the page number is the string "2".
        assertEquals("2", server.last("costcenter/getcostcs").field("PageIndex"));

        search(chooser.etSeachInput, "销售");
        waitUntil("search", () -> chooser.rvDatas.getAdapter().getItemCount() == 1);
        ServerStandIn.Request asked = server.last("costcenter/getcostcs");
        assertEquals("销售", asked.field("CostCenterName"));
        // A new search starts again at page 1, and its one match replaces both earlier rows.
        assertEquals("1", asked.field("PageIndex"));

        tapRow(chooser.rvDatas, 0);
        // The tap returns at once with no confirm step; the only row left is 销售, so its id is 2.
        TraCostCenterEntity chosen = shadowOf(chooser).getResultIntent().getParcelableExtra(CostCenterChooseActivity.CHOOSEITEM);
        assertEquals(2, chosen.getId());
    }

    @Test
    public void rolesOfTheNextPageComeBelowTheFirst() {
        // The roles reply is a bare array with no totalPages, yet a pull-up still asks for page 2.
        server.reply("rolembr/getroles", "[{\"roleId\":\"1\",\"roleName\":\"财务\"}]");
        RoleChooseActivity.launchForResult(form, "", 5);
        RoleChooseActivity chooser = opened(form, RoleChooseActivity.class);
        waitUntil("page 1", () -> chooser.rvDatas.getAdapter().getItemCount() == 1);
        server.reply("rolembr/getroles", "[{\"roleId\":\"2\",\"roleName\":\"出纳\"}]");
        pullUp(chooser.srlLayout);
        waitUntil("page 2", () -> chooser.rvDatas.getAdapter().getItemCount() == 2);
        assertEquals("2", server.last("rolembr/getroles").field("PageIndex"));
    }

    @Test
    public void onlyTheRolesChosenBeforeComeBackChecked() {
        server.reply("rolembr/getroles", "[{\"roleId\":\"1\",\"roleName\":\"财务\"},{\"roleId\":\"12\",\"roleName\":\"出纳\"}]");
        // Role "12" is chosen in advance; role "1", whose id is a prefix of it, must stay
        // unchecked, so the match is on the whole id.
        RoleChooseActivity.launchForResult(form, "12", 5);
        RoleChooseActivity chooser = opened(form, RoleChooseActivity.class);
        waitUntil("the roles", () -> chooser.rvDatas.getAdapter().getItemCount() == 2);

        // Confirming without any tap returns only what was checked on arrival.
        confirm(chooser);
        ArrayList<PermissionEntity> chosen = shadowOf(chooser).getResultIntent().getParcelableArrayListExtra("DATA");
        assertEquals(1, chosen.size());
        assertEquals("12", chosen.get(0).getRoleId());
    }

    @Test
    public void businessDepartmentsAreCheckedManyAndAnEarlierChoiceIsKeptOnce() {
        server.reply("user/GetBusDepts", "{\"totalPages\":2,\"items\":[{\"id\":5,\"name\":\"华东事业部\"},{\"id\":6,\"name\":\"华南事业部\"}]}");
        // "5" is chosen in advance, and id 5 also arrives on page 1.
        BusDeptChooseActivity.launchForResults(form, "5", 11);
        BusDeptChooseActivity chooser = opened(form, BusDeptChooseActivity.class);
        waitUntil("page 1", () -> chooser.rvDatas.getAdapter().getItemCount() == 2);
        server.reply("user/GetBusDepts", "{\"totalPages\":2,\"items\":[{\"id\":7,\"name\":\"海外事业部\"}]}");
        pullUp(chooser.srlLayout);
        waitUntil("page 2", () -> chooser.rvDatas.getAdapter().getItemCount() == 3);

        // Row 2 is page 2's id 7; tapping it checks it beside the 5 chosen in advance.
        tapRow(chooser.rvDatas, 2);
        confirm(chooser);
        ArrayList<BusDeptEntity> chosen = shadowOf(chooser).getResultIntent().getParcelableArrayListExtra(BusDeptChooseActivity.CHOOSEITEMS);
        // Id 5 comes back once, not once for the earlier choice and again for its row, and ahead
        // of 7.
        assertEquals(2, chosen.size());
        assertEquals(5, chosen.get(0).getId());
        assertEquals(7, chosen.get(1).getId());
    }

    @Test
    public void anEarlierDepartmentTakenOffStaysOffOnTheNextPage() {
        server.reply("user/GetBusDepts", "{\"totalPages\":2,\"items\":[{\"id\":5,\"name\":\"华东事业部\"},{\"id\":6,\"name\":\"华南事业部\"}]}");
        BusDeptChooseActivity.launchForResults(form, "5", 11);
        BusDeptChooseActivity chooser = opened(form, BusDeptChooseActivity.class);
        waitUntil("page 1", () -> chooser.rvDatas.getAdapter().getItemCount() == 2);
        tapRow(chooser.rvDatas, 0);// takes 华东 off
        server.reply("user/GetBusDepts", "{\"totalPages\":2,\"items\":[{\"id\":7,\"name\":\"海外事业部\"}]}");
        pullUp(chooser.srlLayout);
        waitUntil("page 2", () -> chooser.rvDatas.getAdapter().getItemCount() == 3);

        // Loading page 2 must not check 5 again from the earlier choice, so the result is empty.
        confirm(chooser);
        ArrayList<BusDeptEntity> chosen = shadowOf(chooser).getResultIntent().getParcelableArrayListExtra(BusDeptChooseActivity.CHOOSEITEMS);
        assertEquals(0, chosen.size());
    }

    @Test
    public void branchesAreSearchedByNameAndTheTappedOneReturned() {
        server.reply("Groupmbr/GetBranchList", "{\"totalPages\":1,\"items\":[{\"groupId\":1,\"groupName\":\"上海分公司\"},"
                + "{\"groupId\":2,\"groupName\":\"北京分公司\"}]}");
        // One page only (totalPages 1), so this test exercises search, not paging.
        BranchChooseActivity.launchForResult(form, 0, 998);
        BranchChooseActivity chooser = opened(form, BranchChooseActivity.class);
        waitUntil("branches", () -> chooser.rvDatas.getAdapter().getItemCount() == 2);
        server.reply("Groupmbr/GetBranchList", "{\"totalPages\":1,\"items\":[{\"groupId\":2,\"groupName\":\"北京分公司\"}]}");
        search(chooser.etSeachInput, "北京");
        waitUntil("search", () -> chooser.rvDatas.getAdapter().getItemCount() == 1);
        // The search text goes to the server as GroupName.
        assertEquals("北京", server.last("Groupmbr/GetBranchList").field("GroupName"));
        tapRow(chooser.rvDatas, 0);
        BranchOfficeEntity chosen = shadowOf(chooser).getResultIntent().getParcelableExtra(BranchChooseActivity.CHOOSE_ITEM);
        // The result holds the branch from the search reply, groupId 2.
        assertEquals(2, chosen.getGroupId());
    }

    @Test
    public void aUsersDepartmentsAreListedAndTheTappedOneReturned() {
        server.reply("Groupmbr/GetGroupListByUserIdV2", "[{\"groupId\":\"g1\",\"groupName\":\"财务部\"},{\"groupId\":\"g2\",\"groupName\":\"销售部\"}]");
        DeptChooseActivity.launchForResult(form, "7", "g1", 3);
        DeptChooseActivity chooser = opened(form, DeptChooseActivity.class);
        // This chooser uses a ListView, so rows are counted with getCount rather than
        // getItemCount.
        ListView list = chooser.findViewById(R.id.lv);
        waitUntil("departments", () -> list.getAdapter().getCount() == 2);
        assertEquals("7", server.last("Groupmbr/GetGroupListByUserIdV2").field("UserId"));
        WorkTestSupport.tapRow(list, 1);
        GroupEntity chosen = shadowOf(chooser).getResultIntent().getParcelableExtra(DeptChooseActivity.CHOOSE_ITEM);
        // Row 1 is the second group in the reply, 销售部.
        assertEquals("销售部", chosen.getGroupName());
    }

    @Test
    public void projectsAreAskedForTheFormsCostCentre() {
        server.reply("proj/getProjs", "{\"totalPages\":1,\"paramValue\":0,\"items\":[{\"id\":3,\"projName\":\"新园区\"}]}");
        ProjectChooseActivity.launchForResult(form, 0, 12, 8);
        ProjectChooseActivity chooser = opened(form, ProjectChooseActivity.class);
        waitUntil("projects", () -> chooser.rvDatas.getAdapter().getItemCount() == 1);
        // The third launch argument, 12, goes out as CostCenterId.
        assertEquals("12", server.last("proj/getProjs").field("CostCenterId"));
        tapRow(chooser.rvDatas, 0);
        ProjsEntity chosen = shadowOf(chooser).getResultIntent().getParcelableExtra(ProjectChooseActivity.CHOOSE_ITEM);
        assertEquals("新园区", chosen.getProjName());
    }

    @Test
    public void aProjectsPageThatFailedIsAskedForAgain() {
        server.reply("proj/getProjs", "{\"totalPages\":2,\"items\":[{\"id\":3,\"projName\":\"新园区\"}]}");
        ProjectChooseActivity.launchForResult(form, 0, 12, 8);
        ProjectChooseActivity chooser = opened(form, ProjectChooseActivity.class);
        waitUntil("page 1", () -> chooser.rvDatas.getAdapter().getItemCount() == 1);
        // page 2 comes back without data: the load fails
        server.reply("proj/getProjs", "null");
        pullUp(chooser.srlLayout);
        // field reads the flag through getDeclaredField on the layout's own class, so loadingMore
        // must be declared there and not in a superclass; the wait ends when the failed load lets
        // it fall to false.
        waitUntil("the failed page", () -> !(Boolean) field(chooser.srlLayout, "loadingMore"));

        server.reply("proj/getProjs", "{\"totalPages\":2,\"items\":[{\"id\":4,\"projName\":\"老厂房\"}]}");
        // This pull-up asks for page 2 again, not 3: the failed page did not advance the page
        // index.
        pullUp(chooser.srlLayout);
        waitUntil("page 2", () -> chooser.rvDatas.getAdapter().getItemCount() == 2);
        assertEquals("2", server.last("proj/getProjs").field("PageIndex"));
    }

    @Test
    public void aNewExpenseRecordShowsTheProjectAndClientChosen() {
        // the form shows once its field settings arrive, the project and client among them
        server.reply("expuser/GetFormDataByProcIdAndTaskId", "{\"formFields\":[{\"fieldName\":\"ProjId\",\"isShow\":1,\"isEdit\":1},"
                + "{\"fieldName\":\"ClientId\",\"isShow\":1,\"isEdit\":1}]}");
        // ACTION 1, FROMTYPE 0 and COSTTYPE 1 are the form's launch extras; the reply's formFields
        // mark ProjId and ClientId shown and editable.
        NewExpenseActivity expense = Robolectric.buildActivity(NewExpenseActivity.class, new Intent(form, NewExpenseActivity.class)
                .putExtra("ACTION", 1).putExtra("FROMTYPE", 0).putExtra("COSTTYPE", 1)).setup().get();
        // click fails unless the view is shown with room on its window, so the fields must be
        // visible first.
        waitUntil("the form", () -> expense.findViewById(R.id.activity_new_expense).getVisibility() == View.VISIBLE);
        TitleTextView project = expense.findViewById(R.id.ttv_proj);
        TitleTextView client = expense.findViewById(R.id.ttv_client);
        click(project);
        // Robolectric does not create a started activity by itself, so the chooser sends no
        // request before opened builds it, and this reply set after the click is still in time.
        server.reply("proj/getProjs", "{\"totalPages\":1,\"items\":[{\"id\":3,\"no\":\"P3\",\"projName\":\"新园区\"}]}");
        ProjectChooseActivity projects = opened(expense, ProjectChooseActivity.class);
        waitUntil("projects", () -> projects.rvDatas.getAdapter().getItemCount() == 1);
        tapRow(projects.rvDatas, 0);
        answer(expense, projects);
        // The form joins number and name with a slash: no "P3" and projName 新园区 give "P3/新园区".
        assertEquals("P3/新园区", project.getText());

        click(client);
        server.reply("client/GetClientList", "{\"totalPages\":1,\"items\":[{\"id\":1,\"code\":\"C1\",\"name\":\"甲公司\"}]}");
        ClientChooseActivity clients = opened(expense, ClientChooseActivity.class);
        waitUntil("clients", () -> clients.rvDatas.getAdapter().getItemCount() == 1);
        tapRow(clients.rvDatas, 0);
        answer(expense, clients);
        // Clients follow the same pattern: code "C1" and name 甲公司 give "C1/甲公司".
        assertEquals("C1/甲公司", client.getText());
    }

    @Test
    public void aTravelRequestShowsTheFellowTravellerTappedInThePeopleList() {
        // FellowOfficers has isShow 1, so the travellers field shows and can be clicked;
        // operatorUser supplies the requester, 7 张三.
        server.reply("travelapp/gettraveldataV2", "{\"flowGuid\":\"G1\",\"operatorUser\":{\"requestorUserId\":7,\"requestor\":\"张三\"},"
                + "\"formFields\":[{\"fieldName\":\"FellowOfficers\",\"isShow\":1}]}");
        TravelFormActivity request = TravelRequirementsTest.newRequest();
        // Both of the people chooser's replies are set before the click: the often-chosen list,
        // empty here, and one page holding 李四.
        server.reply("travelapp/allusers_v1", "{\"oftenUsers\":[]}");
        server.reply("user/GetPagedUsers", "{\"items\":[{\"requestorUserId\":8,\"requestor\":\"李四\"}]}");
        TitleTextView travellers = request.findViewById(R.id.ttv_travelpeople);
        click(travellers);
        OfficerChooseActivity people = opened(request, OfficerChooseActivity.class);
        waitUntil("the staff", () -> people.rvDatas.getAdapter().getItemCount() == 1);
        tapRow(people.rvDatas, 0);
        confirm(people);
        answer(request, people);
        // the requester, listed from the start, stays beside the one tapped
        assertEquals("张三,李四", travellers.getText());
    }

    @Test
    public void clientsCheckedTogetherReturnAsOneList() {
        server.reply("client/GetClientList", "{\"totalPages\":1,\"items\":[{\"id\":1,\"name\":\"甲公司\"},"
                + "{\"id\":2,\"name\":\"乙公司\"},{\"id\":3,\"name\":\"丙公司\"}]}");
        // This chooser returns several checked rows, and btnSure is clicked directly rather than
        // through confirm.
        ClientChooseActivity.launchForResult(form, 2, "0", "7", 4);
        ClientChooseActivity chooser = opened(form, ClientChooseActivity.class);
        waitUntil("clients", () -> chooser.rvDatas.getAdapter().getItemCount() == 3);
        tapRow(chooser.rvDatas, 0);
        tapRow(chooser.rvDatas, 2);
        click(chooser.btnSure);
        ArrayList<ClientFromEntity> chosen = shadowOf(chooser).getResultIntent().getParcelableArrayListExtra(ClientChooseActivity.CHOOSEITEM);
        assertEquals(2, chosen.size());
        // The list keeps row order, so index 1 is 丙公司 from row 2.
        assertEquals("丙公司", chosen.get(1).getClientName());
    }

    @Test
    public void suppliersComeFromTheUsersOwnListWhenTheCompanySaysSo() {
        // Both replies are set before launch: the parameter value "2" and the user-specific list
        // whose one supplier the test then expects.
        server.reply("Beneficiary/BeneficiaryParamValue", "2");
        server.reply("Beneficiary/BeneficiaryListByUserId", "{\"totalPages\":1,\"items\":[{\"name\":\"丁供应商\"}]}");
        SupplierChooseActivity.launchForResult(form, "0", 5);
        SupplierChooseActivity chooser = opened(form, SupplierChooseActivity.class);
        waitUntil("suppliers", () -> chooser.rvDatas.getAdapter().getItemCount() == 1);
        tapRow(chooser.rvDatas, 0);
        // This result key is the literal "CHOOSE_ITEM", not a constant of the chooser.
        BeneficiaryEntity chosen = shadowOf(chooser).getResultIntent().getParcelableExtra("CHOOSE_ITEM");
        assertEquals("丁供应商", chosen.getName());
    }

    @Test
    public void costTypesAreSearchedAndTheTappedTypeReturned() {
        // The expense type groups are built here with Gson and a TypeToken for the generic list
        // and handed to the chooser; only the often-used types come from the server, as an empty
        // list.
        List<NewTypesEntity.ExpTypListOutputsEntity> groups = new Gson().fromJson(
                "[{\"expenseType\":\"交通\",\"getExpTypeList\":[{\"id\":1,\"expenseType\":\"出租车\"},"
                        + "{\"id\":2,\"expenseType\":\"火车票\"}]}]",
                new TypeToken<ArrayList<NewTypesEntity.ExpTypListOutputsEntity>>() {
                }.getType());
        server.reply("exptyp/GetOftenExpType", "[]");
        CostTypeChooseActivity.launch(form, "F0003", groups);
        // next() takes the Intent the form started, checks that it names CostTypeChooseActivity
        // and builds that activity through setup.
        CostTypeChooseActivity chooser = next(form, CostTypeChooseActivity.class);
        // The adapter is checked for null first so the wait retries instead of throwing while the
        // list has none; 2 counts the group's two types, not the group itself.
        waitUntil("types", () -> chooser.lv.getAdapter() != null && chooser.lv.getAdapter().getCount() == 2);
        assertEquals("F0003", server.last("exptyp/GetOftenExpType").field("FlowCode"));

        // Setting the text alone filters, with no search action, and only 火车票 matches 火车.
        chooser.etSeachInput.setText("火车");
        waitUntil("search", () -> chooser.lv.getAdapter().getCount() == 1);
        WorkTestSupport.tapRow(chooser.lv, 0);
        NewTypesEntity.ExpTypListOutputsEntity.GetExpTypeListEntity chosen =
                shadowOf(chooser).getResultIntent().getParcelableExtra(CostTypeChooseActivity.CHOOSE_ITEM);
        // The tapped row after filtering is 火车票, id 2.
        assertEquals(2, chosen.getId());
    }

    @Test
    public void masterDataCheckedTogetherReturnsTheirNamesIdsAndNumbers() {
        server.reply("MasterData/GetMasterDataList", "{\"totalPages\":1,\"masterName\":\"车型\",\"items\":["
                + "{\"id\":\"3\",\"name\":\"轿车\",\"no\":\"C1\"},{\"id\":\"4\",\"name\":\"客车\",\"no\":\"C2\"},"
                + "{\"id\":\"7\",\"name\":\"货车\",\"no\":\"C3\"}]}");
        // 21, the second argument, goes out as MasterId; checked rows come back in row order.
        MasterActivity.launchForResult(form, "carType", 21, "", 2, 30);
        MasterActivity chooser = opened(form, MasterActivity.class);
        waitUntil("master data", () -> chooser.rvDatas.getAdapter().getItemCount() == 3);
        assertEquals("21", server.last("MasterData/GetMasterDataList").field("MasterId"));
        tapRow(chooser.rvDatas, 0);
        tapRow(chooser.rvDatas, 2);
        confirm(chooser);
        Intent result = shadowOf(chooser).getResultIntent();
        assertEquals("carType", result.getStringExtra("VIEW"));
        assertEquals("轿车,货车", result.getStringExtra("NAME"));
        assertEquals("3,7", result.getStringExtra("NAMEID"));
        // Names, ids and numbers come back as three comma-joined strings in the same order, and
        // VIEW echoes the first launch argument.
        assertEquals("C1,C3", result.getStringExtra("NAMENO"));
    }

    @Test
    public void peopleComeAfterTheOftenChosenAndAreSearchedAndPaged() {
        server.reply("dailyexp/allusers_v1", "{\"oftenUsers\":[{\"requestorUserId\":9,\"requestor\":\"赵六\"}]}");
        StringBuilder page = new StringBuilder("{\"items\":[");
        // Builds 50 users, ids 101 to 150 named 员工1 to 员工50; with the one often-chosen user the
        // first page shows 51 rows.
        for (int i = 1; i <= 50; i++) {
            page.append(i > 1 ? "," : "").append("{\"requestorUserId\":").append(100 + i).append(",\"requestor\":\"员工").append(i).append("\"}");
        }
        server.reply("user/GetPagedUsers", page.append("]}").toString());
        Bundle data = new Bundle();
        data.putInt("OFTENUSER_TYPE", 3);
        // Started straight from an Intent whose only extra is OFTENUSER_TYPE 3.
        form.startActivityForResult(new Intent(form, OfficerChooseActivity.class).putExtras(data), 5);
        OfficerChooseActivity people = opened(form, OfficerChooseActivity.class);
        waitUntil("page 1", () -> people.rvDatas.getAdapter().getItemCount() == 51);

        // The second page adds one user, raising the count to 52.
        server.reply("user/GetPagedUsers", "{\"items\":[{\"requestorUserId\":200,\"requestor\":\"员工51\"}]}");
        pullUp(people.srlLayout);
        waitUntil("page 2", () -> people.rvDatas.getAdapter().getItemCount() == 52);
        assertEquals("2", server.last("user/GetPagedUsers").field("PageIndex"));

        server.reply("user/GetPagedUsers", "{\"items\":[{\"requestorUserId\":5,\"requestor\":\"李四\"}]}");
        people.setSearch.setText("李");
        // Unlike the cost types, this search is sent as the keyboard's search action, invoked here
        // by hand.
        people.setSearch.getEditText().onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // a search shows the server's matches alone, without the often chosen
        waitUntil("search", () -> people.rvDatas.getAdapter().getItemCount() == 1);
        // The search text goes out as UserDspName.
        assertEquals("李", server.last("user/GetPagedUsers").field("UserDspName"));
        tapRow(people.rvDatas, 0);
        OperatorUserEntity chosen = shadowOf(people).getResultIntent().getParcelableExtra(OfficerChooseActivity.CHOOSE_OFFICER);
        // The tapped person comes back as an OperatorUserEntity whose int requestorUserId survives
        // the Parcel as 5.
        assertEquals(5, chosen.getRequestorUserId());
    }

    @Test
    public void aSearchThatMatchesNoOneShowsAnEmptyList() {
        server.reply("dailyexp/allusers_v1", "{\"oftenUsers\":[]}");
        server.reply("user/GetPagedUsers", "{\"items\":[{\"requestorUserId\":5,\"requestor\":\"李四\"}]}");
        Bundle data = new Bundle();
        data.putInt("OFTENUSER_TYPE", 3);
        form.startActivityForResult(new Intent(form, OfficerChooseActivity.class).putExtras(data), 5);
        OfficerChooseActivity people = opened(form, OfficerChooseActivity.class);
        waitUntil("people", () -> people.rvDatas.getAdapter().getItemCount() == 1);

        // items null stands for no match; the list must empty rather than keep 李四.
        server.reply("user/GetPagedUsers", "{\"items\":null}");
        people.setSearch.setText("王");
        people.setSearch.getEditText().onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil("search", () -> people.rvDatas.getAdapter().getItemCount() == 0);
        assertEquals("王", server.last("user/GetPagedUsers").field("UserDspName"));
    }

    @Test
    public void claimTypeOfTheFormIsMarkedAndTheTappedOneReturned() {
        ArrayList<ClaimTypeEntity> types = new Gson().fromJson("[{\"id\":1,\"claimType\":\"差旅\"},{\"id\":2,\"claimType\":\"招待\"}]",
                new TypeToken<ArrayList<ClaimTypeEntity>>() {
                }.getType());
        // "1" marks the claim type with id 1 as current; the types come from the caller, so no
        // server reply is set.
        ClaimTypeChooseActivity.launchForResult(form, "1", types, 12);
        ClaimTypeChooseActivity chooser = opened(form, ClaimTypeChooseActivity.class);
        ListView list = chooser.findViewById(R.id.lv_type);
        // getView with a null convertView inflates row 0 directly, so its checkbox can be read
        // without laying the list out.
        View first = list.getAdapter().getView(0, null, list);
        assertEquals(true, ((android.widget.CheckBox) first.findViewById(R.id.cb_ischecked)).isChecked());
        WorkTestSupport.tapRow(list, 1);
        // Tapping row 1 returns 招待 at once under the literal key "DATA".
        ClaimTypeEntity chosen = shadowOf(chooser).getResultIntent().getParcelableExtra("DATA");
        assertEquals("招待", chosen.getClaimType());
    }
}
