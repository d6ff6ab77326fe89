/*
 * First screen for changing the bound phone number. initData fetches the user's profile through
 * NetAPI.getPersonMessage, parses the JSON with Gson into PersonMessageEntity and writes its
 * mobile number into the phone TextView. The start, completion and error callbacks are empty, so
 * no progress or error message is shown and the number stays blank if the request fails. The
 * button moves on to ReplacePhoneTwoActivity and closes this screen.
 */
package com.welmelin.telmevel.ui.my.accountandsecurity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.Gson;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.PersonMessageEntity;
import com.welmelin.telmevel.http.OkHttpHelper;

/**
 * 换绑手机第一步: shows the current phone number; the button opens ReplacePhoneTwoActivity, where
 * the new number is verified by code.
 */
public class ReplacePhoneOneActivity extends BaseActivity {
    private TextView phone;//原手机号
    private Button replacephone;//更换手机号

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.replacephone));
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_my_replacephone_one);
        phone = (TextView) findViewById(R.id.tv_phone);
        replacephone = (Button) findViewById(R.id.btn_replacephone);
    }

    @Override
    public void initData() {
        // TAG, the local class name returned by getTag, is handed to the request together with the
        // callback.
        NetAPI.getPersonMessage(new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void complite() {

            }

            @Override
            public void onErro(String erroMessage, Exception e) {

            }

            @Override
            public void onSuccess(String result) {
                PersonMessageEntity person = new Gson().fromJson(result, PersonMessageEntity.class);
                // Gson returns null for an empty body, and this check leaves the view untouched in
                // that case.
                if (person != null) {
                    phone.setText(person.getMobile());
                }
            }
        }, TAG);
    }

    @Override
    public void initListener() {
        replacephone.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_replacephone) {
            startActivity(ReplacePhoneTwoActivity.class);
            // Finishing removes this step from the back stack, so going back from step two skips
            // it.
            finish();
        }
    }
}
