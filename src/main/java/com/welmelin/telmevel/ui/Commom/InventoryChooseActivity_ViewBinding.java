/*
 * Connects InventoryChooseActivity's search box, list and refresh layout to the views of its
 * inflated layout by id, and unbind clears those three fields again. No click listeners are
 * attached here, so unbind only has the fields and the target reference to release.
 */
package com.welmelin.telmevel.ui.Commom;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.widget.SearchEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InventoryChooseActivity_ViewBinding<T extends InventoryChooseActivity> implements Unbinder {
  protected T target;

  public InventoryChooseActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout.
    target.setSearch = Utils.findRequiredViewAsType(source, R.id.set_search, "field 'setSearch'", SearchEditText.class);
    target.rvDatas = Utils.findRequiredViewAsType(source, R.id.rv_datas, "field 'rvDatas'", RecyclerView.class);
    target.srlLayout = Utils.findRequiredViewAsType(source, R.id.srl_layout, "field 'srlLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.setSearch = null;
    target.rvDatas = null;
    target.srlLayout = null;

    this.target = null;
  }
}
