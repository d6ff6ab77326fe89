/*
 * Shows the user's work reports as a pull-to-refresh list whose rows expand to show a chart, and
 * opens a detail screen when a row's chart area is tapped. A refresh fetches the full report list
 * from the server. It keeps only entries whose code is listed in the report_title string array and
 * pushes them to the adapter. Expanding a row switches on that entry's code and picks a loader.
 * The loader fetches chart data, or for "005" reuses amounts already in the entry, then draws a
 * line chart or histogram in the row. It also hands the same lists to the adapter under a numeric
 * key. Every loader refills the same shared lists, strList/dataList for line charts and
 * strList2/dataList2/textList for histograms, so each clears them first.
 */
package com.welmelin.telmevel.ui.work.report;

import android.os.Bundle;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.DailyStatisticsEntity;
import com.welmelin.telmevel.entity.ReportFormEntity;
import com.welmelin.telmevel.entity.StatisticsEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.work.adapter.ReportFormAdapter;
import com.welmelin.telmevel.utils.MyBigDecimal;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TempUtils;
import com.welmelin.telmevel.widget.HistogramView;
import com.welmelin.telmevel.widget.LineView;
import com.welmelin.telmevel.widget.slideexpandlistview.AbstractSlideExpandableListAdapter;
import com.welmelin.telmevel.widget.slideexpandlistview.ActionSlideExpandableListView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the action-click listener for taps on a row's chart area and as the expand/collapse
 * listener that starts loading a row's chart.
 */
public class ReportFormActivity extends BaseActivity implements ActionSlideExpandableListView.OnActionClickListener, AbstractSlideExpandableListAdapter.OnItemExpandCollapseListener {

    /**
     * Passed from onExpand as the selfType argument of getLineChartData: PINK for "001", GREEN for
     * "002", BLUE for "003", PURPLE for "011".
     */
    public static final int PINK = 1;
    public static final int GREEN = 2;
    public static final int BLUE = 3;
    public static final int PURPLE = 4;
    public static final int YELLOW = 5;

    private ActionSlideExpandableListView listView;
    /**
     * Labels and integer values of the line chart being drawn, shared by getDailyPurs,
     * getLineChartData, getProjRptForm and getDailyTasks.
     */
    private ArrayList<String> strList = new ArrayList<>();
    private ArrayList<Integer> dataList = new ArrayList<>();
    /**
     * Labels and integer bar heights of the histogram being drawn, shared by the histogram loaders
     * and the inline "005" case in onExpand.
     */
    private ArrayList<String> strList2 = new ArrayList<>();
    private ArrayList<Integer> dataList2 = new ArrayList<>();
    private ArrayList<String> textList = new ArrayList<>();//柱状图上所要显示的文本
    private PtrFrameLayout mPtrFrame;
    private ReportFormAdapter adapter;
    /**
     * The filtered entries the adapter displays. The adapter holds this same instance, so clear,
     * addAll and notifyDataSetChanged update the screen. Positions passed to onClick and onExpand
     * index into it.
     */
    private List<ReportFormEntity> list;
    /**
     * Unfiltered result of the most recent report-list fetch.
     */
    private List<ReportFormEntity> reportFormEntities;

    /**
     * Decides which screen code "004" opens in toDetailActivity.
     */
    private boolean isVip;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    protected String getTag() {
        // Uses the activity's local class name as its tag.
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(R.string.work_statements);
    }

    @Override
    public void initView() {
        // listView and mPtrFrame stay null until this runs, and initData and initListener both
        // dereference them.
        setContentViewMy(R.layout.activity_report_form);

        listView = (ActionSlideExpandableListView) findViewById(R.id.list_report);
        mPtrFrame = (PtrFrameLayout) findViewById(R.id.pcfl_ptrFrame);
    }

