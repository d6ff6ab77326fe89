/*
 * Connects the remittance edit screen's layout to its activity. The constructor looks up each
 * required view in the given root by resource id and stores it in the activity's field. For eight
 * of those views (contract, project, supplier, cc, and the withdraw, back, refuse and agree
 * buttons) it also installs a click listener that forwards to the activity's single onViewClicked
 * handler. Those eight views are kept in private fields here so unbind can detach their listeners
 * after the activity's own fields have been cleared. The constructor must finish before the
 * activity uses any bound field, and unbind works only once, because a second call throws.
 */
package com.welmelin.telmevel.ui.work;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.widget.ApproverView;
import com.welmelin.telmevel.widget.FormUserInfoView;
import com.welmelin.telmevel.widget.PhotoPickerAndFileView;
import com.welmelin.telmevel.widget.ProcListView;
import com.welmelin.telmevel.widget.ResevedMainView;
import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleTextView;
import com.welmelin.telmevel.widget.VoiceEditText;

/**
 * 绑定 RemittanceInfoEditActivity 的视图与点击事件
 */
public class RemittanceInfoEditActivity_ViewBinding<T extends RemittanceInfoEditActivity> implements Unbinder {
  /**
   * Filled in by the constructor and set to null by unbind, which is how a repeated unbind call is
   * detected.
   */
  protected T target;

  /**
   * Holds the same view as target.ttvContract so its listener can still be removed in unbind after
   * that activity field has been set to null.
   */
  private View viewTtvContract;

  private View viewTtvProj;

  private View viewTtvSupplier;

  private View viewTtvCc;

  /**
   * The four button references below follow the same pattern as the text-view references above,
   * existing only so unbind can detach their listeners.
   */
  private View viewBtnWithdraw;

  private View viewBtnBack;

  private View viewBtnRefuse;

  private View viewBtnAgree;

