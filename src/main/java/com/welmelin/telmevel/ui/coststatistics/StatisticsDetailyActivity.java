/*
 * Shows a detail screen whose title is chosen by an integer extra stored under TYPE_KEY; the view,
 * data and listener hooks do nothing.
 */
package com.welmelin.telmevel.ui.coststatistics;

import android.os.Bundle;
import android.view.View;

import com.welmelin.telmevel.base.BaseActivity;

public class StatisticsDetailyActivity extends BaseActivity {
    /**
     * Intent extra key; its value is read with getIntExtra, so it must be put as an int.
     */
    public static final String TYPE_KEY = "typekey";
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, so type holds the launch value already during any setup the
        // base onCreate runs; a missing extra gives 0.
        type = getIntent().getIntExtra(TYPE_KEY, 0);
        super.onCreate(savedInstanceState);
        // This check has no effect; type is read from the launch intent above.
        if (savedInstanceState != null && savedInstanceState.getInt(TYPE_KEY) == 0) {
        }
    }

    @Override
    protected void initTitle() {
        // Type 0 gives title "0" and type 1 gives "1"; any other value leaves the title unset.
        switch (type) {
            case 0:
                titleBar.setTitle("0");
                break;
            case 1:
                titleBar.setTitle("1");
                break;
        }
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void onClick(View v) {

    }
}
