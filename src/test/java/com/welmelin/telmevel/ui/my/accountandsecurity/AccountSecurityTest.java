/*
 * Each test signs in user(false), builds the account-and-security screen and queues canned
 * replies. It then taps through to each screen with next(), which returns the activity started
 * from the previous one, and checks the fields of the last request sent to each path. The asserts
 * expect this user's id to be 7. tearDown clears the agent flag on the Application, which the
 * agent test turns on, so that state does not carry into another test.
 */
package com.welmelin.telmevel.ui.my.accountandsecurity;

import static com.welmelin.telmevel.AppTestSupport.click;
import static com.welmelin.telmevel.AppTestSupport.next;
import static com.welmelin.telmevel.AppTestSupport.user;
import static com.welmelin.telmevel.AppTestSupport.waitUntil;
import static com.welmelin.telmevel.ui.my.MyTestSupport.signedIn;
import static com.welmelin.telmevel.ui.my.MyTestSupport.sure;
import static com.welmelin.telmevel.ui.my.MyTestSupport.text;
import static com.welmelin.telmevel.ui.my.MyTestSupport.type;
import static com.welmelin.telmevel.ui.work.WorkTestSupport.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.appcommon.Application;
import com.welmelin.telmevel.backend.ServerStandIn;
import com.welmelin.telmevel.ui.MainActivity;
import com.welmelin.telmevel.ui.loginandregist.LoginActivity;
import com.welmelin.telmevel.ui.my.about.AboutActivity;
import com.welmelin.telmevel.ui.my.accountauth.CtripAuthActivity;
import com.welmelin.telmevel.ui.work.WorkTestSupport;
import com.welmelin.telmevel.utils.UserHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Account and security, from its screen in the "my" tab: the password, the phone, agent mode and
 * deleting the account; third-party authorisation from the about screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountSecurityTest {

    private ServerStandIn server;
    /**
     * Built fresh in setUp; every test starts its flow from this screen.
     */
    private AccountSecurityActivity security;

    @Before
    public void setUp() {
        server = signedIn(user(false));
        security = Robolectric.buildActivity(AccountSecurityActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        // The agent test leaves isAgent true after logging in as the other user; this resets it
        // after every test.
        Application.getApplication().setIsAgent(false);
    }

    @Test
    public void aChangedPasswordIsSentAndTheUserLogsInAgain() {
        server.reply("user/changepassword", "1");
        click(security.findViewById(R.id.tv_updatepassword));
        UpdatePasswordActivity change = next(security, UpdatePasswordActivity.class);
        type(change, R.id.et_oldpassword, "abc123");
        type(change, R.id.et_newpassword, "xyz789");
        type(change, R.id.et_newpassword_again, "xyz789");
        click(change.findViewById(R.id.btn_ok));
        // A successful change closes the screen, so isFinishing marks that the reply was handled.
        waitUntil("changed", change::isFinishing);
        assertEquals("xyz789", server.last("user/changepassword").field("NewPassword"));
        // The stored password is emptied and LoginActivity is started, so the user has to sign in
        // again with the new password.
        assertEquals("", UserHelper.getInstance().getUserPwd());
        next(change, LoginActivity.class);
    }

    @Test
    public void aNewPhoneIsBoundWithItsCode() {
        // The current phone shown on the first step comes from this reply, and the wait below
        // needs it.
        server.reply("user/getuserinfo", "{\"mobile\":\"13800000000\"}");
        server.reply("user/getverifycode", "1");
        server.reply("user/updatemobile", "1");
        click(security.findViewById(R.id.tv_replacephone));
        ReplacePhoneOneActivity one = next(security, ReplacePhoneOneActivity.class);
        waitUntil("phone", () -> "13800000000".equals(text(one, R.id.tv_phone)));
        click(one.findViewById(R.id.btn_replacephone));
        ReplacePhoneTwoActivity two = next(one, ReplacePhoneTwoActivity.class);
        type(two, R.id.et_phone, "13900000000");
        click(two.findViewById(R.id.btn_getcode));
        // Asking for a code closes nothing, so the wait is on the request itself.
        waitUntil("code", () -> server.last("user/getverifycode") != null);
        // The code is asked for the newly typed number, not the current one.
        assertEquals("13900000000", server.last("user/getverifycode").field("useraccount"));
        type(two, R.id.et_code, "5566");
        click(two.findViewById(R.id.btn_replacephone));
        waitUntil("bound", two::isFinishing);
        assertEquals("13900000000", server.last("user/updatemobile").field("account"));
        assertEquals("5566", server.last("user/updatemobile").field("verifyCode"));
    }

    @Test
    public void agentModeEntersTheAccountOfWhoAppointedMeAndDropsMyOwnAgent() {
        // Two lists come back. getagents holds the people who appointed me, and GetDlgts holds my
        // own agents, with delegation id 21 and agent user 8. The loginbyagent reply makes user 9
        // the signed-in user.
        server.reply("delegated/getagents", "[{\"requestorAccount\":\"13700000000\",\"requestorUserId\":9,\"taskApproval\":1}]");
        server.reply("delegated/GetDlgts", "[{\"id\":21,\"agentUserId\":8,\"agentUserName\":\"李四\"}]");
        server.reply("delegated/delete", "1");
        server.reply("account/loginbyagent", "{\"userId\":9,\"companyId\":3,\"userDspName\":\"王五\",\"language\":\"ch\",\"token\":\"t9\"}");
        click(security.findViewById(R.id.ttv_agent_setting));
        AgentModeActivity agents = next(security, AgentModeActivity.class);
        RecyclerView mine = agents.findViewById(R.id.rv_my_agentlist);
        waitUntil("my agents", () -> mine.getAdapter().getItemCount() == 1);
        // A long press on my agent asks for confirmation, and sure() confirms it.
        WorkTestSupport.holdRow(mine, 0);
        sure();
        waitUntil("agent dropped", () -> mine.getAdapter().getItemCount() == 0);
        // The delete sends the delegation's id 21, not the agent's user id 8.
        assertEquals("21", server.last("delegated/delete").field("Id"));

        ListView appointedMe = agents.findViewById(R.id.lv_agentlist);
        // This list is the one from getagents, separate from my own agents above.
        waitUntil("who appointed me", () -> appointedMe.getAdapter().getCount() == 1);
        WorkTestSupport.tapRow(appointedMe, 0);
        waitUntil("agent login", agents::isFinishing);
        ServerStandIn.Request sent = server.last("account/loginbyagent");
        // Logging in as an agent sends the appointer's account and user id 9, with my own id 7 as
        // AgentUserId.
        assertEquals("13700000000", sent.field("Account"));
        assertEquals("7", sent.field("AgentUserId"));
        assertEquals("9", sent.field("UserId"));
        // Once the reply is handled, the Application is in agent mode, UserHelper holds user 9,
        // and the main screen opens.
        assertTrue(Application.getApplication().isAgent());
        assertEquals(9, UserHelper.getInstance().getUserInfoEntity().getUserId());
        next(agents, MainActivity.class);
    }

    @Test
    public void deletingTheAccountIsConfirmedAndSent() {
        server.reply("user/cancellationaccount", "1");
        click(security.findViewById(R.id.tv_delete_user));
        DeleteUserActivity delete = next(security, DeleteUserActivity.class);
        // The bound account shows only its first three and last three digits, with five stars
        // between.
        assertEquals("将138*****000所绑定账号注销", text(delete, R.id.tv_account_name));
        click(delete.findViewById(R.id.tv_delete));
        // Deleting asks for confirmation first; nothing is sent until sure() accepts it.
        sure();
        waitUntil("deleted", delete::isFinishing);
        assertEquals("7", server.last("user/cancellationaccount").field("UserId"));
    }

    @Test
    public void ctripIsAuthorisedForTheSignedInUser() {
        server.reply("Ctrip/Ctrip_ManualSyncUser", "1");
        // Built on its own, outside the account screen's flow, to reach the authorisation screens.
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        click(about.findViewById(R.id.ll_account_authorization));
        AccountAuthActivity auth = next(about, AccountAuthActivity.class);
        click(auth.findViewById(R.id.tv_ctrip));
        CtripAuthActivity ctrip = next(auth, CtripAuthActivity.class);
        click(ctrip.findViewById(R.id.btn_ctrip_auth));
        // The sync has no closing screen to wait on, so the wait is on the request itself.
        waitUntil("authorised", () -> server.last("Ctrip/Ctrip_ManualSyncUser") != null);
        assertEquals("7", server.last("Ctrip/Ctrip_ManualSyncUser").field("UserId"));
    }
}
