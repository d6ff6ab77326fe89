/*
 * Records a driving trip on an AMap map, syncs it with a server and keeps its points locally so an
 * unfinished trip can be resumed. Once location permission is granted, the polyline, sensor helper
 * and map are set up, and any stored points for the current user bring up a panel to resume or
 * delete them. The start button deletes stored points and requests one fix; the single-fix
 * listener turns that fix into the trip start via NetAPI.saveDriver. The server reply becomes the
 * trip id, and continuous updates then append points to the red line and to DbUtil. Pressing the
 * button again stops updates, uploads the stored points with updateDriver, opens the details
 * screen and finishes. isStart and id are shared by all these steps, and while a trip runs a
 * paused activity hands off to a foreground service.
 */
package com.welmelin.telmevel.ui.map;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.PowerManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.afinal.db.FinalDb;
import com.welmelin.telmevel.appcommon.Application;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.MapRouteDetailsEntity;
import com.welmelin.telmevel.entity.PathRecordEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.utils.LogUtil;
import com.welmelin.telmevel.utils.PermissionUtil;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.widget.CommonDialog;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Depends on MapMain2Activity_ViewBinding filling the annotated view fields; onViewClicked
 * receives the clicks that binding wires up.
 */
public class MapMain2Activity extends BaseActivity {


    /**
     * Assigned by MapMain2Activity_ViewBinding's constructor and reset to null by its unbind.
     */
    @BindView(R.id.mv_map)
    MapView mMapView;
    @BindView(R.id.iv_location)
    ImageView ivLocation;
    @BindView(R.id.btn_start_arrive)
    Button btnStartArrive;
    @BindView(R.id.tv_reset)
    TextView tvReset;
    @BindView(R.id.tv_delete_path)
    TextView tvDeletePath;
    @BindView(R.id.ll_lastPath)
    LinearLayout llLastPath;
    /**
     * Set to null in onPause and recreated on demand by setOnceMarker or setContinueMarker, so
     * onResume re-registers it only if a marker was placed in between.
     */
    private SensorEventHelper mSensorHelper;
    /**
     * The single position marker; once it exists, setContinueMarker moves it instead of clearing
     * the map.
     */
    private Marker marker;
    private LatLng newlatlng = null;
    /**
     * True while a trip is recording; it selects the button image, decides whether onPause starts
     * the service, and makes the back key ask for confirmation.
     */
    private boolean isStart = false;

    /**
     * Trip id: the server reply from saveDriver, or the pathId of the first stored record when
     * resuming. Fixes are stored locally only when it is non-blank, and saveEndLocation parses it
     * as an int.
     */
    private String id;

    /**
     * mPolyoptions accumulates every point of the current trip and is redrawn after each accepted
     * fix.
     */
    private PolylineOptions mPolyoptions, tracePolytion;

    private Polyline mpolyline;
    AMap aMap;
    //定位需要的声明
    public AMapLocationClient locationClientSingle = null;
    public AMapLocationClient locationClientContinue = null;
    /**
     * One-shot flag read by locationSingleListener, so only the next successful fix becomes the
     * trip start.
     */
    private boolean openContinueLocation = false;//是否开始持续定位

    Intent serviceIntent = null;
    private PowerManager powerManager = null;
    private PowerManager.WakeLock wakeLock = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The map view needs its lifecycle calls forwarded, starting here with the saved state.
        mMapView.onCreate(savedInstanceState);
        powerManager = (PowerManager) getSystemService(POWER_SERVICE);

