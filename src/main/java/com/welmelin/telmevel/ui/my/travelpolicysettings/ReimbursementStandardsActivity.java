/*
 * Entry menu for reimbursement standards. tv_limit opens the accommodation level screen. tv_open
 * asks the server for the "StdAllowance" state and opens SubsidyStandardsActivity with that number
 * as "STATE". Tapping the title bar opens the help screen.
 */
package com.welmelin.telmevel.ui.my.travelpolicysettings;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.http.OkHttpHelper;

public class ReimbursementStandardsActivity extends BaseActivity {

    private TextView limit;
    private TextView open;


    @Override
    protected String getTag() {
        return this.getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.reimbursement_standards));
        Drawable rightdrawable = this.getResources().getDrawable(R.mipmap.my_wenhao);
        rightdrawable.setBounds(0, 0, rightdrawable.getMinimumHeight(), rightdrawable.getMinimumHeight());
        titleBar.getTitleTv().setCompoundDrawablesWithIntrinsicBounds(null, null, rightdrawable, null);
        titleBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(ReimbursementHelpActivity.class);
            }
        });
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_my_reimbursementstandards);
        limit = (TextView) findViewById(R.id.tv_limit);
        open = (TextView) findViewById(R.id.tv_open);

    }

    @Override
    public void initListener() {
        // Both views use this activity as their listener, and onClick dispatches on the view id.
        limit.setOnClickListener(this);
        open.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_limit:
                startActivity(AccommodationStandardsLevelActivity.class);
                break;
            case R.id.tv_open:
                // No screen opens until the response arrives. Failures are ignored, so the tap
                // then has no visible effect.
                NetAPI.getIsSubdisy("StdAllowance", new OkHttpHelper.DefaultCallBack() {
                    @Override
                    public void start() {

                    }

                    @Override
                    public void onSuccess(String s) {
                        // The body must be a bare integer: "1" gives STATE 1. A non-numeric body
                        // throws NumberFormatException here.
                        int STATE = Integer.parseInt(s);
                        Bundle bundle = new Bundle();
                        bundle.putInt("STATE", STATE);
                        startActivity(SubsidyStandardsActivity.class, bundle);
                    }

                    @Override
                    public void onErro(String e, Exception call) {

                    }

                    @Override
                    public void complite() {

                    }
                }, TAG);


                break;

        }

    }
}
