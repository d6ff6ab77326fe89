/*
 * Lets a user enter a phone number, request an SMS code for it and submit both; when the server
 * accepts them, the screen logs in with the fixed account held in its fields and hands control to
 * LoginHelper. A click on the code button validates the number, calls NetAPI.getExperienceCode
 * and, on success, starts a 120-second countdown that keeps the button disabled. The next-step
 * button validates number and code, calls NetAPI.experience, then Login, which flags the
 * Application as experience mode and stores the returned user info. On each resume, a background
 * thread waits one second and asks the Handler to show the keyboard for the phone field.
 */
package com.welmelin.telmevel.ui.loginandregist;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.appcommon.Application;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.utils.EditTextInputListenerUtil;
import com.welmelin.telmevel.utils.LoginHelper;
import com.welmelin.telmevel.utils.NetWorkUtil;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.utils.UserHelper;

public class ExperienceActivity extends BaseActivity {
    //声明EditText
    private EditText phone;
    //用户输入的验证码
    private EditText messagecode;
    private TextView getmessagecode;
    //下一步
    private Button nexttype;
    /**
     * Created on the first code request and reused afterwards; it drives the button's disabled
     * countdown display.
     */
    private TimeCount timeCount;
    //体验账号
    private String account = "experience_account";
    private String password = "YOUR_PASSWORD";
    private SharedPreferences userInfo;
    SharedPreferences.Editor usereditor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Preferences are opened before super.onCreate so they exist before any setup the base
        // class performs from onCreate.
        userInfo = getSharedPreferences("userinfo", MODE_PRIVATE);
        usereditor = userInfo.edit(); //存储控制单元
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(R.string.experience);
    }


    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_experience);

        phone = (EditText) findViewById(R.id.et_phone);

        messagecode = (EditText) findViewById(R.id.et_messagecode);


        // The code button starts enabled and clickable; only TimeCount.onTick disables it, and
        // onFinish re-enables it.
        getmessagecode = (TextView) findViewById(R.id.tv_getmessagecode);

        nexttype = (Button) findViewById(R.id.btn_nextstep);
        //获取验证码控件可用
        getmessagecode.setEnabled(true);
        getmessagecode.setClickable(true);
    }

    @Override
    public void initData() {

    }


    @Override
    public void initListener() {

        //用户输入的手机
        phone.addTextChangedListener(new EditTextInputListenerUtil(11, getString(R.string.hint_phone), phone, this));
        //用户输入的验证码
        messagecode.addTextChangedListener(new EditTextInputListenerUtil(6, getString(R.string.the_code_is_more_than_six), messagecode, this));

        // The activity itself handles both clicks in onClick, switching on the view id.
        getmessagecode.setOnClickListener(this);
        nexttype.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_getmessagecode:
                // Lazily build the timer: 2 * 60 * 1000 = 120000 ms in total, with a tick every
                // 1000 ms.
                if (null == timeCount) {
                    timeCount = new TimeCount(2 * 60 * 1000, 1000);
                }
                if (isPhone()) {

                    NetAPI.getExperienceCode(phone.getText().toString(), new OkHttpHelper.DefaultCallBack() {
                        @Override
                        public void start() {

                        }

                        @Override
                        public void onSuccess(String json) {
                            // The countdown starts only once the server accepts the request, so a
                            // failed request leaves the button clickable for a retry.
                            timeCount.start();

                        }

                        @Override
                        public void onErro(String resutl, Exception e) {
                            // When the device is offline, a generic no-connection message replaces
                            // the server's error text.
                            if(!NetWorkUtil.isConnected(getApplication())){
                                TostUtil.show(getString(R.string.noconnect));
                            }else {
                                TostUtil.show(resutl);
                            }
                        }

                        @Override
                        public void complite() {

                        }

                    }, TAG);
                }
                break;
            case R.id.btn_nextstep:
                if(isRegist()){
                    NetAPI.experience(phone.getText().toString(), messagecode.getText().toString(), new OkHttpHelper.DefaultCallBack() {
                        @Override
                        public void start() {

                        }

                        @Override
                        public void onSuccess(String json) {
                            // RESULT_OK is set before logging in, so a caller that started this
                            // screen for a result sees success whether or not the following login
                            // succeeds.
                            setResult(RESULT_OK, null);
                            Login();
                        }


                        @Override
                        public void onErro(String resutl, Exception e) {
                            TostUtil.show(resutl);
                        }

                        @Override
                        public void complite() {

                        }

                    }, TAG);
                }
                break;
        }
    }
    /**
     * Logs in with the fixed account and password fields, a "ch" argument and 1, and is skipped
     * with a toast when the device is offline. The progress indicator is shown in start and hidden
     * in complite. On success the Application is flagged as experience mode, the response string
     * is stored as user info, and LoginHelper.nextTo picks the next screen.
     */
    public void Login() {
        if (!NetWorkUtil.isConnected(getApplication())) {
            TostUtil.show(getString(R.string.noconnect));
            return;
        }
        NetAPI.Login(account, password, "ch", 1, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String str) {
                Application.getApplication().setIsExperience(true);
                UserHelper.getInstance().setUserInfo(str);
                LoginHelper.nextTo(ExperienceActivity.this, 1);
            }

            @Override
            public void onErro(String resutl, Exception e) {
                if (!NetWorkUtil.isConnected(getApplication())) {
                    TostUtil.show(getString(R.string.noconnect));
                } else {
                    TostUtil.show(resutl);
                }
            }

            @Override
            public void complite() {
                dissmisProgress();
            }

        }, TAG);

    }
    /**
     * Validates in order and stops with a toast at the first failure: phone non-empty, exactly 11
     * characters, matching the pattern, then a non-empty SMS code. For example, "13812345678"
     * passes, "1381234567" fails the length check, and "23812345678" fails the pattern because the
     * number must start with 1. Both inputs are trimmed first, so surrounding spaces do not count.
     */
    private boolean isRegist() {
        boolean flag;
        String phone1 = phone.getText().toString().trim();
        String messagecode1 = messagecode.getText().toString().trim();

        if (phone1.equals("")) {
            flag = false;
            TostUtil.show(getString(R.string.please_enter_the_phone));
            return flag;
        }
        if (phone1.equals(null) || phone1.length() != 11) {
            flag = false;
            TostUtil.show(getString(R.string.please_enter_the_true_phone));
            return flag;
        }
        if (!phone1.matches("^1[0-9][0-9]{9}$")) {
            flag = false;
            TostUtil.show(getString(R.string.please_enter_the_true_phone));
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
     * Runs the same phone checks as isRegist without the SMS code; it is used before requesting a
     * code.
     */
    private boolean isPhone() {
        boolean flag;
        String phone1 = phone.getText().toString().trim();

        if (phone1.equals("")) {
            flag = false;
            TostUtil.show(getString(R.string.please_enter_the_phone));
            return flag;
        }
        if (phone1.equals(null) || phone1.length() != 11) {
            flag = false;
            TostUtil.show(getString(R.string.please_enter_the_true_phone));
            return flag;
        }
        if (!phone1.matches("^1[0-9][0-9]{9}$")) {
            flag = false;
            TostUtil.show(getString(R.string.please_enter_the_true_phone));
            return flag;
        }
        flag = true;
        return flag;
    }

    /**
     * Handles only message 1, sent by the thread started in onResume, by asking the input method
     * to show the keyboard for the phone field.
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
        // The one-second sleep runs on a separate thread so the UI thread is not blocked; the
        // Handler, created with the activity, brings the keyboard request back to its own thread.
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
         * Counts down on the code button: each tick disables it and shows the remaining seconds,
         * and finishing restores its text, colours and clickability.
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
            // Remaining time is shown in whole seconds by integer division, so 119500 ms displays
            // as 119.
            getmessagecode.setText(new String(getString(R.string.seconds, millisUntilFinished / 1000 + "")));
        }
    }


}
