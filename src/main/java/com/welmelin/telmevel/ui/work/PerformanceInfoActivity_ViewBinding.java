/*
 * Connects the views of the performance detail layout to a PerformanceInfoActivity. The
 * constructor looks up each of the 28 views by id and required type and assigns it to the target,
 * throwing on a missing id or a wrong type. No click listeners are set here, so none of the
 * buttons gets a handler from this binding. unbind nulls the same fields and then the target, so a
 * second call throws.
 */
package com.welmelin.telmevel.ui.work;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.widget.ApproverView;
import com.welmelin.telmevel.widget.FormCheckHeadView;
import com.welmelin.telmevel.widget.FormUserInfoReView;
import com.welmelin.telmevel.widget.PhotoPickerAndFileView;
import com.welmelin.telmevel.widget.ProcListView;
import com.welmelin.telmevel.widget.TitleTextView;
import com.welmelin.telmevel.widget.VoiceEditText;

public class PerformanceInfoActivity_ViewBinding<T extends PerformanceInfoActivity> implements Unbinder {
  protected T target;

  /**
   * Lookups run in order, so the first missing or mistyped view aborts the constructor and leaves
   * the later fields unset.
   */
  public PerformanceInfoActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.ttvOperatorUser = Utils.findRequiredViewAsType(source, R.id.ttv_operatorUser, "field 'ttvOperatorUser'", TitleTextView.class);
    target.ttvOperatorDept = Utils.findRequiredViewAsType(source, R.id.ttv_OperatorDept, "field 'ttvOperatorDept'", TitleTextView.class);
    target.fuirvData = Utils.findRequiredViewAsType(source, R.id.fuirv_data, "field 'fuirvData'", FormUserInfoReView.class);
    target.rvPerformance = Utils.findRequiredViewAsType(source, R.id.rv_performance, "field 'rvPerformance'", RecyclerView.class);
    target.tvSelfscore = Utils.findRequiredViewAsType(source, R.id.tv_selfscore, "field 'tvSelfscore'", TextView.class);
    target.tvSelfscoreHint = Utils.findRequiredViewAsType(source, R.id.tv_selfscore_hint, "field 'tvSelfscoreHint'", TextView.class);
    target.llSelfScore = Utils.findRequiredViewAsType(source, R.id.ll_self_score, "field 'llSelfScore'", LinearLayout.class);
    target.tvLeaderscore = Utils.findRequiredViewAsType(source, R.id.tv_leaderscore, "field 'tvLeaderscore'", TextView.class);
    target.tvLeaderscoreHint = Utils.findRequiredViewAsType(source, R.id.tv_leaderscore_hint, "field 'tvLeaderscoreHint'", TextView.class);
    target.llLeaderScore = Utils.findRequiredViewAsType(source, R.id.ll_leader_score, "field 'llLeaderScore'", LinearLayout.class);
    target.llScore = Utils.findRequiredViewAsType(source, R.id.ll_score, "field 'llScore'", LinearLayout.class);
    // Here ttvPerformanceDate is a plain display field with no listener, unlike the
    // PerformanceActivity binding, where the same id is clickable.
    target.ttvPerformanceDate = Utils.findRequiredViewAsType(source, R.id.ttv_performance_date, "field 'ttvPerformanceDate'", TitleTextView.class);
    target.vetSelfComment = Utils.findRequiredViewAsType(source, R.id.vet_self_comment, "field 'vetSelfComment'", VoiceEditText.class);
    target.vetLeaderComment = Utils.findRequiredViewAsType(source, R.id.vet_leader_comment, "field 'vetLeaderComment'", VoiceEditText.class);
    // The remark is bound as a TitleTextView under ttv_remark rather than as a VoiceEditText, so
    // the layout must provide that id.
    target.ttvRemark = Utils.findRequiredViewAsType(source, R.id.ttv_remark, "field 'ttvRemark'", TitleTextView.class);
    target.ppfvView = Utils.findRequiredViewAsType(source, R.id.ppfv_view, "field 'ppfvView'", PhotoPickerAndFileView.class);
    target.fchvReseved = Utils.findRequiredViewAsType(source, R.id.fchv_reseved, "field 'fchvReseved'", FormCheckHeadView.class);
    target.avApprover = Utils.findRequiredViewAsType(source, R.id.av_approver, "field 'avApprover'", ApproverView.class);
    target.plvList = Utils.findRequiredViewAsType(source, R.id.plv_list, "field 'plvList'", ProcListView.class);
    // These action buttons, and btnUrge below, get no listeners from this binding; any click
    // handling has to be attached elsewhere.
    target.btnWithdraw = Utils.findRequiredViewAsType(source, R.id.btn_withdraw, "field 'btnWithdraw'", Button.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", Button.class);
    target.btnRefuse = Utils.findRequiredViewAsType(source, R.id.btn_refuse, "field 'btnRefuse'", Button.class);
    target.btnAgree = Utils.findRequiredViewAsType(source, R.id.btn_agree, "field 'btnAgree'", Button.class);
    target.llButton = Utils.findRequiredViewAsType(source, R.id.ll_button, "field 'llButton'", LinearLayout.class);
    // Both comment pairs are bound, each from its own id: vetSelfComment and vetLeaderComment as
    // VoiceEditText, and these two as TitleTextView.
    target.ttvSelfComment = Utils.findRequiredViewAsType(source, R.id.ttv_self_comment, "field 'ttvSelfComment'", TitleTextView.class);
    target.ttvLeaderComment = Utils.findRequiredViewAsType(source, R.id.ttv_leader_comment, "field 'ttvLeaderComment'", TitleTextView.class);
    target.btnUrge = Utils.findRequiredViewAsType(source, R.id.btn_urge, "field 'btnUrge'", Button.class);
    target.ttvCc = Utils.findRequiredViewAsType(source, R.id.ttv_cc, "field 'ttvCc'", TitleTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind stops here, because target is nulled at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ttvOperatorUser = null;
    target.ttvOperatorDept = null;
    target.fuirvData = null;
    target.rvPerformance = null;
    target.tvSelfscore = null;
    target.tvSelfscoreHint = null;
    target.llSelfScore = null;
    target.tvLeaderscore = null;
    target.tvLeaderscoreHint = null;
    target.llLeaderScore = null;
    target.llScore = null;
    target.ttvPerformanceDate = null;
    target.vetSelfComment = null;
    target.vetLeaderComment = null;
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
    target.ttvSelfComment = null;
    target.ttvLeaderComment = null;
    target.btnUrge = null;
    target.ttvCc = null;

    // Nulling target last marks the binding as already cleared.
    this.target = null;
  }
}
