/*
 * Runs a clock-in screen driven by server time and the device location. getNetworkTime reads the
 * Date header of a web request on a background thread and posts it to mHandler. The handler then
 * starts the one-second TimeThread, which keeps advancing netTime, and loads that day's attendance
 * rules and records through getAttendance. When that request finishes, continuous location starts,
 * and each fix is checked against the allowed addresses and radius to enable or grey out the clock
 * button through setStatus. A tap goes through checkClickInStatus, which either clocks in directly
 * or first shows a late or early dialog, and every clock-in reloads the records.
 */
package com.welmelin.telmevel.ui.work.attendance;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.afinal.db.FinalDb;
import com.welmelin.telmevel.appcommon.Application;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.AttendanceHistsEntity;
import com.welmelin.telmevel.entity.AttendanceLocationEntity;
import com.welmelin.telmevel.entity.AttendanceManageEntity;
import com.welmelin.telmevel.entity.MenusEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.work.attendance.adapter.AttendanceHintAdapter;
import com.welmelin.telmevel.utils.AppInfoUtil;
import com.welmelin.telmevel.utils.LogUtil;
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
 * 职能：现在时间、上下班时间、卡点位置、卡点时间
 */
public class AttendanceActivity extends BaseActivity {

    /**
     * These package-visible view fields are filled by AttendanceActivity_ViewBinding and cleared
     * again by its unbind.
     */
    RecyclerView rvRecords;
    TextView tvIsLocation;
    TextView tvTime;
    LinearLayout llMain;
    ImageView ivLocation;
    TextView tvLocation;
    TextView tvTimeHint;
    LinearLayout llClickin;


    /**
     * Addresses where clocking in is allowed; null until the first successful load, and
     * checkStatus treats null or empty as out of range.
     */
    private List<AttendanceLocationEntity> locationEntities;
    /**
     * Today's clock records, held by reference by the adapter; getAttendance refills this same
     * list, and its size drives setStatus and checkClickInStatus.
     */
    private List<AttendanceHistsEntity> histsEntities;
    /**
     * Radius in meters around each address, compared with the result of
     * AMapUtils.calculateLineDistance.
     */
    private double signScope;
    /**
     * Work start and end times from the server, parsed in checkClickInStatus with an "HH:mm"
     * pattern, so they must fit that form.
     */
    private String startTime;
    private String endTime;
    private AttendanceHintAdapter adapter;
    private TimeThread timeThread;
    /**
     * Server-based current time in "yyyy/MM/dd HH:mm:ss" form; set once by handler message 2 and
     * then advanced on every tick; null before that message arrives.
     */
    private String netTime;
    /**
     * Set in onDestroy; TimeThread checks it after each sleep and ends its loop once it is true.
     */
    private boolean isStop = false;
    /**
     * Keeps the dialog for the latest record to at most one showing per screen.
     */
    private boolean isFirstIn = true;

