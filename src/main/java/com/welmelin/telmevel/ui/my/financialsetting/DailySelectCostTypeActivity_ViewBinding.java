/*
 * Binds btn_addcosttypes for DailySelectCostTypeActivity. The constructor looks the view up in
 * source, fails if it is missing or is not a Button, and stores it in the activity's
 * btnAddcosttypes field. It also routes debounced clicks to onViewClicked, which saves the daily
 * flags. unbind clears the field and the listener, and it throws if called a second time.
 */
package com.welmelin.telmevel.ui.my.financialsetting;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;

public class DailySelectCostTypeActivity_ViewBinding<T extends DailySelectCostTypeActivity> implements Unbinder {
  protected T target;

  private View btnAddcosttypesView;

  public DailySelectCostTypeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_addcosttypes, "field 'btnAddcosttypes' and method 'onViewClicked'");
    target.btnAddcosttypes = Utils.castView(view, R.id.btn_addcosttypes, "field 'btnAddcosttypes'", Button.class);
    btnAddcosttypesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnAddcosttypes = null;

    btnAddcosttypesView.setOnClickListener(null);
    btnAddcosttypesView = null;

    this.target = null;
  }
}
