/*
 * Exercises the enterprise screens under Robolectric. CreateNewEnterpriseTwoActivity is used both
 * to register a new company and for a manager naming one, and CreateSuccessActivity follows it.
 * Joining runs from InputCompanyNoActivity to RegistActivity. Each test registers ServerStandIn
 * replies, fills the fields, clicks and waits for the screen to finish. It then checks the
 * recorded request fields and the started intent, often building that intent's activity to carry
 * the flow on. create builds the starting intent for a given mode, and fill enters the same
 * company name and contact with a chosen password and submits.
 */
package com.welmelin.telmevel.ui.loginandregist;

import static com.welmelin.telmevel.AppTestSupport.click;
import static com.welmelin.telmevel.AppTestSupport.field;
import static com.welmelin.telmevel.AppTestSupport.forgetUser;
import static com.welmelin.telmevel.AppTestSupport.server;
import static com.welmelin.telmevel.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.backend.ServerStandIn;
import com.welmelin.telmevel.ui.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Creating an enterprise (a new phone, or a manager whose company has no name yet) and joining one
 * by its company number.
 */
@RunWith(RobolectricTestRunner.class)
public class EnterpriseTest {

    private ServerStandIn server;

    @Before
    public void setUp() {
        forgetUser();
        server = server();
    }

    /**
     * The type extra picks the mode: type 1 shows the password row and sends account/register,
     * type 3 hides ll_pwd and sends company/UpdateCorpNameAndContact; HN and HP are 0 in every
     * test.
     */
    private static Intent create(int type) {
        return new Intent(RuntimeEnvironment.getApplication(), CreateNewEnterpriseTwoActivity.class)
                .putExtra("type", type).putExtra("HN", 0).putExtra("HP", 0)
                .putExtra("phonenumber", "13800000000").putExtra("phonecode", "123456");
    }

    /**
     * Both password fields get the same value, so a refusal can only come from the password rule
     * itself and not from a mismatch.
     */
    private static void fill(CreateNewEnterpriseTwoActivity activity, String password) {
        ((EditText) activity.findViewById(R.id.et_companyname)).setText("测试公司");
        ((EditText) activity.findViewById(R.id.et_name)).setText("张三");
        ((EditText) activity.findViewById(R.id.et_passwordone)).setText(password);
        ((EditText) activity.findViewById(R.id.et_passwordtwo)).setText(password);
        // The click submits at once; a local refusal therefore shows as a toast immediately, with
        // no waiting needed.
        click(activity.findViewById(R.id.btn_complete));
    }

    @Test
    public void newPhoneRegistersWithItsCompanyThenEntersWithItsPassword() {
        server.reply("account/register", "\"ok\"");
        CreateNewEnterpriseTwoActivity activity = Robolectric.buildActivity(CreateNewEnterpriseTwoActivity.class, create(1)).setup().get();
        fill(activity, "abc123");
        // Finishing shows that the register reply came back and the success page was started.
        waitUntil("success page", () -> activity.isFinishing());

        ServerStandIn.Request sent = server.last("account/register");
        assertEquals("测试公司", sent.field("companyName"));
        assertEquals("abc123", sent.field("password"));
        Intent success = shadowOf(activity).getNextStartedActivity();
        assertEquals(CreateSuccessActivity.class.getName(), success.getComponent().getClassName());
        // The password travels to the success page as the pwd extra.
        assertEquals("abc123", success.getStringExtra("pwd"));
        // The success page is built from the very intent the screen started, to check it shows the
        // company name it was handed.
        CreateSuccessActivity page = Robolectric.buildActivity(CreateSuccessActivity.class, success).setup().get();
        assertEquals("测试公司", ((TextView) page.findViewById(R.id.tv_createsuccess_companyname)).getText().toString());
    }

    @Test
    public void passwordOfLettersOnlyIsRefused() {
        CreateNewEnterpriseTwoActivity activity = Robolectric.buildActivity(CreateNewEnterpriseTwoActivity.class, create(1)).setup().get();
        // abcdefg has no digit, and the screen refuses it with please_password_newhint before
        // sending anything, so the request list stays empty.
        fill(activity, "abcdefg");

        assertEquals(activity.getString(R.string.please_password_newhint), ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests().isEmpty());
    }

    @Test
    public void managerNamesTheCompanyAndEntersTheMainScreen() {
        server.reply("company/UpdateCorpNameAndContact", "\"ok\"");
        CreateNewEnterpriseTwoActivity activity = Robolectric.buildActivity(CreateNewEnterpriseTwoActivity.class, create(3)).setup().get();
        // Type 3 hides the password row, so fill passes an empty password that this mode does not
        // check.
        assertEquals(View.GONE, activity.findViewById(R.id.ll_pwd).getVisibility());
        fill(activity, "");
        waitUntil("success page", () -> activity.isFinishing());

        // The name typed into et_name goes out as companyContact.
        assertEquals("张三", server.last("company/UpdateCorpNameAndContact").field("companyContact"));
        Intent success = shadowOf(activity).getNextStartedActivity();
        CreateSuccessActivity page = Robolectric.buildActivity(CreateSuccessActivity.class, success).setup().get();
        // In this mode btn_enter on the success page leads to MainActivity.
        click(page.findViewById(R.id.btn_enter));
        assertEquals(MainActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void joinByCompanyNumber() {
        server.reply("account/GetCorpInfo", "{\"companyName\":\"测试公司\",\"companyContact\":\"李四\"}");
        server.reply("account/CheckJoinCode", "{\"hasPwd\":1,\"source\":2}");
        // GetCorpInfo answers the number step and fills the name on the join page; CheckJoinCode
        // and Join answer the join page's submit.
        server.reply("account/Join", "\"ok\"");
        InputCompanyNoActivity input = Robolectric.buildActivity(InputCompanyNoActivity.class).setup().get();
        ((EditText) input.findViewById(R.id.et_cropid)).setText("C1001");
        click(input.findViewById(R.id.btn_next));
        waitUntil("company found", () -> input.isFinishing());

        Intent regist = shadowOf(input).getNextStartedActivity();
        // The number step hands RegistActivity type 2, the mode the rest of this test drives.
        assertEquals(2, regist.getIntExtra("type", 0));
        RegistActivity join = Robolectric.buildActivity(RegistActivity.class, regist).setup().get();
        assertEquals("测试公司", ((TextView) join.findViewById(R.id.tv_companyname)).getText().toString());
        ((CheckBox) join.findViewById(R.id.cb_agreeUserPry)).setChecked(true);
        ((EditText) join.findViewById(R.id.et_regist_phone)).setText("13800000000");
        ((EditText) join.findViewById(R.id.et_regist_imagecode)).setText((String) field(join, "code"));
        ((EditText) join.findViewById(R.id.et_regist_messagecode)).setText("123456");
        click(join.findViewById(R.id.btn_regist_nextstep));
        waitUntil("joined", () -> join.isFinishing());

        // Both requests carry the company number, under the differently cased keys CoCode and
        // Cocode.
        assertEquals("C1001", server.last("account/CheckJoinCode").field("CoCode"));
        assertEquals("C1001", server.last("account/Join").field("Cocode"));
        Intent done = shadowOf(join).getNextStartedActivity();
        assertEquals(RegistSuccessActivity.class.getName(), done.getComponent().getClassName());
        // The company name from GetCorpInfo is passed on to RegistSuccessActivity as CoName.
        assertEquals("测试公司", done.getStringExtra("CoName"));
    }
}
