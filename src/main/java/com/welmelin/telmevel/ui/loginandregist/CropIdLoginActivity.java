/*
 * Login screen that takes a company number, an account and a password, gated by a user-agreement
 * and privacy checkbox whose state is kept through UserHelper. Clicking next first requires the
 * box to be ticked. IsLogin then reads and validates the three fields into croNo, phone and pwd,
 * and loginByCode sends them. Those fields are filled only by IsLogin, so loginByCode depends on
 * running after it. On success the response and credentials are stored and LoginHelper.nextTo
 * chooses the next screen, while an expiry error opens a LoanDialog. Each time the screen resumes,
 * the keyboard is scheduled to open on the company-number field after one second.
 */
package com.welmelin.telmevel.ui.loginandregist;

import com.welmelin.telmevel.config.ApiConfig;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.CheckExpiryEntity;
import com.welmelin.telmevel.entity.UserInfoEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.utils.EditTextInputListenerUtil;
import com.welmelin.telmevel.utils.LoginHelper;
import com.welmelin.telmevel.utils.NetWorkUtil;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.utils.UserHelper;
import com.welmelin.telmevel.widget.LoanDialog;
import com.google.gson.Gson;

public class CropIdLoginActivity extends BaseActivity {

    private EditText cropId;
    private EditText account;
    private EditText password;
    private Button next;
    private String phone;
    private SharedPreferences userInfo;
    SharedPreferences.Editor usereditor;
    private SharedPreferences sp;
    SharedPreferences.Editor editor;
    private String pwd;
    private String croNo;

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {

        titleBar.setTitle(getString(R.string.crop_login));
    }

    @Override
    public void initView() {

        setContentViewMy(R.layout.activity_login_cropid);
        cropId = (EditText) findViewById(R.id.et_cropId);
        account = (EditText) findViewById(R.id.et_account);
        password = (EditText) findViewById(R.id.et_pwd);
        password.addTextChangedListener(new EditTextInputListenerUtil(16, getString(R.string.hint_pwd), password, this));
        password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        password.setTypeface(Typeface.SANS_SERIF);
        next = (Button) findViewById(R.id.btn_next);
        //用户隐私协议控件
        cbAgreeUserPry = (CheckBox) findViewById(R.id.cb_agreeUserPry);
        // Restores the agreement choice saved on an earlier visit, so a user who already agreed
        // does not need to tick again.
        cbAgreeUserPry.setChecked(UserHelper.getInstance().getAgreeUserPrivacy());
        tvUseragreement = (TextView) findViewById(R.id.tv_useragreement);
        tvPrivacy = (TextView) findViewById(R.id.tv_privacy);
    }

    @Override
    public void initData() {
        sp = getSharedPreferences("data", MODE_PRIVATE);
        editor = sp.edit();
        userInfo = getSharedPreferences("userinfo", MODE_PRIVATE);
        usereditor = userInfo.edit();
    }

