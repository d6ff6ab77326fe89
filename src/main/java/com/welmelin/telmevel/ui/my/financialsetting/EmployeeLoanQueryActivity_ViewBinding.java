/*
 * Binds the reminder button of EmployeeLoanQueryActivity to its field and sends debounced clicks
 * to onViewClicked. unbind clears the field and the click listener, and may run only once.
 */
package com.welmelin.telmevel.ui.my.financialsetting;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;

public class EmployeeLoanQueryActivity_ViewBinding<T extends EmployeeLoanQueryActivity> implements Unbinder {
  protected T target;

  private View btnDunningView;

  @UiThread
  public EmployeeLoanQueryActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if btn_dunning is missing from the source view.
    view = Utils.findRequiredView(source, R.id.btn_dunning, "field 'btnDunning' and method 'onViewClicked'");
    target.btnDunning = Utils.castView(view, R.id.btn_dunning, "field 'btnDunning'", Button.class);
    btnDunningView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnDunning = null;

    btnDunningView.setOnClickListener(null);
    btnDunningView = null;

    this.target = null;
  }
}
