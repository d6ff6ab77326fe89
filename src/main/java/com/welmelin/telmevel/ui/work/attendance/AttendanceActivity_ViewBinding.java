/*
 * Binds the eight views of AttendanceActivity by id. The constructor looks each view up in source
 * and assigns it into the activity's package-visible fields, and unbind sets them back to null and
 * drops the target.
 */
package com.welmelin.telmevel.ui.work.attendance;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;

public class AttendanceActivity_ViewBinding<T extends AttendanceActivity> implements Unbinder {
  protected T target;

  /**
   * Butter Knife's findRequiredViewAsType throws if an id is absent or the view has another type,
   * so the layout must contain all eight ids.
   */
  public AttendanceActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.rvRecords = Utils.findRequiredViewAsType(source, R.id.rv_records, "field 'rvRecords'", RecyclerView.class);
    target.tvIsLocation = Utils.findRequiredViewAsType(source, R.id.tv_is_location, "field 'tvIsLocation'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    target.ivLocation = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'ivLocation'", ImageView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvTimeHint = Utils.findRequiredViewAsType(source, R.id.tv_time_hint, "field 'tvTimeHint'", TextView.class);
    target.llClickin = Utils.findRequiredViewAsType(source, R.id.ll_clickin, "field 'llClickin'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvRecords = null;
    target.tvIsLocation = null;
    target.tvTime = null;
    target.llMain = null;
    target.ivLocation = null;
    target.tvLocation = null;
    target.tvTimeHint = null;
    target.llClickin = null;

    this.target = null;
  }
}
