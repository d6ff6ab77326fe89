/*
 * Shows expense reimbursement statistics for a date range. It fetches travel and daily totals plus
 * an item list, draws the two totals as a pie chart with a label row, and fills a list below the
 * chart. initData reads views bound in initView, sets the default range and type choices, then
 * loads once. The date picker and the type selector both rewrite the shared startTime, endTime and
 * type fields and reload through initClaimsStatisticsList. Each successful reply clears and
 * rebuilds pieData, the label row and lists, so reloading never piles up entries.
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
import com.welmelin.telmevel.entity.ReimbursementStatisticEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.work.adapter.CostStatisticsAdapter;
import com.welmelin.telmevel.utils.BigDecimalUtil;
import com.welmelin.telmevel.utils.DateTimePickerTools;
import com.welmelin.telmevel.utils.MyBigDecimal;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TimeUtile;
import com.welmelin.telmevel.utils.TypeHelper;
import com.welmelin.telmevel.widget.PieChart;
import com.welmelin.telmevel.widget.PieChartLableView;
import com.welmelin.telmevel.widget.ShowPopView;
import com.google.gson.Gson;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 费用报销统计
 */
public class ReimbursementStatisticsActivity extends BaseActivity {
    private ShowPopView spv_date;
    private ShowPopView spv_type;
    private PieChart pieChart;
    private LinearLayout lable;
    private List<PieChart.TitleValueColorEntity> pieData;
    private ScrollView scrollView;
    private LinearLayout ll_empty;
    private ListView listView;
    private CostStatisticsAdapter adapter;
    private List<CostStatisticsDeatilsItemEntity> lists;
    /**
     * Request type sent with every load; it starts at 2, the same value the type selector gives
     * for index 0.
     */
    private int type = 2;
    /**
     * Date bounds sent with every request; the picker joins them with "-" and later splits on "-",
     * so neither value may contain a hyphen.
     */
    private String startTime = "";
    private String endTime = "";
    private TextView date_start;
    private TextView date_end;
    private LinearLayout ll_time_choose;
    /**
     * Choice labels from the resource array; entries 0 and 1 are also the legend titles for the
     * travel and daily slices, so the array needs at least two items.
     */
    private String[] data;


    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(R.string.report_reimbursement);
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_report_reimbursement);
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

        // The default range runs from the first day of the current month to today.
        startTime = TimeUtile.getMonthFirstDay();
        endTime = TimeUtile.CurrentDataFromat("yyyy/MM/dd");
        date_start.setText(startTime);
        date_end.setText(endTime);
        pieData = new ArrayList<>();
        data = getResources().getStringArray(R.array.reimbursement_statistic_choose_type);
        spv_type.setData(data);
        lists = new ArrayList<>();
        adapter = new CostStatisticsAdapter(this, lists);
        listView.setAdapter(adapter);
        // The first load runs only after pieData, lists and the adapter exist, because onSuccess
        // writes to all three.
        initClaimsStatisticsList();

    }

    @Override
    public void initListener() {
        spv_date.setOnClickListener(this);
        spv_type.setOnTypeChangeListener(new ShowPopView.OnTypeChangeListener() {
            @Override
            public void onTypeChange(int index, String result) {
                // Any index other than 0 or 1 keeps the previous type but still reloads.
                if (index == 0) {
                    type = 2;
                } else if (index == 1) {
                    type = 1;
                }
                initClaimsStatisticsList();
            }
        });

    }


    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.date) {

            // The picker is prefilled with the current range joined as "start-end".
            new DateTimePickerTools(ReimbursementStatisticsActivity.this,
                    "", StringUtil.addStr(startTime, endTime, "-"),
                    new DateTimePickerTools.DoubleDatePickerListener() {

                        @Override
                        public void doubleDatePicker(String time) {
                            // The picked range is split on "-" into start and end; the time row
                            // becomes visible only after the first pick.
                            startTime = time.split("-")[0];
                            endTime = time.split("-")[1];
                            ll_time_choose.setVisibility(View.VISIBLE);

                            date_start.setText(startTime);
                            date_end.setText(endTime);

                            initClaimsStatisticsList();
                        }
                    });
        }

    }

    private void initClaimsStatisticsList() {
        NetAPI.initClaimsStatisticsList(startTime, endTime, type, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String result) {

                // A null or empty reply is ignored, so the chart, labels and list keep their
                // previous content.
                if (!StringUtil.getInstance().isNullStr(result)) {
                    pieData.clear();
                    lable.removeAllViews();
                    ReimbursementStatisticEntity entity = new Gson().fromJson(result, ReimbursementStatisticEntity.class);
                    BigDecimal travelAmount = new MyBigDecimal(entity.getTravelAmount());
                    BigDecimal dailyAmount = new MyBigDecimal(entity.getDailyAmount());
                    //总的费用
                    BigDecimal totalCosts = travelAmount.add(dailyAmount);
                    NumberFormat percent = NumberFormat.getPercentInstance();
                    percent.setMaximumFractionDigits(2); //百分比小数点最多2位

                    BigDecimal itineraryPercentage;
                    BigDecimal dailyPercentage;
                    // A zero total would make the divisions below throw, so both percentages
                    // become 0 and one placeholder slice of weight 1 is drawn instead.
                    if (totalCosts.compareTo(BigDecimal.ZERO) == 0) {
                        itineraryPercentage = BigDecimalUtil.newBigdecimal("0");
                        dailyPercentage = BigDecimalUtil.newBigdecimal("0");
                        pieData.add(new PieChart.TitleValueColorEntity(getString(R.string.report_no_data), 1, getResources().getColor(R.color.subsidiary_pink)));
                    } else {
                        // Shares are kept to 4 decimals, rounded half up. For example, travel 1
                        // and daily 2 give 0.3333 and 0.6667, which format as "33.33%" and
                        // "66.67%". StringUtil.getValue turns each formatted string into its slice
                        // value.
                        itineraryPercentage = travelAmount.divide(totalCosts, 4, BigDecimal.ROUND_HALF_UP);
                        dailyPercentage = dailyAmount.divide(totalCosts, 4, BigDecimal.ROUND_HALF_UP);
                        pieData.add(new PieChart.TitleValueColorEntity("", StringUtil.getValue("" + percent.format(itineraryPercentage)), TypeHelper.getColorByPosition(ReimbursementStatisticsActivity.this, 0)));
                        pieData.add(new PieChart.TitleValueColorEntity("", StringUtil.getValue("" + percent.format(dailyPercentage)), TypeHelper.getColorByPosition(ReimbursementStatisticsActivity.this, 1)));
                    }

                    pieChart.setData(pieData);
                    pieChart.invalidate();
                    PieChartLableView pieChartLableViewItinerary = new PieChartLableView(ReimbursementStatisticsActivity.this);

                    PieChartLableView pieChartLableViewDaily = new PieChartLableView(ReimbursementStatisticsActivity.this);
                    // The legend shows each raw amount string next to the same formatted percent
                    // as its slice. Tip levels 1 and 2 pick the marker drawable for the travel and
                    // daily entries.
                    pieChartLableViewItinerary.setLable(data[0], entity.getTravelAmount(), percent.format(itineraryPercentage));
                    pieChartLableViewItinerary.getTip().setImageResource(R.drawable.budget_statistic_pie_chart_level_list);
                    pieChartLableViewItinerary.getTip().setImageLevel(1);

                    pieChartLableViewDaily.setLable(data[1], entity.getDailyAmount(), percent.format(dailyPercentage));
                    pieChartLableViewDaily.getTip().setImageResource(R.drawable.budget_statistic_pie_chart_level_list);
                    pieChartLableViewDaily.getTip().setImageLevel(2);
                    lable.addView(pieChartLableViewItinerary);
                    lable.addView(pieChartLableViewDaily);

                    // The empty view is attached only when the reply has no items.
                    if (entity.getItems().size() == 0)
                        listView.setEmptyView(ll_empty);
                    // The list is replaced in place, because the adapter holds this same list
                    // object.
                    lists.clear();
                    lists.addAll(entity.getItems());
                    adapter.notifyDataSetChanged();
                    // The scroll view returns to the top so the new chart is visible.
                    scrollView.smoothScrollTo(0, 0);
                }
            }

            // Errors are not shown, and the screen keeps the data from the last successful load;
            // complite still hides the progress indicator.
            @Override
            public void onErro(String error, Exception e) {

            }

            @Override
            public void complite() {
                dissmisProgress();
            }
        }, TAG);
    }

}
