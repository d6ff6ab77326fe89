/*
 * Robolectric tests for the personal details screen and the screens it opens, each test checking
 * what reaches the server. Before each test, setUp signs a user in, sets the profile reply, builds
 * the details activity and waits until the profile name shows. Each test then sets the reply for
 * the request it expects before the click that sends it. It then reads the request back with
 * server.last(path), which returns null when nothing was sent to that path. The server and the
 * details activity are fields shared by setUp and every test.
 */
package com.welmelin.telmevel.ui.my.personaldata;

import static com.welmelin.telmevel.AppTestSupport.click;
import static com.welmelin.telmevel.AppTestSupport.field;
import static com.welmelin.telmevel.AppTestSupport.next;
import static com.welmelin.telmevel.AppTestSupport.user;
import static com.welmelin.telmevel.AppTestSupport.waitUntil;
import static com.welmelin.telmevel.ui.my.MyTestSupport.signedIn;
import static com.welmelin.telmevel.ui.my.MyTestSupport.text;
import static com.welmelin.telmevel.ui.my.MyTestSupport.titleRight;
import static com.welmelin.telmevel.ui.my.MyTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.SwitchCompat;
import android.widget.ListView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.backend.ServerStandIn;
import com.welmelin.telmevel.ui.userinfo.fragment.BankMessageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

