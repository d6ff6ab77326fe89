/*
 * Binds EmployeeTrainChooseActivity's search box, list and refresh layout in ButterKnife style.
 * The constructor looks each one up by id under the given root and assigns it to the activity, and
 * unbind clears the fields again.
 */
package com.welmelin.telmevel.ui.Commom;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.widget.SearchEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EmployeeTrainChooseActivity_ViewBinding<T extends EmployeeTrainChooseActivity> implements Unbinder {
  protected T target;

  public EmployeeTrainChooseActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view is of another type, and the
    // quoted field name appears in that error.
    target.setSearch = Utils.findRequiredViewAsType(source, R.id.set_search, "field 'setSearch'", SearchEditText.class);
    target.rvDatas = Utils.findRequiredViewAsType(source, R.id.rv_datas, "field 'rvDatas'", RecyclerView.class);
    target.srlLayout = Utils.findRequiredViewAsType(source, R.id.srl_layout, "field 'srlLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled after the first unbind, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.setSearch = null;
    target.rvDatas = null;
    target.srlLayout = null;

    this.target = null;
  }
}
