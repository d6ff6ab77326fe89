/*
 * Shows a monthly attendance summary. onResume asks the server for a report with a null date. The
 * left and right arrows then take the month shown in tvDate, append "/01" to form a full date,
 * step it one month back or forward through TimeUtile and request that month. A successful
 * response rewrites the date label from the server's own date and fills the day counts. Each count
 * is coloured by whether it is above zero.
 */
package com.welmelin.telmevel.ui.work.attendance;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.AttendanceStatisticsEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.utils.TimeUtile;
import com.google.gson.Gson;

public class AttendanceStatisticsActivity extends BaseActivity {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_days)
    TextView tvDays;
    @BindView(R.id.tv_late)
    TextView tvLate;
    @BindView(R.id.tv_leaveearly)
    TextView tvLeaveearly;
    @BindView(R.id.tv_missing)
    TextView tvMissing;
    @BindView(R.id.tv_absent)
    TextView tvAbsent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.wodekaoqin));
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_attendance_statistics);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void onClick(View v) {

    }

    @OnClick({R.id.iv_left, R.id.iv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                // tvDate holds the year and month set by getYYMM in onSuccess, so "/01" supplies
                // the day TimeUtile needs. The label changes only after the new report arrives.
                getAttendanceStatistics(TimeUtile.getBeforeMonth(tvDate.getText().toString() + "/01", 1));
                break;
            case R.id.iv_right:
                getAttendanceStatistics(TimeUtile.getAfterMonth(tvDate.getText().toString() + "/01", 1));
                break;
        }
    }

    /**
     * A progress indicator spans the request. A null parse result or an error leaves every view
     * showing the previous month.
     */
    public void getAttendanceStatistics(String date) {
        NetAPI.getAttendanceReport(date, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String t) {
                AttendanceStatisticsEntity entity = new Gson().fromJson(t, AttendanceStatisticsEntity.class);
                if (entity != null) {
                    tvDate.setText(TimeUtile.getYYMM(entity.getDateTimeStr()));
                    // Appending "" turns the count into a string. TextView.setText(int) would
                    // instead treat the number as a resource id.
                    tvDays.setText(entity.getDays() + "");
                    setDays(tvLate, entity.getLate());
                    setDays(tvLeaveearly, entity.getLeaveEarly());
                    setDays(tvMissing, entity.getMissing());
                    setDays(tvAbsent, entity.getAbsent());
                }
            }

            @Override
            public void complite() {
                dissmisProgress();
            }

            @Override
            public void onErro(String msg, Exception e) {

            }
        }, TAG);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume passes null, so which month comes back is decided by the request, and the
        // arrows step from whatever it returned.
        getAttendanceStatistics(null);
    }

    /**
     * Counts above zero are drawn in subsidiary_yellow, while zero or negative counts use
     * form_hint. For example, late = 3 shows a yellow "3", and absent = 0 shows "0" in the hint
     * colour.
     */
    public void setDays(TextView tv, int day) {
        if (day > 0) {
            tv.setTextColor(getResources().getColor(R.color.subsidiary_yellow));
        } else {
            tv.setTextColor(getResources().getColor(R.color.form_hint));
        }
        tv.setText(day + "");
    }
}
