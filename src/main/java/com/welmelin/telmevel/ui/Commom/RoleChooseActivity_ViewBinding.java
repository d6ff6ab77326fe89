/*
 * Fills the role screen's list and refresh-layout fields by view id from the inflated layout, and
 * clears them again on unbind.
 */
package com.welmelin.telmevel.ui.Commom;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RoleChooseActivity_ViewBinding<T extends RoleChooseActivity> implements Unbinder {
  protected T target;

  /**
   * Both lookups are required, so a missing id or a wrong view type fails here, naming the field
   * in the message.
   */
  public RoleChooseActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.rvDatas = Utils.findRequiredViewAsType(source, R.id.rv_datas, "field 'rvDatas'", RecyclerView.class);
    target.srlLayout = Utils.findRequiredViewAsType(source, R.id.srl_layout, "field 'srlLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind works once only; the first call sets target to null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvDatas = null;
    target.srlLayout = null;

    this.target = null;
  }
}
