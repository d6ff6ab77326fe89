/*
 * Lets a user join a company by entering a real name and a password twice. Extras read in onCreate
 * supply the phone, the company number, the company names and a source flag. A click on the finish
 * button runs isRegist, and joinCompany runs only if it returns true. On a successful server reply
 * the source flag picks the next screen and this activity finishes; on failure the server's
 * message is toasted.
 */
package com.welmelin.telmevel.ui.loginandregist;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.utils.EditTextInputListenerUtil;
import com.welmelin.telmevel.utils.TostUtil;

public class NoPwdJoinActivity extends BaseActivity{

    private Button finish;
    private EditText realname;
    private EditText loginpwd;
    private EditText pwd;
    private String coNo;
    private String coMgrName;
    private String coName;
    private int source;
    private String phone;
    private String phonrCode;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Extras are read before super.onCreate, so the fields are already set if that call leads
        // into this class's overridden hooks. With no extras, source stays 0 and every string
        // field stays null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            phone = bundle.getString("phonenumber");       //手机号
            phonrCode = bundle.getString("phonecode");     //验证码
            coNo = bundle.getString("coNo");               //公司号
            source = bundle.getInt("Source", 0);              //source  1:登录  2：注册
            coName = bundle.getString("CoName");
            coMgrName = bundle.getString("CoMgrName");
        }

        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.join_cop));
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_no_pwd_join);
        realname = (EditText) findViewById(R.id.et_realname);
        loginpwd = (EditText) findViewById(R.id.et_loginpwd);
        loginpwd.addTextChangedListener(new EditTextInputListenerUtil(16, getString(R.string.hint_pwd), loginpwd, this));
        // Sans-serif is set after the password input type so the masked text keeps that font.
        loginpwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        loginpwd.setTypeface(Typeface.SANS_SERIF);
        pwd = (EditText) findViewById(R.id.et_confirmpwd);
        pwd.addTextChangedListener(new EditTextInputListenerUtil(16, getString(R.string.hint_pwd), pwd, this));
        pwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        pwd.setTypeface(Typeface.SANS_SERIF);
        finish = (Button) findViewById(R.id.btn_finish);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        finish.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.btn_finish){
            if(isRegist())
                joinCompany();
        }
    }
    /**
     * Checks fields in a fixed order and stops at the first failure with one toast: name
     * non-empty, password non-empty, trimmed length 6 to 16, pattern, confirmation non-empty,
     * confirmation equal. Example: name 'Li' with 'abc123' typed twice passes, while a
     * confirmation of 'abc124' fails only at the last check.
     */
    private boolean isRegist() {
        String name = realname.getText().toString().trim();
        String word = loginpwd.getText().toString().trim();
        String word1 = pwd.getText().toString().trim();

        if (name.equals("") || name.equals(null)) {
            TostUtil.show(getString(R.string.please_enter_the_xingming));
            return false;
        }

        //验证密码
        if (word.equals("") || word.equals(null)) {
            TostUtil.show(getString(R.string.password_cannot_be_empty));
            return false;
        } else {
            if (word.length() > 16 || word.length() < 6) {
                TostUtil.show(getString(R.string.please_enter_right_pwd));
                return false;
            }
            // The lookaheads reject all-digit and all-letter passwords, and the class allows only
            // ASCII letters and digits: 'abc123' matches, while '123456', 'abcdef' and 'abc_12' do
            // not.
            String pattern = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{0,50}$";
            if (!word.matches(pattern)) {
                TostUtil.show(getString(R.string.please_password_newhint));
                return false;
            }
            if (word1.equals("") || word1.equals(null)) {
                TostUtil.show(getString(R.string.password_cannot_be_empty));
                return false;
            } else {
                if (!(word1.equals(word))) {
                    TostUtil.show(getString(R.string.two_times_the_new_password_is_not_the_same));
                    return false;
                }
            }

        }

        return true;
    }

    public void joinCompany() {
        // Taken from the confirmation field, which isRegist has already checked is equal to the
        // first one; the final copy is captured by the registration branch of the success
        // callback.
        final String pwd_first = pwd.getText().toString().trim();
        String realname1=realname.getText().toString().trim();

        NetAPI.joinCompany(phone, realname1, pwd_first, coNo, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
            }

            @Override
            public void onSuccess(String json) {
                Bundle bundle = new Bundle();
                // Any source other than 1 or 2, including the default 0, opens no screen, but the
                // activity still finishes.
                if (source == 1) {
                    bundle.putString("CoName", coName);
                    bundle.putString("CoMgrName", coMgrName);
                    startActivity(LoginNowActivity.class, bundle);
                } else if (source == 2) {
                    bundle.putString("CoName", coName);
                    bundle.putString("pw", pwd_first);
                    bundle.putString("phone", phone);
                    startActivity(RegistSuccessActivity.class, bundle);
                }
                finish();
            }

            @Override
            public void onErro(String errorMsg, Exception e) {
                TostUtil.show(errorMsg);
            }

            @Override
            public void complite() {
            }
        }, TAG);
    }
}
