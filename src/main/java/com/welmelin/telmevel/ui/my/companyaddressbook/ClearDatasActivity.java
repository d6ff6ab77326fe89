/*
 * Clears company data after an SMS check. The contact account from the "phone" extra is shown, a
 * code is requested for that number, and the request button is locked by a 120-second countdown
 * once the request succeeds. Confirming sends the shown number and the typed code to the clear
 * request and closes the screen on success.
 */
package com.welmelin.telmevel.ui.my.companyaddressbook;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.MycompanyInfoEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.utils.EditTextInputListenerUtil;
import com.welmelin.telmevel.utils.NetWorkUtil;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TostUtil;

public class ClearDatasActivity extends BaseActivity {
    private TextView phone;
    private EditText code;
    private TextView getcode;
    private Button sureclear;
    private TimeCount timeCount;
    MycompanyInfoEntity.CompanyEntity companyEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            // Read before super.onCreate; initData shows its contact account.
            companyEntity = bundle.getParcelable("phone");

        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.initializationdata));
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_my_clearadatas);
        phone = (TextView) findViewById(R.id.tv_phone);
        code = (EditText) findViewById(R.id.et_code);
        code.addTextChangedListener(new EditTextInputListenerUtil(6,getString(R.string.the_code_is_more_than_six),code,this));
        getcode = (TextView) findViewById(R.id.tv_getcode);
        sureclear = (Button) findViewById(R.id.btn_sureclear);
    }

    @Override
    public void initData() {
        // A null entity leaves the number view as laid out, and a blank account shows empty text.
        // The code request sends whatever text the view then holds.
        if (companyEntity != null){
            if (StringUtil.isBlank(companyEntity.getContactAccount())){
                phone.setText("");
            }else {
                phone.setText(companyEntity.getContactAccount());
            }
        }

    }

    @Override
    public void initListener() {
        getcode.setOnClickListener(this);
        sureclear.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_sureclear) {
            clardatas();
        } else if (id == R.id.tv_getcode) {
            // Built once and reused. Each successful request restarts it, counting 120000 ms down
            // in 1000 ms steps.
            if (timeCount == null) timeCount = new TimeCount(120000, 1000);
            NetAPI.getCleardatasCode(phone.getText().toString(), new OkHttpHelper.DefaultCallBack() {
                @Override
                public void onSuccess(String content) {
                    // The countdown starts only on success, so after a failed request the button
                    // can be pressed again at once.
                    timeCount.start();
                }

                @Override
                public void onErro(String msg, Exception ex) {
                    // When the device is offline, the no-connection message replaces the server's
                    // message.
                    if (!NetWorkUtil.isConnected(getApplication())) {
                        TostUtil.show(getString(R.string.noconnect));
                        return;
                    }
                    TostUtil.show(msg);
                }

                @Override
                public void complite() {

                }

                @Override
                public void start() {

                }
            }, getLocalClassName());
        }
    }


    /**
     * Stops with a prompt when the trimmed code is blank; the number is sent unchecked.
     */
    public void clardatas() {
        String phonevalue = phone.getText().toString().trim();
        String codestring = code.getText().toString().trim();
        if (StringUtil.isBlank(codestring)) {
            TostUtil.show(getString(R.string.please_enter_the_SMS_verification_code));
            return;
        }
        NetAPI.getCleardatas(phonevalue, codestring, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void onSuccess(String content) {
                TostUtil.show(getString(R.string.clean_success));
                finish();
            }

            @Override
            public void onErro(String msg, Exception ex) {
                TostUtil.show(msg);
            }

            @Override
            public void complite() {

            }

            @Override
            public void start() {

            }
        }, TAG);
    }


    /**
     * Inner class, so it can change the getcode view of its activity on each tick and at the end.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            // Restores the label, clickability and yellow background when the 120 seconds run out.
            getcode.setText(getString(R.string.get_the_verificationcode));
            getcode.setEnabled(true);
            getcode.setClickable(true);
            getcode.setTextColor(getResources().getColor(R.color.white));
            getcode.setBackgroundColor(getResources().getColor(R.color.subsidiary_yellow));
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示

            // Keeps the button locked during the countdown and shows the whole seconds left;
            // integer division turns 119500 ms into 119.
            getcode.setClickable(false);
            getcode.setEnabled(false);
            getcode.setTextColor(getResources().getColor(R.color.white));
            getcode.setText(new String(getString(R.string.seconds, millisUntilFinished / 1000 + "")));

            getcode.setBackgroundColor(getResources().getColor(R.color.menu_text_blue));
        }
    }
}