    @Override
    public void initData() {
        list = new ArrayList<>();
        // The adapter is built around the empty list, which getReportForm later fills in place.
        adapter = new ReportFormAdapter(this,list);
        listView.setAdapter(adapter);

        // Set up after the adapter is attached, because the first automatic refresh fills the
        // adapter's list.
        initPtrframe();
    }

    private void initPtrframe() {
        TempUtils.setRefreshParams(ReportFormActivity.this, mPtrFrame);

        //下拉刷新
        mPtrFrame.setPtrHandler(new PtrHandler() {

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // With the first row at position 0, a pull is allowed only when that row's top
                // edge is at or below the list top, meaning the list is fully scrolled up. If no
                // row is at position 0, the library's generic check decides.
                int first = listView.getFirstVisiblePosition();
                if(first == 0){
                    View firstVisibleItem = listView.getChildAt(first);
                    if (firstVisibleItem != null){
                        return firstVisibleItem.getTop() >= 0;
                    }
                }
                // Also reached when the list has no children yet, for example before the first
                // load.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, listView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A refresh reloads the report list. It also collapses any open row, so a chart
                // bound to the old positions is not left expanded.
                getReportForm();
                ((AbstractSlideExpandableListAdapter)listView.getAdapter()).collapseLastOpen();//自动收缩动画
            }
        });

