/*
 * Hosts the cost statistics screen by inflating its layout; the view, data and listener hooks are
 * empty, so nothing is loaded or handled here.
 */
package com.welmelin.telmevel.ui.coststatistics.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseFragment;

public class CostFragment extends BaseFragment {

    private LinearLayout l1,l2;
    private LinearLayout ll_;
    @Override
    protected View setMainView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without a parent, so the container's layout parameters are not
        // applied to its root view.
        return inflater.inflate(R.layout.fragment_cost_statistics, null);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initiData() {

    }

    @Override
    protected void initListenes() {


    }
}
