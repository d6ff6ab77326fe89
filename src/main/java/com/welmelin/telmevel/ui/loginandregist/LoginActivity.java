/*
 * Login screen that fills in the saved account and password, checks the input and the agreement
 * box, sends the credentials through NetAPI.Login and picks the next screen from the reply.
 * onCreate reads the saved credentials and the RESETPW flag before calling super.onCreate, and
 * initData then fills the fields and, if the flag is set, opens ResetPasswordActivity. On success
 * the reply is stored in UserHelper, and its UserInfoEntity decides between the password-reset
 * screens, the company setup or success screens for managers, the gesture lock or MainActivity. On
 * failure the code opens the reset screen for an expired password, shows a LoanDialog for an
 * expired account, or toasts the message. Reset results come back through onActivityResult, which
 * runs the login again.
 */
package com.welmelin.telmevel.ui.loginandregist;

import com.welmelin.telmevel.config.ApiConfig;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.CheckExpiryEntity;
import com.welmelin.telmevel.entity.UserInfoEntity;
import com.welmelin.telmevel.event.ExitAppEvent;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.GestureActivity;
import com.welmelin.telmevel.ui.MainActivity;
import com.welmelin.telmevel.ui.my.accountandsecurity.UpdatePasswordActivity;
import com.welmelin.telmevel.utils.ClickUtil;
import com.welmelin.telmevel.utils.EditTextInputListenerUtil;
import com.welmelin.telmevel.utils.NetWorkUtil;
import com.welmelin.telmevel.utils.SharedpreferenceUtil;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.utils.UserHelper;
import com.welmelin.telmevel.widget.LoanDialog;
import com.google.gson.Gson;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;

