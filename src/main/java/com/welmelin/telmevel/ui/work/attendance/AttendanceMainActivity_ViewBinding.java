/*
 * Connects AttendanceMainActivity's four view fields to the inflated view tree. Clicks on the back
 * and more icons are routed into the activity's onViewClicked. unbind undoes all of this, and it
 * can run only once.
 */
package com.welmelin.telmevel.ui.work.attendance;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;

public class AttendanceMainActivity_ViewBinding<T extends AttendanceMainActivity> implements Unbinder {
  protected T target;

  /**
   * Both clickable views are kept here so unbind can detach their listeners after the activity's
   * fields are cleared.
   */
  private View ivBackView;

  private View ivMoreView;

  public AttendanceMainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string is what the failure message names if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener ignores repeat clicks arriving in quick succession before forwarding
    // to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_FindFragment_title, "field 'tabLayout'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    ivMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tabLayout = null;
    target.ivMore = null;
    target.viewPager = null;

    // Detaching the listeners drops the views' reference to the activity held by the anonymous
    // listeners.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;

    this.target = null;
  }
}
