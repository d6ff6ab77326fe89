/*
 * Connects the map view to MapMoudle in both directions. View actions such as start, arrive and
 * the location requests are passed to the module. The module's calls for progress, errors,
 * markers, the route line, the button state and navigation to route details are forwarded to the
 * view. Each method is a single delegation, and destory ends the connection.
 */
package com.welmelin.telmevel.ui.map.presenter;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.PolylineOptions;
import com.welmelin.telmevel.entity.MapRouteDetailsEntity;
import com.welmelin.telmevel.ui.map.contract.MapMainContract;
import com.welmelin.telmevel.ui.map.mapmoudle.MapMoudle;

public class MapPresenter implements MapMainContract.IMapMainPresenter {
    private MapMainContract.IMapMainView mapMainView;
    private MapMoudle mapMoudle;

    public MapPresenter(MapMainContract.IMapMainView mapMainView) {
        this.mapMainView = mapMainView;
        // The module gets this presenter at construction, so its callbacks can reach the view as
        // soon as a location client starts.
        mapMoudle = new MapMoudle(this);
    }

    @Override
    public void showViewProgress() {
        mapMainView.showViewProgress();
    }

    @Override
    public void hideViewProgress() {
        mapMainView.hideViewProgress();
    }

    @Override
    public void showError(String error) {
        mapMainView.showError(error);
    }

    @Override
    public void myfinish() {
        mapMainView.myfinish();
    }

    @Override
    public void startOnceLocation() {
        mapMoudle.startOnceLocation();
    }

    @Override
    public void startContinueLocation() {
        mapMoudle.startContinueLocation();
    }

    @Override
    public void stopContinueLocation() {
        mapMoudle.stopContinueLocation();
    }

    @Override
    public void start() {
        mapMoudle.start();
    }

    @Override
    public void arrive() {
        mapMoudle.arrive();
    }

    @Override
    public void changeBtnSrc(boolean flag) {
        mapMainView.setBtnSrc(flag);
    }

    @Override
    public void setOnceMarker(LatLng latLng) {
        mapMainView.setOnceMarker(latLng);
    }

    @Override
    public void setContinueMarker(LatLng latLng) {
        mapMainView.setContinueMarker(latLng);
    }

    @Override
    public void drawLine(PolylineOptions polylineOptions) {
        // Receives the whole accumulated polyline options each time, not just the newest point.
        mapMainView.redrawline(polylineOptions);
    }

    @Override
    public void destory() {
        // The clients are stopped before both references are dropped; afterwards, any method that
        // uses mapMoudle or mapMainView must not be called, since both are null.
        mapMoudle.onDestory();
        mapMoudle = null;
        mapMainView = null;
    }

    @Override
    public void toMapRouteDetails(MapRouteDetailsEntity entity) {
        mapMainView.toMapRouteDetails(entity);
    }
}
