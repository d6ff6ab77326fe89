/*
 * Looks up the activity's list and refresh layout by id into its fields and clears them again on
 * unbind.
 */
package com.welmelin.telmevel.ui.Commom;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LeaveTypeChooseActivity_ViewBinding<T extends LeaveTypeChooseActivity> implements Unbinder {
  protected T target;

  public LeaveTypeChooseActivity_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw.
    target.rvLes = Utils.findRequiredViewAsType(source, R.id.rv_les, "field 'rvLes'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws because target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvLes = null;
    target.srlRefresh = null;

    this.target = null;
  }
}
