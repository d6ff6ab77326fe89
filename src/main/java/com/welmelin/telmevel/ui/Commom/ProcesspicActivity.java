/*
 * Turns a task id into a web page showing that task's process chart. onCreate reads the "ID" extra
 * before super.onCreate. initData then asks NetAPI for a string tied to that id, shows progress
 * while the request runs and dismisses it in complite. On success it builds a page address from
 * the server base, the returned string and the user's language, and shows it in a
 * BaseWebviewFragment inside fl_main. The error handler is empty, so a failed request leaves the
 * screen with no page and no message.
 */
package com.welmelin.telmevel.ui.Commom;

import android.os.Bundle;
import android.view.View;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.ApiConfig;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.Commom.webview.BaseWebviewFragment;
import com.welmelin.telmevel.utils.UserHelper;

/**
 * 读取流程图
 */
public class ProcesspicActivity extends BaseActivity {

    /**
     * Stays 0 when the screen is started without extras.
     */
    private int taskId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            taskId = extras.getInt("ID");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.liuchengtu));
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_processpic);
    }

    @Override
    public void initData() {
        // The request result is not stored; only the page address built on success is kept, inside
        // the fragment.
        NetAPI.getTaskIdString(taskId, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void onSuccess(String data) {
                // Builds a hash route on the page server: with data "abc" and language "en", the
                // address is PAGE_SERVER_IP followed by "#/process/abc/en".
                String mQuestion = ApiConfig.PAGE_SERVER_IP + "#/process/" + data + "/" + UserHelper.getInstance().getUserInfoEntity().getLanguage();
                // The fragment is replaced, not added, so each success leaves a single fragment in
                // fl_main.
                getSupportFragmentManager().beginTransaction().replace(R.id.fl_main, BaseWebviewFragment.newInstance(mQuestion)).commitAllowingStateLoss();
            }

            @Override
            public void complite() {
                // Pairs with showProgress in start, so the progress indicator covers the whole
                // request.
                dissmisProgress();
            }

            @Override
            public void onErro(String s, Exception e) {
            }

            @Override
            public void start() {
                showProgress();
            }

        }, TAG);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onClick(View v) {

    }
}
