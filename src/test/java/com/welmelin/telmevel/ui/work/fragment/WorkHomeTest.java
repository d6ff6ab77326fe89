/*
 * Opens the main screen's work tab with login infos that list one company app and one permitted
 * flow, then taps grid tiles and checks what each starts. Tiles are addressed by position: 0 is
 * the schedule app, 1 the reports tile and 2 a micro app when the server lists one. The micro-app
 * test checks that the page URL carries the code fetched from the server. The reports test lays
 * the list out, expands the leave report's row, checks its bar chart data and height, and taps the
 * bars to open the leave report. workTab and tapOn are the shared steps for reaching the tab and
 * touching a view.
 */
package com.welmelin.telmevel.ui.work.fragment;

import static com.welmelin.telmevel.AppTestSupport.click;
import static com.welmelin.telmevel.AppTestSupport.forgetUser;
import static com.welmelin.telmevel.AppTestSupport.idleFor;
import static com.welmelin.telmevel.AppTestSupport.next;
import static com.welmelin.telmevel.AppTestSupport.server;
import static com.welmelin.telmevel.AppTestSupport.user;
import static com.welmelin.telmevel.AppTestSupport.waitUntil;
import static com.welmelin.telmevel.ui.work.WorkTestSupport.layOut;
import static com.welmelin.telmevel.ui.work.WorkTestSupport.tapRow;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.tencent.smtt.sdk.WebView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.backend.ServerStandIn;
import com.welmelin.telmevel.ui.Commom.webview.MainWebViewActivity;
import com.welmelin.telmevel.ui.MainActivity;
import com.welmelin.telmevel.ui.work.MyLeaveActivity;
import com.welmelin.telmevel.ui.work.report.LeaveStatisticsActivity;
import com.welmelin.telmevel.ui.work.report.ReportFormActivity;
import com.welmelin.telmevel.ui.work.schedule.ScheduleActivity;
import com.welmelin.telmevel.utils.UserHelper;
import com.welmelin.telmevel.widget.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

