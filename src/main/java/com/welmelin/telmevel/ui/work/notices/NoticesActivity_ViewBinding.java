/*
 * Finds the list, the refresh layout and the add button by id for NoticesActivity, and clears them
 * in unbind. No click listeners are set here, since NoticesActivity wires btnAdd itself in
 * initListener.
 */
package com.welmelin.telmevel.ui.work.notices;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NoticesActivity_ViewBinding<T extends NoticesActivity> implements Unbinder {
  protected T target;

  public NoticesActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.rvNotices = Utils.findRequiredViewAsType(source, R.id.rv_notices, "field 'rvNotices'", RecyclerView.class);
    target.srlLayout = Utils.findRequiredViewAsType(source, R.id.srl_layout, "field 'srlLayout'", SmartRefreshLayout.class);
    target.btnAdd = Utils.findRequiredViewAsType(source, R.id.btn_add, "field 'btnAdd'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvNotices = null;
    target.srlLayout = null;
    target.btnAdd = null;

    this.target = null;
  }
}
