/*
 * Connects an AccruedActivity to its inflated layout. The constructor looks up each required view
 * by id, casts it to the expected widget type and stores it in a field of the target. Four of
 * those views, the three buttons and ttvCc, also get debounced click listeners that all forward to
 * the same target.onViewClicked, which must tell them apart by the clicked view. unbind undoes
 * this by clearing the target's fields and listeners, and can run only once.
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
import com.welmelin.telmevel.widget.ClaimPolicyView;
import com.welmelin.telmevel.widget.DetailsRecyclerview;
import com.welmelin.telmevel.widget.FormUserInfoView;
import com.welmelin.telmevel.widget.PhotoPickerAndFileView;
import com.welmelin.telmevel.widget.ProcListView;
import com.welmelin.telmevel.widget.ResevedMainView;
import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleTextView;
import com.welmelin.telmevel.widget.VoiceEditText;

public class AccruedActivity_ViewBinding<T extends AccruedActivity> implements Unbinder {
  protected T target;

  /**
   * These four fields keep the clickable views so unbind can detach their listeners after the
   * target's fields are already nulled.
   */
  private View btnDirectView;

  private View btnSaveView;

  private View btnCommitView;

  private View ttvCcView;

  /**
   * The butterknife lookups throw if an id is missing or has the wrong type; the quoted text names
   * the field in that error, so a layout change surfaces here when the binding is constructed.
   */
  public AccruedActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.fuivData = Utils.findRequiredViewAsType(source, R.id.fuiv_data, "field 'fuivData'", FormUserInfoView.class);
    target.vetReason = Utils.findRequiredViewAsType(source, R.id.vet_reason, "field 'vetReason'", VoiceEditText.class);
    target.tetTotalAmount = Utils.findRequiredViewAsType(source, R.id.tet_total_amount, "field 'tetTotalAmount'", TitleEditText.class);
    target.vetRemark = Utils.findRequiredViewAsType(source, R.id.vet_remark, "field 'vetRemark'", VoiceEditText.class);
    target.ppfvView = Utils.findRequiredViewAsType(source, R.id.ppfv_view, "field 'ppfvView'", PhotoPickerAndFileView.class);
    target.rvReserved = Utils.findRequiredViewAsType(source, R.id.rv_reserved, "field 'rvReserved'", ResevedMainView.class);
    target.avApprover = Utils.findRequiredViewAsType(source, R.id.av_approver, "field 'avApprover'", ApproverView.class);
    // A clickable view is found as a plain View first, so the same reference serves the listener
    // and the stored field, then cast for the target field.
    view = Utils.findRequiredView(source, R.id.btn_direct, "field 'btnDirect' and method 'onViewClicked'");
    target.btnDirect = Utils.castView(view, R.id.btn_direct, "field 'btnDirect'", Button.class);
    btnDirectView = view;
    // DebouncingOnClickListener drops a tap that arrives while an earlier one is still being
    // handled, so a fast double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llButton = Utils.findRequiredViewAsType(source, R.id.ll_button, "field 'llButton'", LinearLayout.class);
    target.plvList = Utils.findRequiredViewAsType(source, R.id.plv_list, "field 'plvList'", ProcListView.class);
    // ttvCc is a display field and also clickable; its listener goes to the same onViewClicked as
    // the buttons.
    view = Utils.findRequiredView(source, R.id.ttv_cc, "field 'ttvCc' and method 'onViewClicked'");
    target.ttvCc = Utils.castView(view, R.id.ttv_cc, "field 'ttvCc'", TitleTextView.class);
    ttvCcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.drPaymentFee = Utils.findRequiredViewAsType(source, R.id.dr_payment_fee, "field 'drPaymentFee'", DetailsRecyclerview.class);
    target.cpvTop = Utils.findRequiredViewAsType(source, R.id.cpv_top, "field 'cpvTop'", ClaimPolicyView.class);
    target.cpvBottom = Utils.findRequiredViewAsType(source, R.id.cpv_bottom, "field 'cpvBottom'", ClaimPolicyView.class);
  }

  /**
   * Clears every field set in the constructor and detaches the four listeners so the views no
   * longer hold the activity.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fuivData = null;
    target.vetReason = null;
    target.tetTotalAmount = null;
    target.vetRemark = null;
    target.ppfvView = null;
    target.rvReserved = null;
    target.avApprover = null;
    target.btnDirect = null;
    target.btnSave = null;
    target.btnCommit = null;
    target.llButton = null;
    target.plvList = null;
    target.ttvCc = null;
    target.drPaymentFee = null;
    target.cpvTop = null;
    target.cpvBottom = null;

    // Listeners are removed through the stored views because the target's fields have already been
    // set to null.
    btnDirectView.setOnClickListener(null);
    btnDirectView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
    ttvCcView.setOnClickListener(null);
    ttvCcView = null;

    // Nulled last; this is the marker the check above uses.
    this.target = null;
  }
}
