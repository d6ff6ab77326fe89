/*
 * Runs the sign-up screen in two modes: type 1 registers a new company and type 2 joins the
 * company whose number, name and manager name come in the intent extras. The SMS-code button works
 * only when the typed text matches the image code generated on this screen, and a successful SMS
 * request starts a two-minute countdown that keeps the button disabled. The next-step button needs
 * the agreement box ticked and valid fields, then sends the phone and SMS code to the server,
 * whose reply picks the next screen. In join mode a user who already has a password is joined at
 * once.
 */
package com.welmelin.telmevel.ui.loginandregist;

import com.welmelin.telmevel.config.ApiConfig;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.HasCompanyEntity;
import com.welmelin.telmevel.entity.JoinCheckVerifyEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.utils.CheckUtil;
import com.welmelin.telmevel.utils.ClickUtil;
import com.welmelin.telmevel.utils.EditTextInputListenerUtil;
import com.welmelin.telmevel.utils.NetWorkUtil;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.utils.UserHelper;
import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * 注册界面
 */

public class RegistActivity extends BaseActivity {


    private int type = 1;//type  1注册  2加入企业

    private TextView companyName;
    private EditText phone;
    private EditText imagecode;
    private ImageView getimagecode;
    private EditText messagecode;
    private TextView getmessagecode;
    private Button nexttype;
    private TextView joinCompany;
    private TextView reimbursementagreement;
    TextView tvPrivacy;
    TextView tvUseragreement;
    CheckBox cbAgreeUserPry;

    /**
     * Text of the image code currently shown; it is replaced on each tap of the image, and the
     * watcher, isPhone and isRegist all compare the typed image code against it.
     */
    private String code;
    private String comName;
    /**
     * Company number from the extras; only join mode uses it, in joinCheckVerify and joinCompany,
     * while comName and comMgrName are shown or passed on to the next screen.
     */
    private String comNo;
    private String comMgrName;

    //监听验证码时间
    private TimeCount timeCount;
    //控制判断用户是否同意隐私协议
    private boolean isAgreeUserPrivacy = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are read before super.onCreate because initTitle and initData read type and
        // comName, so these fields must already be set when those hooks run. Without extras, type
        // stays 1 and the company fields stay null.
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getInt("type", 1);
            comName = bundle.getString("CoName");
            comNo = bundle.getString("CoNo");
            comMgrName = bundle.getString("CoMgrName");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getTag() {
        return this.getLocalClassName();
    }

    @Override
    protected void initTitle() {
        // Any type other than 2 gets the register title, matching the default of 1.
        if (type != 2) {
            titleBar.setTitle(getString(R.string.regist_newcop));
        } else {
            titleBar.setTitle(getString(R.string.join_cop));
        }
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_regist);
        companyName = (TextView) findViewById(R.id.tv_companyname);
        phone = (EditText) findViewById(R.id.et_regist_phone);
        // Each EditTextInputListenerUtil gets a length (11 for the phone, 6 for both codes) and a
        // message string together with the field it watches.
        phone.addTextChangedListener(new EditTextInputListenerUtil(11, getString(R.string.hint_phone), phone, this));
        imagecode = (EditText) findViewById(R.id.et_regist_imagecode);
        imagecode.addTextChangedListener(new EditTextInputListenerUtil(6, getString(R.string.the_code_is_more_than_six), imagecode, this));
        getimagecode = (ImageView) findViewById(R.id.iv_regist_getimagecode);
        messagecode = (EditText) findViewById(R.id.et_regist_messagecode);
        messagecode.addTextChangedListener(new EditTextInputListenerUtil(6, getString(R.string.the_code_is_more_than_six), messagecode, this));
        getmessagecode = (TextView) findViewById(R.id.tv_regist_getmessagecode);
        // The button starts enabled; the watcher added in initListener then toggles it on every
        // edit of the image-code field, and isPhone still rejects a click while that code is
        // wrong.
        getmessagecode.setEnabled(true);
        getmessagecode.setClickable(true);
        nexttype = (Button) findViewById(R.id.btn_regist_nextstep);

