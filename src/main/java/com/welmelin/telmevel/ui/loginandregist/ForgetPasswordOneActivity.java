/*
 * First step of password recovery: the user confirms a phone or account, types the characters of a
 * locally generated image code, requests an SMS code and moves on. The expected image code is kept
 * in code, produced by CheckUtil when data is loaded and replaced each time the image is tapped; a
 * text watcher enables the SMS button only while the typed text equals it. A successful code
 * request starts a 120-second countdown on the button. The next step rechecks the inputs and
 * passes the phone and SMS code in a Bundle to ForgetPasswordTwoActivity, closing this screen.
 */
package com.welmelin.telmevel.ui.loginandregist;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.utils.CheckUtil;
import com.welmelin.telmevel.utils.EditTextInputListenerUtil;
import com.welmelin.telmevel.utils.NetWorkUtil;
import com.welmelin.telmevel.utils.TostUtil;

public class ForgetPasswordOneActivity extends BaseActivity {
    //声明EditText
    private EditText phone;
    //声明EditText
    private EditText imagecode;
    private ImageView getimagecode;
    private EditText messagecode;
    private TextView getmessagecode;
    //下一步
    private Button nexttype;
    private TimeCount timeCount;
    //当前生成的图形验证码
    private String code;
    /**
     * Last saved user name from the "data" preferences, or an empty string when none is stored; it
     * prefills the phone field.
     */
    private String account;

    SharedPreferences sp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate so account is already set if the base class's onCreate leads
        // on to initData.
        sp = getSharedPreferences("data", Context.MODE_PRIVATE);
        account = sp.getString("user", "");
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
        setContentViewMy(R.layout.activity_forgetpwdone);

