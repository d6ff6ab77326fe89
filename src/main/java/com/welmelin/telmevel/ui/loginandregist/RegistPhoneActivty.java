/*
 * First step of phone registration. The user types the captcha text drawn in ivcode, and an exact
 * match enables the get-code button. That button requests an SMS code for the phone number, and a
 * successful reply starts a 120-second countdown that keeps the button disabled. The register
 * button then checks the phone format, the captcha and the SMS field, and forwards the phone
 * number and SMS code to RegistMessageActivity. The field code holds the captcha text currently
 * shown; the text watcher, the refresh click and isRegist all read it. initData and initListener
 * rely on the views that initView looks up.
 */
package com.welmelin.telmevel.ui.loginandregist;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.utils.CheckUtil;
import com.welmelin.telmevel.utils.ClickUtil;
import com.welmelin.telmevel.utils.EditTextInputListenerUtil;
import com.welmelin.telmevel.utils.NetWorkUtil;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.http.OkHttpHelper;

//注册页
public class RegistPhoneActivty extends BaseActivity {
    private EditText phone;
    private EditText verificationcode;
    private EditText imgcode;
    private ImageView ivcode;
    private TextView agreement;
    private TextView getcode;
    private Button goregist;
    /**
     * Text of the captcha currently drawn in ivcode; every comparison against the typed image code
     * uses exact, case-sensitive equals.
     */
    private String code;
    /**
     * Created on the first SMS request and reused afterwards, so each successful request restarts
     * the same timer.
     */
    private TimeCount timeCount;

