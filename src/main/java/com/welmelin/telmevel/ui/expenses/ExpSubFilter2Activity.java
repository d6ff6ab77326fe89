/*
 * Filter screen for expense submissions where three groups of tappable TextViews act as
 * single-choice selectors for class, status and pay state, next to a title field and start and end
 * date fields. Every tap goes through onClick, which does one of four things: moves a selection
 * through setClassReset, setStatusReset or setPayReset, which also store the chosen code in a
 * field; opens a date picker; clears everything; or packs the current choices into a Bundle for
 * ExpsubFilterResultActivity. initData and initListener both dereference the views, so initView
 * must have bound them first.
 */
package com.welmelin.telmevel.ui.expenses;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.utils.DateTimePickerTools;

public class ExpSubFilter2Activity extends BaseActivity {
    /** 申请单标题  */
    public static final String TASKNAME = "taskname";
     /** 流程类型 */
    public static final String FLOWCODE = "flowcode";
    /** 状态  */
    public static final String STATUS = "status";

    public static final String PAYSTATUS = "paymentStatus";
    /** 起始日期 */
    public static final String  requestorFromDate = "requestorFromDate";
    /** 终止日期 */
    public static final String requestorToDate = "requestorToDate";

    /**
     * Codes for the current class, status and pay choices, written only by the matching
     * set...Reset method and read only when the confirm view builds the bundle.
     */
    private String  mClass;
    private String  mStatus;
    private String  mPayType;

    private TextView  mStart;

    private TextView  mEnd;

    private EditText  mTitle;

    private TextView mReset;

    private TextView mSure;

    private TextView mBack;

    private int type;

    private TextView mClassAll;

    private TextView mTra;

    private TextView mDaily;

    private TextView mStatusAll;

    private TextView mInApp;

    private TextView mApped;

    private TextView mReject;

    private TextView mPayAll;

    private TextView mNopay;

    private TextView mPay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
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
        // Binds the sixteen views the other methods touch; mBack holds the tv_status_back view and
        // belongs to the status group.
        setContentViewMy(R.layout.activity_exp_sub_filter2);
        mClassAll=(TextView)findViewById(R.id.tv_class_all);
        mTra=(TextView)findViewById(R.id.tv_class_tra);
        mDaily=(TextView)findViewById(R.id.tv_class_daily);
        mStatusAll=(TextView)findViewById(R.id.tv_status_all);
        mInApp=(TextView)findViewById(R.id.tv_status_inapp);
        mApped=(TextView)findViewById(R.id.tv_status_apped);
        mBack=(TextView)findViewById(R.id.tv_status_back);
        mReject=(TextView)findViewById(R.id.tv_status_reject);
        mPayAll=(TextView)findViewById(R.id.tv_pay_all);
        mNopay=(TextView)findViewById(R.id.tv_pay_no);
        mPay=(TextView)findViewById(R.id.tv_pay_yes);

