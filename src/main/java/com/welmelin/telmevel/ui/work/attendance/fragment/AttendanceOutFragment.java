/*
 * Drives a clock-in screen. It takes a reference time from a web server's Date header, or from the
 * device clock if that fails, and ticks it forward on a background thread. It also loads the day's
 * attendance settings and records from the server. mHandler ties these together: message 2 seeds
 * netTime and starts the ticker and the first fetch, and message 1 advances the shown time. Each
 * fetch ends by starting periodic location fixes, which update the shown address and are checked
 * against the sign-in points. A tap opens an AttendanceDialog whose confirm callback uploads
 * photos, submits the clock-in and reloads the records.
 */
package com.welmelin.telmevel.ui.work.attendance.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.appcommon.Application;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.base.BaseTitleMenuFragment;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.AttendanceHistsEntity;
import com.welmelin.telmevel.entity.AttendanceLocationEntity;
import com.welmelin.telmevel.entity.AttendanceManageEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.work.attendance.adapter.AttendanceHintAdapter;
import com.welmelin.telmevel.utils.AppInfoUtil;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TimeUtile;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.widget.AttendanceDialog;
import com.google.gson.Gson;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * @desc: 考勤 拜访 页面
 */
public class AttendanceOutFragment extends BaseTitleMenuFragment {

    RecyclerView rvRecords;
    TextView tvIsLocation;

    TextView tvTime;
    LinearLayout llMain;
    ImageView ivLocation;
    TextView tvLocation;
    TextView tvTimeHint;
    LinearLayout llClickin;

    /**
     * The most recently opened dialog. Each attendanceDialog call replaces it, and
     * onActivityResult reads it to deliver picked photos.
     */
    private AttendanceDialog dialog;

    /**
     * Created lazily by startContinueLocation and reused by later calls. It stays null if
     * construction threw.
     */
    private AMapLocationClient locationClientContinue;

    private AttendanceHintAdapter adapter;
    /**
     * The same list instance is handed to the adapter, so it is cleared and refilled in place
     * rather than reassigned.
     */
    private List<AttendanceHistsEntity> histsEntities;

    /**
     * Running clock string in the form yyyy/MM/dd HH:mm:ss. It is null until message 2 arrives and
     * is written only on mHandler's thread.
     */
    private String netTime;
    /**
     * Bounds from the server, compared as HH:mm in checkClickInStatus. If either is blank, that
     * method shows a toast instead of a dialog.
     */
    private String startTime;
    private String endTime;
    /**
     * Allowed radius, compared against AMapUtils straight-line distances, which are in meters.
     */
    private double signScope;

    private List<AttendanceLocationEntity> locationEntities;
    /**
     * Loop flag for TimeThread, set only by onDestroy.
     */
    private boolean isStop = false;
    private boolean isFirstIn = true;
    private TimeThread timeThread;

