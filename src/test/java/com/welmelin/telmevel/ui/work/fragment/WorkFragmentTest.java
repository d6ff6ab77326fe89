/*
 * Opens the main screen with a server that reports 120 forms to approve and login infos with no
 * apps, flows or roles. It then switches to the work tab and checks the count badge, the hidden
 * approve grid and the activity the approve entry starts.
 */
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
import android.view.View;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.backend.ServerStandIn;
import com.welmelin.telmevel.ui.MainActivity;
import com.welmelin.telmevel.ui.work.MyApproveActivity;
import com.welmelin.telmevel.utils.UserHelper;
import com.welmelin.telmevel.widget.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The work tab: the count of forms waiting for the user's approval, and the approval entry it opens.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkFragmentTest {

    private ServerStandIn server;

    @Before
    public void setUp() {
        forgetUser();
        server = server();
        server.markPaid();
        UserHelper.getInstance().setUserInfo(user(false));
        UserHelper.getInstance().setLoginInfo(1, "13800000000", "abc123");
        // An empty process list gives the work tab no flows, which is why the approve grid is
        // expected to be hidden.
        server.reply("account/GetLoginInfos", "{\"apps\":[],\"process\":[],\"userRoles\":[],\"menuHides\":\"\"}");
    }

    @Test
    public void approvalCountShowsAndOpensMyApprovals() {
        // 120 is more than the badge shows in full, so it is expected to read "99+".
        server.reply("tasknum/getmytodo_v3", "{\"myToDoNum\":120}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        // The tab bar fills in asynchronously; the WORK tab view exists only once all five tabs
        // are there.
        waitUntil("tabs", () -> tabs.getChildCount() == 5);
        click(tabs.getTabView("WORK"));
        // The fragment is added under its tag only after the click has been processed, so it is
        // waited for rather than looked up at once.
        waitUntil("work tab", () -> main.getSupportFragmentManager().findFragmentByTag("WORK") != null);
        Fragment work = main.getSupportFragmentManager().findFragmentByTag("WORK");

        TextView count = work.getView().findViewById(R.id.tv_num);
        // The count comes from the server after the tab opens, so the badge is visible only once
        // that reply arrives.
        waitUntil("count", () -> count.getVisibility() == View.VISIBLE);
        assertEquals("99+", count.getText().toString());
        // no flows stored: the approve block hides its grid
        assertEquals(false, work.getView().findViewById(R.id.gridview_approve).isShown());

        click(work.getView().findViewById(R.id.my_approve));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MyApproveActivity.class.getName(), next.getComponent().getClassName());
    }
}
