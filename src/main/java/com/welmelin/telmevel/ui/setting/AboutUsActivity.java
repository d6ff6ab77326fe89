/*
 * Shows an "about" text loaded from the server. initView sets the layout and finds the TextView.
 * initData then calls NetAPI.getAbout, parses the reply with Gson into AboutUsEntity and puts its
 * description into that view. The start, error and completion callbacks are empty, so a failed
 * request leaves the text view as it is.
 */
package com.welmelin.telmevel.ui.setting;

import android.view.View;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.entity.AboutUsEntity;
import com.google.gson.Gson;

public class AboutUsActivity extends BaseActivity {

    private TextView aboutus;

    @Override
    protected void initTitle() {
        titleBar.setTitle(R.string.about_us);

    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_about_us);
        aboutus = (TextView) findViewById(R.id.tv_aboutus);

    }

    @Override
    public void initData() {
        NetAPI.getAbout(new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String result) {
                // Gson returns null for an empty body, and this check stops that case from
                // reaching setText.
                AboutUsEntity aboutUsEntity = new Gson().fromJson(result, AboutUsEntity.class);
                if (aboutUsEntity != null) {
                    aboutus.setText(aboutUsEntity.getDescription());
                }
            }

            @Override
            public void onErro(String request, Exception e) {

            }

            @Override
            public void complite() {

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
