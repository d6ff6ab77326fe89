/*
 * Checks the validation of forms reached from the my tab. Each test builds one form with one
 * required field missing or malformed and submits it. refusedWith then asserts the toast text and
 * that no write-like POST went out. setUp signs in with user(true) and keeps the server so its
 * request log can be read. The exchange-rate test differs: it checks the field's input filter
 * directly, with no submit.
 */
package com.welmelin.telmevel.ui.my;

import static com.welmelin.telmevel.AppTestSupport.click;
import static com.welmelin.telmevel.AppTestSupport.user;
import static com.welmelin.telmevel.ui.my.MyTestSupport.signedIn;
import static com.welmelin.telmevel.ui.my.MyTestSupport.titleRight;
import static com.welmelin.telmevel.ui.my.MyTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.backend.ServerStandIn;
import com.welmelin.telmevel.ui.my.accountandsecurity.ReplacePhoneTwoActivity;
import com.welmelin.telmevel.ui.my.companyaddressbook.AddChildDepartmentActivity;
import com.welmelin.telmevel.ui.my.companyaddressbook.AddOrUpdateLevelsActivity;
import com.welmelin.telmevel.ui.my.companyaddressbook.AddOrUpdatePositionsActivity;
import com.welmelin.telmevel.ui.my.financialsetting.UpdateCurrencyActivity;
import com.welmelin.telmevel.ui.my.personaldata.CreateNewCompanyActivity;
import com.welmelin.telmevel.widget.TitleEditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The required fields of the add and update forms that the "my" tab leads to, one harmless mistake
 * each: the form says what is missing and sends nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class FormRulesTest {

    private ServerStandIn server;

    @Before
    public void setUp() {
        server = signedIn(user(true));
    }

    /**
     * Two checks: the latest toast equals the given string resource, and no recorded POST has a
     * path containing insert, update, add, Create or save. The matching is case-sensitive, so
     * "Create" counts only with its capital and "add" only in lower case. A GET never counts. On
     * failure the message is the request list.
     */
    private void refusedWith(int message) {
        assertEquals(org.robolectric.RuntimeEnvironment.getApplication().getString(message), ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests().toString(), server.requests().stream().noneMatch(r -> r.method.equals("POST")
                && (r.path.contains("insert") || r.path.contains("update") || r.path.contains("add")
                || r.path.contains("Create") || r.path.contains("save"))));
    }

    @Test
    public void aLevelNeedsItsNumber() {
        AddOrUpdateLevelsActivity form = Robolectric.buildActivity(AddOrUpdateLevelsActivity.class,
                new Intent().putExtra("Type", 2)).setup().get();
        // The level name and description are filled, and the number is left empty.
        type(form, R.id.et_levels, "P6");
        type(form, R.id.et_describes, "高级");
        click(titleRight(form));
        refusedWith(R.string.please_enter_the_level_no);
    }

    @Test
    public void aPositionNeedsItsApprovalPosition() {
        AddOrUpdatePositionsActivity form = Robolectric.buildActivity(AddOrUpdatePositionsActivity.class,
                new Intent().putExtra("Type", 2)).setup().get();
        ((TitleEditText) form.findViewById(R.id.ttv_position)).setText("出纳");
        click(titleRight(form));
        refusedWith(R.string.qingshurushenpizhiwei);
    }

    @Test
    public void aDepartmentNeedsANameThatIsNotBlank() {
        AddChildDepartmentActivity form = Robolectric.buildActivity(AddChildDepartmentActivity.class,
                new Intent().putExtra("TYPE", 1).putExtra("GROUPID", "100")).setup().get();
        // Three spaces must count as no name, so the form has to trim before checking.
        type(form, R.id.et_departmentname, "   ");
        click(form.findViewById(R.id.btn_ok));
        refusedWith(R.string.please_enter_the_departmentname);
    }

    @Test
    public void aCurrencyNeedsItsExchangeRate() {
        UpdateCurrencyActivity form = Robolectric.buildActivity(UpdateCurrencyActivity.class, new Intent()
                .putExtra("id", 5).putExtra("currencynumber", "USD").putExtra("currencyname", "美元")
                .putExtra("currencyrate", "")).setup().get();
        click(titleRight(form));
        refusedWith(R.string.currencyrate_nonull);
    }

    @Test
    public void anExchangeRateTakesAtMostFourDigitsAndFiveDecimals() {
        UpdateCurrencyActivity form = Robolectric.buildActivity(UpdateCurrencyActivity.class, new Intent()
                .putExtra("id", 5).putExtra("currencynumber", "USD").putExtra("currencyname", "美元")
                .putExtra("currencyrate", "7.1")).setup().get();
        android.widget.EditText rate = form.findViewById(R.id.et_currencyrate);
        // Five integer digits are refused, and the field ends up empty rather than keeping the
        // starting 7.1.
        rate.setText("12345");
        assertEquals("", rate.getText().toString());
        // Six decimals are refused the same way, while the five decimals below are kept.
        rate.setText("7.123456");
        assertEquals("", rate.getText().toString());
        rate.setText("7.12345");
        assertEquals("7.12345", rate.getText().toString());
    }

    @Test
    public void aNewCompanyNeedsAWellFormedEmail() {
        CreateNewCompanyActivity form = Robolectric.buildActivity(CreateNewCompanyActivity.class).setup().get();
        type(form, R.id.et_companynames, "新公司");
        // The company name is filled; the address has no @ sign, so only the email rule refuses
        // it.
        type(form, R.id.et_email, "boss.new.cn");
        click(titleRight(form));
        refusedWith(R.string.please_enter_the_true_email);
    }

    @Test
    public void aNewPhoneMustBeElevenDigitsStartingWithOne() {
        ReplacePhoneTwoActivity form = Robolectric.buildActivity(ReplacePhoneTwoActivity.class).setup().get();
        // Eleven digits, but the first is 2; the code is filled, so only the leading-digit rule
        // refuses it.
        type(form, R.id.et_phone, "23900000000");
        type(form, R.id.et_code, "5566");
        click(form.findViewById(R.id.btn_replacephone));
        refusedWith(R.string.please_enter_the_true_phone);
    }
}
