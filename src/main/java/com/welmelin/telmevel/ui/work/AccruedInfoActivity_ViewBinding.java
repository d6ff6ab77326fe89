/*
 * Fills the view fields of an AccruedInfoActivity from a laid-out view tree and later clears them.
 * The constructor looks up each view under source by resource id, checks it against the stated
 * widget class and stores it on the target. unbind() nulls the same seventeen fields and then
 * drops the target. The fields hold views only between the constructor and unbind(), and unbind()
 * can succeed once per binding.
 */
package com.welmelin.telmevel.ui.work;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.widget.ApproverView;
import com.welmelin.telmevel.widget.FormCheckHeadView;
import com.welmelin.telmevel.widget.FormUserInfoReView;
import com.welmelin.telmevel.widget.PhotoPickerAndFileView;
import com.welmelin.telmevel.widget.ProcListView;
import com.welmelin.telmevel.widget.TitleTextView;

public class AccruedInfoActivity_ViewBinding<T extends AccruedInfoActivity> implements Unbinder {
  /**
   * Activity whose fields are filled; unbind() sets it to null, and that is how a repeated
   * unbind() is detected.
   */
  protected T target;

  /**
   * Each lookup throws if the id is absent under source or if the view is not of the given class,
   * so fields assigned before the failing line stay set. The quoted field name is used to word
   * that error.
   */
  public AccruedInfoActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.ttvCc = Utils.findRequiredViewAsType(source, R.id.ttv_cc, "field 'ttvCc'", TitleTextView.class);
    target.flButton = Utils.findRequiredViewAsType(source, R.id.fl_button, "field 'flButton'", FrameLayout.class);
    target.rvDetails = Utils.findRequiredViewAsType(source, R.id.rv_details, "field 'rvDetails'", RecyclerView.class);
    target.fuirvData = Utils.findRequiredViewAsType(source, R.id.fuirv_data, "field 'fuirvData'", FormUserInfoReView.class);
    target.ttvReason = Utils.findRequiredViewAsType(source, R.id.ttv_reason, "field 'ttvReason'", TitleTextView.class);
    target.ttvTotalAmount = Utils.findRequiredViewAsType(source, R.id.ttv_total_amount, "field 'ttvTotalAmount'", TitleTextView.class);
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
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws instead of silently doing nothing, because the first call nulled
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ttvCc = null;
    target.flButton = null;
    target.rvDetails = null;
    target.fuirvData = null;
    target.ttvReason = null;
    target.ttvTotalAmount = null;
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

    // Cleared after the fields so the guard above rejects any later call.
    this.target = null;
  }
}
