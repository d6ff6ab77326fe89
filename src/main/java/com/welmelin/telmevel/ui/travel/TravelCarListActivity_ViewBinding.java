/*
 * Wires the list screen's RecyclerView and SmartRefreshLayout fields to views found by id in the
 * given root. unbind clears both fields and the target, and a second call throws
 * IllegalStateException.
 */
package com.welmelin.telmevel.ui.travel;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TravelCarListActivity_ViewBinding<T extends TravelCarListActivity> implements Unbinder {
  protected T target;

  public TravelCarListActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the id is absent or the view has another type; the quoted field name appears in
    // that error.
    target.rvDatas = Utils.findRequiredViewAsType(source, R.id.rv_datas, "field 'rvDatas'", RecyclerView.class);
    target.srlLayout = Utils.findRequiredViewAsType(source, R.id.srl_layout, "field 'srlLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvDatas = null;
    target.srlLayout = null;

    this.target = null;
  }
}
