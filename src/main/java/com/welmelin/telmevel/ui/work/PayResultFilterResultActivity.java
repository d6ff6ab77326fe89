/*
 * Hosts a ReimAndApprFragment in the filter_result container, configured from the launching
 * intent's extras. onCreate copies status, requestor, serialNo, type and branchId into fields
 * before super.onCreate. initData then adds the fragment once and picks its arguments by type.
 */
package com.welmelin.telmevel.ui.work;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.ui.expenses.fragment.ReimAndApprFragment;

public class PayResultFilterResultActivity extends BaseActivity {


    private String status = "";
    private String application;
    private String seriaNo;
    private int type;
    private int branchId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Missing keys give null strings and 0 ints, so status changes from "" to null when
            // there are extras but no "status" key.
            status = bundle.getString("status");
            application = bundle.getString("requestor");
            seriaNo = bundle.getString("serialNo");
            type = bundle.getInt("type", 0);
            branchId = bundle.getInt("branchId");

        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getTag() {
        return this.getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.apply_filter_resulttitle));
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_pay_result_filter_result);
    }

    @Override
    public void initData() {

        // After a configuration change the FragmentManager restores the fragment that was already
        // added. Returning here keeps a second copy from being stacked in the same container.
        if (getSupportFragmentManager().findFragmentById(R.id.filter_result) != null) {
            return;
        }
        // Type 7 passes requestor, serial number and branch. Any other value, including the
        // default 0 when PayResultFilterActivity sends only "status", uses the fixed first
        // argument 10 together with the status-code list.
        if (type == 7) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(R.id.filter_result, ReimAndApprFragment.newInstance(type, application, seriaNo, branchId));
            ft.commit();
        } else {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(R.id.filter_result, ReimAndApprFragment.newInstance(10, status));
            ft.commit();
        }
    }

    @Override
    public void initListener() {
    }

    @Override
    public void onClick(View view) {
    }


}
