/*
 * Tests of the company settings that an administrator opens from the address-book settings. setUp
 * signs in as ADMIN and registers the tax reply; open builds the settings screen, taps the company
 * row and waits until the company info from GetCoInfo is shown. Each test then edits one thing and
 * checks the request sent: company details through the title-bar actions, the tax switch, the
 * cut-off day picker, and the clear-data flow with its verification code.
 */
package com.welmelin.telmevel.ui.my.companyaddressbook;

import static com.welmelin.telmevel.AppTestSupport.click;
import static com.welmelin.telmevel.AppTestSupport.next;
import static com.welmelin.telmevel.AppTestSupport.waitUntil;
import static com.welmelin.telmevel.ui.my.MyTestSupport.pick;
import static com.welmelin.telmevel.ui.my.MyTestSupport.signedIn;
import static com.welmelin.telmevel.ui.my.MyTestSupport.text;
import static com.welmelin.telmevel.ui.my.MyTestSupport.titleRight;
import static com.welmelin.telmevel.ui.my.MyTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.backend.ServerStandIn;
import com.welmelin.telmevel.entity.UserRoleEntity;
import com.welmelin.telmevel.utils.UserHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

/**
 * The company's own settings, from the address-book settings of an administrator: company info,
 * the tax switch, the claim cut-off day and clearing the test data.
 */
@RunWith(RobolectricTestRunner.class)
public class CompanyInfoTest {

    /**
     * The signed-in user for every test here; its companyId 3 matches the GetTax reply's and is
     * sent back as CompanyId when tax is saved.
     */
    private static final String ADMIN = "{\"userId\":7,\"companyId\":3,\"userDspName\":\"张三\",\"language\":\"ch\","
            + "\"token\":\"t7\",\"manager\":true}";

    private ServerStandIn server;
    private CompanyInfoActivity info;

    @Before
    public void setUp() {
        server = signedIn(ADMIN);
        // Registered in setUp because every test opens the company screen; enableTax 0 leaves the
        // switch off, so checking it is a real change.
        server.reply("company/GetTax", "{\"enableTax\":0,\"companyId\":3}");
    }

    private void open(boolean canClearData) {
        // canClearData is spliced into the JSON as a bare boolean; cliamDate starts at "0", so a 5
        // shown later can only come from the pick.
        server.reply("company/GetCoInfo", "{\"canClearData\":" + canClearData + ",\"company\":{\"companyId\":\"3\","
                + "\"companyName\":\"测试公司\",\"companyContact\":\"张三\",\"mobile\":\"13800000000\",\"email\":\"a@x.cn\","
                + "\"contactAccount\":\"13800000000\",\"location\":\"上海\",\"industryDsp\":\"软件\",\"companySizeDsp\":\"50-100人\",\"cliamDate\":\"0\"}}");
        AddressbookSettingsActivity settings = Robolectric.buildActivity(AddressbookSettingsActivity.class).setup().get();
        click(settings.findViewById(R.id.ll_company_settings));
        // The info screen is started some time after the click, so next is called only once a
        // start has been recorded.
        waitUntil("company info", () -> shadowOf(settings).peekNextStartedActivity() != null);
        info = next(settings, CompanyInfoActivity.class);
        // Waiting for the company name means every test begins with all fields filled from the
        // reply.
        waitUntil("shown", () -> "测试公司".equals(text(info, R.id.tv_companynames)));
    }

