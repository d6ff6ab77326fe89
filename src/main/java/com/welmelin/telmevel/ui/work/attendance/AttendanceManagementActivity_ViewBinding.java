/*
 * Butter Knife binding for AttendanceManagementActivity. The constructor looks up rv_manage in the
 * given view and assigns it to the activity's rvManage field, failing if the view is missing or is
 * not a RecyclerView. unbind clears that field and the stored target.
 */
package com.welmelin.telmevel.ui.work.attendance;

import android.view.View;
import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;

/**
 * Binds the views that AttendanceManagementActivity declares with @BindView. unbind may run only once.
 */
public class AttendanceManagementActivity_ViewBinding<T extends AttendanceManagementActivity> implements Unbinder {
  protected T target;

  public AttendanceManagementActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.rvManage = Utils.findRequiredViewAsType(source, R.id.rv_manage, "field 'rvManage'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvManage = null;

    this.target = null;
  }
}
