/*
 * Assigns the rv_datas RecyclerView from the given view to ContractPayWayChooseActivity's rvDatas
 * field, and clears both that field and its own target reference on unbind.
 */
package com.welmelin.telmevel.ui.Commom;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;

public class ContractPayWayChooseActivity_ViewBinding<T extends ContractPayWayChooseActivity> implements Unbinder {
  protected T target;

  public ContractPayWayChooseActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.rvDatas = Utils.findRequiredViewAsType(source, R.id.rv_datas, "field 'rvDatas'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvDatas = null;

    // Dropping target last is what makes a repeated unbind hit the "Bindings already cleared."
    // exception.
    this.target = null;
  }
}
