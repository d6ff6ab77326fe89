/*
 * Connects the views of the performance form layout to a PerformanceActivity and routes their
 * clicks. The constructor looks up each view in source by id and required type and assigns it to
 * the target's field. Five of them also get a listener that forwards clicks to
 * target.onViewClicked: the date view, the cc view, and the direct, save and commit buttons. Those
 * five views are also kept in this binding, so unbind can remove their listeners after nulling
 * every target field. unbind may run once; a second call throws because target is already null.
 */
package com.welmelin.telmevel.ui.work;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.widget.ApproverView;
import com.welmelin.telmevel.widget.FormUserInfoView;
import com.welmelin.telmevel.widget.PhotoPickerAndFileView;
import com.welmelin.telmevel.widget.ProcListView;
import com.welmelin.telmevel.widget.ResevedMainView;
import com.welmelin.telmevel.widget.TitleTextView;
import com.welmelin.telmevel.widget.VoiceEditText;

public class PerformanceActivity_ViewBinding<T extends PerformanceActivity> implements Unbinder {
  protected T target;

  /**
   * Clickable views are held here as well as on the target, so unbind can still reach them to
   * remove listeners after the target's fields have been nulled.
   */
  private View viewDirect;

  private View viewSave;

  private View viewPerformanceDate;

  private View viewCommit;

  private View viewCc;

  public PerformanceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener: it is found untyped, then cast
    // into the field, then kept and given its listener.
    View view;
    target.fuivData = Utils.findRequiredViewAsType(source, R.id.fuiv_data, "field 'fuivData'", FormUserInfoView.class);
    target.rvPerformance = Utils.findRequiredViewAsType(source, R.id.rv_performance, "field 'rvPerformance'", RecyclerView.class);
    target.tvSelfscore = Utils.findRequiredViewAsType(source, R.id.tv_selfscore, "field 'tvSelfscore'", TextView.class);
    target.tvSelfscoreHint = Utils.findRequiredViewAsType(source, R.id.tv_selfscore_hint, "field 'tvSelfscoreHint'", TextView.class);
    target.llSelfScore = Utils.findRequiredViewAsType(source, R.id.ll_self_score, "field 'llSelfScore'", LinearLayout.class);
    target.tvLeaderscore = Utils.findRequiredViewAsType(source, R.id.tv_leaderscore, "field 'tvLeaderscore'", TextView.class);
    target.tvLeaderscoreHint = Utils.findRequiredViewAsType(source, R.id.tv_leaderscore_hint, "field 'tvLeaderscoreHint'", TextView.class);
    target.llLeaderScore = Utils.findRequiredViewAsType(source, R.id.ll_leader_score, "field 'llLeaderScore'", LinearLayout.class);
    target.llScore = Utils.findRequiredViewAsType(source, R.id.ll_score, "field 'llScore'", LinearLayout.class);
    // The description names both the field and the method, so the exception for a missing id
    // reports both.
    view = Utils.findRequiredView(source, R.id.ttv_performance_date, "field 'ttvPerformanceDate' and method 'onViewClicked'");
    target.ttvPerformanceDate = Utils.castView(view, R.id.ttv_performance_date, "field 'ttvPerformanceDate'", TitleTextView.class);
    viewPerformanceDate = view;
    // DebouncingOnClickListener drops further clicks, from this or any other debounced view, until
    // the main thread re-enables them after the current click. A quick double tap therefore runs
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five listeners call the same method, so onViewClicked has to tell the views apart by
        // v, for example by its id.
        target.onViewClicked(v);
      }
    });
    target.vetSelfComment = Utils.findRequiredViewAsType(source, R.id.vet_self_comment, "field 'vetSelfComment'", VoiceEditText.class);
    target.vetLeaderComment = Utils.findRequiredViewAsType(source, R.id.vet_leader_comment, "field 'vetLeaderComment'", VoiceEditText.class);
    target.vetRemark = Utils.findRequiredViewAsType(source, R.id.vet_remark, "field 'vetRemark'", VoiceEditText.class);
    target.ppfvView = Utils.findRequiredViewAsType(source, R.id.ppfv_view, "field 'ppfvView'", PhotoPickerAndFileView.class);
    target.rvReserved = Utils.findRequiredViewAsType(source, R.id.rv_reserved, "field 'rvReserved'", ResevedMainView.class);
    target.plvList = Utils.findRequiredViewAsType(source, R.id.plv_list, "field 'plvList'", ProcListView.class);
    target.avApprover = Utils.findRequiredViewAsType(source, R.id.av_approver, "field 'avApprover'", ApproverView.class);
    // btnDirect, btnSave and btnCommit below repeat the same find, cast, keep and listen steps as
    // the date view.
    view = Utils.findRequiredView(source, R.id.btn_direct, "field 'btnDirect' and method 'onViewClicked'");
    target.btnDirect = Utils.castView(view, R.id.btn_direct, "field 'btnDirect'", Button.class);
    viewDirect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    viewCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llButton = Utils.findRequiredViewAsType(source, R.id.ll_button, "field 'llButton'", LinearLayout.class);
    // The two operator ids differ in case (operatorUser and OperatorDept), and each must match the
    // layout exactly.
    target.ttvOperatorUser = Utils.findRequiredViewAsType(source, R.id.ttv_operatorUser, "field 'ttvOperatorUser'", TitleTextView.class);
    target.ttvOperatorDept = Utils.findRequiredViewAsType(source, R.id.ttv_OperatorDept, "field 'ttvOperatorDept'", TitleTextView.class);
    view = Utils.findRequiredView(source, R.id.ttv_cc, "field 'ttvCc' and method 'onViewClicked'");
    target.ttvCc = Utils.castView(view, R.id.ttv_cc, "field 'ttvCc'", TitleTextView.class);
    viewCc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a repeat call stops here instead of dereferencing
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fuivData = null;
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
    target.vetRemark = null;
    target.ppfvView = null;
    target.rvReserved = null;
    target.plvList = null;
    target.avApprover = null;
    target.btnDirect = null;
    target.btnSave = null;
    target.btnCommit = null;
    target.llButton = null;
    target.ttvOperatorUser = null;
    target.ttvOperatorDept = null;
    target.ttvCc = null;

    // The anonymous listeners capture target, so removing them stops views that outlive this
    // binding from keeping the activity reachable or calling into it.
    viewPerformanceDate.setOnClickListener(null);
    viewPerformanceDate = null;
    viewDirect.setOnClickListener(null);
    viewDirect = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
    viewCommit.setOnClickListener(null);
    viewCommit = null;
    viewCc.setOnClickListener(null);
    viewCc = null;

    // Cleared last, which arms the guard above for any later call.
    this.target = null;
  }
}