    @Override
    protected String getTag() {
        return this.getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.shangxiabandaka));
        // Only whether at least one local MenusEntity row with assistid=7 exists matters: if so,
        // the right icon opens a popup with management and statistics, otherwise it goes straight
        // to statistics.
        List<MenusEntity> tempList = FinalDb.create(Application.getApplication()).findAllByWhere(MenusEntity.class, "assistid=7");
        if (tempList != null && tempList.size()>0) {
            titleBar.setRigthViewDraw(R.mipmap.icon_more);
            PopupMenu popupMenu = new PopupMenu(this, titleBar.getRigthView());
            popupMenu.getMenuInflater().inflate(R.menu.menu_attendance_management, popupMenu.getMenu());
            setIconEnable(popupMenu.getMenu(), true);
            popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem menuItem) {
                    switch (menuItem.getItemId()) {
                        case R.id.menu_manage:
                            startActivity(AttendanceManagementActivity.class);
                            break;
                        case R.id.menu_statistics:
                            startActivity(AttendanceStatisticsActivity.class);
                            break;
                    }
                    return false;
                }
            });
            titleBar.setRigthViewClickListner(view -> popupMenu.show());
        }else{
            titleBar.setRigthViewDraw(R.mipmap.attendance_statistics);
            titleBar.setRigthViewClickListner(v -> startActivity(AttendanceStatisticsActivity.class));
        }
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_attendance);
        rvRecords.setFocusable(false);//go to top
    }

    @Override
    public void initData() {
        // The list and adapter are created before any request, so getAttendance's callback always
        // has a list to refill; the progress shown below stays until the first load finishes or
        // the time fetch fails.
        histsEntities = new ArrayList<>();
        rvRecords.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new AttendanceHintAdapter(R.layout.item_attendance_hints, histsEntities);
        rvRecords.setAdapter(adapter);
        showProgress();
        // Android forbids network I/O on the main thread, so the time fetch runs on a plain thread
        // and reports back through mHandler.
        new Thread(() -> {
            getNetworkTime();
        }).start();
        // The ticker is only created here; handler message 2 starts it once the server time is
        // known, because each tick advances netTime.
        timeThread = new TimeThread();
    }

    @Override
    public void initListener() {
        llMain.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_main:
                // setStatus makes llMain clickable only inside the allowed range, so taps outside
                // range are ignored here.
                if (llMain.isClickable()) {
                    checkClickInStatus();
                }
                break;
        }
    }

    public void getAttendance() {
        // Asks for the day taken from netTime, which is why the first call comes from handler
        // message 2 and not earlier.
        NetAPI.getAttendanceByDate(0, TimeUtile.getYYMMDD(netTime), new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String result) {
                AttendanceManageEntity entity = new Gson().fromJson(result, AttendanceManageEntity.class);
                locationEntities = entity.getAttendanceAddrs();
                signScope = entity.getSignScope();
                startTime = entity.getFromTime();
                endTime = entity.getToTime();
                // Clearing and refilling, rather than replacing the list, keeps the same object
                // the adapter holds.
                histsEntities.clear();
                histsEntities.addAll(entity.getAttendanceHists());
                adapter.setNewData(histsEntities);
                if (histsEntities != null && histsEntities.size() > 0) {
                    rvRecords.smoothScrollToPosition(histsEntities.size() - 1);
                }
                // A still-invisible llClickin marks the first successful load: only then is the
                // panel shown, the button reset to out-of-range until a location fix arrives, and
                // the progress dismissed.
                if (llClickin.getVisibility() == View.INVISIBLE) {
                    setStatus(false);
                    llClickin.setVisibility(View.VISIBLE);
                    dissmisProgress();
                    // With more than two records on the first entry, the latest record's time and
                    // address are shown in a state 1 dialog; clearing isFirstIn stops this on
                    // later reloads.
                    if (isFirstIn && histsEntities != null && histsEntities.size() > 2) {
                        isFirstIn = false;
                        attendanceDialog(1, histsEntities.get(histsEntities.size() - 1).getTimeCard(), histsEntities.get(histsEntities.size() - 1).getAddress());
                    }
                }
            }

            @Override
            public void onErro(String errorNo, Exception strMsg) {
                dissmisProgress();
                TostUtil.show(errorNo);
            }

            @Override
            public void complite() {
                // Location starts from complite, after the request has finished, so after a
                // success the addresses and scope are set before checkStatus uses them; clickIn
                // reloads through getAttendance too, which calls this again and reuses the
                // existing client.
                startContinueLocation();
            }
        }, TAG);
    }


    private AMapLocationClient locationClientContinue;//连续定位
    AMapLocationListener locationContinueListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // Error code 0 means a valid fix. The address text is rewritten only when it changes,
            // and on failure the check still runs with coordinates 0,0 so the button state is
            // recomputed.
            if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                LogUtil.E("定位信息", aMapLocation.toStr());
                if (!tvLocation.getText().toString().equals(aMapLocation.getAddress())) {
                    tvLocation.setText(aMapLocation.getAddress());
                }
                LatLng latLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                checkStatus(latLng);
            } else {
                tvLocation.setText("定位失败");
                LatLng latLng = new LatLng(0, 0);
                checkStatus(latLng);
            }
        }
    };

    /**
     * 开启连续定位
     */
    public void startContinueLocation() {
        // If client creation throws, locationClientContinue stays null and location is not
        // started.
        if (null == locationClientContinue) {
            try {
                locationClientContinue = new AMapLocationClient(Application.getApplication().getApplicationContext());
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        mLocationOption.setNeedAddress(true);
        // A fix every 5 * 1000 = 5000 ms; setNeedAddress fills getAddress, which becomes
        // tvLocation and is later sent by clickIn.
        mLocationOption.setInterval(5 * 1000);
        locationClientContinue.setLocationOption(mLocationOption);
        //设置定位监听
        locationClientContinue.setLocationListener(locationContinueListener);
        //启动连续定位
        locationClientContinue.startLocation();
    }

    /**
     * 停止连续定位
     */
    public void stopContinueLocation() {
        if (null != locationClientContinue) {
            locationClientContinue.stopLocation();
        }
    }


    /**
     * Built on the main thread without a looper argument, so handleMessage runs there and may
     * touch views; message 1 is a ticker tick and message 2 carries the fetched time.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // tvTime shows only hours and minutes, so its text is rewritten only when the
                    // minute changes; ticks within the same minute leave it as is.
                    netTime = TimeUtile.getNextDate(netTime, 1);
                    if (!tvTime.getText().toString().equals(TimeUtile.getHHMM(netTime, ":"))) {
                        tvTime.setText(TimeUtile.getHHMM(netTime, ":"));
                    }
                    break;
                case 2:
                    netTime = (String) msg.obj;
                    // A Thread may be started only once, so message 2 must arrive only once;
                    // initData launches getNetworkTime a single time.
                    timeThread.start();
                    getAttendance();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 获取网络时间
     */
    public void getNetworkTime() {
        URL url = null; //取得资源对象
        try {
            url = new URL("https://web.app.example/");

            URLConnection uc = null;
            uc = url.openConnection();

            //发出连接
            uc.connect();

            // getDate gives the response's Date header in milliseconds, or 0 if it is absent; it
            // is formatted in the device time zone into the same form netTime holds.
            long ld = uc.getDate();
            Date date = new Date(ld);
            //取得网站日期时间
            SimpleDateFormat Time_Set = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
            Message message = new Message();
            message.what = 2;
            message.obj = Time_Set.format(date);
            mHandler.sendMessage(message);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            // With no time fetched, the ticker and the attendance load never start; only the
            // progress is dismissed and a no-connection toast is shown on the main thread.
            e.printStackTrace();
            mHandler.post(() -> {
                dissmisProgress();
                TostUtil.show(getString(R.string.noconnect));
            });
        }

    }

    /**
     * 计时器
     */
    public class TimeThread extends Thread {
        @Override
        public void run() {
            super.run();
            // The do-while sends at least one tick. An interruption is caught and the loop goes
            // on, so only isStop ends it, checked after each one-second sleep.
            do {
                try {
                    Message msg = new Message();
                    msg.what = 1;
                    mHandler.sendMessage(msg);
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            } while (!isStop);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The ticker exits after its current sleep, and location updates stop.
        isStop = true;
        stopContinueLocation();
    }

    public void checkStatus(LatLng latLng) {
        // In range if any address lies within signScope. Earlier misses may call setStatus(false)
        // before a match sets true and breaks, e.g. addresses 300 m and 50 m away with signScope
        // 100 give false, then true.
        if(locationEntities!=null&&locationEntities.size()>0) {
            for (AttendanceLocationEntity locationEntity : locationEntities) {
                if (AMapUtils.calculateLineDistance(locationEntity.getLatLng(), latLng) <= signScope) {
                    setStatus(true);
                    break;
                } else {
                    setStatus(false);
                }
            }
        }else{
            setStatus(false);
        }
    }

    public void setStatus(boolean isScope) {
        if (isScope) {
            tvIsLocation.setText(R.string.ninyijirudakafanwei);
            tvIsLocation.setTextColor(getResources().getColor(R.color.title_black));
            llMain.setBackgroundResource(R.drawable.select_attendance_click_in);
            llMain.setClickable(true);
            tvTime.setTextColor(getResources().getColor(R.color.menu_text_blue));
            tvTimeHint.setTextColor(getResources().getColor(R.color.menu_text_blue));
        } else {
            tvIsLocation.setText(R.string.weijinrudakafanwei);
            tvIsLocation.setTextColor(getResources().getColor(R.color.common_gray));
            llMain.setBackgroundResource(R.mipmap.attendance_un_click);
            llMain.setClickable(false);
            tvTime.setTextColor(getResources().getColor(R.color.common_gray));
            tvTimeHint.setTextColor(getResources().getColor(R.color.common_gray));
        }

        // The hint label depends only on whether any record exists: none gives shangbandaka, any
        // gives xiabandaka.
        if (histsEntities != null && histsEntities.size() > 0) {
            tvTimeHint.setText(R.string.xiabandaka);
        } else {
            tvTimeHint.setText(R.string.shangbandaka);
        }
    }

    public void checkClickInStatus() {
        // Zero records, or one record of type 2, compare the shown time with startTime and show
        // dialog 2 when isBig holds. One record of another type, or two or more records, compare
        // endTime with the shown time and show dialog 3 when isBig holds. Otherwise it clocks in
        // at once with an empty remark.
        if (histsEntities == null || histsEntities.size() == 0) {
            if (TimeUtile.isBig(tvTime.getText().toString(), startTime, new SimpleDateFormat("HH:mm"))) {
                attendanceDialog(2, tvTime.getText().toString(), tvLocation.getText().toString());
            } else {
                clickIn("");
            }
        } else if (histsEntities.size() == 1) {
            if (histsEntities.get(0).getType() == 2) {//判断是否迟到
                if (TimeUtile.isBig(tvTime.getText().toString(), startTime, new SimpleDateFormat("HH:mm"))) {
                    attendanceDialog(2, tvTime.getText().toString(), tvLocation.getText().toString());
                } else {
                    clickIn("");
                }
            } else {//判断是否早退
                if (TimeUtile.isBig(endTime, tvTime.getText().toString(), new SimpleDateFormat("HH:mm"))) {
                    attendanceDialog(3, tvTime.getText().toString(), tvLocation.getText().toString());
                } else {
                    clickIn("");
                }
            }
        } else if (histsEntities.size() > 1) {
            if (TimeUtile.isBig(endTime, tvTime.getText().toString(), new SimpleDateFormat("HH:mm"))) {
                attendanceDialog(3, tvTime.getText().toString(), tvLocation.getText().toString());
            } else {
                clickIn("");
            }
        }
    }


    public void attendanceDialog(int state, String time, String location) {
        // The dialog gets clickIn as its remark callback in every state, so for states 2 and 3 the
        // clock-in only happens through the dialog with the user's remark.
        AttendanceDialog attendanceDialog = new AttendanceDialog(this, state, time, location, remark -> clickIn(remark));
        attendanceDialog.show();
    }

    public void clickIn(String remark) {
        NetAPI.attendanceClockIn(0, null,
                tvLocation.getText().toString(), remark, "", AppInfoUtil.getInstance(Application.getApplication()).getDeviceId(Application.getApplication()), new OkHttpHelper.DefaultCallBack() {
                    @Override
                    public void start() {
                        showProgress();
                    }

                    @Override
                    public void onSuccess(String result) {
                        // isNumeric is checked before parseInt so a non-numeric reply cannot
                        // throw; only a number above zero counts as success and shows the state 1
                        // dialog.
                        if (StringUtil.isNumeric(result) && Integer.parseInt(result) > 0) {
                            attendanceDialog(1, tvTime.getText().toString(), tvLocation.getText().toString());
                        }
                    }

                    @Override
                    public void onErro(String errorNo, Exception strMsg) {
                    }

                    @Override
                    public void complite() {
                        dissmisProgress();
                        // Reloads after every attempt, whatever its outcome, so records, hint and
                        // button state reflect the server.
                        getAttendance();
                    }
                }, TAG);
    }

}
