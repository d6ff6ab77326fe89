/*
 * Binds the views of a CtripFormActivity to its @BindView fields and clears them again. The
 * constructor looks up each id inside the given source view and casts the view to the field's
 * type. unbind sets the same fields to null and drops the target, so a second unbind throws. Only
 * the header and car section fields are covered; initView finds the hotel, flight and train views
 * itself.
 */
package com.welmelin.telmevel.ui.travel;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;

public class CtripFormActivity_ViewBinding<T extends CtripFormActivity> implements Unbinder {
  /**
   * Holds the activity until unbind and is null afterwards, which is how a repeated unbind is
   * detected.
   */
  protected T target;

  public CtripFormActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is absent from
    // source or the view has another type. Every id here must therefore exist in the inflated
    // layout.
    target.tvToFro = Utils.findRequiredViewAsType(source, R.id.tv_to_fro, "field 'tvToFro'", TextView.class);
    target.tvFromTo = Utils.findRequiredViewAsType(source, R.id.tv_from_to, "field 'tvFromTo'", TextView.class);
    target.tvCarStatus = Utils.findRequiredViewAsType(source, R.id.tv_car_status, "field 'tvCarStatus'", TextView.class);
    target.tvCarMoney = Utils.findRequiredViewAsType(source, R.id.tv_car_money, "field 'tvCarMoney'", TextView.class);
    target.tvCarStarttime = Utils.findRequiredViewAsType(source, R.id.tv_car_starttime, "field 'tvCarStarttime'", TextView.class);
    target.tvCarEndtime = Utils.findRequiredViewAsType(source, R.id.tv_car_endtime, "field 'tvCarEndtime'", TextView.class);
    target.tvCarDeparture = Utils.findRequiredViewAsType(source, R.id.tv_car_departure, "field 'tvCarDeparture'", TextView.class);
    target.tvCarTerminus = Utils.findRequiredViewAsType(source, R.id.tv_car_terminus, "field 'tvCarTerminus'", TextView.class);
    target.tvCarVendor = Utils.findRequiredViewAsType(source, R.id.tv_car_Vendor, "field 'tvCarVendor'", TextView.class);
    target.tvCarOrder = Utils.findRequiredViewAsType(source, R.id.tv_car_order, "field 'tvCarOrder'", TextView.class);
    target.tvCarXcorder = Utils.findRequiredViewAsType(source, R.id.tv_car_xcorder, "field 'tvCarXcorder'", TextView.class);
    target.tvTmcOrderDate = Utils.findRequiredViewAsType(source, R.id.tv_tmc_order_date, "field 'tvTmcOrderDate'", TextView.class);
    target.tvTmcEmployeeName = Utils.findRequiredViewAsType(source, R.id.tv_tmc_employeeName, "field 'tvTmcEmployeeName'", TextView.class);
    target.tvTmcCarDesc = Utils.findRequiredViewAsType(source, R.id.tv_tmc_car_desc, "field 'tvTmcCarDesc'", TextView.class);
    target.tvCarRemark = Utils.findRequiredViewAsType(source, R.id.tv_car_remark, "field 'tvCarRemark'", TextView.class);
    target.llCar = Utils.findRequiredViewAsType(source, R.id.ll_car, "field 'llCar'", LinearLayout.class);
    target.tvPassengerName = Utils.findRequiredViewAsType(source, R.id.tv_passengerName, "field 'tvPassengerName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second call: the target reference is the only state, so once it is cleared
    // there is nothing left to unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvToFro = null;
    target.tvFromTo = null;
    target.tvCarStatus = null;
    target.tvCarMoney = null;
    target.tvCarStarttime = null;
    target.tvCarEndtime = null;
    target.tvCarDeparture = null;
    target.tvCarTerminus = null;
    target.tvCarVendor = null;
    target.tvCarOrder = null;
    target.tvCarXcorder = null;
    target.tvTmcOrderDate = null;
    target.tvTmcEmployeeName = null;
    target.tvTmcCarDesc = null;
    target.tvCarRemark = null;
    target.llCar = null;
    target.tvPassengerName = null;

    // Dropping the target lets the activity be collected even if this binder outlives it.
    this.target = null;
  }
}
