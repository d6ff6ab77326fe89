/*
 * Completes registration after phone verification in one of two modes set by the TYPE extra: mode
 * 1 creates a company from a company name, a real name and a password, and mode 2 joins an
 * existing company by its company number. In mode 1 the join link opens another instance of this
 * same activity in mode 2, carrying the same phone and code. Clicking complete runs isRegist, then
 * regist or joinCompany according to the mode. In mode 2, every onResume asks the server whether
 * the name and password block is needed, and that block's visibility decides whether isRegist
 * checks it.
 */
package com.welmelin.telmevel.ui.loginandregist;

import android.content.Context;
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
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.utils.ClickUtil;
import com.welmelin.telmevel.utils.EditTextInputListenerUtil;
import com.welmelin.telmevel.utils.NetWorkUtil;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.utils.UserHelper;

//完善信息页面

public class PerfectInformationActivity extends BaseActivity {

    private TextView joincompany;
    private Button complete;
    private EditText companyname;
    private EditText cpenterprise;
    private EditText name;
    private EditText passwordone;
    private EditText passwordtwo;
    private ScrollView sc;
    private LinearLayout ll;
    private LinearLayout ll_psw;
    private SharedPreferences userInfo;
    private LinearLayout joincp;
    private LinearLayout enterprise;
    private String companyCode;
    //TYPE=1创建公司  TYPE=2加入公司
    private int type = 1;
    SharedPreferences.Editor usereditor;
    SharedPreferences sp;
    SharedPreferences.Editor editor;
    String phone;//注册手机号
    String code;//注册手机验证码
    /**
     * Filled by regist and joinCompany from the confirmation field, and read later by regist's
     * nested login callback.
     */
    String pwd;
    String name1;
    /**
     * Holds the most recently created instance, because every onCreate overwrites it;
     * joinCompany's success path calls finish through it.
     */
    public static PerfectInformationActivity instance;
    String companyname1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The mode defaults to 1 when TYPE is absent. Extras are read before super.onCreate, so
        // type is already set if that call leads into initTitle or initData.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getInt("TYPE", 1);
            phone = bundle.getString("phonenumber");
            code = bundle.getString("phonecode");
        }
        instance = this;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        // A mode other than 1 or 2 leaves the title unset.
        if (type == 1) {
            titleBar.setTitle(getString(R.string.createnewcopmpany));
        } else if (type == 2) {
            titleBar.setTitle(getString(R.string.joinnewcopmpany));
        }
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_perfectinformation);
        ll = (LinearLayout) findViewById(R.id.ll);
        sc = (ScrollView) findViewById(R.id.sc);
        ll_psw = (LinearLayout) findViewById(R.id.ll_nameandpwd);
        joincp = (LinearLayout) findViewById(R.id.ll_joincp);
        joincompany = (TextView) findViewById(R.id.tv_joincompany);
        enterprise = (LinearLayout) findViewById(R.id.ll_enterprise);
        cpenterprise = (EditText) findViewById(R.id.et_cpenterprise);
        companyname = (EditText) findViewById(R.id.et_companyname);
        companyname.addTextChangedListener(new EditTextInputListenerUtil(50, getString(R.string.companyname_length), companyname, this));
        name = (EditText) findViewById(R.id.et_name);
        name.addTextChangedListener(new EditTextInputListenerUtil(50, getString(R.string.name_length), name, this));
        passwordone = (EditText) findViewById(R.id.et_passwordone);
        passwordone.addTextChangedListener(new EditTextInputListenerUtil(16, getString(R.string.hint_pwd), passwordone, this));
        // Sans-serif is set after the input type so the masked text keeps that font; the same is
        // done for the confirmation field below.
        passwordone.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        passwordone.setTypeface(Typeface.SANS_SERIF);
        passwordtwo = (EditText) findViewById(R.id.et_passwordtwo);
        passwordtwo.addTextChangedListener(new EditTextInputListenerUtil(16, getString(R.string.hint_pwd), passwordtwo, this));
        passwordtwo.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        passwordtwo.setTypeface(Typeface.SANS_SERIF);
        complete = (Button) findViewById(R.id.btn_complete);
    }

    @Override
    public void initData() {
        // Mode 1 shows the join link, the company name and the name/password block, and hides the
        // company-number field. Mode 2 swaps the first three but leaves the name/password block as
        // the layout has it until the reply to getJoinCode sets it.
        if (type == 1) {
            joincp.setVisibility(View.VISIBLE);
            enterprise.setVisibility(View.GONE);
            companyname.setVisibility(View.VISIBLE);
            ll_psw.setVisibility(View.VISIBLE);
        } else if (type == 2) {
            joincp.setVisibility(View.GONE);
            enterprise.setVisibility(View.VISIBLE);
            companyname.setVisibility(View.GONE);
        }
    }


    @Override
    public void initListener() {
        joincompany.setOnClickListener(this);
        complete.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // When ClickUtil.isFastClick returns true the click is dropped before any branch, so a tap
        // it flags cannot start a second request or open a second screen.
        if (ClickUtil.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_joincompany:
                // Opens a mode-2 instance of this activity on top of this one, passing the phone
                // and verification code on; this instance is not finished.
                Bundle bundle = new Bundle();
                bundle.putInt("TYPE", 2);
                bundle.putString("phonenumber", phone);
                bundle.putString("phonecode", code);
                startActivity(PerfectInformationActivity.class, bundle);
                break;
            case R.id.btn_complete:
                if (isRegist()) {
                    if (type == 1) {
                        regist();
                    } else if (type == 2) {
                        joinCompany();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Mode 1 requires a company name and mode 2 a company number. The name and password checks run
     * only while the name/password block is visible, so in mode 2 with the block hidden only the
     * company number is required. Inside the block the order is name, password non-empty, length 6
     * to 16, pattern, confirmation non-empty, confirmation equal.
     */
    private boolean isRegist() {
        String cpname = companyname.getText().toString().trim();
        String cpcode = cpenterprise.getText().toString().trim();
        String name = this.name.getText().toString().trim();
        String word = passwordone.getText().toString().trim();
        String word1 = passwordtwo.getText().toString().trim();
        if (type == 1) {
            if (cpname.equals("") || cpname.equals(null)) {
                TostUtil.show(getString(R.string.please_enter_the_company_name));
                return false;
            }
        } else if (type == 2) {
            if (cpcode.equals("") || cpcode.equals(null)) {
                TostUtil.show(getString(R.string.please_enter_the_company_number));
                return false;
            }
        }
        if (ll_psw.getVisibility() == View.VISIBLE) {
            if (name.equals("") || name.equals(null)) {
                TostUtil.show(getString(R.string.please_enter_the_xingming));
                return false;
            }

            //验证密码
            if (word.equals("") || word.equals(null)) {
                TostUtil.show(getString(R.string.password_cannot_be_empty));
                return false;
            } else {
                if (word.length() > 16 || word.length() < 6) {
                    TostUtil.show(getString(R.string.please_enter_right_pwd));
                    return false;
                }
                // Rejects passwords made only of digits or only of letters, and any
                // non-alphanumeric character: 'abc123' passes, while '123456' and 'abc_12' fail.
                // The length check above already keeps the password within 6 to 16.
                String pattern = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{0,50}$";
                if (!word.matches(pattern)) {
                    TostUtil.show(getString(R.string.please_password_newhint));
                    return false;
                }
                if (word1.equals("") || word1.equals(null)) {
                    TostUtil.show(getString(R.string.password_cannot_be_empty));
                    return false;
                } else {
                    if (!(word1.equals(word))) {
                        TostUtil.show(getString(R.string.two_times_the_new_password_is_not_the_same));
                        return false;
                    }
                }
            }
        }

        return true;
    }

   /**
    * 创建公司方法
    * **/
    public void regist() {
        // The name, the password and the company name are kept in fields because the nested login
        // callback reads pwd and companyname1 after this method has returned.
        name1 = name.getText().toString().trim();
        pwd = passwordtwo.getText().toString().trim();
        // The same source string 'ch' is sent with the registration and again with the follow-up
        // login.
        String sourefrom = "ch";
        companyname1 = companyname.getText().toString().trim();
        NetAPI.getRegist(phone, code, sourefrom, name1, pwd, companyname1, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
            }

            @Override
            public void onSuccess(String json) {

                TostUtil.show(getString(R.string.regist_success));
                // A successful registration is followed at once by a login with the same phone and
                // password. Only this login shows the progress indicator, from its start callback
                // to its complite callback.
                NetAPI.Login(phone, pwd, "ch", 1, new OkHttpHelper.DefaultCallBack() {

                    @Override
                    public void onErro(String errorMsg, Exception e) {
                        // By the time this runs the registration has already succeeded. The error
                        // is reported as a connectivity message when the device has no network,
                        // and otherwise as the server's own message.
                        if (!NetWorkUtil.isConnected(getApplication())) {
                            TostUtil.show(getString(R.string.noconnect));
                        } else {
                            TostUtil.show(errorMsg);
                        }
                    }

                    @Override
                    public void start() {
                        showProgress();
                    }

                    @Override
                    public void complite() {
                        dissmisProgress();
                    }

                    @Override
                    public void onSuccess(String json) {
                        // The login reply is stored as user info, and the phone and password are
                        // saved along with the value 1, before CreateSuccessActivity opens with
                        // the new company name.
                        UserHelper.getInstance().setUserInfo(json);
                        UserHelper.getInstance().setLoginInfo(1, phone, pwd);
                        Bundle bundle = new Bundle();
                        bundle.putString("companyname", companyname1);
                        startActivity(CreateSuccessActivity.class, bundle);
                        finish();
                    }

                }, TAG);
            }

            @Override
            public void onErro(String errorMsg, Exception e) {
                // A registration failure gets the same network check as a failure of the login
                // above.
                if (!NetWorkUtil.isConnected(getApplication())) {
                    TostUtil.show(getString(R.string.noconnect));
                } else {
                    TostUtil.show(errorMsg);
                }
            }

            @Override
            public void complite() {

            }
        }, TAG);
    }

    /**
     * 加入公司方法
     */
    public void joinCompany() {
        // The name and password are read even when their block is hidden; the company number
        // entered in mode 2 names the company to join.
        name1 = name.getText().toString().trim();
        pwd = passwordtwo.getText().toString().trim();
        companyCode = cpenterprise.getText().toString().trim();
        NetAPI.joinCompany(phone, name1, pwd, companyCode, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
            }

            @Override
            public void onSuccess(String json) {
                // A successful join sends the user to LoginActivity instead of logging in
                // automatically as regist does.
                TostUtil.show(getString(R.string.join_succeed_hint));
                startActivity(LoginActivity.class);
                instance.finish();
                finish();
            }

            @Override
            public void onErro(String errorMsg, Exception e) {
                TostUtil.show(errorMsg);
            }

            @Override
            public void complite() {
            }
        }, TAG);
    }

    @Override
    protected void onResume() {
        // Only mode 2 asks the server, and it asks again on every resume, so coming back to this
        // screen refreshes whether the name/password block is shown.
        if(type==2){
            getJoinCode();
        }
        super.onResume();
    }

    // Message 1 shows the soft keyboard for the company name field
    Handler h = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(companyname, 2);
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Asks the server whether a name and password are needed and shows or hides those fields.
     */
    public void getJoinCode() {
        NetAPI.checkNeedPwd(phone, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
            }

            @Override
            public void onSuccess(String json) {
                // The reply body is compared as a plain string: '1' shows the name/password block,
                // '0' hides it, and any other body leaves its visibility unchanged.
                if (json.equals("1")) {
                    ll_psw.setVisibility(View.VISIBLE);
                } else if (json.equals("0")) {
                    ll_psw.setVisibility(View.GONE);
                }
            }

            @Override
            public void onErro(String errorMsg, Exception e) {
            }

            @Override
            public void complite() {
            }
        }, TAG);
    }
}
