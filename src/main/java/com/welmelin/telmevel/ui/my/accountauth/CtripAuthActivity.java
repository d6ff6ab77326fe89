/*
 * One button starts a server-side sync for the logged-in user. onClick reads the user id from the
 * UserHelper singleton and calls NetAPI.synsCtripUser. The callback shows a progress dialog on
 * start and dismisses it on completion. It toasts the succeed string on success and toasts the
 * server's error text on failure. Other screens open this one through the static launch helper,
 * which needs only a Context.
 */
package com.welmelin.telmevel.ui.my.accountauth;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.utils.UserHelper;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.utils.TostUtil;

/**
 * 携程授权: the button asks the server to sync this user to the company's Ctrip account
 * (Ctrip/Ctrip_ManualSyncUser), so that Ctrip orders can be imported.
 */
public class CtripAuthActivity extends BaseActivity {
    private Button auth;

    /**
     * Starts the screen with a plain explicit Intent and no extras, because the screen reads no
     * extras.
     */
    public static void launch(Context ctx) {
        ctx.startActivity(new Intent(ctx, CtripAuthActivity.class));
    }

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.ctrip_auth));
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_ctrip_auth);
        auth = (Button) findViewById(R.id.btn_ctrip_auth);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        auth.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_ctrip_auth) {
            // A logged-in user is required, since the user info entity is read directly. Each tap
            // sends its own request.
            NetAPI.synsCtripUser(UserHelper.getInstance().getUserInfoEntity().getUserId(), new OkHttpHelper.DefaultCallBack() {
                @Override
                public void start() {
                    showProgress();
                }

                @Override
                public void complite() {
                    // The dialog shown in start is dismissed here, so the two calls come as a
                    // pair.
                    dissmisProgress();
                }

                @Override
                public void onSuccess(String result) {
                    TostUtil.show(getString(R.string.succeed));
                }

                @Override
                public void onErro(String erroinfo, Exception e) {
                    TostUtil.show(erroinfo);
                }
            }, TAG);
        }
    }
}
