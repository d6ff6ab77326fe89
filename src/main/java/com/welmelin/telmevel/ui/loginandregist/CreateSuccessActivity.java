/*
 * Confirmation screen shown after a company is created; it displays the company name passed in and
 * offers two actions. Invite opens InviteColleaguesActivity with the coNo extra. Enter goes
 * straight to MainActivity when type is 3, or to LoginActivity when no password was passed.
 * Otherwise it logs in with the passed phone and password, stores the result through UserHelper
 * and lets LoginHelper.nextTo choose the next screen.
 */
package com.welmelin.telmevel.ui.loginandregist;

import android.content.SharedPreferences;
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
import com.welmelin.telmevel.ui.my.companyaddressbook.InviteColleaguesActivity;
import com.welmelin.telmevel.utils.LoginHelper;
import com.welmelin.telmevel.utils.NetWorkUtil;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.utils.UserHelper;
import com.welmelin.telmevel.widget.LoanDialog;
import com.google.gson.Gson;

public class CreateSuccessActivity extends BaseActivity {

    private TextView companyname;
    private Button invation;
    private Button enter;
    private String companyName;
    private int type;
    private String coNo;
    private String phone;
    private String pwd;
    private String name;
    private SharedPreferences userInfo;
    SharedPreferences.Editor usereditor;
    private SharedPreferences sp;
    SharedPreferences.Editor editor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Reads the keys "type", "companyname", "phone", "coNo" and "pwd". type defaults to 1 when
        // the key is missing, but stays 0 when there are no extras at all.
        Bundle b = getIntent().getExtras();
        if (b != null) {
            type = b.getInt("type", 1);
            companyName = b.getString("companyname");
            phone = b.getString("phone");
            coNo = b.getString("coNo");
            pwd = b.getString("pwd");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        hintTitlebar();
    }

    @Override
    public void initView() {

        setContentViewMy(R.layout.activity_createsucess);
        companyname = (TextView) findViewById(R.id.tv_createsuccess_companyname);
        invation = (Button) findViewById(R.id.btn_invite);
        enter = (Button) findViewById(R.id.btn_enter);
    }

    @Override
    public void initData() {
        companyname.setText(companyName);
    }


    @Override
    public void initListener() {
        invation.setOnClickListener(this);
        enter.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.btn_invite:
                Bundle bundle = new Bundle();
                // coNo is null when the caller did not pass it; CreateOrJoinCopActivity, for one,
                // passes only "companyname".
                bundle.putString("coNo", coNo);
                startActivity(InviteColleaguesActivity.class, bundle);
                break;
            case R.id.btn_enter:
                // Type 3 skips any login and goes straight into the main screen.
                if(type==3){
                    startActivity(MainActivity.class);
                    finish();
                    return;
                }
                // With no password to hand, the user has to log in manually; this screen is
                // finished either way.
                if (StringUtil.isBlank(pwd)) {
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    Login();
                }
                break;

        }
    }

    public void Login() {

        sp = getSharedPreferences("data", MODE_PRIVATE);
        editor = sp.edit();
        userInfo = getSharedPreferences("userinfo", MODE_PRIVATE);
        usereditor = userInfo.edit();
        // The connectivity check comes before the request, so when offline no progress dialog
        // appears and only the toast is shown.
        if (!NetWorkUtil.isConnected(getApplication())) {
            TostUtil.show(getString(R.string.noconnect));
            return;
        }
        NetAPI.Login(phone, pwd, "ch", 1, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String result) {
                // Stores the raw response and then the credentials before LoginHelper.nextTo with
                // 1 picks where to go; this activity is not finished here.
                UserHelper.getInstance().setUserInfo(result);
                UserHelper.getInstance().setLoginInfo(1, phone, pwd);
                LoginHelper.nextTo(CreateSuccessActivity.this, 1);
            }

            @Override
            public void onErro(String msg, Exception e) {
                if (!NetWorkUtil.isConnected(getApplication())) {
                    TostUtil.show(getString(R.string.noconnect));
                    return;
                }
                // An exception message of "1000" means msg holds a user-info JSON body. If it
                // reports expiry, LoanDialog variant 1 is shown to admins and variant 2 to
                // everyone else. If the code is "1000" but there is no expiry, or parsing gives
                // null, nothing is shown.
                if (e != null && e.getMessage() != null && e.getMessage().equals("1000")) {
                    UserInfoEntity result = new Gson().fromJson(msg, UserInfoEntity.class);
                    if (null != result) {
                        CheckExpiryEntity checkExpiry = result.getCheckExpiry();
                        if (null != checkExpiry && checkExpiry.isExpiry()) {
                            if (checkExpiry.isAdmin()) {
                                new LoanDialog.Builder(CreateSuccessActivity.this, 1).create().show();
                            } else {
                                new LoanDialog.Builder(CreateSuccessActivity.this, 2).create().show();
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

}
