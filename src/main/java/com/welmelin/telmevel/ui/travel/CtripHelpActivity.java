/*
 * Shows a help screen whose only action is a button that opens CtripSettingActivity. initData
 * reveals the button only when UserHelper reports the user as a manager, while the click listener
 * is attached for every user.
 */
package com.welmelin.telmevel.ui.travel;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.utils.UserHelper;

/**
 * 类描述:帮助
 */


public class CtripHelpActivity extends BaseActivity {


    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getTag () {
        return getLocalClassName();
    }

    @Override
    protected void initTitle () {
        titleBar.setTitle(getString(R.string.help));
    }

    @Override
    public void initView () {
        setContentViewMy(R.layout.activity_ctrip_help);
    }

    @Override
    public void initData () {
        // The button is never hidden here, so non-managers see it only if the layout itself makes
        // it visible.
        if (UserHelper.getInstance().isManger()){
            btnOpenctrip.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initListener () {
        btnOpenctrip.setOnClickListener(this);
    }

    @Override
    public void onClick (View view) {
        // Only the open button is handled; any other id does nothing.
        switch (view.getId()) {
            case R.id.btn_openctrip:
                startActivity(CtripSettingActivity.class);
                break;
        }
    }

    @BindView(R.id.btn_openctrip)
    Button btnOpenctrip;
}
