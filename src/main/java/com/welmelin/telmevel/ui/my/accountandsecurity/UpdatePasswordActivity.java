/*
 * Lets a signed-in user change their password by entering the old password once and the new one
 * twice. The old password is checked locally against the value stored under "password" in the
 * private "data" preferences. The new entries must be non-empty, differ from the old one and match
 * each other before anything is sent. A successful server reply clears the cached user info,
 * cancels all notifications and sends the user to the login screen. Each resume opens the soft
 * keyboard on the old-password field after a one-second delay.
 */
package com.welmelin.telmevel.ui.my.accountandsecurity;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.loginandregist.LoginActivity;
import com.welmelin.telmevel.utils.EditTextInputListenerUtil;
import com.welmelin.telmevel.utils.NetWorkUtil;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.utils.UserHelper;

/***
 * 修改密码结面  Activity
 *
 */
public class UpdatePasswordActivity extends BaseActivity {

    private EditText oldpassword, newpassword, twonewpassword;
    private Button ok;
    /**
     * Holds the private "data" preferences, and isPass reads the stored password from it, so it
     * has to be set before any click is handled.
     */
    SharedPreferences sp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, so the field is already set when the base class's setup
        // runs.
        sp = getSharedPreferences("data", MODE_PRIVATE);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.updatepassword));
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_updatepassword);


        oldpassword = (EditText) findViewById(R.id.et_oldpassword);
        oldpassword.addTextChangedListener(new EditTextInputListenerUtil(30, getString(R.string.hint_pwd), oldpassword, this));//原密码的文本修改
        oldpassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);//密码显现状态
        oldpassword.setTypeface(Typeface.SANS_SERIF);
        newpassword = (EditText) findViewById(R.id.et_newpassword);
        newpassword.addTextChangedListener(new EditTextInputListenerUtil(30, getString(R.string.hint_pwd), newpassword, this));//新密码修改
        newpassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_TEXT_FLAG_MULTI_LINE);//密码显现状态
        newpassword.setTypeface(Typeface.SANS_SERIF);

        twonewpassword = (EditText) findViewById(R.id.et_newpassword_again);
        twonewpassword.addTextChangedListener(new EditTextInputListenerUtil(30, getString(R.string.hint_pwd), twonewpassword, this));//新密码的文本修改
        twonewpassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);//密码显现状态
        twonewpassword.setTypeface(Typeface.SANS_SERIF);

        ok = (Button) findViewById(R.id.btn_ok);
    }

    @Override
    public void initListener() {
        ok.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_ok:

                if (isPass()) {
                    onSave();
                }
                break;
        }

    }

    /***
     * 判断是否能修改
     */
    public boolean isPass() {

        // A missing entry yields "", which a non-empty old password can never match, so the form
        // cannot pass until a password has been saved here.
        String savePassword = sp.getString("password", "");
        String old = oldpassword.getText().toString().trim();
        String newpass = newpassword.getText().toString().trim();
        String twonewpass = twonewpassword.getText().toString().trim();

        // The old password is checked before the new fields, so the same-as-old test always
        // compares against a non-empty value. For example, old "abc" with new "abc" stops at the
        // same-password message, while new "abd" with confirmation "abe" gets through to the
        // mismatch message.
        if (old.equals("") || old.equals(null)) {
            TostUtil.show(getString(R.string.oldpassword_hint));
            return false;
        } else if (!old.equals(savePassword)) {
            TostUtil.show(getString(R.string.oldpassword_error));
            return false;
        } else if (old.equals(newpass)) {
            TostUtil.show(getString(R.string.the_new_password_cannot_be_the_same_as_the_old_one));
            return false;
        } else if (newpass.equals("") || newpass.equals(null)) {
            TostUtil.show(getString(R.string.please_enter_newpassword));
            return false;
        } else if (twonewpass.equals("") || twonewpass.equals(null)) {
            TostUtil.show(getString(R.string.please_newpassword_again_hint));
            return false;
        } else if (!twonewpass.equals(newpass)) {
            TostUtil.show(getString(R.string.two_times_the_new_password_is_not_the_same));
            return false;
        } else {
            return true;
        }

    }

    /***
     * 修改密码
     */
    public void onSave() {
        // Sends the confirmation field, which isPass guarantees equals the new password after
        // trimming; the start hook only warns when offline and does not stop the call.
        NetAPI.getUpdatePassword(twonewpassword.getText().toString().trim(), new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                if (!NetWorkUtil.isConnected(getApplication())) {
                    TostUtil.show(getString(R.string.noconnect));
                }
            }

            @Override
            public void onSuccess(String result) {
                TostUtil.show(getString(R.string.update_success));
                // Clears the cached user info and rewrites the login info with the current account
                // and an empty string before the user is sent to log in again.
                UserHelper.getInstance().setUserInfo("");
                UserHelper.getInstance().setLoginInfo(2, UserHelper.getInstance().getUserAccount(), "");

                ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).cancelAll();//清除所有通知栏
                Intent intent = new Intent();
                intent.setClass(UpdatePasswordActivity.this, LoginActivity.class);
                // The extra is a fixed string for LoginActivity to read, not this class's own
                // name.
                intent.putExtra("TAG", "ChangePasswordActivity");
                startActivity(intent);
                finish();
            }

            @Override
            public void onErro(String errorMessage, Exception e) {
                // Connectivity is checked again, so offline failures show the no-connection text
                // instead of the server's message.
                if (!NetWorkUtil.isConnected(getApplication())) {
                    TostUtil.show(getString(R.string.noconnect));
                } else {
                    TostUtil.show(errorMessage);
                }
            }

            @Override
            public void complite() {
            }
        }, TAG);

    }


    @Override
    protected void onResume() {
        // Waits one second off the main thread, then has the handler show the keyboard on the
        // old-password field from the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                handler.sendEmptyMessage(1);
            }
        }).start();
        super.onResume();
    }

    /**
     * Bound to the main looper when the activity is constructed; only message 1, sent from
     * onResume, triggers the keyboard request.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(oldpassword, 2);
            }
            super.handleMessage(msg);
        }
    };
}
