/*
 * Binds three views of an InvoiceListActivity from a source view and later releases them. The
 * constructor finds the save button, the recycler list and the refresh layout by resource id and
 * stores them on the target. Debounced clicks on the button go to the target's onViewClicked.
 * unbind nulls each field and detaches the click listener, and a second unbind throws because the
 * target reference is cleared.
 */
package com.welmelin.telmevel.ui.my.companyaddressbook;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InvoiceListActivity_ViewBinding<T extends InvoiceListActivity> implements Unbinder {
  protected T target;

  private View viewSaveinfo;

  public InvoiceListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_saveinfo, "field 'btnSaveinfo' and method 'onViewClicked'");
    target.btnSaveinfo = Utils.castView(view, R.id.btn_saveinfo, "field 'btnSaveinfo'", Button.class);
    // The button is also kept here so that unbind can still remove its listener after
    // target.btnSaveinfo has been set to null.
    viewSaveinfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.rvDatas = Utils.findRequiredViewAsType(source, R.id.rv_datas, "field 'rvDatas'", RecyclerView.class);
    target.srlLayout = Utils.findRequiredViewAsType(source, R.id.srl_layout, "field 'srlLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnSaveinfo = null;
    target.rvDatas = null;
    target.srlLayout = null;

    viewSaveinfo.setOnClickListener(null);
    viewSaveinfo = null;

    this.target = null;
  }
}