        joinCompany = (TextView) findViewById(R.id.btn_joincop);
        reimbursementagreement = (TextView) findViewById(R.id.tv_reimbursementagreement);
        // The box's state is saved through UserHelper on every tap in onClick, so the next visit
        // starts with the same tick.
        cbAgreeUserPry = (CheckBox) findViewById(R.id.cb_agreeUserPry);
        //恢复用户上次的选择
        cbAgreeUserPry.setChecked(UserHelper.getInstance().getAgreeUserPrivacy());

    }

    @Override
    public void initData() {
        //生成验证码
        code = CheckUtil.getInstance(4, 2).creat(getimagecode);
        // In join mode the company name row is shown and the join-company link is hidden, because
        // the user is already joining comName.
        if (type == 2) {
            companyName.setVisibility(View.VISIBLE);
            companyName.setText(comName);
            joinCompany.setVisibility(View.GONE);
        }
    }

    /**
     * Redraws the image code on getimagecode and returns its text; the caller must store the
     * result in code, otherwise typed codes are still checked against the old one.
     */
    public String changeCode() {
        return CheckUtil.getInstance(4, 2).creat(getimagecode);
    }

    @Override
    public void initListener() {
        getimagecode.setOnClickListener(this);
        getmessagecode.setOnClickListener(this);
        nexttype.setOnClickListener(this);
        reimbursementagreement.setOnClickListener(this);
        joinCompany.setOnClickListener(this);
        cbAgreeUserPry.setOnClickListener(this);
        // tvUseragreement and tvPrivacy are not looked up in initView; they are set only through
        // RegistActivity_ViewBinding, so that binding has to run before initListener.
        tvUseragreement.setOnClickListener(this);
        tvPrivacy.setOnClickListener(this);

        // This second watcher on imagecode runs alongside the length listener from initView; each
        // edit compares the whole text with code using case-sensitive equals, so with code "abcd"
        // the button is enabled only while the field reads exactly "abcd".
        imagecode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().equals(code)) {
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
        // When ClickUtil.isFastClick() reports true, the whole tap is dropped before any case
        // runs.
        if (ClickUtil.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_regist_getimagecode:
                //点击换验证码
                code = changeCode();
                break;
            case R.id.cb_agreeUserPry:
                // The tick is read from the box and saved through UserHelper on each tap; initView
                // restores it on the next visit.
                isAgreeUserPrivacy = cbAgreeUserPry.isChecked();
                UserHelper.getInstance().setAgreeUserPrivacy(isAgreeUserPrivacy);
                break;
            case R.id.tv_regist_getmessagecode:
                //点击获取验证码
                if (timeCount == null) {
                    // Created once and reused: 120000 ms in total with a tick every 1000 ms, so
                    // the button shows 119, 118 and so on, once per second.
                    timeCount = new TimeCount(120000, 1000);
                }
                // isPhone checks the phone number and the image code; if either is wrong it shows
                // a toast and no request is sent.
                if (isPhone()) {

                    NetAPI.getRegistCode(phone.getText().toString(), new OkHttpHelper.DefaultCallBack() {
                        @Override
                        public void start() {

                        }

                        @Override
                        public void onSuccess(String response) {
                            // The countdown starts only after the server accepts the request, so a
                            // failed request leaves the button enabled for another try.
                            timeCount.start();
                        }

                        @Override
                        public void complite() {

                        }

                        @Override
                        public void onErro(String message, Exception e) {
                            // An offline device gets the generic no-connection message; otherwise
                            // the server's message is shown.
                            if (!NetWorkUtil.isConnected(getApplication())) {
                                TostUtil.show(getString(R.string.noconnect));
                            } else {
                                TostUtil.show(message);
                            }
                        }
                    }, getLocalClassName());
                }
                break;
            case R.id.btn_regist_nextstep:
                // The box is read again here instead of trusting isAgreeUserPrivacy, because that
                // field starts false and changes only on taps, so a tick restored from UserHelper
                // would otherwise be missed.
                isAgreeUserPrivacy = cbAgreeUserPry.isChecked();
                //1.判断勾选用户是否勾选用户协议和隐私协议
                if (!isAgreeUserPrivacy) {
                    TostUtil.show("请勾选喜报用户协议和喜报隐私协议");
                    return;
                }
                if (isRegist()) {
                    //点击下一步
                    String phoneRegit = phone.getText().toString().trim();
                    String codeRegit = messagecode.getText().toString().trim();

                    // type picks the server check; a type other than 1 or 2 makes this button do
                    // nothing after validation.
                    if (type == 1) {
                        checkVerify(phoneRegit, codeRegit);
                    } else if (type == 2) {
                        joinCheckVerify(comNo, phoneRegit, codeRegit);
                    }
                }
                break;
            case R.id.btn_joincop:
                //点击加入企业
                isAgreeUserPrivacy = cbAgreeUserPry.isChecked();
                //1.判断勾选用户是否勾选用户协议和隐私协议
                if (!isAgreeUserPrivacy) {
                    TostUtil.show("请勾选喜报用户协议和喜报隐私协议");
                    return;
                }
                // Starts the company-number screen; this link is hidden in join mode (see
                // initData).
                startActivity(InputCompanyNoActivity.class);
                break;
            case R.id.tv_reimbursementagreement:
                //点击报销协议
                startActivity(ReimbursementAgreementActivity.class);
                break;
            case R.id.tv_useragreement:
                //点击用户协议
                Intent intentUser = new Intent();
                // Both agreement pages open in an external viewer through ACTION_VIEW on a URL
                // built from ApiConfig.PAGE_SERVER_IP plus a page name.
                intentUser.setAction("android.intent.action.VIEW");
                String dynamic = ApiConfig.PAGE_SERVER_IP + "useragreement.html";
                intentUser.setData(Uri.parse(dynamic));
                startActivity(intentUser);
                break;
            case R.id.tv_privacy:
                //点击隐私协议
                Intent intentPrivacy = new Intent();
                intentPrivacy.setAction("android.intent.action.VIEW");
                String privacy = ApiConfig.PAGE_SERVER_IP + "rule.html";
                intentPrivacy.setData(Uri.parse(privacy));
                startActivity(intentPrivacy);
                break;
        }

    }

    /**
     * 验证手机号
     *
     * @return
     */
    private boolean isPhone() {
        // Checks run in order, and the first failure shows its toast and returns false. For
        // example, "1380000111" (10 digits) fails the length check and "23800001111" fails the
        // pattern, which needs 11 digits starting with 1.
        boolean is = true;
        String phoneRegit = phone.getText().toString().trim();
        // This local code holds the typed image code and shadows the field; this.code below is the
        // generated one.
        String code = imagecode.getText().toString().trim();

        if (phoneRegit.equals("")) {
            TostUtil.show(getString(R.string.please_enter_the_phone));
            is = false;
        } else if (phoneRegit.equals(null) || phoneRegit.length() != 11) {
            TostUtil.show(getString(R.string.please_enter_the_true_phone));
            is = false;
        } else if (!phoneRegit.matches("^1[0-9][0-9]{9}$")) {
            TostUtil.show(getString(R.string.please_enter_the_true_phone));
            is = false;
        } else if (code.equals("") || code.equals(null)) {
            TostUtil.show(getString(R.string.please_enter_the_verificationcode));
            is = false;

        } else if (!code.equals(this.code)) {
            TostUtil.show(getString(R.string.code_wrong));
            is = false;
        }
        return is;
    }

    /**
     * 判断注册是否满足条件
     *
     * @return
     */
    private boolean isRegist() {
        // Runs the same ordered checks as isPhone plus a non-empty SMS code; the SMS code itself
        // is checked only by the server in checkVerify or joinCheckVerify.
        boolean is = true;
        String phoneRegit = phone.getText().toString().trim();
        String code = imagecode.getText().toString().trim();
        String msgCode = messagecode.getText().toString().trim();

        if (phoneRegit.equals("")) {
            TostUtil.show(getString(R.string.please_enter_the_phone));
            is = false;
        } else if (phoneRegit.equals(null) || phoneRegit.length() != 11) {
            TostUtil.show(getString(R.string.please_enter_the_true_phone));
            is = false;
        } else if (!phoneRegit.matches("^1[0-9][0-9]{9}$")) {
            TostUtil.show(getString(R.string.please_enter_the_true_phone));
            is = false;
        } else if (code.equals("") || code.equals(null)) {
            TostUtil.show(getString(R.string.please_enter_the_verificationcode));
            is = false;

        } else if (!code.equals(this.code)) {
            TostUtil.show(getString(R.string.code_wrong));
            is = false;
        } else if (msgCode.equals("") || msgCode.equals(null)) {
            TostUtil.show(getString(R.string.please_enter_the_verificationcode));
            is = false;
        }
        return is;
    }

    @Override
    protected void onResume() {

        // A background thread waits one second and then sends message 1 to focusHandler, so the
        // keyboard request itself runs on the handler's thread after that delay.
        new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                focusHandler.sendEmptyMessage(1);
            }
        }).start();
        super.onResume();
    }

    /**
     * 获取焦点
     */

    Handler focusHandler = new Handler() {
        // The Handler is built by the field initializer on the thread that constructs the
        // activity, so handleMessage runs there; message 1 forces the soft keyboard open for the
        // phone field.
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // 打开编辑框
                InputMethodManager imm = (InputMethodManager) getSystemService(
                        INPUT_METHOD_SERVICE);
                imm.showSoftInput(phone, InputMethodManager.SHOW_FORCED);
            }
            super.handleMessage(msg);
        }

    };

    /**
     * 计时器
     */
    class TimeCount extends CountDownTimer {

        /**
         * @param millisInFuture    The number of millis in the future from
         *                          # the call to {@link #start()} until the countdown is done and
         *                          #onFinish()} is called.
         * @param countDownInterval The interval along the way to receive
         *                          # {@link #onTick(long)} callbacks.
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // On finish the button's text, enabled state and yellow background come back, so a new
            // code can be requested.
            getmessagecode.setText(getString(R.string.get_the_verificationcode));
            getmessagecode.setEnabled(true);
            getmessagecode.setClickable(true);
            getmessagecode.setTextColor(getResources().getColor(R.color.white));
            getmessagecode.setBackgroundColor(getResources().getColor(R.color.subsidiary_yellow));

        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Each tick keeps the button disabled with a blue background and shows the whole
            // seconds left; for example, millisUntilFinished 65400 shows 65.
            getmessagecode.setClickable(false);
            getmessagecode.setEnabled(false);
            getmessagecode.setTextColor(getResources().getColor(R.color.white));
            getmessagecode.setBackgroundColor(getResources().getColor(R.color.menu_text_blue));
            getmessagecode.setText(new String(getString(R.string.seconds, millisUntilFinished / 1000 + "")));
        }
    }

    /**
     * 比对验证码
     *
     * @param phone
     * @param code
     */
    private void checkVerify(String phone, String code) {
        // Sends the phone and SMS code for registration; start and complite show and hide the
        // progress indicator around the request.
        NetAPI.vreifyCode(phone, code, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String response) {
                Bundle bundle = new Bundle();

                // With a non-empty corps list the user goes to HasCompanyActivity with that list
                // under DATA; otherwise CreateNewEnterpriseTwoActivity opens with type 1. Both
                // screens get the phone, the code, and the HN and HP flags from the response.
                HasCompanyEntity entity = new Gson().fromJson(response, HasCompanyEntity.class);
                if (entity != null && entity.getCorps() != null && entity.getCorps().size() > 0) {
                    bundle.putString("phonenumber", phone);
                    bundle.putString("phonecode", code);
                    bundle.putInt("HN", entity.getHasName());
                    bundle.putInt("HP", entity.getHasPwd());
                    bundle.putParcelableArrayList("DATA", (ArrayList) entity.getCorps());
                    startActivity(HasCompanyActivity.class, bundle);
                } else {
                    bundle.putInt("type", 1);
                    bundle.putInt("HN", entity.getHasName());
                    bundle.putInt("HP", entity.getHasPwd());
                    bundle.putString("phonenumber", phone);
                    bundle.putString("phonecode", code);
                    startActivity(CreateNewEnterpriseTwoActivity.class, bundle);
                }

            }

            @Override
            public void complite() {
                dissmisProgress();
            }

            @Override
            public void onErro(String message, Exception e) {
                TostUtil.show(message);
            }
        }, TAG);


    }


    /**
     * 比对验证码
     *
     * @param coNo
     * @param phone
     * @param code
     */
    private void joinCheckVerify(String coNo, String phone, String code) {
        // Checks the SMS code for joining company coNo; the response's hasPwd decides the path.
        NetAPI.vreifyCopCode(coNo, phone, code, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String response) {
                JoinCheckVerifyEntity entity = new Gson().fromJson(response, JoinCheckVerifyEntity.class);
                Bundle bundle = new Bundle();
                // With hasPwd 1 the user is added at once through joinCompany; any other value
                // sends the phone, code, company data and Source to NoPwdJoinActivity and closes
                // this screen.
                if (entity.getHasPwd() == 1) {
                    //已设置密码可加入企业
                    joinCompany(phone, entity.getSource());
                } else {
                    //没有设置密码需要设置密码
                    bundle.putString("phonenumber", phone);
                    bundle.putString("phonecode", code);
                    bundle.putString("coNo", coNo);
                    bundle.putInt("Source", entity.getSource());
                    bundle.putString("CoName", comName);
                    bundle.putString("CoMgrName", comMgrName);
                    startActivity(NoPwdJoinActivity.class, bundle);
                    finish();
                }

            }

            @Override
            public void complite() {
                dissmisProgress();
            }

            @Override
            public void onErro(String message, Exception e) {
                TostUtil.show(message);
            }
        }, TAG);


    }


    /**
     * 加入公司
     *
     * @param phone
     */
    public void joinCompany(String phone, int source) {
        // Unlike the verify calls, this request shows no progress indicator, because start and
        // complite are empty.
        NetAPI.joinCompany(phone, "", "", this.comNo, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String response) {
                Bundle bundle = new Bundle();
                // source decides the next screen. 1 opens LoginNowActivity with the company and
                // manager names. 2 opens RegistSuccessActivity with only CoName, so that screen
                // has no phone or pw and its enter button leads to LoginActivity. Any other value
                // just closes this screen.
                if (source == 1) {
                    bundle.putString("CoName", comName);
                    bundle.putString("CoMgrName", comMgrName);
                    startActivity(LoginNowActivity.class, bundle);
                } else if (source == 2) {
                    bundle.putString("CoName", comName);
                    startActivity(RegistSuccessActivity.class, bundle);
                }
                finish();

            }

            @Override
            public void complite() {

            }

            @Override
            public void onErro(String message, Exception e) {
                TostUtil.show(message);
            }
        }, TAG);
    }


}
