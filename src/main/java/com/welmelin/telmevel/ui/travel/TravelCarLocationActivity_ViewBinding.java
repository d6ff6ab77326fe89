/*
 * Finds the address picker's list, search box and refresh layout in the given root by id and
 * stores them in the activity's fields, failing if any is missing or has the wrong type. unbind
 * sets all three fields and its own target to null, so calling it a second time throws
 * IllegalStateException instead of clearing again.
 */
package com.welmelin.telmevel.ui.travel;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.widget.SearchEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TravelCarLocationActivity_ViewBinding<T extends TravelCarLocationActivity> implements Unbinder {
  protected T target;

  public TravelCarLocationActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.rvAddress = Utils.findRequiredViewAsType(source, R.id.rv_address, "field 'rvAddress'", RecyclerView.class);
    target.svSearch = Utils.findRequiredViewAsType(source, R.id.sv_search, "field 'svSearch'", SearchEditText.class);
    target.srlLayout = Utils.findRequiredViewAsType(source, R.id.srl_layout, "field 'srlLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvAddress = null;
    target.svSearch = null;
    target.srlLayout = null;

    this.target = null;
  }
}
