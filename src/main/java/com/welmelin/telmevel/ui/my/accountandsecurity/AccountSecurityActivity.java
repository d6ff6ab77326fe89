/*
 * Account and security menu that shows or hides rows by the saved login source and the agent
 * state, then sends each tap to the matching screen. Phone change and password change are hidden
 * when the stored "source" value is 11 or more. The agent block and account deletion are hidden
 * while the app is in agent mode. The gesture row opens setup when no gesture is saved and the
 * open/update screen otherwise. The screen finishes when a FinishEvent arrives, which
 * AgentModeActivity posts after switching into an agent account.
 */
package com.welmelin.telmevel.ui.my.accountandsecurity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.appcommon.Application;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.event.FinishEvent;
import com.welmelin.telmevel.ui.GestureActivity;
import com.welmelin.telmevel.utils.SharedpreferenceUtil;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.widget.TitleTextView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.BindView;

/**
 * 账户与安全
 */
public class AccountSecurityActivity extends BaseActivity {

    private TextView replacephone, updatepassword, openPassword;
    private TitleTextView lastLogin, agent_setting;
    @BindView(R.id.tv_delete_user)
    TextView tvDeleteUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {

        titleBar.setTitle(getString(R.string.account_and_security));
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_my_accountsecurity);
        replacephone = (TextView) findViewById(R.id.tv_replacephone);
        lastLogin = (TitleTextView) findViewById(R.id.ttv_last_login_records);
        updatepassword = (TextView) findViewById(R.id.tv_updatepassword);
        openPassword = (TextView) findViewById(R.id.tv_openpassword);
        agent_setting = (TitleTextView) findViewById(R.id.ttv_agent_setting);
        // Reads "source" from the "userinfo" preferences with a default of 1, so a user with no
        // saved source keeps every row; a value of 11, for example, hides both the phone and the
        // password rows.
        int type = (int) SharedpreferenceUtil.getParam(this, "userinfo", "source", 1);
        if (type >= 11) {
            replacephone.setVisibility(View.GONE);
            updatepassword.setVisibility(View.GONE);
        }
        if (Application.getApplication().isAgent()) {
            findViewById(R.id.ll_agent).setVisibility(View.GONE);
            tvDeleteUser.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        replacephone.setOnClickListener(this);
        updatepassword.setOnClickListener(this);
        openPassword.setOnClickListener(this);
        agent_setting.setOnClickListener(this);
        lastLogin.setOnClickListener(this);
        tvDeleteUser.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ttv_last_login_records://登录记录
                startActivity(LoginRecordsActivity.class);
                break;
            case R.id.tv_updatepassword://密码修改
                startActivity(UpdatePasswordActivity.class);
                break;
            case R.id.tv_replacephone://换绑手机
                startActivity(ReplacePhoneOneActivity.class);
                break;
            case R.id.tv_openpassword:
                // The gesture password is kept under "pw" in the "Gesture" preferences. An empty
                // value means none is set, so GestureActivity is opened with TYPE 1 to create one.
                String psw = (String) SharedpreferenceUtil.getParam(this, "Gesture", "pw", "");
                if (StringUtil.isBlank(psw)) {
                    Bundle b = new Bundle();
            /*代表设置*/
                    b.putInt("TYPE", 1);
                    startActivity(GestureActivity.class, b);
                } else {
                    startActivity(OpenOrUpdateActivity.class);
                }

                break;
            // The agent check is repeated here: in agent mode the tap only shows the agent_unlogin
            // message instead of opening AgentModeActivity.
            case R.id.ttv_agent_setting:
                if (!Application.getApplication().isAgent())
                    startActivity(AgentModeActivity.class);
                else
                    TostUtil.show(getString(R.string.agent_unlogin));
                break;
            case R.id.tv_delete_user:
                DeleteUserActivity.launch(this);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * Runs on the main thread. AgentModeActivity posts FinishEvent after entering an agent
     * account, so this menu closes at the same time.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventFinish(FinishEvent event) {
        finish();
    }
}
