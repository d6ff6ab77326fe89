/*
 * Shows the user agreement text. initData requests it through NetAPI.getBaoXiao, parses the JSON
 * reply with Gson into a BaoXiaoXieYiEntity and puts its contents into the text view of the reused
 * about-us layout. Failures are only logged, which leaves the view empty.
 */
package com.welmelin.telmevel.ui.loginandregist;

import android.view.View;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.entity.BaoXiaoXieYiEntity;
import com.welmelin.telmevel.utils.LogUtil;
import com.google.gson.Gson;

/**
 * 用户管理者协议
 */
public class BaoXiaoActivity extends BaseActivity {
    private TextView xieyi;
    @Override
    protected void initTitle() {
        titleBar.setTitle(R.string.xieyi);
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_about_us);
        // The layout is shared with the about-us screen; only its text view is used here.
        xieyi= (TextView) findViewById(R.id.tv_aboutus);
    }

    @Override
    public void initData() {
        NetAPI.getBaoXiao(new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String result) {
                Gson  gson=new Gson();
                BaoXiaoXieYiEntity baoXiaoXieYiEntity=gson.fromJson(result,BaoXiaoXieYiEntity.class);
                // Gson returns null for an empty reply, so the text is set only when parsing
                // produced an object.
                if (baoXiaoXieYiEntity!=null){
                    xieyi.setText(baoXiaoXieYiEntity.getContents());
                }
            }

            @Override
            public void onErro(String request, Exception e) {
                LogUtil.E("123",request);
            }

            @Override
            public void complite() {

            }
        },TAG);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onClick(View v) {

    }
}
