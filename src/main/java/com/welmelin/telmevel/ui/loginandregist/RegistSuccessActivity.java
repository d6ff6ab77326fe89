/*
 * Shows the company name after a successful sign-up. The enter button either logs in with the
 * phone and password from the extras or, when either is blank, opens the login screen. A
 * successful login stores the response and the credentials through UserHelper and opens
 * MainActivity. When the device is online, a failed login ends on the login screen; if the server
 * flags the company as expired, a dialog is shown first and the move happens when it is dismissed.
 */
package com.welmelin.telmevel.ui.loginandregist;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.CheckExpiryEntity;
import com.welmelin.telmevel.entity.UserInfoEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.MainActivity;
import com.welmelin.telmevel.utils.NetWorkUtil;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.utils.UserHelper;
import com.welmelin.telmevel.widget.LoanDialog;
import com.google.gson.Gson;

public class RegistSuccessActivity extends BaseActivity {
    private TextView companyname;
    private Button enter;

    private String coName;
    private String phone;
    private String pw;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // phone and pw are optional; without them the enter button falls back to LoginActivity.
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            coName = bundle.getString("CoName");
            phone = bundle.getString("phone");
            pw = bundle.getString("pw");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getTag() {
        return this.getLocalClassName();
    }

    @Override
    protected void initTitle() {
        hintTitlebar();
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_registsuccess);
        companyname = (TextView) findViewById(R.id.tv_createsuccess_companyname);
        enter = (Button) findViewById(R.id.btn_enter);
    }

    @Override
    public void initData() {
        companyname.setText(coName);
    }

    @Override
    public void initListener() {
        enter.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_enter:
                //点击进入系统
                if (StringUtil.isBlank(phone) || StringUtil.isBlank(pw)) {
                    startActivity(LoginActivity.class);
                } else {
                    login(phone, pw);
                }
                break;
        }

    }

    /**
     * 登录
     *
     * @param account
     * @param pwd
     */
    public void login(String account, String pwd) {
        // "ch" and 1 are passed unchanged to NetAPI.Login; on success the same value 1 is also the
        // first argument of setLoginInfo.
        NetAPI.Login(account, pwd, "ch", 1, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String response) {
                // The raw response is stored as user info before the switch to MainActivity, and
                // finish removes this screen from the back stack.
                UserHelper.getInstance().setUserInfo(response);
                UserHelper.getInstance().setLoginInfo(1, account, pwd);

                startActivity(MainActivity.class);
                finish();
            }

            @Override
            public void complite() {

            }

            @Override
            public void onErro(String message, Exception e) {
                // When offline, only the no-connection toast is shown and the screen stays open
                // for another try.
                if (!NetWorkUtil.isConnected(getApplication())) {
                    TostUtil.show(getString(R.string.noconnect));
                } else {
                    // An exception message of exactly "1000" marks a reply whose body, in message,
                    // is parsed as UserInfoEntity so the company expiry check can be read.
                    if (e != null && e.getMessage() != null && e.getMessage().equals("1000")) {
                        UserInfoEntity entity = new Gson().fromJson(message, UserInfoEntity.class);
                        if (entity != null) {
                            entity.setIsManualLogin(false);
                            // If the check reports expiry, a LoanDialog is built with 1 for an
                            // admin or 2 otherwise, and its dismiss listener opens LoginActivity
                            // and finishes.
                            CheckExpiryEntity expiry = entity.getCheckExpiry();
                            //校验公司是否已过期
                            if (expiry != null && expiry.isExpiry()) {
                                //展示对话框
                                if (expiry.isAdmin()) {
                                    LoanDialog loanDialogAdmin = new LoanDialog.Builder(RegistSuccessActivity.this, 1).create();
                                    loanDialogAdmin.show();
                                    loanDialogAdmin.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                        @Override
                                        public void onDismiss(DialogInterface dialog) {
                                            startActivity(LoginActivity.class, null);
                                            finish();
                                        }
                                    });
                                } else {
                                    LoanDialog loanDialogEmployee = new LoanDialog.Builder(RegistSuccessActivity.this, 2).create();
                                    loanDialogEmployee.show();
                                    loanDialogEmployee.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                        @Override
                                        public void onDismiss(DialogInterface dialog) {
                                            startActivity(LoginActivity.class, null);
                                            finish();
                                        }
                                    });
                                }
                                // Returning here leaves navigation to the dialog's dismiss
                                // listener; without it the lines below would leave the screen at
                                // once.
                                return;
                            }
                        }
                    } else {
                        // Errors without the "1000" marker show the server message.
                        TostUtil.show(message);
                    }
                    // Reached by every online failure that did not return above, including a
                    // "1000" reply without an expired company, which shows no toast.
                    startActivity(LoginActivity.class, null);
                    finish();

                }


            }
        }, TAG);
    }
}
