/*
 * Collects filter choices and, on confirm, passes them in a Bundle to ApplyFilterResultActivity.
 * The choices are a process from the process view, a title, a start and end date, one of five
 * status buttons and one of three payment buttons. initView finds the status, reset and confirm
 * buttons, and initData selects the first button of each group. Every click is routed through
 * onClick, which either updates the selection state through setStatusReset or setPayStatusReset,
 * or reads all the fields at confirm time. The status and payStatus fields hold the codes of the
 * last valid selection.
 */
package com.welmelin.telmevel.ui.work;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.utils.DateTimePickerTools;
import com.welmelin.telmevel.widget.ProcessFilterView;
import com.welmelin.telmevel.widget.TitleEditText;

public class ApplyFilter2Activity extends BaseActivity {

    /**
     * pfvProcess, tetTitle and the tv* fields below are never assigned in this class, yet
     * initData, initListener and onClick use them, so they must be set before those methods run.
     */
    ProcessFilterView pfvProcess;
    TitleEditText tetTitle;

    TextView tvStart;
    TextView tvEnd;
    TextView tvPayAll;
    TextView tvPayNo;
    TextView tvPayYes;

    /**
     * Status, reset and confirm buttons, found by id in initView.
     */
    private TextView mStatusAll;
    private TextView mInApp;
    private TextView mApped;
    private TextView mBack;
    private TextView mReject;
    private TextView mReset;
    private TextView mSure;


    private String flowcode;
    private String title;
    private String startDate;
    private String endDate;
    /**
     * Status code sent on confirm: empty for all, otherwise the string chosen in setStatusReset.
     */
    private String status;
    /**
     * Payment filter sent on confirm, in the range 0 to 2.
     */
    private int payStatus;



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
        // The layout must be set before the lookups below, which search it.
        setContentViewMy(R.layout.activity_apply_filter2);

        mStatusAll = (TextView) findViewById(R.id.tv_status_all);
        mInApp = (TextView) findViewById(R.id.tv_status_inapp);
        mApped = (TextView) findViewById(R.id.tv_status_apped);
        mBack = (TextView) findViewById(R.id.tv_status_back);
        mReject = (TextView) findViewById(R.id.tv_status_reject);
        mReset = (TextView) findViewById(R.id.tv_reset);
        mSure = (TextView) findViewById(R.id.tv_sure);
    }

    @Override
    public void initData() {
        // Starts in the "all" state for process, status and payment.
        pfvProcess.reset();
        setStatusReset(1);
        setPayStatusReset(1);
    }

    @Override
    public void initListener() {

        // Each view reports to this activity's onClick, which tells the views apart by id.
        tvPayAll.setOnClickListener(this);
        tvPayNo.setOnClickListener(this);
        tvPayYes.setOnClickListener(this);

        mStatusAll.setOnClickListener(this);
        mInApp.setOnClickListener(this);
        mApped.setOnClickListener(this);
        mBack.setOnClickListener(this);
        mReject.setOnClickListener(this);
        mReset.setOnClickListener(this);
        mSure.setOnClickListener(this);

        tvStart.setOnClickListener(this);
        tvEnd.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.tv_end:
                // Opens a picker seeded with the current end text and an empty title string; the
                // chosen date replaces the text of tvEnd.
                new DateTimePickerTools(this, "", tvEnd.getText().toString(), new DateTimePickerTools.SingleDatePickerListener() {
                    @Override
                    public void singleDatePicker(String date) {
                        tvEnd.setText(date);
                    }
                });
                break;
            case R.id.tv_pay_all:
                setPayStatusReset(1);
                break;
            case R.id.tv_pay_no:
                setPayStatusReset(2);
                break;
            case R.id.tv_pay_yes:
                setPayStatusReset(3);
                break;
            case R.id.tv_reset:

                //重置功能
                pfvProcess.reset();
                // Besides the selectors, reset also clears both dates and the title text.
                setStatusReset(1);
                setPayStatusReset(1);
                tvStart.setText("");
                tvEnd.setText("");
                tetTitle.setText("");
                break;
            case R.id.tv_start:
                new DateTimePickerTools(this, "", tvStart.getText().toString(), new DateTimePickerTools.SingleDatePickerListener() {
                    @Override
                    public void singleDatePicker(String date) {
                        tvStart.setText(date);
                    }
                });
                break;
            case R.id.tv_status_all:
                setStatusReset(1);
                break;
            case R.id.tv_status_apped:
                setStatusReset(3);
                break;
            case R.id.tv_status_back:
                setStatusReset(4);
                break;
            case R.id.tv_status_inapp:
                setStatusReset(2);
                break;
            case R.id.tv_status_reject:
                setStatusReset(5);
                break;
            case R.id.tv_sure:
                //筛选 跳转到相应的界面

                title = tetTitle.getText().toString();
                // Dates are sent as the displayed text, so an unset date goes out as an empty
                // string.
                startDate = tvStart.getText().toString();
                endDate = tvEnd.getText().toString();

                //设置参数
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);//筛选的type
                // The process code and guid are read from pfvProcess at confirm time rather than
                // stored.
                bundle.putString("flowcode", pfvProcess.getFlowCode());
                bundle.putString("flowguid", pfvProcess.getFlowGuid());
                bundle.putString("status", status);
                bundle.putInt("payStatus", payStatus);
                bundle.putString("taskName", title);
                bundle.putString("startDate", startDate);
                bundle.putString("endDate", endDate);

                startActivity(ApplyFilterResultActivity.class, bundle);


                break;

            default:
                break;
        }
    }

    /**
     * Maps a button index to a status code and selects only that button: 1 gives "", 2 gives "1",
     * 4 gives "2", 5 gives "3" and 3 gives "4". So tapping tv_status_apped calls this with 3 and
     * sends status "4". Any other index leaves all five buttons unselected and keeps the previous
     * code.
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
                this.status = "";
                break;
            case 2:
                mInApp.setSelected(true);
                this.status = "1";
                break;
            case 4:
                mBack.setSelected(true);
                this.status = "2";
                break;
            case 5:
                mReject.setSelected(true);
                this.status = "3";
                break;
            case 3:
                mApped.setSelected(true);
                this.status = "4";
                break;
            default:
                break;
        }
    }

    /**
     * Follows the same pattern for payment, where the stored value is the index minus one; for
     * example, tv_pay_yes passes 3 and payStatus becomes 2. An index outside 1 to 3 deselects all
     * three buttons and keeps the old value.
     */
    public void setPayStatusReset(int payStatus) {
        tvPayAll.setSelected(false);
        tvPayNo.setSelected(false);
        tvPayYes.setSelected(false);

        switch (payStatus) {
            case 1:
                tvPayAll.setSelected(true);
                this.payStatus = 0;
                break;
            case 2:
                tvPayNo.setSelected(true);
                this.payStatus = 1;
                break;
            case 3:
                tvPayYes.setSelected(true);
                this.payStatus = 2;
                break;
            default:
                break;
        }
    }


    @Override
    protected void onCreate(Bundle bundle) {
        // Binding happens only after super.onCreate returns, so any field it fills is not yet set
        // while super.onCreate runs.
        super.onCreate(bundle);
        ButterKnife.bind(this);
    }
}
