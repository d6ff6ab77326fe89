/*
 * Connects the activity's tvStatus and llMain fields to the tv_status and ll_main views in source.
 * Debounced taps on tv_status are routed to the activity's no-argument onClick(). unbind clears
 * both fields and the listener and may run only once.
 */
package com.welmelin.telmevel.ui.my.travelpolicysettings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;

public class AccommodationStandardsLevelActivity_ViewBinding<T extends AccommodationStandardsLevelActivity> implements Unbinder {
  protected T target;

  private View tvStatusView;

  public AccommodationStandardsLevelActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Fails if tv_status is absent. The quoted text names the field and method in the error
    // message.
    view = Utils.findRequiredView(source, R.id.tv_status, "field 'tvStatus' and method 'onClick'");
    target.tvStatus = Utils.castView(view, R.id.tv_status, "field 'tvStatus'", TextView.class);
    tvStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvStatus = null;
    target.llMain = null;

    tvStatusView.setOnClickListener(null);
    tvStatusView = null;

    this.target = null;
  }
}
