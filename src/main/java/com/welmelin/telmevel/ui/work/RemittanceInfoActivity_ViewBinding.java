/*
 * Binds RemittanceInfoActivity's layout to forty view fields of the activity and routes six
 * clickable views to its onClick method. The constructor looks up each view by id under the given
 * root, stores it in the target, and for each clickable view keeps a private reference and
 * attaches a debouncing listener. unbind nulls all forty fields, detaches the six listeners
 * through the stored references and then clears the target, so calling it again throws. The
 * constructor must finish before the activity uses a bound field.
 */
package com.welmelin.telmevel.ui.work;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.widget.ApproverView;
import com.welmelin.telmevel.widget.FormCheckHeadView;
import com.welmelin.telmevel.widget.FormUserInfoReView;
import com.welmelin.telmevel.widget.PhotoPickerAndFileView;
import com.welmelin.telmevel.widget.ProcListView;
import com.welmelin.telmevel.widget.TitleTextView;

public class RemittanceInfoActivity_ViewBinding<T extends RemittanceInfoActivity> implements Unbinder {
  /**
   * The activity being bound; null here means unbind has already run, and the guard in unbind
   * relies on that.
   */
  protected T target;

  /**
   * These six references exist only so unbind can reach the clickable views after their target
   * fields are nulled.
   */
  private View contractViewRef;

  private View urgeViewRef;

  private View withdrawViewRef;

  private View backViewRef;

  private View refuseViewRef;

  private View agreeViewRef;

