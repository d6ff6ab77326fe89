/*
 * Declares the two-way contract for the main map screen. The presenter interface, typed to its
 * view, takes location, marker, line and navigation requests. The view interface receives the
 * matching display calls, such as markers, a redrawn polyline and the state of the button image.
 */
package com.welmelin.telmevel.ui.map.contract;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.PolylineOptions;
import com.welmelin.telmevel.base.BasePresenter;
import com.welmelin.telmevel.base.IBaseView;
import com.welmelin.telmevel.entity.MapRouteDetailsEntity;

public class MapMainContract {

    public interface IMapMainPresenter extends BasePresenter<IMapMainView>{

        void start();
        void destory();
        void changeBtnSrc(boolean srcType);
        void startOnceLocation();
        void startContinueLocation();
        void stopContinueLocation();
        void arrive();
        void setOnceMarker(LatLng latLng);
        void setContinueMarker(LatLng latLng);
        void drawLine(PolylineOptions polylineOptions);
        void toMapRouteDetails(MapRouteDetailsEntity entity);

    }

    /**
     * Extends IBaseView, so implementers must also provide the base view methods.
     */
    public interface IMapMainView extends IBaseView{

        void setBtnSrc(boolean toStop);
        void setOnceMarker(LatLng latLng);
        void setContinueMarker(LatLng latLng);
        void redrawline(PolylineOptions polylineOptions);
        void toMapRouteDetails(MapRouteDetailsEntity entity);

    }
}
