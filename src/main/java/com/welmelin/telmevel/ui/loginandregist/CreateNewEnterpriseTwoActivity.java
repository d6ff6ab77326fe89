/*
 * Collects the company name, plus a contact name and a password when the entry path needs them,
 * checks them, and sends one of three server requests before moving on to CreateSuccessActivity.
 * onCreate copies type, HN, HP, phone and code from the intent extras into fields. initData uses
 * type, hasName and hasPwd to hide rows, and onClick uses the same three values to choose the
 * request. isComplete decides from row visibility which fields to check, so the visibility set in
 * initData also sets the validation rules. Every request shares the inner Callback for progress
 * and error toasts, and its success handler calls toSuccess, which starts the next screen and
 * finishes this one.
 */
package com.welmelin.telmevel.ui.loginandregist;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.utils.ClickUtil;
import com.welmelin.telmevel.utils.EditTextInputListenerUtil;
import com.welmelin.telmevel.utils.NetWorkUtil;
import com.welmelin.telmevel.utils.TostUtil;

/**
 * 创建企业(填写企业信息)
 * type 1: after registering a phone (phonenumber, phonecode; HN/HP say whether the phone already
 * has a name and a password, so those fields show only when missing).
 * type 3: a manager logged in to a company that has no name yet.
 * Both end on CreateSuccessActivity.
 */
public class CreateNewEnterpriseTwoActivity extends BaseActivity {

    private EditText companyname;
    private LinearLayout llName;
    private EditText name;
    private LinearLayout llPwd;
    private EditText passwordone;
    private EditText passwordtwo;
    private Button complete;

