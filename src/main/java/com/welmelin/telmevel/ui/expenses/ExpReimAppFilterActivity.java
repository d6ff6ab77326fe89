/*
 * Filter screen for the user's own reimbursement applications. Two groups of toggles, category and
 * status, each keep exactly one TextView selected through setClassReset and setStatusReset, which
 * also store the chosen code in mClass or mStatus. The two date fields open DateTimePickerTools
 * and take the chosen date as text. Confirm bundles every criterion with FROM 2 and the launch
 * TYPE and opens ExpsubFilterResultActivity; reset returns every control to its starting state.
 * initData uses the views found in initView, so initView must run first.
 */
package com.welmelin.telmevel.ui.expenses;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.utils.DateTimePickerTools;

/**
 * Describe:我的报销，申请筛选
 */
public class ExpReimAppFilterActivity extends BaseActivity {

    private TextView mStart, mEnd, mSure, mReset;
    private EditText mTitle, mApplicant;
    private String mClass, mStatus;

    private TextView mClassAll, mTra, mDaily, mApped, mBack, mReject, mInApp, mStatusAll;
    private TextView mTitleBar;
    /**
     * The launch TYPE, 0 when that key is missing. In initData, 6 and 8 change the heading and 8
     * also hides the status row; the value is also passed on to the result screen.
     */
    private int type;

    // 筛选类型
    public static final String TASKNAME = "taskname";
    /**
     * Bundle keys under which confirm sends each criterion; the receiving screen must read the
     * same keys.
     */
    public static final String FLOWCODE = "flowcode";
    public static final String STATUS = "status";
    public static final String REQUESTOR = "requestor";
    public static final String requestorFromDate = "requestorFromDate";
    public static final String requestorToDate = "requestorToDate";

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
        return this.getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(R.string.apply_filter_title);
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_exp_reim_app_filter);

        mClassAll = (TextView) findViewById(R.id.tv_class_all);
        mTra = (TextView) findViewById(R.id.tv_class_tra);
        mDaily = (TextView) findViewById(R.id.tv_class_daily);
        mStatusAll = (TextView) findViewById(R.id.tv_status_all);
        mInApp = (TextView) findViewById(R.id.tv_status_inapp);
        mApped = (TextView) findViewById(R.id.tv_status_apped);
        mBack = (TextView) findViewById(R.id.tv_status_back);
        mReject = (TextView) findViewById(R.id.tv_status_reject);
        mTitle = (EditText) findViewById(R.id.et_title);
        mApplicant = (EditText) findViewById(R.id.et_applicant);
        mTitleBar = (TextView) findViewById(R.id.tv_title);
        mStart = (TextView) findViewById(R.id.tv_start);
        mEnd = (TextView) findViewById(R.id.tv_end);
        mReset = (TextView) findViewById(R.id.tv_reset);
        mSure = (TextView) findViewById(R.id.tv_sure);
    }

    @Override
    public void initData() {
        // Both groups start on "all", so mClass and mStatus hold empty strings, not null, if
        // confirm is pressed before any choice.
        setClassReset(1);
        setStatusReset(1);
        if (type == 6) {
            mTitleBar.setText(getString(R.string.filter_date_app));
        } else if (type == 8) {
            mTitleBar.setText(getString(R.string.filter_date_pay));
            // With type 8 the status row is hidden, but mStatus keeps the "all" empty string and
            // is still sent on confirm.
            findViewById(R.id.ll_status).setVisibility(View.GONE);
        }
    }

    @Override
    public void initListener() {
        mClassAll.setOnClickListener(this);
        mTra.setOnClickListener(this);
        mDaily.setOnClickListener(this);
        mReset.setOnClickListener(this);
        mSure.setOnClickListener(this);
        mStart.setOnClickListener(this);
        mEnd.setOnClickListener(this);
        mStatusAll.setOnClickListener(this);
        mInApp.setOnClickListener(this);
        mApped.setOnClickListener(this);
        mBack.setOnClickListener(this);
        mReject.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_class_all:
                setClassReset(1);
                break;
            case R.id.tv_class_tra:
                setClassReset(2);
                break;
            case R.id.tv_class_daily:
                setClassReset(3);
                break;
            case R.id.tv_status_all:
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
            case R.id.tv_sure:
                // 确定
                Bundle bundle = new Bundle();
                // FROM is always 2 from this screen. Each toggle group sends the code set by the
                // last setClassReset or setStatusReset call.
                bundle.putInt("FROM", 2);
                bundle.putInt("TYPE", type);
                bundle.putString(TASKNAME, mTitle.getText().toString());
                bundle.putString(FLOWCODE, mClass);
                bundle.putString(STATUS, mStatus);
                bundle.putString(REQUESTOR, mApplicant.getText().toString());
                // The dates are sent as the displayed text, so an unset field sends an empty
                // string.
                bundle.putString(requestorFromDate, mStart.getText().toString());
                bundle.putString(requestorToDate, mEnd.getText().toString());

                // This screen stays open after confirm, so going back returns to the filled-in
                // filter.
                startActivity(ExpsubFilterResultActivity.class, bundle);
                break;
            case R.id.tv_reset:
                // 重置
                setClassReset(1);
                setStatusReset(1);
                // Clearing the date text also clears the starting value the date pickers get next
                // time, since they are opened with the current text.
                mStart.setText("");
                mEnd.setText("");
                mApplicant.setText("");
                mTitle.setText("");
                break;
            case R.id.tv_start:
                // 开始日期
                new DateTimePickerTools(this, "", mStart.getText().toString(), new DateTimePickerTools.SingleDatePickerListener() {
                    @Override
                    public void singleDatePicker(String date) {
                        mStart.setText(date);
                    }
                });
                break;
            case R.id.tv_end:
                // 结束日期
                new DateTimePickerTools(this, "", mEnd.getText().toString(), new DateTimePickerTools.SingleDatePickerListener() {
                    @Override
                    public void singleDatePicker(String date) {
                        mEnd.setText(date);
                    }
                });
                break;
        }
    }

    /**
     * Clears all three category toggles before selecting one, so exactly one stays selected. An
     * argument outside 1 to 3 leaves none selected and mClass unchanged. The codes are sent as
     * they stand.
     */
    public void setClassReset(int i) {
        mClassAll.setSelected(false);
        mTra.setSelected(false);
        mDaily.setSelected(false);
        switch (i) {
            case 1:
                mClassAll.setSelected(true);
                mClass = "";
                break;
            case 2:
                mTra.setSelected(true);
                mClass = "F0002";
                break;
            case 3:
                mDaily.setSelected(true);
                mClass = "F0003";
                break;
        }

    }

    /**
     * Same pattern for status, but the code sent does not follow the button order: 1 gives "", 2
     * gives "1", 3 gives "4", 4 gives "2" and 5 gives "3". For example, tapping tv_status_back
     * calls setStatusReset(4) and sends "2".
     */
    public void setStatusReset(int i) {
        mStatusAll.setSelected(false);
        mInApp.setSelected(false);
        mApped.setSelected(false);
        mBack.setSelected(false);
        mReject.setSelected(false);
        switch (i) {
            case 1:
                mStatusAll.setSelected(true);
                mStatus = "";
                break;
            case 2:
                mInApp.setSelected(true);
                mStatus = "1";
                break;
            case 3:
                mApped.setSelected(true);
                mStatus = "4";
                break;
            case 4:
                mBack.setSelected(true);
                mStatus = "2";
                break;
            case 5:
                mReject.setSelected(true);
                mStatus = "3";
                break;
        }
    }
}
