/*
 * Collects filter criteria for approval lists and hands them to ApplyFilterResultActivity. The
 * TYPE extra, default 1, fixes which sections initView shows and which result type the confirm
 * button sends: 1 becomes result type 2, 2 becomes 3 and 3 becomes 4. The status chips act as a
 * single choice through setStatusReset, which also keeps the status field in step. Date fields are
 * filled by pickers, and the branch comes back from BranchChooseActivity through onActivityResult.
 * Values are read from the widgets only when confirm is tapped.
 */
package com.welmelin.telmevel.ui.work;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.entity.BranchOfficeEntity;
import com.welmelin.telmevel.ui.Commom.BranchChooseActivity;
import com.welmelin.telmevel.utils.DateTimePickerTools;
import com.welmelin.telmevel.widget.ProcessFilterView;
import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleTextView;

/**
 * 我的审批-筛选
 */
public class ApproveFilterActivity extends BaseActivity {

    /**
     * Package-private so that ApproveFilterActivity_ViewBinding, in the same package, can assign
     * these views directly.
     */
    ProcessFilterView pfvProcess;
    TitleEditText tetApplicant;
    TextView tvStart;
    TextView tvEnd;
    TitleEditText tetSerino;
    TitleEditText tetTitle;
    TitleTextView ttvBranchId;
    TextView tvFinishs;
    TextView tvFinishe;
    /**
     * Wrapper for the finish-date fields tvFinishs and tvFinishe; initView sets its visibility per
     * type.
     */
    LinearLayout llApproveddate;

    TitleEditText tetDept;
    LinearLayout llDept;

    //状态
    private TextView mStatusAll;
    private TextView mInApp;
    private TextView mApped;
    private TextView mBack;
    private TextView mReject;

    //申请人 no编号
    private String requestor;
    private String no;
    private String title;
    private String flowcode;
    /**
     * Holds the code of the selected chip and is set only by setStatusReset; the other strings are
     * copied from the widgets when confirm is tapped.
     */
    private String status;
    private String startDate;
    private String endDate;
    /**
     * Mode from the TYPE extra; it stays 1 when there are no extras or the key is absent.
     */
    private int type = 1;

