/*
 * Shows a cost breakdown for a date range and a cost type as a pie chart with a legend, with a
 * detail list below it. initView binds the layout views, and initData sets the range to the first
 * day of the current month through today and sends the first request. The date picker and the type
 * selector each update startTime, endTime or type and then request again. Each successful response
 * rebuilds the pie slices and legend rows from the total section and replaces the list contents
 * from the detail section. isFirst makes the type selector take its options from the first
 * response's legend only.
 */
package com.welmelin.telmevel.ui.work.report;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.CostStatisticsDeatilsItemEntity;
import com.welmelin.telmevel.entity.CostStatisticsEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.work.adapter.CostStatisticsAdapter;
import com.welmelin.telmevel.utils.DateTimePickerTools;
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
 * 费用统计
 */
public class CostStatisticsActivity extends BaseActivity {
    private PieChart pieChart;
    private ScrollView scrollView;
    private ShowPopView spv_date;
    private ShowPopView spv_type;
    private LinearLayout lable;
    private String startTime;
    private String endTime;
    /**
     * Type code sent to the server; 1 matches selector position 0, which is the starting choice.
     */
    private int type = 1;
    private List<PieChart.TitleValueColorEntity> pieData;
    private ListView listView;
    private List<CostStatisticsDeatilsItemEntity> lists;
    private CostStatisticsAdapter adapter;
    private LinearLayout ll_empty;
    private LinearLayout ll_time_choose;
    private TextView date_start, date_end;


    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(R.string.report_cost);
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_report_cost);
        spv_date = (ShowPopView) findViewById(R.id.date);
        spv_type = (ShowPopView) findViewById(R.id.type);
        pieChart = (PieChart) findViewById(R.id.pieChart);
        lable = (LinearLayout) findViewById(R.id.lable);
        scrollView = (ScrollView) findViewById(R.id.scrollView);
        ll_empty = (LinearLayout) findViewById(R.id.ll_empty);
        listView = (ListView) findViewById(R.id.listview);
        ll_time_choose = (LinearLayout) findViewById(R.id.ll_choose_time);
        date_start = (TextView) findViewById(R.id.date_start);
        date_end = (TextView) findViewById(R.id.date_end);

    }

    @Override
    public void initData() {
        pieData = new ArrayList<>();
        startTime = TimeUtile.getMonthFirstDay();
        endTime = TimeUtile.CurrentDataFromat("yyyy/MM/dd");
        date_start.setText(startTime);
        date_end.setText(endTime);
        lists = new ArrayList<>();
        adapter = new CostStatisticsAdapter(this, lists);
        listView.setAdapter(adapter);
        getCostStatisticsList();

    }

    @Override
    public void initListener() {
        spv_date.setOnClickListener(this);
        spv_type.setOnTypeChangeListener(new ShowPopView.OnTypeChangeListener() {
            @Override
            public void onTypeChange(int position, String text) {
                // Each position maps to a code one higher, so position 2 sends type 3; any other
                // position keeps the previous code but still triggers a new request.
                if (position == 0) {
                    type = 1;
                } else if (position == 1) {
                    type = 2;
                } else if (position == 2) {
                    type = 3;
                }
                getCostStatisticsList();
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.date) {
            // The picker gets the current range and returns the new one as a single string; dates
            // use slashes, so splitting on '-' yields exactly the start and end parts.
            new DateTimePickerTools(CostStatisticsActivity.this, "", StringUtil.addStr(startTime, endTime, "-"), new DateTimePickerTools.DoubleDatePickerListener() {
                @Override
                public void doubleDatePicker(String data) {
                    startTime = data.split("-")[0];
                    endTime = data.split("-")[1];

                    // The chosen-range row only becomes visible after the user has picked a range.
                    ll_time_choose.setVisibility(View.VISIBLE);
                    date_start.setText(startTime);
                    date_end.setText(endTime);
                    getCostStatisticsList();
                }
            });
        }
    }

    /**
     * Stays true until the first successful response, so later responses with a different legend
     * do not reset the type selector's options.
     */
    private boolean isFirst = true;

    private void getCostStatisticsList() {
        NetAPI.getCostStatisticsList(startTime, endTime, type, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String result) {
                if (StringUtil.getInstance().isNullStr(result)) {
                    return;
                }
                // Old slices and legend rows are cleared first, because each response describes
                // the whole chart rather than adding to it.
                pieData.clear();
                lable.removeAllViews();
                CostStatisticsEntity entity = new Gson().fromJson(result, CostStatisticsEntity.class);
                List<String> legend = entity.getTotal().getLegend();
                if (isFirst) {
                    isFirst = false;
                    spv_type.setData(legend.toArray(new String[legend.size()]));
                }
                // This local list shadows the adapter's field of the same name, which is reached
                // below through CostStatisticsActivity.this.
                List<CostStatisticsDeatilsItemEntity> lists = entity.getTotal().getItems();
                if (lists != null) {
                    for (int i = 0; i < lists.size(); i++) {
                        // Items whose value is the string "0" get no slice but still get a legend
                        // row; the colour is picked by the item index i, not by the slice count,
                        // so skipping an item does not shift later colours.
                        if (!lists.get(i).getValue().equals("0")) {
                            pieData.add(new PieChart.TitleValueColorEntity("", StringUtil.getValue(lists.get(i).getPercent()), TypeHelper.getColorByPosition(CostStatisticsActivity.this, i)));
                        }
                        PieChartLableView pieChartLableView = new PieChartLableView(CostStatisticsActivity.this);
                        pieChartLableView.setLable(lists.get(i).getName(), lists.get(i).getValue(), lists.get(i).getPercent());
                        pieChartLableView.getTip().setImageResource(R.drawable.budget_statistic_pie_chart_level_list);
                        // Level i + 1 selects this row's marker from the level-list drawable, so
                        // the first item uses level 1.
                        pieChartLableView.getTip().setImageLevel(i + 1);
                        lable.addView(pieChartLableView);
                    }

                    // When every item was zero, a single slice of value 1 labelled as no data
                    // fills the whole chart.
                    if (pieData.size() == 0) {
                        pieData.add(new PieChart.TitleValueColorEntity(getString(R.string.report_no_data), 1, getResources().getColor(R.color.subsidiary_pink)));
                    }
                    pieChart.setData(pieData);
                    pieChart.invalidate();
                }
                // Once attached, the empty layout is shown by the ListView whenever its adapter
                // has no rows.
                if (entity.getDetail().getItems().size() == 0) {
                    listView.setEmptyView(ll_empty);
                }
                CostStatisticsActivity.this.lists.clear();
                CostStatisticsActivity.this.lists.addAll(entity.getDetail().getItems());
                adapter.notifyDataSetChanged();
                // Returns the page to the top so the refreshed chart is in view.
                scrollView.smoothScrollTo(0, 0);
            }

            @Override
            public void onErro(String errorMsg, Exception e) {

            }

            @Override
            public void complite() {
                dissmisProgress();

            }
        }, TAG);
    }
}