    @Test
    public void theEditedCompanyIsSaved() {
        UserHelper.saveUserRole(Collections.singletonList(new Gson().fromJson("{\"roleId\":2}", UserRoleEntity.class)));
        open(false);
        server.reply("company/get", "{\"province\":[{\"provinceName\":\"上海\"}],\"industry\":[{\"id\":\"12\",\"industry\":\"软件\"}],"
                + "\"coScale\":[{\"id\":\"2\",\"scale\":\"50-100人\"}]}");
        server.reply("company/put", "1");
        // The title bar's right view holds a group whose children are the edit action (0) and the
        // save action (1).
        ViewGroup actions = (ViewGroup) ((ViewGroup) titleRight(info)).getChildAt(0);
        click(actions.getChildAt(0));
        // company/get supplies the province, industry and size choices; the screen's "entity"
        // field is set only once that reply has been applied, and saving earlier fails, as the
        // next test shows.
        waitUntil("choices", () -> server.last("company/get") != null && com.welmelin.telmevel.AppTestSupport.field(info, "entity") != null);
        type(info, R.id.et_companynames, "测试集团");
        click(actions.getChildAt(1));
        // The shown name changes only after the put succeeds, so the test waits on it before
        // reading the request.
        waitUntil("saved", () -> "测试集团".equals(text(info, R.id.tv_companynames)));
        ServerStandIn.Request sent = server.last("company/put");
        assertEquals("测试集团", sent.field("companyName"));
        // Industry and size are sent as ids: the shown industry and size names from GetCoInfo
        // match the choices with ids 12 and 2, and the location keeps its shown name.
        assertEquals("12", sent.field("industry"));
        assertEquals("2", sent.field("companySize"));
        assertEquals("上海", sent.field("location"));
    }

    @Test
    public void savingBeforeTheChoicesHaveLoadedSendsNothing() {
        UserHelper.saveUserRole(Collections.singletonList(new Gson().fromJson("{\"roleId\":2}", UserRoleEntity.class)));
        open(false);
        ViewGroup actions = (ViewGroup) ((ViewGroup) titleRight(info)).getChildAt(0);
        click(actions.getChildAt(0));
        waitUntil("choices asked for", () -> server.last("company/get") != null);
        // No company/get reply is registered in this test, so the choices never load; saving then
        // shows the failed toast and sends no put.
        click(actions.getChildAt(1));
        assertEquals(info.getString(R.string.failed), ShadowToast.getTextOfLatestToast());
        assertNull(server.last("company/put"));
    }

    @Test
    public void taxAndTheClaimCutOffDayAreSaved() {
        open(false);
        server.reply("company/SaveTax", "1");
        server.reply("company/UpdateCliamDate", "1");
        SwitchCompat tax = info.findViewById(R.id.sc_rate);
        // Turning the switch on saves at once, with EnableTax 1.
        tax.setChecked(true);
        waitUntil("tax", () -> server.last("company/SaveTax") != null);
        assertEquals("1", server.last("company/SaveTax").field("EnableTax"));
        assertEquals("3", server.last("company/SaveTax").field("CompanyId"));

        click(info.findViewById(R.id.tv_selectdate));
        // Index 5 on the first wheel gives the cut-off day 5, which is both shown and sent as
        // CliamDate.
        pick(5);
        waitUntil("cut-off", () -> "5".equals(text(info, R.id.tv_selectdate)));
        assertEquals("5", server.last("company/UpdateCliamDate").field("CliamDate"));
    }

    @Test
    public void testDataIsClearedWithTheCodeSentToTheContact() {
        // canClearData true is what makes the clear button visible.
        open(true);
        server.reply("company/GetVerifyCode", "1");
        server.reply("company/ClearTestData", "1");
        View clear = info.findViewById(R.id.btn_initializationdata);
        assertEquals(View.VISIBLE, clear.getVisibility());
        click(clear);
        ClearDatasActivity clearing = next(info, ClearDatasActivity.class);
        // The clearing screen shows the contact account from GetCoInfo, and the same account is
        // sent when a code is requested.
        assertEquals("13800000000", text(clearing, R.id.tv_phone));
        click(clearing.findViewById(R.id.tv_getcode));
        waitUntil("code", () -> server.last("company/GetVerifyCode") != null);
        assertEquals("13800000000", server.last("company/GetVerifyCode").field("UserAccount"));
        type(clearing, R.id.et_code, "123456");
        click(clearing.findViewById(R.id.btn_sureclear));
        waitUntil("cleared", clearing::isFinishing);
        // The typed verification code is sent as AccessToken.
        assertEquals("123456", server.last("company/ClearTestData").field("AccessToken"));
    }

    @Test
    public void aCompanyThatMayNotClearItsDataShowsNoClearButton() {
        open(false);
        // The button is GONE, not merely invisible, when the company may not clear its data.
        assertEquals(View.GONE, info.findViewById(R.id.btn_initializationdata).getVisibility());
    }
}
