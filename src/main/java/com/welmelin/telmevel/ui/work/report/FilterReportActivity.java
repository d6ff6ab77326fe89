/*
 * Collects filter criteria for a process list and returns them to the caller. Status buttons, date
 * pickers, amount fields, text fields and branch and cost-center choosers set the on-screen
 * values. setStatusReset keeps at most one status button selected and stores the matching status
 * code. On confirm the values are copied into a Bundle and returned with RESULT_OK before the
 * screen finishes; reset puts every field back to its start state. Branch and cost-center picks
 * come back through onActivityResult under request codes 998 and 989.
 */
package com.welmelin.telmevel.ui.work.report;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.entity.BranchOfficeEntity;
import com.welmelin.telmevel.entity.TraCostCenterEntity;
import com.welmelin.telmevel.ui.Commom.BranchChooseActivity;
import com.welmelin.telmevel.ui.Commom.CostCenterChooseActivity;
import com.welmelin.telmevel.utils.DateTimePickerTools;
import com.welmelin.telmevel.widget.ProcessFilterView;
import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleTextView;

/**
 * @Description :流程活动筛选选择界面
 */

public class FilterReportActivity extends BaseActivity {

    TitleEditText tetTitle;
    TitleEditText tetApplicant;
    TitleEditText tetDept;
    TitleEditText tetSerino;
    TitleTextView ttvBranchId;
    TitleTextView ttvCostcenter;

    ProcessFilterView pfvProcess;

