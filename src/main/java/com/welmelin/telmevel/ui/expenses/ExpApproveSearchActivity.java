/*
 * Filter screen for the expense approval list. The user enters a serial number and an applicant
 * and picks a branch. The confirm button passes these, plus the TYPE received at launch, to
 * PayResultFilterResultActivity and then closes this screen. Picking a branch opens
 * BranchChooseActivity for a result with request code 998. onActivityResult then writes the chosen
 * BranchOfficeEntity's name and id into ttvBranchId.
 */
package com.welmelin.telmevel.ui.expenses;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.entity.BranchOfficeEntity;
import com.welmelin.telmevel.ui.Commom.BranchChooseActivity;
import com.welmelin.telmevel.ui.work.PayResultFilterResultActivity;
import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleTextView;

/**
 * 报销列表，报销审批筛选页面
 */

public class ExpApproveSearchActivity extends BaseActivity {


    TitleEditText tetApplicant;
    TitleEditText tetSerino;
    TitleTextView ttvBranchId;
    TextView tvSure;

    private FragmentManager fragmentManager;
    /**
     * Stays -1 when the screen is started without extras. When extras exist it takes the "TYPE"
     * int, and getInt gives 0 if that key is missing.
     */
    private int type = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            type = extras.getInt("TYPE");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.apply_filter_title));
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_exp_approve_search);
    }

    @Override
    public void initData() {
        fragmentManager = getSupportFragmentManager();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ttv_branchId:
                // Passes the branch id currently held by the field. The request code 998 must
                // match the check in onActivityResult.
                BranchChooseActivity.launchForResult(this, ttvBranchId.getNum(), 998);
                break;
            case R.id.tv_sure:
                Bundle bundle = new Bundle();
                bundle.putString("serialNo", tetSerino.getText());
                bundle.putString("requestor", tetApplicant.getText());
                // The branch id is whatever the last chosen branch set through setNum, or the
                // field's initial number if none was chosen.
                bundle.putInt("branchId", ttvBranchId.getNum());
                bundle.putInt("type", type);
                startActivity(PayResultFilterResultActivity.class, bundle);
                // Calling finish after the launch takes this filter off the back stack, so Back
                // from the results does not return here.
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or any other request code leaves the branch field unchanged.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == 998) {
                BranchOfficeEntity branch = data.getParcelableExtra("CHOOSEITEM");
                ttvBranchId.setText(branch.getGroupName());
                ttvBranchId.setNum(branch.getGroupId());

            }
        }
    }
}
