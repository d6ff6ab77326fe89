/*
 * Binds the btn_clear view of a ClearRemindActivity to its btnClear field and to onViewClicked,
 * using a debouncing listener so taps that arrive together call it once. unbind undoes both.
 */
package com.welmelin.telmevel.ui.message;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;

public class ClearRemindActivity_ViewBinding<T extends ClearRemindActivity> implements Unbinder {
  protected T target;

  private View btnClearView;

  public ClearRemindActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from source; the string names the field and
    // method for that error.
    view = Utils.findRequiredView(source, R.id.btn_clear, "field 'btnClear' and method 'onViewClicked'");
    target.btnClear = Utils.castView(view, R.id.btn_clear, "field 'btnClear'", TextView.class);
    btnClearView = view;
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
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnClear = null;

    btnClearView.setOnClickListener(null);
    btnClearView = null;

    this.target = null;
  }
}
