/*
 * Shows a bill list inside a FormListFragment and builds a new fragment whenever a filter changes.
 * Filters come from the status pop-up, the amount-range pop-up, a date-range picker, the officer
 * chooser's result and the FilterReportActivity result. Each source writes into the shared filter
 * fields and then calls replaceFragment, which passes all of them to the new fragment, so fields
 * that source did not touch keep their last value. initData fills the views found in initView and
 * shows a first list before any filter is chosen.
 */
package com.welmelin.telmevel.ui.work.report;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.entity.OperatorUserEntity;
import com.welmelin.telmevel.ui.Commom.OfficerChooseActivity;
import com.welmelin.telmevel.ui.work.fragment.FormListFragment;
import com.welmelin.telmevel.utils.DateTimePickerTools;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.widget.MyPopupWindow;
import com.welmelin.telmevel.widget.ShowPopView;

/**
 * 账单查询
 */
public class BillCheckActivity extends BaseActivity {
    private ShowPopView spv_date;
    private ShowPopView spv_requestor;
    private ShowPopView spv_requestor_amout;
    private ShowPopView spv_status;
    private FragmentManager fm;
    /**
     * Holds the current applicant choice, which is sent to the officer chooser and replaced by its
     * result. It starts as an entity built with -1, and a returned requestor user id of -1 means
     * no applicant.
     */
    private OperatorUserEntity isChoose;
    /**
     * This is the request code for the officer chooser. The filter screen uses 1, which lets
     * onActivityResult tell the two results apart.
     */
    public final static int REQUESTOR = 0;
    /**
     * The start and end times stay null until a range is picked or comes back from the filter
     * screen, and they are passed to the fragment as they are.
     */
    private String startTime;
    private String endTime;
    private String[] statusData;
    private String startAmount = "";
    private String endAmount = "";
    private String dept = "";
    private String formnum = "";
    private String taskname = "";
    /**
     * Status is 0 until a status is picked. The status pop-up maps its first four entries to 1
     * through 4.
     */
    private int status = 0;
    private int branchId=0;
    private int costcenterId=0;
    private String flowcode="";
    private String flowGuid="";
    private String applicanter="";
    /**
     * These are the extra keys read from the filter screen's result bundle in onActivityResult.
     */
    public static final String APPLICANT = "applicant";
    public static final String FLOWCODE = "flowcode";
    public static final String REQUESTER = "requester";
    public static final String DEPT = "dept";
    public static final String FORMNUM = "formnum";
    public static final String TASKNAME = "taskname";
    public static final String STATUS = "status";
    public static final String BRANCHID = "branchId";
    public static final String COSTCENTER = "costcenter";
    public static final String STARTDATE = "startDate";
    public static final String ENDDATE = "endDate";
    public static final String STARTAMOUNT = "startamount";
    public static final String ENDAMOUNT = "endamount";
    public static final String FLOWGUID = "flowguid";
    public static final String TYPE = "type";

