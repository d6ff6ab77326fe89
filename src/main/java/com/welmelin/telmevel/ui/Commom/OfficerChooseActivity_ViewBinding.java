/*
 * Fills the five view fields of OfficerChooseActivity by id from a layout root.
 * Utils.findRequiredViewAsType fails when a view is missing or has the wrong type. unbind nulls
 * the fields and the target.
 */
package com.welmelin.telmevel.ui.Commom;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.widget.SearchEditText;
import com.welmelin.telmevel.widget.SideBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OfficerChooseActivity_ViewBinding<T extends OfficerChooseActivity> implements Unbinder {
  protected T target;

  public OfficerChooseActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.setSearch = Utils.findRequiredViewAsType(source, R.id.set_search, "field 'setSearch'", SearchEditText.class);
    target.rvDatas = Utils.findRequiredViewAsType(source, R.id.rv_datas, "field 'rvDatas'", RecyclerView.class);
    target.srlLayout = Utils.findRequiredViewAsType(source, R.id.srl_layout, "field 'srlLayout'", SmartRefreshLayout.class);
    target.tvChooseDialog = Utils.findRequiredViewAsType(source, R.id.tv_choose_dialog, "field 'tvChooseDialog'", TextView.class);
    target.sbBar = Utils.findRequiredViewAsType(source, R.id.sb_bar, "field 'sbBar'", SideBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so bindings can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.setSearch = null;
    target.rvDatas = null;
    target.srlLayout = null;
    target.tvChooseDialog = null;
    target.sbBar = null;

    this.target = null;
  }
}