    @Override
    public void initListener() {
        next.setOnClickListener(this);
        //用户隐私协议
        cbAgreeUserPry.setOnClickListener(this);
        tvUseragreement.setOnClickListener(this);
        tvPrivacy.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.btn_next:

                // The box is read again at click time, so the gate reflects its current state
                // whether or not its own click handler ran.
                isAgreeUserPrivacy = cbAgreeUserPry.isChecked();
                if (!isAgreeUserPrivacy) {
                    TostUtil.show( "请勾选喜报用户协议和喜报隐私协议");

                    return;
                }
                if (IsLogin()) {
                    loginByCode();
                }
                break;
            //用户隐私协议==================================
            case R.id.cb_agreeUserPry:
                isAgreeUserPrivacy = cbAgreeUserPry.isChecked();
                // Every toggle is saved at once, so the next visit restores it in initView.
                UserHelper.getInstance().setAgreeUserPrivacy(isAgreeUserPrivacy);
                break;
            case R.id.tv_useragreement:
                Intent intent1 = new Intent();
                intent1.setAction("android.intent.action.VIEW");
                // Each agreement page opens in an external viewer through ACTION_VIEW, using
                // PAGE_SERVER_IP plus the page file name.
                Uri content_url1 = Uri.parse(ApiConfig.PAGE_SERVER_IP + "useragreement.html");
                intent1.setData(content_url1);
                startActivity(intent1);
                break;
            case R.id.tv_privacy:
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(ApiConfig.PAGE_SERVER_IP + "rule.html");
                intent.setData(content_url);
                startActivity(intent);
                break;
        }

    }

    public void loginByCode() {
        // croNo, phone and pwd are the trimmed values IsLogin stored just before; the literal "ch"
        // and 1 are passed as given.
        NetAPI.loginByCode(croNo, phone,
                pwd, "ch", 1,
                new OkHttpHelper.DefaultCallBack() {
                    @Override
                    public void start() {
                        showProgress();
                    }

                    @Override
                    public void onSuccess(String result) {
                        // Credentials are saved only after a successful response, together with
                        // the raw user info that LoginHelper.nextTo then acts on.
                        UserHelper.getInstance().setUserInfo(result);
                        UserHelper.getInstance().setLoginInfo(1, phone, pwd);
                        LoginHelper
                                .nextTo(CropIdLoginActivity.this, 1);
                    }

                    @Override
                    public void onErro(String msg, Exception e) {
                        if (!NetWorkUtil.isConnected(getApplication())) {
                            TostUtil.show(getString(R.string.noconnect));
                            return;
                        }
                        // A "1000" exception message means msg is a user-info body. Expired
                        // accounts get LoanDialog variant 1 for admins and 2 for others. A "1000"
                        // without expiry shows nothing.
                        if (e != null && e.getMessage() != null && e.getMessage().equals("1000")) {
                            UserInfoEntity result = new Gson().fromJson(msg, UserInfoEntity.class);
                            if (null != result) {
                                CheckExpiryEntity checkExpiry = result.getCheckExpiry();
                                if (null != checkExpiry && checkExpiry.isExpiry()) {
                                    if (checkExpiry.isAdmin()) {
                                        new LoanDialog.Builder(CropIdLoginActivity.this, 1).create().show();
                                    } else {
                                        new LoanDialog.Builder(CropIdLoginActivity.this, 2).create().show();
                                    }
                                    return;
                                }
                            }
                        } else {
                            TostUtil.show(msg);
                        }
                    }

                    @Override
                    public void complite() {
                        dissmisProgress();
                    }
                }, TAG);
    }

    /**
     * Trims and stores all three inputs as a side effect, even when validation then fails. The
     * checks run in the order company number, account, password, and the first empty one shows its
     * toast. Unlike registration, no length or character rule is applied to the password here.
     */
    private boolean IsLogin() {
        croNo = cropId.getText().toString().trim();
        phone = account.getText().toString().trim();
        pwd = password.getText().toString().trim();


        if ("".equals(croNo) || croNo.equals(null)) {
            TostUtil.show(getString(R.string.please_enter_the_company_number));
            return false;
        } else if ("".equals(phone) || phone.equals(null)) {
            TostUtil.show(getString(R.string.please_enter_the_account));
            return false;
        } else if ("".equals(pwd) || pwd.equals(null)) {
            TostUtil.show(getString(R.string.please_enter_the_password));
            return false;
        }
        return true;
    }

    /**
     * The field is initialised while the activity is constructed on the main thread, so messages
     * are handled there, where the EditText and the input method can be used.
     */
    Handler h = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(cropId, 2);
                    break;
            }
            super.handleMessage(msg);
        }
    };
    /**
     * Last known checkbox value, updated on each toggle and on each next click.
     */
    private boolean isAgreeUserPrivacy=false;
    TextView tvUseragreement,tvPrivacy;
    CheckBox cbAgreeUserPry;


    @Override
    protected void onResume() {
        // The one-second wait runs on a separate thread so the UI is not blocked; the message then
        // returns to the main thread through h. If the sleep is interrupted, the trace is printed
        // and the message is sent at once. A new thread starts on every resume.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    //延迟1s后弹出软键盘
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                h.sendEmptyMessage(1);

            }
        }).start();
        super.onResume();
    }


}
