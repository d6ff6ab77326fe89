/*
 * Shows the spending split for one month as a pie chart and a list, starting at the current month.
 * getDistribution fetches that month's statistics. It then fills the list with the returned items
 * plus a total row, sets three legend labels and adds one pie slice per item; when the total is
 * zero it shows a no-data image instead. Tapping the date row opens a date popup: picking a date
 * writes the new year and month, and closing the popup clears the list and slices and fetches
 * again. Tapping a list row opens ConsumerInfoActivity for that row's type.
 */
package com.welmelin.telmevel.ui.dataanalysis.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.base.BaseFragment;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.entity.CostStatisticsEntity;
import com.welmelin.telmevel.ui.dataanalysis.ConsumerInfoActivity;
import com.welmelin.telmevel.ui.dataanalysis.adapter.CostAnalysisAdapter;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.uitle.TypeHelper;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.widget.DateChoosePoP;
import com.welmelin.telmevel.widget.PieChart;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CostAnalysisFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Calendar.MONTH counts from 0, so one is added: March reads 2 and is stored as 3.
     */
    private int year = Calendar.getInstance().get(Calendar.YEAR);
    private int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
    private View mainveie;  //主视图
    private BaseActivity activity;
    private PieChart pieView;  //饼形图图表
    private ListView listview;
    private LinearLayout timeChoose;
    private DateChoosePoP datepop;
    private TextView date;
    private ImageView nodata;

    private TextView type1, type2, type3;  //饼形图列表

    /**
     * Pie slice data. The chart receives this list once, and later fetches add to and clear the
     * same list.
     */
    private List<PieChart.TitleValueColorEntity> data;

    /**
     * List rows: the server items followed by one total row built locally.
     */
    private List<CostStatisticsEntity.ItemsENtity> list;
    private CostAnalysisAdapter adapter;

    @Override
    protected View setMainView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = (BaseActivity) getActivity();
        mainveie = (inflater == null ? LayoutInflater.from(activity) : inflater).inflate(R.layout.fragment_cost_analysis, null);
        return mainveie;
    }

    @Override
    protected void initView() {

        listview = (ListView) findViewByID(R.id.lv_details);
        pieView = (PieChart) findViewByID(R.id.pieview);
        timeChoose = (LinearLayout) findViewByID(R.id.ll_timechoose);
        date = (TextView) findViewByID(R.id.tv_year);
        nodata = (ImageView) findViewByID(R.id.iv_nodata);
        type1 = (TextView) findViewByID(R.id.tv_type1);
        type2 = (TextView) findViewByID(R.id.tv_type2);
        type3 = (TextView) findViewByID(R.id.tv_type3);
    }

    @Override
    protected void initiData() {
        date.setText(year + "年" + month + "月");
        data = new ArrayList<PieChart.TitleValueColorEntity>();
        // The chart gets the empty list now and is redrawn by invalidate once slices have been
        // added.
        pieView.setData(data);

        list = new ArrayList<CostStatisticsEntity.ItemsENtity>();
        adapter = new CostAnalysisAdapter(getContext(), list);
        listview.setAdapter(adapter);
        getDistribution();
    }

    @Override
    protected void initListenes() {

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 3 opens nothing. With the three items the legend code expects, that
                // position is the appended total row, whose type 0 has no detail header.
                if (position != 3) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("year", year);
                    bundle.putInt("month", month);
                    // The row's type becomes the detail category and must be 1 to 3 for the detail
                    // screen's header lookup.
                    bundle.putInt("type", list.get(position).getType());
                    startActivity(ConsumerInfoActivity.class, bundle);
                }
            }
        });

        timeChoose.setOnClickListener(this);
    }

    /**
     * 获取消费分布
     */
    public void getDistribution() {
        // Reads the year and month fields at call time, so it follows the latest date picked.
        NetAPI.getCostAnalysis(year, month, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                activity.showProgress();
            }

            @Override
            public void onSuccess(String result) {
                CostStatisticsEntity entity = new Gson().fromJson(result, CostStatisticsEntity.class);
                if (entity != null) {
                    // A zero total only shows the no-data image and leaves the list and slices as
                    // they are, which are empty after a date change.
                    if (entity.getTotalAmount().intValue() == 0) {
                        nodata.setVisibility(View.VISIBLE);
                    } else {
                        nodata.setVisibility(View.GONE);
                        // Items are appended, so the list and data must be cleared before fetching
                        // again, as the dismiss listener does.
                        list.addAll(entity.getItems());
                        String name = getActivityContext().getString(R.string.total_cost);
                        // The total row carries the total amount, the localized label, an empty
                        // string and type 0.
                        list.add(new CostStatisticsEntity.ItemsENtity(entity.getTotalAmount(), name, "", 0));
                        adapter.notifyDataSetChanged();
                        // The three legend labels read items 0 to 2, so a non-zero reply must hold
                        // at least three items.
                        type1.setText(entity.getItems().get(0).getName());
                        type2.setText(entity.getItems().get(1).getName());
                        type3.setText(entity.getItems().get(2).getName());
                        // Slices come only from the reply items, not from the total row. Each
                        // slice takes the item's percent as its value, its text from
                        // StringUtil.getValue and a color chosen by item type.
                        for (int i = 0; i < entity.getItems().size(); i++) {
                            data.add(new PieChart.TitleValueColorEntity(entity.getItems().get(i).getPercent(),
                                    StringUtil.getValue(entity.getItems().get(i).getPercent()),
                                    TypeHelper.getColorByType(getActivityContext(), entity.getItems().get(i).getType())));
                        }
                        // Redraws the chart after its list was filled in place.
                        pieView.invalidate();
                    }
                }
            }

            @Override
            public void onErro(String request, Exception e) {
                // Shows the callback's message; the list and chart keep their current contents.
                TostUtil.show(request);
            }

            @Override
            public void complite() {
                // Runs after either outcome and hides the progress shown in start.
                activity.dissmisProgress();
            }
        }, "TELMEVEL");
    }

    /**
     * 时间选择器监听
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_timechoose:
                // The popup is built lazily and seeded with the current year, month and day 1.
                if (datepop == null) {
                    datepop = new DateChoosePoP(getActivityContext(), year + "/" + month + "/1");
                    DatePicker datePicker = datepop.getDatePicker();
                    if (datePicker != null) {
                        // Treats the picker's first child and that child's first child as
                        // ViewGroups, then hides the third child there; this relies on the
                        // platform DatePicker's internal view order.
                        ViewGroup parent1 = (ViewGroup) datePicker.getChildAt(0);
                        ViewGroup parent2 = (ViewGroup) parent1.getChildAt(0);
                        parent2.getChildAt(2).setVisibility(View.GONE);
                    }
                }
                // An open popup is closed before it is shown again.
                if (datepop.isShowing()) {
                    datepop.dismiss();
                }

                // Guards against datepop having been cleared by the dismiss listener.
                if (datepop != null) {
                    datepop.showAtLocation(date, Gravity.BOTTOM, 0, datepop.getHeight(), new DateChoosePoP.BACKDATAListner() {
                        @Override
                        public void getBackData(String backdata) {
                            // The returned text is split on slashes: parts 0 and 1 become the year
                            // and month, and the label reuses the same two parts with 年 and 月.
                            year = Integer.parseInt(backdata.split("/")[0]);
                            month = Integer.parseInt(backdata.split("/")[1]);
                            date.setText(backdata.split("/")[0] + "年" + backdata.split("/")[1] + "月");
                        }
                    });

                    datepop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            // Any dismissal, with or without a pick, clears the rows and slices
                            // and fetches data for the current year and month.
                            list.clear();
                            data.clear();
                            getDistribution();
                            // Dropping the popup makes the next tap build a fresh one seeded with
                            // the newly chosen date.
                            datepop = null;
                        }
                    });
                }
                break;
            default:
                break;
        }
    }

}
