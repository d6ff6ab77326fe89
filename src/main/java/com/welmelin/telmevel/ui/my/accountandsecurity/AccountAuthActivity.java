/*
 * Opens an account-authorization screen whose only handled entry, the tv_ctrip row, starts
 * CtripAuthActivity; the static launch lets any Context open this screen.
 */
package com.welmelin.telmevel.ui.my.accountandsecurity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.ui.my.accountauth.CtripAuthActivity;

public class AccountAuthActivity extends BaseActivity {

    public static void launch(Context ctx) {
        ctx.startActivity(new Intent(ctx, AccountAuthActivity.class));
    }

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

        titleBar.setTitle(getString(R.string.zhanghaoshouquan));

    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_account_auth);
    }

    @Override
    public void initListener() {
        // The listener is bound here rather than in onClick, which stays empty, so this lambda is
        // the only click handling on the screen.
        findViewById(R.id.tv_ctrip).setOnClickListener((view) -> {
            CtripAuthActivity.launch(this);
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {

    }

}
