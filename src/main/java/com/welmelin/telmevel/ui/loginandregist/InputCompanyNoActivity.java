/*
 * Takes a company number and asks the server for that company through NetAPI.getCorpId. On a
 * parsed reply it opens RegistActivity with type 2, the company name, the typed number and the
 * company contact. A progress dialog is shown when the request starts and hidden in complite.
 * Errors only show the server message and keep the page open.
 */
package com.welmelin.telmevel.ui.loginandregist;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.GetCorpIdEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.utils.TostUtil;
import com.google.gson.Gson;

/**
 * 加入企业: looks the company number up, then registers the phone into that company
 * (RegistActivity type 2 with CoName, CoNo and CoMgrName).
 */
public class InputCompanyNoActivity extends BaseActivity {
    private EditText companyNo;
    private Button next;

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.join_cop));
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_input_company_no);
        companyNo = (EditText) findViewById(R.id.et_cropid);
        next = (Button) findViewById(R.id.btn_next);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        next.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_next) {
            // Trimmed so input made only of spaces counts as empty. It is final so the callback
            // can pass the same string on as CoNo.
            final String no = companyNo.getText().toString().trim();
            if (no.equals("")) {
                TostUtil.show(getString(R.string.please_enter_the_company_number));
                return;
            }
            NetAPI.getCorpId(no, new OkHttpHelper.DefaultCallBack() {
                @Override
                public void start() {
                    showProgress();
                }

                @Override
                public void onSuccess(String result) {
                    GetCorpIdEntity entity = new Gson().fromJson(result, GetCorpIdEntity.class);
                    // A null parse result leaves the page open with no message.
                    if (entity != null) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 2);
                        bundle.putString("CoName", entity.getCompanyName());
                        // CoNo is the number as typed, not a value read from the reply.
                        bundle.putString("CoNo", no);
                        bundle.putString("CoMgrName", entity.getCompanyContact());
                        startActivity(RegistActivity.class, bundle);
                        // Finishing here means Back from registration skips this page.
                        finish();
                    }
                }

                @Override
                public void onErro(String msg, Exception e) {
                    // The exception is ignored; only the message text is shown.
                    TostUtil.show(msg);
                }

                @Override
                public void complite() {
                    dissmisProgress();
                }
            }, TAG);
        }
    }
}
