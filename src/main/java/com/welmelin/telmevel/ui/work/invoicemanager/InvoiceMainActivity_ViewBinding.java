/*
 * Butter Knife view binding for InvoiceMainActivity that finds the list and the refresh layout by
 * id and assigns them to the activity's fields, throwing if either is missing or has another type.
 * unbind clears both fields and throws if it is called a second time.
 */
package com.welmelin.telmevel.ui.work.invoicemanager;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InvoiceMainActivity_ViewBinding<T extends InvoiceMainActivity> implements Unbinder {
  protected T target;

  public InvoiceMainActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.rvInvlist = Utils.findRequiredViewAsType(source, R.id.rv_invlist, "field 'rvInvlist'", RecyclerView.class);
    target.srlLayout = Utils.findRequiredViewAsType(source, R.id.srl_layout, "field 'srlLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvInvlist = null;
    target.srlLayout = null;

    this.target = null;
  }
}
