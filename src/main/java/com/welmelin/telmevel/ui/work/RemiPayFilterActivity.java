/*
 * Shows a filter form that collects applicant text, tetSerino text, a process choice, a date range
 * and a branch, then opens ExpsubFilterResultActivity with these values in a Bundle. initView
 * inflates the layout and finds the four plain text views by hand; the other four fields are
 * assigned by RemiPayFilterActivity_ViewBinding. initListener makes the activity the click
 * listener, so every tap lands in onClick. Choosing a branch is a round trip: BranchChooseActivity
 * is launched with request code 998, and onActivityResult writes the picked name and id back into
 * ttvBranchId.
 */
package com.welmelin.telmevel.ui.work;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.entity.BranchOfficeEntity;
import com.welmelin.telmevel.ui.Commom.BranchChooseActivity;
import com.welmelin.telmevel.ui.expenses.ExpsubFilterResultActivity;
import com.welmelin.telmevel.utils.DateTimePickerTools;
import com.welmelin.telmevel.widget.ProcessFilterView;
import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleTextView;

public class RemiPayFilterActivity extends BaseActivity {
    /**
     * These are the Bundle keys written in the tv_sure branch of onClick. FROM, TYPE and FLOWGUID
     * are written with literal keys instead.
     */
    public static final String FLOWCODE = "flowcode";
    public static final String TASKNAME = "taskname";
    public static final String STATUS = "status";
    public static final String REQUESTOR = "requestor";
    public static final String requestorFromDate = "requestorFromDate";
    public static final String requestorToDate = "requestorToDate";
    public static final String BRANCHID = "branchid";
    /**
     * These four fields are assigned by RemiPayFilterActivity_ViewBinding, not in initView, so
     * they must be bound before initData or initListener uses them.
     */
    TitleEditText tetApplicant;
    TitleEditText tetSerino;
    ProcessFilterView pfvProcess;
    TitleTextView ttvBranchId;


    /**
     * The date range ends hold their text exactly as it is sent. A field left untouched or reset
     * sends an empty string.
     */
    private TextView mStart;
    private TextView mEnd;
    private TextView mReset;
    private TextView mSure;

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
        // The layout must be set before the findViewById calls below, or those lookups find
        // nothing.
        setContentViewMy(R.layout.activity_remi_pay_filter);

        mStart = (TextView) findViewById(R.id.tv_start);
        mEnd = (TextView) findViewById(R.id.tv_end);
        mReset = (TextView) findViewById(R.id.tv_reset);
        mSure = (TextView) findViewById(R.id.tv_sure);
    }

    @Override
    public void initData() {
        // Puts the process picker into its reset state. This needs pfvProcess to be bound already.
        pfvProcess.reset();
    }

    @Override
    public void initListener() {
        mReset.setOnClickListener(this);
        mSure.setOnClickListener(this);
        mStart.setOnClickListener(this);
        mEnd.setOnClickListener(this);
        // The branch row shares onClick with the four text views because the activity itself is
        // the listener.
        ttvBranchId.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Passes the currently chosen branch id and request code 998. onActivityResult checks
            // for the same code.
            case R.id.ttv_branchId:
                BranchChooseActivity
                        .launchForResult(RemiPayFilterActivity.this,
                                ttvBranchId.getNum(), 998);
                break;
            case R.id.tv_end:
                // The picker starts from the current end text, and its callback writes the picked
                // date back into mEnd.
                new DateTimePickerTools(RemiPayFilterActivity.this, "", mEnd.getText().toString(), new DateTimePickerTools.SingleDatePickerListener() {
                    @Override
                    public void singleDatePicker(String date) {
                        mEnd.setText(date);
                    }
                });
                break;
            case R.id.tv_reset:
                // Clears the process, both dates, the applicant and tetSerino, but keeps the
                // branch chosen in ttvBranchId.
                pfvProcess.reset();
                mStart.setText("");
                mEnd.setText("");
                tetApplicant.setText("");
                tetSerino.setText("");
                break;
            case R.id.tv_start:
                new DateTimePickerTools(RemiPayFilterActivity.this, "", mStart.getText().toString(), new DateTimePickerTools.SingleDatePickerListener() {
                    @Override
                    public void singleDatePicker(String date) {
                        mStart.setText(date);
                    }
                });
                break;
            case R.id.tv_sure:
                // Each filter value goes in as entered, and STATUS is always empty. The TASKNAME
                // key carries tetSerino's text.
                Bundle bundle = new Bundle();
                bundle.putInt("FROM", 2);
                bundle.putInt("TYPE", 8);
                bundle.putString(TASKNAME, tetSerino.getText().toString());
                bundle.putString(FLOWCODE, pfvProcess.getFlowCode());
                bundle.putString("FLOWGUID", pfvProcess.getFlowGuid());
                bundle.putString(STATUS, "");
                bundle.putString(REQUESTOR, tetApplicant.getText().toString());
                bundle.putString(requestorFromDate, mStart.getText().toString());
                bundle.putString(requestorToDate, mEnd.getText().toString());
                bundle.putInt(BRANCHID, ttvBranchId.getNum());
                // This startActivity takes a class and a Bundle, so it is a BaseActivity helper,
                // not the platform overload.
                startActivity(ExpsubFilterResultActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 根绝返回resultCode请求码判断
        if (resultCode == RESULT_OK) {
            if (data != null) {
                if (requestCode == 998) {
                    BranchOfficeEntity item = (BranchOfficeEntity) data.getParcelableExtra("CHOOSEITEM");
                    ttvBranchId.setText(item.getGroupName());
                    ttvBranchId.setNum(item.getGroupId());
                }
            }
        }

    }
}
