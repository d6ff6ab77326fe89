/*
 * Looks up the rv_datas and srl_layout views in the given source view and assigns them to the
 * activity's fields; unbind clears them again.
 */
package com.welmelin.telmevel.ui.Commom;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PurchaseItemCatActivity_ViewBinding<T extends PurchaseItemCatActivity> implements Unbinder {
  protected T target;

  public PurchaseItemCatActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.rvDatas = Utils.findRequiredViewAsType(source, R.id.rv_datas, "field 'rvDatas'", RecyclerView.class);
    target.srlLayout = Utils.findRequiredViewAsType(source, R.id.srl_layout, "field 'srlLayout'", SmartRefreshLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // unbind works only once, because it sets target to null at the end and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvDatas = null;
    target.srlLayout = null;

    this.target = null;
  }
}
