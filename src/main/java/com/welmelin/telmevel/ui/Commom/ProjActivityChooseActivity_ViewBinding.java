/*
 * Connects the search field, list and refresh layout of an inflated layout to the matching fields
 * of a ProjActivityChooseActivity, which uses them in initView and initListener. Each lookup
 * checks the view's id and class and fails, naming the field, when the view is absent. unbind sets
 * those fields and the stored target to null, and calling it a second time throws.
 */
package com.welmelin.telmevel.ui.Commom;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.widget.SearchEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ProjActivityChooseActivity_ViewBinding<T extends ProjActivityChooseActivity> implements Unbinder {
  protected T target;

  public ProjActivityChooseActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.setSearch = Utils.findRequiredViewAsType(source, R.id.set_search, "field 'setSearch'", SearchEditText.class);
    target.rvDatas = Utils.findRequiredViewAsType(source, R.id.rv_datas, "field 'rvDatas'", RecyclerView.class);
    target.srlLayout = Utils.findRequiredViewAsType(source, R.id.srl_layout, "field 'srlLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.setSearch = null;
    target.rvDatas = null;
    target.srlLayout = null;

    this.target = null;
  }
}