    private boolean isShowTime = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window pans instead of resizing when the soft keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(R.string.report_bill_check);
        TextView tv = new TextView(BillCheckActivity.this);
        tv.setText(getString(R.string.conditionalselection));
        tv.setTextColor(getResources().getColor(R.color.titlebar));
        titleBar.setRigthView(tv);
        // Tapping the right title view opens the filter screen with request code 1, and its result
        // replaces most filter fields at once.
        titleBar.setRigthViewClickListner(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(FilterReportActivity.class,null,1);
            }
        });

    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_report_billcheck);
        spv_date = (ShowPopView) findViewById(R.id.date);
        spv_requestor = (ShowPopView) findViewById(R.id.requestor);
        spv_requestor_amout = (ShowPopView) findViewById(R.id.requestor_amout);
        spv_status = (ShowPopView) findViewById(R.id.status);
    }

    @Override
    public void initData() {
        isChoose = new OperatorUserEntity(-1);
        statusData = getResources().getStringArray(R.array.billcheck_status_choose);
        spv_status.setData(statusData);
        spv_status.setText(getString(R.string.apply_filter_state));
        fm = getSupportFragmentManager();
        // Builds the first list with the default filters, so the screen shows data before any
        // choice is made.
        replaceFragment();
        spv_requestor_amout.showAmout();
    }

    @Override
    public void initListener() {
        spv_requestor.setOnClickListener(this);
        spv_date.setOnClickListener(this);
        spv_status.setOnTypeChangeListener(new ShowPopView.OnTypeChangeListener() {
            @Override
            public void onTypeChange(int position, String type) {
                // The chosen text is matched against the status array rather than by position.
                // Text that equals none of the first four entries leaves status unchanged, but the
                // list is still rebuilt.
                if (type.equals(statusData[0])) {
                    status = 1;
                } else if (type.equals(statusData[1])) {
                    status = 2;
                } else if (type.equals(statusData[2])) {
                    status = 3;
                } else if (type.equals(statusData[3])) {
                    status = 4;
                }
                replaceFragment();
            }
        });
        MyPopupWindow popupWindow = spv_requestor_amout.getMyPopupWindow();
        // The amount pop-up's confirm button hands back the range as two strings, which are stored
        // without being parsed.
        popupWindow.setOnButtonSureClickListener(new MyPopupWindow.OnButtonSureClickListener() {
            @Override
            public void onSureClick(String startValue, String endValue) {
                startAmount = startValue;
                endAmount = endValue;
                replaceFragment();
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.date:
                // The picker is seeded with the current start and end joined by "-". Its result is
                // split on "-", and the first two pieces become the new start and end times.
                new DateTimePickerTools(this, "", StringUtil.addStr(startTime, endTime, "-"), new DateTimePickerTools.DoubleDatePickerListener() {
                    @Override
                    public void doubleDatePicker(String time) {
                        startTime = time.split("-")[0];
                        endTime = time.split("-")[1];
                        isShowTime = true;
                        replaceFragment();
                    }
                });
                break;
            case R.id.requestor:
                // The chooser receives the current choice together with integer and boolean
                // options, and sends back the chosen officer under the same "CHOOSE_OFFICER" key.
                Bundle bundle = new Bundle();
                bundle.putInt("TYPE", 1);
                bundle.putInt("KEY_TITLE", 4);
                bundle.putParcelable("CHOOSE_OFFICER", isChoose);
                bundle.putBoolean("ISSHOWTOP", true);
                bundle.putInt("TOPTYPE", 1);
                startActivityForResult(OfficerChooseActivity.class, bundle, REQUESTOR);
                break;
            default:
                break;
        }
    }

    /**
     * Each call swaps in a new FormListFragment built from every filter field, so the list always
     * reflects the combined filters. The leading 8 and the trailing false are fixed for this
     * screen.
     */
    private void replaceFragment() {
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.fl, FormListFragment.newInstance(8, flowcode, flowGuid, startAmount, endAmount, applicanter, dept, formnum, taskname, status,
                branchId, costcenterId, startTime, endTime,false));
        ft.commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without an intent are ignored, so every filter stays as it
        // was.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case REQUESTOR:
                    isChoose = data.getParcelableExtra("CHOOSE_OFFICER");
                    // A user id of -1 resets the label to the default applicant text and clears
                    // the name filter. Any other id both shows the requestor name and uses it as
                    // the filter.
                    if (isChoose.getRequestorUserId() == -1) {
                        spv_requestor.setText(getString(R.string.applicant));
                        applicanter = "";
                    } else {
                        spv_requestor.setText(isChoose.getRequestor());
                        applicanter = isChoose.getRequestor();
                    }
                    replaceFragment();
                    break;
                case 1:
                    // The filter screen's result overwrites thirteen fields at once, including any
                    // date or amount range picked on this screen. A missing string key comes back
                    // as null and a missing int key as 0.
                    Bundle bundle = data.getExtras();
                    flowcode = bundle.getString(FLOWCODE);
                    flowGuid = bundle.getString(FLOWGUID);
                    status = bundle.getInt(STATUS);
                    branchId = bundle.getInt(BRANCHID);
                    costcenterId = bundle.getInt(COSTCENTER);
                    applicanter = bundle.getString(APPLICANT);
                    dept = bundle.getString(DEPT);
                    taskname = bundle.getString(TASKNAME);
                    formnum = bundle.getString(FORMNUM);
                    startTime = bundle.getString(STARTDATE);
                    endTime = bundle.getString(ENDDATE);
                    startAmount = bundle.getString(STARTAMOUNT);
                    endAmount = bundle.getString(ENDAMOUNT);
                    replaceFragment();
                    break;
                default:
                    break;
            }

        }
    }
}
