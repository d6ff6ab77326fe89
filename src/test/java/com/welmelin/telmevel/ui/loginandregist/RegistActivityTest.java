/*
 * Drives RegistActivity under Robolectric through registration and joining, with canned replies on
 * server. setUp builds a fresh registration screen, ticks the agreement box and types a phone
 * number, so each test only adds the codes it needs. The image code is read from the screen's
 * private code field, because the screen compares the typed value against the code it drew itself.
 * The screen and extras that the server's reply leads to are checked on the next started intent.
 */
package com.welmelin.telmevel.ui.loginandregist;

import static com.welmelin.telmevel.AppTestSupport.click;
import static com.welmelin.telmevel.AppTestSupport.field;
import static com.welmelin.telmevel.AppTestSupport.forgetUser;
import static com.welmelin.telmevel.AppTestSupport.server;
import static com.welmelin.telmevel.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.backend.ServerStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Registering a phone: the drawn image code guards the SMS code, the server checks the SMS code,
 * and a phone with no company goes on to create one.
 */
@RunWith(RobolectricTestRunner.class)
public class RegistActivityTest {

    private ServerStandIn server;
    /**
     * Built in setUp without extras, so it runs the plain registration path; the join test builds
     * its own screen.
     */
    private RegistActivity activity;

    @Before
    public void setUp() {
        // Clears any stored user, so registration starts from a signed-out state.
        forgetUser();
        server = server();
        // The agreement and phone below are prerequisites for both the SMS request and the next
        // step.
        activity = Robolectric.buildActivity(RegistActivity.class).setup().get();
        ((CheckBox) activity.findViewById(R.id.cb_agreeUserPry)).setChecked(true);
        ((EditText) activity.findViewById(R.id.et_regist_phone)).setText("13800000000");
    }

    @Test
    public void phoneAndCodeLeadToCreatingTheCompany() {
        server.reply("account/getregcode", "\"ok\"");
        // No password, no name and an empty company list lead on to creating a company.
        server.reply("account/CheckRegCode", "{\"hasPwd\":0,\"hasName\":0,\"corps\":[]}");
        ((EditText) activity.findViewById(R.id.et_regist_imagecode)).setText((String) field(activity, "code"));
        // The image code now matches, so the SMS code is requested.
        click(activity.findViewById(R.id.tv_regist_getmessagecode));
        waitUntil("SMS code request", () -> server.last("account/getregcode") != null);
        assertEquals("13800000000", server.last("account/getregcode").field("account"));

        ((EditText) activity.findViewById(R.id.et_regist_messagecode)).setText("123456");
        // The next step sends the SMS code to the server for checking.
        click(activity.findViewById(R.id.btn_regist_nextstep));
        // The next screen starts only after the check reply, so the test waits for it instead of
        // reading the intent right away.
        waitUntil("next screen", () -> shadowOf(activity).peekNextStartedActivity() != null);

        assertEquals("123456", server.last("account/CheckRegCode").field("VerifyCode"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CreateNewEnterpriseTwoActivity.class.getName(), next.getComponent().getClassName());
        // Type 1 marks the creation as coming from registration, and the phone number and SMS code
        // go along with it.
        assertEquals(1, next.getIntExtra("type", 0));
        assertEquals("13800000000", next.getStringExtra("phonenumber"));
        assertEquals("123456", next.getStringExtra("phonecode"));
    }

    @Test
    public void joiningWithoutAPasswordCarriesTheSmsCode() {
        // No password on a join leads to the password-free join screen.
        server.reply("account/CheckJoinCode", "{\"hasPwd\":0,\"source\":1}");
        // as the company number screen opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegistActivity.class)
                .putExtra("type", 2).putExtra("CoName", "测试公司").putExtra("CoNo", "C001").putExtra("CoMgrName", "张三");
        // Built with the extras the company number screen passes; type 2 selects the join path.
        RegistActivity join = Robolectric.buildActivity(RegistActivity.class, intent).setup().get();
        ((CheckBox) join.findViewById(R.id.cb_agreeUserPry)).setChecked(true);
        ((EditText) join.findViewById(R.id.et_regist_phone)).setText("13800000000");
        ((EditText) join.findViewById(R.id.et_regist_imagecode)).setText((String) field(join, "code"));
        ((EditText) join.findViewById(R.id.et_regist_messagecode)).setText("123456");
        click(join.findViewById(R.id.btn_regist_nextstep));
        waitUntil("next screen", () -> shadowOf(join).peekNextStartedActivity() != null);

        // The company code sent is taken from the CoNo extra.
        assertEquals("C001", server.last("account/CheckJoinCode").field("CoCode"));
        Intent next = shadowOf(join).getNextStartedActivity();
        assertEquals(NoPwdJoinActivity.class.getName(), next.getComponent().getClassName());
        // The SMS code is forwarded so the next screen can use it.
        assertEquals("123456", next.getStringExtra("phonecode"));
    }

    @Test
    public void wrongImageCodeSendsNoSms() {
        ((EditText) activity.findViewById(R.id.et_regist_imagecode)).setText("####");
        click(activity.findViewById(R.id.tv_regist_getmessagecode));

        // A wrong image code only raises a toast.
        assertEquals(activity.getString(R.string.code_wrong), ShadowToast.getTextOfLatestToast());
        // The SMS request is never made.
        assertNull(server.last("account/getregcode"));
    }

    @Test
    public void aPhoneInCompaniesListsThem() {
        // One company in corps sends the user to the list of companies.
        server.reply("account/CheckRegCode", "{\"hasPwd\":1,\"hasName\":1,\"corps\":[{\"companyName\":\"测试公司\",\"companyId\":3}]}");
        ((EditText) activity.findViewById(R.id.et_regist_imagecode)).setText((String) field(activity, "code"));
        ((EditText) activity.findViewById(R.id.et_regist_messagecode)).setText("123456");
        click(activity.findViewById(R.id.btn_regist_nextstep));
        waitUntil("next screen", () -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HasCompanyActivity.class.getName(), next.getComponent().getClassName());
        HasCompanyActivity list = Robolectric.buildActivity(HasCompanyActivity.class, next).setup().get();
        // One company in the reply gives one row.
        assertEquals(1, ((android.widget.ListView) list.findViewById(R.id.lv_company)).getAdapter().getCount());
        // Opening the list starts nothing further by itself.
        assertNull(shadowOf(list).getNextStartedActivity());
    }
}
