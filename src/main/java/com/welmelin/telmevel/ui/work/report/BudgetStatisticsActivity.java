/*
 * Loads a yearly budget report for the chosen year and type and shows it in three ways: a
 * histogram of the totals, a row of coloured labels and a detail list. Changing the year or the
 * type pop-up runs initBudgetStatisticsRpt again, which clears the chart lists and labels, parses
 * the JSON response with Gson and fills them again. Once a response arrives with budget type 2,
 * the detail rows get a click handler, and from then on a tap opens CostTypeActivity with that
 * row's cost center, the current year and type, and the row amount.
 */
package com.welmelin.telmevel.ui.work.report;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.BudgetStatisticsDetailsItemEntity;
import com.welmelin.telmevel.entity.BudgetStatisticsEntity;
import com.welmelin.telmevel.entity.CostStatisticsDeatilsItemEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.work.adapter.BudgetStatisticsAdapter;
import com.welmelin.telmevel.utils.AppInfoUtil;
import com.welmelin.telmevel.utils.ListViewHeightUtils;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TimeUtile;
import com.welmelin.telmevel.widget.HistogramView;
import com.welmelin.telmevel.widget.PieChartLableView;
import com.welmelin.telmevel.widget.ShowPopView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 成本统计–预算统计
 */
public class BudgetStatisticsActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    private ShowPopView spv_date;
    private ShowPopView spv_type;
    private HistogramView histogramView;
    private LinearLayout lable;
    private ScrollView scrollView;
    private ListView listView;
    private LinearLayout ll_empty;
    private BudgetStatisticsAdapter adapter;
    private List<BudgetStatisticsDetailsItemEntity> lists;
    private int year;
    /**
     * This is the report type sent to the server. It starts at 1, and the type pop-up maps
     * positions 0 to 2 to the values 1 to 3.
     */
    private int type = 1;
    /**
     * Holds the budget type from the last response. Type 1 turns the adapter's icons on, type 2
     * enables tapping a row for detail, and type 0 hides the arrows.
     */
    private int budgetType = 0;
    private String totalAmout = "";
    /**
     * Holds three colours taken from resources in initData and handed to the histogram after each
     * load.
     */
    private int[] colors;
    private String[] budget_data;
    /**
     * These three parallel lists feed the histogram with item names, whole-number values and the
     * original value text, one entry per total item. They are cleared before each fill so old
     * entries never mix in.
     */
    private ArrayList<String> strList = new ArrayList<>();
    private ArrayList<Integer> dataList = new ArrayList<>();
    private ArrayList<String> textList = new ArrayList<>();
    private boolean isFirst = true;
    /**
     * These are the keys of the bundle built in onItemClick.
     */
    public static final String TYPE = "TYPE";
    public static final String YEAR = "YEAR";
    public static final String COSTCENTERID = "COSTCENTERID";
    public static final String TOTALAMOUNT = "TOTALAMOUNT";

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(R.string.report_budget);
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_report_budget);
        spv_date = (ShowPopView) findViewById(R.id.date);
        spv_type = (ShowPopView) findViewById(R.id.type);
        histogramView = (HistogramView) findViewById(R.id.histogram_view);
        lable = (LinearLayout) findViewById(R.id.lable);
        scrollView = (ScrollView) findViewById(R.id.scrollView);
        listView = (ListView) findViewById(R.id.listview);
        ll_empty = (LinearLayout) findViewById(R.id.ll_empty);
    }

    @Override
    public void initData() {
        colors = new int[]{getResources().getColor(R.color.subsidiary_pink), getResources().getColor(R.color.menu_text_blue), getResources().getColor(R.color.subsidiary_green)};
        budget_data = getResources().getStringArray(R.array.budget_statistic_type);
        // The report starts at the current year until a date is picked.
        year = TimeUtile.getCurrentYear();
        lists = new ArrayList<>();
        adapter = new BudgetStatisticsAdapter(BudgetStatisticsActivity.this, lists);
        listView.setAdapter(adapter);
        spv_type.setData(budget_data);
        histogramView.setxLableLength(6);
        // Bar spacing and width are given in dp and converted to pixels for the device's screen
        // density.
        histogramView.setBetweenWidth(AppInfoUtil.dip2px(BudgetStatisticsActivity.this, 40));
        histogramView.setRectWidth(AppInfoUtil.dip2px(BudgetStatisticsActivity.this, 30));
        initBudgetStatisticsRpt();
    }

    @Override
    public void initListener() {
        spv_date.setOnDateChangeListener(new ShowPopView.OnDateChangeListener() {
            @Override
            public void onDateChange(int year, int month) {
                // Only the year from the date pop-up is used, and the month is ignored.
                BudgetStatisticsActivity.this.year = year;
                initBudgetStatisticsRpt();
            }
        });
        spv_type.setOnTypeChangeListener(new ShowPopView.OnTypeChangeListener() {
            @Override
            public void onTypeChange(int position, String type) {
                // A position outside 0 to 2 keeps the previous type, but the report is still
                // loaded again.
                if (position == 0) {
                    BudgetStatisticsActivity.this.type = 1;
                } else if (position == 1) {
                    BudgetStatisticsActivity.this.type = 2;
                } else if (position == 2) {
                    BudgetStatisticsActivity.this.type = 3;
                }
                initBudgetStatisticsRpt();
            }
        });
    }

    /**
     * 年度预算统计
     */
    private void initBudgetStatisticsRpt() {
        NetAPI.initBudgetStatisticsRpt(year, type, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String response) {
                // A response that isNullStr accepts returns before anything is cleared, so the
                // previous chart and list stay on screen.
                if (StringUtil.getInstance().isNullStr(response)) {
                    return;
                }
                lable.removeAllViews();
                strList.clear();
                dataList.clear();
                textList.clear();

                BudgetStatisticsEntity costsEntity = (new Gson()).fromJson(response, BudgetStatisticsEntity.class);
                List<CostStatisticsDeatilsItemEntity> items = costsEntity.getTotal().getItems();
                if (items != null) {
                    for (int i = 0; i < items.size(); i++) {
                        strList.add(items.get(i).getName());
                        // Values are parsed as floats and cut toward zero for the bars, so "12.9"
                        // becomes 12, while textList keeps "12.9" for display.
                        dataList.add((int) Float.parseFloat(items.get(i).getValue()));
                        textList.add(items.get(i).getValue());
                        PieChartLableView chartLableView = new PieChartLableView(BudgetStatisticsActivity.this);
                        chartLableView.setLable(items.get(i).getName(), items.get(i).getValue(), items.get(i).getPercent());
                        chartLableView.getTip().setImageResource(R.drawable.budget_statistic_pie_chart_level_list);
                        // Image levels start at 1, so the item at index i uses level i + 1 of the
                        // level-list drawable; the third item, for example, uses level 3.
                        chartLableView.getTip().setImageLevel(i + 1);
                        lable.addView(chartLableView);
                    }
                } else {
                    // When there are no total items, one label with zero values is shown per entry
                    // of the budget type array, and the histogram receives empty lists.
                    for (int i = 0; i < budget_data.length; i++) {
                        PieChartLableView chartLableView = new PieChartLableView(BudgetStatisticsActivity.this);
                        chartLableView.setLable(budget_data[i], "0", "0.00%");
                        chartLableView.getTip().setImageResource(R.drawable.budget_statistic_pie_chart_level_list);
                        chartLableView.getTip().setImageLevel(i + 1);
                        lable.addView(chartLableView);
                    }
                }
                // The histogram gets its data and colours, and invalidate makes it draw again with
                // the new lists.
                histogramView.setProgress(dataList, strList, textList);
                histogramView.setHistogramColors(colors);
                histogramView.invalidate();

                // A null detail list clears the table and stops here, so the budget type, total
                // amount and adapter flags keep their previous values. An empty list only sets the
                // empty view and then carries on through the normal path.
                if (costsEntity.getDetail() == null) {
                    listView.setEmptyView(ll_empty);
                    lists.clear();
                    adapter.notifyDataSetChanged();
                    return;
                }else if(costsEntity.getDetail().size()==0){
                    listView.setEmptyView(ll_empty);
                }
                lists.clear();
                List<BudgetStatisticsDetailsItemEntity> details = costsEntity.getDetail();
                lists.addAll(details);
                budgetType = costsEntity.getTotal().getBudgetType();
                totalAmout = costsEntity.getTotal().getTotalAmount();
                // Type 1 shows icons, and any other type hides them, with type 0 also hiding the
                // arrows. Arrows are only ever set to hidden here, so after a type-0 response they
                // stay hidden for later loads.
                if (budgetType == 1) {
                    adapter.setIconShow(true);
                } else {
                    adapter.setIconShow(false);
                    if (budgetType == 0) {
                        adapter.setArrowShow(false);
                    }
                }

                // The list sits inside a ScrollView, so its height is set from its rows after the
                // new details are in lists. The scroll view then returns to the top.
                ListViewHeightUtils.setListViewHeight(listView);
                adapter.notifyDataSetChanged();
                scrollView.smoothScrollTo(0, 0);

                // The handler is added only for type 2 and never removed, so later responses of
                // other types keep rows tappable.
                if (budgetType == 2) {
                    listView.setOnItemClickListener(BudgetStatisticsActivity.this);

                }
            }


            @Override
            public void complite() {
                dissmisProgress();
            }

            // Errors are ignored: nothing is reset or shown, so the screen keeps its last data.
            @Override
            public void onErro(String message, Exception e) {

            }
        }, TAG);
    }


    @Override
    public void onClick(View v) {

    }

    /**
     * The position indexes lists directly. The bundle carries the row's own amount, not the report
     * total.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        bundle.putInt(COSTCENTERID, lists.get(position).getCostCenterId());
        bundle.putInt(TYPE, type);
        bundle.putInt(YEAR, year);
        bundle.putString(TOTALAMOUNT, lists.get(position).getAmount());
        startActivity(CostTypeActivity.class, bundle);
    }
}
