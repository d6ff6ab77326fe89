/*
 * Shows leave statistics for a date range and a leave type, starting with the current month
 * through today and type 2. Two controls change the query: the date control opens a two-date
 * picker, and the type selector, filled from a string array resource, maps its position to a type
 * code; either change calls getLeaves. Each successful response replaces the list contents, and
 * the adapter header is switched on or off to match the type that was requested.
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
import com.welmelin.telmevel.entity.GoodsDetailsStatisticEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.work.adapter.LeaveStatisticAdapter;
import com.welmelin.telmevel.utils.DateTimePickerTools;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TimeUtile;
import com.welmelin.telmevel.widget.ShowPopView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

//休假统计
public class LeaveStatisticsActivity extends BaseActivity {


    private ShowPopView date;
    private ShowPopView chooseType;
    private TextView date_start;
    private TextView date_end;
    //上方时间选择
    private LinearLayout ll_time_choose;
    private ListView listView;
    /**
     * Labels for the type selector; their order must match the position-to-type mapping in
     * initListener, where position 0 is type 2 and position 1 is type 1.
     */
    private String[] data;
    private String startTime;
    private String endTime;
    private List<GoodsDetailsStatisticEntity> lists;
    private LeaveStatisticAdapter adapter;
    /**
     * Starts at 2, the code for selector position 0, so the first load matches the first label.
     */
    private int type=2;//休假类型
    private LinearLayout ll_empty;
    private ScrollView scrollView;
    @Override
    protected String getTag() {
        return this.getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(R.string.report_leave);
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_report_leave);
        date = (ShowPopView) findViewById(R.id.date);
        chooseType = (ShowPopView) findViewById(R.id.type);
        listView = (ListView) findViewById(R.id.listview);
        scrollView = (ScrollView) findViewById(R.id.scrollView);
        ll_empty = (LinearLayout) findViewById(R.id.ll_empty);
        ll_time_choose = (LinearLayout) findViewById(R.id.ll_choose_time);
        date_start = (TextView) findViewById(R.id.date_start);
        date_end = (TextView) findViewById(R.id.date_end);
    }

    @Override
    public void initData() {
        //进入页面加载本月
        startTime = TimeUtile.getMonthFirstDay();
        endTime = TimeUtile.CurrentDataFromat("yyyy/MM/dd");
        date_start.setText(startTime);
        date_end.setText(endTime);
        // The resource array is loaded before setData so the selector has its labels when the
        // screen first shows.
        data = getResources().getStringArray(R.array.leave_statistic_choose_type);
        lists = new ArrayList<>();
        adapter = new LeaveStatisticAdapter(this, lists);
        listView.setAdapter(adapter);
        chooseType.setData(data);
        //调用网络请求
        getLeaves();
    }

    @Override
    public void initListener() {
        date.setOnClickListener(this);
        chooseType.setOnTypeChangeListener(new ShowPopView.OnTypeChangeListener() {
            @Override
            public void onTypeChange(int position, String type) {
                // Only positions 0 and 1 map to codes; any other position leaves type as it was,
                // yet getLeaves still reloads with that old value.
                if (position == 0) {
                    LeaveStatisticsActivity.this.type = 2;
                } else if (position == 1) {
                    LeaveStatisticsActivity.this.type = 1;
                }
                getLeaves();

            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.date) {
            //选择时间
            new DateTimePickerTools(this, "", StringUtil.addStr(startTime, endTime, "-"), new DateTimePickerTools.DoubleDatePickerListener() {
                @Override
                public void doubleDatePicker(String date) {
                    // Index 0 of the split becomes the start and index 1 the end, relying on
                    // neither date containing a hyphen.
                    startTime = date.split("-")[0];
                    endTime = date.split("-")[1];
                    //显示时间选择widget
                    ll_time_choose.setVisibility(View.VISIBLE);
                    date_start.setText(startTime);
                    date_end.setText(endTime);
                    getLeaves();
                }
            });
        }
    }

    /**
     * Reads startTime, endTime and type at call time, so a request reflects the latest picker and
     * selector choices.
     */
    private void getLeaves() {
        NetAPI.getLeaves(startTime, endTime, type, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String result) {
                // A blank response returns before the list is cleared, so the rows of the previous
                // query stay on screen.
                if (StringUtil.getInstance().isNullStr(result)) {
                    return;
                }
                // Clearing here makes each successful response replace, not extend, the displayed
                // rows.
                lists.clear();
                List<GoodsDetailsStatisticEntity> data = new Gson().fromJson(result, new TypeToken<List<GoodsDetailsStatisticEntity>>() {
                }.getType());
                if (data.size() == 0) {
                    listView.setEmptyView(ll_empty);
                }
                lists.addAll(data);
                // The header is toggled after the data is added but before the notify call, so the
                // refresh draws rows and header state together; for type 1 it is shown, for type 2
                // hidden.
                if (type == 1) {
                    adapter.showHead(true);
                } else if (type == 2) {
                    adapter.showHead(false);
                }
                adapter.notifyDataSetChanged();
                scrollView.smoothScrollTo(0, 0);
            }

            @Override
            public void complite() {
                dissmisProgress();
            }

            // Errors are ignored; complite still dismisses the progress dialog.
            @Override
            public void onErro(String message, Exception e) {

            }
        }, TAG);
    }

}
