/*
 * Hosts the employee trend report and swaps in a new EmployeeTrendFragment whenever a filter
 * changes. The filters are a statistic type picked in a drop-down, plus a requestor and a city
 * picked in chooser screens opened for a result. Each result updates the shown label and the
 * filter string, and replaceFragment then builds a fresh fragment from type, requestor and city.
 * An empty requestor or city string stands for no filter.
 */
package com.welmelin.telmevel.ui.work.report;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.entity.CityInfoEntity;
import com.welmelin.telmevel.entity.OperatorUserEntity;
import com.welmelin.telmevel.ui.Commom.CityChooseActivity;
import com.welmelin.telmevel.ui.Commom.OfficerChooseActivity;
import com.welmelin.telmevel.ui.work.fragment.EmployeeTrendFragment;
import com.welmelin.telmevel.widget.ShowPopView;

/**
 * 员工费用垫付趋势统计
 */
public class EmployeeTrendStatisticsActivity extends BaseActivity {

    /**
     * Request codes for the two chooser screens, matched again in onActivityResult.
     */
    public static final int REQUESTOR = 0;// 申请人
    public static final int CITY = 1;// 城市

    private ShowPopView spv_type;
    private ShowPopView spv_requestor;
    private ShowPopView spv_city;
    private ShowPopView map;

    private String[] typeData;
    private String[] mapData;


    FragmentManager fm;

    /**
     * Statistic type passed to the fragment: 1 for the first entry of employee_trend_type, 2 for
     * the second.
     */
    private int type = 1;
    private String requestor = "";
    private String city = "";


    //上一次选择的申请人和城市
    private OperatorUserEntity isChoose;
    private CityInfoEntity isChooseCity;

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(R.string.report_employee_trend);
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_report_employee_trend);

        spv_type = (ShowPopView) findViewById(R.id.type);
        spv_requestor = (ShowPopView) findViewById(R.id.requestor);
        spv_city = (ShowPopView) findViewById(R.id.city);
        map = (ShowPopView) findViewById(R.id.map);
    }

    @Override
    public void initData() {
        // The initial picks use -1 as the "nothing chosen" mark. onActivityResult checks the same
        // value to restore the default labels and clear the filter.
        isChoose = new OperatorUserEntity();
        isChoose.setRequestorUserId(-1);
        isChooseCity = new CityInfoEntity("-1");

        typeData = getResources().getStringArray(R.array.employee_trend_type);
        mapData = getResources().getStringArray(R.array.employee_trend_table_or_map);


        spv_type.setData(typeData);
        map.setData(mapData);

        // fm must be set before replaceFragment, which the next line calls for the first time.
        fm = getSupportFragmentManager();

        replaceFragment();
    }

    @Override
    public void initListener() {
        spv_requestor.setOnClickListener(this);
        spv_city.setOnClickListener(this);

        spv_type.setOnTypeChangeListener(new ShowPopView.OnTypeChangeListener() {
            @Override
            public void onTypeChange(int position, String data) {
                // Entries past the second leave type unchanged, but the fragment is still rebuilt.
                if (data.equals(typeData[0])) {
                    type = 1;
                } else if (data.equals(typeData[1])) {
                    type = 2;
                }

                replaceFragment();
            }
        });
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = null;

        switch (v.getId()) {
            case R.id.requestor: {

                // The previous pick is passed in so the chooser can show it. The CHOOSE_OFFICER
                // extra it returns replaces that pick.
                bundle = new Bundle();
                bundle.putInt("TYPE", 1);
                bundle.putInt("KEY_TITLE", 4);
                bundle.putParcelable("CHOOSE_OFFICER", isChoose);
                bundle.putBoolean("ISSHOWTOP", true);
                bundle.putInt("TOPTYPE", 1);
                startActivityForResult(OfficerChooseActivity.class, bundle, REQUESTOR);
                break;
            }
            case R.id.city: {
                bundle = new Bundle();
                bundle.putInt("CHOOSE_TYPE", 0);
                bundle.putInt("OFTENCITY_TYPE", 2);
                bundle.putParcelable("CHOOSE_CITY", isChooseCity);
                bundle.putBoolean("ISSHOWTOP", true);
                bundle.putInt("TOPTYPE", 1);
                startActivityForResult(CityChooseActivity.class, bundle, CITY);
                break;
            }


            default:
                break;
        }
    }


    private void replaceFragment() {
        FragmentTransaction ft = fm.beginTransaction();
        // Builds a new fragment instance each time, so the current filters reach it through
        // newInstance instead of being pushed into an existing one.
        ft.replace(R.id.fl_employee_trend, EmployeeTrendFragment.newInstance(type, requestor, city));
        ft.commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled chooser, or a result without data, leaves the filters and labels unchanged.
        if (resultCode == Activity.RESULT_OK && data != null) {
            switch (requestCode) {
                case REQUESTOR:
                    isChoose = data.getParcelableExtra("CHOOSE_OFFICER");
                    if (isChoose.getRequestorUserId() == -1) {
                        spv_requestor.setText(getString(R.string.applicant));
                        requestor = "";
                    } else {
                        spv_requestor.setText(isChoose.getRequestor());
                        // The requestor's name, not the user id, is the filter value.
                        requestor = isChoose.getRequestor();
                    }
                    replaceFragment();
                    break;
                case CITY: {
                    isChooseCity = (CityInfoEntity) data.getParcelableExtra("CHOOSE_CITY");
                    if (isChooseCity.getCityCode().equals("-1")) {
                        spv_city.setText(getString(R.string.city));
                        city = "";
                    } else {
                        spv_city.setText(isChooseCity.getCityName());
                        // The city name, not its code, is sent as the filter. Code -1 resets to no
                        // city.
                        city = isChooseCity.getCityName();
                    }

                    replaceFragment();
                    break;
                }


                default:
                    break;
            }
        }
    }
}
