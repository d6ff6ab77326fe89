/*
 * Runs the main screen's travel tab under Robolectric with scripted server replies. setUp signs in
 * a user and queues the login infos, a single-entry TMC list and the Ctrip setting. Each test then
 * builds MainActivity, opens the tab with travelTab and taps its buttons. For each tap it checks
 * the base address and data of the web page started next. Tests that need another TMC reply for a
 * path again before building the screen. Any tap that depends on the TMC list comes only after
 * that list has been requested and the looper has run.
 */
package com.welmelin.telmevel.ui.travel;

import static com.welmelin.telmevel.AppTestSupport.click;
import static com.welmelin.telmevel.AppTestSupport.forgetUser;
import static com.welmelin.telmevel.AppTestSupport.idleFor;
import static com.welmelin.telmevel.AppTestSupport.server;
import static com.welmelin.telmevel.AppTestSupport.user;
import static com.welmelin.telmevel.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.backend.ServerStandIn;
import com.welmelin.telmevel.ui.Commom.webview.BaseWebViewActivity;
import com.welmelin.telmevel.ui.Commom.webview.MainWebViewActivity;
import com.welmelin.telmevel.ui.MainActivity;
import com.welmelin.telmevel.utils.UserHelper;
import com.welmelin.telmevel.widget.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

/**
 * The travel tab of the main screen: the sections of the services the company has opened, the Ctrip,
 * TMC and HuaZhu sign-on pages with the addresses the app builds from the server's sign-on data, and
 * the car hailing and shop pages.
 */
@RunWith(RobolectricTestRunner.class)
public class TravelTabTest {

    /**
     * Replaced in setUp before each test; replies queued on it in setUp can be replaced by a test
     * before MainActivity is built.
     */
    private ServerStandIn server;

    @Before
    public void setUp() {
        forgetUser();
        server = server();
        server.markPaid();
        UserHelper.getInstance().setUserInfo(user(false));
        // Login info is set alongside the user info, before any screen is built.
        UserHelper.getInstance().setLoginInfo(1, "13800000000", "abc123");
        // The app codes in this reply decide which travel sections the tab shows; process and
        // userRoles are left empty.
        server.reply("account/GetLoginInfos", "{\"apps\":[{\"code\":\"Ctrip\"},{\"code\":\"HuaZhu\"},{\"code\":\"JD\"},"
                + "{\"code\":\"BusinessTravel\"}],\"process\":[],\"userRoles\":[],\"menuHides\":\"\"}");
        // Default TMC list with the single entry LA517; the two later tests reply again on this
        // path with their own entry.
        server.reply("TMC/GetTmcList", "[{\"code\":\"LA517\",\"name\":\"517\"}]");
        Map<String, Object> setting = new HashMap<>();
        setting.put("relateTravelForm", 1);
        server.reply("CtripSetting/Get", setting);
    }

    @Test
    public void ctripSignOnAndCarHailingOpenTheirPages() {
        Map<String, Object> login = new HashMap<>();
        // Corp type 1 comes with a signature, and the DATA checked below carries Signature=S1
        // after the token.
        login.put("ctripCorpType", 1);
        login.put("accessUserId", "A1");
        login.put("employeeId", "E1");
        login.put("token", "T1");
        login.put("signature", "S1");
        login.put("appid", "AP");
        server.reply("Ctrip/GetLoginModel", login);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = travelTab(main);
        // The requirements entry turning visible shows the login infos have been applied to the
        // tab.
        waitUntil("travel requirements entry", () -> root.findViewById(R.id.tv_travel_require).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, root.findViewById(R.id.ll_huazhu).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.ll_tmc_travel).getVisibility());
        // the company has not opened the TMC car service: its button is not shown
        assertTrue(root.findViewById(R.id.btn_tmc_flight).isShown());
        assertFalse(root.findViewById(R.id.btn_car).isShown());

        // The flight button asks for the login model first, so the page is awaited rather than
        // read at once.
        click(root.findViewById(R.id.btn_plane2));
        waitUntil("sign-on page", () -> shadowOf(main).peekNextStartedActivity() != null);
        Intent ctrip = shadowOf(main).getNextStartedActivity();
        assertEquals(MainWebViewActivity.class.getName(), ctrip.getComponent().getClassName());
        // The base address ends with "?" so the sign-on DATA is appended to it as its query.
        assertEquals("https://ct.ctrip.com/m/SingleSignOn/H5SignInfo?", ctrip.getStringExtra(BaseWebViewActivity.BASEURL));
        String data = ctrip.getStringExtra(BaseWebViewActivity.DATA);
        // Only the leading fields and the InitPage value are pinned; the rest of DATA is not
        // checked.
        assertTrue(data, data.startsWith("AccessUserId=A1&EmployeeId=E1&Token=T1&Signature=S1&Appid=AP"));
        assertTrue(data, data.contains("&InitPage=FlightSearch&"));

