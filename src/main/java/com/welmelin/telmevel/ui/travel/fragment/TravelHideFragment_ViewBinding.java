/*
 * Assigns five view fields of a TravelHideFragment from a root view and later sets them back to
 * null, following the ButterKnife Unbinder contract.
 */
package com.welmelin.telmevel.ui.travel.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;

public class TravelHideFragment_ViewBinding<T extends TravelHideFragment> implements Unbinder {
  protected T target;

  public TravelHideFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or has another type; the quoted field
    // name appears in that error.
    target.tvTmcTravelRequire = Utils.findRequiredViewAsType(source, R.id.tv_tmc_travel_require, "field 'tvTmcTravelRequire'", TextView.class);
    target.vTmcLine = Utils.findRequiredView(source, R.id.v_tmc_line, "field 'vTmcLine'");
    target.tvTmcOrderinfo = Utils.findRequiredViewAsType(source, R.id.tv_tmc_orderinfo, "field 'tvTmcOrderinfo'", TextView.class);
    target.llTmcTravel = Utils.findRequiredViewAsType(source, R.id.ll_tmc_travel, "field 'llTmcTravel'", LinearLayout.class);
    target.llTmcCar = Utils.findRequiredViewAsType(source, R.id.ll_tmc_car, "field 'llTmcCar'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind may run only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTmcTravelRequire = null;
    target.vTmcLine = null;
    target.tvTmcOrderinfo = null;
    target.llTmcTravel = null;
    target.llTmcCar = null;

    // Clearing target last is what makes that second call fail.
    this.target = null;
  }
}
