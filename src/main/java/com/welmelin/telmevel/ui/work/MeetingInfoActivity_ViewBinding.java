/*
 * Binds the views of the meeting detail screen onto fields of a MeetingInfoActivity and later
 * releases them. The constructor looks up each layout id inside the given source view and stores
 * the typed view in the matching target field. unbind sets every one of those fields back to null
 * and drops the target reference. The constructor must run before unbind, and unbind may run only
 * once, because a second call finds the target already cleared and throws.
 */
package com.welmelin.telmevel.ui.work;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.widget.ApproverView;
import com.welmelin.telmevel.widget.FormCheckHeadView;
import com.welmelin.telmevel.widget.FormUserInfoReView;
import com.welmelin.telmevel.widget.PhotoPickerAndFileView;
import com.welmelin.telmevel.widget.ProcListView;
import com.welmelin.telmevel.widget.TitleTextView;

/**
 * The type parameter lets the same binding serve MeetingInfoActivity or any subclass, with the
 * fields written directly on that instance.
 */
public class MeetingInfoActivity_ViewBinding<T extends MeetingInfoActivity> implements Unbinder {
  /**
   * Holds the activity whose fields were filled; it becomes null after unbind, which is how a
   * repeated unbind is detected.
   */
  protected T target;

  /**
   * Each lookup searches under source by id and casts to the stated class. The quoted field name
   * only describes the failure when a required view is missing or has the wrong type, and such a
   * failure stops construction, leaving the later fields unset.
   */
  public MeetingInfoActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.fuirvData = Utils.findRequiredViewAsType(source, R.id.fuirv_data, "field 'fuirvData'", FormUserInfoReView.class);
    target.ttvMeetingName = Utils.findRequiredViewAsType(source, R.id.ttv_meeting_name, "field 'ttvMeetingName'", TitleTextView.class);
    target.ttvMeetingType = Utils.findRequiredViewAsType(source, R.id.ttv_meeting_type, "field 'ttvMeetingType'", TitleTextView.class);
    target.ttvMeetingRoomName = Utils.findRequiredViewAsType(source, R.id.ttv_meeting_roomName, "field 'ttvMeetingRoomName'", TitleTextView.class);
    target.ttvMeetingStart = Utils.findRequiredViewAsType(source, R.id.ttv_meeting_start, "field 'ttvMeetingStart'", TitleTextView.class);
    target.ttvMeetingEnd = Utils.findRequiredViewAsType(source, R.id.ttv_meeting_end, "field 'ttvMeetingEnd'", TitleTextView.class);
    target.ttvMeetinger = Utils.findRequiredViewAsType(source, R.id.ttv_meetinger, "field 'ttvMeetinger'", TitleTextView.class);
    target.ttvMeetingerNum = Utils.findRequiredViewAsType(source, R.id.ttv_meetinger_num, "field 'ttvMeetingerNum'", TitleTextView.class);
    target.ttvMeetingToolsName = Utils.findRequiredViewAsType(source, R.id.ttv_meeting_toolsName, "field 'ttvMeetingToolsName'", TitleTextView.class);
    target.ttvMeetingOpen = Utils.findRequiredViewAsType(source, R.id.ttv_meeting_open, "field 'ttvMeetingOpen'", TitleTextView.class);
    target.ttvProj = Utils.findRequiredViewAsType(source, R.id.ttv_proj, "field 'ttvProj'", TitleTextView.class);
    target.ttvClient = Utils.findRequiredViewAsType(source, R.id.ttv_client, "field 'ttvClient'", TitleTextView.class);
    target.ttvSupplier = Utils.findRequiredViewAsType(source, R.id.ttv_supplier, "field 'ttvSupplier'", TitleTextView.class);
    // Unlike the title rows around it, meeting details are bound as a plain ListView, so its rows
    // come from whatever adapter the activity attaches.
    target.meetingDetails = Utils.findRequiredViewAsType(source, R.id.meeting_details, "field 'meetingDetails'", ListView.class);
    target.ttvRemark = Utils.findRequiredViewAsType(source, R.id.ttv_remark, "field 'ttvRemark'", TitleTextView.class);
    target.ppfvView = Utils.findRequiredViewAsType(source, R.id.ppfv_view, "field 'ppfvView'", PhotoPickerAndFileView.class);
    target.fchvReseved = Utils.findRequiredViewAsType(source, R.id.fchv_reseved, "field 'fchvReseved'", FormCheckHeadView.class);
    target.avApprover = Utils.findRequiredViewAsType(source, R.id.av_approver, "field 'avApprover'", ApproverView.class);
    target.plvList = Utils.findRequiredViewAsType(source, R.id.plv_list, "field 'plvList'", ProcListView.class);
    target.btnWithdraw = Utils.findRequiredViewAsType(source, R.id.btn_withdraw, "field 'btnWithdraw'", Button.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", Button.class);
    target.btnRefuse = Utils.findRequiredViewAsType(source, R.id.btn_refuse, "field 'btnRefuse'", Button.class);
    target.btnAgree = Utils.findRequiredViewAsType(source, R.id.btn_agree, "field 'btnAgree'", Button.class);
    target.llButton = Utils.findRequiredViewAsType(source, R.id.ll_button, "field 'llButton'", LinearLayout.class);
    target.btnUrge = Utils.findRequiredViewAsType(source, R.id.btn_urge, "field 'btnUrge'", Button.class);
    target.ttvCc = Utils.findRequiredViewAsType(source, R.id.ttv_cc, "field 'ttvCc'", TitleTextView.class);
  }

  /**
   * Nulls the same fields the constructor set, so the activity no longer holds its views; any
   * field added to the constructor needs a matching line here.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind ends here, because the last step of the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fuirvData = null;
    target.ttvMeetingName = null;
    target.ttvMeetingType = null;
    target.ttvMeetingRoomName = null;
    target.ttvMeetingStart = null;
    target.ttvMeetingEnd = null;
    target.ttvMeetinger = null;
    target.ttvMeetingerNum = null;
    target.ttvMeetingToolsName = null;
    target.ttvMeetingOpen = null;
    target.ttvProj = null;
    target.ttvClient = null;
    target.ttvSupplier = null;
    target.meetingDetails = null;
    target.ttvRemark = null;
    target.ppfvView = null;
    target.fchvReseved = null;
    target.avApprover = null;
    target.plvList = null;
    target.btnWithdraw = null;
    target.btnBack = null;
    target.btnRefuse = null;
    target.btnAgree = null;
    target.llButton = null;
    target.btnUrge = null;
    target.ttvCc = null;

    // Cleared last, after every field, so the guard above only sees null once all bindings are
    // gone.
    this.target = null;
  }
}
