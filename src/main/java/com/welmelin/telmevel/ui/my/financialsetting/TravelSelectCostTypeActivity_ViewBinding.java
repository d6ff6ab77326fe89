/*
 * ButterKnife binding for TravelSelectCostTypeActivity. It finds the view btn_addcosttypes, stores
 * it in btnSavecosttypes and sends its clicks to onViewClicked, which saves. unbind removes both
 * and may run only once.
 */
package com.welmelin.telmevel.ui.my.financialsetting;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;

public class TravelSelectCostTypeActivity_ViewBinding<T extends TravelSelectCostTypeActivity> implements Unbinder {
  protected T target;

  private View addCostTypesView;

  public TravelSelectCostTypeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_addcosttypes, "field 'btnSavecosttypes' and method 'onViewClicked'");
    target.btnSavecosttypes = Utils.castView(view, R.id.btn_addcosttypes, "field 'btnSavecosttypes'", Button.class);
    addCostTypesView = view;
    // The debouncing listener ignores a second tap while the first is still being dispatched, so
    // one press starts one save.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnSavecosttypes = null;

    addCostTypesView.setOnClickListener(null);
    addCostTypesView = null;

    this.target = null;
  }
}
