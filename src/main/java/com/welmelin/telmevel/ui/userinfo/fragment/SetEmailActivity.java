/*
 * Sets the user's email address after a verification code is sent. The address is prefilled from a
 * parcelable under "EMAIL". Tapping the code link runs isEmail, requests a code through
 * NetAPI.getDuanxinCode, and on success starts a 120-second countdown that disables the link. The
 * OK button runs isSave and sends the address and code through NetAPI.getEmail, then returns the
 * address with RESULT_OK and finishes. The timer is created on the first tap of the code link and
 * reused by later taps.
 */
package com.welmelin.telmevel.ui.userinfo.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.entity.PersonMessageEntity;
import com.welmelin.telmevel.utils.EditTextInputListenerUtil;
import com.welmelin.telmevel.utils.NetWorkUtil;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TostUtil;

public class SetEmailActivity extends BaseActivity {


    private EditText number;
    private EditText email_code;
    private Button ok;
    private TextView getcode;
    PersonMessageEntity personMessageEntity;
    /**
     * Null until the code link is first tapped; after that the same timer is restarted for each
     * accepted request.
     */
    private TimeCount timeCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            personMessageEntity = bundle.getParcelable("EMAIL");
        }
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.email_setting));

    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_setting_email);
        number = (EditText) findViewById(R.id.et_email_number);
        number.addTextChangedListener(new EditTextInputListenerUtil(50, "邮箱不超过50位", number, this));
        email_code = (EditText) findViewById(R.id.et_email_code);
        email_code.addTextChangedListener(new EditTextInputListenerUtil(4, "验证码不超过4位", email_code, this));
        getcode = (TextView) findViewById(R.id.tv_getcode);
        ok = (Button) findViewById(R.id.btn_ok);
    }


    @Override
    public void initData() {
        if (personMessageEntity != null) {
            if (StringUtil.isBlank(personMessageEntity.getEmail())) {
                number.setText("");
            } else {
                number.setText(personMessageEntity.getEmail());
                number.setSelection(personMessageEntity.getEmail().length());
            }

        }

    }

    @Override
    public void initListener() {
        // Both views are routed to this activity's onClick switch.
        ok.setOnClickListener(this);
        getcode.setOnClickListener(this);


    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.tv_getcode:
                //验证输入框
                if (timeCount == null) {
                    // 120 * 1000 = 120000 ms with a tick every 1000 ms. It is created before
                    // validation, so it already exists when onSuccess calls start.
                    timeCount = new TimeCount(120 * 1000, 1000);
                }
                if (isEmail()) {
                    getphonecode();
                }
                break;
            case R.id.btn_ok:
                if (isSave()) {
                    setEmail();
                }
                break;
        }
    }

    public void getphonecode() {
        NetAPI.getDuanxinCode(number.getText().toString(), new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                if (!NetWorkUtil.isConnected(getApplication())) {
                    TostUtil.show("当前网络不可用，请检查您的网络设置");
                }
            }

            @Override
            public void onSuccess(String result) {
                // The countdown starts only after the request succeeds; a failed request leaves
                // the link enabled so the user can retry.
                timeCount.start();
            }

            @Override
            public void onErro(String request, Exception e) {
                // The offline message takes priority over the text passed in by the callback.
                if (!NetWorkUtil.isConnected(getApplication())) {
                    TostUtil.show("当前网络不可用，请检查您的网络设置");
                } else {
                    TostUtil.show(request);
                }
            }

            @Override
            public void complite() {

            }
        }, getLocalClassName());
    }

    /**
     * 功能说明  邮箱设置
     **/
    public void setEmail() {
        // Only the address is final, because it is the only value handed back on success.
        final String account = number.getText().toString().trim();
        String verifyCode = email_code.getText().toString().trim();
        NetAPI.getEmail(account, verifyCode, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                if (!NetWorkUtil.isConnected(getApplication())) {
                    TostUtil.show("当前网络不可用，请检查您的网络设置");
                }

            }

            @Override
            public void onSuccess(String result) {
                // The verification code is not returned; only the address goes back to the caller.
                Bundle bundle = new Bundle();
                bundle.putString("account", account);
                Intent intent = new Intent();
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();

            }

            @Override
            public void onErro(String request, Exception e) {
                if (!NetWorkUtil.isConnected(getApplication())) {
                    TostUtil.show("当前网络不可用，请检查您的网络设置");
                } else {
                    TostUtil.show(request);
                }
            }


            @Override
            public void complite() {


            }
        }, TAG);

    }

    private boolean isEmail() {
        boolean valid = false;
        String number1 = number.getText().toString().trim();
        if (number1.equals("") || number1.equals(null)) {
            TostUtil.show("请输入邮箱");
        } else if (!number1.matches("[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,4}")) {
            TostUtil.show("请输入正确的邮箱");
        } else {
            valid = true;
        }
        return valid;

    }

    private boolean isSave() {
        boolean valid = false;
        String number1 = number.getText().toString().trim();
        String email_code1 = email_code.getText().toString().trim();
        if (number1.equals("") || number1.equals(null)) {
            TostUtil.show("请输入邮箱");
        } else if (!number1.matches("[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,4}")) {
            TostUtil.show("请输入正确的邮箱");
        } else if (email_code1.equals("") || email_code1.equals(null)) {
            TostUtil.show("请输入验证码");
        } else {
            valid = true;
        }
        return valid;
    }

    /**
     * An inner class, so it can update the getcode link of the activity that owns it.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Disabled again on every tick, which keeps the link locked for the whole countdown.
            getcode.setClickable(false);
            getcode.setEnabled(false);
            // Integer division gives whole seconds, so 119999 ms is shown as 119 through the
            // seconds string resource.
            getcode.setText(new String(getString(R.string.seconds, millisUntilFinished / 1000 + "")));

        }

        @Override
        public void onFinish() {
            // Restores the original label and re-enables the link so a new code can be requested.
            getcode.setText(getString(R.string.getregcode));
            getcode.setEnabled(true);
            getcode.setClickable(true);
            getcode.setTextColor(getResources().getColor(R.color.white));

        }
    }
}
