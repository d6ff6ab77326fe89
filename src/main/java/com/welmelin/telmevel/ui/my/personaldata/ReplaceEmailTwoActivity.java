/*
 * Lets the user enter a new email address, request a verification code for it, and submit the
 * address together with that code. Button clicks go through onClick, which validates the input
 * with isEmail or isSave before calling getcode or resetEmail. A successful code request starts
 * the shared TimeCount, which keeps the code button disabled and shows the remaining seconds for
 * two minutes. On each resume a background thread waits one second and then asks keyboardHandler,
 * on the main thread, to open the soft keyboard for the email field.
 */
package com.welmelin.telmevel.ui.my.personaldata;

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
import com.welmelin.telmevel.utils.NetWorkUtil;
import com.welmelin.telmevel.utils.TostUtil;

public class ReplaceEmailTwoActivity extends BaseActivity {
    private int type;
    private EditText email;
    private EditText code;
    private Button getcode;
    private Button replaceemail;
    private TimeCount timeCount;
    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.replaceemail));
    }

    @Override
    public void initView() {

        setContentViewMy(R.layout.activity_my_replaceemail_two);

        email=(EditText)findViewById(R.id.et_email);
        code=(EditText)findViewById(R.id.et_code);
        getcode=(Button)findViewById(R.id.btn_getcode);
        getcode.setEnabled(true);
        getcode.setClickable(true);
        replaceemail=(Button)findViewById(R.id.btn_replaceemail);

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        getcode.setOnClickListener(this);
        replaceemail.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_getcode:
                if (timeCount == null) {
                    // Created once on the first click, even before the address is validated;
                    // 120000 ms with a 1000 ms tick gives a 120 second countdown that later clicks
                    // reuse.
                    timeCount = new TimeCount(120000, 1000);
                }
                if (isEmail()) {
                    getcode();
                }
                break;
            case R.id.btn_replaceemail:
                if (isSave()) {
                    resetEmail();
                }
                break;
        }
    }
    /**
     * 修改邮箱
     */
    public void resetEmail() {
        // When offline, the error handler shows only the no-connection notice and returns, so the
        // server's error text appears only while a connection exists; the screen closes only on
        // success.
        NetAPI.getEmail(email.getText().toString().trim(), code.getText().toString().trim(), new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                // This only shows a notice; nothing here stops the request.
                if (!NetWorkUtil.isConnected(getApplication())) {
                    TostUtil.show(getString(R.string.noconnect));
                }
            }
            @Override
            public void onSuccess(String result) {
                TostUtil.show(result);
                finish();
            }
            @Override
            public void onErro(String error, Exception e) {
                if (!NetWorkUtil.isConnected(getApplication())) {
                    TostUtil.show(getString(R.string.noconnect));
                    return;
                }
                TostUtil.show(error);
            }
            @Override
            public void complite() {
            }
        }, TAG);
    }

    /**
     * 获取验证码
     */
    public void getcode() {
        // The countdown starts only after the server accepts the request, so a failed request
        // leaves the button enabled for another try.
        NetAPI.getDuanxinCode(email.getText().toString(), new OkHttpHelper.DefaultCallBack() {

            @Override
            public void start() {
                if (!NetWorkUtil.isConnected(getApplication())) {
                    TostUtil.show(getString(R.string.noconnect));
                }
            }
            @Override
            public void onSuccess(String result) {
                timeCount.start();
            }

            @Override
            public void onErro(String error, Exception e) {
                if (!NetWorkUtil.isConnected(getApplication())) {
                    TostUtil.show(getString(R.string.noconnect));
                    return;
                }
                TostUtil.show(error);
            }

            @Override
            public void complite() {

            }
        }, getLocalClassName());
    }

    /*
     * 验证输入的邮箱是否有效
     */
    private boolean isEmail() {
        String emails = email.getText().toString().trim();
        if (emails .equals("") || emails.equals(null)) {
            TostUtil.show(getString(R.string.please_enter_the_email));
            return false;
        } else if (!emails.matches("[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,4}")) {
            TostUtil.show(getString(R.string.please_enter_the_true_email));
            return false;
        }
        return true;
    }

    /*
     * 验证输入的邮箱和验证码是否有效
     */
    private boolean isSave() {
        String emails = email.getText().toString().trim();
        String has = code.getText().toString().trim();
        if (emails .equals("") || emails.equals(null)) {
            TostUtil.show(getString(R.string.please_enter_the_email));
            return false;
        } else if (!emails.matches("[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,4}")) {
            TostUtil.show(getString(R.string.please_enter_the_true_email));
            return false;
        }else if (has.equals("") || has.equals(null)) {
            TostUtil.show(getString(R.string.please_enter_the_verificationcode));
            return false;
        }
        return true;
    }

    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // Restores the button so that a new code can be requested.
            getcode.setText(getString(R.string.get_the_verificationcode));
            getcode.setEnabled(true);
            getcode.setClickable(true);
            getcode.setTextColor(getResources().getColor(R.color.white));
            getcode.setBackgroundColor(getResources().getColor(R.color.subsidiary_yellow));
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            // Disabling on every tick keeps the button locked for the whole countdown.
            getcode.setClickable(false);
            getcode.setEnabled(false);
            getcode.setTextColor(getResources().getColor(R.color.white));
            // The remaining milliseconds are divided down to whole seconds, so 119500 ms shows as
            // 119, which fills the placeholder of the seconds string.
            getcode.setText(new String(getString(R.string.seconds, millisUntilFinished / 1000 + "")));
            getcode.setBackgroundColor(getResources().getColor(R.color.menu_text_blue));
        }
    }

    /**
     * 自动键盘
     */
    Handler keyboardHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only message code 1, sent from onResume, opens the keyboard; the handler runs on the
            // main thread where the activity is built, so the view is touched from that thread.
            if (msg.what == 1) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                //得到InputMethodManager的实例
                imm.showSoftInput(email, InputMethodManager.SHOW_FORCED);
            }
            super.handleMessage(msg);
        }
    };


    @Override
    protected void onResume() {
        /*自动键盘*/
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The one-second pause runs on a separate thread so onResume returns at once;
                    // the message is still sent if the sleep is interrupted.
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                keyboardHandler.sendEmptyMessage(1);
            }
        }).start();

        super.onResume();
    }

}
