/*
 * Connects ImportPaymentExpenseActivity's fields to the views of its inflated layout by id and
 * routes confirm-button clicks to onViewClicked. The constructor must run before the activity uses
 * those fields, and unbind later clears them so the activity stops referencing the views.
 */
package com.welmelin.telmevel.ui.Commom;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.widget.SearchEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ImportPaymentExpenseActivity_ViewBinding<T extends ImportPaymentExpenseActivity> implements Unbinder {
  protected T target;

  private View btnSureView;

  public ImportPaymentExpenseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception if the id is missing from the layout, so a layout
    // without one of these views cannot be bound.
    target.setSearch = Utils.findRequiredViewAsType(source, R.id.set_search, "field 'setSearch'", SearchEditText.class);
    target.rvRecords = Utils.findRequiredViewAsType(source, R.id.rv_records, "field 'rvRecords'", RecyclerView.class);
    target.srlLayout = Utils.findRequiredViewAsType(source, R.id.srl_layout, "field 'srlLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
    // Kept so unbind can detach the click listener from the same view.
    btnSureView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one burst of taps normally produces
    // a single result and finish.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View v
      ) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.setSearch = null;
    target.rvRecords = null;
    target.srlLayout = null;
    target.btnSure = null;

      btnSureView.setOnClickListener(null);
      btnSureView = null;

    this.target = null;
  }
}
