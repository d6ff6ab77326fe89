/*
 * Connects two views of a layout to a PaymentShareListActivity and later detaches them. The
 * constructor finds rv_datas and csv_details in source, stores them on the target, and throws if
 * either id is missing or has another type. unbind nulls both fields and then the target, so a
 * second call throws.
 */
package com.welmelin.telmevel.ui.work;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.widget.CostShareView;

public class PaymentShareListActivity_ViewBinding<T extends PaymentShareListActivity> implements Unbinder {
  protected T target;

  public PaymentShareListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.rvDatas = Utils.findRequiredViewAsType(source, R.id.rv_datas, "field 'rvDatas'", RecyclerView.class);
    target.csvDetails = Utils.findRequiredViewAsType(source, R.id.csv_details, "field 'csvDetails'", CostShareView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvDatas = null;
    target.csvDetails = null;

    this.target = null;
  }
}
