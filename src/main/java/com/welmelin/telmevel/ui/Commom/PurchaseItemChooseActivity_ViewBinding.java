/*
 * Binds the search box, list, refresh layout and add button of PurchaseItemChooseActivity from the
 * source view, and sends clicks on the add button to onViewClicked. unbind releases the views and
 * the click listener.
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

public class PurchaseItemChooseActivity_ViewBinding<T extends PurchaseItemChooseActivity> implements Unbinder {
  protected T target;

  /**
   * The button view is kept separately so unbind can remove its listener after the activity's
   * field has been set to null.
   */
  private View btnAddView;

  public PurchaseItemChooseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.setSearch = Utils.findRequiredViewAsType(source, R.id.set_search, "field 'setSearch'", SearchEditText.class);
    target.rvForms = Utils.findRequiredViewAsType(source, R.id.rv_forms, "field 'rvForms'", RecyclerView.class);
    target.srlLayout = Utils.findRequiredViewAsType(source, R.id.srl_layout, "field 'srlLayout'", SmartRefreshLayout.class);
    View view;
    // btn_add is looked up once and serves both as the btnAdd field and as the click target.
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onViewClicked'");
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", Button.class);
    btnAddView = view;
    // DebouncingOnClickListener drops a second click that comes right after the first, so a double
    // tap opens the editor only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.setSearch = null;
    target.rvForms = null;
    target.srlLayout = null;
    target.btnAdd = null;

    // The listener is removed so the button no longer holds a reference back to the activity.
    btnAddView.setOnClickListener(null);
    btnAddView = null;

    this.target = null;
  }
}
