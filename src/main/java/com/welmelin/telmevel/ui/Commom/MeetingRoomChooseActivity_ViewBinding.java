/*
 * Connects MeetingRoomChooseActivity's three view fields to views found in a layout, and sends
 * taps on the date and search labels to its onViewClicked. The constructor binds everything at
 * once and unbind undoes it, clearing the fields, the two listeners and the target, in that order.
 */
package com.welmelin.telmevel.ui.Commom;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;

public class MeetingRoomChooseActivity_ViewBinding<T extends MeetingRoomChooseActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View tvDateClickView;

  private View tvSearchClickView;

  public MeetingRoomChooseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no tv_date view; the message names both the field and the method
    // that need it.
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onViewClicked'");
    target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
    tvDateClickView = view;
    // The debouncing listener drops repeat taps that come before the current one has been handled,
    // so one fast double tap does not start two pickers or two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvMeeting = Utils.findRequiredViewAsType(source, R.id.rv_meeting, "field 'rvMeeting'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvDate = null;
    target.tvSearch = null;
    target.rvMeeting = null;

    tvDateClickView.setOnClickListener(null);
    tvDateClickView = null;
    tvSearchClickView.setOnClickListener(null);
    tvSearchClickView = null;

    this.target = null;
  }
}