  /**
   * Runs every lookup in a fixed order against source. If an id is absent from the layout or its
   * view has another class, ButterKnife's Utils throws an IllegalStateException whose message
   * includes the quoted description, so binding stops partway and the later fields stay unset.
   */
  public RemittanceInfoEditActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType does the lookup and the cast in one step, which is enough for views
    // that need no click handling.
    target.fuivData = Utils.findRequiredViewAsType(source, R.id.fuiv_data, "field 'fuivData'", FormUserInfoView.class);
    target.tetReason = Utils.findRequiredViewAsType(source, R.id.tet_reason, "field 'tetReason'", TitleEditText.class);
    // Reused for each clickable view. The view is found untyped first so the same reference can be
    // cast into the activity field and also stored for unbind.
    View view;
    view = Utils.findRequiredView(source, R.id.ttv_contract, "field 'ttvContract' and method 'onViewClicked'");
    target.ttvContract = Utils.castView(view, R.id.ttv_contract, "field 'ttvContract'", TitleTextView.class);
    viewTtvContract = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a quick double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All eight clickable views share this one handler, so the activity has to branch on v's
        // id to tell contract, project, supplier, cc and the buttons apart.
        target.onViewClicked(v);
      }
    });
    target.tetContractAmount = Utils.findRequiredViewAsType(source, R.id.tet_contract_amount, "field 'tetContractAmount'", TitleEditText.class);
    view = Utils.findRequiredView(source, R.id.ttv_proj, "field 'ttvProj' and method 'onViewClicked'");
    target.ttvProj = Utils.castView(view, R.id.ttv_proj, "field 'ttvProj'", TitleTextView.class);
    viewTtvProj = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ttv_supplier, "field 'ttvSupplier' and method 'onViewClicked'");
    target.ttvSupplier = Utils.castView(view, R.id.ttv_supplier, "field 'ttvSupplier'", TitleTextView.class);
    viewTtvSupplier = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tetBankName = Utils.findRequiredViewAsType(source, R.id.tet_bank_name, "field 'tetBankName'", TitleEditText.class);
    target.tetBankAccount = Utils.findRequiredViewAsType(source, R.id.tet_bank_account, "field 'tetBankAccount'", TitleEditText.class);
    target.tetSettlementStatus = Utils.findRequiredViewAsType(source, R.id.tet_settlement_status, "field 'tetSettlementStatus'", TitleEditText.class);
    target.tetProjectProcess = Utils.findRequiredViewAsType(source, R.id.tet_project_process, "field 'tetProjectProcess'", TitleEditText.class);
    target.tetClaimAmount = Utils.findRequiredViewAsType(source, R.id.tet_claim_amount, "field 'tetClaimAmount'", TitleEditText.class);
    // The three capitalized-amount views are bound with the TitleTextView type, unlike the amount
    // fields next to them, which are bound as TitleEditText.
    target.ttvClaimCapitalizedAmount = Utils.findRequiredViewAsType(source, R.id.ttv_claim_capitalizedAmount, "field 'ttvClaimCapitalizedAmount'", TitleTextView.class);
    target.tetTotalReceivables = Utils.findRequiredViewAsType(source, R.id.tet_total_receivables, "field 'tetTotalReceivables'", TitleEditText.class);
    target.tetTotalDeduction = Utils.findRequiredViewAsType(source, R.id.tet_total_deduction, "field 'tetTotalDeduction'", TitleEditText.class);
    target.tetAccumulativeInvoice = Utils.findRequiredViewAsType(source, R.id.tet_accumulative_invoice, "field 'tetAccumulativeInvoice'", TitleEditText.class);
    target.tetFormalityCompliance = Utils.findRequiredViewAsType(source, R.id.tet_formality_compliance, "field 'tetFormalityCompliance'", TitleEditText.class);
    target.tetApprovalAmount = Utils.findRequiredViewAsType(source, R.id.tet_approval_amount, "field 'tetApprovalAmount'", TitleEditText.class);
    target.ttvApprovalCapitalizedAmount = Utils.findRequiredViewAsType(source, R.id.ttv_approval_capitalizedAmount, "field 'ttvApprovalCapitalizedAmount'", TitleTextView.class);
    target.tetPaymentAmount = Utils.findRequiredViewAsType(source, R.id.tet_payment_amount, "field 'tetPaymentAmount'", TitleEditText.class);
    target.ttvPaymentCapitalizedAmount = Utils.findRequiredViewAsType(source, R.id.ttv_payment_capitalizedAmount, "field 'ttvPaymentCapitalizedAmount'", TitleTextView.class);
    target.rvReserved = Utils.findRequiredViewAsType(source, R.id.rv_reserved, "field 'rvReserved'", ResevedMainView.class);
    target.vetRemark = Utils.findRequiredViewAsType(source, R.id.vet_remark, "field 'vetRemark'", VoiceEditText.class);
    target.ppfvView = Utils.findRequiredViewAsType(source, R.id.ppfv_view, "field 'ppfvView'", PhotoPickerAndFileView.class);
    target.plvList = Utils.findRequiredViewAsType(source, R.id.plv_list, "field 'plvList'", ProcListView.class);
    target.avApprover = Utils.findRequiredViewAsType(source, R.id.av_approver, "field 'avApprover'", ApproverView.class);
    view = Utils.findRequiredView(source, R.id.ttv_cc, "field 'ttvCc' and method 'onViewClicked'");
    target.ttvCc = Utils.castView(view, R.id.ttv_cc, "field 'ttvCc'", TitleTextView.class);
    viewTtvCc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // btnUrge is bound as a field only, and no listener is attached to it in this class.
    target.btnUrge = Utils.findRequiredViewAsType(source, R.id.btn_urge, "field 'btnUrge'", Button.class);
    view = Utils.findRequiredView(source, R.id.btn_withdraw, "field 'btnWithdraw' and method 'onViewClicked'");
    target.btnWithdraw = Utils.castView(view, R.id.btn_withdraw, "field 'btnWithdraw'", Button.class);
    viewBtnWithdraw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_refuse, "field 'btnRefuse' and method 'onViewClicked'");
    target.btnRefuse = Utils.castView(view, R.id.btn_refuse, "field 'btnRefuse'", Button.class);
    viewBtnRefuse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_agree, "field 'btnAgree' and method 'onViewClicked'");
    target.btnAgree = Utils.castView(view, R.id.btn_agree, "field 'btnAgree'", Button.class);
    viewBtnAgree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The two button containers are bound without listeners, but a layout mismatch here still
    // throws as it does for any required view.
    target.llButton = Utils.findRequiredViewAsType(source, R.id.ll_button, "field 'llButton'", LinearLayout.class);
    target.flButton = Utils.findRequiredViewAsType(source, R.id.fl_button, "field 'flButton'", FrameLayout.class);
  }

  /**
   * Reverses the constructor: it clears the activity's references, then removes the eight
   * listeners, then drops target.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so a second call fails here rather than hitting
    // the already-null private view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this block the activity no longer holds any reference to the bound views, so they are
    // not kept alive through it.
    target.fuivData = null;
    target.tetReason = null;
    target.ttvContract = null;
    target.tetContractAmount = null;
    target.ttvProj = null;
    target.ttvSupplier = null;
    target.tetBankName = null;
    target.tetBankAccount = null;
    target.tetSettlementStatus = null;
    target.tetProjectProcess = null;
    target.tetClaimAmount = null;
    target.ttvClaimCapitalizedAmount = null;
    target.tetTotalReceivables = null;
    target.tetTotalDeduction = null;
    target.tetAccumulativeInvoice = null;
    target.tetFormalityCompliance = null;
    target.tetApprovalAmount = null;
    target.ttvApprovalCapitalizedAmount = null;
    target.tetPaymentAmount = null;
    target.ttvPaymentCapitalizedAmount = null;
    target.rvReserved = null;
    target.vetRemark = null;
    target.ppfvView = null;
    target.plvList = null;
    target.avApprover = null;
    target.ttvCc = null;
    target.btnUrge = null;
    target.btnWithdraw = null;
    target.btnBack = null;
    target.btnRefuse = null;
    target.btnAgree = null;
    target.llButton = null;
    target.flButton = null;

    // Listeners are removed through the private copies because the activity's fields were nulled
    // just above. Each anonymous listener captures target, so leaving it attached would keep the
    // activity reachable from the view.
    viewTtvContract.setOnClickListener(null);
    viewTtvContract = null;
    viewTtvProj.setOnClickListener(null);
    viewTtvProj = null;
    viewTtvSupplier.setOnClickListener(null);
    viewTtvSupplier = null;
    viewTtvCc.setOnClickListener(null);
    viewTtvCc = null;
    viewBtnWithdraw.setOnClickListener(null);
    viewBtnWithdraw = null;
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewBtnRefuse.setOnClickListener(null);
    viewBtnRefuse = null;
    viewBtnAgree.setOnClickListener(null);
    viewBtnAgree = null;

    // Set last so that the guard at the top rejects any further unbind.
    this.target = null;
  }
}
