/*
 * Binds MeetingBookingActivity's six view fields by id. The start and end views also get debounced
 * click listeners that forward to onViewClicked. Those two views are kept in startView and endView
 * so that unbind can remove their listeners as well as clearing the fields.
 */
package com.welmelin.telmevel.ui.Commom;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.widget.TitleTextView;

public class MeetingBookingActivity_ViewBinding<T extends MeetingBookingActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the click listener from the start view.
   */
  private View startView;

  private View endView;

  public MeetingBookingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ttvMeetingRoomName = Utils.findRequiredViewAsType(source, R.id.ttv_meeting_roomName, "field 'ttvMeetingRoomName'", TitleTextView.class);
    target.ttvMeetingDate = Utils.findRequiredViewAsType(source, R.id.ttv_meeting_date, "field 'ttvMeetingDate'", TitleTextView.class);
    // Looked up as a plain view first, so one lookup serves both the field cast and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.ttv_meeting_start, "field 'ttvMeetingStart' and method 'onViewClicked'");
    target.ttvMeetingStart = Utils.castView(view, R.id.ttv_meeting_start, "field 'ttvMeetingStart'", TitleTextView.class);
    startView = view;
    // The debouncing listener passes the clicked view on, and onViewClicked uses its id to tell
    // start from end.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ttv_meeting_end, "field 'ttvMeetingEnd' and method 'onViewClicked'");
    target.ttvMeetingEnd = Utils.castView(view, R.id.ttv_meeting_end, "field 'ttvMeetingEnd'", TitleTextView.class);
    endView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rvBookTime = Utils.findRequiredViewAsType(source, R.id.rv_book_time, "field 'rvBookTime'", RecyclerView.class);
    target.llBooked = Utils.findRequiredViewAsType(source, R.id.ll_booked, "field 'llBooked'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ttvMeetingRoomName = null;
    target.ttvMeetingDate = null;
    target.ttvMeetingStart = null;
    target.ttvMeetingEnd = null;
    target.rvBookTime = null;
    target.llBooked = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    startView.setOnClickListener(null);
    startView = null;
    endView.setOnClickListener(null);
    endView = null;

    this.target = null;
  }
}
