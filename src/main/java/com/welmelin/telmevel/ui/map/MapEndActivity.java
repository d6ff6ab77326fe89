/*
 * Ends a recorded drive: it shows the user's position on a map and, when the arrive button is
 * pressed, uploads the finished route. Route data arrives as a parcelable "data" extra set by
 * launch. Every location request goes through startOnceLocation, which asks the client for one
 * fix. The shared listener then moves the camera, redraws the position marker, hands it to the
 * sensor helper and, if isArrive is set, calls updateRoute. updateRoute joins the stored track
 * with the current fix, computes its length and sends it to NetAPI.updateDriver; on success it
 * posts a ResultOkEvent and closes.
 */
package com.welmelin.telmevel.ui.map;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.appcommon.Application;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.MapRouteDetailsEntity;
import com.welmelin.telmevel.event.ResultOkEvent;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.utils.LogUtil;
import com.welmelin.telmevel.utils.TostUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import butterknife.BindView;

import org.greenrobot.eventbus.EventBus;

public class MapEndActivity extends BaseActivity{
    @BindView(R.id.map)
    MapView mMapView;
    @BindView(R.id.iv_location)
    ImageView ivLocation;
    @BindView(R.id.btn_start_arrive)
    Button btnStartArrive;
    private MapRouteDetailsEntity entity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // entity stays null when the intent has no extras, and updateRoute reads from it, so this
        // screen expects to be opened through launch.
        Bundle b = getIntent().getExtras();
        if(b!=null){
            entity = b.getParcelable("data");
        }
        super.onCreate(savedInstanceState);
        // Map lifecycle calls are forwarded by hand, and this one needs mMapView to be bound by
        // the time super.onCreate returns.
        mMapView.onCreate(savedInstanceState);
    }

    public static void launch(Context context, MapRouteDetailsEntity data) {
        Bundle b = new Bundle();
        b.putParcelable("data", data);
        Intent intent1 = new Intent(context, MapEndActivity.class);
        intent1.putExtras(b);
        context.startActivity(intent1);
    }

    @Override
    protected String getTag() {
        return  this.getLocalClassName();
    }

    @Override
    protected void initTitle() {

    }

    @Override
    public void initView() {

        setContentViewMy(R.layout.activity_map_end);
        initAMap();
        initSensorHelper();
    }

    public void initAMap(){
        // The map is fetched from the view only once. The built-in location button, location layer
        // and zoom buttons are then switched off, and the marker drawn by the location listener
        // shows the position instead.
        if (aMap == null) {
            aMap = mMapView.getMap();
        }
        aMap.getUiSettings().setMyLocationButtonEnabled(false);//设置默认定位按钮是否显示
        aMap.setMyLocationEnabled(false);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        aMap.getUiSettings().setZoomControlsEnabled(false);//缩放按钮
    }
    AMap aMap;

    private SensorEventHelper mSensorHelper;
    private Marker marker;
    public void initSensorHelper(){
        // Registers the sensor listener at once; the location listener calls this method again
        // after onPause has dropped the helper.
        mSensorHelper = new SensorEventHelper(this);
        if (mSensorHelper != null) {
            mSensorHelper.registerSensorListener();
        }

    }



    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        ivLocation.setOnClickListener(this);
        btnStartArrive.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
           case R.id.iv_location:
               // isArrive decides what the next fix does: the location icon only recentres the
               // map, while the arrive button also uploads the route.
               isArrive=false;
               startOnceLocation();
               break;
            case R.id.btn_start_arrive:
                isArrive=true;
                startOnceLocation();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The base class is torn down first, then the map view if it was bound.
        super.onDestroy();
        if (mMapView!=null) {
            mMapView.onDestroy();
        }

    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
        if (mSensorHelper != null) {
            mSensorHelper.registerSensorListener();
        }
        // Each resume asks for a fresh fix, so the map recentres whenever the user returns to the
        // screen.
        startOnceLocation();
    }



    /**
     * 方法必须重写
     */
    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
        if (mSensorHelper != null) {
            // The helper is dropped rather than paused, so onResume's null check skips it and the
            // next good fix creates and registers a new one.
            mSensorHelper.unRegisterSensorListener();
            mSensorHelper.setCurrentMarker(null);
            mSensorHelper = null;
        }
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }
    public AMapLocationClient locationClientSingle = null;

    public void startOnceLocation() {
        // The client is created once and reused; if creating it throws, no location is requested
        // and the next call tries again.
        if(locationClientSingle==null) {
            try {
                locationClientSingle = new AMapLocationClient(Application.getApplication().getApplicationContext());
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
        AMapLocationClientOption locationClientOption = new AMapLocationClientOption();
        //设置只定位一次
        locationClientOption.setOnceLocation(true);
        //设置获取地址信息
        locationClientOption.setNeedAddress(true);
        // With the cache off, each request reports the current position instead of a stored one.
        locationClientOption.setLocationCacheEnable(false);
        // If the client constructor threw above, the method has already returned, so
        // locationClientSingle is set here.
        locationClientSingle.setLocationOption(locationClientOption);
        locationClientSingle.setLocationListener(locationSingleListener);
        // 启动定位
        locationClientSingle.startLocation();
    }
    AMapLocationListener locationSingleListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {

            // An error code of 0 means the fix succeeded.
            if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                LogUtil.E("定位信息" , aMapLocation.toStr());
                LatLng latLng = new LatLng(aMapLocation.getLatitude(),aMapLocation.getLongitude());
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 18f));
                //添加定位蓝点
                aMap.clear();
                marker = aMap.addMarker(new MarkerOptions().position(latLng).anchor(0.5f, 0.5f)
                        .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.selfdrive_head))));

                if (mSensorHelper == null) {
                    initSensorHelper();
                }
                mSensorHelper.setCurrentMarker(marker);//定位图标旋转
                // The client is stopped after the first good fix, even though it is set to locate
                // once.
                stopSingleLocation();
                // isArrive keeps the value from the last button press, so a fix started by
                // onResume after the arrive button also uploads.
                if(isArrive){
                    updateRoute(aMapLocation);
                }
            } else {
                //显示错误信息
                TostUtil.show(aMapLocation.getLocationDetail());
            }
        }
    };
    void stopSingleLocation() {
        if (locationClientSingle != null) {
            locationClientSingle.stopLocation();
        }
    }
    private boolean isArrive=false;
    /**
     * The uploaded track is every stored point followed by the current fix, so the distance
     * follows the driven path.
     */
    public void updateRoute(AMapLocation location){
        // The stored track is JSON for a list of LatLng, and the current fix is added after it.
        // For example, three stored points give a four-point track whose last segment ends where
        // the driver stopped.
        List<LatLng> track=new ArrayList<>();
        List<LatLng> newlist = new Gson().fromJson(entity.getTrack(),new TypeToken<List<LatLng>>(){}.getType());
        track.addAll(newlist);
        track.add(new LatLng(location.getLatitude(),location.getLongitude()));

        // The arrival time is the fix's time in the default pattern, and the arrival place is the
        // fix's address, which setNeedAddress requested.
        NetAPI.updateDriver(entity.getId()+"",1,1,entity.getDepartureTimeStr(),formatUTC(location.getTime(),""),
                entity.getDepartureName(),location.getAddress(),String.valueOf(getDistance(track)),new Gson().toJson(track),new OkHttpHelper.DefaultCallBack() {
                    @Override
                    public void start() {
                        // start shows the progress dialog and complite hides it, bracketing the
                        // request.
                        showProgress();
                    }

                    @Override
                    public void onSuccess(String result) {
                        TostUtil.show(getString(R.string.succeed));
                        // Screens subscribed to ResultOkEvent learn of the finished route before
                        // this one closes.
                        EventBus.getDefault().post(new ResultOkEvent());
                        finish();
                    }

                    @Override
                    public void onErro(String errocode, Exception exception) {
                        TostUtil.show(errocode);
                    }

                    @Override
                    public void complite() {
                        dissmisProgress();
                    }
                },TAG);
    }

    private float getDistance(List<LatLng> pointList){
        float distance = 0;
        // A null or empty list gives 0, and a single point also gives 0 because the loop needs two
        // points to form a segment.
        if(pointList==null||pointList.size()==0){
            return distance;
        }
        // Sums the straight-line metres between each pair of neighbouring points.
        for (int i = 0; i < pointList.size()-1; i++) {
            LatLng point1 =  pointList.get(i);
            LatLng point2=  pointList.get(i+1);
            distance += AMapUtils.calculateLineDistance(point1, point2);
        }
       // 公里数，保留两位小数
       return Math.round((distance/1000)*100)/100f;
    }
    /**
     * One formatter is shared by all calls, and formatUTC is synchronized because SimpleDateFormat
     * keeps internal state while formatting.
     */
    private static SimpleDateFormat sdf;
    public static synchronized String formatUTC(long l, String strPattern) {
        // A null or empty pattern falls back to "yyyy/MM/dd HH:mm".
        if (TextUtils.isEmpty(strPattern)) {
            strPattern = "yyyy/MM/dd HH:mm";
        }
        if (sdf == null) {
            try {
                sdf = new SimpleDateFormat(strPattern, Locale.CHINA);
            } catch (Throwable e) {
            }
        } else {
            // Later calls reuse the formatter and only switch its pattern.
            sdf.applyPattern(strPattern);
        }
        // "NULL" is returned only when the formatter could not be built.
        return sdf == null ? "NULL" : sdf.format(l);
    }

}
