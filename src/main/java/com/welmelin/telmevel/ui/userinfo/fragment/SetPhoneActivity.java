/*
 * Screen for changing the account's mobile number: a locally drawn image code gates the "get code"
 * button, which requests an SMS code and starts a two-minute countdown, and the OK button submits
 * the number plus SMS code. The field `code` holds the expected image-code text and is shared by
 * the text watcher, both validators and the image click handler. If the launching intent carries a
 * `PHONE` entity, its mobile number pre-fills the phone field. A successful update returns the new
 * number to the caller as the `account` extra with RESULT_OK.
 */
package com.welmelin.telmevel.ui.userinfo.fragment;

import android.content.Intent;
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
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.entity.PersonMessageEntity;
import com.welmelin.telmevel.utils.CheckUtil;
import com.welmelin.telmevel.utils.EditTextInputListenerUtil;
import com.welmelin.telmevel.utils.NetWorkUtil;
import com.welmelin.telmevel.utils.TostUtil;

public class SetPhoneActivity extends BaseActivity {

    private ImageView ivcode;
    private TextView getcode;
    private EditText phonecode;
    private EditText imgcode;
    private EditText phone;
    private Button ok;
    /**
     * Created lazily on the first "get code" click and reused afterwards, so repeated requests
     * restart the same timer.
     */
    private TimeCount timeCount;
    /**
     * Expected image-code text, replaced each time the image is redrawn; compared exactly and
     * case-sensitively against user input.
     */
    private String code;
    PersonMessageEntity personMessageEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Bundle bundle=getIntent().getExtras();
        // With no extras the entity stays null and initData skips pre-filling the phone field.
        if(bundle!=null){
            personMessageEntity=bundle.getParcelable("PHONE");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.phone_setting));
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_setting_phone);
        phone= (EditText) findViewById(R.id.et_phone_number);
        // Warns when the phone number would exceed 11 characters; the SMS code field below is
        // limited to 4 the same way.
        phone.addTextChangedListener(new EditTextInputListenerUtil(11,"手机号不超过11位",phone,this));
        imgcode= (EditText) findViewById(R.id.et_img_code);
        ivcode= (ImageView)findViewById(R.id.iv_code);
        phonecode= (EditText) findViewById(R.id.et_phone_code);
        phonecode.addTextChangedListener(new EditTextInputListenerUtil(4,"验证码不超过4位",phonecode,this));
        getcode=(TextView)findViewById(R.id.tv_getcode);
        // Disabled until the typed image code matches `code`; see the watcher in initListener.
        getcode.setEnabled(false);
        getcode.setClickable(false);
        ok= (Button) findViewById(R.id.btn_ok);
    }

    @Override
    public void initData() {
        // Draws a new image code into ivcode and keeps the returned text as the value users must
        // type.
        code = CheckUtil.getInstance(4, 2).creat(ivcode);
        if(personMessageEntity!=null){
        phone.setText(personMessageEntity.getMobile());
            // Puts the cursor after the pre-filled number so editing continues at the end.
            phone.setSelection(phone.getText().length());
        }
    }

    @Override
    public void initListener() {
        ivcode.setOnClickListener(this);
        getcode.setOnClickListener(this);
        ok.setOnClickListener(this);
        imgcode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Re-evaluated on every edit, so the button turns on only while the field exactly
                // equals `code` and off again on any mismatch.
                if (s.toString().equals(code)) {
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
        switch (v.getId()) {

            case R.id.iv_code:
                // Only the stored code changes here; the watcher does not re-check the image-code
                // field until the user edits it again.
                code=changeImgCode();
                break;
            case R.id.tv_getcode:
                if (timeCount == null) {
                    // 60 * 2 * 1000 = 120000 ms with one tick per 1000 ms gives a two-minute
                    // countdown.
                    timeCount = new TimeCount(60 * 2 * 1000, 1000);
                }
                if (isYanzheng()) {
                    NetAPI.getDuanxinCode(phone.getText().toString(), new OkHttpHelper.DefaultCallBack() {
                        @Override
                        public void start() {
                            if (!NetWorkUtil.isConnected(getApplication())) {
                                TostUtil.show("当前网络不可用，请检查您的网络设置");
                            }
                        }

                        @Override
                        public void onSuccess(String result) {
                            // The countdown starts only after the server accepts the request, so a
                            // failed send leaves the button usable for a retry.
                            timeCount.start();
                        }

                        @Override
                        public void onErro(String request, Exception e) {
                            // Connectivity is checked first so an offline failure shows the
                            // network message instead of the raw error text.
                            if (!NetWorkUtil.isConnected(getApplication())) {
                                TostUtil.show("当前网络不可用，请检查您的网络设置");
                            }else{
                                TostUtil.show(request);
                            }
                        }

                        @Override
                        public void complite() {

                        }
                    },getLocalClassName());
                }
                break;
            case R.id.btn_ok:
                if(isSave()){
                    update();
                }
                break;
        }
    }
    public String changeImgCode() {
        return CheckUtil.getInstance(4, 2).creat(ivcode);
    }
    public void update(){
        // Final so the success callback can return the same trimmed number it submitted.
        final String account=phone.getText().toString().trim();
        String verifycode=phonecode.getText().toString().trim();
        NetAPI.getPhone(account, verifycode, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                if (!NetWorkUtil.isConnected(getApplication())) {
                    TostUtil.show("当前网络不可用，请检查您的网络设置");
                }
            }

            @Override
            public void onSuccess(String result) {
                Bundle bundle=new Bundle();
                bundle.putString("account",account);
                Intent intent=new Intent();
                intent.putExtras(bundle);
                // The caller receives the submitted number under the `account` key before this
                // screen closes.
                setResult(RESULT_OK,intent);
                finish();
            }

            @Override
            public void onErro(String request, Exception e) {
                if (!NetWorkUtil.isConnected(getApplication())) {
                    TostUtil.show("当前网络不可用，请检查您的网络设置");
                }else{
                    TostUtil.show(request);
                }
            }

            @Override
            public void complite() {

            }
        },TAG);
    }
    private boolean isSave() {
        boolean b=false;
        String tel=phone.getText().toString().trim();
        String imgcode1=imgcode.getText().toString().trim();
        String phonecode1=phonecode.getText().toString().trim();
        // Checks run in order and only the first failing one shows a toast; the result is true
        // only when every check passes.
        if(tel.equals("")){
            TostUtil.show("请输入手机号");
        }else   if (tel.equals(null) || tel.length() != 11) {
            TostUtil.show("请输入正确的手机号");
        }else  if(!tel.matches("^1[3-9][0-9]{9}$")){
            TostUtil.show("请输入正确的手机号");
        } else if(imgcode1.equals("")||imgcode1.equals(null)){
            TostUtil.show("请输入验证码");
        }else if(!imgcode1.equals(code)){
            TostUtil.show("请输入正确的验证码");
        }else if(phonecode1.equals("")||phonecode1.equals(null)){
            TostUtil.show("请输入验证码");
        }else{
            b=true;
        }
        return b;
    }
    /**
     * Pre-check before requesting an SMS code: unlike isSave, it checks only the length of the
     * number, not its digit pattern, and it ignores the SMS code field.
     */
    private boolean isYanzheng() {
        boolean b=false;
        String tel=phone.getText().toString().trim();
        String imgcode1=imgcode.getText().toString().trim();
        if(tel.equals("")){
            TostUtil.show("请输入手机号");
        }else if (tel.equals(null) || tel.length() != 11) {
            TostUtil.show("请输入正确的手机号");
        } else if (imgcode1.equals("") || imgcode1.equals(null)) {
            TostUtil.show("请输入验证码");
        } else if (!imgcode1.equals(code)) {
            TostUtil.show("请输入正确的验证码");
        } else {
            b = true;
        }
        return b;
    }
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Re-disabled on every tick so the button stays off for the whole countdown.
            getcode.setClickable(false);
            getcode.setEnabled(false);
            // Shows whole seconds left through the seconds string resource; for example, 119500 ms
            // / 1000 gives 119.
            getcode.setText(new String(getString(R.string.seconds, millisUntilFinished / 1000 + "")));
        }

        @Override
        public void onFinish() {
            // Restores the original label and re-enables the button so the user can request
            // another code.
            getcode.setText(getString(R.string.getregcode));
            getcode.setEnabled(true);
            getcode.setClickable(true);
            getcode.setTextColor(getResources().getColor(R.color.white));
        }
    }
}
