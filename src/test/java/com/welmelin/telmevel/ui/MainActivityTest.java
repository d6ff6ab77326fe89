/*
 * Drives MainActivity under Robolectric after the login that setUp prepares. Each test builds the
 * activity, waits for the tab bar that the login-info reply shapes, and then checks one thing:
 * which tagged fragment is shown or hidden, what the '+' menu offers, or that clearing the
 * activity stack finishes the open screens. Fragments are found by their tags EXPENSES, WORK and
 * MY. A tab switch hides the previous fragment and keeps it added, so assertShown can still find
 * it by tag. setUp must run first, because every test relies on its paid server, stored user and
 * default login-info reply.
 */
package com.welmelin.telmevel.ui;

import static com.welmelin.telmevel.AppTestSupport.click;
import static com.welmelin.telmevel.AppTestSupport.field;
import static com.welmelin.telmevel.AppTestSupport.forgetUser;
import static com.welmelin.telmevel.AppTestSupport.next;
import static com.welmelin.telmevel.AppTestSupport.server;
import static com.welmelin.telmevel.AppTestSupport.user;
import static com.welmelin.telmevel.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.appcommon.Application;
import com.welmelin.telmevel.backend.ServerStandIn;
import com.welmelin.telmevel.ui.expenses.NewExpenseActivity;
import com.welmelin.telmevel.utils.UserHelper;
import com.welmelin.telmevel.widget.TabLayout;
import com.welmelin.telmevel.ui.work.WorkTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The main screen after a login: its tabs, the expense tab first, and switching between them.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private ServerStandIn server;

    @Before
    public void setUp() {
        // Starts from no stored user, so the user and login info set below are the ones the
        // activity reads.
        forgetUser();
        server = server();
        server.markPaid();
        UserHelper.getInstance().setUserInfo(user(false));
        UserHelper.getInstance().setLoginInfo(1, "13800000000", "abc123");
        // An empty menuHides hides no menu, so the bar gets all five tabs. Tests that need hidden
        // menus give a new reply before building the activity.
        server.reply("account/GetLoginInfos", "{\"apps\":[],\"process\":[],\"userRoles\":[],\"menuHides\":\"\"}");
    }

    @Test
    public void tabsSwitchTheShownFragment() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        // The count is polled because the tab bar is filled only after the activity's setup
        // returns.
        waitUntil("tabs", () -> tabs.getChildCount() == 5);
        FragmentManager fragments = main.getSupportFragmentManager();
        waitUntil("expense tab", () -> fragments.findFragmentByTag("EXPENSES") != null);
        // WORK has no fragment until its tab is clicked for the first time.
        assertNull(fragments.findFragmentByTag("WORK"));

        click(tabs.getTabView("WORK"));
        waitUntil("work tab", () -> fragments.findFragmentByTag("WORK") != null);
        assertShown(fragments, "WORK", "EXPENSES");

        click(tabs.getTabView("MY"));
        waitUntil("my tab", () -> fragments.findFragmentByTag("MY") != null);
        assertShown(fragments, "MY", "WORK");

        click(tabs.getTabView("EXPENSES"));
        // EXPENSES already exists, so there is nothing to wait for. Running the pending
        // transactions makes the hide and show take effect before the assertion.
        fragments.executePendingTransactions();
        assertShown(fragments, "EXPENSES", "MY");
    }

    @Test
    public void hiddenMenusLeaveTheirTabsOut() {
        // Two menus are hidden, so 5 − 2 = 3 tabs remain. The expense tab is one of the hidden
        // ones, so WORK becomes the first fragment shown.
        server.reply("account/GetLoginInfos", "{\"apps\":[],\"process\":[],\"userRoles\":[],\"menuHides\":\"1,5\"}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        // Waits for any tab rather than for five, because the resulting count is what this test
        // checks.
        waitUntil("tabs", () -> tabs.getChildCount() > 0);

        assertEquals(3, tabs.getChildCount());
        assertNull(tabs.getTabView("EXPENSES"));
        waitUntil("work tab first", () -> main.getSupportFragmentManager().findFragmentByTag("WORK") != null);
    }

    @Test
    public void aHiddenWorkMenuWithoutMicroAppsOpensNothing() {
        // With menuHides 3 and an empty micro-app list, the bar still has five tabs. Tapping WORK
        // then only fetches the micro apps.
        server.reply("account/GetLoginInfos", "{\"apps\":[],\"process\":[],\"userRoles\":[],\"menuHides\":\"3\"}");
        server.reply("MicroApp/GetAll", "[]");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        waitUntil("tabs", () -> tabs.getChildCount() == 5);

        click(tabs.getTabView("WORK"));
        // Waits for the micro-app request, so the null checks below cannot pass just because they
        // ran too early.
        waitUntil("micro apps", () -> server.last("MicroApp/GetAll") != null);
        assertNull(server.last("microapp/getcode"));
        assertNull(main.getSupportFragmentManager().findFragmentByTag("WORK"));
    }

    @Test
    public void plusMenuShowsTheNewExpenseTileInChinese() {
        // The '+' menu is a PopupWindow, which needs the activity's window to be visible before it
        // can be shown.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        RecyclerView apps = plusMenuTiles(main);

        TextView first = apps.getChildAt(0).findViewById(R.id.tv_title);
        // Compares against the string resource, so the check follows the resource's text rather
        // than a literal.
        assertEquals(main.getString(R.string.expense_new_record), first.getText().toString());
    }

    @Test
    public void leavingTheAppFinishesTheOpenScreens() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        RecyclerView apps = plusMenuTiles(main);
        click(apps.getChildAt(0));
        NewExpenseActivity record = next(main, NewExpenseActivity.class);

        // Both the main screen and the expense screen it opened must be finishing after the stack
        // is cleared.
        Application.getActivityTaskManager().cleanActivityStack();
        assertTrue(main.isFinishing());
        assertTrue(record.isFinishing());
    }

    /** The '+' menu opened on the main screen, its tiles laid out on its window. */
    private static RecyclerView plusMenuTiles(MainActivity main) {
        main.showMenu();
        // mMoreWindow is read through field() by its name, so renaming that field in MainActivity
        // breaks this helper.
        RecyclerView apps = ((PopupWindow) field(main, "mMoreWindow")).getContentView().findViewById(R.id.rv_apps);
        // A RecyclerView has no children until it is laid out, so getChildAt(0) only returns a
        // tile after this call.
        WorkTestSupport.layOut(apps);
        return apps;
    }

    private static void assertShown(FragmentManager fragments, String shown, String hidden) {
        // A missing tag makes findFragmentByTag return null, and this line then throws instead of
        // failing with the message.
        assertFalse(shown + " shown", fragments.findFragmentByTag(shown).isHidden());
        assertTrue(hidden + " hidden", fragments.findFragmentByTag(hidden).isHidden());
    }
}
