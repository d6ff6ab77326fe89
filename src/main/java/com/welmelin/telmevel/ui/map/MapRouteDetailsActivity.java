/*
 * Fetches one trip by the "ID" extra, fills the departure, arrival and mileage texts, and draws
 * its track on an AMap map view. The map view receives each lifecycle call this activity gets,
 * which the map needs to create, resume, pause, save and free its state.
 */
package com.welmelin.telmevel.ui.map;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.MapRouteDetailsEntity;
import com.welmelin.telmevel.entity.TrackEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TostUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

/**
 * 行程详情: 地图上画出行驶轨迹, 并列出出发、到达和里程
 */
public class MapRouteDetailsActivity extends BaseActivity {

    private MapView mMapView;
    private AMap aMap;
    private TextView tvDepartureName;
    private TextView tvDepartureTime;
    private TextView tvArrivalName;
    private TextView tvArrivalTime;
    private TextView tvMileage;
    /**
     * Defaults to 0 when the launching intent has no "ID" extra.
     */
    private int id;

    public static void launch(Context context, int id) {
        Intent intent = new Intent(context, MapRouteDetailsActivity.class);
        intent.putExtra("ID", id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate so it is set before any request is made.
        id = getIntent().getIntExtra("ID", 0);
        super.onCreate(savedInstanceState);
        // mMapView is only assigned in initView, so this line relies on that having run during
        // super.onCreate. The saved state lets the map restore itself.
        mMapView.onCreate(savedInstanceState);
    }

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.xingchengxiangqing));
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_map_route_details);
        mMapView = (MapView) findViewById(R.id.mv_map);
        tvDepartureName = (TextView) findViewById(R.id.tv_departure_name);
        tvDepartureTime = (TextView) findViewById(R.id.tv_departure_time);
        tvArrivalName = (TextView) findViewById(R.id.tv_arrival_name);
        tvArrivalTime = (TextView) findViewById(R.id.tv_arrival_time);
        tvMileage = (TextView) findViewById(R.id.tv_mileage);
        aMap = mMapView.getMap();
        // Hides the map's built-in zoom buttons.
        aMap.getUiSettings().setZoomControlsEnabled(false);
    }

    @Override
    public void initData() {
        NetAPI.getMapRouteDetail(id, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String result) {
                // A null parse result leaves the texts empty and the map blank.
                MapRouteDetailsEntity entity = new Gson().fromJson(result, MapRouteDetailsEntity.class);
                if (entity != null) {
                    showRoute(entity);
                }
            }

            @Override
            public void onErro(String erroStr, Exception e) {
                TostUtil.show(erroStr);
            }

            @Override
            public void complite() {
                dissmisProgress();
            }
        }, TAG);
    }

    /**
     * 轨迹是经纬度字符串的 JSON 数组; 起点和终点各加一个标记, 镜头缩放到整条轨迹
     */
    private void showRoute(MapRouteDetailsEntity entity) {
        tvDepartureName.setText(entity.getDepartureName());
        tvDepartureTime.setText(entity.getDepartureTimeStr());
        tvArrivalName.setText(entity.getArrivalName());
        tvArrivalTime.setText(entity.getArrivalTimeStr());
        tvMileage.setText(StringUtil.addStr(entity.getMileage(), getString(R.string.gongli), ""));
        // A blank track still leaves the texts filled; only the drawing is skipped.
        if (StringUtil.isBlank(entity.getTrack())) {
            return;
        }
        List<TrackEntity> track = new Gson().fromJson(entity.getTrack(), new TypeToken<List<TrackEntity>>() {
        }.getType());
        List<LatLng> points = new ArrayList<>();
        LatLngBounds.Builder bounds = new LatLngBounds.Builder();
        for (TrackEntity bean : track) {
            // Each point's latitude and longitude arrive as strings and are parsed here, in the
            // order LatLng takes them.
            LatLng latLng = new LatLng(Double.parseDouble(bean.getLatitude()), Double.parseDouble(bean.getLongitude()));
            points.add(latLng);
            bounds.include(latLng);
        }
        // An empty array such as "[]" stops here, so no line, markers or camera move are attempted
        // with no points.
        if (points.size() == 0) {
            return;
        }
        // Draws the whole track as one red line, 10 pixels wide.
        aMap.addPolyline(new PolylineOptions().addAll(points).width(10f).color(Color.RED));
        // With five points, for example, the start marker goes on points[0] and the end marker on
        // points[4], titled with the departure and arrival names.
        aMap.addMarker(new MarkerOptions().position(points.get(0)).title(entity.getDepartureName()));
        aMap.addMarker(new MarkerOptions().position(points.get(points.size() - 1)).title(entity.getArrivalName()));
        // Fits the camera to the box around every point, with 100 pixels of padding on each side.
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), 100));
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each lifecycle call is passed on to the map view right after the activity's own
        // handling.
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }
}
