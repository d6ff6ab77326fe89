/*
 * Shows a second-level budget report as a list, built from the year, type, cost center and total
 * amount passed in the launching intent's extras. onCreate stores those extras, and initView
 * builds a divider-less ListView as the whole content. initData attaches the adapter and sends one
 * request, and the list in its response replaces the adapter's contents.
 */
package com.welmelin.telmevel.ui.work.report;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.BudgetStatisticsDetailsItemEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.work.adapter.BudgetStatisticsAdapter;
import com.welmelin.telmevel.utils.BigDecimalUtil;
import com.welmelin.telmevel.utils.TempUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 二级报表
 */
public class CostTypeActivity extends BaseActivity {
    /**
     * Stays -1 when the activity was started without extras.
     */
    private int costCenterID = -1;
    private int year;
    private int type;
    private ListView listView;
    private List<BudgetStatisticsDetailsItemEntity> lists;
    private BudgetStatisticsAdapter adapter;
    private BigDecimal totalAmout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are read before super.onCreate, so the fields already hold their values during
        // the base class's creation steps.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            costCenterID = bundle.getInt("COSTCENTERID");
            year = bundle.getInt("YEAR");
            type = bundle.getInt("TYPE");
            // The total arrives as a string and is converted to BigDecimal here, then turned back
            // into a string for the request.
            totalAmout = BigDecimalUtil.newBigdecimal(bundle.getString("TOTALAMOUNT"));
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(R.string.costtype);
    }

    @Override
    public void initView() {
        listView = new ListView(this);
        listView.setDivider(null);
        // Full width, with height wrapping the rows.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentViewMy(listView, params, getResources().getColor(R.color.partition_module));

    }

    @Override
    public void initData() {
        lists = new ArrayList<>();
        adapter = new BudgetStatisticsAdapter(CostTypeActivity.this, lists);
        listView.setAdapter(adapter);
        initBudgetStatisticsRptSecond();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onClick(View view) {

    }

    private void initBudgetStatisticsRptSecond() {
        NetAPI.initBudgetStatisticsRptSecond(year, type, costCenterID, totalAmout.toString(), new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                // A TypeToken is needed because the response is a JSON array, and a plain class
                // literal cannot carry the List element type.
                List<BudgetStatisticsDetailsItemEntity> mlists = gson.fromJson(result, new TypeToken<List<BudgetStatisticsDetailsItemEntity>>() {
                }.getType());
                // Gson returns null for empty input, so an empty list is used instead to keep the
                // clear-and-add below working.
                if (mlists == null) {
                    mlists = new ArrayList<>();
                }
                // With no rows, an empty-state view is installed on the list before the adapter is
                // cleared.
                if (mlists.size() == 0) {
                    TempUtils.setEmptyView2(CostTypeActivity.this, listView, 23);
                }
                lists.clear();
                lists.addAll(mlists);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onErro(String errorMsg, Exception e) {

            }

            @Override
            public void complite() {
                dissmisProgress();

            }
        },TAG);
    }
}