    //重置
    private TextView mReset;
    //确定
    private TextView mSure;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The type is read before super.onCreate so it is already set before any setup that
        // super.onCreate triggers; initView branches on it.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getInt("TYPE", 1);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(R.string.apply_filter_title);
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_approver_filter);
        mStatusAll = (TextView) findViewById(R.id.tv_status_all);
        mInApp = (TextView) findViewById(R.id.tv_status_inapp);
        mApped = (TextView) findViewById(R.id.tv_status_apped);
        mBack = (TextView) findViewById(R.id.tv_status_back);
        mReject = (TextView) findViewById(R.id.tv_status_reject);
        mReset = (TextView) findViewById(R.id.tv_reset);
        mSure = (TextView) findViewById(R.id.tv_sure);
        // Type 1 shows the branch picker and the approved-date block. Type 3 changes no
        // visibility, so the layout's defaults apply.
        if (type == 1) {
            ttvBranchId.setVisibility(View.VISIBLE);
            llApproveddate.setVisibility(View.VISIBLE);
            ttvBranchId.setOnClickListener((v) -> {
                // Passes the currently chosen branch number and request code 998, which
                // onActivityResult checks before reading the result.
                BranchChooseActivity.launchForResult(this, ttvBranchId.getNum(), 998);
            });
        }

        if (type == 2) {
            // Type 2 hides the status, title and approved-date rows and shows the branch and
            // department rows instead.
            findViewById(R.id.ll_status).setVisibility(View.GONE);
            findViewById(R.id.ll_title).setVisibility(View.GONE);
            llApproveddate.setVisibility(View.GONE);

            ttvBranchId.setVisibility(View.VISIBLE);
            llDept.setVisibility(View.VISIBLE);
            ttvBranchId.setOnClickListener((v) -> {
                BranchChooseActivity.launchForResult(this, ttvBranchId.getNum(), 998);
            });

        }
    }

    @Override
    public void initData() {
        // Starts with the process filter cleared and the status on all.
        pfvProcess.reset();
        setStatusReset(1);
    }

    @Override
    public void initListener() {
        // The activity itself is the click listener for every control, and onClick dispatches on
        // the view id.
        mStatusAll.setOnClickListener(this);
        mInApp.setOnClickListener(this);
        mApped.setOnClickListener(this);
        mBack.setOnClickListener(this);
        mReject.setOnClickListener(this);
        mReset.setOnClickListener(this);
        mSure.setOnClickListener(this);
        tvStart.setOnClickListener(this);
        tvEnd.setOnClickListener(this);
        tvFinishs.setOnClickListener(this);
        tvFinishe.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //状态全部
            case R.id.tv_status_all:
                // Chip ids map to setStatusReset positions 1 to 5 in the order listed.
                setStatusReset(1);
                break;
            case R.id.tv_status_inapp:
                setStatusReset(2);
                break;
            case R.id.tv_status_apped:
                setStatusReset(3);
                break;
            case R.id.tv_status_back:
                setStatusReset(4);
                break;
            case R.id.tv_status_reject:
                setStatusReset(5);
                break;
            case R.id.tv_start:
                // The picker is seeded with the field's current text and writes the chosen time
                // back to that field only.
                new DateTimePickerTools(ApproveFilterActivity.this, "", tvStart.getText().toString(), new DateTimePickerTools.SingleDatePickerListener() {
                    @Override
                    public void singleDatePicker(String time) {
                        tvStart.setText(time);
                    }
                });
                break;
            case R.id.tv_end:
                new DateTimePickerTools(ApproveFilterActivity.this, "", tvEnd.getText().toString(), new DateTimePickerTools.SingleDatePickerListener() {
                    @Override
                    public void singleDatePicker(String time) {
                        tvEnd.setText(time);

                    }
                });
                break;

            case R.id.tv_finishs:
                new DateTimePickerTools(ApproveFilterActivity.this, "", tvFinishs.getText().toString(), new DateTimePickerTools.SingleDatePickerListener() {
                    @Override
                    public void singleDatePicker(String time) {
                        tvFinishs.setText(time);

                    }
                });
                break;
            case R.id.tv_finishe:
                new DateTimePickerTools(ApproveFilterActivity.this, "", tvFinishe.getText().toString(), new DateTimePickerTools.SingleDatePickerListener() {
                    @Override
                    public void singleDatePicker(String time) {
                        tvFinishe.setText(time);

                    }
                });
                break;
            //重置
            case R.id.tv_reset:
                // Reset returns every widget to its starting state, including the status chip; the
                // branch choice is not touched.
                pfvProcess.reset();
                setStatusReset(1);
                tetApplicant.setText("");
                tetDept.setText("");
                tetSerino.setText("");
                tetTitle.setText("");
                tvStart.setText("");
                tvEnd.setText("");
                tvFinishs.setText("");
                tvFinishe.setText("");
                break;
            //确定
            case R.id.tv_sure:
                // Text fields are captured at this moment, while status already holds the chip's
                // code from setStatusReset.
                requestor = tetApplicant.getText().toString();
                no = tetSerino.getText().toString();
                title = tetTitle.getText().toString();
                startDate = tvStart.getText().toString();
                endDate = tvEnd.getText().toString();


                // Type 1 sends result type 2 with every filter, including the branch number and
                // the finish-date range. The break leaves the switch so no other branch runs.
                if (type == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putInt(ApplyFilterResultActivity.TYPE, 2);
                    bundle.putString(ApplyFilterResultActivity.FLOWCODE, pfvProcess.getFlowCode());
                    bundle.putString(ApplyFilterResultActivity.FLOWGUID, pfvProcess.getFlowGuid());
                    bundle.putString(ApplyFilterResultActivity.REQUESTOR, requestor);
                    bundle.putString(ApplyFilterResultActivity.TASKNAME, title);
                    bundle.putString(ApplyFilterResultActivity.NO, no);
                    bundle.putString(ApplyFilterResultActivity.STARTDATE, startDate);
                    bundle.putString(ApplyFilterResultActivity.ENDDATE, endDate);
                    // getNum returns the group id that onActivityResult stores after a branch is
                    // chosen.
                    bundle.putInt(ApplyFilterResultActivity.BRANCHID, ttvBranchId.getNum());
                    bundle.putString(ApplyFilterResultActivity.STATUS, status);
                    // Finish dates are sent only with type 1, whose layout shows them.
                    bundle.putString(ApplyFilterResultActivity.FINISHS, tvFinishs.getText().toString());
                    bundle.putString(ApplyFilterResultActivity.FINISHE, tvFinishe.getText().toString());
                    startActivity(ApplyFilterResultActivity.class, bundle);
                    break;
                }
                // Type 2 sends result type 3, which reads requestor, dept, taskName, branchId and
                // the date range.
                if (type == 2) {
                    Bundle bundle = new Bundle();
                    bundle.putInt(ApplyFilterResultActivity.TYPE, 3);
                    bundle.putString(ApplyFilterResultActivity.FLOWCODE, pfvProcess.getFlowCode());
                    bundle.putString(ApplyFilterResultActivity.FLOWGUID, pfvProcess.getFlowGuid());
                    bundle.putString(ApplyFilterResultActivity.REQUESTOR, requestor);
                    bundle.putString(ApplyFilterResultActivity.DEPT, tetDept.getText());
                    bundle.putString(ApplyFilterResultActivity.TASKNAME, no);
                    bundle.putInt(ApplyFilterResultActivity.BRANCHID, ttvBranchId.getNum());
                    bundle.putString(ApplyFilterResultActivity.STARTDATE, startDate);
                    bundle.putString(ApplyFilterResultActivity.ENDDATE, endDate);
                    startActivity(ApplyFilterResultActivity.class, bundle);
                    break;
                }

                // Type 3 sends result type 4 with requestor, title, number, date range and status.
                if (type == 3) {
                    Bundle bundle = new Bundle();
                    bundle.putInt(ApplyFilterResultActivity.TYPE, 4);
                    bundle.putString(ApplyFilterResultActivity.FLOWCODE, pfvProcess.getFlowCode());
                    bundle.putString(ApplyFilterResultActivity.FLOWGUID, pfvProcess.getFlowGuid());
                    bundle.putString(ApplyFilterResultActivity.REQUESTOR, requestor);
                    bundle.putString(ApplyFilterResultActivity.TASKNAME, title);
                    bundle.putString(ApplyFilterResultActivity.NO, no);
                    bundle.putString(ApplyFilterResultActivity.STARTDATE, startDate);
                    bundle.putString(ApplyFilterResultActivity.ENDDATE, endDate);
                    bundle.putString(ApplyFilterResultActivity.STATUS, status);
                    bundle.putInt(ApplyFilterResultActivity.BRANCHID, ttvBranchId.getNum());
                    startActivity(ApplyFilterResultActivity.class, bundle);
                }


                // Unlike ApplyFilterActivity, confirm does not finish this screen, so going back
                // from the results returns to the filled-in filter.
                break;

        }
    }


    /**
     * Clears all five chips, then selects the one for position and stores its status code. For
     * example, 3 selects the approved chip and sets status to 4. A position outside 1 to 5 leaves
     * no chip selected and status unchanged.
     */
    public void setStatusReset(int position) {
        mStatusAll.setSelected(false);
        mInApp.setSelected(false);
        mApped.setSelected(false);
        mBack.setSelected(false);
        mReject.setSelected(false);
        switch (position) {
            case 1:
                mStatusAll.setSelected(true);
                // Position 1 stores the empty string, the same value ApplyFilterActivity uses for
                // its all choice.
                status = "";
                break;
            case 2:
                mInApp.setSelected(true);
                status = "1";
                break;
            case 3:
                mApped.setSelected(true);
                status = "4";
                break;
            case 4:
                mBack.setSelected(true);
                status = "2";
                break;
            case 5:
                mReject.setSelected(true);
                status = "3";
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores cancelled picks and results without data.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == 998) {
                // CHOOSEITEM carries the picked BranchOfficeEntity. Its group name is shown, and
                // its group id is stored as the branch number sent on confirm.
                BranchOfficeEntity branchOfficeEntity = data.getParcelableExtra("CHOOSEITEM");
                ttvBranchId.setText(branchOfficeEntity.getGroupName());
                ttvBranchId.setNum(branchOfficeEntity.getGroupId());

            }

        }
    }
}