    /**
     * Neither parameter is read, and no arguments bundle is attached.
     */
    public static AttendanceOutFragment newInstance(String param1, String param2) {
        AttendanceOutFragment fragment = new AttendanceOutFragment();

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected String getFragmentTag() {
        return this.getClass().getName();
    }

    @Override
    protected void initView() {
        mysetContentView(R.layout.fragment_attendance_in);
        hintTitle();

        rvRecords = (RecyclerView) findViewByID(R.id.rv_records);
        tvIsLocation = (TextView) findViewByID(R.id.tv_is_location);
        tvTime = (TextView) findViewByID(R.id.tv_time);
        llMain = (LinearLayout) findViewByID(R.id.ll_main);
        ivLocation = (ImageView) findViewByID(R.id.iv_location);
        tvLocation = (TextView) findViewByID(R.id.tv_location);
        tvTimeHint = (TextView) findViewByID(R.id.tv_time_hint);
        llClickin = (LinearLayout) findViewByID(R.id.ll_clickin);

        tvIsLocation.setVisibility(View.GONE);
    }

    @Override
    public void initiData() {

        histsEntities = new ArrayList<>();
        rvRecords.setLayoutManager(new LinearLayoutManager(getActivityContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new AttendanceHintAdapter(R.layout.item_attendance_hints, histsEntities);
        rvRecords.setAdapter(adapter);

        // Network I/O must stay off Android's main thread. The result comes back through mHandler
        // as message 2.
        new Thread(() -> getNetworkTime()).start();

        // Created here but started only in handler case 2, once the starting time is known.
        timeThread = new TimeThread();
    }

    @Override
    public void initListenes() {
        llMain.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_main && llMain.isClickable()) {
            // Opens dialog type 4 directly with the shown time and address, without the type
            // selection in checkClickInStatus.
            attendanceDialog(4, tvTime.getText().toString(), tvLocation.getText().toString());
        }
    }


    //获取考勤记录
    public void getAttendance() {
        // netTime must already be set, because the query date is derived from it.
        NetAPI.getAttendanceByDate(1, TimeUtile.getYYMMDD(netTime), new OkHttpHelper.DefaultCallBack() {
            @Override
            public void onSuccess(String result) {
                AttendanceManageEntity manageEntity = new Gson().fromJson(result, AttendanceManageEntity.class);
                locationEntities = manageEntity.getAttendanceAddrs();
                signScope = manageEntity.getSignScope();
                startTime = manageEntity.getFromTime();
                endTime = manageEntity.getToTime();
                // Refilling the shared list keeps the adapter's reference valid before setNewData
                // redraws.
                histsEntities.clear();
                histsEntities.addAll(manageEntity.getAttendanceHists());
                adapter.setNewData(histsEntities);
                if (histsEntities != null && histsEntities.size() > 0) {
                    rvRecords.smoothScrollToPosition(histsEntities.size() - 1);
                }
                // Runs only while the clock-in block is still INVISIBLE, so the first styling and
                // reveal happen once, after the first successful fetch.
                if (llClickin.getVisibility() == View.INVISIBLE) {
                    setStatus(false);
                    llClickin.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onErro(String message, Exception e) {
                TostUtil.show(message);
            }

            @Override
            public void complite() {
                // Location fixes start only after a fetch, so checkStatus has the sign-in points
                // and radius to compare against. Later fetches call this again on the same client.
                startContinueLocation();
                // The fragment may be detached by the time the request ends, so the activity is
                // checked before the cast.
                if (getActivity() != null) ((BaseActivity) (getActivity())).dissmisProgress();
            }

            @Override
            public void start() {
            }
        }, TAG);

    }


    AMapLocationListener locationContinueListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (amapLocation != null) {
                // A fix with a non-zero error code leaves the shown address and status unchanged.
                if (amapLocation.getErrorCode() == 0) {
                    // Text is set only when the address changes, avoiding a relayout on every fix.
                    if (!tvLocation.getText().toString().equals(amapLocation.getAddress()))
                        tvLocation.setText(amapLocation.getAddress());
                    LatLng mCenterLatLng = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                    checkStatus(mCenterLatLng);
                }
            }

        }
    };

    public void startContinueLocation() {
        if (locationClientContinue == null) {
            // If construction throws, the method returns before any option or listener is applied.
            try {
                // If construction throws, the client stays null, and location is not started.
                locationClientContinue = new AMapLocationClient(Application.getApplication().getApplicationContext());
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }

        }
        // A fresh option is applied on each call. Address lookup gives tvLocation a readable
        // address, and fixes are requested every 5000 ms.
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        mLocationOption.setNeedAddress(true);
        mLocationOption.setInterval(5000);
        locationClientContinue.setLocationOption(mLocationOption);
        locationClientContinue.setLocationListener(locationContinueListener);
        locationClientContinue.startLocation();
    }


    public void stopContinueLocation() {
        if (locationClientContinue != null) locationClientContinue.stopLocation();
    }


    /**
     * The no-argument constructor ties this handler to the looper of the thread that builds the
     * fragment, the main thread. Both the ticker and the time fetch post here, so every netTime
     * and view update happens on that thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // Case 1 arrives only after case 2 has started the ticker, so netTime is
                    // non-null here. The shown text changes only when the HH:MM part changes.
                    netTime = TimeUtile.getNextDate(netTime, 1);
                    if (!tvTime.getText().toString().equals(TimeUtile.getHHMM(netTime, ":")))
                        tvTime.setText(TimeUtile.getHHMM(netTime, ":"));

                    break;
                case 2:
                    netTime = (String) msg.obj;
                    // timeThread was assigned in initiData on this same thread before this message
                    // could be handled. A Thread can be started only once, and initiData posts one
                    // message 2 for each TimeThread it creates.
                    timeThread.start();
                    // The first fetch waits for netTime, since getAttendance derives its date from
                    // it.
                    getAttendance();
                    break;
            }
        }
    };


    public class TimeThread extends Thread {
        @Override
        public void run() {
            super.run();
            do {
                try {

                    Message msg = new Message();
                    msg.what = 1;
                    mHandler.sendMessage(msg);
                    // One tick is posted per roughly 1000 ms sleep. Drift from delivery delays is
                    // never corrected against the server.
                    Thread.sleep(1000);

                } catch (InterruptedException e) {
                    // An interrupt is only printed, and the loop keeps running until isStop is
                    // set.
                    e.printStackTrace();
                }
            } while (!isStop);
        }

    }


    //获取网络时间
    public void getNetworkTime() {
        try {
            //取得资源对象
            URL url = new URL("https://web.expense.example/");
            //生成连接对象
            URLConnection uc = url.openConnection();
            //发出连接
            uc.connect();
            //读取网站日期时间
            long ld = uc.getDate();
            Date date = new Date(ld);
            // Same pattern as sendDeviceTime, so the handler receives one format on either path.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
            Message msg = new Message();
            msg.what = 2;
            msg.obj = sdf.format(date);
            mHandler.sendMessage(msg);

        } catch (MalformedURLException e) {
            e.printStackTrace();
            // Either failure falls back to the device clock, so message 2 is still sent and the
            // screen still starts.
            sendDeviceTime();
        } catch (IOException e) {
            e.printStackTrace();
            sendDeviceTime();
        }

    }

    private void sendDeviceTime() {
        Message msg = new Message();
        msg.what = 2;
        msg.obj = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date());
        mHandler.sendMessage(msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The ticker sees this only after its current sleep, so one more tick may be posted.
        isStop = true;
        stopContinueLocation();
    }

    /**
     * Stops at the first point within signScope. With a radius of 200 and points at 500 m and then
     * 150 m, it calls setStatus(false) and then setStatus(true). With no points loaded, it calls
     * setStatus(false).
     */
    public void checkStatus(LatLng mCenterLatLng) {
        if (locationEntities != null && locationEntities.size() > 0) {
            for (AttendanceLocationEntity entity : locationEntities) {
                if (AMapUtils.calculateLineDistance(entity.getLatLng(), mCenterLatLng) <= signScope) {
                    setStatus(true);
                    break;
                } else {
                    setStatus(false);
                }
            }
        } else {
            setStatus(false);
        }

    }


    public void setStatus(boolean isAao) {
        // Returns early when the fragment is not attached, since getResources and the views need
        // it.
        if (!isAdded()) return;
        llMain.setBackgroundResource(R.drawable.select_attendance_click_in);
        // This enables the tap path in onClick, which opens dialog type 4.
        llMain.setClickable(true);

        tvTime.setTextColor(getResources().getColor(R.color.menu_text_blue));
        tvTimeHint.setTextColor(getResources().getColor(R.color.menu_text_blue));
        if (histsEntities != null && histsEntities.size() > 0) {
            tvTimeHint.setText(R.string.daka);
        } else {
            tvTimeHint.setText(R.string.daka);
        }

    }


    /**
     * Picks the dialog type from the records and the shown HH:mm time. With no records,
     * TimeUtile.isBig(current, startTime) chooses type 2, otherwise 4. With one record of type 2,
     * the same start-time test is used. With one record of another type, or with two or more
     * records, isBig(endTime, current) chooses type 3, otherwise 4.
     */
    public void checkClickInStatus() {
        if (!StringUtil.isBlank(startTime) && !StringUtil.isBlank(endTime)) {
            if (histsEntities == null || histsEntities.size() == 0) {
                if (TimeUtile.isBig(tvTime.getText().toString(), startTime, new SimpleDateFormat("HH:mm"))) {
                    attendanceDialog(2, tvTime.getText().toString(), tvLocation.getText().toString());
                } else {
                    attendanceDialog(4, tvTime.getText().toString(), tvLocation.getText().toString());
                }
            } else {
                if (histsEntities.size() == 1) {
                    if (histsEntities.get(0).getType() == 2) {
                        if (TimeUtile.isBig(tvTime.getText().toString(), startTime, new SimpleDateFormat("HH:mm"))) {
                            attendanceDialog(2, tvTime.getText().toString(), tvLocation.getText().toString());
                        } else {
                            attendanceDialog(4, tvTime.getText().toString(), tvLocation.getText().toString());
                        }
                    } else {
                        if (TimeUtile.isBig(endTime, tvTime.getText().toString(), new SimpleDateFormat("HH:mm"))) {
                            attendanceDialog(3, tvTime.getText().toString(), tvLocation.getText().toString());
                        } else {
                            attendanceDialog(4, tvTime.getText().toString(), tvLocation.getText().toString());
                        }
                    }
                } else if (histsEntities.size() > 1) {
                    if (TimeUtile.isBig(endTime, tvTime.getText().toString(), new SimpleDateFormat("HH:mm"))) {
                        attendanceDialog(3, tvTime.getText().toString(), tvLocation.getText().toString());
                    } else {
                        attendanceDialog(4, tvTime.getText().toString(), tvLocation.getText().toString());
                    }

                }

            }
        } else {
            TostUtil.show(getString(R.string.ninhaimeiyoukaoqinguanlio));
        }
    }


    public void attendanceDialog(int type, String time, String location) {
        // Each call builds a new dialog and overwrites the field. The confirm callback receives
        // the reason, asks the photo view to upload its images, and only then calls clickIn with
        // the resulting pics string.
        dialog = new AttendanceDialog(getActivityContext(), type, time, location, (reason) -> dialog.getPpfvView().getUploadImages((pics) -> clickIn(reason, pics)));
        dialog.show();
        // The photo view is made visible after show, on the dialog's own view.
        dialog.getPpfvView().setVisibility(View.VISIBLE);

    }

    //提交考勤
    public void clickIn(String reason, String pics) {
        // The shown address is what gets submitted, so it must be non-blank and not the loading
        // placeholder.
        if (!StringUtil.isBlank(tvLocation.getText().toString()) && !tvLocation.getText().toString().equals(getString(R.string.loading))) {
            NetAPI.attendanceClockIn(1, null, tvLocation.getText().toString(), reason, pics, AppInfoUtil.getInstance(Application.getApplication()).getDeviceId(Application.getApplication()), new OkHttpHelper.DefaultCallBack() {
                @Override
                public void start() {
                }

                @Override
                public void onSuccess(String result) {
                    // The body must be numeric and positive to count as success. For example, "12"
                    // opens dialog type 1, while "0" or non-numeric text shows nothing.
                    if (StringUtil.isNumeric(result) && Integer.parseInt(result) > 0) {
                        attendanceDialog(1, tvTime.getText().toString(), tvLocation.getText().toString());
                    }
                }

                @Override
                public void onErro(String message, Exception e) {
                }

                @Override
                public void complite() {
                    // Records are reloaded once the request ends, which also calls
                    // startContinueLocation again.
                    getAttendance();
                }
            }, TAG);
        } else {
            TostUtil.show(getString(R.string.dakadizhibunengweikong));
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        Activity a = getActivity();
        if (resultCode == a.RESULT_OK) {
            switch (requestCode) {
                // Request 994 carries the selection under SELECTED_PHOTOS. It goes to the dialog
                // currently held in the field, if any.
                case 994:
                    if (dialog != null) {
                        dialog.getPpfvView().setPics(intent.getStringArrayListExtra("SELECTED_PHOTOS"));
                    }
                    break;
            }
        }
    }

    /**
     * Exposes the current dialog, which is null until attendanceDialog first runs.
     */
    public AttendanceDialog getDialog() {
        return dialog;
    }

}
