/*
 * Drives the main screen's "MY" tab under Robolectric and checks what it shows, what it sends and
 * which screen it opens next. setUp signs in with the USER profile and answers the login-info
 * call, so every test starts signed in. Each test registers any further replies before openMyTab
 * builds MainActivity, then clicks rows or buttons and confirms dialogs with sure. Assertions read
 * the views, the last request sent to a path, the next started activity and the stored user.
 * tearDown clears the agent flag, because the application object outlives each test and one test
 * turns that flag on.
 */
package com.welmelin.telmevel.ui.my.fragment;

import static com.welmelin.telmevel.AppTestSupport.click;
import static com.welmelin.telmevel.AppTestSupport.field;
import static com.welmelin.telmevel.AppTestSupport.next;
import static com.welmelin.telmevel.AppTestSupport.waitUntil;
import static com.welmelin.telmevel.ui.my.MyTestSupport.signedIn;
import static com.welmelin.telmevel.ui.my.MyTestSupport.sure;
import static com.welmelin.telmevel.ui.work.WorkTestSupport.layOut;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.appcommon.Application;
import com.welmelin.telmevel.backend.ServerStandIn;
import com.welmelin.telmevel.ui.Commom.BranchChooseActivity;
import com.welmelin.telmevel.ui.MainActivity;
import com.welmelin.telmevel.ui.loginandregist.LoginActivity;
import com.welmelin.telmevel.utils.UserHelper;
import com.welmelin.telmevel.widget.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowApplication;

/**
 * The "my" tab of the main screen: the profile card, sharing the app, the branch choice of the
 * subsidy standards, logging out, and leaving agent mode back into one's own account.
 */
