/*
 * Fetches the reimbursement agreement text from the server when the screen loads and shows it in a
 * single text view; the screen has no click handling.
 */
package com.welmelin.telmevel.ui.loginandregist;

import android.view.View;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.ReimbursementAgreementEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.utils.TostUtil;
import com.google.gson.Gson;

public class ReimbursementAgreementActivity extends BaseActivity {

    private TextView reimbursementagreement;

    @Override
    protected String getTag() {
        return this.getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(R.string.reimbursementagreement);
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_reimbursementagreement);
        reimbursementagreement = (TextView) findViewById(R.id.tv_reimbursementagreement);
    }

    @Override
    public void initData() {
        // The request starts from initData, and the callback writes into reimbursementagreement,
        // which initView sets.
        NetAPI.getBaoXiao(new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String response) {
                ReimbursementAgreementEntity entity = new Gson().fromJson(response, ReimbursementAgreementEntity.class);
                // Gson returns null for an empty body, and then the text view keeps whatever text
                // it had; a failed request only shows a toast.
                if (entity != null) {
                    reimbursementagreement.setText(entity.getContents());
                }
            }

            @Override
            public void complite() {

            }

            @Override
            public void onErro(String message, Exception e) {
                TostUtil.show(message);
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
