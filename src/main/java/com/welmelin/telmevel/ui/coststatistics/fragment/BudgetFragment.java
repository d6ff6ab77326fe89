/*
 * Shows one year's budget statistics as a pie chart, a colored legend and a list of budget items
 * ending in a total row. initView sets the year to the current one. initiData requests that year's
 * figures through NetAPI and fills the chart and list in the callback. Tapping the year opens a
 * popup to pick another year, and dismissing the popup clears the chart entries and requests data
 * again. Tapping an item row opens BudgetInfoActivity with the row's type, name and year.
 */
package com.welmelin.telmevel.ui.coststatistics.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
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
import com.welmelin.telmevel.entity.BudgetAmountEntity;
import com.welmelin.telmevel.entity.BudgetItemsEntity;
import com.welmelin.telmevel.ui.coststatistics.BudgetInfoActivity;
import com.welmelin.telmevel.ui.coststatistics.adapter.DataBudgetAdapter;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.widget.DateChoosePoP;
import com.welmelin.telmevel.widget.PieChart;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BudgetFragment extends BaseFragment implements View.OnClickListener {
    private View mainView;
    private BaseActivity activity;
    private TextView dateYear;
    private TextView textBlue;
    private TextView textGreen;
    private TextView textPink;
    private String year;
    private List<BudgetItemsEntity> list;
    private List<String> legend;
    private BudgetItemsEntity lastEntity;
    private DataBudgetAdapter adapter;
    /**
     * Pie entries accumulate across responses, so they must be cleared before each reload, or the
     * chart would also show the previous year's slices.
     */
    private List<PieChart.TitleValueColorEntity> data = new ArrayList<>();
    private ListView listView;
    private PieChart pieChart;
    private LinearLayout ringlayout;
    private LinearLayout timechoose;
    private String time;
    private ImageView autoView;
    private DateChoosePoP dateChoosePoP;
    /**
     * The year used for requests and for the popup; it changes only when the popup returns a date.
     */
    private int Year;

    @Override
    protected View setMainView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = (BaseActivity) getActivity();
        // Falls back to an inflater from the activity when none is given.
        inflater = inflater == null ? LayoutInflater.from(activity) : inflater;
        mainView = inflater.inflate(R.layout.fragment_budget_statistics,null);
        return mainView;
    }

    @Override
    protected void initView() {
        dateYear = (TextView) findViewByID(R.id.tv_year);
        textBlue = (TextView) findViewByID(R.id.tv_affer_blue);
        textGreen = (TextView) findViewByID(R.id.tv_affer_green);
        textPink = (TextView) findViewByID(R.id.tv_affer_pink);
        listView = (ListView) findViewByID(R.id.lv_budget_info);
        pieChart = (PieChart) findViewByID(R.id.pc_budget_view);
        autoView = (ImageView) findViewByID(R.id.pc_auto_view);
        ringlayout = (LinearLayout) findViewByID(R.id.layout_three_ring);
        timechoose = (LinearLayout) findViewByID(R.id.ll_timechoose);
        timechoose.setOnClickListener(this);
        // Formatting today as year/month/day puts the year before the first slash. That part is
        // shown with a year suffix and parsed into Year.
        SimpleDateFormat sdf  = new SimpleDateFormat("yyyy/MM/dd");
        time = sdf.format(new Date());
        String []strs = time.split("/");
        dateYear.setText(strs[0]+"年");
        Year = Integer.parseInt(strs[0]);
    }

    @Override
    protected void initiData() {
        // The request is sent with Year as it stands at call time; start and complite show and
        // hide the activity's progress indicator around it.
        NetAPI.getBudgetstatistics(Year, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                activity.showProgress();
            }

            @Override
            public void onSuccess(String result) {
                Log.d("TAG1", "onSuccess " + result);
                Gson gson = new Gson();
                BudgetAmountEntity entity = gson.fromJson(result, BudgetAmountEntity.class);
                // The legend needs at least three labels, in the order blue, pink, green.
                if (entity != null && entity.getLegend() != null) {
                    legend = entity.getLegend();
                    textBlue.setText(legend.get(0));
                    textPink.setText(legend.get(1));
                    textGreen.setText(legend.get(2));
                }
                // Chart and list are rebuilt only when items exist and the total is not "0". The
                // total must be non-null, since toString is called on it here and below.
                if (entity != null && entity.getItems() != null && !entity.getTotalAmount().toString().equals("0")) {
                    list = entity.getItems();
                    int[] colors = new int[]{
                            getResources().getColor(R.color.piechart_blue),
                            getResources().getColor(R.color.piechart_pink),
                            getResources().getColor(R.color.piechart_green)
                    };
                    // Slice colors follow item position, so every item with a nonzero value must
                    // sit at index 0 to 2. Items whose value truncates to zero get no slice but
                    // stay in the list.
                    for (int g = 0; g < list.size(); g++) {
                        if (list.get(g).getValue().intValue() != 0) {
                            data.add(new PieChart.TitleValueColorEntity(list.get(g).getPercent(), list.get(g).getValue().floatValue(), colors[g]));
                        }
                    }
                    pieChart.setData(data);
                    // A total row carrying the overall amount is appended after the items, so with
                    // three items it lands at position 3.
                    lastEntity = new BudgetItemsEntity();
                    lastEntity.setName("费用合计");
                    lastEntity.setValue(entity.getTotalAmount());
                    list.add(lastEntity);
                    adapter = new DataBudgetAdapter(getActivityContext(), list);
                    listView.setAdapter(adapter);
                    pieChart.invalidate();
                }
                // A missing response or a zero total hides the chart, list and legend and shows
                // the empty-state image instead.
                if (entity == null || entity.getTotalAmount().toString().equals("0")) {
                    listView.setVisibility(View.INVISIBLE);
                    pieChart.setVisibility(View.GONE);
                    ringlayout.setVisibility(View.INVISIBLE);
                    autoView.setVisibility(View.VISIBLE);
                } else {
                    listView.setVisibility(View.VISIBLE);
                    pieChart.setVisibility(View.VISIBLE);
                    ringlayout.setVisibility(View.VISIBLE);
                    autoView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onErro(String request, Exception e) {
                // Shows the request's error text as a toast; the views keep whatever they last
                // showed.
                TostUtil.show(request);
            }

            @Override
            public void complite() {
                activity.dissmisProgress();
            }
        }, "TELMEVEL");
    }

    @Override
    protected void initListenes() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 3 is the appended total row when three items came back, so tapping it
                // opens no detail screen. Other rows pass type as position plus one, e.g. row 0
                // sends "1".
                if (position != 3){
                    Intent intent = new Intent();
                    intent.putExtra("type", ""+(position+1));
                    // The name extra is read from the tapped row's own text view, so it is
                    // whatever that row displays.
                    intent.putExtra("name", ((TextView)view.findViewById(R.id.tv_represent_state)).getText().toString());
                    Log.d("TAG1",""+(position+1)+Year);
                    intent.putExtra("year", ""+Year);
                    intent.setClass(getActivity(), BudgetInfoActivity.class);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (dateChoosePoP == null){
            // The popup is built lazily, starting at the first day of the current Year.
            dateChoosePoP = new DateChoosePoP(getActivityContext(),Year+"/1/1");
            DatePicker datePicker = dateChoosePoP.getDatePicker();
            if (datePicker != null){
                // Hide the month and day spinners so only the year can be picked
                ((ViewGroup) ((ViewGroup) datePicker.getChildAt(0)).getChildAt(0)).getChildAt(2).setVisibility(View.GONE);
                ((ViewGroup) ((ViewGroup) datePicker.getChildAt(0)).getChildAt(0)).getChildAt(1).setVisibility(View.GONE);
            }
        }
        // A tap while the popup is open closes it, which also fires the dismiss listener and a
        // reload.
        if (dateChoosePoP.isShowing()){
            dateChoosePoP.dismiss();
            return;
        }
        if (dateChoosePoP != null){
            dateChoosePoP.showAtLocation(dateYear, Gravity.BOTTOM, 0, dateChoosePoP.getHeight(), new DateChoosePoP.BACKDATAListner() {
                @Override
                public void getBackData(String backdata) {
                    // The returned date text has the year before its first slash, and only that
                    // part is kept, e.g. "Y/M/D" gives Y.
                    Year = Integer.parseInt(backdata.trim().split("/")[0]);
                    dateYear.setText(Year+"年");
                }
            });
        }
        // The listener is set on every tap, so it is in place however the popup gets closed.
        dateChoosePoP.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
               // Clearing data before initiData keeps old slices out of the new chart. Setting the
               // popup to null makes the next tap build a fresh one that starts at the newly
               // chosen Year.
               data.clear();
                initiData();
                listView.invalidate();
                activity.invalidateOptionsMenu();
                dateChoosePoP = null;
            }
        });
    }
}