        phone = (EditText) findViewById(R.id.et_phone);
        imagecode = (EditText) findViewById(R.id.et_imagecode);
        // The image-code field gets a second watcher in initListener, so both run on every edit.
        imagecode.addTextChangedListener(new EditTextInputListenerUtil(6, getString(R.string.the_code_is_more_than_six), imagecode, this));
        getimagecode = (ImageView) findViewById(R.id.iv_getimagecode);
        messagecode = (EditText) findViewById(R.id.et_messagecode);
        messagecode.addTextChangedListener(new EditTextInputListenerUtil(6, getString(R.string.the_code_is_more_than_six), messagecode, this));
        getmessagecode = (TextView) findViewById(R.id.tv_getmessagecode);
        getmessagecode.setEnabled(true);
        getmessagecode.setClickable(true);
        nexttype = (Button) findViewById(R.id.btn_nextstep);
    }

    /**
     * Prefills the phone field and draws the first image code, keeping its text in code; both
     * validators and the watcher compare input against that value.
     */
    @Override
    public void initData() {

        phone.setText(account);
        // The cursor goes after the prefilled text; with an empty account this is position 0.
        phone.setSelection(account.length());
        //先随机生成一种验证码
        code = CheckUtil.getInstance(4, 2).creat(getimagecode);
    }

    /**
     * Draws a new image code into getimagecode and returns its text; the caller must store it in
     * code, or the old text would still be accepted.
     */
    public String changeCode() {
        String code1 = CheckUtil.getInstance(4, 2).creat(getimagecode);
        return code1;
    }

    @Override
    public void initListener() {

        getimagecode.setOnClickListener(this);
        getmessagecode.setOnClickListener(this);
        nexttype.setOnClickListener(this);

        imagecode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Compares the raw text, untrimmed and case-sensitive, so a trailing space keeps
                // the button disabled even though isPhone trims before comparing. Both branches
                // set white text; only enabled state and clickability differ.
                String s1 = s.toString();
                if (s1.equals(code)) {
                    getmessagecode.setEnabled(true);
                    getmessagecode.setClickable(true);
                    getmessagecode.setTextColor(getResources().getColor(R.color.white));
                } else {
                    getmessagecode.setEnabled(false);
                    getmessagecode.setClickable(false);
                    getmessagecode.setTextColor(getResources().getColor(R.color.white));
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_getimagecode:
                // A new code invalidates what the user may already have typed, but the watcher
                // only re-runs on the next edit, so the SMS button keeps its current state until
                // then.
                code = changeCode();
                break;
            case R.id.tv_getmessagecode:
                if (null == timeCount) {
                    // 120000 ms in total with 1000 ms ticks, created once and reused for later
                    // requests.
                    timeCount = new TimeCount(2 * 60 * 1000, 1000);
                }
                if (isPhone()) {

                    NetAPI.getFindPasswordCode(phone.getText().toString(), new OkHttpHelper.DefaultCallBack() {
                        @Override
                        public void start() {

                        }

                        @Override
                        public void onSuccess(String json) {
                            // The countdown starts only after the server accepts the request,
                            // leaving the button usable after a failure.
                            timeCount.start();
                        }

                        @Override
                        public void onErro(String resutl, Exception e) {
                            // Offline devices get a generic no-connection toast instead of the
                            // server's text.
                            if(!NetWorkUtil.isConnected(getApplication())){
                                TostUtil.show(getString(R.string.noconnect));
                            }else {
                                TostUtil.show(resutl);
                            }
                        }

                        @Override
                        public void complite() {

                        }

                    }, getLocalClassName());
                }
                break;
            case R.id.btn_nextstep:
                // The SMS code is only checked for being non-empty here; it travels under
                // "shortmessagecode" with the trimmed phone to the next screen.
                if(isRegist()){
                    String phone1 = phone.getText().toString().trim();
                    String messagecode1 =messagecode.getText().toString().trim();
                    Bundle bundle = new Bundle();
                    bundle.putString("phone", phone1);
                    bundle.putString("shortmessagecode", messagecode1);
                    startActivity(ForgetPasswordTwoActivity.class, bundle);
                    // Finishing removes this step from the back stack, so leaving step two does
                    // not return here.
                    finish();
                }
                break;
        }
    }

    /**
     * Used before requesting an SMS code. It requires a non-empty phone or account and an image
     * code equal to code after trimming, stopping at the first failure with a toast. Unlike the
     * experience screen, the phone text is not checked for length or pattern, so an account name
     * is accepted.
     */
    private boolean isPhone() {
        boolean flag;
        String phone1 = phone.getText().toString().trim();
        String imagecode1 = imagecode.getText().toString().trim();

        if (phone1.equals("")) {
            flag = false;
            TostUtil.show(getString(R.string.please_enter_the_phone_or_account));
            return flag;
        }

        if (imagecode1.equals("") || imagecode1.equals(null)) {
            flag = false;
            TostUtil.show(getString(R.string.please_enter_the_verificationcode));
            return flag;
        }

        if (!imagecode1.equals(code)) {
            flag = false;
            TostUtil.show(getString(R.string.code_wrong));
            return flag;
        }

        flag = true;
        return flag;
    }
    /**
     * Adds a non-empty SMS code check after the same steps as isPhone; each failing step shows its
     * own toast and returns false.
     */
    private boolean isRegist() {
        boolean flag;
        String phone1 = phone.getText().toString().trim();
        String imagecode1 = imagecode.getText().toString().trim();
        String messagecode1 = messagecode.getText().toString().trim();

        if (phone1.equals("")) {
            flag = false;
            TostUtil.show(getString(R.string.please_enter_the_phone));
            return flag;
        }

        if (imagecode1.equals("") || imagecode1.equals(null)) {
            flag = false;
            TostUtil.show(getString(R.string.please_enter_the_verificationcode));
            return flag;
        }

        if (!imagecode1.equals(code)) {
            flag = false;
            TostUtil.show(getString(R.string.code_wrong));
            return flag;
        }

        if (messagecode1.equals("") || messagecode1.equals(null)) {
            flag = false;
            TostUtil.show(getString(R.string.please_enter_the_verificationcode));
            return flag;
        }

        flag = true;
        return flag;
    }

    /**
     * Message 1 from the onResume thread opens the keyboard on the phone field; other messages go
     * only to the base Handler.
     */
    Handler h = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(phone, 2);
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected void onResume() {
        // The delay runs off the UI thread, and sendEmptyMessage hands the keyboard request back
        // to the Handler's thread.
        new Thread(new Runnable() {
            public void run() {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                h.sendEmptyMessage(1);
            }
        }).start();
        super.onResume();
    }


    //计时器
    class TimeCount extends CountDownTimer {
        /**
         * While counting, each one-second tick disables the SMS button and shows the seconds left;
         * finishing restores its text, colours and clickability.
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            getmessagecode.setText(getString(R.string.get_the_verificationcode));
            getmessagecode.setEnabled(true);
            getmessagecode.setClickable(true);
            getmessagecode.setTextColor(getResources().getColor(R.color.white));
            getmessagecode.setBackgroundColor(getResources().getColor(R.color.subsidiary_yellow));
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            getmessagecode.setClickable(false);
            getmessagecode.setEnabled(false);
            getmessagecode.setBackgroundColor(getResources().getColor(R.color.menu_text_blue));
            getmessagecode.setTextColor(getResources().getColor(R.color.white));
            // Integer division truncates, so 60999 ms left shows as 60.
            getmessagecode.setText(new String(getString(R.string.seconds, millisUntilFinished / 1000 + "")));
        }
    }
}
