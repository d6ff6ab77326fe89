/*
 * Lets the user close their account. The screen shows the masked login account, and a tap on
 * tv_delete opens a confirmation dialog whose confirm button calls deleteUser. A successful
 * cancelAccount request finishes the screen, posts ExitAppEvent and starts login, while a failure
 * only shows a toast.
 */
package com.welmelin.telmevel.ui.my.accountandsecurity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.appcommon.Application;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.event.ExitAppEvent;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.utils.UserHelper;
import com.welmelin.telmevel.widget.CommonDialog;

import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;
import butterknife.OnClick;

public class DeleteUserActivity extends BaseActivity {
    public static void launch(Context ctx) {
        ctx.startActivity(new Intent(ctx, DeleteUserActivity.class));
    }

    @BindView(R.id.tv_account_name)
    TextView tvAccountName;
    @BindView(R.id.tv_delete)
    TextView tvDelete;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initTitle() {

        titleBar.setTitle("注销账号");
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_delete_user);
        String phone = UserHelper.getInstance().getUserAccount();
        if (!StringUtil.isBlank(phone)) {
            // Accounts longer than seven characters keep three characters at each end. For
            // example, "13812345678" gives subSequence(3, 8) = "12345" and becomes "138*****678".
            // replace swaps every occurrence of that middle text, so any other match would be
            // masked too. Shorter accounts show unmasked, and a blank account becomes a generic
            // phrase.
            if (phone.length() > 7) {
                phone = phone.replace(phone.subSequence(3, phone.length() - 3).toString(), "*****");
            }
        } else {
            phone = "此用户";
        }
        tvAccountName.setText("将" + phone + "所绑定账号注销");
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected String getTag() {
        return null;
    }

    @OnClick(R.id.tv_delete)
    public void onViewClicked() {
        // The first click handler belongs to the cancel button and does nothing, so only the
        // confirm button leads to deleteUser.
        new CommonDialog(this,
                "确认注销账号吗?", "注销账号后将无法使用云帆提供的服务了", "取消", "确认", new CommonDialog.onDialogBtnClick() {
            @Override
            public void onClick() {
            }
        }, new CommonDialog.onDialogBtnClick() {
            @Override
            public void onClick() {
                deleteUser();
            }
        }).show();

    }

    public void deleteUser(){
        NetAPI.cancelAccount(UserHelper.getInstance().getUserInfoEntity().getUserId(), new OkHttpHelper.DefaultCallBack() {
            @Override
            public void onSuccess(String result) {
                // finish runs before ExitAppEvent is posted and login is started, so this screen
                // is already closing while the rest of the app exits.
                TostUtil.show("感谢使用，再见");
                finish();
                EventBus.getDefault().post(new ExitAppEvent());
                Application.getApplication().startLogin();
            }

            @Override
            public void onErro(String erroinfo, Exception e) {
                TostUtil.show("注销失败，请稍后再试或者联系云帆客服");
            }

            @Override
            public void start() {

            }

            @Override
            public void complite() {

            }
        }, TAG);
    }
}