/**
 * The work tab's grids: the company's apps open their screens, a micro app its page with the code
 * the server gives, the reports list a report by its code, and a flow the user may start opens its
 * new form.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkHomeTest {

    private ServerStandIn server;

    @Before
    public void setUp() {
        forgetUser();
        server = server();
        server.markPaid();
        UserHelper.getInstance().setUserInfo(user(false));
        UserHelper.getInstance().setLoginInfo(1, "13800000000", "abc123");
        // One app and one flow with permission 1; the apps grid gets one more tile for the
        // reports, so it is expected to hold two.
        server.reply("account/GetLoginInfos", "{\"apps\":[{\"code\":\"Schedule\",\"nameCh\":\"日程\",\"nameEn\":\"Schedule\"}],"
                + "\"process\":[{\"flowCode\":\"F0004\",\"flowGuid\":\"G4\",\"flowType\":2,\"isPermission\":1,\"flowChName\":\"请假\"}],"
                + "\"userRoles\":[],\"menuHides\":\"\"}");
        server.reply("tasknum/getmytodo_v3", "{\"myToDoNum\":0}");
    }

    @Test
    public void appsOpenTheirScreensAndAFlowItsNewForm() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Fragment work = workTab(main);
        GridView apps = work.getView().findViewById(R.id.gridview);
        // No micro apps are replied in this test, so two tiles are complete once the micro-app
        // request has also been made.
        waitUntil("apps", () -> apps.getAdapter().getCount() == 2 && server.last("MicroApp/GetAll") != null);

        // the company's schedule app, and the reports every company has unless its menu hides them
        tapRow(apps, 0);
        assertEquals(ScheduleActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        tapRow(apps, 1);
        assertEquals(ReportFormActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        GridView flows = work.getView().findViewById(R.id.gridview_approve);
        assertEquals(1, flows.getAdapter().getCount());
        tapRow(flows, 0);
        Intent form = shadowOf(main).getNextStartedActivity();
        assertEquals(MyLeaveActivity.class.getName(), form.getComponent().getClassName());
        // A new form opens with page type 11 and the flow's guid, whereas reopening a submitted
        // form in the applications test expects 33.
        assertEquals(11, form.getIntExtra("PAGETYPE", 0));
        assertEquals("G4", form.getStringExtra("FLOWGUID"));
    }

    @Test
    public void aMicroAppAsksItsCodeAndOpensItsPage() {
        // The page is on the test server's own address, so the web view's load is recorded without
        // leaving the test.
        String page = server.url() + "apps/car";
        // One micro app makes a third tile after the schedule and reports tiles.
        server.reply("MicroApp/GetAll", "[{\"appName\":\"用车\",\"appUrl\":\"" + page + "\",\"appIcon\":\"\"}]");
        server.reply("microapp/getcode", "{\"result\":\"c9\"}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        GridView apps = workTab(main).getView().findViewById(R.id.gridview);
        waitUntil("the micro app", () -> apps.getAdapter().getCount() == 3);

        tapRow(apps, 2);
        // The page starts only after the code reply comes back, so both the request and the
        // started activity are waited for.
        waitUntil("its code", () -> server.last("microapp/getcode") != null && shadowOf(main).peekNextStartedActivity() != null);
        MainWebViewActivity app = next(main, MainWebViewActivity.class);
        WebView web = app.findViewById(R.id.webview);
        // The loaded URL is the app's address plus code, lan and deviceType query parameters; the
        // SDK WebView wraps a platform WebView, whose shadow records the last URL.
        assertEquals(page + "?code=c9&lan=ch&deviceType=android",
                shadowOf((android.webkit.WebView) web.getView()).getLastLoadedUrl());
    }

    @Test
    public void theReportsListOpensAReportByItsCode() {
        // Two reports; the list row at index 1 is the leave statistics report with code 009.
        server.reply("StatisticsWk/GetRpts", "[{\"code\":\"007\",\"title\":\"日报核对\",\"name1\":\"\",\"name2\":\"\",\"value3\":\"3\"},"
                + "{\"code\":\"009\",\"title\":\"请假统计\",\"name1\":\"\",\"name2\":\"\",\"value3\":\"2\"}]");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        GridView apps = workTab(main).getView().findViewById(R.id.gridview);
        waitUntil("apps", () -> apps.getAdapter().getCount() == 2);
        tapRow(apps, 1);
        ReportFormActivity reports = next(main, ReportFormActivity.class);
        ListView list = reports.findViewById(R.id.list_report);
        // The list creates child views only in a layout pass, so the tasks are run, the window
        // laid out and the adapter waited for before rows are counted.
        idleFor(0);
        layOut(reports.getWindow().getDecorView());
        idleFor(200);
        waitUntil("two reports", () -> list.getAdapter().getCount() == 2);
        layOut(reports.getWindow().getDecorView());
        assertEquals(2, list.getChildCount());

        // Replies are set before the toggle is clicked: the expanded row fetches the departments'
        // totals, and the leave report opened later fetches the single-row list.
        server.reply("StatisticsWk/GetLeavesForm", "[{\"name\":\"财务部\",\"qty\":\"2\"},{\"name\":\"研发部\",\"qty\":\"1.5\"}]");
        server.reply("StatisticsWk/GetLeaves_V2", "[{\"name\":\"财务部\",\"qty\":\"2\"}]");
        View leave = list.getChildAt(1);
        click(leave.findViewById(R.id.expandable_toggle_button));
        waitUntil("the departments' leaves", () -> server.last("StatisticsWk/GetLeavesForm") != null);

        // the row that shows carries the departments the server sent, its bars as high as the budget report's;
        // a tap on them opens the leave report
        layOut(reports.getWindow().getDecorView());
        View bars = list.getChildAt(1).findViewById(R.id.histogram_view);
        assertEquals(Arrays.asList("财务部", "研发部"), ReflectionHelpers.getField(bars, "xWeeks"));
        // A qty of "1.5" ends up as 1 and "2" as 2, so the fractional part is dropped when
        // building the bar values.
        assertEquals(Arrays.asList(2, 1), ReflectionHelpers.getField(bars, "progress"));
        // The bars are expected at 200 dp, converted with the screen density and rounded to whole
        // pixels.
        assertEquals(Math.round(200 * reports.getResources().getDisplayMetrics().density), bars.getHeight());
        // The bars are reached through a real touch at their centre rather than a click call on
        // the view.
        tapOn(bars);
        LeaveStatisticsActivity report = next(reports, LeaveStatisticsActivity.class);
        ListView leaves = report.findViewById(R.id.listview);
        // The leave report lists the one row the second statistics reply gives.
        waitUntil("the leave report", () -> leaves.getAdapter().getCount() == 1);
    }

    /** Touches the window at the middle of the view, as a finger would. */
    private static void tapOn(View view) {
        // Location in the window plus half the width and height gives the centre point the events
        // are aimed at.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        View window = view.getRootView();
        // Dispatching to the root lets normal touch routing find the view under the point; the up
        // event follows the down event 50 ms later at the same point.
        window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
        // Runs posted tasks, so any click handling queued by the touch has happened before the
        // caller checks.
        idleFor(0);
    }

    /**
     * The tab bar and the WORK fragment both appear asynchronously, so each is waited for before
     * the fragment is returned.
     */
    private static Fragment workTab(MainActivity main) {
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        waitUntil("tabs", () -> tabs.getChildCount() == 5);
        click(tabs.getTabView("WORK"));
        waitUntil("work tab", () -> main.getSupportFragmentManager().findFragmentByTag("WORK") != null);
        return main.getSupportFragmentManager().findFragmentByTag("WORK");
    }
}