    /**
     * Status buttons, the start and end date labels, and the reset and confirm buttons, all routed
     * to onClick.
     */
    private TextView mStatusAll, mInApp, mApped, mBack, mReject, mStart, mEnd, mReset, mSure;
    private EditText mStartAmount;
    private EditText mEndAmount;
    private String flowcode;
    /**
     * Status code sent back under "status"; only setStatusReset sets it.
     */
    private int status;
    private String title;
    private String requester;
    private String no;
    private String startDate;
    private String endDate;
    private String startAmount;
    private String endAmount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getTag() {
        return this.getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.conditionalselection));
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_filter_report);
        mStatusAll = (TextView) findViewById(R.id.tv_status_all);
        mInApp = (TextView) findViewById(R.id.tv_status_inapp);
        mApped = (TextView) findViewById(R.id.tv_status_apped);
        mBack = (TextView) findViewById(R.id.tv_status_back);
        mReject = (TextView) findViewById(R.id.tv_status_reject);

        mStart = (TextView) findViewById(R.id.tv_start);
        mEnd = (TextView) findViewById(R.id.tv_end);
        mStartAmount = (EditText) findViewById(R.id.et_start);
        mEndAmount = (EditText) findViewById(R.id.et_end);
        mReset = (TextView) findViewById(R.id.tv_reset);
        mSure = (TextView) findViewById(R.id.tv_sure);
    }

    @Override
    public void initData() {
        // Starts with the process picker cleared and the "all" status selected, which sets status
        // to 0.
        pfvProcess.reset();
        setStatusReset(1);
    }

    @Override
    public void initListener() {
        ttvBranchId.setOnClickListener(this);
        ttvCostcenter.setOnClickListener(this);

        mStatusAll.setOnClickListener(this);
        mInApp.setOnClickListener(this);
        mApped.setOnClickListener(this);
        mBack.setOnClickListener(this);
        mReject.setOnClickListener(this);

        mReset.setOnClickListener(this);
        mSure.setOnClickListener(this);
        mStart.setOnClickListener(this);
        mEnd.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.ttv_branchId: {// 分支机构
                // The current branch id is passed so the chooser can mark it. The result arrives
                // under request code 998 in onActivityResult.
                BranchChooseActivity.launchForResult(this, ttvBranchId.getNum(), 998);
                break;
            }
            case R.id.ttv_costcenter: {// 成本
                CostCenterChooseActivity.launchForResult(this, ttvCostcenter.getNum(), 989);
                break;
            }
            case R.id.tv_end:
                // The picker starts from the date already shown and writes the picked date back
                // into the label.
                new DateTimePickerTools(this, "", mEnd.getText().toString(), new DateTimePickerTools.SingleDatePickerListener() {
                    @Override
                    public void singleDatePicker(String data) {
                        mEnd.setText(data);
                    }
                });
                break;
            case R.id.tv_reset://重置按钮点击
                // Returns every control to the state initData sets, with the branch and
                // cost-center ids set to 0.
                pfvProcess.reset();
                setStatusReset(1);
                mStart.setText("");
                mEnd.setText("");
                tetApplicant.setText("");
                tetDept.setText("");
                tetSerino.setText("");
                tetTitle.setText("");
                mStartAmount.setText("");
                mEndAmount.setText("");
                ttvBranchId.setNum(0);
                ttvBranchId.setText("");
                ttvCostcenter.setText("");
                ttvCostcenter.setNum(0);
                break;
            case R.id.tv_start://开始时间选择
                new DateTimePickerTools(this, "", mStart.getText().toString(), new DateTimePickerTools.SingleDatePickerListener() {
                    @Override
                    public void singleDatePicker(String data) {
                        mStart.setText(data);
                    }
                });
                break;
            case R.id.tv_status_all://全部
                setStatusReset(1);
                break;
            case R.id.tv_status_apped://已审核
                setStatusReset(3);
                break;
            case R.id.tv_status_back://已打回
                setStatusReset(4);
                break;
            case R.id.tv_status_inapp://进行中
                setStatusReset(2);
                break;
            case R.id.tv_status_reject:
                setStatusReset(5);
                break;
            case R.id.tv_sure:
                // Values are sent as typed: amounts and dates stay strings and are not checked
                // against each other here.
                requester = tetApplicant.getText().toString();
                startDate = mStart.getText().toString();
                endDate = mEnd.getText().toString();
                startAmount = mStartAmount.getText().toString();
                endAmount = mEndAmount.getText().toString();
                // These key names are what the result Intent carries back to the caller.
                Bundle bundle = new Bundle();
                bundle.putString("flowcode", pfvProcess.getFlowCode());
                bundle.putString("flowguid", pfvProcess.getFlowGuid());
                bundle.putInt("status", status);
                bundle.putString("applicant", requester);
                bundle.putString("dept", tetDept.getText().toString());
                bundle.putString("formnum", tetSerino.getText().toString());
                bundle.putString("taskname", tetTitle.getText().toString());
                bundle.putString("startDate", startDate);
                bundle.putString("endDate", endDate);
                bundle.putString("startamount", startAmount);
                bundle.putString("endamount", endAmount);
                bundle.putInt("branchId", ttvBranchId.getNum());
                bundle.putInt("costcenter", ttvCostcenter.getNum());
                Intent intent = new Intent();
                intent.putExtras(bundle);
                // The Intent is returned with RESULT_OK and the screen closes. Backing out instead
                // returns the default cancelled result with no filters.
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Deselects all five status buttons, then selects the one for the given index and maps the
     * index to a status code: 1 gives 0, 2 gives 1, 3 gives 4, 4 gives 2 and 5 gives 3. For
     * example, the approved button passes 3 and stores 4. Any other index leaves all buttons
     * deselected and status unchanged.
     */
    public void setStatusReset(int status) {
        mStatusAll.setSelected(false);
        mInApp.setSelected(false);
        mApped.setSelected(false);
        mBack.setSelected(false);
        mReject.setSelected(false);
        switch (status) {
            case 1:
                mStatusAll.setSelected(true);
                this.status = 0;
                break;
            case 2:
                mInApp.setSelected(true);
                this.status = 1;
                break;
            case 3:
                mApped.setSelected(true);
                this.status = 4;
                break;
            case 4:
                mBack.setSelected(true);
                this.status = 2;
                break;
            case 5:
                mReject.setSelected(true);
                this.status = 3;
                break;

            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both choosers return their pick under CHOOSEITEM, so the request code alone decides
        // which entity type is read.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == 998) {//分支机构选择
                BranchOfficeEntity branchOffice = data.getParcelableExtra("CHOOSEITEM");
                ttvBranchId.setText(branchOffice.getGroupName());
                // The id is stored in the view's num and sent as branchId on confirm.
                ttvBranchId.setNum(branchOffice.getGroupId());
            } else if (requestCode == 989) {//部门成本选择
                TraCostCenterEntity traCostCenter = data.getParcelableExtra("CHOOSEITEM");
                ttvCostcenter.setText(traCostCenter.getCostCenter());
                // The cost-center id is stored the same way and sent as costcenter on confirm.
                ttvCostcenter.setNum(traCostCenter.getId());
            }
        }
    }

}
