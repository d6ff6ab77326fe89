/*
 * Lets the user enter a new phone number and an SMS verification code, then submits both to
 * replace the account's phone number. Tapping the code button checks the number and requests a
 * code through NetAPI. When the request succeeds, a 120-second countdown starts that locks the
 * button and shows the seconds left. Tapping the replace button checks both fields and sends them,
 * and a successful reply closes the screen. On each resume a background thread waits one second,
 * then asks the main-thread handler to open the soft keyboard on the phone field.
 */
package com.welmelin.telmevel.ui.my.accountandsecurity;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.utils.EditTextInputListenerUtil;
import com.welmelin.telmevel.utils.NetWorkUtil;
import com.welmelin.telmevel.utils.TostUtil;

/***
 * 更换手机号码--填写新号与验证码  Activity
 *
 */
public class ReplacePhoneTwoActivity extends BaseActivity {


    private EditText phone, code;
    private Button getcode, replacephone;
    /**
     * Created on the first code-button tap and reused after that, so later successful requests
     * start the same timer object again.
     */
    private TimeCount timeCount;

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.replacephone));
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_my_replacephone_two);
        phone = (EditText) findViewById(R.id.et_phone);
        phone.addTextChangedListener(new EditTextInputListenerUtil(11, getString(R.string.hint_phone), phone, this));

        code = (EditText) findViewById(R.id.et_code);
        code.addTextChangedListener(new EditTextInputListenerUtil(6, getString(R.string.the_code_is_more_than_six), code, this));
        getcode = (Button) findViewById(R.id.btn_getcode);
        getcode.setEnabled(true);
        getcode.setClickable(true);
        replacephone = (Button) findViewById(R.id.btn_replacephone);
    }

    @Override
    public void initListener() {
        getcode.setOnClickListener(this);
        replacephone.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_getcode:

                // Made before validation and before getcode() runs, so onSuccess, which calls
                // timeCount.start(), always has a timer; 120000 ms in total with 1000 ms ticks
                // gives one-second steps over two minutes.
                if (null == timeCount) {
                    timeCount = new TimeCount(120000, 1000);
                }

                if (isPhone()) {
                    getcode();
                }
                break;
            case R.id.btn_replacephone:

                if (isSave()) {
                    resetPhone();
                }
                break;
        }
    }


    public void resetPhone() {
        // Sends the trimmed phone and code. The start hook only warns when offline and does not
        // cancel the request, and a successful reply simply closes this screen.
        NetAPI.getPhone(phone.getText().toString().trim(), code.getText().toString().trim(), new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                if (!NetWorkUtil.isConnected(getApplication())) {
                    TostUtil.show(getString(R.string.noconnect));
                }
            }

            @Override
            public void onSuccess(String result) {
                finish();
            }

            @Override
            public void onErro(String errorMessage, Exception e) {
                // Connectivity is checked again here, so an offline failure shows the generic
                // no-connection text instead of the server's error message.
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


    /***
     * 验证手机是否规范
     * @return 是-true 否-false
     */
    private boolean isPhone() {
        // Checks run in order and stop at the first failure. Empty text asks for a number, any
        // length other than 11 is rejected, and the pattern then requires a leading 1 followed by
        // ten digits. For example, "1381234567" fails the length check, while "23812345678" passes
        // it but fails the pattern.
        String phone_text = phone.getText().toString().trim();
        if (phone_text.equals("")) {
            TostUtil.show(getString(R.string.please_enter_the_phone));
            return false;
        } else if (phone_text.equals(null) || phone_text.length() != 11) {
            TostUtil.show(getString(R.string.please_enter_the_true_phone));
            return false;
        } else if (!phone_text.matches("^1[0-9][0-9]{9}$")) {
            TostUtil.show(getString(R.string.please_enter_the_true_phone));
            return false;
        } else {
            return true;
        }
    }


    private boolean isSave() {

        String phone_text = phone.getText().toString().trim();
        String code_text = code.getText().toString().trim();

        if (phone_text.equals("")) {
            TostUtil.show(getString(R.string.please_enter_the_phone));
            return false;
        } else if (phone_text.equals(null) || phone_text.length() != 11) {
            TostUtil.show(getString(R.string.please_enter_the_true_phone));
            return false;
        } else if (!phone_text.matches("^1[0-9][0-9]{9}$")) {
            TostUtil.show(getString(R.string.please_enter_the_true_phone));
            return false;
        } else if (code_text.equals("") || code.equals(null)) {
            TostUtil.show(getString(R.string.please_enter_the_verificationcode));
            return false;
        } else {
            return true;
        }

    }


    public void getcode() {
        NetAPI.getDuanxinCode(phone.getText().toString(), new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                if (!NetWorkUtil.isConnected(getApplication())) {
                    TostUtil.show(getString(R.string.noconnect));
                }
            }

            @Override
            public void onSuccess(String result) {

                // The countdown starts only after the server accepts the request, so a failed
                // request leaves the button usable for an immediate retry.
                timeCount.start();

            }

            @Override
            public void onErro(String errorMessage, Exception e) {
                if (!NetWorkUtil.isConnected(getApplication())) {
                    TostUtil.show(getString(R.string.noconnect));
                } else {
                    TostUtil.show(errorMessage);
                }
            }

            @Override
            public void complite() {
            }
        }, getLocalClassName());

    }

    /**
     * Drives the code button's cooldown. Every tick keeps the button disabled and shows the time
     * left, and the finish callback restores its label, enabled state, white text and yellow
     * background.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发

            getcode.setText(getString(R.string.get_the_verificationcode));
            getcode.setEnabled(true);
            getcode.setClickable(true);
            getcode.setTextColor(getResources().getColor(R.color.white));
            getcode.setBackgroundColor(getResources().getColor(R.color.subsidiary_yellow));
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            getcode.setClickable(false);
            getcode.setEnabled(false);
            getcode.setTextColor(getResources().getColor(R.color.white));
            // Integer division truncates, so 119500 ms remaining shows as 119 inside the seconds
            // string resource.
            getcode.setText(new String(getString(R.string.seconds, millisUntilFinished / 1000 + "")));
            getcode.setBackgroundColor(getResources().getColor(R.color.menu_text_blue));
        }
    }


    @Override
    protected void onResume() {
        // The one-second wait runs on a separate thread so the main thread is not blocked; the
        // keyboard request then goes back through the handler, so it runs on the thread the
        // handler was created on.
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
     * Created while the activity object is constructed, so it is bound to the main thread's
     * looper; message 1 is the only one it acts on.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(phone, 2);
            }


            super.handleMessage(msg);
        }
    };

}
