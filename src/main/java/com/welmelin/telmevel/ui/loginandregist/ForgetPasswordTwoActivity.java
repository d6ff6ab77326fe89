/*
 * Reads the phone number and SMS code from the extras before super.onCreate, then sets up two
 * password fields and an OK button. A tap on OK validates both fields in isPass and only then
 * sends the reset request. Success shows a toast, opens the login screen and finishes. Failure
 * shows a no-connection message when the device is offline, and otherwise the server's message.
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
import com.welmelin.telmevel.utils.NetWorkUtil;
import com.welmelin.telmevel.utils.TostUtil;

/**
 * Second step of password recovery: the new password is sent with the phone and SMS code from
 * ForgetPasswordOneActivity; on success the login page opens.
 */
public class ForgetPasswordTwoActivity extends BaseActivity {
    private EditText newpassword;
    private EditText twonewpassword;
    private Button ok;
    private String phone;
    private String messagecode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Bundle b = getIntent().getExtras();
        if (b != null) {
            phone = b.getString("phone");
            messagecode = b.getString("shortmessagecode");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(R.string.find_password);
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_forgetpwdtwo);
        newpassword = (EditText) findViewById(R.id.et_newpassword);
        // Each field gets the same 16-character limit that isPass checks, along with the password
        // hint.
        newpassword.addTextChangedListener(new EditTextInputListenerUtil(16, getString(R.string.hint_pwd), newpassword, this));
        newpassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // A password input type switches EditText to a monospace typeface, so sans serif is set
        // again after it.
        newpassword.setTypeface(Typeface.SANS_SERIF);
        twonewpassword = (EditText) findViewById(R.id.et_newpassword_again);
        twonewpassword.addTextChangedListener(new EditTextInputListenerUtil(16, getString(R.string.hint_pwd), twonewpassword, this));
        twonewpassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        twonewpassword.setTypeface(Typeface.SANS_SERIF);
        ok = (Button) findViewById(R.id.btn_ok);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        ok.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The request is sent only when every check in isPass passes.
        if (v.getId() == R.id.btn_ok && isPass()) {
            findPassword();
        }
    }

    private boolean isPass() {
        // Both values are trimmed, so leading and trailing spaces do not count toward the length
        // or the match.
        String one = newpassword.getText().toString().trim();
        String two = twonewpassword.getText().toString().trim();
        if (one.equals("")) {
            TostUtil.show(getString(R.string.please_enter_newpassword));
            return false;
        } else if (one.length() > 16 || one.length() < 6) {
            TostUtil.show(getString(R.string.please_enter_right_pwd));
            return false;
        } else if (!one.matches("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{0,50}$")) {
            TostUtil.show(getString(R.string.please_password_newhint));
            return false;
        } else if (two.equals("")) {
            TostUtil.show(getString(R.string.please_newpassword_again_hint));
            return false;
        } else if (!two.equals(one)) {
            TostUtil.show(getString(R.string.two_times_the_new_password_is_not_the_same));
            return false;
        }
        return true;
    }

    private void findPassword() {
        // The second field is sent; after isPass it equals the first.
        NetAPI.getFindPassword(phone, messagecode, twonewpassword.getText().toString().trim(), "ch", new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String result) {
                TostUtil.show(getString(R.string.update_success));
                startActivity(LoginActivity.class);
                finish();
            }

            @Override
            public void onErro(String msg, Exception e) {
                // Connectivity is checked when the error arrives, to choose between the
                // no-connection message and the server's own.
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
        }, TAG);
    }
}