    @Override
    protected void initTitle() {
        titleBar.setBackgroundColor(Color.WHITE);
        titleBar.setTitle(getString(R.string.regist));
        titleBar.setTitleTextColor(getResources().getColor(R.color.text_black));
        titleBar.setLeftViewDraw(R.mipmap.ic_close_gray);
        titleBar.setLeftViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_regisetone);
        phone = (EditText) findViewById(R.id.et_phonenumber);
        phone.addTextChangedListener(new EditTextInputListenerUtil(11, "手机号不超过11位", phone, RegistPhoneActivty.this));
        imgcode = (EditText) findViewById(R.id.et_imgcode);
        ivcode = (ImageView) findViewById(R.id.iv_code);
        agreement = (TextView) findViewById(R.id.tv_agreenment);
        verificationcode = (EditText) findViewById(R.id.et_verificationcode);
        verificationcode.addTextChangedListener(new EditTextInputListenerUtil(4, "验证码不超过4位", verificationcode, RegistPhoneActivty.this));
        getcode = (TextView) findViewById(R.id.tv_getcode);
        goregist = (Button) findViewById(R.id.btn_goregist);
        // The button starts disabled; only a matching image code (afterTextChanged) or a finished
        // countdown enables it.
        getcode.setEnabled(false);//获取验证码置灰
        getcode.setClickable(false);
    }

    @Override
    public void initData() {
        // Draws a new captcha into ivcode and keeps its text so later input can be compared
        // against it.
        code = CheckUtil.getInstance(4, 2).creat(ivcode);
    }

    /**
     * Returns the new captcha text without storing it; the caller must assign it to code, as the
     * iv_code click does.
     */
    public String changeCode() {
        return CheckUtil.getInstance(4, 2).creat(ivcode);
    }

    @Override
    public void initListener() {
        goregist.setOnClickListener(this);
        ivcode.setOnClickListener(this);
        getcode.setOnClickListener(this);
        agreement.setOnClickListener(this);
        imgcode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any mismatch disables the button again, including partial or empty input.
                if (s.toString().equals(code)) {//判断输入的验证码和获取的验证码是否为同一个
                    getcode.setEnabled(true);
                    getcode.setClickable(true);
                    getcode.setTextColor(getResources().getColor(R.color.white));
                } else {
                    getcode.setEnabled(false);
                    getcode.setClickable(false);
                }
            }
        });
    }


    @Override
    public void onClick(View v) {
        // Taps that ClickUtil reports as too fast are ignored entirely.
        if (!ClickUtil.isFastClick()) {
            switch (v.getId()) {
                case R.id.iv_code://刷新验证码
                    code = changeCode();
                    break;
                case R.id.tv_getcode://获取验证码
                    if (timeCount == null) {
                        // The total is 120000 ms with 1000 ms ticks, so the label counts down from
                        // about 120 seconds.
                        timeCount = new TimeCount(120000, 1000);
                    }
                    // Only non-blank input sends a request; blank input returns silently. The
                    // untrimmed text is what gets sent.
                    if (phone.getText().toString().trim() != null && phone.getText().toString().trim().length() != 0) {

                        NetAPI.getRegistCode(phone.getText().toString(), new OkHttpHelper.DefaultCallBack() {
                            @Override
                            public void start() {
                                // Shows a warning when offline; nothing here cancels the call.
                                boolean isNet = NetWorkUtil.isConnected(getApplication());
                                if (!isNet) {
                                    TostUtil.show("当前网络不可用，请检查您的网络设置");
                                }
                            }

                            @Override
                            public void onSuccess(String result) {
                                // The countdown starts only after the server answers, so a failed
                                // request leaves the button usable for another try.
                                timeCount.start();
                            }

                            @Override
                            public void onErro(String request, Exception e) {
                                // The message depends on connectivity: an offline warning, or
                                // otherwise the request text passed to onErro.
                                boolean isNet = NetWorkUtil.isConnected(getApplication());
                                if (!isNet) {
                                    TostUtil.show("当前网络不可用，请检查您的网络设置");
                                } else {
                                    TostUtil.show(request);
                                }
                            }

                            @Override
                            public void complite() {

                            }
                        }, getLocalClassName());
                    } else {
                        return;
                    }
                    break;
                case R.id.btn_goregist://开始注册
                    // isRegist shows a toast for the first check that fails and returns false.
                    if (isRegist()) {//输入框检测
                        String phonenumber = phone.getText().toString().trim();
                        String phonecode = verificationcode.getText().toString().trim();
                        Bundle bundle = new Bundle();
                        bundle.putString("phonenumber", phonenumber);
                        bundle.putString("phonecode", phonecode);
                        // Only the phone number and SMS code are passed on; the image code stays
                        // on this page.
                        startActivity(RegistMessageActivity.class,bundle);
                    }
                    break;
                case R.id.tv_agreenment:
                    startActivity(BaoXiaoActivity.class);
                    break;
            }
        }
    }


    //注册输入框检测
    private boolean isRegist() {
        // Checks run in this order: empty phone, length other than 11, number pattern, empty image
        // code, image code not equal to code, empty SMS code. For the SMS code, only that the
        // field is non-empty is checked here.
        boolean isRegist = false;
        String tel = phone.getText().toString().trim();
        String imgcode1 = imgcode.getText().toString().trim();
        String verificationcode1 = verificationcode.getText().toString().trim();
        // 判断手机号是否输入正确
        if (tel.equals("")) {
            TostUtil.show("请输入手机号");
        } else if (tel.length() != 11 || tel.equals(null)) {
            TostUtil.show("请输入正确的手机号");
        } else {
            // The pattern requires 1, then 3–9, then nine digits. For example, 13812345678 passes,
            // while 12345678901 has 11 characters but fails on its second digit.
            if (!tel.matches("^1[3-9][0-9]{9}$")) {
                TostUtil.show("请输入正确的手机号");
            } else {
                //输入的验证码不能为空
                if (imgcode1.equals("") || imgcode1.equals(null)) {
                    TostUtil.show("请输入验证码");
                } else {
                    // Uses the same exact comparison as the text watcher, so a refreshed captcha
                    // must be typed again.
                    if (!imgcode1.equals(code)) {
                        TostUtil.show("请输入正确的验证码");
                    } else {
                        if (verificationcode1.equals("") || verificationcode1.equals(null)) {
                            TostUtil.show("请输入验证码");
                        } else {
                            isRegist = true;
                        }
                    }
                }
            }
        }
        return isRegist;
    }


    /**
     * Inner class, so its callbacks update the activity's getcode view directly.
     */
    class TimeCount extends CountDownTimer {//时间类
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval); // 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() { // 计时完毕时触发
            // After the full interval, restores the original label and re-enables the button.
            getcode.setText(getString(R.string.getregcode));
            getcode.setEnabled(true);
            getcode.setClickable(true);
            getcode.setTextColor(getResources().getColor(R.color.white));
        }

        @Override
        public void onTick(long millisUntilFinished) { // 计时过程显示
            // Disabling on every tick keeps the button locked for the whole countdown. Integer
            // division truncates, so 119500 ms shows as 119.
            getcode.setClickable(false);
            getcode.setEnabled(false);
            getcode.setText(new String(getString(R.string.seconds, millisUntilFinished / 1000 + "")));
        }
    }
}
