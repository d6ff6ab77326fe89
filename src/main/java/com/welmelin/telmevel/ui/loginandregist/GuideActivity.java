/*
 * Shows the guide layout with no title bar and waits for its enter button. Pressing it stores the
 * showGuidePager flag as false in the "data" preferences, then opens the login page and closes
 * itself.
 */
package com.welmelin.telmevel.ui.loginandregist;

import android.view.View;
import android.widget.Button;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.utils.SharedpreferenceUtil;

/**
 * 引导页: shown by SplashActivity until it has been passed once ("showGuidePager" in "data"), then
 * the login page.
 */
public class GuideActivity extends BaseActivity {

    private Button enter;

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        hintTitlebar();
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_guide);
        enter = (Button) findViewById(R.id.btn_guide_enter);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        enter.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_guide_enter) {
            // The flag is stored before leaving, so it is already false on the next launch.
            // finish() keeps Back from returning to the guide.
            SharedpreferenceUtil.setParam(this, "data", "showGuidePager", false);
            startActivity(LoginActivity.class);
            finish();
        }
    }
}