        mTitle=(EditText)findViewById(R.id.et_title);
        mStart=(TextView)findViewById(R.id.tv_start);
        mEnd =(TextView)findViewById(R.id.tv_end);
        mReset =(TextView)findViewById(R.id.tv_reset);
        mSure=(TextView)findViewById(R.id.tv_sure);
    }

    @Override
    public void initData() {
        // Selects the first option in each group, so mClass, mStatus and mPayType hold an empty
        // string before any tap; without this they stay null and an immediate confirm would put
        // null into the bundle.
        setClassReset(1);
        setStatusReset(1);
        setPayReset(1);
    }

    @Override
    public void initListener() {
        // This activity is the single listener for every view, and onClick tells the views apart
        // by id.
        mClassAll.setOnClickListener(this);
        mTra.setOnClickListener(this);
        mDaily.setOnClickListener(this);
        mStatusAll.setOnClickListener(this);
        mInApp.setOnClickListener(this);
        mApped.setOnClickListener(this);
        mBack.setOnClickListener(this);
        mReject.setOnClickListener(this);
        mPayAll.setOnClickListener(this);
        mNopay.setOnClickListener(this);
        mPay.setOnClickListener(this);
        mReset.setOnClickListener(this);
        mSure.setOnClickListener(this);
        mStart.setOnClickListener(this);
        mEnd.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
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
            case R.id.tv_pay_all:
                setPayReset(1);
                break;
            case R.id.tv_pay_no:
                setPayReset(2);
                break;
            case R.id.tv_pay_yes:
                setPayReset(3);
                break;
            // Reset puts each group back on its first option and empties the title and both date
            // fields without leaving the screen.
            case R.id.tv_reset:
                setClassReset(1);
                setStatusReset(1);
                setPayReset(1);
                mStart.setText("");
                mEnd.setText("");
                mTitle.setText("");
                break;
            case R.id.tv_sure:
                // Confirm sends the codes as stored and the title and dates as raw field text, so
                // untouched fields go as empty strings; unlike ExpSubFilterActivity, no finish
                // call follows.
                Bundle bundle=new Bundle();
                bundle.putString(TASKNAME, mTitle.getText().toString());
                bundle.putString(FLOWCODE,mClass);
                bundle.putString(STATUS, mStatus);
                bundle.putString(PAYSTATUS,mPayType);
                bundle.putString(ExpSubFilter2Activity.requestorFromDate,mStart.getText().toString());
                bundle.putString(ExpSubFilter2Activity.requestorToDate,mEnd.getText().toString());
                startActivity(ExpsubFilterResultActivity.class,bundle);
                break;
            case R.id.tv_start:
                // The picker is built with the field's current text as its starting value, and its
                // callback writes the picked text back into mStart, the only link between the two.
                new DateTimePickerTools(this, "",mStart.getText().toString(), new DateTimePickerTools.SingleDatePickerListener() {
                    @Override
                    public void singleDatePicker(String text) {
                        mStart.setText(text);
                    }
                });
                break;
            case R.id.tv_end:
                new DateTimePickerTools(this, "",mEnd.getText().toString(), new DateTimePickerTools.SingleDatePickerListener() {
                    @Override
                    public void singleDatePicker(String text) {
                        mEnd.setText(text);
                    }
                });
                break;
        }
    }

    /**
     * Makes option a the selected view in the class group and stores its code: 1 gives an empty
     * string, 2 gives F0002 and 3 gives F0003; all three views are cleared first so earlier
     * choices never stay lit.
     */
    public void setClassReset(int a){
        mClassAll.setSelected(false);
        mTra.setSelected(false);
        mDaily.setSelected(false);
        // An a outside 1 to 3 leaves all three views unselected and mClass unchanged, since there
        // is no default case.
        switch (a){
            case 1:
                mClassAll.setSelected(true);
                mClass="";
                break;
            case 2:
                mTra.setSelected(true);
                mClass="F0002";
                break;
            case 3:
                mDaily.setSelected(true);
                mClass="F0003";
        }
    }
    /**
     * Same pattern for five status views, but the codes do not follow view order:
     * setStatusReset(4) selects mBack and sets mStatus to "2", while 3 selects mApped with "4".
     */
    public void setStatusReset(int a){
        mStatusAll.setSelected(false);
        mInApp.setSelected(false);
        mApped.setSelected(false);
        mBack.setSelected(false);
        mReject.setSelected(false);
        switch (a){
            case 1:
                mStatusAll.setSelected(true);
                mStatus="";
                break;
            case 2:
                mInApp.setSelected(true);
                mStatus="1";
                break;
            case 3:
                mApped.setSelected(true);
                mStatus="4";
                break;
            case 4:
                mBack.setSelected(true);
                mStatus="2";
                break;
            case 5:
                mReject.setSelected(true);
                mStatus="3";
                break;
        }
    }
    /**
     * Pay counterpart: 1 stores an empty string, 2 selects mNopay with "1", 3 selects mPay with
     * "2"; any other value clears all three and keeps mPayType.
     */
    public void setPayReset(int a){
        mPayAll.setSelected(false);
        mNopay.setSelected(false);
        mPay.setSelected(false);
        switch (a){
            case 1:
                mPayAll.setSelected(true);
                mPayType="";
                break;
            case 2:
                mNopay.setSelected(true);
                mPayType="1";
                break;
            case 3:
                mPay.setSelected(true);
                mPayType="2";
                break;

        }
    }


}
