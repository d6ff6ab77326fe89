/*
 * Connects AttendanceStatisticsActivity's eight view fields to the inflated view tree. Clicks on
 * both month arrows go to the activity's onViewClicked, which switches on the view id. unbind
 * nulls every field and detaches both arrow listeners. It can run only once: a second call throws.
 */
package com.welmelin.telmevel.ui.work.attendance;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;

public class AttendanceStatisticsActivity_ViewBinding<T extends AttendanceStatisticsActivity> implements Unbinder {
  protected T target;

  /**
   * The two arrow views are kept so unbind can remove their listeners.
   */
  private View ivLeftView;

  private View ivRightView;

  public AttendanceStatisticsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // If the layout lacks this id, the lookup fails with a message naming this field and method.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    // The debouncing listener ignores repeat clicks arriving in quick succession, so rapid taps do
    // not fire several month requests at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    // Both arrows share onViewClicked, which tells them apart by view id to pick the previous or
    // next month.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The five count views are bound by type only and get no listeners, so unbind has nothing to
    // detach for them.
    target.tvDays = Utils.findRequiredViewAsType(source, R.id.tv_days, "field 'tvDays'", TextView.class);
    target.tvLate = Utils.findRequiredViewAsType(source, R.id.tv_late, "field 'tvLate'", TextView.class);
    target.tvLeaveearly = Utils.findRequiredViewAsType(source, R.id.tv_leaveearly, "field 'tvLeaveearly'", TextView.class);
    target.tvMissing = Utils.findRequiredViewAsType(source, R.id.tv_missing, "field 'tvMissing'", TextView.class);
    target.tvAbsent = Utils.findRequiredViewAsType(source, R.id.tv_absent, "field 'tvAbsent'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind after it has already run throws here, because target is cleared at the end of
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivLeft = null;
    target.tvDate = null;
    target.ivRight = null;
    target.tvDays = null;
    target.tvLate = null;
    target.tvLeaveearly = null;
    target.tvMissing = null;
    target.tvAbsent = null;

    // Removing the listeners drops the reference to the activity that the anonymous click
    // listeners hold.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;

    this.target = null;
  }
}