        // The car hailing page needs no server call, so its intent is read right after the tap.
        click(root.findViewById(R.id.btn_didi));
        Intent didi = shadowOf(main).getNextStartedActivity();
        assertEquals(MainWebViewActivity.class.getName(), didi.getComponent().getClassName());
        assertEquals("https://open.es.xiaojukeji.com/webapp/feESWebappLogin/index?scene_id=1", didi.getStringExtra(BaseWebViewActivity.BASEURL));

        // The shop button opens a fixed address.
        click(root.findViewById(R.id.btn_more));
        assertEquals("http://m.jd.com", shadowOf(main).getNextStartedActivity().getStringExtra(BaseWebViewActivity.BASEURL));

        // the one TMC the server lists signs on with its ticket: the hotel page is LA517's type 4
        server.reply("Client/GetTicketV2", "{\"hrid\":\"H1\",\"tmcAppId\":\"TA\",\"token\":\"TK\"}");
        // The hotel tap needs the TMC list loaded, so the test waits for the request and lets the
        // looper run before tapping.
        waitUntil("the TMC list", () -> server.last("TMC/GetTmcList") != null);
        idleFor(100);
        click(root.findViewById(R.id.btn_tmc_hotel));
        waitUntil("TMC page", () -> shadowOf(main).peekNextStartedActivity() != null);
        // The ticket is asked for with the TMC's code from the list.
        assertEquals("LA517", server.last("Client/GetTicketV2").field("Code"));
        // The address is built from the ticket: token TK as token, hrid H1 as account, type 4 for
        // hotels, and tmcAppId TA as appid.
        assertEquals("https://sso.517la.com/common/Index?token=TK&account=H1&type=4&skinid=0473e504a703555a&appid=TA",
                shadowOf(main).getNextStartedActivity().getStringExtra(BaseWebViewActivity.BASEURL));

        // HuaZhu signs its hotel address with the traveller's id card and unique id
        server.reply("user/HzUserInfo", "{\"idCard\":\"110101\",\"uniqueId\":42}");
        // The address depends on the user info reply, so the page is awaited after the tap.
        click(root.findViewById(R.id.btn_huazhu));
        waitUntil("HuaZhu page", () -> shadowOf(main).peekNextStartedActivity() != null);
        String huazhu = shadowOf(main).getNextStartedActivity().getStringExtra(BaseWebViewActivity.BASEURL);
        assertTrue(huazhu, huazhu.startsWith("https://m.huazhu.com/?channel=HUAZHUOA&") && huazhu.contains("&idCard=110101&uniqueId=42&"));
    }

    @Test
    public void aYeeGoSignOnAddressWithEscapesOpensItsPage() {
        server.reply("TMC/GetTmcList", "[{\"code\":\"YeeGo\",\"name\":\"YeeGo\"}]");
        // The ticket reply gives a full address with escaped parameters and menu MenuFL01.
        server.reply("Client/GetTicketV2", "{\"url\":\"https://m.yeego.com/sso?back=%2Fhome%3Fa%3D1&menu=MenuFL01\"}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = travelTab(main);
        waitUntil("the TMC list", () -> server.last("TMC/GetTmcList") != null);
        idleFor(100);

        // the hotel page is YeeGo's trips menu, put in the address the server gave
        click(root.findViewById(R.id.btn_tmc_hotel));
        waitUntil("TMC page", () -> shadowOf(main).peekNextStartedActivity() != null);
        // Only the menu value is swapped, MenuFL01 to MenuFL04; the escaped back parameter passes
        // through unchanged.
        assertEquals("https://m.yeego.com/sso?back=%2Fhome%3Fa%3D1&menu=MenuFL04",
                shadowOf(main).getNextStartedActivity().getStringExtra(BaseWebViewActivity.BASEURL));
    }

    @Test
    public void theServiceLineOfATmcWithoutANumberDialsNothing() {
        // This TMC entry has no service number, so its service line has nothing to dial.
        server.reply("TMC/GetTmcList", "[{\"code\":\"HLY\",\"name\":\"汇联易\"}]");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = travelTab(main);
        waitUntil("the TMC list", () -> server.last("TMC/GetTmcList") != null);
        idleFor(100);
        click(root.findViewById(R.id.btn_customer2));
        // No intent was started by the tap.
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    /** Opens the travel tab of the main screen and gives its view. */
    private static View travelTab(MainActivity main) {
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        // The tabs are filled in after setup, so the TRAVEL tab view can be missing at first.
        waitUntil("tabs", () -> tabs.getTabView("TRAVEL") != null);
        click(tabs.getTabView("TRAVEL"));
        // The fragment is added on the tap, and its view exists only once it has been created, so
        // both are checked.
        waitUntil("travel tab", () -> travel(main) != null && travel(main).getView() != null);
        return travel(main).getView();
    }

    private static Fragment travel(MainActivity main) {
        // Looked up by the tag TRAVEL; this gives null until the tab has been opened.
        return main.getSupportFragmentManager().findFragmentByTag("TRAVEL");
    }
}
