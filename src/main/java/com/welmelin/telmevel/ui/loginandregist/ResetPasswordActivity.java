/*
 * Lets a user set a new password for an account whose name and old password arrive as intent
 * extras. A caller starts it through launchForResult, and onCreate copies those extras into
 * fields. initView wires the two password fields, and the OK button runs isPass before onSave.
 * onSave sends the account, the old password and the new password to NetAPI.restPassword. On
 * success it returns the new password to the caller under "NEWPW" with RESULT_OK and finishes.
 */
package com.welmelin.telmevel.ui.loginandregist;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.utils.EditTextInputListenerUtil;
import com.welmelin.telmevel.utils.NetWorkUtil;
import com.welmelin.telmevel.utils.TostUtil;

/**
 * 重置密码
 */
public class ResetPasswordActivity extends BaseActivity{
    private TextView tvAccount;
    private EditText newpassword;
    private EditText twonewpassword;
    private Button ok;
    private String account,oldPw;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, so account and oldPw are already set when the base class's
        // onCreate runs.
        account = getIntent().getStringExtra("ACCOUNT");
        oldPw = getIntent().getStringExtra("OLDPW");
        super.onCreate(savedInstanceState);
    }


    //intent跳转
    public static void launchForResult(Context context,String account,String oldPw ,int requestCode) {
        // context must be an Activity, because it is cast to one to call startActivityForResult;
        // any other Context throws ClassCastException.
        Intent intent = new Intent(context, ResetPasswordActivity.class);
        intent.putExtra("ACCOUNT",account);
        intent.putExtra("OLDPW",oldPw);
        ((Activity)context).startActivityForResult(intent, requestCode);
    }

    @Override
    protected String getTag() {
        return this.getLocalClassName();
    }
    @Override
    protected void initTitle(){
        titleBar.setTitle("重置密码");
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_reset_password);

        tvAccount = (TextView) findViewById(R.id.tv_account);


        newpassword = (EditText) findViewById(R.id.et_newpassword);
        newpassword.addTextChangedListener(new EditTextInputListenerUtil(30,getString(R.string.hint_pwd), newpassword,this));
        // A password variation can switch the field to a monospace font, so the typeface is set
        // back to sans serif after setInputType; only this first field also carries the multi-line
        // flag.
        newpassword.setInputType(InputType.TYPE_CLASS_TEXT
                | InputType.TYPE_TEXT_VARIATION_PASSWORD
                | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        newpassword.setTypeface(Typeface.SANS_SERIF);


        twonewpassword = (EditText) findViewById(R.id.et_newpassword_again);
        twonewpassword.addTextChangedListener(new EditTextInputListenerUtil(30,getString(R.string.hint_pwd), twonewpassword,this));
        twonewpassword.setInputType(InputType.TYPE_CLASS_TEXT
                | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        twonewpassword.setTypeface(Typeface.SANS_SERIF);

        ok = (Button) findViewById(R.id.btn_ok);

    }

    @Override
    public void initData() {

        // Shows the account passed to launchForResult; getStringExtra gives null if the extra was
        // missing.
        tvAccount.setText(account);
    }

    @Override
    public void initListener() {
        ok.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.btn_ok:
                if(isPass()) {
                    onSave();
                }
                break;
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a toast: new password empty,
     * new password equal to the old one, confirmation empty, confirmation different. Both values
     * are trimmed first, so "abc " and "abc" count as the same password.
     */
    public boolean isPass() {
        String newPassword = newpassword.getText().toString().trim();
        String newPasswordTwo = twonewpassword.getText().toString().trim();

        if (newPassword.equals("") || newPassword.equals(null)) {
            TostUtil.show(getString(R.string.please_enter_newpassword));
            return false;
        }
        if(oldPw.equals(newPassword))
        {
            TostUtil.show(getString(R.string.the_new_password_cannot_be_the_same_as_the_old_one));
            return false;
        }

        if (newPasswordTwo.equals("") || newPasswordTwo.equals(null)) {
            TostUtil.show(getString(R.string.please_newpassword_again_hint));
            return false;
        }

        if(!newPasswordTwo.equals(newPassword))
        {
            TostUtil.show(getString(R.string.two_times_the_new_password_is_not_the_same));
            return false;
        }

        return true;
    }

    public void onSave() {
        // After isPass both fields hold the same trimmed text, so reading the confirmation field
        // gives the new password, which is sent twice as the new value and its confirmation.
        String newPassword= twonewpassword.getText().toString().trim();
        NetAPI.restPassword(account, oldPw, newPassword, newPassword, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                // When the device is offline this shows the no-connection toast before the
                // request; it does not cancel the request.
                if (!NetWorkUtil.isConnected(ResetPasswordActivity.this.getApplication())){
                    TostUtil.show(ResetPasswordActivity.this.getString(R.string.noconnect));
                }
            }

            @Override
            public void onSuccess(String result) {
                TostUtil.show(ResetPasswordActivity.this.getString(R.string.update_success));
                Intent intent = new Intent();
                // The activity that called launchForResult reads the new password from the "NEWPW"
                // extra of the result intent.
                intent.putExtra("NEWPW",newPassword);
                ResetPasswordActivity.this.setResult(Activity.RESULT_OK, intent);
                ResetPasswordActivity.this.finish();
            }

            @Override
            public void onErro(String errocode, Exception exception) {
                // With a connection the server's error code text is shown; without one the generic
                // no-connection message is shown instead.
                if (NetWorkUtil.isConnected(ResetPasswordActivity.this.getApplication())) {
                    TostUtil.show(errocode);
                }else {
                    TostUtil.show(ResetPasswordActivity.this.getString(R.string.noconnect));
                }

            }

            @Override
            public void complite() {

            }

        },TAG);

    }
}
