/*
 * Help screen that loads the shared activity_help_text layout, sets the instructions string as its
 * title and puts the level help text into tv_help_text. It loads no data and handles no clicks.
 */
package com.welmelin.telmevel.ui.my.companyaddressbook;

import android.view.View;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;

/**
 * 使用说明
 */
public class LeveHelpActivity extends BaseActivity {

    @Override
    protected void initTitle() {
        titleBar.setTitle(R.string.instructions);
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_help_text);
        ((TextView) findViewById(R.id.tv_help_text)).setText(R.string.level_help_text);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void onClick(View view) {

    }
}
