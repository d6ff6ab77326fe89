/*
 * Binds the map view, location icon and arrive button of a MapEndActivity into its fields from a
 * source view, and clears them again on unbind.
 */
package com.welmelin.telmevel.ui.map;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.welmelin.telmevel.R;

public class MapEndActivity_ViewBinding<T extends MapEndActivity> implements Unbinder {
  protected T target;

  public MapEndActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the view is missing or has another type, and the message names the
    // field.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
    target.ivLocation = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'ivLocation'", ImageView.class);
    target.btnStartArrive = Utils.findRequiredViewAsType(source, R.id.btn_start_arrive, "field 'btnStartArrive'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind works once; a second call throws because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mMapView = null;
    target.ivLocation = null;
    target.btnStartArrive = null;

    this.target = null;
  }
}
