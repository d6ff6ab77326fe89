/*
 * Shows goods statistics for a date range that starts as the first day of the current month
 * through today. initView caches the views, initData seeds the range, builds an adapter over the
 * shared lists field and makes the first request, and tapping the date control opens a two-date
 * picker whose result resets the range and requests again. Each successful response replaces the
 * contents of lists, and progress is shown on start and dismissed on completion.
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
import com.welmelin.telmevel.ui.work.adapter.GoodsStatisticAdapter;
import com.welmelin.telmevel.utils.DateTimePickerTools;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TimeUtile;
import com.welmelin.telmevel.widget.ShowPopView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class GoodsCollarStatisticsActivity extends BaseActivity {

    private ShowPopView date;
    private ListView listView;
    /**
     * The adapter holds this same list instance, so it is only cleared and refilled, never
     * reassigned, after initData.
     */
    private List<GoodsDetailsStatisticEntity> lists;
    private GoodsStatisticAdapter adapter;
    private ScrollView scrollView;
    private LinearLayout ll_empty;
    private LinearLayout ll_time_choose;
    private String startTime;
    private String endTime;
    private TextView date_start;
    private TextView date_end;

    @Override
    protected String getTag() {
        return this.getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(R.string.report_goods_collar);
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_report_goods_collar);
        date = (ShowPopView) findViewById(R.id.date);
        listView = (ListView) findViewById(R.id.listview);
        scrollView = (ScrollView) findViewById(R.id.scrollView);
        ll_empty = (LinearLayout) findViewById(R.id.ll_empty);
        ll_time_choose = (LinearLayout) findViewById(R.id.ll_choose_time);
        date_start = (TextView) findViewById(R.id.date_start);
        date_end = (TextView) findViewById(R.id.date_end);
    }

    @Override
    public void initData() {
        startTime = TimeUtile.getMonthFirstDay();
        endTime = TimeUtile.CurrentDataFromat("yyyy/MM/dd");
        date_start.setText(startTime);
        date_end.setText(endTime);
        lists = new ArrayList<>();
        adapter = new GoodsStatisticAdapter(this, lists);
        listView.setAdapter(adapter);
        getMonItems();
    }

    @Override
    public void initListener() {
        date.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.date) {
            //选择时间
            new DateTimePickerTools(this, "", StringUtil.addStr(startTime, endTime, "-"), new DateTimePickerTools.DoubleDatePickerListener() {
                @Override
                public void doubleDatePicker(String date) {
                    // The picker result is split on the hyphen: index 0 becomes the start and
                    // index 1 the end, which relies on neither date containing a hyphen itself, as
                    // the yyyy/MM/dd form used for endTime does not.
                    startTime = date.split("-")[0];
                    endTime = date.split("-")[1];
                    //显示时间选择widget
                    ll_time_choose.setVisibility(View.VISIBLE);
                    date_start.setText(startTime);
                    date_end.setText(endTime);
                    //调用网络请求
                    getMonItems();
                }
            });
        }
    }

    /**
     * Sends the current startTime and endTime; the callbacks run start, then onSuccess or onErro,
     * with complite closing the progress dialog either way.
     */
    private void getMonItems() {
        NetAPI.getMonItems(startTime, endTime, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String result) {
                // Clearing first means each response replaces the previous range's rows rather
                // than appending to them.
                lists.clear();
                List<GoodsDetailsStatisticEntity> data = new Gson().fromJson(result, new TypeToken<List<GoodsDetailsStatisticEntity>>() {
                }.getType());
                // Gson yields null for an empty or null JSON body, so it is turned into an empty
                // list to keep the size check and addAll below from failing.
                if (data == null) {
                    data = new ArrayList<>();
                }
                // The empty layout is attached only when no rows came back; ListView itself shows
                // it only while the adapter is empty.
                if (data.size() == 0) {
                    listView.setEmptyView(ll_empty);
                }
                lists.addAll(data);
                adapter.notifyDataSetChanged();
                // Returning to the top puts the newly loaded range in view instead of keeping the
                // old scroll offset.
                scrollView.smoothScrollTo(0, 0);
            }

            @Override
            public void complite() {
                dissmisProgress();
            }

            // Failures are not shown; the list keeps whatever rows it held before.
            @Override
            public void onErro(String message, Exception e) {

            }
        }, TAG);
    }
}
