/*
 * Drives the commute clock-in screen. initiData starts a background fetch of a server's Date
 * header, falling back to the device clock. The handler's message 2 stores that time, starts a
 * one-second ticking thread and loads today's attendance rule and records. When that load
 * finishes, location runs every five seconds, and each fix is compared against the rule's sign-in
 * points and signScope to enable or disable the clock-in button. A tap uses the record count, the
 * last record's type and the start and end times to clock in directly or first show a dialog, and
 * every clock-in reloads the records.
 */
package com.welmelin.telmevel.ui.work.attendance.fragment;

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
 *
 *  考勤打卡 - 上下班打卡
 */

public class AttendanceInFragment extends BaseTitleMenuFragment {

    RecyclerView rvRecords;
    private AttendanceHintAdapter adapter;
    TextView tvIsLocation;
    TextView tvTime;
    /**
     * Current time as "yyyy/MM/dd HH:mm:ss". Message 2 sets it, each message 1 advances it, and it
     * supplies both the displayed clock and the date of the attendance query.
     */
    private String netTime;
    private TimeThread timeThread;
    /**
     * Loop flag for TimeThread; onDestroy sets it so the ticking loop ends after its current pass.
     */
    private boolean isStop=false;
    LinearLayout llMain;
    ImageView ivLocation;
    private List<AttendanceHistsEntity> histsEntities;
    /**
     * Sign-in points from the last attendance load; while null or empty, checkStatus reports out
     * of range.
     */
    private List<AttendanceLocationEntity> locationEntities;
    TextView tvLocation ;
    /**
     * Allowed distance from a sign-in point, compared directly with the metres returned by
     * AMapUtils.calculateLineDistance.
     */
    private double signScope;
    TextView tvTimeHint;
    LinearLayout llClickin;
    /**
     * The startTime and endTime fields are compared as HH:mm. They stay blank until a load sets
     * them, and until then a tap only shows a toast.
     */
    private String startTime;
    private String endTime;
    /**
     * Lets the last-record dialog appear at most once per fragment instance; it is cleared only on
     * a load with more than two records.
     */
    private boolean isFirstIn = true;
    /**
     * Created on the first startContinueLocation call and reused after that, because every reload
     * calls startContinueLocation again.
     */
    private AMapLocationClient locationClientContinue;

    public static AttendanceInFragment newInstance(String section_number, String param2) {
        AttendanceInFragment fragment = new AttendanceInFragment();

        return fragment;
    }



    public AttendanceInFragment() {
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
        // initiData and initListenes dereference these views, so this lookup has to happen before
        // them.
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
	}

