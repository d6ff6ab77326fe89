package com.welmelin.telmevel.ui.work.fragment;

import static com.welmelin.telmevel.AppTestSupport.click;
import static com.welmelin.telmevel.AppTestSupport.forgetUser;
import static com.welmelin.telmevel.AppTestSupport.server;
import static com.welmelin.telmevel.AppTestSupport.user;
import static com.welmelin.telmevel.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.GridView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.backend.ServerStandIn;
import com.welmelin.telmevel.ui.MainActivity;
import com.welmelin.telmevel.ui.work.MyLeaveActivity;
import com.welmelin.telmevel.ui.work.report.ReportFormActivity;
import com.welmelin.telmevel.ui.work.schedule.ScheduleActivity;
import com.welmelin.telmevel.utils.UserHelper;
import com.welmelin.telmevel.widget.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The work tab's grids: the company's apps open their screens, and a flow the user
 * may start opens its new form.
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
        server.reply("account/GetLoginInfos", "{\"apps\":[{\"code\":\"Schedule\",\"nameCh\":\"日程\",\"nameEn\":\"Schedule\"}],"
                + "\"process\":[{\"flowCode\":\"F0004\",\"flowGuid\":\"G4\",\"flowType\":2,\"isPermission\":1,\"flowChName\":\"请假\"}],"
                + "\"userRoles\":[],\"menuHides\":\"\"}");
        server.reply("tasknum/getmytodo_v3", "{\"myToDoNum\":0}");
    }

    @Test
    public void appsOpenTheirScreensAndAFlowItsNewForm() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        waitUntil("tabs", () -> tabs.getChildCount() == 5);
        click(tabs.getTabView("WORK"));
        waitUntil("work tab", () -> main.getSupportFragmentManager().findFragmentByTag("WORK") != null);
        Fragment work = main.getSupportFragmentManager().findFragmentByTag("WORK");
        GridView apps = work.getView().findViewById(R.id.gridview);
        waitUntil("apps", () -> apps.getAdapter().getCount() == 2 && server.last("MicroApp/GetAll") != null);

        // the company's schedule app, and the reports every company has unless its menu hides them
        // (micro apps are left out: Gson reads their Bitmap field only on Android, not on a JVM 17 host)
        tap(apps, 0);
        assertEquals(ScheduleActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        tap(apps, 1);
        assertEquals(ReportFormActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        GridView flows = work.getView().findViewById(R.id.gridview_approve);
        assertEquals(1, flows.getAdapter().getCount());
        tap(flows, 0);
        Intent form = shadowOf(main).getNextStartedActivity();
        assertEquals(MyLeaveActivity.class.getName(), form.getComponent().getClassName());
        assertEquals(11, form.getIntExtra("PAGETYPE", 0));
        assertEquals("G4", form.getStringExtra("FLOWGUID"));
    }

    private static void tap(GridView grid, int position) {
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
    }
}
