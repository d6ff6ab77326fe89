/*
 * Connects a MeetingActivity to the views of its layout and later releases them. The constructor
 * finds each view by R.id under source, casts it to the field's widget type and assigns it to the
 * activity. Eleven views also get a debounced click listener that forwards every click to
 * target.onViewClicked, and each is kept in a private field for later cleanup. unbind, valid once
 * per binding, nulls the activity's fields, detaches those listeners and clears target.
 */
package com.welmelin.telmevel.ui.work;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.widget.ApproverView;
import com.welmelin.telmevel.widget.DetailsMainView;
import com.welmelin.telmevel.widget.FormUserInfoView;
import com.welmelin.telmevel.widget.PhotoPickerAndFileView;
import com.welmelin.telmevel.widget.ProcListView;
import com.welmelin.telmevel.widget.ResevedMainView;
import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleTextView;
import com.welmelin.telmevel.widget.VoiceEditText;

/**
 * T is MeetingActivity or a subclass of it. The binding writes directly into T's view fields, so
 * those fields must be visible from this package.
 */
public class MeetingActivity_ViewBinding<T extends MeetingActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the view found for R.id.ttv_meeting_type so unbind can detach its listener. The other
   * view fields below do the same for one clickable view each.
   */
  private View view2131298229;

  private View view2131298226;

  private View view2131298230;

  private View view2131298225;

  private View view2131298291;

  private View view2131298002;

  private View view2131298385;

  private View view2131296387;

  private View view2131296433;

  private View view2131296376;

  private View view2131297988;

  /**
   * Each lookup throws IllegalStateException naming the quoted field when its id is missing under
   * source or has the wrong class. A partially matching layout therefore stops construction at the
   * first missing entry.
   */
  public MeetingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for every clickable entry: the untyped View gets the listener, and the cast copy goes
    // into the activity field.
    View view;
    target.fuivData = Utils.findRequiredViewAsType(source, R.id.fuiv_data, "field 'fuivData'", FormUserInfoView.class);
    target.tetMeetingName = Utils.findRequiredViewAsType(source, R.id.tet_meeting_name, "field 'tetMeetingName'", TitleEditText.class);
    view = Utils.findRequiredView(source, R.id.ttv_meeting_type, "field 'ttvMeetingType' and method 'onViewClicked'");
    target.ttvMeetingType = Utils.castView(view, R.id.ttv_meeting_type, "field 'ttvMeetingType'", TitleTextView.class);
    view2131298229 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener here calls the same onViewClicked, so the activity must branch on v, for
        // example on v.getId() equal to R.id.ttv_meeting_type.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ttv_meeting_roomName, "field 'ttvMeetingRoomName' and method 'onViewClicked'");
    target.ttvMeetingRoomName = Utils.castView(view, R.id.ttv_meeting_roomName, "field 'ttvMeetingRoomName'", TitleTextView.class);
    view2131298226 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ttvMeetingStart and ttvMeetingEnd are bound without listeners, so taps on them never reach
    // onViewClicked through this binding.
    target.ttvMeetingStart = Utils.findRequiredViewAsType(source, R.id.ttv_meeting_start, "field 'ttvMeetingStart'", TitleTextView.class);
    target.ttvMeetingEnd = Utils.findRequiredViewAsType(source, R.id.ttv_meeting_end, "field 'ttvMeetingEnd'", TitleTextView.class);
    view = Utils.findRequiredView(source, R.id.ttv_meetinger, "field 'ttvMeetinger' and method 'onViewClicked'");
    target.ttvMeetinger = Utils.castView(view, R.id.ttv_meetinger, "field 'ttvMeetinger'", TitleTextView.class);
    view2131298230 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tetMeetingerNum = Utils.findRequiredViewAsType(source, R.id.tet_meetinger_num, "field 'tetMeetingerNum'", TitleEditText.class);
    target.tetMeetingToolsName = Utils.findRequiredViewAsType(source, R.id.tet_meeting_toolsName, "field 'tetMeetingToolsName'", TitleEditText.class);
    view = Utils.findRequiredView(source, R.id.ttv_meeting_open, "field 'ttvMeetingOpen' and method 'onViewClicked'");
    target.ttvMeetingOpen = Utils.castView(view, R.id.ttv_meeting_open, "field 'ttvMeetingOpen'", TitleTextView.class);
    view2131298225 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ttv_proj, "field 'ttvProj' and method 'onViewClicked'");
    target.ttvProj = Utils.castView(view, R.id.ttv_proj, "field 'ttvProj'", TitleTextView.class);
    view2131298291 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ttv_client, "field 'ttvClient' and method 'onViewClicked'");
    target.ttvClient = Utils.castView(view, R.id.ttv_client, "field 'ttvClient'", TitleTextView.class);
    view2131298002 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ttv_supplier, "field 'ttvSupplier' and method 'onViewClicked'");
    target.ttvSupplier = Utils.castView(view, R.id.ttv_supplier, "field 'ttvSupplier'", TitleTextView.class);
    view2131298385 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These views are only found and cast, and get no click handling here.
    target.dmvDetails = Utils.findRequiredViewAsType(source, R.id.dmv_details, "field 'dmvDetails'", DetailsMainView.class);
    target.vetRemark = Utils.findRequiredViewAsType(source, R.id.vet_remark, "field 'vetRemark'", VoiceEditText.class);
    target.ppfvView = Utils.findRequiredViewAsType(source, R.id.ppfv_view, "field 'ppfvView'", PhotoPickerAndFileView.class);
    target.rvReserved = Utils.findRequiredViewAsType(source, R.id.rv_reserved, "field 'rvReserved'", ResevedMainView.class);
    target.plvList = Utils.findRequiredViewAsType(source, R.id.plv_list, "field 'plvList'", ProcListView.class);
    target.avApprover = Utils.findRequiredViewAsType(source, R.id.av_approver, "field 'avApprover'", ApproverView.class);
    // The three action buttons are wired the same way as the text rows above, each to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_direct, "field 'btnDirect' and method 'onViewClicked'");
    target.btnDirect = Utils.castView(view, R.id.btn_direct, "field 'btnDirect'", Button.class);
    view2131296387 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    view2131296433 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    view2131296376 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // llButton is bound before ttvCc. A missing ll_button id therefore throws before ttvCc gets
    // its listener.
    target.llButton = Utils.findRequiredViewAsType(source, R.id.ll_button, "field 'llButton'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ttv_cc, "field 'ttvCc' and method 'onViewClicked'");
    target.ttvCc = Utils.castView(view, R.id.ttv_cc, "field 'ttvCc'", TitleTextView.class);
    view2131297988 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * A second call throws IllegalStateException because this.target is set to null at the end of
   * the first call.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Removes the activity's references to its views, so later reads of these fields in the
    // activity return null.
    target.fuivData = null;
    target.tetMeetingName = null;
    target.ttvMeetingType = null;
    target.ttvMeetingRoomName = null;
    target.ttvMeetingStart = null;
    target.ttvMeetingEnd = null;
    target.ttvMeetinger = null;
    target.tetMeetingerNum = null;
    target.tetMeetingToolsName = null;
    target.ttvMeetingOpen = null;
    target.ttvProj = null;
    target.ttvClient = null;
    target.ttvSupplier = null;
    target.dmvDetails = null;
    target.vetRemark = null;
    target.ppfvView = null;
    target.rvReserved = null;
    target.plvList = null;
    target.avApprover = null;
    target.btnDirect = null;
    target.btnSave = null;
    target.btnCommit = null;
    target.llButton = null;
    target.ttvCc = null;

    // Each listener captures target, so detaching it stops a view that outlives unbind from still
    // pointing back to the activity.
    view2131298229.setOnClickListener(null);
    view2131298229 = null;
    view2131298226.setOnClickListener(null);
    view2131298226 = null;
    view2131298230.setOnClickListener(null);
    view2131298230 = null;
    view2131298225.setOnClickListener(null);
    view2131298225 = null;
    view2131298291.setOnClickListener(null);
    view2131298291 = null;
    view2131298002.setOnClickListener(null);
    view2131298002 = null;
    view2131298385.setOnClickListener(null);
    view2131298385 = null;
    view2131296387.setOnClickListener(null);
    view2131296387 = null;
    view2131296433.setOnClickListener(null);
    view2131296433 = null;
    view2131296376.setOnClickListener(null);
    view2131296376 = null;
    view2131297988.setOnClickListener(null);
    view2131297988 = null;
    // Cleared last, which is what arms the check at the top against a repeat call.
    this.target = null;
  }
}