	@Override
    public void initiData() {
        // The list is created once and handed to the adapter; getAttendance refills this same list
        // in place.
        histsEntities = new ArrayList<>();
        rvRecords.setLayoutManager(new LinearLayoutManager(getActivityContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new AttendanceHintAdapter(R.layout.item_attendance_hints,histsEntities);
        rvRecords.setAdapter(adapter);
        // Android forbids network I/O on the main thread, so the time fetch runs on a plain thread
        // and reports back through mHandler with message 2.
        new Thread(()->{
            getNetworkTime();
        }).start();
        // The thread is only constructed here. Message 2 starts it once a base time exists, so a
        // tick never advances a null netTime.
        timeThread = new TimeThread();
    }
    
    @Override
    public void initListenes() {
        llMain.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){

            case R.id.ll_main:
                // setStatus toggles clickability from the last range check. Before the first load
                // the times are blank, so checkClickInStatus only shows a toast.
                if (llMain.isClickable()){
                    checkClickInStatus();
                }
                break;

        }
    }



    /**
     * 当前考勤记录
     */
    public void getAttendance(){
        // Queries type 0 for the date part of netTime, so this can only run after message 2 has
        // set netTime.
        NetAPI.getAttendanceByDate(0, TimeUtile.getYYMMDD(this.netTime), new OkHttpHelper.DefaultCallBack() {
            @Override
            public void onSuccess(String result) {
                AttendanceManageEntity entity = new Gson().fromJson(result,AttendanceManageEntity.class);
                // Each load replaces the points, range and times. The record list is refilled in
                // place so the adapter keeps the same list.
                locationEntities = entity.getAttendanceAddrs();
                signScope = entity.getSignScope();
                startTime = entity.getFromTime();
                endTime = entity.getToTime();
                histsEntities.clear();
                histsEntities.addAll(entity.getAttendanceHists());

                adapter.setNewData(histsEntities);
                // Scrolling to the last record keeps the newest clock-in, the row drawn with the
                // highlighted dot, in view.
                if (histsEntities!=null && histsEntities.size()>0){
                    rvRecords.smoothScrollToPosition(histsEntities.size()-1);
                }
                // This block runs only while llClickin is invisible. It resets the button to
                // disabled until a location fix decides otherwise, then reveals the button.
                if (llClickin.getVisibility()==View.INVISIBLE){
                    setStatus(false);
                    llClickin.setVisibility(View.VISIBLE);
                    if (isFirstIn){
                        // With three records, for example, the type 1 dialog shows the third
                        // record's time and address.
                        if (histsEntities!=null&&histsEntities.size()>2){//第一次进入，显示上次记录
                            isFirstIn = false;
                            attendanceDialog(1,histsEntities.get(histsEntities.size()-1).getTimeCard(),histsEntities.get(histsEntities.size()-1).getAddress());

                        }
                    }
                }
            }

            @Override
            public void onErro(String msg, Exception e) {
                TostUtil.show(msg);
            }

            @Override
            public void start() {

            }

            @Override
            public void complite() {
                // Location starts only once the request finishes, so range checks use the freshly
                // loaded points; this call repeats after every reload.
                startContinueLocation();

            }
        },TAG);

    }

    public void startContinueLocation(){
        // If construction throws, the client stays null and location is not started.
        if (locationClientContinue == null) {
            try {
                locationClientContinue = new AMapLocationClient(Application.getApplication().getApplicationContext());
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
        // A new option is built on each call. The 5000 ms interval refreshes the address text and
        // the range check about every five seconds.
        AMapLocationClientOption locationOption = new AMapLocationClientOption();
        locationOption.setNeedAddress(true);
        locationOption.setInterval(5000);
        locationClientContinue.setLocationOption(locationOption);
        locationClientContinue.setLocationListener(locationContinueListener);
        locationClientContinue.startLocation();
    }

    /**
     * Only stops updates; the client is kept, so a later startContinueLocation reuses it.
     */
    public void stopContinueLocation(){
        if (locationClientContinue!=null){
            locationClientContinue.stopLocation();

        }
    }
    public void getNetworkTime(){
        try {
            URL url = new URL("https://web.company.example/");
            URLConnection uc = url.openConnection();
            uc.connect();
            // The clock uses the Date header from the server response rather than the device
            // clock; the device clock is used only when the request fails.
            long ld = uc.getDate();
            Date date = new Date(ld);
            // This path and sendDeviceTime use the same pattern, so netTime has one layout
            // whichever source supplied it.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");

            Message message = new Message();
            // Message 2 carries the base time; message 1 is the one-second tick.
            message.what = 2;
            message.obj = sdf.format(date);
            mHandler.sendMessage(message);
        } catch (MalformedURLException e) {
            e.printStackTrace();
            sendDeviceTime();
        } catch (IOException e) {
            e.printStackTrace();
            sendDeviceTime();
        }
    }

    private void sendDeviceTime() {
        Message message = new Message();
        message.what = 2;
        message.obj = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date());
        mHandler.sendMessage(message);
    }

    private Handler mHandler = new Handler(){

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 1:
                    // Advances netTime with getNextDate(netTime, 1) on each tick. The label is
                    // rewritten only when its HH:MM text differs, e.g. when 08:59:59 rolls to
                    // 09:00:00, not on every second.
                    netTime =TimeUtile.getNextDate(netTime,1);
                    if (!tvTime.getText().toString().equals(TimeUtile.getHHMM(netTime,":")))
                        tvTime.setText(TimeUtile.getHHMM(netTime,":"));
                    break;
                case 2:
                    netTime = (String) msg.obj;
                    // Starting the thread here means ticks begin only after netTime has a value.
                    timeThread.start();
                    // The attendance query needs netTime for its date, so it waits for this
                    // message.
                    getAttendance();
                    break;
            }
        }
    };
    /**
     * 定位监听
     */
    AMapLocationListener locationContinueListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            // Fixes with a non-zero error code are ignored, which leaves the previous address text
            // and clickability unchanged.
            if (location != null) {
                // 定位成功回调信息，设置相关消息
                if (location.getErrorCode() == 0) {
                    // The address text is set only when it changes, so repeated fixes at the same
                    // address do not rewrite the label.
                    if(!tvLocation.getText().toString().equals(location.getAddress())){
                        tvLocation.setText(location.getAddress());
                    }

                    LatLng latlng = new LatLng(location.getLatitude(), location.getLongitude());
                    checkStatus(latlng);
                }
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the tick loop and location updates so neither keeps reaching into this fragment
        // after it is destroyed.
        isStop = true;
        stopContinueLocation();
    }