import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends BaseActivity {


    private EditText phone;
    private EditText password;
    private Button login;


    private ImageView iv1;
    private ImageView iv2;

    private ImageView iv_back;
    private LinearLayout image;
    private ImageView clearphone;
    private ImageView clearpassword;
    @BindView(R.id.cb_password)
    CheckBox cbPassword;
    private TextView forgetpwd;
    private TextView cropLogin;
    private LinearLayout mainView;
    /**
     * Set from the RESETPW extra; when true, initData opens ResetPasswordActivity with request
     * code 1 at once.
     */
    private boolean resetPw = false;
    private ScrollView sc;
    /**
     * Hold the saved credentials from onCreate until initData; IsLogin later overwrites them with
     * the trimmed field text.
     */
    private String account;
    private String pwd;
    @BindView(R.id.tv_privacy)
    TextView tvPrivacy;
    @BindView(R.id.tv_useragreement)
    TextView tvUseragreement;
    @BindView(R.id.cb_agreeUserPry)
    CheckBox cbAgreeUserPry;

    private boolean isAgreeUserPrivacy = false;

    @Override
    protected String getTag() {
        return this.getLocalClassName();
    }

    @Override
    protected void initTitle() {
        hintTitlebar();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, so both values are already set when initData fills the
        // fields.
        account = UserHelper.getInstance().getUserAccount();
        pwd = UserHelper.getInstance().getUserPwd();
        if (getIntent() != null)
            resetPw = getIntent().getBooleanExtra("RESETPW", false);
        super.onCreate(savedInstanceState);

        // The Beta upgrade settings, an empty cancel label and the custom upgrade_dialog layout,
        // are assigned before Bugly.init is called.
        Beta.strUpgradeDialogCancelBtn = "";

        Beta.autoInit = true;
        Beta.autoCheckUpgrade = true;

        Beta.upgradeDialogLayoutId = R.layout.upgrade_dialog;
        // The last argument turns the Bugly debug mode off.
        Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
    }

    @Override
    public void initView() {
        hintTitlebar();
        setContentViewMy(R.layout.activity_login);
        mainView = findViewById(R.id.ll_main);
        sc = findViewById(R.id.sc);
        image = findViewById(R.id.ll_image);
        iv1 = findViewById(R.id.iv1);
        iv2 = findViewById(R.id.iv2);
        iv_back = findViewById(R.id.iv_back);
        clearphone = findViewById(R.id.clearphone);
        clearpassword = findViewById(R.id.clearpassword);
        phone = findViewById(R.id.et_phone);

        password = findViewById(R.id.et_password);
        // Starts masked; the cb_password listener switches between this type and the visible
        // password variant.
        password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        password.addTextChangedListener(new EditTextInputListenerUtil(30, getString(R.string.hint_pwd), password, this));
        // A password input type makes the text monospace, so the face is reset to sans-serif after
        // it.
        password.setTypeface(Typeface.SANS_SERIF);

        forgetpwd = findViewById(R.id.tv_forgetpassword);
        cropLogin = findViewById(R.id.tv_croplogin);
        login = findViewById(R.id.btn_login);
        cbAgreeUserPry = findViewById(R.id.cb_agreeUserPry);
        // Restores the stored agreement choice, so a user who ticked it before does not have to
        // tick it again.
        cbAgreeUserPry.setChecked(UserHelper.getInstance().getAgreeUserPrivacy());
    }

    @Override
    public void initData() {
        phone.setText(account);
        // Puts the cursor after the prefilled account; an empty account gives position 0.
        phone.setSelection(account.length());
        // The saved password is restored only when an account is present.
        if (!StringUtil.isBlank(account))
            password.setText(pwd);

        if (resetPw) {
            // Request code 1 sends the reset result to onActivityResult, which fills in the new
            // password and logs in.
            ResetPasswordActivity.launchForResult(this, account, pwd, 1);
        }
    }

    @Override
    public void initListener() {
        mainView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                // Detects the soft keyboard by height. Example: root 1920 and main 1100 give 820,
                // which is over 300, so the header image is hidden and the form scrolled; root
                // 1920 and main 1800 give 120, so the image is shown again.
                int heightDiff = mainView.getRootView().getHeight() - mainView.getHeight();
                if (heightDiff > 300) {
                    // This listener fires on every layout pass, so the early return keeps the
                    // scroll to once per keyboard opening.
                    if (image.getVisibility() == View.GONE) {
                        return;
                    }
                    scrollToBottom();
                    image.setVisibility(View.GONE);
                } else {
                    image.setVisibility(View.VISIBLE);
                }
            }
        });
        // Each field shows its blue icon and its clear button only while it has focus.
        phone.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    iv1.setImageResource(R.mipmap.login_account_blue);
                    clearphone.setVisibility(View.VISIBLE);
                } else {
                    iv1.setImageResource(R.mipmap.login_account_gray);
                    clearphone.setVisibility(View.GONE);
                }
            }
        });
        password.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    iv2.setImageResource(R.mipmap.login_password_blue);
                    clearpassword.setVisibility(View.VISIBLE);
                } else {
                    iv2.setImageResource(R.mipmap.login_password_gray);
                    clearpassword.setVisibility(View.GONE);
                }
            }
        });

        cbPassword.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Changing the input type is followed by moving the selection to the text
                    // length, so the cursor sits at the end in both modes.
                    password.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    password.setSelection(password.getText().length());
                } else {
                    password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    password.setSelection(password.getText().length());
                }
            }
        });
        // All of these go to onClick below, with the activity as the one shared listener.
        clearphone.setOnClickListener(this);
        clearpassword.setOnClickListener(this);
        forgetpwd.setOnClickListener(this);
        cropLogin.setOnClickListener(this);
        cbAgreeUserPry.setOnClickListener(this);

        tvUseragreement.setOnClickListener(this);
        tvPrivacy.setOnClickListener(this);
        login.setOnClickListener(this);
        iv_back.setOnClickListener(this);

    }

    public static void closeKeyboard(Context mContext, EditText et) {
        // Hides the keyboard tied to the given field's window; flag 0 sets no extra hide
        // conditions.
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE); // 隐藏软键盘
        imm.hideSoftInputFromWindow(et.getWindowToken(), 0);
    }

    @Override
    public void onClick(View v) {
        // Taps for which ClickUtil.isFastClick returns true are dropped before any case runs.
        if (ClickUtil.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.clearphone:
                clearPhone();
                break;
            case R.id.clearpassword:
                clearPassass();
                break;
            case R.id.tv_forgetpassword:
                startActivity(ForgetPasswordOneActivity.class);
                break;
            case R.id.tv_croplogin:
                startActivity(CropIdLoginActivity.class);
                break;
            case R.id.cb_agreeUserPry:
                // The box's own click saves the choice through UserHelper, so initView can restore
                // it.
                isAgreeUserPrivacy = cbAgreeUserPry.isChecked();
                UserHelper.getInstance().setAgreeUserPrivacy(isAgreeUserPrivacy);
                break;

            case R.id.btn_login:
                // The box is read again here because its own click may have been dropped by the
                // fast-click check, leaving the field stale.
                isAgreeUserPrivacy = cbAgreeUserPry.isChecked();
                if (!isAgreeUserPrivacy) {
                    TostUtil.show("请勾选喜报用户协议和喜报隐私协议");
                    return;
                }
                closeKeyboard(this, password);
                //登录
                if (IsLogin()) {
                    login();
                }
                break;

            case R.id.iv_back:
                // The back arrow returns to StartPageActivity with a left-to-right slide and
                // removes this screen.
                startActivity(StartPageActivity.class);
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                finish();
                break;
            case R.id.tv_privacy:
                Intent intent2 = new Intent();
                intent2.setAction("android.intent.action.VIEW");
                // The agreement pages open in an external viewer, at ApiConfig.PAGE_SERVER_IP plus
                // a fixed page name.
                Uri content_url2 = Uri.parse(ApiConfig.PAGE_SERVER_IP + "rule.html");
                intent2.setData(content_url2);
                startActivity(intent2);
                break;
            case R.id.tv_useragreement:
                Intent intent1 = new Intent();
                intent1.setAction("android.intent.action.VIEW");
                Uri content_url1 = Uri.parse(ApiConfig.PAGE_SERVER_IP + "useragreement.html");
                intent1.setData(content_url1);
                startActivity(intent1);
                break;
        }
    }

    public void clearPhone() {//清除手机输入
        phone.setText("");
    }

    public void clearPassass() {//清除密码
        password.setText("");
    }

    /**
     * Stores the trimmed field text in account and pwd and returns false with a toast for the
     * first empty field, checking the account before the password. Example: an account of two
     * spaces trims to empty, so only the account message shows.
     */
    private boolean IsLogin() {
        account = phone.getText().toString().trim();
        pwd = password.getText().toString().trim();
        if ("".equals(account) || account.equals(null)) {
            TostUtil.show(getString(R.string.please_enter_the_phone_or_account));
            return false;
        } else if ("".equals(pwd) || pwd.equals(null)) {
            TostUtil.show(getString(R.string.please_enter_the_password));
            return false;
        }
        return true;
    }

    /**
     * Checks connectivity first, then sends the field text as typed rather than the trimmed copies
     * from IsLogin, with fixed extra arguments and TAG. The start and complite callbacks show and
     * hide the progress view around the request.
     */
    public void login() {
        if (!NetWorkUtil.isConnected(getApplication())) {
            TostUtil.show(getString(R.string.noconnect));
            return;
        }
        NetAPI.Login(phone.getText().toString(), password.getText().toString(), "ch", 0, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String data) {
                // The reply is stored first and then read back as an entity; if that yields null,
                // nothing else happens and the user stays here.
                UserHelper.getInstance().setUserInfo(data);
                UserInfoEntity entity = UserHelper.getInstance().getUserInfoEntity();
                if (entity != null) {
                    entity.setIsManualLogin(true);
                    // The branch order decides precedence: a first-login reset beats the
                    // isResetPwd flag, which beats normal routing. The first-login path saves only
                    // the account and keeps this screen open; the isResetPwd path saves both
                    // values and closes it.
                    if (entity.isFirstLoginRestPwd()) {
                        UserHelper.getInstance().setLoginAccount(phone.getText().toString());
                        startActivity(ForgetPasswordOneActivity.class);
                        return;
                    } else if (entity.getIsResetPwd() == 1) {
                        UserHelper.getInstance().setLoginInfo(phone.getText().toString(), password.getText().toString());
                        startActivity(UpdatePasswordActivity.class);
                        finish();
                        return;
                    } else {
                        // The normal path uses the setLoginInfo overload with a leading 1.
                        UserHelper.getInstance().setLoginInfo(1,phone.getText().toString(), password.getText().toString());
                        // A manager with a blank company name goes to
                        // CreateNewEnterpriseTwoActivity with type 3 and the company id as a
                        // string. A named manager whose getIsFirstLogin is false goes to
                        // CreateSuccessActivity, and any other manager falls through to the
                        // gesture check.
                        if (entity.isManager()) {
                            if (StringUtil.isBlank(entity.getCoName())) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("type", 3);
                                bundle.putString("companyId", "" + entity.getCompanyId());
                                startActivity(CreateNewEnterpriseTwoActivity.class, bundle);
                                finish();
                                return;
                            }else{
                                if(!entity.getIsFirstLogin()){
                                    startActivity(CreateSuccessActivity.class);
                                    finish();
                                    return;
                                }
                            }
                        }
                        // A non-blank gesture saved under Gesture/pw opens GestureActivity with
                        // TYPE 3 inside a Data bundle; otherwise MainActivity opens. In both cases
                        // this screen closes.
                        final String gesture = (String) SharedpreferenceUtil.getParam(LoginActivity.this, "Gesture", "pw", "");
                        if (!StringUtil.isBlank(gesture)) {
                            Intent intent1 = new Intent(LoginActivity.this,
                                    GestureActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putInt("TYPE", 3);
                            intent1.putExtra("Data", bundle);
                            startActivity(intent1);
                            finish();
                            return;
                        } else {
                            startActivity(MainActivity.class, null);
                            finish();
                        }
                    }
                }
            }

            @Override
            public void onErro(String msg, Exception e) {
                // Connectivity is checked first, so an offline failure always shows the
                // no-connection toast, whatever the message.
                if (!NetWorkUtil.isConnected(getApplication())) {
                    TostUtil.show(getString(R.string.noconnect));
                } else if (msg != null && msg.equals("密码已超期,您需要重新修改密码方可登陆")) {
                    ResetPasswordActivity.launchForResult(LoginActivity.this, phone.getText().toString().trim(), password.getText().toString().trim(), 1);

                } else if (e != null && e.getMessage() != null && e.getMessage().equals("1000")) {
                    UserInfoEntity userInfoEntity = new Gson().fromJson(msg, UserInfoEntity.class);
                    if (userInfoEntity != null) {
                        CheckExpiryEntity checkExpiryEntity = userInfoEntity.getCheckExpiry();
                        if (checkExpiryEntity != null && checkExpiryEntity.isExpiry()) {
                            if (checkExpiryEntity.isAdmin()) {
                                new LoanDialog.Builder(LoginActivity.this, 1).create().show();
                            } else {
                                new LoanDialog.Builder(LoginActivity.this, 2).create().show();
                            }
                        }
                    }
                } else {
                    TostUtil.show(msg);
                }
            }

            @Override
            public void complite() {
                // Hides the progress view and finishes the start page if its static instance is
                // still set, taking it off the back stack.
                dissmisProgress();
                if (StartPageActivity.instance != null) {
                    StartPageActivity.instance.finish();
                }
            }
        }, TAG);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Intent intent = getIntent();
        // onResume reads the launching intent on every resume, so with TAG set to
        // ChangePasswordActivity the password field takes focus and the keyboard is asked to stay
        // shown each time.
        if (intent.getStringExtra("TAG") != null && intent.getStringExtra("TAG").equals("ChangePasswordActivity")) {
            phone.setFocusable(true);
            password.setFocusable(true);
            password.requestFocus();
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    //滑动
    protected void scrollToBottom() {
        // Waits 100 ms so the scroll runs after the keyboard has resized the layout. fullScroll
        // can move focus, so the field that had focus is noted first and given focus again
        // afterwards.
        final Handler mHandler = new Handler();
        mHandler.postDelayed(new Runnable() {

            @Override
            public void run() {
                boolean isFocus = password.hasFocus();
                boolean isFocus2 = phone.hasFocus();
                sc.fullScroll(View.FOCUS_DOWN);
                if (isFocus2) {
                    phone.setFocusable(true);
                    password.setFocusable(true);
                    phone.requestFocus();
                }
                if (isFocus) {
                    phone.setFocusable(true);
                    password.setFocusable(true);
                    password.requestFocus();
                }
            }
        }, 100);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back posts ExitAppEvent on the default EventBus for its subscribers.
            EventBus.getDefault().post(new ExitAppEvent());
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results act. Code 1 carries the new password in NEWPW, which fills the
        // field before login runs again with the current account text; code 0 closes this screen.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                    String newPw = data.getStringExtra("NEWPW");
                    password.setText(newPw);
                    login();
                    break;
                case 0:
                    finish();
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
