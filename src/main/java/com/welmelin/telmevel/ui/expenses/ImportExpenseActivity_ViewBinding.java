/*
 * Connects the import screen's search box, record list, refresh layout and confirm button to its
 * fields. A debounced click on the confirm button calls the screen's onViewClicked. unbind clears
 * the four fields and the button's listener, and a second call throws.
 */
package com.welmelin.telmevel.ui.expenses;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.widget.SearchEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ImportExpenseActivity_ViewBinding<T extends ImportExpenseActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the listener after target.btnSure is nulled.
   */
  private View btnSureView;

  public ImportExpenseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.setSearch = Utils.findRequiredViewAsType(source, R.id.set_search, "field 'setSearch'", SearchEditText.class);
    target.rvRecords = Utils.findRequiredViewAsType(source, R.id.rv_records, "field 'rvRecords'", RecyclerView.class);
    target.srlLayout = Utils.findRequiredViewAsType(source, R.id.srl_layout, "field 'srlLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The screen's handler takes no view, since only one button is wired here.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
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
