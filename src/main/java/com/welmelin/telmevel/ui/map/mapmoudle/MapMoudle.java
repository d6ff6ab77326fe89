/*
 * Records a driving trip from location fixes and saves it to the server in two calls. start runs a
 * continuous location client at a 10-second interval. Its listener drops repeated coordinates and,
 * after the first fix, any non-GPS fix; it then extends a red polyline, moves the marker and keeps
 * the fix in recordList. The first kept fix triggers saveStartLocation, whose returned id is held
 * for the end save. arrive stops tracking and sends the times, first and last address, summed
 * distance and JSON track to saveEndLocation, while a separate one-shot client only places a
 * marker.
 */
package com.welmelin.telmevel.ui.map.mapmoudle;

import android.graphics.Color;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.PolylineOptions;
import com.welmelin.telmevel.appcommon.Application;
import com.welmelin.telmevel.base.BaseModel;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.MapRouteDetailsEntity;
import com.welmelin.telmevel.entity.TrackEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.map.presenter.MapPresenter;
import com.welmelin.telmevel.utils.LogUtil;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TostUtil;
import com.google.gson.Gson;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MapMoudle extends BaseModel<MapPresenter> {

    /**
     * Both clients are created lazily by their start methods; if construction throws, the field
     * stays null and that start call returns without locating.
     */
    public AMapLocationClient locationClientSingle = null;
    public AMapLocationClient locationClientContinue = null;
    /**
     * Static and shared by every instance, so formatUTC is synchronized and re-applies the
     * requested pattern on each call.
     */
    private static SimpleDateFormat sdf;
    /**
     * Accumulates every kept point; each new fix hands the whole growing line to the presenter to
     * redraw.
     */
    private PolylineOptions mPolyoptions;
    /**
     * Fixes in the order they were kept: the first gives the departure time and address. The list
     * is emptied only by a successful end save.
     */
    private List<AMapLocation> recordList = new ArrayList<>();
    private Marker marker;
    /**
     * Set from the start save's result; it stays null if that result was blank.
     */
    private String id;


    public MapMoudle(MapPresenter mapPresenter) {
        super(mapPresenter);
        // Must run before any fix arrives, because the continuous listener adds points to
        // mPolyoptions.
        initpolyline();
    }

    public void start() {
        startContinueLocation();
    }

    public void arrive() {
        stopContinueLocation();
        // With no kept fixes, arrive only stops tracking and saves nothing.
        if (recordList != null && recordList.size() > 0) {
            // A lone fix is doubled so the track has two points, and the distance is then one
            // zero-length segment, giving "0.00".
            if (recordList.size() == 1) {
                recordList.add(recordList.get(0));
            }
            // Departure time comes from the first fix; arrival time is the current clock, not the
            // last fix. Both use the default pattern because the format passed is "".
            saveEndLocation(formatUTC(recordList.get(0).getTime(),""),
                    formatUTC(new Date().getTime(),""),
                    recordList.get(0).getAddress(),
                    getLastAddress(recordList),
                    getDistance(recordList),
                    trackFormat(recordList));
        }

    }

    public void startOnceLocation() {
        if (locationClientSingle == null) {
            try {
                locationClientSingle = new AMapLocationClient(Application.getApplication().getApplicationContext());
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
        AMapLocationClientOption singleOption = new AMapLocationClientOption();
        singleOption.setOnceLocation(true);
        singleOption.setNeedAddress(true);
        // The cache is turned off so that the one-shot request asks for a fresh fix.
        singleOption.setLocationCacheEnable(false);
        locationClientSingle.setLocationOption(singleOption);
        locationClientSingle.setLocationListener(locationSingleListener);
        locationClientSingle.startLocation();
    }

    /**
     * Called by the single listener after its first good fix, so the client can be started again
     * by the next startOnceLocation call.
     */
    void stopSingleLocation() {
        if (locationClientSingle != null) {
            locationClientSingle.stopLocation();
        }
    }

    public void startContinueLocation() {
        if (locationClientContinue == null) {
            try {
                locationClientContinue = new AMapLocationClient(Application.getApplication().getApplicationContext());
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
        //初始化定位参数
        AMapLocationClientOption option = new AMapLocationClientOption();
        //设置返回地址信息
        option.setNeedAddress(true);
        //设置定位间隔,单位毫秒
        option.setInterval(10000);
        // A new option is applied on every call, so calling start again resets the interval and
        // address setting on the same client.
        locationClientContinue.setLocationOption(option);
        locationClientContinue.setLocationListener(locationContinueListener);
        locationClientContinue.startLocation();
    }

    public void stopContinueLocation() {
        if (locationClientContinue != null) {
            locationClientContinue.stopLocation();
        }
        // Runs even when the client is null, so the button always returns to its stopped state.
        mPresenter.changeBtnSrc(false);
    }

    public void saveStartLocation(String dispature, String startTime, String track) {
        NetAPI.saveDriver(0, 0, startTime, startTime, dispature, "", "0", track, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                mPresenter.showViewProgress();
            }

            @Override
            public void onSuccess(String result) {
                // The button switches to its running state only after the server accepts the start
                // save.
                mPresenter.changeBtnSrc(true);
                if (!StringUtil.isBlank(result)) {
                    // A blank result leaves id unchanged.
                    id = result;
                }
            }

            @Override
            public void onErro(String e, Exception exception) {
                // Tracking stops, but recordList keeps the first fix. A later restart therefore
                // never reaches size 1 again and never repeats the start save.
                stopContinueLocation();
                mPresenter.showError(e);
            }

            @Override
            public void complite() {
                mPresenter.hideViewProgress();
            }
        }, "TAG");
    }

    public void saveEndLocation(String dispatrueTimeStr,
                                String arrivalTimeStr,
                                String departName,
                                String arrivalName,
                                String mileage,
                                String track) {
        // Uses the id from the start save. If that save gave no id, id is null here, and
        // the details entity is opened without an id.
        NetAPI.updateDriver(id, 1, 0, dispatrueTimeStr, arrivalTimeStr, departName, arrivalName, mileage, track,
                new OkHttpHelper.DefaultCallBack() {
                    @Override
                    public void start() {
                        mPresenter.showViewProgress();

                    }

                    @Override
                    public void onSuccess(String result) {
                        TostUtil.show("保存成功");
                        MapRouteDetailsEntity detailsEntity = new MapRouteDetailsEntity();
                        if (!StringUtil.isBlank(id)) {
                            // id must be a decimal integer string here, or parseInt throws
                            // NumberFormatException.
                            detailsEntity.setId(Integer.parseInt(id));
                        }
                        detailsEntity.setDepartureTimeStr(dispatrueTimeStr);
                        detailsEntity.setArrivalTimeStr(arrivalTimeStr);
                        detailsEntity.setDepartureName(departName);
                        detailsEntity.setArrivalName(arrivalName);
                        detailsEntity.setMileage(mileage);
                        detailsEntity.setTrack(track);
                        mPresenter.toMapRouteDetails(detailsEntity);
                        // The list is cleared only after a successful save. On failure the fixes
                        // are kept, the error is shown, and the progress and tracking are stopped.
                        recordList.clear();
                        mPresenter.myfinish();

                    }

                    @Override
                    public void onErro(String e, Exception exception) {
                        mPresenter.showError(e);
                    }

                    @Override
                    public void complite() {
                        mPresenter.hideViewProgress();
                        stopContinueLocation();
                    }
                }, "TAG");
    }

    private void initpolyline() {
        mPolyoptions = new PolylineOptions();
        mPolyoptions.width(10);
        mPolyoptions.visible(true);
        mPolyoptions.color(Color.RED);
    }

    AMapLocationListener locationSingleListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // On an error code the client is not stopped here; only the location detail text is
            // shown.
            if (aMapLocation != null) {
                if (aMapLocation.getErrorCode() == 0) {
                    LogUtil.E("定位信息", aMapLocation.toStr());
                    LatLng latLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                    mPresenter.setOnceMarker(latLng);
                    stopSingleLocation();
                } else {
                    TostUtil.show(aMapLocation.getLocationDetail());
                }
            }
        }
    };
    AMapLocationListener locationContinueListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                LogUtil.E("定位信息", aMapLocation.toStr());
                LatLng latLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                //去重
                if (recordList != null && recordList.size() > 0) {
                    // Exact double comparison: a fix is dropped only when both coordinates equal
                    // those of the last kept fix.
                    if (recordList.get(recordList.size() - 1).getLatitude() == aMapLocation.getLatitude()
                            && recordList.get(recordList.size() - 1).getLongitude() == aMapLocation.getLongitude()) {
                        return;
                    }
                    //首个点之后只记录GPS定位点
                    if (aMapLocation.getLocationType() != AMapLocation.LOCATION_TYPE_GPS) {
                        return;
                    }
                }

                mPolyoptions.add(latLng);
                mPresenter.drawLine(mPolyoptions);
                mPresenter.setContinueMarker(latLng);
                recordList.add(aMapLocation);
                // Size is 1 only for the first kept fix, so each trip makes one start save, with a
                // one-point track.
                if (recordList != null && recordList.size() == 1) {
                    saveStartLocation(aMapLocation.getAddress(), formatUTC(aMapLocation.getTime(), "yyyy/MM/dd HH:mm"), trackFormat(recordList));
                }
            } else {
                // A null or failed fix stops tracking only before any fix is kept. Once the trip
                // has points, such fixes are ignored and tracking goes on.
                if (recordList == null || recordList.size() == 0) {
                    stopContinueLocation();
                }
            }
        }
    };

    /**
     * Scans from the newest fix backwards and returns the first non-blank address. It returns ""
     * for a null list, an empty list or a list with no address.
     */
    public String getLastAddress(List<AMapLocation> list) {
        String LastAddress = "";
        if (list != null && list.size() > 0) {
            for (int i = list.size() - 1; i >= 0; i--) {
                if (!StringUtil.isBlank(list.get(i).getAddress())) {
                    return list.get(i).getAddress();
                }
            }
        }
        return LastAddress;
    }

    /**
     * Sums the straight-line metres between each pair of neighbouring fixes, then formats the
     * total as kilometres. For example, 1234 m gives 1.234, which is shown as "1.23". With fewer
     * than two fixes the loop never runs and the result is "0.00".
     */
    private String getDistance(List<AMapLocation> list) {
        String distance = "0.00";
        if (list != null && list.size() != 0) {
            float mileage = 0;
            for (int i = 0; i < list.size() - 1; i++) {
                mileage += AMapUtils.calculateLineDistance(
                        new LatLng(list.get(i).getLatitude(),
                                list.get(i).getLongitude()),
                        new LatLng(list.get(i + 1).getLatitude(),
                                list.get(i + 1).getLongitude()));
            }
            // At least one integer digit and exactly two decimals, so 0.5 km is written "0.50".
            DecimalFormat df = new DecimalFormat("##0.00");
            return df.format(mileage / 1000 * 100 / 100);
        }
        return distance;
    }

    /**
     * 格式化时间
     */
    public static synchronized String formatUTC(long utc, String format) {
        // A null or empty format falls back to the default pattern, which is how arrive's ""
        // arguments are formatted.
        if (TextUtils.isEmpty(format)) {
            format = "yyyy/MM/dd HH:mm";
        }
        // The formatter is built once with the first pattern seen. If building it fails, sdf stays
        // null, this call returns "NULL", and the next call tries again.
        if (sdf == null) {
            try {
                sdf = new SimpleDateFormat(format, Locale.CHINA);
            } catch (Throwable e) {
            }
        } else {
            sdf.applyPattern(format);
        }
        return sdf == null ? "NULL" : sdf.format(utc);
    }

    /**
     * Builds a JSON array with one entry per fix, in list order, each holding the latitude and
     * longitude as strings. It returns null for a null or empty list.
     */
    public String trackFormat(List<AMapLocation> list) {
        if (list != null && list.size() != 0) {
            List<TrackEntity> trackList = new ArrayList<>();
            for (AMapLocation location : list) {
                TrackEntity entity = new TrackEntity();
                entity.setLatitude(String.valueOf(location.getLatitude()));
                entity.setLongitude(String.valueOf(location.getLongitude()));
                trackList.add(entity);
            }
            return new Gson().toJson(trackList);
        }
        return null;
    }

    public void onDestory() {
        // Unlike stopContinueLocation, this makes no presenter call; it only stops whichever
        // clients exist and leaves recordList as it is.
        if (null != locationClientContinue) {
            locationClientContinue.stopLocation();
        }
        if (locationClientSingle != null) {
            locationClientSingle.stopLocation();
        }
    }

}
