/*
 * Receives filter values in the launching intent and shows a FormListFragment built from them. The
 * TYPE extra, 1 to 4, decides which extras onCreate reads and which newInstance overload and
 * leading code initData uses. Each caller's keys therefore have to match the branch for the type
 * it sends. The fragment is added to the filter_result container once.
 */
package com.welmelin.telmevel.ui.work;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.ui.work.fragment.FormListFragment;

/**
 * 我的申请-筛选结果
 */
public class ApplyFilterResultActivity extends BaseActivity  {

    /**
     * Extra keys shared with ApproveFilterActivity, which uses these constants when building its
     * bundles.
     */
    public static final String FLOWGUID = "flowguid";
    public static final String TASKNAME = "taskName";
    public static final String STARTDATE = "startDate";
    public static final String ENDDATE = "endDate";
    public static final String FLOWCODE = "flowcode";
    public static final String STATUS = "status";
    public static final String FINISHS = "finishs";
    public static final String FINISHE = "finishe";
    public static final String REQUESTOR = "requestor";
    public static final String DEPT = "dept";

    public static final String PAYSTATUS = "payStatus";
    public static final String BRANCHID = "branchId";
    public static final String TYPE = "type";
    public static final String NO = "no";

    /**
     * Selects the branch. It is 0 when there are no extras or no TYPE key, since getInt then
     * returns its default.
     */
    private int type;

    /**
     * String filters start empty and int filters start at 0, so a type that does not read a value
     * passes the default on.
     */
    private String flowcode = "";
    private String flowGuid = "";
    private String status = "";
    private String taskName = "";
    private String no = "";
    private String startDate = "";
    private String endDate = "";
    private int branchId = 0;
    private int payStatus = 0;
    private String requestor = "";
    private String dept = "";
    private String finishs = "";
    private String finishe = "";



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are read before super.onCreate so that type and the filter fields are already set
        // before the base class's creation code runs.
        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            type = bundle.getInt(TYPE);
            // Bundle.getString returns null for an absent key, so a missing extra replaces the
            // empty default with null.
            flowcode = bundle.getString(FLOWCODE);
            flowGuid = bundle.getString(FLOWGUID);

            // The four ifs are exclusive; for example, type 3 reads requestor, dept, taskName,
            // branchId and the date range but not status or no.
            if(type == 1){
                status = bundle.getString(STATUS);
                payStatus = bundle.getInt(PAYSTATUS);
                taskName = bundle.getString(TASKNAME);
                startDate = bundle.getString(STARTDATE);
                endDate = bundle.getString(ENDDATE);
            }
            if(type == 2){

                requestor = bundle.getString(REQUESTOR);
                taskName = bundle.getString(TASKNAME);
                no = bundle.getString(NO);
                startDate = bundle.getString(STARTDATE);
                endDate = bundle.getString(ENDDATE);
                status = bundle.getString(STATUS);
                branchId = bundle.getInt(BRANCHID);
                finishs = bundle.getString(FINISHS);
                finishe = bundle.getString(FINISHE);



            }
            if(type == 3){
                requestor = bundle.getString(REQUESTOR);
                dept = bundle.getString(DEPT);
                taskName = bundle.getString(TASKNAME);
                branchId = bundle.getInt(BRANCHID);
                startDate = bundle.getString(STARTDATE);
                endDate = bundle.getString(ENDDATE);

            }
            if(type == 4){

                requestor = bundle.getString(REQUESTOR);
                taskName = bundle.getString(TASKNAME);
                no = bundle.getString(NO);
                startDate = bundle.getString(STARTDATE);
                endDate = bundle.getString(ENDDATE);
                status = bundle.getString(STATUS);
            }


        }

        super.onCreate(savedInstanceState);
    }


    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(R.string.apply_filter_result_title);
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_apply_filter_result);
    }

    @Override
    public void initData() {
        // If the container already holds a fragment, as when the fragment manager restores state
        // on recreation, adding another would stack a second list, so the method returns.
        if (getSupportFragmentManager().findFragmentById(R.id.filter_result) != null) {
            return;
        }
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

        // Each type passes its own leading code and argument list: type 1 sends 5 with status and
        // payStatus, type 2 sends 7 with the branch and finish dates, type 3 sends 6 with dept,
        // and type 4 sends 11. Any other type adds nothing.
        if(type == 1) {
            fragmentTransaction.add(R.id.filter_result, FormListFragment.newInstance(5, flowcode, flowGuid,
                    status, payStatus, taskName, startDate, endDate));
            fragmentTransaction.commit();
        }else if(type == 2){
            fragmentTransaction.add(R.id.filter_result, FormListFragment.newInstance(7, flowcode, flowGuid,
                    status, requestor, taskName, no, branchId, startDate, endDate,finishs,finishe));
            fragmentTransaction.commit();
        }else if(type == 3){
            fragmentTransaction.add(R.id.filter_result, FormListFragment.newInstance(6, flowcode, flowGuid,
                    requestor, dept, taskName, branchId, startDate, endDate));
            fragmentTransaction.commit();
        }else if(type == 4){
            fragmentTransaction.add(R.id.filter_result, FormListFragment.newInstance(11, flowcode, flowGuid,
                    status, requestor, taskName,no, startDate, endDate));
            fragmentTransaction.commit();
        }


    }

    @Override
    public void initListener() {

    }

    @Override
    public void onClick(View view) {

    }
}
