/*
 * Connects VehicleFormChooseActivity's search box, list and refresh layout to the views with
 * matching ids in a layout. Each lookup fails if its id is missing or the view has the wrong type.
 */
package com.welmelin.telmevel.ui.Commom;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.widget.SearchEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VehicleFormChooseActivity_ViewBinding<T extends VehicleFormChooseActivity> implements Unbinder {
  protected T target;

  public VehicleFormChooseActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.setSearch = Utils.findRequiredViewAsType(source, R.id.set_search, "field 'setSearch'", SearchEditText.class);
    target.rvDatas = Utils.findRequiredViewAsType(source, R.id.rv_datas, "field 'rvDatas'", RecyclerView.class);
    target.srlLayout = Utils.findRequiredViewAsType(source, R.id.srl_layout, "field 'srlLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind nulls the three fields and the target, so calling it a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.setSearch = null;
    target.rvDatas = null;
    target.srlLayout = null;

    this.target = null;
  }
}