        // While held, this keeps the screen on but dimmed; onResume acquires it.
        wakeLock = this.powerManager.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "My Lock");
        // acquired on every resume but released once on destroy
        wakeLock.setReferenceCounted(false);
    }

    public static void launch(Context context) {
        context.startActivity(new Intent(context, MapMain2Activity.class));
    }

    @Override
    protected String getTag() {
        return getLocalClassName();
    }


    /**
     * The right-hand title text opens the trip list screen.
     */
    @Override
    protected void initTitle() {
       titleBar.setRightTextView(getString(R.string.wodexingcheng));
       titleBar.setRigthViewClickListner(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               MapRouteActivity.launch(MapMain2Activity.this);
           }
       });
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_map_main);
        // Points at LocationForegoundService; onPause starts it only while recording, and onResume
        // and onDestroy stop it.
        serviceIntent = new Intent();
        serviceIntent.setClass(this, LocationForegoundService.class);

    }

    @Override
    public void initData() {

        ArrayList<String> permissions = new ArrayList<String>();
        permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
        // Request code 1 pairs with onRequestPermissionsResult. initpolyline and initAMap must run
        // first because regainPathRecord draws and extends mPolyoptions on aMap.
        if (PermissionUtil.requestPermissions(this, permissions, 1)) {

            initpolyline();
            initSensorHelper();
            initAMap();

            startOnceLocation1();
            regainPathRecord();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Log.e("requestCode", "requestCode" + requestCode);
        if (requestCode == 1) {

            // Only the first result, coarse location, is checked before the same setup runs.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                initpolyline();
                initSensorHelper();
                initAMap();
                startOnceLocation();
                regainPathRecord();
            }
        }
    }

    /**
     * Looks up PathRecordEntity rows for the current user and draws the current line. If rows
     * exist, it shows a panel whose buttons either delete them or resume that trip.
     */
    private void regainPathRecord() {

        FinalDb db = FinalDb.create(Application.getApplication());
        int userId = Application.getApplication().getUserInfoEntity().getUserId();
        // The where clause is built by concatenating the numeric user id.
        final List<PathRecordEntity> list = db.findAllByWhere(PathRecordEntity.class, "userId=" + userId);
        redrawline(mPolyoptions);
        if (list != null && list.size() > 0) {
            llLastPath.setVisibility(View.VISIBLE);

            tvDeletePath.setOnClickListener(view -> {
                DbUtil.deleteRecord();
                llLastPath.setVisibility(View.GONE);
            });
            tvReset.setOnClickListener(view -> {
                // Resuming reuses the first row's pathId as the trip id, puts all stored points
                // back into the line, and restarts continuous updates with the button in its
                // arrive state.
                id = list.get(0).getPathId();
                mPolyoptions.addAll(Util.pathToLatLng(list));
                llLastPath.setVisibility(View.GONE);
                startContinueLocation();
                setBtnSrc(true);
            });

        }
    }

    /**
     * 初始化AMap对象
     */
    public void initAMap() {
        // The map object is fetched once and reused on later calls.
        if (aMap == null) {
            aMap = mMapView.getMap();
        }
        aMap.getUiSettings().setMyLocationButtonEnabled(false);//设置默认定位按钮是否显示，非必需设置。
        aMap.setMyLocationEnabled(false);// 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。
        aMap.getUiSettings().setZoomControlsEnabled(false);
    }

    /**
     * 初始化传感器
     */
    public void initSensorHelper() {
        // Registers the sensor listener as soon as the helper is built; the marker is handed over
        // later through setCurrentMarker.
        mSensorHelper = new SensorEventHelper(this);
        if (mSensorHelper != null) {
            mSensorHelper.registerSensorListener();
        }
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
        if (mMapView != null) {

            mMapView.onDestroy();
        }
        // Ends continuous updates and the background service along with the activity.
        stopContinueLocation();
        if (serviceIntent != null) {
            stopService(serviceIntent);
        }
        wakeLock.release();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
        if (mSensorHelper != null) {

            // Skipped after onPause until a marker call recreates the helper.
            mSensorHelper.registerSensorListener();
        }
        if (serviceIntent != null) {
            // The activity is in the foreground again, so the background service is stopped;
            // stopping a service that is not running does nothing.
            stopService(serviceIntent);
        }
        // Each resume requests a fresh fix, which recenters the map and redraws the marker.
        startOnceLocation();
        wakeLock.acquire();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
        if (mSensorHelper != null) {
            // The helper is unregistered and dropped so the marker is not rotated while the
            // activity is paused.
            mSensorHelper.unRegisterSensorListener();
            mSensorHelper.setCurrentMarker(null);
            mSensorHelper = null;
        }
        // The background service is started only while a trip is recording.
        if (isStart) {
            if (serviceIntent != null) {
                startService(serviceIntent);//跳转到后台运行
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @OnClick({R.id.iv_location, R.id.btn_start_arrive})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.iv_location://定位按钮
                // Requests one fix; its listener moves the camera to zoom 18 and places the
                // marker.
                startOnceLocation();
                if (newlatlng != null) {
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(newlatlng, 16.0f));
                }
                break;
            case R.id.btn_start_arrive://开始按钮
                if (isStart) {
                    // Stops updates before uploading. isStart stays true until updateDriver
                    // succeeds, so a failed upload can be retried with the same button.
                    stopContinueLocation();
                    saveEndLocation();
                } else {
                    llLastPath.setVisibility(View.GONE);
                    // Clears stored points so the new trip starts empty; the fix requested next
                    // becomes the start because the flag is set.
                    DbUtil.deleteRecord();
                    openContinueLocation = true;
                    startOnceLocation();
                }

                break;
        }
    }

    private void initpolyline() {

        // A single options object, 10 px wide and red, that holds the whole trip and is reused for
        // every redraw.
        mPolyoptions = new PolylineOptions();
        mPolyoptions.width(10f);
        mPolyoptions.visible(true);
        mPolyoptions.color(Color.RED);
    }

    /**
     * 初次定位
     */
    public void setOnceMarker(LatLng latLng) {
        // aMap.clear removes every overlay, including drawn lines, before the centre-anchored
        // marker is added and handed to the sensor helper.
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 18));
        aMap.clear();
        marker = aMap.addMarker(new MarkerOptions()
                .position(latLng)
                .anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(
                        MapMain2Activity.this.getResources(), R.mipmap.selfdrive_head))));

        if (mSensorHelper == null) {
            initSensorHelper();
        }
        mSensorHelper.setCurrentMarker(marker);//定位图标旋转
    }

    /**
     * 持续定位
     */

    public void setContinueMarker(LatLng latLng) {
        // If a marker exists, it is only moved, which keeps the drawn line. Otherwise the map is
        // cleared and a marker is created as in setOnceMarker.
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 18));
        if (marker != null) {
            if (mSensorHelper == null) {
                initSensorHelper();
            }
            marker.setPosition(latLng);
        } else {
            aMap.clear();
            marker = aMap.addMarker(new MarkerOptions()
                    .position(latLng)
                    .anchor(0.5f, 0.5f)
                    .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(
                            MapMain2Activity.this.getResources(), R.mipmap.selfdrive_head))));

            if (mSensorHelper == null) {
                initSensorHelper();
            }
            mSensorHelper.setCurrentMarker(marker);//定位图标旋转
        }

    }

    public void redrawline(PolylineOptions polyoptions) {

        // Each call adds a new overlay built from all points so far; earlier overlays stay until
        // aMap.clear runs.
        aMap.addPolyline(polyoptions);
    }

    /**
     * Keeps isStart and the button image in step: true shows the arrive image, false shows the
     * start image.
     */
    public void setBtnSrc(boolean is) {
        if (!is) {
            isStart = false;
            btnStartArrive.setBackgroundResource(R.mipmap.selfdrive_start);
        } else {
            isStart = true;
            btnStartArrive.setBackgroundResource(R.mipmap.selfdriver_arrive);
        }
    }

    public void toMapRouteDetails(MapRouteDetailsEntity entity) {
        // Only the entity's id is passed to the details screen.
        MapRouteDetailsActivity.launch(this,entity.getId());
    }


    @Override
    public void onClick(View v) {

    }

    @Override
    public void initListener() {

    }


    /**
     * 启动一次定位
     */
    public void startOnceLocation() {
        //初始化定位
        if (locationClientSingle == null) {
            try {
                // Built lazily from the application context. If construction throws, no fix is
                // requested, and the next call tries again.
                locationClientSingle = new AMapLocationClient(Application.getApplication().getApplicationContext());
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }


        //初始化定位参数
        AMapLocationClientOption mLocationOption;
        mLocationOption = new AMapLocationClientOption();
        // One fix with an address, which saveStartLocation uploads. The cache is disabled so the
        // fix is fresh.
        mLocationOption.setOnceLocation(true);
        mLocationOption.setNeedAddress(true);
        mLocationOption.setLocationCacheEnable(false);
        //给定位客户端对象设置定位参数
        locationClientSingle.setLocationOption(mLocationOption);
        // Options and listener are replaced on every call before the request starts.
        locationClientSingle.setLocationListener(locationSingleListener);
        locationClientSingle.startLocation();
    }

    /**
     * Only configures the map's own location style and leaves that layer off; no fix is requested
     * here.
     */
    public void startOnceLocation1() {
        MyLocationStyle myLocationStyle;
        myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
        myLocationStyle.interval(2000); //设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒。
        myLocationStyle.myLocationType(2);
        aMap.setMyLocationStyle(myLocationStyle);//设置定位蓝点的Style
        aMap.getUiSettings().setMyLocationButtonEnabled(false);//设置默认定位按钮是否显示，非必需设置。
        aMap.setMyLocationEnabled(false);// 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。
    }

    //拿到单次的定位信息
    AMapLocationListener locationSingleListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // Error code 0 means success; any other result shows the location detail as a toast.
            if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                LogUtil.E("定位信息", aMapLocation.toStr());


                LatLng latLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                setOnceMarker(latLng);
                stopSingleLocation();

                if (openContinueLocation) {
                    // Cleared before the upload so a later single fix cannot post a second trip
                    // start.
                    openContinueLocation = false;
                    saveStartLocation(aMapLocation);
                }

            } else {

                TostUtil.show(aMapLocation.getLocationDetail());
            }
        }

    };

    void stopSingleLocation() {
        if (locationClientSingle != null) {
            locationClientSingle.stopLocation();
        }
    }


    public void startContinueLocation() {
        //初始化定位
        if (locationClientContinue == null) {
            try {
                locationClientContinue = new AMapLocationClient(Application.getApplication().getApplicationContext());
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }

        //初始化定位参数
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        mLocationOption.setNeedAddress(true);

        // Without setOnceLocation, updates repeat every 6000 ms until stopContinueLocation.
        mLocationOption.setInterval(6000);
        //给定位客户端对象设置定位参数
        locationClientContinue.setLocationOption(mLocationOption);
        locationClientContinue.setLocationListener(locationContinueListener);
        locationClientContinue.startLocation();
    }




    //拿到连续的定位信息

    AMapLocationListener locationContinueListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                LogUtil.E("定位信息", aMapLocation.toStr());
                LatLng latLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());

                // Only fixes whose location type is 1 or 5 extend the line, move the marker and
                // are stored; all others are just logged.
                if ((aMapLocation.getLocationType() == 1) || (aMapLocation.getLocationType() == 5)) {
                    mPolyoptions.add(latLng);
                    redrawline(mPolyoptions);
                    setContinueMarker(latLng);

                    // Local storage is skipped while no trip id is known.
                    if (!StringUtil.isBlank(id)) {
                        DbUtil.saveRecord(id,aMapLocation);
                    }
                }

            }
        }

    };

    public void stopContinueLocation() {
        if (locationClientContinue != null) {
            locationClientContinue.stopLocation();
        }
    }

    public void saveStartLocation(AMapLocation aMapLocation) {
        // The start point is uploaded as a one-point track with an empty pathId, and its time is
        // formatted as "yyyy/MM/dd HH:mm".
        List<PathRecordEntity> list = new ArrayList<>();
        list.add(new PathRecordEntity("", aMapLocation));
        NetAPI.saveDriver(0, 0, Util.formatUTC(aMapLocation.getTime(), "yyyy/MM/dd HH:mm"), null, aMapLocation.getAddress(), "", "0", Util.pathTotrack(list), new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String response) {

                // A non-blank reply is taken as the new trip id. With a blank reply the trip does
                // not start, and no message is shown.
                if (!StringUtil.isBlank(response)) {

                    isStart = true;
                    setBtnSrc(true);
                    id = response;
                    // The first point is stored under the new id before continuous updates begin.
                    DbUtil.saveRecord(id,aMapLocation);
                    startContinueLocation();
                }

            }

            @Override
            public void onErro(String error, Exception exception) {
                TostUtil.show(error);
            }

            @Override
            public void complite() {
                dissmisProgress();
            }
        }, "TAG");
    }




    /**
     * Builds the finished trip from the points stored under id. If none are stored, it shows a
     * toast and returns, and the trip stays marked as started.
     */
    public void saveEndLocation() {
        List<PathRecordEntity> list = DbUtil.getAllRecord(id);
        if (list == null || list.size() == 0) {
            TostUtil.show("服务出错，请重新开始");
            return;
        }
        // A single point is duplicated, so the start and end both exist: a trip with only point A
        // becomes [A, A], and A is both departure and arrival.
        if (list.size() == 1) {
            list.add(list.get(0));
        }

        // Departure comes from the first stored point and arrival from the last; both times use an
        // empty format pattern.
        String departureTime = Util.formatUTC(list.get(0).getTime(), "");
        String departureName = list.get(0).getAddress();
        String arrivalTime = Util.formatUTC(list.get(list.size() - 1).getTime(), "");
        String arrivalName = list.get(list.size() - 1).getAddress();
        String mileage = Util.getDistance(list);
        String track = Util.pathTotrack(list);

        NetAPI.updateDriver(id, 1, 0, departureTime, arrivalTime, departureName, arrivalName, mileage, track, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String response) {

                TostUtil.show("保存成功");
                MapRouteDetailsEntity entity = new MapRouteDetailsEntity();

                // id must hold digits here, or parseInt throws.
                entity.setId(Integer.parseInt(id));
                entity.setDepartureTimeStr(departureTime);
                entity.setArrivalTimeStr(arrivalTime);
                entity.setDepartureName(departureName);
                entity.setArrivalName(arrivalName);
                entity.setMileage(mileage);
                entity.setTrack(track);

                toMapRouteDetails(entity);
                setBtnSrc(false);
                // Stored points are deleted, so the resume panel does not show next time.
                DbUtil.deleteRecord();
                finish();


            }

            @Override
            public void onErro(String error, Exception exception) {
                TostUtil.show(error);
            }

            @Override
            public void complite() {
                // Runs after success or failure. After a failure, updates are stopped but isStart
                // and the stored points remain.
                stopContinueLocation();
                dissmisProgress();
            }

        }, "TAG");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back while recording asks for confirmation and then finishes without uploading or
        // deleting stored points, so the trip can be resumed later.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            if (isStart) {
                new CommonDialog(this, null, "行程正在进行中,确定结束退出吗?", getString(R.string.cancel), getString(R.string.sure), new CommonDialog.onDialogBtnClick() {
                    @Override
                    public void onClick() {
                        finish();

                    }
                }).show();
            } else {
                finish();
            }

        }
        // Returns false for every key without calling super.
        return false;
    }
}
