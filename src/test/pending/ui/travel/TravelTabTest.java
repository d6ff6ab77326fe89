package com.welmelin.telmevel.ui.travel;

import static com.welmelin.telmevel.AppTestSupport.click;
import static com.welmelin.telmevel.AppTestSupport.forgetUser;
import static com.welmelin.telmevel.AppTestSupport.server;
import static com.welmelin.telmevel.AppTestSupport.user;
import static com.welmelin.telmevel.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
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
 * The travel tab of the main screen: the Ctrip sign-on page with the address the app builds from
 * the server's sign-on data, and the car hailing page.
 */
@RunWith(RobolectricTestRunner.class)
public class TravelTabTest {

    private ServerStandIn server;

    @Before
    public void setUp() {
        forgetUser();
        server = server();
        server.markPaid();
        UserHelper.getInstance().setUserInfo(user(false));
        UserHelper.getInstance().setLoginInfo(1, "13800000000", "abc123");
        server.reply("account/GetLoginInfos", "{\"apps\":[],\"process\":[],\"userRoles\":[],\"menuHides\":\"\"}");
        Map<String, Object> setting = new HashMap<>();
        setting.put("relateTravelForm", 1);
        server.reply("CtripSetting/Get", setting);
    }

    @Test
    public void ctripSignOnAndCarHailingOpenTheirPages() {
        Map<String, Object> login = new HashMap<>();
        login.put("ctripCorpType", 1);
        login.put("accessUserId", "A1");
        login.put("employeeId", "E1");
        login.put("token", "T1");
        login.put("signature", "S1");
        login.put("appid", "AP");
        server.reply("Ctrip/GetLoginModel", login);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        waitUntil("tabs", () -> tabs.getTabView("TRAVEL") != null);
        click(tabs.getTabView("TRAVEL"));
        Fragment travel = main.getSupportFragmentManager().findFragmentByTag("TRAVEL");
        waitUntil("travel tab", () -> travel != null && travel.getView() != null);
        View root = travel.getView();
        waitUntil("travel requirements entry", () -> root.findViewById(R.id.tv_travel_require).getVisibility() == View.VISIBLE);

        click(root.findViewById(R.id.btn_plane2));
        waitUntil("sign-on page", () -> shadowOf(main).peekNextStartedActivity() != null);
        Intent ctrip = shadowOf(main).getNextStartedActivity();
        assertEquals(MainWebViewActivity.class.getName(), ctrip.getComponent().getClassName());
        assertEquals("https://ct.ctrip.com/m/SingleSignOn/H5SignInfo?", ctrip.getStringExtra(BaseWebViewActivity.BASEURL));
        String data = ctrip.getStringExtra(BaseWebViewActivity.DATA);
        assertTrue(data, data.startsWith("AccessUserId=A1&EmployeeId=E1&Token=T1&Signature=S1&Appid=AP"));
        assertTrue(data, data.contains("&InitPage=FlightSearch&"));

        click(root.findViewById(R.id.btn_didi));
        Intent didi = shadowOf(main).getNextStartedActivity();
        assertEquals(MainWebViewActivity.class.getName(), didi.getComponent().getClassName());
        assertEquals("https://open.es.xiaojukeji.com/webapp/feESWebappLogin/index?scene_id=1", didi.getStringExtra(BaseWebViewActivity.BASEURL));
    }
}
