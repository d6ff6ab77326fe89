/*
 * Connects the recycler view and refresh layout fields of the activity to their views by id, and
 * sets them back to null on unbind.
 */
package com.welmelin.telmevel.ui.Commom;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AdvanceTypeChooseActivity_ViewBinding<T extends AdvanceTypeChooseActivity> implements Unbinder {
  protected T target;

  public AdvanceTypeChooseActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if either view is missing from the source or has the wrong type.
    target.rvLes = Utils.findRequiredViewAsType(source, R.id.rv_les, "field 'rvLes'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvLes = null;
    target.srlRefresh = null;

    this.target = null;
  }
}
