/*
 * Tests the company list that MY tab → about → change company opens: switching companies, refusing
 * an expired one, creating a company with its tax setting and joining one by its code. setUp signs
 * in, registers a three-company list and walks the activity chain, leaving the list screen in
 * companies for every test. Tests tap rows and confirm with sure, then check the ChangeCompanyV2
 * request and the stored user. The create tests fill CreateNewCompanyActivity, answering its
 * chooser activities through choose instead of running them, and check the CreateCorpMany and
 * SaveTax requests. The join test walks the two join steps.
 */
package com.welmelin.telmevel.ui.my.personaldata;

import static com.welmelin.telmevel.AppTestSupport.click;
import static com.welmelin.telmevel.AppTestSupport.next;
import static com.welmelin.telmevel.AppTestSupport.user;
import static com.welmelin.telmevel.AppTestSupport.waitUntil;
import static com.welmelin.telmevel.ui.my.MyTestSupport.openMyTab;
import static com.welmelin.telmevel.ui.my.MyTestSupport.signedIn;
import static com.welmelin.telmevel.ui.my.MyTestSupport.sure;
import static com.welmelin.telmevel.ui.my.MyTestSupport.text;
import static com.welmelin.telmevel.ui.my.MyTestSupport.titleRight;
import static com.welmelin.telmevel.ui.my.MyTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.backend.ServerStandIn;
import com.welmelin.telmevel.ui.MainActivity;
import com.welmelin.telmevel.ui.my.about.AboutActivity;
import com.welmelin.telmevel.ui.work.WorkTestSupport;
import com.welmelin.telmevel.utils.UserHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Switching to another of one's companies, creating a new one and joining one by its number, from
 * the company list that "about" opens in the "my" tab.
 */
@RunWith(RobolectricTestRunner.class)
public class CompanySwitchTest {

    /**
     * Replies are added here in setUp and per test; last(path) and requests() read back what the
     * screens sent.
     */
    private ServerStandIn server;
    private ChangeCompanyActivity companies;
    private MainActivity main;

    @Before
    public void setUp() {
        server = signedIn(user(false));
        // Row order matters: the tests treat row 0 as the current company, tap row 1 to switch,
        // and row 2 carries expiry true.
        server.reply("user/GetUserCoList", "[{\"companyId\":3,\"companyName\":\"测试公司\"},"
                + "{\"companyId\":4,\"companyName\":\"分公司\"},{\"companyId\":5,\"companyName\":\"旧公司\",\"expiry\":true}]");
        main = openMyTab(server);
        click(main.findViewById(R.id.ll_about_xibao));
        AboutActivity about = next(main, AboutActivity.class);
        click(about.findViewById(R.id.tv_changeCompany));
        companies = next(about, ChangeCompanyActivity.class);
    }

    @Test
    public void anotherCompanyIsSwitchedToAndAnExpiredOneRefused() {
        ListView rows = companies.findViewById(R.id.lv_main);
        // The rows arrive after the list reply, so a count of three is awaited before tapping.
        waitUntil("companies", () -> rows.getAdapter().getCount() == 3);
        // Tapping the expired row shows a toast asking for renewal instead of offering a switch.
        WorkTestSupport.tapRow(rows, 2);
        assertEquals("该公司已到期，请联系管理员续费", ShadowToast.getTextOfLatestToast());

        // The switch reply carries company 4 and token t4; it is registered just before the valid
        // tap.
        server.reply("account/ChangeCompanyV2", "{\"userId\":7,\"companyId\":4,\"coName\":\"分公司\",\"language\":\"ch\",\"token\":\"t4\"}");
        WorkTestSupport.tapRow(rows, 1);
        // sure confirms the switch dialog; the request goes out only after that.
        sure();
        waitUntil("switched", companies::isFinishing);
        assertEquals("7", server.last("account/ChangeCompanyV2").field("UserId"));
        assertEquals("4", server.last("account/ChangeCompanyV2").field("CompanyId"));
        // The stored user takes the company id from the reply, and a fresh MainActivity is
        // started.
        assertEquals(4, UserHelper.getInstance().getUserInfoEntity().getCompanyId());
        next(companies, MainActivity.class);
    }

    @Test
    public void tappingTheCurrentCompanySendsNothing() {
        ListView rows = companies.findViewById(R.id.lv_main);
        waitUntil("companies", () -> rows.getAdapter().getCount() == 3);
        WorkTestSupport.tapRow(rows, 0);
        // Tapping the current company sends no switch request.
        assertNull(server.last("account/ChangeCompanyV2"));
    }

