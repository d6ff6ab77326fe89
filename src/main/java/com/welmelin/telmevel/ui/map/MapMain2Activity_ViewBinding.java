/*
 * Links MapMain2Activity's fields to its layout. The constructor finds each required view in
 * source by id, casts it, assigns it to the target, and routes clicks on iv_location and
 * btn_start_arrive to target.onViewClicked through debouncing listeners. unbind sets the fields to
 * null, detaches those two listeners and clears the target, throwing if it has already run.
 */
package com.welmelin.telmevel.ui.map;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.welmelin.telmevel.R;

/**
 * MapMain2Activity视图注入
 */
public class MapMain2Activity_ViewBinding<T extends MapMain2Activity> implements Unbinder {
    /**
     * Held until unbind sets it to null; a null value marks the bindings as cleared.
     */
    protected T target;

    /**
     * The clickable views are kept so unbind can remove their listeners.
     */
    private View viewIvLocation;
    private View viewBtnStartArrive;

    public MapMain2Activity_ViewBinding(final T target, View source) {
        this.target = target;

        // Throws with the field name in the message if the id is missing or the view has another
        // type.
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.mv_map, "field 'mMapView'", MapView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_location, "field 'ivLocation' and method 'onViewClicked'");
        target.ivLocation = Utils.castView(view, R.id.iv_location, "field 'ivLocation'", ImageView.class);
        viewIvLocation = view;
        // Rapid repeat clicks are ignored, so one tap cannot start or end a trip twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_start_arrive, "field 'btnStartArrive' and method 'onViewClicked'");
        target.btnStartArrive = Utils.castView(view, R.id.btn_start_arrive, "field 'btnStartArrive'", Button.class);
        viewBtnStartArrive = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvReset = Utils.findRequiredViewAsType(source, R.id.tv_reset, "field 'tvReset'", TextView.class);
        target.tvDeletePath = Utils.findRequiredViewAsType(source, R.id.tv_delete_path, "field 'tvDeletePath'", TextView.class);
        target.llLastPath = Utils.findRequiredViewAsType(source, R.id.ll_lastPath, "field 'llLastPath'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind fails here instead of dereferencing null views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.mMapView = null;
        target.ivLocation = null;
        target.btnStartArrive = null;
        target.tvReset = null;
        target.tvDeletePath = null;
        target.llLastPath = null;

        viewIvLocation.setOnClickListener(null);
        viewIvLocation = null;
        viewBtnStartArrive.setOnClickListener(null);
        viewBtnStartArrive = null;
        this.target = null;
    }
}