/**
 * Personal data, from the details screen the avatar of the "my" tab opens: what it shows, and the
 * name, avatar, ID, e-mail, phone hiding, bank card and department screens it leads to.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalDataTest {

    /**
     * Profile JSON the details screen loads. isMobileHide 1 is why the phone switch starts
     * checked, the two userGroup entries become two department rows, and the bank account and
     * credential type are read again by the bank and ID screens.
     */
    private static final String PERSON = "{\"userDspName\":\"张三\",\"gender\":1,\"mobile\":\"13800000000\","
            + "\"email\":\"zs@x.cn\",\"hrid\":\"E01\",\"credentialType\":\"身份证\",\"identityCardId\":\"110101199003074477\","
            + "\"isMobileHide\":1,\"bankAccountInfo\":{\"accountName\":\"张三\",\"bankAccount\":\"6222021234567890\",\"bankName\":\"工行\"},"
            + "\"userGroup\":[{\"groupName\":\"财务部\",\"jobTitle\":\"会计\"},{\"groupName\":\"审计部\",\"jobTitle\":\"主管\"}]}";

    private ServerStandIn server;
    private PersonalDetailsActivity details;

    @Before
    public void setUp() {
        server = signedIn(user(false));
        // The reply is set before the activity is built, because setup() runs the screen's start,
        // which asks for the profile; the wait below depends on this reply.
        server.reply("user/getuserinfo", PERSON);
        details = Robolectric.buildActivity(PersonalDetailsActivity.class).setup().get();
        // The profile arrives after setup() returns, so the test polls for the name instead of
        // asserting straight away.
        waitUntil("profile", () -> "张三".equals(text(details, R.id.tv_personaldetails_name)));
    }

    @Test
    public void detailsShowTheProfileAndANewNameIsSaved() {
        assertEquals("zs@x.cn", text(details, R.id.tv_personaldetails_email));
        assertEquals("E01", text(details, R.id.tv_personaldetails_hrid));
        // Departments are rendered as groupName/jobTitle, one per line, in the reply's order.
        assertEquals("财务部/会计\n审计部/主管", text(details, R.id.tv_personaldetails_department));

        // The reply has to exist before the save click, since that click sends the update.
        server.reply("user/updateuserprofile", "1");
        click(details.findViewById(R.id.ll_name));
        ReplaceNameActivity name = next(details, ReplaceNameActivity.class);
        // The name is typed with spaces around it; the assertion below shows they are trimmed
        // before sending.
        type(name, R.id.et_replacename, " 张三丰 ");
        click(titleRight(name));
        // The name screen finishes only once the save is answered, so isFinishing marks the
        // request as done.
        waitUntil("saved", name::isFinishing);
        assertEquals("张三丰", server.last("user/updateuserprofile").field("userDspName"));
        // Gender is not edited here, yet it is sent with the value 1 taken from the loaded
        // profile.
        assertEquals("1", server.last("user/updateuserprofile").field("gender"));
    }

    @Test
    public void aCardNumberRepeatingItsFirstDigitsIsMaskedInTheMiddleOnly() {
        // The card is rewritten so its first six digits appear again later in the number. The
        // expected text keeps the first six and last four digits and puts exactly three stars in
        // place of the middle six. A masking that acted on every copy of the leading digits would
        // not give this text.
        server.reply("user/getuserinfo", PERSON.replace("6222021234567890", "6222026222021234"));
        // A second details activity is built after the new reply is set, so its own profile
        // request receives the rewritten card.
        PersonalDetailsActivity other = Robolectric.buildActivity(PersonalDetailsActivity.class).setup().get();
        waitUntil("profile", () -> "张三".equals(text(other, R.id.tv_personaldetails_name)));
        assertEquals("622202***1234", text(other, R.id.tv_personaldetails_bankcard));
    }

    @Test
    public void anAvatarChosenAndCroppedIsUploaded() throws Exception {
        // Camera and storage permissions are granted on the application up front, so the avatar
        // click can go straight to the picker.
        shadowOf(details.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        server.reply("user/updatephotoforios", "1");
        click(details.findViewById(R.id.ll_updatehead));
        Intent picker = shadowOf(details).getNextStartedActivityForResult().intent;
        // The picker's result carries the chosen paths as a string list under SELECTED_PHOTOS;
        // here it holds one path.
        Intent chosen = new Intent().putStringArrayListExtra("SELECTED_PHOTOS", new ArrayList<>(java.util.Arrays.asList("/tmp/me.jpg")));
        shadowOf(details).receiveResult(picker, Activity.RESULT_OK, chosen);

        // A picked photo is not uploaded directly; the screen first starts a crop intent for
        // result.
        Intent crop = shadowOf(details).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The private field "file" is read by reflection to learn where the crop output is
        // expected. Three bytes are written there because no crop screen runs under Robolectric.
        File cropped = (File) field(details, "file");
        Files.write(cropped.toPath(), new byte[]{1, 2, 3}); // what the crop screen writes
        shadowOf(details).receiveResult(crop, Activity.RESULT_OK, new Intent());
        waitUntil("upload", () -> server.last("user/updatephotoforios") != null);
        // Exactly one file is attached to the upload request.
        assertEquals(1, server.last("user/updatephotoforios").files.size());
    }

    @Test
    public void anIdCardNumberMustBeValidAndIsThenSaved() {
        server.reply("user/updatecredential", "1");
        click(details.findViewById(R.id.ll_id));
        IdInfoActivtiy id = next(details, IdInfoActivtiy.class);
        type(id, R.id.et_idnumber, "110101199003071234");
        click(id.findViewById(R.id.btn_ok));
        // The first number is refused with the id_type_right toast, and no request is recorded, so
        // validation runs before any network call.
        assertEquals(id.getString(R.string.id_type_right), ShadowToast.getTextOfLatestToast());
        assertNull(server.last("user/updatecredential"));

        type(id, R.id.et_idnumber, "11010119900307447X");
        // Each call to type replaces the field text, so only this last value is submitted.
        type(id, R.id.et_idnumber, "110101199003074477");
        click(id.findViewById(R.id.btn_ok));
        waitUntil("saved", id::isFinishing);
        // The credential type is not chosen on this screen; it comes from the loaded profile.
        assertEquals("身份证", server.last("user/updatecredential").field("credentialType"));
        assertEquals("110101199003074477", server.last("user/updatecredential").field("identityCardId"));
    }

    @Test
    public void emailIsReplacedWithTheCodeSentToIt() {
        // Both email replies are set up front: one for the code request and one for the final
        // update.
        server.reply("user/getverifycode", "1");
        server.reply("user/updateemail", "修改成功");
        click(details.findViewById(R.id.ll_email));
        ReplaceEmailOneActivity one = next(details, ReplaceEmailOneActivity.class);
        // The first email screen only leads on to the second, where the new address is entered.
        click(one.findViewById(R.id.btn_replaceemail));
        ReplaceEmailTwoActivity two = next(one, ReplaceEmailTwoActivity.class);
        type(two, R.id.et_email, "new@x.cn");
        click(two.findViewById(R.id.btn_getcode));
        waitUntil("code", () -> server.last("user/getverifycode") != null);
        // The code request sends the new address under useraccount.
        assertEquals("new@x.cn", server.last("user/getverifycode").field("useraccount"));

        type(two, R.id.et_code, "4321");
        click(two.findViewById(R.id.btn_replaceemail));
        waitUntil("saved", two::isFinishing);
        // The update sends the same address under account together with the typed code under
        // verifyCode.
        assertEquals("new@x.cn", server.last("user/updateemail").field("account"));
        assertEquals("4321", server.last("user/updateemail").field("verifyCode"));
    }

    @Test
    public void showingThePhoneAgainIsConfirmedThenSent() {
        server.reply("user/updatemobilehide", "1");
        SwitchCompat hide = details.findViewById(R.id.sc_hide);
        // The switch starts checked because the profile has isMobileHide 1.
        assertTrue(hide.isChecked());
        hide.setChecked(false);
        // Unchecking the switch asks for confirmation first, and the request is sent only after
        // sure() confirms it, with IsMobileHide 0.
        com.welmelin.telmevel.ui.my.MyTestSupport.sure();
        waitUntil("sent", () -> server.last("user/updatemobilehide") != null);
        assertEquals("0", server.last("user/updatemobilehide").field("IsMobileHide"));
    }

    @Test
    public void bankCardAndDepartmentsOpenFromTheDetails() {
        click(details.findViewById(R.id.ll_bank));
        BankMessageActivity bank = next(details, BankMessageActivity.class);
        // The bank screen is filled from the profile loaded by the details screen.
        assertEquals("6222021234567890", text(bank, R.id.bank_number));
        server.reply("user/updatebankaccountV2", "1");
        type(bank, R.id.bank_type, "建行");
        // Saving from the title bar's right view sends the changed bank name to the V2 endpoint.
        click(titleRight(bank));
        waitUntil("bank saved", () -> server.last("user/updatebankaccountV2") != null);
        assertEquals("建行", server.last("user/updatebankaccountV2").field("bankName"));

        // The department text view itself opens the departments list.
        click(details.findViewById(R.id.tv_personaldetails_department));
        DepartmentActivity departments = next(details, DepartmentActivity.class);
        ListView rows = departments.findViewById(R.id.lv_many);
        // The list fills after its own load, ending with one row for each of the two userGroup
        // entries.
        waitUntil("departments", () -> rows.getAdapter().getCount() == 2);
    }
}
