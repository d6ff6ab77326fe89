/*
 * Exercises one screen of each report kind under Robolectric, each against replies scripted per
 * request path. A test registers its bodies, builds the activity, and waits until labels or list
 * rows reflect the reply. It then acts on the screen. A period is chosen by clicking the date view
 * and calling pickDate twice, start first and end second. A colleague is chosen by answering the
 * chooser's activity-for-result with a CHOOSE_OFFICER extra, and rows are tapped or held. The
 * fields of recorded requests show what each action sent. Lists with a pull-down header need
 * showList before they load.
 */
package com.welmelin.telmevel.ui.work.report;

import static com.welmelin.telmevel.AppTestSupport.click;
import static com.welmelin.telmevel.AppTestSupport.forgetUser;
import static com.welmelin.telmevel.AppTestSupport.idleFor;
import static com.welmelin.telmevel.AppTestSupport.next;
import static com.welmelin.telmevel.AppTestSupport.server;
import static com.welmelin.telmevel.AppTestSupport.user;
import static com.welmelin.telmevel.AppTestSupport.waitUntil;
import static com.welmelin.telmevel.ui.work.WorkTestSupport.holdRow;
import static com.welmelin.telmevel.ui.work.WorkTestSupport.layOut;
import static com.welmelin.telmevel.ui.work.WorkTestSupport.pickDate;
import static com.welmelin.telmevel.ui.work.WorkTestSupport.tapInDialog;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.backend.ServerStandIn;
import com.welmelin.telmevel.entity.OperatorUserEntity;
import com.welmelin.telmevel.ui.work.WorkTestSupport;
import com.welmelin.telmevel.ui.work.fragment.FormListFragment;
import com.welmelin.telmevel.utils.UserHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Reports, one screen of each kind: a cost report over a chosen period, the department costs with
 * their drill-down, VIP project costs over a period opening a project, a cost centre's budget
 * opening its expense types, the head count's moves of a chosen colleague, and the bill check's forms
 * over a period and of a chosen applicant, an approved unpaid one discarded.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportsTest {

    /**
     * Fresh for each test; requests() holds every recorded call in order, and last(path) returns
     * the newest one for that path.
     */
    private ServerStandIn server;

    @Before
    public void setUp() {
        forgetUser();
        server = server();
        // Unlike the notices and schedule tests, the report screens run under user(true).
        UserHelper.getInstance().setUserInfo(user(true));
    }

    @Test
    public void costsOverAChosenPeriod() {
        // The legend has three entries but items has two, and the wait expects two label children,
        // so the labels follow total.items and not the legend.
        server.reply("Statistics/GetCostStatisticsList", "{\"total\":{\"legend\":[\"按类型\",\"按部门\",\"按项目\"],"
                + "\"items\":[{\"name\":\"差旅\",\"value\":\"600\",\"percent\":\"60\"},{\"name\":\"餐饮\",\"value\":\"400\",\"percent\":\"40\"}]},"
                + "\"detail\":{\"items\":[{\"name\":\"差旅\",\"totalAmount\":\"600\",\"value\":\"600\",\"percent\":\"60\"}]}}");
        CostStatisticsActivity costs = Robolectric.buildActivity(CostStatisticsActivity.class).setup().get();
        LinearLayout labels = costs.findViewById(R.id.lable);
        ListView details = costs.findViewById(R.id.listview);
        waitUntil("costs", () -> labels.getChildCount() == 2 && details.getAdapter().getCount() == 1);

        // idleFor(0) lets the picker show before pickDate answers it; the first pickDate sets the
        // start and the second the end.
        click(costs.findViewById(R.id.date));
        idleFor(0);
        pickDate(2026, 10, 1);
        pickDate(2026, 10, 31);
        // The whole history is scanned rather than only the last request, so any reload that
        // carries the chosen start passes; pickDate takes months as 1 to 12, and the sent field is
        // zero-padded as year/month/day.
        waitUntil("the period", () -> server.requests().stream().anyMatch(r -> r.path.equals("Statistics/GetCostStatisticsList")
                && "2026/10/01".equals(r.field("startdate"))));
        // Once the start is seen, the newest request must also carry the chosen end.
        assertEquals("2026/10/31", server.last("Statistics/GetCostStatisticsList").field("enddate"));
    }

    @Test
    public void claimsOfZeroAmountsWithDecimalsShowTheirLabels() {
        server.reply("Statistics/InitClaimsStatisticsList", "{\"travelAmount\":\"0.00\",\"dailyAmount\":\"0.00\",\"items\":[]}");
        ReimbursementStatisticsActivity claims = Robolectric.buildActivity(ReimbursementStatisticsActivity.class).setup().get();
        LinearLayout labels = claims.findViewById(R.id.lable);
        // Two labels must appear even though both amounts are "0.00", so zero amounts written with
        // decimals still get their labels.
        waitUntil("the labels", () -> labels.getChildCount() == 2);
    }

    @Test
    public void departmentCostsOpenASubDepartmentAndAMember() {
        // One sub-group and one member; the department list is then expected to hold 2 rows, the
        // total plus the sub-department.
        server.reply("StatisticsWk/GetGroupExp", "{\"groupId\":1,\"totalAmount\":\"400\","
                + "\"groups\":[{\"groupId\":2,\"groupName\":\"财务部\",\"totalAmount\":\"300\"}],"
                + "\"groupMbrs\":[{\"userId\":8,\"userDspName\":\"李四\",\"totalAmount\":\"100\"}]}");
        DeptCostStatisticActivity depts = Robolectric.buildActivity(DeptCostStatisticActivity.class).setup().get();
        ListView groups = depts.findViewById(R.id.listview);
        ListView people = depts.findViewById(R.id.listview2);
        waitUntil("departments", () -> people.getAdapter().getCount() == 1 && groups.getAdapter().getCount() == 2);
        // fromDate is taken from the screen's own first request, so the extras below are compared
        // with whatever default period the screen chose.
        String from = server.last("StatisticsWk/GetGroupExp").field("fromDate");

        // the department list's first row is its total
        WorkTestSupport.tapRow(groups, 1);
        // getNextStartedActivity consumes the intent, so the later call after the member tap sees
        // only that tap's intent.
        Intent sub = shadowOf(depts).getNextStartedActivity();
        assertEquals(DeptCostStatisticActivity.class.getName(), sub.getComponent().getClassName());
        assertEquals(2, sub.getIntExtra(DeptCostStatisticActivity.GROUPID, 0));
        assertEquals(from, sub.getStringExtra(DeptCostStatisticActivity.STARTTIME));

        WorkTestSupport.tapRow(people, 0);
        Intent member = shadowOf(depts).getNextStartedActivity();
        assertEquals(DeptCostMbrsDetailsActivity.class.getName(), member.getComponent().getClassName());
        // The member screen's extras use literal keys, while the sub-department ones use
        // DeptCostStatisticActivity's constants.
        assertEquals(8, member.getIntExtra("UserId", 0));
        assertEquals(from, member.getStringExtra("FromDate"));
    }

    @Test
    public void aPeriodWithMembersButNoSubDepartmentsShowsItsMembers() {
        // An all-empty reply must leave only the empty view showing.
        server.reply("StatisticsWk/GetGroupExp", "{\"groupId\":1,\"totalAmount\":\"0\",\"groups\":[],\"groupMbrs\":[]}");
        DeptCostStatisticActivity depts = Robolectric.buildActivity(DeptCostStatisticActivity.class).setup().get();
        ListView groups = depts.findViewById(R.id.listview);
        ListView people = depts.findViewById(R.id.listview2);
        View empty = depts.findViewById(R.id.ll_empty);
        waitUntil("no data", () -> empty.getVisibility() == View.VISIBLE);

        // The path is registered again, and later requests get this body; the test relies on that
        // to change data between two loads.
        server.reply("StatisticsWk/GetGroupExp", "{\"groupId\":1,\"totalAmount\":\"100\",\"groups\":[],"
                + "\"groupMbrs\":[{\"userId\":8,\"userDspName\":\"李四\",\"totalAmount\":\"100\"}]}");
        click(depts.findViewById(R.id.date));
        idleFor(0);
        pickDate(2026, 10, 1);
        pickDate(2026, 10, 31);
        waitUntil("the member", () -> people.getAdapter().getCount() == 1);
        // The empty view must hide once a reload brings members, even though groups is still
        // empty.
        assertEquals(View.GONE, empty.getVisibility());
        // the department list holds the total
        assertEquals(View.VISIBLE, groups.getVisibility());
    }

    @Test
    public void aCostCentresBudgetOpensItsExpenseTypes() {
        // One cost centre with costCenterId 5 and two total items, so the wait expects one list
        // row and two label children.
        server.reply("Statistics/InitBudgetStatisticsRpt", "{\"total\":{\"budgetType\":2,\"totalAmount\":\"1000\","
                + "\"items\":[{\"name\":\"预算\",\"value\":\"1000\",\"percent\":\"100%\"},{\"name\":\"已用\",\"value\":\"600\",\"percent\":\"60%\"}]},"
                + "\"detail\":[{\"costCenterId\":5,\"expenseType\":\"研发中心\",\"budgetAmount\":\"1000\",\"approvalAmount\":\"600\","
                + "\"overageAmount\":\"0\",\"userdAmount\":\"600\",\"amount\":\"600\",\"percent\":\"60%\"}]}");
        server.reply("Statistics/InitBudgetStatisticsRptSecond", "[{\"expenseType\":\"差旅\",\"budgetAmount\":\"500\",\"amount\":\"300\",\"percent\":\"60%\"}]");
        BudgetStatisticsActivity budget = Robolectric.buildActivity(BudgetStatisticsActivity.class).setup().get();
        ListView centres = budget.findViewById(R.id.listview);
        waitUntil("budget", () -> centres.getAdapter().getCount() == 1 && ((LinearLayout) budget.findViewById(R.id.lable)).getChildCount() == 2);
        // year is captured from the first request so that the drill-down can be checked against
        // the same year.
        String year = server.last("Statistics/InitBudgetStatisticsRpt").field("year");

        WorkTestSupport.tapRow(centres, 0);
        next(budget, CostTypeActivity.class);
        // The second-level request goes out only after CostTypeActivity loads, so it is awaited
        // before it is read.
        waitUntil("expense types", () -> server.last("Statistics/InitBudgetStatisticsRptSecond") != null);
        ServerStandIn.Request sent = server.last("Statistics/InitBudgetStatisticsRptSecond");
        assertEquals("5", sent.field("costcenterid"));
        assertEquals(year, sent.field("year"));
        // The drill-down must send the centre id 5 from the row, the year the first screen used,
        // and the row's amount 600.
        assertEquals("600", sent.field("totalamount"));
    }

    @Test
    public void headCountMovesOfAChosenColleague() {
        server.reply("Statistics/GetEmpTrendsList", "{\"totalPages\":1,\"items\":[{\"userDspName\":\"李四\",\"toCity\":\"上海\","
                + "\"fromDate\":\"2026/12/01\",\"toDate\":\"2026/12/03\",\"requestorDept\":\"财务部\",\"percent\":\"10%\"}]}");
        EmployeeTrendStatisticsActivity trends = Robolectric.buildActivity(EmployeeTrendStatisticsActivity.class).setup().get();
        showList(trends);
        // rows() skips header views, so 1 means the one data row from the reply.
        waitUntil("head count", () -> rows(trends.findViewById(R.id.listview)) == 1);

        click(trends.findViewById(R.id.requestor));
        // The requestor view starts a chooser for result; receiveResult answers it as if colleague
        // 8 had been picked.
        Intent choose = shadowOf(trends).getNextStartedActivityForResult().intent;
        shadowOf(trends).receiveResult(choose, Activity.RESULT_OK,
                new Intent().putExtra("CHOOSE_OFFICER", new OperatorUserEntity(8, "李四")));
        // The reload must be laid out again before it refreshes, and the filter is expected to go
        // out as the name, not the id 8.
        showList(trends);
        waitUntil("the colleague's moves", () -> server.requests().stream().anyMatch(r -> r.path.equals("Statistics/GetEmpTrendsList")
                && "李四".equals(r.field("requestor"))));
    }

    @Test
    public void vipProjectCostsOverAPeriodOpenAProject() {
        server.reply("StatisticsWk/GetProjEntities", "{\"totalPages\":1,\"items\":[{\"projName\":\"新园区\",\"description\":\"一期\",\"totalAmount\":\"8000\"}]}");
        VipProjectExpenseReportActivity projects = Robolectric.buildActivity(VipProjectExpenseReportActivity.class).setup().get();
        showList(projects);
        ListView rows = projects.findViewById(R.id.listview);
        waitUntil("projects", () -> rows(rows) == 1);
        idleFor(1000); // the header closes once its least loading time is over

        click(projects.findViewById(R.id.date));
        idleFor(0);
        pickDate(2026, 9, 1);
        pickDate(2026, 9, 30);
        // The extra 200 ms lets the reload triggered by the second pick start before the requests
        // are scanned.
        idleFor(200);
        // Start and end are checked on the same request, and this screen names them FromDate and
        // ToDate rather than startdate and enddate.
        waitUntil("the period", () -> server.requests().stream().anyMatch(r -> r.path.equals("StatisticsWk/GetProjEntities")
                && "2026/09/01".equals(r.field("FromDate")) && "2026/09/30".equals(r.field("ToDate"))));

        // the list's first row is its header
        WorkTestSupport.tapRow(rows, 1);
        Intent project = shadowOf(projects).getNextStartedActivity();
        assertEquals(VipProjectExpenseDetailActivity.class.getName(), project.getComponent().getClassName());
        assertEquals("新园区", project.getStringExtra("PROJNAME"));
        // The project screen must receive the chosen period's start, not the default one.
        assertEquals("2026/09/01", project.getStringExtra("STARTDATE"));
    }

    /** The list refreshes itself once shown: laid out, its header can scroll to where it refreshes. */
    private static void showList(Activity screen) {
        // The first idle runs work posted during setup, layOut gives the decor view a size, and
        // the last idle lets the refresh it allows begin.
        idleFor(0);
        layOut(screen.getWindow().getDecorView());
        idleFor(200);
    }

    /**
     * Counts data rows only: with headers, a ListView wraps its adapter in HeaderViewListAdapter,
     * whose count includes them; one header plus one item gives 2 on the wrapper and 1 here, and a
     * list with no adapter yet counts 0.
     */
    private static int rows(ListView list) {
        android.widget.ListAdapter adapter = list.getAdapter();
        if (adapter instanceof android.widget.HeaderViewListAdapter) {
            adapter = ((android.widget.HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        return adapter == null ? 0 : adapter.getCount();
    }

    @Test
    public void billCheckFormsOverAPeriodAndAnApprovedOneDiscarded() {
        // Two forms that differ in status, 4 for task 71 and 1 for task 72; only the first may be
        // discarded.
        server.reply("Task/GetTaskListV2", "{\"totalPages\":1,\"items\":["
                + "{\"taskId\":71,\"procId\":81,\"flowCode\":\"F0003\",\"status\":4,\"paymentStatus\":0,\"amount\":90},"
                + "{\"taskId\":72,\"procId\":82,\"flowCode\":\"F0003\",\"status\":1,\"paymentStatus\":0,\"amount\":30}]}");
        server.reply("bpm/Discard", "\"\"");
        BillCheckActivity check = Robolectric.buildActivity(BillCheckActivity.class).setup().get();
        // The forms live in a FormListFragment placed in R.id.fl, so the rows are found through
        // the fragment's view, not the activity.
        FormListFragment forms = (FormListFragment) check.getSupportFragmentManager().findFragmentById(R.id.fl);
        waitUntil("forms", () -> forms.getLists() != null && forms.getLists().size() == 2);
        RecyclerView rows = forms.getView().findViewById(R.id.rv_datas);

        // Holding the second row, task 72, must be refused with a toast before any dialog appears.
        holdRow(rows, 1);
        assertEquals(check.getString(R.string.dont_bpmdiscard), ShadowToast.getTextOfLatestToast());
        holdRow(rows, 0);
        // Holding task 71 asks for confirmation, and only confirming sends the discard, which must
        // carry TaskId 71.
        tapInDialog(check.getString(R.string.sure));
        waitUntil("discarded", () -> server.last("bpm/Discard") != null);
        assertEquals("71", server.last("bpm/Discard").field("TaskId"));

        click(check.findViewById(R.id.date));
        idleFor(0);
        pickDate(2026, 11, 1);
        pickDate(2026, 11, 30);
        // The bill check names its period fields requestorFromDate and requestorToDate.
        waitUntil("the period", () -> server.requests().stream().anyMatch(r -> r.path.equals("Task/GetTaskListV2")
                && "2026/11/01".equals(r.field("requestorFromDate"))));
        assertEquals("2026/11/30", server.last("Task/GetTaskListV2").field("requestorToDate"));

        click(check.findViewById(R.id.requestor));
        Intent choose = shadowOf(check).getNextStartedActivityForResult().intent;
        shadowOf(check).receiveResult(choose, Activity.RESULT_OK,
                new Intent().putExtra("CHOOSE_OFFICER", new OperatorUserEntity(8, "李四")));
        // Picking an applicant must reload the forms with the colleague's name as requestor.
        waitUntil("the applicant's forms", () -> server.requests().stream().anyMatch(r -> r.path.equals("Task/GetTaskListV2")
                && "李四".equals(r.field("requestor"))));
    }
}
