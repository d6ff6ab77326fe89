/*
 * Binds tvPayway and llBeijingbank into a BatchPayActivity and makes a click on tvPayway call
 * onViewClicked. The tvPayway view is also kept in tvPaywayView, so unbind can remove its click
 * listener after clearing the fields. A second call to unbind throws.
 */
package com.welmelin.telmevel.ui.expenses;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;

public class BatchPayActivity_ViewBinding<T extends BatchPayActivity> implements Unbinder {
  protected T target;

  private View tvPaywayView;

  public BatchPayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_payway, "field 'tvPayway' and method 'onViewClicked'");
    target.tvPayway = Utils.castView(view, R.id.tv_payway, "field 'tvPayway'", TextView.class);
    tvPaywayView = view;
    // DebouncingOnClickListener drops a click that follows another too closely, and only then
    // calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.llBeijingbank = Utils.findRequiredViewAsType(source, R.id.ll_beijingbank, "field 'llBeijingbank'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvPayway = null;
    target.llBeijingbank = null;

    tvPaywayView.setOnClickListener(null);
    tvPaywayView = null;

    this.target = null;
  }
}
