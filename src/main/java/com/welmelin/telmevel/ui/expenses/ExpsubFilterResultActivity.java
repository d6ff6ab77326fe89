/*
 * Shows the results of a keyword filter by hosting one fragment chosen from the launch extras.
 * onCreate copies the query values out of the intent before the base class is created. initData
 * later picks the fragment from the FROM value: 1 adds a SubmitFragment and 2 adds a
 * ReimAndApprFragment. The query fields are plain state shared between those two steps.
 */
package com.welmelin.telmevel.ui.expenses;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.ui.expenses.fragment.ReimAndApprFragment;
import com.welmelin.telmevel.ui.expenses.fragment.SubmitFragment;

/**
 * 显示关键字筛选结果
 */
public class ExpsubFilterResultActivity extends BaseActivity {

    //查询条件
    private String requestorFromDate, requestorToDate, taskName, flowcode, status, requestor, paymentStatus;
    private int branchId, type, from;

    /**
     * Defaults the filter fields to empty strings and the branch id to 0. When onCreate later
     * calls getString for a missing extra, the result is null, which replaces the empty-string
     * default.
     */
    public ExpsubFilterResultActivity() {
        flowcode = "";
        status = "";
        branchId = 0;
        paymentStatus = "";
        requestorFromDate = "";
        requestorToDate = "";
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_apply_filter_result);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            // FROM defaults to 1 when absent. With no extras at all, from stays 0 and initData
            // adds no fragment.
            from = bundle.getInt("FROM", 1);
            taskName = bundle.getString("taskname");
            flowcode = bundle.getString("flowcode");
            requestorFromDate = bundle.getString("requestorFromDate");
            requestorToDate = bundle.getString("requestorToDate");

            status = bundle.getString("status");

            if (from == 1) {//查询提交的记录
                paymentStatus = bundle.getString("paymentStatus");
            } else if (from == 2) {
                requestor = bundle.getString("requestor");
                type = bundle.getInt("TYPE");
                branchId = bundle.getInt("branchid", 0);
            }
        }

        // The extras are read before super.onCreate, so any of this class's init methods invoked
        // during base creation already see the query fields.
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {

        // After recreation, the fragment manager restores the existing fragment in this container,
        // so returning here avoids adding a second copy.
        if (getSupportFragmentManager().findFragmentById(R.id.filter_result) != null) {
            return;
        }
        if (from == 1) {//查询提交的记录
            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction trascation = manager.beginTransaction();
            trascation.add(R.id.filter_result, SubmitFragment.newInstance(3, taskName, flowcode, status, paymentStatus,
                    requestorFromDate, requestorToDate));
            trascation.commit();
        } else if (from == 2) {
            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction trascation = manager.beginTransaction();
            trascation.add(R.id.filter_result, ReimAndApprFragment.newInstance(type, branchId, requestor, flowcode, status, taskName, requestorFromDate, requestorToDate));
            trascation.commit();
        }
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(R.string.apply_filter_resulttitle);
    }

    @Override
    protected String getTag() {
        return this.getLocalClassName();
    }

    @Override
    public void initListener() {

    }
}