    /**
     * Entry path from the "type" extra. It stays 1 when the intent has no extras or no such key,
     * and only 3 changes the flow.
     */
    private int type = 1;
    /**
     * 1 means the phone already has a name, so the name row hides unless type is 3. 0, the
     * default, shows it.
     */
    private int hasName;
    /**
     * 1 means the phone already has a password: the password row hides, and onClick creates the
     * company instead of registering.
     */
    private int hasPwd;
    /**
     * Phone number and SMS code from the extras, null when absent. They feed regist and
     * createCompany, and phone is also handed to the success screen.
     */
    private String phone;
    private String code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras can be null when the activity is started without any. The defaults then keep type
        // 1, with both the name and password rows shown.
        Bundle b = getIntent().getExtras();
        if (b != null) {
            type = b.getInt("type", 1);
            hasName = b.getInt("HN", 0);
            hasPwd = b.getInt("HP", 0);
            phone = b.getString("phonenumber");
            code = b.getString("phonecode");
        }
        // The extras are read before super.onCreate, so the fields already hold them for any setup
        // the base class runs from it.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.createnewcopmpany));
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_create_new_enterprise_two);
        companyname = (EditText) findViewById(R.id.et_companyname);
        companyname.addTextChangedListener(new EditTextInputListenerUtil(50, getString(R.string.companyname_length), companyname, this));
        llName = (LinearLayout) findViewById(R.id.ll_name);
        name = (EditText) findViewById(R.id.et_name);
        name.addTextChangedListener(new EditTextInputListenerUtil(50, getString(R.string.name_length), name, this));
        llPwd = (LinearLayout) findViewById(R.id.ll_pwd);
        passwordone = (EditText) findViewById(R.id.et_passwordone);
        // The 16 passed here matches the upper length bound that isComplete enforces for
        // passwords.
        passwordone.addTextChangedListener(new EditTextInputListenerUtil(16, getString(R.string.hint_pwd), passwordone, this));
        passwordone.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // Setting a password input type switches an EditText to a monospace typeface, so the
        // sans-serif face is set again after it to match the other fields.
        passwordone.setTypeface(Typeface.SANS_SERIF);
        passwordtwo = (EditText) findViewById(R.id.et_passwordtwo);
        passwordtwo.addTextChangedListener(new EditTextInputListenerUtil(16, getString(R.string.hint_pwd), passwordtwo, this));
        passwordtwo.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        passwordtwo.setTypeface(Typeface.SANS_SERIF);
        complete = (Button) findViewById(R.id.btn_complete);
    }

    @Override
    public void initData() {
        // type 3 is a logged-in manager: a contact name is asked, a password is not
        llName.setVisibility(type == 3 || hasName != 1 ? View.VISIBLE : View.GONE);
        // For example, type 1 with HN 1 and HP 0 hides the name row and shows the password row,
        // while type 3 hides the password row whatever HP says.
        llPwd.setVisibility(type != 3 && hasPwd != 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void initListener() {
        complete.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (ClickUtil.isFastClick()) {
            return;
        }
        // isComplete runs only for the complete button, and a failing check stops the submit after
        // its toast.
        if (view.getId() == R.id.btn_complete && isComplete()) {
            String companyName = companyname.getText().toString().trim();
            // The contact is read even when its row is hidden, and then carries whatever the
            // hidden field holds.
            String contact = name.getText().toString().trim();
            // Type 3 takes precedence over hasPwd. Of the other paths, only a phone without a
            // password registers, sending passwordtwo, which isComplete has already checked equals
            // passwordone.
            if (type == 3) {
                updateCompany(companyName, contact);
            } else if (hasPwd == 1) {
                createCompany(companyName, contact);
            } else {
                regist(companyName, contact, passwordtwo.getText().toString().trim());
            }
        }
    }

    /**
     * Checks run in the order company name, contact, password, and stop at the first failure with
     * a toast. Rows that are GONE are skipped, so a hidden field can never block the submit.
     */
    private boolean isComplete() {
        String companyName = companyname.getText().toString().trim();
        String contact = name.getText().toString().trim();
        String one = passwordone.getText().toString().trim();
        String two = passwordtwo.getText().toString().trim();
        if (companyName.equals("")) {
            TostUtil.show(getString(R.string.please_enter_the_company_name));
            return false;
        }
        if (llName.getVisibility() == View.VISIBLE && contact.equals("")) {
            TostUtil.show(getString(R.string.please_enter_the_xingming));
            return false;
        }
        if (llPwd.getVisibility() == View.VISIBLE) {
            if (one.equals("")) {
                TostUtil.show(getString(R.string.password_cannot_be_empty));
                return false;
            } else if (one.length() > 16 || one.length() < 6) {
                TostUtil.show(getString(R.string.please_enter_right_pwd));
                return false;
            } else if (!one.matches("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{0,50}$")) {
                TostUtil.show(getString(R.string.please_password_newhint));
                return false;
            } else if (!two.equals(one)) {
                TostUtil.show(getString(R.string.two_times_the_new_password_is_not_the_same));
                return false;
            }
        }
        return true;
    }

    /**
     * 新手机号: registers the account with the company in one call.
     */
    private void regist(final String companyName, String contact, final String pwd) {
        // On success the entered password goes on to the success screen. This is the only path
        // that passes one.
        NetAPI.getRegist(phone, code, "ch", contact, pwd, companyName, new Callback() {
            @Override
            public void onSuccess(String result) {
                TostUtil.show(getString(R.string.regist_success));
                toSuccess(1, companyName, pwd);
            }
        }, TAG);
    }

    /**
     * 已有密码的手机号: creates the company with the checked SMS code.
     */
    private void createCompany(final String companyName, String contact) {
        NetAPI.haspwCreatCrop(companyName, contact, phone, code, new Callback() {
            @Override
            public void onSuccess(String result) {
                toSuccess(1, companyName, null);
            }
        }, TAG);
    }

    /**
     * 已登录的管理员: names the company it manages.
     */
    private void updateCompany(final String companyName, String contact) {
        // This path sends no phone or code, and toSuccess marks the result with type 3 instead of
        // 1.
        NetAPI.updateCoNameAndContact(companyName, contact, new Callback() {
            @Override
            public void onSuccess(String result) {
                toSuccess(3, companyName, null);
            }
        }, TAG);
    }

    /**
     * pwd is null except after regist, and phone is whatever the extras held, which can be null on
     * the type 3 path. finish removes this screen, so back does not return to the filled form.
     */
    private void toSuccess(int successType, String companyName, String pwd) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", successType);
        bundle.putString("companyname", companyName);
        bundle.putString("phone", phone);
        bundle.putString("pwd", pwd);
        startActivity(CreateSuccessActivity.class, bundle);
        finish();
    }

    /**
     * Base for the three request callbacks: start and complite bracket each request with the
     * progress dialog, onErro shows a toast, and each caller supplies only onSuccess.
     */
    private abstract class Callback implements OkHttpHelper.DefaultCallBack {
        @Override
        public void start() {
            showProgress();
        }

        @Override
        public void onErro(String msg, Exception e) {
            // When the device reports no connection, the fixed no-connection text replaces the
            // server message.
            if (!NetWorkUtil.isConnected(getApplication())) {
                TostUtil.show(getString(R.string.noconnect));
            } else {
                TostUtil.show(msg);
            }
        }

        @Override
        public void complite() {
            dissmisProgress();
        }
    }
}
