/*
 * Binds RemittanceActivity's layout to the activity's view fields and routes seven clickable views
 * to the activity's single onClick method. The constructor looks up each view by id under the
 * given root and stores it in the matching target field. For each clickable view it also keeps a
 * private reference and attaches a debouncing listener. unbind undoes this in order: it nulls
 * every target field, detaches each stored listener and finally drops the target, so a second
 * unbind call throws. The constructor must run before the activity reads any bound field, and
 * unbind may run only once after it.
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
import com.welmelin.telmevel.widget.FormUserInfoView;
import com.welmelin.telmevel.widget.PhotoPickerAndFileView;
import com.welmelin.telmevel.widget.ProcListView;
import com.welmelin.telmevel.widget.ResevedMainView;
import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleTextView;
import com.welmelin.telmevel.widget.VoiceEditText;

public class RemittanceActivity_ViewBinding<T extends RemittanceActivity> implements Unbinder {
  /**
   * The activity being bound; it stays set until unbind, and null here is the only sign that the
   * bindings have been cleared.
   */
  protected T target;

  /**
   * Each private view reference mirrors one clickable view, so unbind can still remove that view's
   * listener after the matching target field has been nulled.
   */
  private View contractViewRef;

  private View projViewRef;

  private View supplierViewRef;

  private View ccViewRef;

  private View directViewRef;

  private View saveViewRef;

  private View commitViewRef;

  /**
   * Every lookup is required: if an id is absent from the view tree or its view has another class,
   * the library throws with the quoted field description. Binding then stops at the first failure,
   * so the layout ids and the widget classes must stay in step with these lines.
   */
  public RemittanceActivity_ViewBinding(final T target, View view) {
    this.target = target;

    target.fuivData = Utils.findRequiredViewAsType(view, R.id.fuiv_data, "field 'fuivData'", FormUserInfoView.class);
    target.tetReason = Utils.findRequiredViewAsType(view, R.id.tet_reason, "field 'tetReason'", TitleEditText.class);
    // Clickable views are found once as a plain View and then cast, so one instance serves as the
    // typed field, the stored reference and the owner of the listener.
    View view1 = Utils.findRequiredView(view, R.id.ttv_contract, "field 'ttvContract' and method 'onClick'");
    target.ttvContract = Utils.castView(view1, R.id.ttv_contract, "field 'ttvContract'", TitleTextView.class);
    this.contractViewRef = view1;
    // The debouncing listener drops any click that arrives before a re-enable posted on the
    // previous click has run, so quick repeated taps reach onClick once.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All seven listeners forward the tapped view to the same onClick, so the activity has to
        // tell them apart by that view, for example by its id.
        target.onClick(v);
      }
    });
    target.tetContractAmount = Utils.findRequiredViewAsType(view, R.id.tet_contract_amount, "field 'tetContractAmount'", TitleEditText.class);
    View view2 = Utils.findRequiredView(view, R.id.ttv_proj, "field 'ttvProj' and method 'onClick'");
    target.ttvProj = Utils.castView(view2, R.id.ttv_proj, "field 'ttvProj'", TitleTextView.class);
    this.projViewRef = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    View view3 = Utils.findRequiredView(view, R.id.ttv_supplier, "field 'ttvSupplier' and method 'onClick'");
    target.ttvSupplier = Utils.castView(view3, R.id.ttv_supplier, "field 'ttvSupplier'", TitleTextView.class);
    this.supplierViewRef = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tetBankName = Utils.findRequiredViewAsType(view, R.id.tet_bank_name, "field 'tetBankName'", TitleEditText.class);
    target.tetBankAccount = Utils.findRequiredViewAsType(view, R.id.tet_bank_account, "field 'tetBankAccount'", TitleEditText.class);
    target.tetSettlementStatus = Utils.findRequiredViewAsType(view, R.id.tet_settlement_status, "field 'tetSettlementStatus'", TitleEditText.class);
    target.tetProjectProcess = Utils.findRequiredViewAsType(view, R.id.tet_project_process, "field 'tetProjectProcess'", TitleEditText.class);
    target.tetClaimAmount = Utils.findRequiredViewAsType(view, R.id.tet_claim_amount, "field 'tetClaimAmount'", TitleEditText.class);
    // The capitalized-amount views are bound as TitleTextView while the amount inputs next to them
    // are TitleEditText. A layout that swaps either class makes the cast throw when the activity
    // binds.
    target.ttvClaimCapitalizedAmount = Utils.findRequiredViewAsType(view, R.id.ttv_claim_capitalizedAmount, "field 'ttvClaimCapitalizedAmount'", TitleTextView.class);
    target.tetTotalReceivables = Utils.findRequiredViewAsType(view, R.id.tet_total_receivables, "field 'tetTotalReceivables'", TitleEditText.class);
    target.tetTotalDeduction = Utils.findRequiredViewAsType(view, R.id.tet_total_deduction, "field 'tetTotalDeduction'", TitleEditText.class);
    target.tetAccumulativeInvoice = Utils.findRequiredViewAsType(view, R.id.tet_accumulative_invoice, "field 'tetAccumulativeInvoice'", TitleEditText.class);
    target.tetFormalityCompliance = Utils.findRequiredViewAsType(view, R.id.tet_formality_compliance, "field 'tetFormalityCompliance'", TitleEditText.class);
    target.tetApprovalAmount = Utils.findRequiredViewAsType(view, R.id.tet_approval_amount, "field 'tetApprovalAmount'", TitleEditText.class);
    target.ttvApprovalCapitalizedAmount = Utils.findRequiredViewAsType(view, R.id.ttv_approval_capitalizedAmount, "field 'ttvApprovalCapitalizedAmount'", TitleTextView.class);
    target.tetPaymentAmount = Utils.findRequiredViewAsType(view, R.id.tet_payment_amount, "field 'tetPaymentAmount'", TitleEditText.class);
    target.ttvPaymentCapitalizedAmount = Utils.findRequiredViewAsType(view, R.id.ttv_payment_capitalizedAmount, "field 'ttvPaymentCapitalizedAmount'", TitleTextView.class);
    target.rvReserved = Utils.findRequiredViewAsType(view, R.id.rv_reserved, "field 'rvReserved'", ResevedMainView.class);
    target.vetRemark = Utils.findRequiredViewAsType(view, R.id.vet_remark, "field 'vetRemark'", VoiceEditText.class);
    target.ppfvView = Utils.findRequiredViewAsType(view, R.id.ppfv_view, "field 'ppfvView'", PhotoPickerAndFileView.class);
    target.plvList = Utils.findRequiredViewAsType(view, R.id.plv_list, "field 'plvList'", ProcListView.class);
    target.avApprover = Utils.findRequiredViewAsType(view, R.id.av_approver, "field 'avApprover'", ApproverView.class);
    View view4 = Utils.findRequiredView(view, R.id.ttv_cc, "field 'ttvCc' and method 'onClick'");
    target.ttvCc = Utils.castView(view4, R.id.ttv_cc, "field 'ttvCc'", TitleTextView.class);
    this.ccViewRef = view4;
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The three buttons share onClick with the title views above; this binding only wires the
    // click and decides nothing about what each button does.
    View view5 = Utils.findRequiredView(view, R.id.btn_direct, "field 'btnDirect' and method 'onClick'");
    target.btnDirect = Utils.castView(view5, R.id.btn_direct, "field 'btnDirect'", Button.class);
    this.directViewRef = view5;
    view5.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    View view6 = Utils.findRequiredView(view, R.id.btn_save, "field 'btnSave' and method 'onClick'");
    target.btnSave = Utils.castView(view6, R.id.btn_save, "field 'btnSave'", Button.class);
    this.saveViewRef = view6;
    view6.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    View view7 = Utils.findRequiredView(view, R.id.btn_commit, "field 'btnCommit' and method 'onClick'");
    target.btnCommit = Utils.castView(view7, R.id.btn_commit, "field 'btnCommit'", Button.class);
    this.commitViewRef = view7;
    view7.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // llButton gets no listener, so it has no stored reference and unbind only nulls its field.
    target.llButton = Utils.findRequiredViewAsType(view, R.id.ll_button, "field 'llButton'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call lands here, because the last step below sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After these assignments the activity holds no view references, and any later read of these
    // fields in the activity sees null.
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
    target.btnDirect = null;
    target.btnSave = null;
    target.btnCommit = null;
    target.llButton = null;

    // Listeners are detached through the binding's own references, because the target fields were
    // already nulled above. Each anonymous listener captures target, so removing it also removes
    // the view's path back to the activity.
    this.contractViewRef.setOnClickListener(null);
    this.contractViewRef = null;
    this.projViewRef.setOnClickListener(null);
    this.projViewRef = null;
    this.supplierViewRef.setOnClickListener(null);
    this.supplierViewRef = null;
    this.ccViewRef.setOnClickListener(null);
    this.ccViewRef = null;
    this.directViewRef.setOnClickListener(null);
    this.directViewRef = null;
    this.saveViewRef.setOnClickListener(null);
    this.saveViewRef = null;
    this.commitViewRef.setOnClickListener(null);
    this.commitViewRef = null;

    // Cleared last, after every listener is removed, so the guard at the top trips on any further
    // call.
    this.target = null;
  }
}
