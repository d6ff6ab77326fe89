/*
 * Wires five views of the inflated layout into the fields of a ProjectChooseActivity: the add
 * text, search input, delete icon, list and refresh layout. Its listeners and getProject then use
 * these fields. Each lookup checks id and class and fails with the field name when a view is
 * missing. unbind reverses this by nulling all five fields and the stored target, and a second
 * call throws IllegalStateException because target is already null.
 */
package com.welmelin.telmevel.ui.Commom;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ProjectChooseActivity_ViewBinding<T extends ProjectChooseActivity> implements Unbinder {
  protected T target;

  public ProjectChooseActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
    target.etSeachInput = Utils.findRequiredViewAsType(source, R.id.et_seach_input, "field 'etSeachInput'", EditText.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.rvDatas = Utils.findRequiredViewAsType(source, R.id.rv_datas, "field 'rvDatas'", RecyclerView.class);
    target.srlLayout = Utils.findRequiredViewAsType(source, R.id.srl_layout, "field 'srlLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvAdd = null;
    target.etSeachInput = null;
    target.ivDelete = null;
    target.rvDatas = null;
    target.srlLayout = null;

    this.target = null;
  }
}
