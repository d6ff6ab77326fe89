/*
 * Shows purchase figures for a date range as two pie charts, one split by purchase type and one by
 * payment, each with a column of legend rows. initData sets a default range ending at the current
 * date and loads once. Tapping the date view opens a two-date picker whose result replaces the
 * range and reloads. getMonPurs clears both charts' slices and legend views, requests the figures,
 * and on success rebuilds slices and legend rows for each chart. A progress indicator runs from
 * start to complite.
 */
package com.welmelin.telmevel.ui.work.report;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.PurchaseStatisticEntity;
import com.welmelin.telmevel.entity.PursOfTypEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.utils.DateTimePickerTools;
import com.welmelin.telmevel.utils.LogUtil;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TimeUtile;
import com.welmelin.telmevel.utils.TypeHelper;
import com.welmelin.telmevel.widget.PieChart;
import com.welmelin.telmevel.widget.PieChartLableView;
import com.welmelin.telmevel.widget.ShowPopView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 采购管理
 */
public class PurchaseStatisticsActivity extends BaseActivity {
    private PieChart pt_purchase;
    private PieChart pt_pay;
    private LinearLayout lable_purchase;
    private LinearLayout lable_pay;
    private ShowPopView date;
    /**
     * Slice lists reused across loads; getMonPurs clears both before each request.
     */
    private List<PieChart.TitleValueColorEntity> purchaseData;
    private List<PieChart.TitleValueColorEntity> payData;
    private TextView date_start;
    private TextView date_end;
    /**
     * Range strings shown in the header, sent with each request and joined with "-" to seed the
     * picker.
     */
    private String startTime;
    private String endTime;
    private LinearLayout ll_time_choose;

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(R.string.report_purchase);
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_report_purchase);
        date = (ShowPopView) findViewById(R.id.date);
        pt_purchase = (PieChart) findViewById(R.id.pt_purchase);
        pt_pay = (PieChart) findViewById(R.id.pt_pay);
        lable_purchase = (LinearLayout) findViewById(R.id.purchase_lable);
        lable_pay = (LinearLayout) findViewById(R.id.pay_lable);
        ll_time_choose = (LinearLayout) findViewById(R.id.ll_choose_time);
        date_start = (TextView) findViewById(R.id.date_start);
        date_end = (TextView) findViewById(R.id.date_end);

    }

    @Override
    public void initData() {
        startTime = TimeUtile.getMonthFirstDay();
        // The end date is formatted as yyyy/MM/dd, the same form the picker result is split back
        // into.
        endTime = TimeUtile.CurrentDataFromat("yyyy/MM/dd");
        date_start.setText(startTime);
        date_end.setText(endTime);

        purchaseData = new ArrayList<PieChart.TitleValueColorEntity>();
        payData = new ArrayList<>();
        // The lists must exist before this call because getMonPurs clears them.
        getMonPurs();

    }

    @Override
    public void initListener() {
        date.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.date) {
            // The picker is seeded with the current range joined by "-". Its result is split on
            // "-", which yields exactly a start and an end only because yyyy/MM/dd dates contain
            // no "-" themselves.
            new DateTimePickerTools(this, "", StringUtil.addStr(startTime, endTime, "-"), new DateTimePickerTools.DoubleDatePickerListener() {

                @Override
                public void doubleDatePicker(String string) {
                    startTime = string.split("-")[0];
                    endTime = string.split("-")[1];
                    // The time header row is made visible once the user has picked a range.
                    ll_time_choose.setVisibility(View.VISIBLE);
                    date_start.setText(startTime);
                    date_end.setText(endTime);
                    getMonPurs();
                }
            });
        }
    }

    private void getMonPurs() {
        // Clearing first keeps a reload from stacking new legend rows and slices on top of the
        // previous ones.
        lable_purchase.removeAllViews();
        lable_pay.removeAllViews();
        purchaseData.clear();
        payData.clear();
        NetAPI.getMonPurs(startTime, endTime, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String data) {
                if (StringUtil.getInstance().isNullStr(data)) {
                    return;
                }
                PurchaseStatisticEntity entity = new Gson().fromJson(data, PurchaseStatisticEntity.class);
                List<PursOfTypEntity> lists = entity.getPursOfTyp();
                LogUtil.E("123", entity.getTotalAmountPay());
                // When the type total is the string "0", one placeholder slice of value 1 in pink
                // with the no-data title fills the whole chart. Otherwise each type gets one slice
                // sized by its amount parsed as a float and colored by its index.
                if ("0".equals(entity.getTotalAmountTyp())) {
                    purchaseData.add(new PieChart.TitleValueColorEntity(getString(R.string.report_no_data), 1, getResources().getColor(R.color.subsidiary_pink)));
                } else {
                    for (int i = 0; i < lists.size(); i++) {
                        purchaseData.add(new PieChart.TitleValueColorEntity("", Float.parseFloat(lists.get(i).getAmount()), TypeHelper.getColorByPosition(PurchaseStatisticsActivity.this, i)));
                    }
                }
                // Legend rows are added for every type whether or not the total is "0"; each tip
                // icon uses the level-list drawable at level i+1, so the first row shows level 1.
                for (int i = 0; i < lists.size(); i++) {
                    PieChartLableView lableView = new PieChartLableView(PurchaseStatisticsActivity.this);
                    lableView.setLable(lists.get(i).getType(), lists.get(i).getAmount(), lists.get(i).getPercent());
                    lableView.getTip().setImageResource(R.drawable.budget_statistic_pie_chart_level_list);
                    lableView.getTip().setImageLevel(i + 1);
                    lable_purchase.addView(lableView);
                }
                // A closing total row uses level 100 and passes null for the percent.
                PieChartLableView lableViewTotal = new PieChartLableView(PurchaseStatisticsActivity.this);
                lableViewTotal.getTip().setImageResource(R.drawable.budget_statistic_pie_chart_level_list);
                lableViewTotal.getTip().setImageLevel(100);
                lableViewTotal.setLable(getString(R.string.total), entity.getTotalAmountTyp(), null);
                lable_purchase.addView(lableViewTotal);
                // The chart is invalidated after setData so it redraws with the new slices.
                pt_purchase.setData(purchaseData);
                pt_purchase.invalidate();

                // The payment chart is built the same way as the type chart but gets no total row.
                List<PursOfTypEntity> payLists = entity.getPursOfPay();
                if ("0".equals(entity.getTotalAmountPay())) {
                    payData.add(new PieChart.TitleValueColorEntity(getString(R.string.report_no_data), 1, getResources().getColor(R.color.subsidiary_pink)));
                } else {
                    for (int i = 0; i < payLists.size(); i++) {
                        payData.add(new PieChart.TitleValueColorEntity("", Float.parseFloat(payLists.get(i).getAmount()), TypeHelper.getColorByPosition(PurchaseStatisticsActivity.this, i)));
                    }
                }
                for (int i = 0; i < payLists.size(); i++) {
                    PieChartLableView lableView = new PieChartLableView(PurchaseStatisticsActivity.this);
                    lableView.setLable(payLists.get(i).getType(), payLists.get(i).getAmount(), payLists.get(i).getPercent());
                    lableView.getTip().setImageResource(R.drawable.budget_statistic_pie_chart_level_list);
                    lableView.getTip().setImageLevel(i + 1);
                    lable_pay.addView(lableView);
                }
                pt_pay.setData(payData);
                pt_pay.invalidate();
            }

            @Override
            public void onErro(String data, Exception e) {

            }

            @Override
            public void complite() {
                // Dismisses the progress indicator shown in start.
                dissmisProgress();
            }
        }, TAG);

    }

}