    public class TimeThread extends Thread {
        @Override
        public void run() {
            super.run();
            // The do-while loop posts at least one tick before checking isStop, and each tick is
            // posted before the one-second sleep. An interrupt only cuts that sleep short, and the
            // loop continues until isStop is set.
            do {
                try {
                    Message message = new Message();
                    message.what = 1;
                    mHandler.sendMessage(message);
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            } while (!isStop);
        }
    }
    public void checkStatus(LatLng latLng){
        boolean flag = false;
        // The device is in range if any point lies within signScope. For example, points 120 m and
        // 40 m away with a 50 m scope give true on the second point, and an empty or null list
        // gives false.
        if (locationEntities!=null && locationEntities.size()>0){
            for (AttendanceLocationEntity entity :locationEntities ){
                if (AMapUtils.calculateLineDistance(entity.getLatLng(),latLng)<=signScope){//在考勤点的范围内
                    flag = true;
                    break;
                }else {
                    flag = false;
                }
            }
        }else {
            flag = false;
        }
        setStatus(flag);

    }


    /**
     * 设置打卡状态
     * @param flag
     */
    public void setStatus(boolean flag){
        // Location callbacks can arrive after the fragment is detached, and getResources would
        // throw then.
        if (!isAdded()){
            return;
        }
        if (flag){
            tvIsLocation.setText(R.string.ninyijirudakafanwei);
            tvIsLocation.setTextColor(getResources().getColor(R.color.title_black));
            llMain.setBackgroundResource(R.drawable.select_attendance_click_in);
            llMain.setClickable(true);
            tvTime.setTextColor(getResources().getColor(R.color.menu_text_blue));
            tvTimeHint.setTextColor(getResources().getColor(R.color.menu_text_blue));
        }else{
            tvIsLocation.setText(R.string.weijinrudakafanwei);
            tvIsLocation.setTextColor(getResources().getColor(R.color.common_gray));
            llMain.setBackgroundResource(R.mipmap.attendance_un_click);
            llMain.setClickable(false);
            tvTime.setTextColor(getResources().getColor(R.color.common_gray));
            tvTimeHint.setTextColor(getResources().getColor(R.color.common_gray));

        }

        // The hint reads off-duty once any record exists and on-duty otherwise.
        if (histsEntities!=null && histsEntities.size()>0){
            tvTimeHint.setText(R.string.xiabandaka);
        }else {
            tvTimeHint.setText(R.string.shangbandaka);
        }
    }