  /**
   * Each required lookup throws with its quoted field description when the id is missing or the
   * view's class differs, so binding stops at the first mismatch with the layout.
   */
  public RemittanceInfoActivity_ViewBinding(final T target, View view) {
    this.target = target;

    target.fuirvData = Utils.findRequiredViewAsType(view, R.id.fuirv_data, "field 'fuirvData'", FormUserInfoReView.class);
    target.ttvReason = Utils.findRequiredViewAsType(view, R.id.ttv_reason, "field 'ttvReason'", TitleTextView.class);
    // Here ttvContract is the only title view with a listener; ttvProj, ttvSupplier and ttvCc
    // below are plain lookups, unlike in RemittanceActivity's binding.
    View view1 = Utils.findRequiredView(view, R.id.ttv_contract, "field 'ttvContract' and method 'onClick'");
    target.ttvContract = Utils.castView(view1, R.id.ttv_contract, "field 'ttvContract'", TitleTextView.class);
    this.contractViewRef = view1;
    // ButterKnife's debouncing flag is shared by all such listeners, so after a tap on any bound
    // view, another tap, even on a different button, is ignored until the posted re-enable has
    // run.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener forwards the tapped view to the one onClick, which must tell the six
        // views apart by that argument.
        target.onClick(v);
      }
    });
    target.ttvContractAmount = Utils.findRequiredViewAsType(view, R.id.ttv_contract_amount, "field 'ttvContractAmount'", TitleTextView.class);
    target.ttvProj = Utils.findRequiredViewAsType(view, R.id.ttv_proj, "field 'ttvProj'", TitleTextView.class);
    target.ttvSupplier = Utils.findRequiredViewAsType(view, R.id.ttv_supplier, "field 'ttvSupplier'", TitleTextView.class);
    target.ttvBankName = Utils.findRequiredViewAsType(view, R.id.ttv_bank_name, "field 'ttvBankName'", TitleTextView.class);
    target.ttvBankAccount = Utils.findRequiredViewAsType(view, R.id.ttv_bank_account, "field 'ttvBankAccount'", TitleTextView.class);
    target.ttvSettlementStatus = Utils.findRequiredViewAsType(view, R.id.ttv_settlement_status, "field 'ttvSettlementStatus'", TitleTextView.class);
    target.ttvProjectProcess = Utils.findRequiredViewAsType(view, R.id.ttv_project_process, "field 'ttvProjectProcess'", TitleTextView.class);
    target.ttvClaimAmount = Utils.findRequiredViewAsType(view, R.id.ttv_claim_amount, "field 'ttvClaimAmount'", TitleTextView.class);
    target.ttvClaimCapitalizedAmount = Utils.findRequiredViewAsType(view, R.id.ttv_claim_capitalizedAmount, "field 'ttvClaimCapitalizedAmount'", TitleTextView.class);
    target.ttvTotalReceivables = Utils.findRequiredViewAsType(view, R.id.ttv_total_receivables, "field 'ttvTotalReceivables'", TitleTextView.class);
    target.ttvTotalDeduction = Utils.findRequiredViewAsType(view, R.id.ttv_total_deduction, "field 'ttvTotalDeduction'", TitleTextView.class);
    target.ttvAccumulativeInvoice = Utils.findRequiredViewAsType(view, R.id.ttv_accumulative_invoice, "field 'ttvAccumulativeInvoice'", TitleTextView.class);
    target.ttvFormalityCompliance = Utils.findRequiredViewAsType(view, R.id.ttv_formality_compliance, "field 'ttvFormalityCompliance'", TitleTextView.class);
    target.ttvApprovalAmount = Utils.findRequiredViewAsType(view, R.id.ttv_approval_amount, "field 'ttvApprovalAmount'", TitleTextView.class);
    target.ttvApprovalCapitalizedAmount = Utils.findRequiredViewAsType(view, R.id.ttv_approval_capitalizedAmount, "field 'ttvApprovalCapitalizedAmount'", TitleTextView.class);
    target.ttvPaymentAmount = Utils.findRequiredViewAsType(view, R.id.ttv_payment_amount, "field 'ttvPaymentAmount'", TitleTextView.class);
    target.ttvPaymentCapitalizedAmount = Utils.findRequiredViewAsType(view, R.id.ttv_payment_capitalizedAmount, "field 'ttvPaymentCapitalizedAmount'", TitleTextView.class);
    // ppfvDeduction, ppfvSettlement and ppfvView are three separate PhotoPickerAndFileView
    // instances, each found under its own id, so the layout must hold all three.
    target.ppfvDeduction = Utils.findRequiredViewAsType(view, R.id.ppfv_deduction, "field 'ppfvDeduction'", PhotoPickerAndFileView.class);
    target.ttvSettlementAmount = Utils.findRequiredViewAsType(view, R.id.ttv_settlement_amount, "field 'ttvSettlementAmount'", TitleTextView.class);
    target.ppfvSettlement = Utils.findRequiredViewAsType(view, R.id.ppfv_settlement, "field 'ppfvSettlement'", PhotoPickerAndFileView.class);
    target.ttvTotalAmount = Utils.findRequiredViewAsType(view, R.id.ttv_total_amount, "field 'ttvTotalAmount'", TitleTextView.class);
    target.ttvCapitalizedAmount = Utils.findRequiredViewAsType(view, R.id.ttv_capitalizedAmount, "field 'ttvCapitalizedAmount'", TitleTextView.class);
    // fchvReseved is the only FormCheckHeadView bound here; like the other plain lookups it gets
    // no listener.
    target.fchvReseved = Utils.findRequiredViewAsType(view, R.id.fchv_reseved, "field 'fchvReseved'", FormCheckHeadView.class);
    target.ttvRemark = Utils.findRequiredViewAsType(view, R.id.ttv_remark, "field 'ttvRemark'", TitleTextView.class);
    target.ppfvView = Utils.findRequiredViewAsType(view, R.id.ppfv_view, "field 'ppfvView'", PhotoPickerAndFileView.class);
    target.ttvCc = Utils.findRequiredViewAsType(view, R.id.ttv_cc, "field 'ttvCc'", TitleTextView.class);
    target.avApprover = Utils.findRequiredViewAsType(view, R.id.av_approver, "field 'avApprover'", ApproverView.class);
    target.plvList = Utils.findRequiredViewAsType(view, R.id.plv_list, "field 'plvList'", ProcListView.class);
    // Five action buttons follow, each found once, cast to Button, kept in its own reference and
    // given its own debouncing listener that calls the shared onClick.
    View view2 = Utils.findRequiredView(view, R.id.btn_urge, "field 'btnUrge' and method 'onClick'");
    target.btnUrge = Utils.castView(view2, R.id.btn_urge, "field 'btnUrge'", Button.class);
    this.urgeViewRef = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    View view3 = Utils.findRequiredView(view, R.id.btn_withdraw, "field 'btnWithdraw' and method 'onClick'");
    target.btnWithdraw = Utils.castView(view3, R.id.btn_withdraw, "field 'btnWithdraw'", Button.class);
    this.withdrawViewRef = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    View view4 = Utils.findRequiredView(view, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view4, R.id.btn_back, "field 'btnBack'", Button.class);
    this.backViewRef = view4;
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    View view5 = Utils.findRequiredView(view, R.id.btn_refuse, "field 'btnRefuse' and method 'onClick'");
    target.btnRefuse = Utils.castView(view5, R.id.btn_refuse, "field 'btnRefuse'", Button.class);
    this.refuseViewRef = view5;
    view5.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    View view6 = Utils.findRequiredView(view, R.id.btn_agree, "field 'btnAgree' and method 'onClick'");
    target.btnAgree = Utils.castView(view6, R.id.btn_agree, "field 'btnAgree'", Button.class);
    this.agreeViewRef = view6;
    view6.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // llButton and the three ListViews are bound last, and this binding attaches no click or item
    // listener to any of them.
    target.llButton = Utils.findRequiredViewAsType(view, R.id.ll_button, "field 'llButton'", LinearLayout.class);
    target.lvInvoiceReg = Utils.findRequiredViewAsType(view, R.id.lv_invoice_reg, "field 'lvInvoiceReg'", ListView.class);
    target.lvSettlement = Utils.findRequiredViewAsType(view, R.id.lv_settlement, "field 'lvSettlement'", ListView.class);
    target.lvRemittance = Utils.findRequiredViewAsType(view, R.id.lv_remittance, "field 'lvRemittance'", ListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The fields are nulled in the same order as they were bound, so the activity keeps no view
    // references after unbind.
    target.fuirvData = null;
    target.ttvReason = null;
    target.ttvContract = null;
    target.ttvContractAmount = null;
    target.ttvProj = null;
    target.ttvSupplier = null;
    target.ttvBankName = null;
    target.ttvBankAccount = null;
    target.ttvSettlementStatus = null;
    target.ttvProjectProcess = null;
    target.ttvClaimAmount = null;
    target.ttvClaimCapitalizedAmount = null;
    target.ttvTotalReceivables = null;
    target.ttvTotalDeduction = null;
    target.ttvAccumulativeInvoice = null;
    target.ttvFormalityCompliance = null;
    target.ttvApprovalAmount = null;
    target.ttvApprovalCapitalizedAmount = null;
    target.ttvPaymentAmount = null;
    target.ttvPaymentCapitalizedAmount = null;
    target.ppfvDeduction = null;
    target.ttvSettlementAmount = null;
    target.ppfvSettlement = null;
    target.ttvTotalAmount = null;
    target.ttvCapitalizedAmount = null;
    target.fchvReseved = null;
    target.ttvRemark = null;
    target.ppfvView = null;
    target.ttvCc = null;
    target.avApprover = null;
    target.plvList = null;
    target.btnUrge = null;
    target.btnWithdraw = null;
    target.btnBack = null;
    target.btnRefuse = null;
    target.btnAgree = null;
    target.llButton = null;
    target.lvInvoiceReg = null;
    target.lvSettlement = null;
    target.lvRemittance = null;

    // Listener removal uses the stored references because the target fields are already null. Each
    // listener captures the target, so detaching it lets the views stop referring to the activity.
    this.contractViewRef.setOnClickListener(null);
    this.contractViewRef = null;
    this.urgeViewRef.setOnClickListener(null);
    this.urgeViewRef = null;
    this.withdrawViewRef.setOnClickListener(null);
    this.withdrawViewRef = null;
    this.backViewRef.setOnClickListener(null);
    this.backViewRef = null;
    this.refuseViewRef.setOnClickListener(null);
    this.refuseViewRef = null;
    this.agreeViewRef.setOnClickListener(null);
    this.agreeViewRef = null;

    // Cleared last, so any later unbind call hits the guard at the top instead of dereferencing
    // null views.
    this.target = null;
  }
}
