/*
 * Shows two messages built from string resources and the CoName and CoMgrName extras, with a
 * button that opens LoginActivity and closes this screen.
 */
package com.welmelin.telmevel.ui.loginandregist;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;

public class LoginNowActivity extends BaseActivity {


    private TextView applied;
    private TextView wait;
    private Button login;
    private String coName;
    private String coMgrName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are read before super.onCreate so both names are set before initData builds the
        // text; with no extras both stay null, and string concatenation prints null.
        Bundle b = getIntent().getExtras();
        if (b != null) {
            coName = b.getString("CoName");
            coMgrName = b.getString("CoMgrName");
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
        setContentViewMy(R.layout.activity_loginnow);
        applied = findViewById(R.id.tv_cop);
        wait = findViewById(R.id.tv_wait);
        login = findViewById(R.id.btn_login_now);
    }

    @Override
    public void initData() {
        // The company name follows the hace_applied text; the manager name sits between the
        // cop_admit and authorization_login texts.
        applied.setText(getString(R.string.hace_applied) + coName);
        wait.setText(getString(R.string.cop_admit) + coMgrName + getString(R.string.authorization_login));
    }

    @Override
    public void initListener() {
        login.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login_now:
                //已开通登录
                startActivity(LoginActivity.class);
                // Finishing here means going back from the login screen does not return to this
                // one.
                finish();
                break;
        }
    }
}