@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest {

    /**
     * The profile the card test expects back: display name, company name, department, and the
     * company code shown after a fixed prefix, as in "企业编号C1001".
     */
    private static final String USER = "{\"userId\":7,\"companyId\":3,\"userDspName\":\"张三\",\"coName\":\"测试公司\","
            + "\"coCode\":\"C1001\",\"department\":\"财务部\",\"language\":\"ch\",\"token\":\"t7\"}";

    /**
     * Holds the replies set by each test and records the requests the app sends, read back through
     * last(path).
     */
    private ServerStandIn server;
    private MainActivity main;
    private MyFragment my;

    @Before
    public void setUp() {
        // The server comes back already signed in with USER, so the fragment reads this profile
        // when the main screen is built.
        server = signedIn(USER);
        // GetLoginInfos is answered in every test so MainActivity's start-up request gets a reply
        // with empty apps, processes and roles.
        server.reply("account/GetLoginInfos", "{\"apps\":[],\"process\":[],\"userRoles\":[],\"menuHides\":\"\"}");
    }

    @After
    public void tearDown() {
        // Application is shared across tests, so without this reset the agent flag set in
        // leavingAgentModeLogsBackIntoOnesOwnAccount would carry into whichever test runs next.
        Application.getApplication().setIsAgent(false);
    }

    private void openMyTab() {
        // setup() takes the activity through create, start and resume, which starts the requests
        // whose replies were registered beforehand.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        // The tab bar may not have all five tabs right after setup, so the test waits before
        // looking up the "MY" tab view.
        waitUntil("tabs", () -> tabs.getChildCount() == 5);
        click(tabs.getTabView("MY"));
        // The fragment is added under the "MY" tag only once the click has been processed, so the
        // test waits for it before casting.
        waitUntil("my tab", () -> main.getSupportFragmentManager().findFragmentByTag("MY") != null);
        my = (MyFragment) main.getSupportFragmentManager().findFragmentByTag("MY");
    }

    @Test
    public void profileCardShowsTheSignedInUser() {
        openMyTab();
        assertEquals("张三", ((TextView) main.findViewById(R.id.tv_names)).getText().toString());
        assertEquals("测试公司", ((TextView) main.findViewById(R.id.tv_cpname)).getText().toString());
        assertEquals("企业编号C1001", ((TextView) main.findViewById(R.id.tv_cpnumber)).getText().toString());
        assertEquals("财务部", ((TextView) main.findViewById(R.id.tv_departmentinfos)).getText().toString());
        // The financial settings row is not shown for this user.
        assertEquals(false, main.findViewById(R.id.ll_financial_settings).isShown());
        // Without a measure and layout pass every view keeps a height of zero under Robolectric,
        // and the row-height check would fail whatever the layout says.
        layOut(main.getWindow().getDecorView());
        assertTrue("a phone-sized tab shows its rows", main.findViewById(R.id.ll_about_xibao).getHeight() > 0);
    }

    @Test
    public void shareOpensTheShareBoardWithTheServersText() {
        // The share texts come from the server; the board's title is expected to equal shareTitle.
        server.reply("user/share", "{\"shareTitle\":\"差旅报销\",\"shareContent\":\"快来用\",\"shareTargetUrl\":\"http://x/s\"}");
        openMyTab();
        click(main.findViewById(R.id.ll_share_with_friends));
        // shareBoard is a private field read by reflection; it stays null until the share reply
        // has been handled, so its appearance marks the end of the call.
        waitUntil("share board", () -> field(my, "shareBoard") != null);
        assertTrue(((PopupWindow) field(my, "shareBoard")).isShowing());
        assertEquals("差旅报销", field(field(my, "shareBoard"), "title"));
    }

    @Test
    public void subsidyStandardsAskWhichBranchWhenBranchesHaveTheirOwn() {
        // A reply of 1 to GetBranchStdSet is the case in which the standards row leads to the
        // branch chooser.
        server.reply("Groupmbr/GetBranchStdSet", "1");
        openMyTab();
        click(main.findViewById(R.id.ll_subsidystandards));
        // Both the request and the started activity are awaited; peek leaves the intent queued so
        // getNextStartedActivity below still returns it.
        waitUntil("branch chooser", () -> server.last("Groupmbr/GetBranchStdSet") != null
                && shadowOf(main).peekNextStartedActivity() != null);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(BranchChooseActivity.class.getName(), intent.getComponent().getClassName());
        // The default of 0 makes a missing TYPE extra fail the check instead of passing by
        // accident.
        assertEquals(1, intent.getIntExtra("TYPE", 0));
    }

    @Test
    public void logOutForgetsThePasswordAndOpensLogin() {
        openMyTab();
        click(main.findViewById(R.id.btn_log_out));
        // sure confirms the log-out dialog; without it nothing is cleared and the activity stays
        // open.
        sure();
        assertTrue(main.isFinishing());
        next(main, LoginActivity.class);
        // The stored password is emptied while the account stays, so the two assertions together
        // show only the password was forgotten.
        assertEquals("", UserHelper.getInstance().getUserPwd());
        assertEquals("13800000000", UserHelper.getInstance().getUserAccount());
    }

    @Test
    public void leavingAgentModeLogsBackIntoOnesOwnAccount() {
        // The agent flag is set before the screen is built, since the fragment decides at build
        // time whether the leave-agent button applies.
        Application.getApplication().setIsAgent(true);
        // The login reply carries a new token, t8, which the test later expects in the stored
        // user.
        server.reply("account/loginV2", "{\"userId\":7,\"companyId\":3,\"userDspName\":\"张三\",\"token\":\"t8\",\"language\":\"ch\","
                + "\"checkExpiry\":{\"isAdmin\":false,\"days\":30}}");
        openMyTab();
        click(main.findViewById(R.id.btn_log_outagent));
        sure();
        // The main screen finishes only after the re-login reply has been handled.
        waitUntil("own account", () -> main.isFinishing());
        // The re-login is sent with the account and password stored for the signed-in user.
        assertEquals("13800000000", server.last("account/loginV2").field("account"));
        assertEquals("abc123", server.last("account/loginV2").field("password"));
        // Leaving agent mode clears the shared flag, so tearDown has nothing left to undo in this
        // test.
        assertEquals(false, Application.getApplication().isAgent());
        // The stored user now holds the token from the loginV2 reply, not the t7 it was signed in
        // with.
        assertEquals("t8", UserHelper.getInstance().getUserInfoEntity().getToken());
        next(main, MainActivity.class);
    }
}
