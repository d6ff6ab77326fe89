/*
 * Binds and clears the activity's spvStatus field: the constructor looks up the spv_status view in
 * source as a ShowPopView, and unbind sets that field and the stored target to null.
 */
package com.welmelin.telmevel.ui.work.report;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.widget.ShowPopView;

public class StaffCostStatisticActivity_ViewBinding<T extends StaffCostStatisticActivity> implements Unbinder {
  protected T target;

  @UiThread
  public StaffCostStatisticActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.spvStatus = Utils.findRequiredViewAsType(source, R.id.spv_status, "field 'spvStatus'", ShowPopView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.spvStatus = null;

    this.target = null;
  }
}