    @Test
    public void aNewCompanyIsCreatedWithItsTaxSetting() {
        // One option each for province, industry and scale; choose always returns index 0, so the
        // request must carry 上海, 12 and 2.
        server.reply("company/get", "{\"province\":[{\"provinceName\":\"上海\"}],\"industry\":[{\"id\":\"12\",\"industry\":\"软件\"}],"
                + "\"coScale\":[{\"id\":\"2\",\"scale\":\"50-100人\"}]}");
        // getuserinfo supplies the contact name shown on the form and the mobile number sent with
        // the new company.
        server.reply("user/getuserinfo", "{\"userDspName\":\"张三\",\"mobile\":\"13800000000\"}");
        // CreateCorpMany answers with the new company id 88, which SaveTax then carries.
        server.reply("company/CreateCorpMany", "88");
        server.reply("company/SaveTax", "1");
        click(titleRight(companies));
        CreateNewCompanyActivity create = next(companies, CreateNewCompanyActivity.class);
        waitUntil("contact", () -> "张三".equals(text(create, R.id.tv_contact)));
        // The options are held in the entity field only after the company/get reply is parsed;
        // choosing earlier would have nothing to pick from.
        waitUntil("choices", () -> com.welmelin.telmevel.AppTestSupport.field(create, "entity") != null);
        type(create, R.id.et_companynames, "新公司");
        type(create, R.id.et_email, "boss@new.cn");
        choose(create, R.id.et_area);
        choose(create, R.id.et_industry);
        choose(create, R.id.et_companysize);
        // Turning the rate switch on is what makes SaveTax send EnableTax 1.
        click(create.findViewById(R.id.sc_rate));
        click(titleRight(create));
        waitUntil("created", create::isFinishing);

        ServerStandIn.Request sent = server.last("company/CreateCorpMany");
        assertEquals("新公司", sent.field("companyName"));
        // The mobile number comes from the getuserinfo reply, not from the form.
        assertEquals("13800000000", sent.field("mobile"));
        assertEquals("上海", sent.field("location"));
        assertEquals("12", sent.field("industry"));
        assertEquals("2", sent.field("companySize"));
        assertEquals("88", server.last("company/SaveTax").field("CompanyId"));
        assertEquals("1", server.last("company/SaveTax").field("EnableTax"));
    }

    @Test
    public void aCompanyWhoseTaxSettingFailedIsNotCreatedAgain() {
        server.reply("company/get", "{\"province\":[{\"provinceName\":\"上海\"}],\"industry\":[{\"id\":\"12\",\"industry\":\"软件\"}],"
                + "\"coScale\":[{\"id\":\"2\",\"scale\":\"50-100人\"}]}");
        server.reply("company/CreateCorpMany", "88");
        // replyRaw sends the whole envelope, here with success false, so the tax save fails after
        // the company was already created.
        server.replyRaw("company/SaveTax", "{\"success\":false,\"msg\":\"保存失败\"}");
        click(titleRight(companies));
        CreateNewCompanyActivity create = next(companies, CreateNewCompanyActivity.class);
        waitUntil("choices", () -> com.welmelin.telmevel.AppTestSupport.field(create, "entity") != null);
        type(create, R.id.et_companynames, "新公司");
        type(create, R.id.et_email, "boss@new.cn");
        choose(create, R.id.et_area);
        choose(create, R.id.et_industry);
        choose(create, R.id.et_companysize);
        click(titleRight(create));
        // The failed SaveTax request is awaited; the screen stays open, so the same button can be
        // pressed again.
        waitUntil("tax refused", () -> server.last("company/SaveTax") != null);

        // The second SaveTax reply succeeds.
        server.replyRaw("company/SaveTax", "{\"success\":true,\"msg\":\"\",\"result\":\"1\"}");
        click(titleRight(create));
        waitUntil("created", create::isFinishing);
        // CreateCorpMany was sent once, so the retry only repeats SaveTax for company 88 instead
        // of creating the company again.
        assertEquals(1, server.requests().stream().filter(r -> r.path.equals("company/CreateCorpMany")).count());
        assertEquals("88", server.last("company/SaveTax").field("CompanyId"));
    }

    @Test
    public void aCompanyIsJoinedByItsNumber() {
        // GetCorpInfo supplies the company name that step two shows.
        server.reply("account/GetCorpInfo", "{\"companyName\":\"合作公司\"}");
        server.reply("company/JoinCorp", "1");
        click(companies.findViewById(R.id.btn_joincop));
        JoinCompanyOneActivity one = next(companies, JoinCompanyOneActivity.class);
        type(one, R.id.et_cropid, "C2002");
        click(one.findViewById(R.id.btn_next));
        // Step one finishes after the code lookup is answered and starts step two.
        waitUntil("company found", one::isFinishing);
        JoinCompanyTwoActivity two = next(one, JoinCompanyTwoActivity.class);
        assertEquals("合作公司", text(two, R.id.tv_cropname));
        click(two.findViewById(R.id.btn_join));
        waitUntil("joined", two::isFinishing);
        // The code typed in step one is the one sent with JoinCorp.
        assertEquals("C2002", server.last("company/JoinCorp").field("CorpCode"));
    }

    /** Opens the chooser of the field and picks its first option, as ChooseActivity returns it. */
    private static void choose(Activity screen, int field) {
        // The click starts the chooser for a result; the chooser itself is never built.
        click(screen.findViewById(field));
        Intent chooser = shadowOf(screen).getNextStartedActivityForResult().intent;
        // Only the "number" extra is returned, set to 0, so the screen takes the first option of
        // the list it loaded.
        shadowOf(screen).receiveResult(chooser, Activity.RESULT_OK, new Intent().putExtra("number", 0));
    }
}