        // 自动刷新
        mPtrFrame.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Starts the first load as soon as the screen opens, so the user does not have to
                // pull. It runs the same onRefreshBegin path.
                mPtrFrame.autoRefresh(false);
            }
        }, 100);

    }

    @Override
    public void initListener() {
        // Registers chart_fl as the action view, so taps on it arrive in onClick(View, View, int).
        listView.setItemActionListener(ReportFormActivity.this, R.id.chart_fl);
        ((AbstractSlideExpandableListAdapter) listView.getAdapter()).setItemExpandCollapseListener(this);
    }

    @Override
    public void onClick(View itemView, View buttonview, int position) {
        // position indexes the filtered list, not the raw server result.
        ReportFormEntity entity = list.get(position);
        if (buttonview.getId() == R.id.chart_fl) {  //单击图表，跳转到详细页面
            toDetailActivity(entity);
        }
    }
    /**
     * Maps a report code to its detail screen. Codes outside "001" to "011" open nothing, and a
     * null code makes the String switch throw a NullPointerException.
     */
    private void toDetailActivity(ReportFormEntity entity){

        switch (entity.getCode()){
            case "001"://日报成本
                startActivity(CostStatisticsActivity.class);
                break;
            case "002"://月报预算
                startActivity(BudgetStatisticsActivity.class);
                break;
            case "003"://报销统计
                startActivity(ReimbursementStatisticsActivity.class);
                break;
            case "004":
                // The same code "004" opens one of two screens depending on isVip.
                if (isVip)
                    startActivity(VipProjectExpenseReportActivity.class);
                else
                    startActivity(ProjectCostStatisticActivity.class);
                break;
            case "005"://部门成本统计
                startActivity(DeptCostStatisticActivity.class);
                break;
            case "006"://员工成本统计
                startActivity(StaffCostStatisticActivity.class);
                break;
            case "007"://日报核对变化
                startActivity(BillCheckActivity.class);
                break;
            case "008":
                startActivity(EmployeeTrendStatisticsActivity.class);
                break;
            case "009":
                startActivity(LeaveStatisticsActivity.class);
                break;
            case "010":
                startActivity(PurchaseStatisticsActivity.class);
                break;
            case "011"://领用统计
                startActivity(GoodsCollarStatisticsActivity.class);
                break;
        }
    }

    /**
     * 获取工作报表列表
     */
    private void getReportForm() {

        // Success filters the response through getReportList. complite is the only place the
        // pull-to-refresh header is told to finish.
        NetAPI.getReportForm(new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
            }

            @Override
            public void onSuccess(String json) {

                // Gson yields null for an empty body, in which case the list already on screen is
                // kept unchanged.
                reportFormEntities = new Gson().fromJson(json,new TypeToken<List<ReportFormEntity>>(){}.getType());
                if (reportFormEntities == null)
                    return;
                // The list is refilled in place instead of replaced, because the adapter holds
                // this exact instance.
                list.clear();
                list.addAll(getReportList(reportFormEntities));
                adapter.notifyDataSetChanged();

            }

            @Override
            public void onErro(String erro, Exception e) {

            }

            @Override
            public void complite() {
                // Ends the refresh animation started by the pull or by autoRefresh.
                mPtrFrame.refreshComplete();
            }
        }, TAG);
    }

    /**
     * 获取每日采购统计
     * @param lineView 折线图控件
     */
    private void getDailyPurs(final LineView lineView) {

        // Loads purchase amounts per day for code "010" and stores them in the adapter under key
        // 9.
        NetAPI.getDailyPurs(new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                // Shows a progress indicator; dissmisProgress in complite hides it.
                showProgress();
            }

            @Override
            public void onSuccess(String json) {

                // An empty body leaves the row's chart as it was.
                if (StringUtil.getInstance().isNullStr(json))
                    return;

                DailyStatisticsEntity entity = new Gson().fromJson(json,DailyStatisticsEntity.class);
                strList.clear();
                dataList.clear();
                strList.addAll(entity.getDays());

                // Amounts are truncated to whole numbers for plotting, so 99.9 is drawn as 99.
                dataList.addAll(floatToInt(entity.getAmts()));
                setLineView(lineView,strList,dataList);
                // Passes the shared lists to the adapter under key 9.
                adapter.setViewData(9,strList,dataList);

            }

            @Override
            public void onErro(String erro, Exception e) {

            }

            @Override
            public void complite() {
                dissmisProgress();
            }
        }, TAG);
    }

    /**
     * 按类型获取折线图数据，并以该类型保存到适配器
     */
    private void getLineChartData(final int type, final LineView lineView,
                                  final int selfType){

        // type is both the request parameter and the adapter key. For example, code "001" calls
        // this with type 1, the quantities come back, and they are saved under key 1. Code "011"
        // uses type and key 10.
        NetAPI.getLineChartData(type, new OkHttpHelper.DefaultCallBack() {

            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String json) {

                if (StringUtil.getInstance().isNullStr(json))
                    return;
                DailyStatisticsEntity entity = new Gson().fromJson(json,DailyStatisticsEntity.class);
                strList.clear();
                dataList.clear();
                strList.addAll(entity.getDays());

                // Quantities rather than amounts are plotted here, truncated so that 12.7 becomes
                // 12.
                dataList.addAll(floatToInt(entity.getQtys()));
                setLineView(lineView,strList,dataList);
                adapter.setViewData(type,strList,dataList);

            }

            @Override
            public void onErro(String erro, Exception e) {

            }

            @Override
            public void complite() {
                dissmisProgress();
            }
        },TAG);
    }

    /**获取项目成本统计
     *
     * @param lineView 折线图控件
     */
    private void getProjRptForm(final LineView lineView) {

        // Loads project cost data for code "004" and saves it under adapter key 4.
        NetAPI.getProjRptForm(new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String json) {

                if (StringUtil.getInstance().isNullStr(json))
                    return;
                DailyStatisticsEntity entity = new Gson().fromJson(json,DailyStatisticsEntity.class);
                strList.clear();
                dataList.clear();
                strList.addAll(entity.getDays());

                // Uses the amounts field, truncated to whole numbers like the other line charts.
                dataList.addAll(floatToInt(entity.getAmounts()));
                setLineView(lineView,strList,dataList);
                adapter.setViewData(4,strList,dataList);

            }

            @Override
            public void onErro(String erro, Exception e) {

            }

            @Override
            public void complite() {
                dissmisProgress();
            }
        }, TAG);
    }

    /**获取日报核对统计
     *
     * @param lineView 折线图控件
     */
    private void getDailyTasks(final LineView lineView) {
        // Loads daily report check counts for code "007" and saves them under adapter key 6.
        NetAPI.getDailyTasks(new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String json) {
                if (StringUtil.getInstance().isNullStr(json))
                    return;
                DailyStatisticsEntity entity = new Gson().fromJson(json,DailyStatisticsEntity.class);
                strList.clear();
                dataList.clear();
                strList.addAll(entity.getDays());
                // The counts are already integers, so they are added without going through
                // floatToInt.
                dataList.addAll(entity.getCounts());
                setLineView(lineView,strList,dataList);
                adapter.setViewData(6,strList,dataList);
            }

            @Override
            public void onErro(String erro, Exception e) {
            }

            @Override
            public void complite() {
                dissmisProgress();
            }
        }, TAG);
    }

    /**
     * 获取报销汇总
     * @param   histogramView   报销汇总图表容器
     * @param tv_no_data 无数据提示控件
     */
    private void getRequestDailyList(final HistogramView histogramView, final TextView tv_no_data) {
        // Loads reimbursement totals per requestor for code "006" and saves them under adapter key
        // 5.
        NetAPI.gettRequestDailyList(new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String json) {

                if (StringUtil.getInstance().isNullStr(json))
                    return;

                List<StatisticsEntity> list = new Gson().fromJson(json,new TypeToken<List<StatisticsEntity>>(){}.getType());
                strList2.clear();   //清空原先数据
                dataList2.clear();
                textList.clear();
                for (int i = 0;i< list.size();i++){
                    strList2.add(list.get(i).getRequestor());
                    // Bar height comes from MyBigDecimal's intValue, while the label text uses its
                    // string form, so the bar and its label can differ.
                    dataList2.add(new MyBigDecimal(list.get(i).getTotalAmount()).intValue());
                    textList.add(new MyBigDecimal(list.get(i).getTotalAmount())+"");
                }

                //设置数据
                setHistogramView(histogramView,strList2,dataList2,textList);
                // The text list goes to the adapter along with labels and heights, so bars can
                // show their exact amounts.
                adapter.setViewData(5,strList2,dataList2,textList);
                //设置无数据提示
                if (dataList2.size()==0){
                    // An empty result shows the row's no-data message. Otherwise the message is
                    // hidden, so a leftover message from an earlier expansion does not stay
                    // visible.
                    tv_no_data.setVisibility(View.VISIBLE);
                }else {
                    tv_no_data.setVisibility(View.GONE);
                }
            }

            @Override
            public void onErro(String erro, Exception e) {

            }

            @Override
            public void complite() {
                dissmisProgress();
            }
        }, TAG);

    }


    /**获取员工趋势统计
     *
     * @param   histogramView   员工趋势图表容器
     * @param tv_no_data 无数据提示控件
     */
    private void getEmployeeTrendsForm(final HistogramView histogramView, final TextView tv_no_data) {
        // Loads employee trend counts for code "008" and saves them under adapter key 7.
        NetAPI.getEmployeeTrendsForm(new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String json) {

                if (StringUtil.getInstance().isNullStr(json))
                    return;

                List<StatisticsEntity> list = new Gson().fromJson(json,new TypeToken<List<StatisticsEntity>>(){}.getType());
                strList2.clear();
                dataList2.clear();
                textList.clear();
                for (int i = 0;i< list.size();i++){

                    strList2.add(list.get(i).getName());
                    // The quantity is parsed as a whole number, and the raw string is kept as the
                    // bar text.
                    dataList2.add(Integer.parseInt(list.get(i).getQty()));
                    textList.add(list.get(i).getQty());

                }
                //设置数据
                setHistogramView(histogramView,strList2,dataList2,textList);
                adapter.setViewData(7,strList2,dataList2,textList);
                //设置无数据提示
                if (dataList2.size()==0){
                    tv_no_data.setVisibility(View.VISIBLE);
                }else {
                    tv_no_data.setVisibility(View.GONE);
                }

            }

            @Override
            public void onErro(String erro, Exception e) {

            }

            @Override
            public void complite() {
                dissmisProgress();
            }
        }, TAG);
    }


    /**
     * 获取人员请假统计
     * @param histogramView 请假统计图表容器
     * @param tv_no_data 无数据提示控件
     */
    private void getLeavesForm(final HistogramView histogramView, final TextView tv_no_data) {

        // Loads leave statistics for code "009" and saves them under adapter key 8.
        NetAPI.getLeavesForm(new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String json) {
                if (StringUtil.getInstance().isNullStr(json))
                    return;
                List<StatisticsEntity> list = new Gson().fromJson(json,new TypeToken<List<StatisticsEntity>>(){}.getType());
                strList2.clear();
                dataList2.clear();
                textList.clear();
                for (int i = 0;i< list.size();i++){
                    strList2.add(list.get(i).getName());
                    // Quantities may carry decimals: "2.5" is parsed to 2.5f and cast to a bar
                    // height of 2, while the label keeps "2.5".
                    dataList2.add((int)Float.parseFloat(list.get(i).getQty()));
                    textList.add(list.get(i).getQty());
                }
                //设置数据
                setHistogramView(histogramView,strList2,dataList2,textList);
                adapter.setViewData(8,strList2,dataList2,textList);
                //设置无数据提示
                if (dataList2.size()==0){
                    tv_no_data.setVisibility(View.VISIBLE);
                }else {
                    tv_no_data.setVisibility(View.GONE);
                }
            }

            @Override
            public void onErro(String erro, Exception e) {

            }

            @Override
            public void complite() {
                dissmisProgress();
            }
        }, TAG);

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onExpand(View itemView, int position) {
        // The expanded row supplies the chart views. Each case below fills either the line chart
        // or the histogram.
        LineView lineView = (LineView) itemView.findViewById(R.id.lineview);
        final HistogramView histogramView = (HistogramView) itemView.findViewById(R.id.histogram_view);
        final TextView tv_no_data = (TextView) itemView.findViewById(R.id.no_data);
        // Most codes start a network load. Code "005" is built straight from data already present
        // in the entry.
        switch (list.get(position).getCode()){
            case "001"://日报成本
                // Codes "001", "002", "003" and "011" share getLineChartData with request types 1,
                // 2, 3 and 10.
                getLineChartData(1,lineView,PINK);
                break;
            case "002"://月报预算
                getLineChartData(2,lineView,GREEN);
                break;
            case "003"://报销统计
                getLineChartData(3,lineView,BLUE);
                break;
            case "004":
                getProjRptForm(lineView);
                break;
            case "005"://部门成本统计
                // Uses department groups and amounts that came with the report list, so no request
                // is made. For example, an amount of 1234.5 gives a bar height of 1234 and the
                // label "1234.5". The result is saved under adapter key 11.
                strList2.clear();
                dataList2.clear();
                textList.clear();
                strList2.addAll(list.get(position).getGroups());

                dataList2.addAll(floatToInt(list.get(position).getAmounts()));
                textList.addAll(floatToString(list.get(position).getAmounts()));

                setHistogramView(histogramView,strList2,dataList2,textList);

                adapter.setViewData(11,strList2,dataList2,textList);
                // Same no-data toggle as the histogram loaders, applied right away since nothing
                // is fetched.
                if (dataList2.size()==0){
                    tv_no_data.setVisibility(View.VISIBLE);
                }else {
                    tv_no_data.setVisibility(View.GONE);
                }
                break;
            case "006"://员工成本统计
                getRequestDailyList(histogramView,tv_no_data);
                break;
            case "007"://日报核对变化
                getDailyTasks(lineView);
                break;
            case "008":
                getEmployeeTrendsForm(histogramView,tv_no_data);
                break;
            case "009":
                getLeavesForm(histogramView,tv_no_data);
                break;
            case "010":
                getDailyPurs(lineView);
                break;
            case "011"://领用统计
                getLineChartData(10,lineView,PURPLE);
                break;

        }
    }

    @Override
    public void onCollapse(View collapsedView, int position) {
    }

    /**
     * 设置月统计图 日统计图，月进度图
     *
     * @param lineView 折线图控件
     * @param labels   分类标签列表
     * @param values   分类数值列表
     */
    private void setLineView(LineView lineView,ArrayList<String> labels, ArrayList<Integer> values){
        // Sets the axis labels and values, then invalidates the view so it redraws with the new
        // data.
        lineView.setBottomTextList(labels);
        //数据显示
        lineView.setDataList(values);
        lineView.invalidate();

        // The cast requires the LineView to sit exactly two levels inside a HorizontalScrollView
        // in the row layout, or it throws ClassCastException.
        final HorizontalScrollView scrollView = (HorizontalScrollView) lineView.getParent().getParent();
        // Posting defers the scroll until after the queued layout work, so the scroll range
        // reflects the new data and the latest entries at the right end come into view.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
            }
        });


    }

    /**
     * 设置周汇总图，部门图
     *
     * @param histogramView 柱状图控件
     * @param labels   分类标签列表
     * @param values   分类数值列表
     * @param text     每条数值的文本
     */

    private void setHistogramView(HistogramView histogramView,ArrayList<String> labels, ArrayList<Integer> values, ArrayList<String> text){
        // The histogram takes values first, then labels, then text, which is a different order
        // from this method's parameters.
        histogramView.setProgress(values,labels,text);
        histogramView.invalidate();

    }

    /**价钱从float转int处理
     * @param list 浮点数列表
     * @return 整数列表，list为null时返回null
     */
    private ArrayList<Integer> floatToInt(List<Float> list){
        // Truncates each float toward zero with intValue, so 99.9 becomes 99 and -1.5 becomes -1.
        // A null input returns null rather than an empty list.
        if (list !=null){
            ArrayList<Integer> arrayList = new ArrayList<>();
            for(int i=0;i<list.size();i++){
                arrayList.add(list.get(i).intValue());
            }
            return arrayList;
        }else {
            return null;
        }
    }

    /**价钱从float转String处理
     * @param list 浮点数列表
     * @return 字符串列表，list为null时返回null
     */
    private ArrayList<String> floatToString(List<Float> list){
        if (list !=null){
            ArrayList<String> arrayList = new ArrayList<>();
            for(int i=0;i<list.size();i++){
                // Concatenating with an empty string uses Float's default text, so 100f becomes
                // "100.0".
                arrayList.add(String.valueOf(list.get(i)+""));
            }
            return arrayList;
        }else {
            return null;
        }
    }

    /**获取工作报表数据编码
     * @return 报表编码列表
     */
    private List<String> getReportCode(){
        // Copies the report_title string array into a list, treating its entries as the report
        // codes the screen accepts.
        List<String> list = new ArrayList<>();

        String[] hah = getResources().getStringArray(R.array.report_title);
        for(int i=0;i<hah.length;i++){
            list.add(hah[i]);
        }
        return list;
    }


    /**获取显示在界面上的工作报表
     * @param listAll
     * @return
     */
    private List<ReportFormEntity> getReportList(List<ReportFormEntity> listAll){

        // Keeps the server's order and drops any entry whose code is not in the array. For
        // example, if the server returned "001", "004" and "012" and the array held only "001" to
        // "011", the result would be "001" and "004".
        List<ReportFormEntity> list = new ArrayList<>();
        List<String> strCodes = getReportCode();

        for(int i = 0;i< listAll.size(); i++){
            if (strCodes.contains(listAll.get(i).getCode())){
                list.add(listAll.get(i));
            }
        }
        return list;
    }

}