    /**
     * 打卡点击
     */
    public void checkClickInStatus(){
        // Blank start or end times mean no attendance rule was loaded, so a toast replaces the
        // punch.
        if (!StringUtil.isBlank(startTime) && !StringUtil.isBlank(endTime)){

            if(histsEntities ==null || histsEntities.size()==0){//当前没有打卡记录,是上班打卡
                // With no records this is an on-duty punch. When TimeUtile.isBig(current,
                // startTime) is true, the type 2 dialog collects a remark; otherwise the punch is
                // sent at once with an empty remark.
                if (TimeUtile.isBig(tvTime.getText().toString(),startTime,new SimpleDateFormat("HH:mm"))){//按上班时间判断
                    attendanceDialog(2,tvTime.getText().toString(),tvLocation.getText().toString());
                }else{
                    clickIn("");
                }
            }else {
                if (histsEntities.size()==1){//当前只有一次记录
                    // A single type 2 record is judged like no record, against startTime. Any
                    // other type makes the next punch off-duty, tested with isBig(endTime,
                    // current) and the type 3 dialog.
                    if (histsEntities.get(0).getType() == 2){
                       if (TimeUtile.isBig(tvTime.getText().toString(),startTime,new SimpleDateFormat("HH:mm"))){//按上班时间判断
                           attendanceDialog(2,tvTime.getText().toString(),tvLocation.getText().toString());
                       }else{
                           clickIn("");//不用填写备注
                       }
                   }else{
                       if (TimeUtile.isBig(endTime,tvTime.getText().toString(),new SimpleDateFormat("HH:mm"))){//按下班时间判断
                           attendanceDialog(3,tvTime.getText().toString(),tvLocation.getText().toString());

                       }else{
                           clickIn("");//不用填写备注
                       }
                   }
                }else if (histsEntities.size()>1){//当前有多次打卡记录，按下班时间判断
                    if (TimeUtile.isBig(endTime,tvTime.getText().toString(),new SimpleDateFormat("HH:mm"))){
                        attendanceDialog(3,tvTime.getText().toString(),tvLocation.getText().toString());
                    }else{
                        clickIn("");//不用填写备注
                    }
                }
            }

        }else{
            TostUtil.show(getString(R.string.ninhaimeiyoukaoqinguanlio));
        }
    }

    /**
     * 考勤状态弹窗
     * @param type 1：正常，2：按上班时间判断，3：按下班时间判断
     */
    public void attendanceDialog(int type,String time,String address){
        // Whenever the dialog fires its callback, the entered remark goes straight to clickIn.
        new AttendanceDialog(getActivityContext(), type, time, address, new AttendanceDialog.OnClickListener() {
            @Override
            public void onClick(String remark) {
                clickIn(remark);
            }
        }).show();
    }
    /**
     * 打卡
     */
    public void clickIn(String remark) {
        // A blank address or the loading placeholder means no fix has filled tvLocation yet, so
        // the punch is refused with a toast.
        if (StringUtil.isBlank(tvLocation.getText().toString()) || tvLocation.getText().toString().equals(getString(R.string.loading))){
            TostUtil.show(getString(R.string.dakadizhibunengweikong));
        }else {
            // The address sent is whatever tvLocation shows, i.e. the address from the last
            // successful fix.
            NetAPI.attendanceClockIn(0, null, tvLocation.getText().toString(),remark,"",AppInfoUtil.getInstance(Application.getApplication()).getDeviceId(Application.getApplication()), new OkHttpHelper.DefaultCallBack() {
                @Override
                public void onSuccess(String s) {
                    // Success requires a numeric reply above zero: "15" shows the type 1
                    // confirmation, while "0" or a non-number shows nothing.
                    if (StringUtil.isNumeric(s) && Integer.parseInt(s) > 0) {
                        attendanceDialog(1,tvTime.getText().toString(),tvLocation.getText().toString());
                    }
                }

                @Override
                public void onErro(String s, Exception e) {

                }

                @Override
                public void start() {

                }

                @Override
                public void complite() {
                    // Records are reloaded after every punch request, so the list and the on-duty
                    // or off-duty hint reflect the new record.
                    getAttendance();

                }
            }, TAG);
        }

    }
}
