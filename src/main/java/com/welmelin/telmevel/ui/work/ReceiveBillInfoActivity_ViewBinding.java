/*
 * Binds the views of a ReceiveBillInfoActivity to its fields and wires its five action buttons.
 * The constructor looks up each view by id inside the given root view and assigns it to the
 * matching field of the target. The withdraw, back, refuse, agree and urge buttons are also kept
 * in this object so that unbind can detach their listeners. All five clicks go to the single
 * target.onViewClicked(View). unbind reverses all of this and works only once per binding.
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
import com.welmelin.telmevel.widget.TitleListView;
import com.welmelin.telmevel.widget.TitleTextView;

/**
 * The type parameter lets a subclass of ReceiveBillInfoActivity be bound by the same code.
 */
public class ReceiveBillInfoActivity_ViewBinding<T extends ReceiveBillInfoActivity> implements Unbinder {
  /**
   * Set while bound. unbind treats null here as the sign that the bindings were already cleared.
   */
  protected T target;

  /**
   * Each of these five fields keeps the button view whose click listener the constructor set. This
   * lets unbind remove the listeners after the target's own fields have been nulled.
   */
  private View withdrawViewId;

  private View backViewId;

  private View refuseViewId;

  private View agreeViewId;

  private View urgeViewId;

  /**
   * Every lookup is required. If an id is missing from source, or its view is of another class,
   * the library throws and the constructor stops partway, leaving the earlier fields already set
   * on the target.
   */
  public ReceiveBillInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The quoted text is used only to name the field in the error message when the lookup fails.
    target.fuirvData = Utils.findRequiredViewAsType(source, R.id.fuirv_data, "field 'fuirvData'", FormUserInfoReView.class);
    target.ttvReason = Utils.findRequiredViewAsType(source, R.id.ttv_reason, "field 'ttvReason'", TitleTextView.class);
    target.ttvAmount = Utils.findRequiredViewAsType(source, R.id.ttv_amount, "field 'ttvAmount'", TitleTextView.class);
    target.ttvCapAmount = Utils.findRequiredViewAsType(source, R.id.ttv_cap_amount, "field 'ttvCapAmount'", TitleTextView.class);
    target.ttvCurrency = Utils.findRequiredViewAsType(source, R.id.ttv_currency, "field 'ttvCurrency'", TitleTextView.class);
    target.ttvHuilv = Utils.findRequiredViewAsType(source, R.id.ttv_huilv, "field 'ttvHuilv'", TitleTextView.class);
    target.ttvBamount = Utils.findRequiredViewAsType(source, R.id.ttv_bamount, "field 'ttvBamount'", TitleTextView.class);
    target.ttvReceiveDate = Utils.findRequiredViewAsType(source, R.id.ttv_receive_date, "field 'ttvReceiveDate'", TitleTextView.class);
    target.ttvReceiveType = Utils.findRequiredViewAsType(source, R.id.ttv_receive_type, "field 'ttvReceiveType'", TitleTextView.class);
    target.ttvType = Utils.findRequiredViewAsType(source, R.id.ttv_type, "field 'ttvType'", TitleTextView.class);
    target.ttvContractName = Utils.findRequiredViewAsType(source, R.id.ttv_contract_name, "field 'ttvContractName'", TitleTextView.class);
    target.ttvProj = Utils.findRequiredViewAsType(source, R.id.ttv_proj, "field 'ttvProj'", TitleTextView.class);
    target.ttvContractValid = Utils.findRequiredViewAsType(source, R.id.ttv_contract_valid, "field 'ttvContractValid'", TitleTextView.class);
    target.ttvContractValidEnd = Utils.findRequiredViewAsType(source, R.id.ttv_contract_valid_end, "field 'ttvContractValidEnd'", TitleTextView.class);
    target.ttvContractAmount = Utils.findRequiredViewAsType(source, R.id.ttv_contract_amount, "field 'ttvContractAmount'", TitleTextView.class);
    target.ttvContractPaidAmount = Utils.findRequiredViewAsType(source, R.id.ttv_contract_paid_amount, "field 'ttvContractPaidAmount'", TitleTextView.class);
    target.ttvContractUnpayAmount = Utils.findRequiredViewAsType(source, R.id.ttv_contract_unpay_amount, "field 'ttvContractUnpayAmount'", TitleTextView.class);
    target.rvReceiveBill = Utils.findRequiredViewAsType(source, R.id.rv_receiveBill, "field 'rvReceiveBill'", ListView.class);
    target.tlvInvoiceForm = Utils.findRequiredViewAsType(source, R.id.tlv_invoice_form, "field 'tlvInvoiceForm'", TitleListView.class);
    target.ttvClient = Utils.findRequiredViewAsType(source, R.id.ttv_client, "field 'ttvClient'", TitleTextView.class);
    target.ttvBankNamme = Utils.findRequiredViewAsType(source, R.id.ttv_bank_namme, "field 'ttvBankNamme'", TitleTextView.class);
    target.ttvBankAccount = Utils.findRequiredViewAsType(source, R.id.ttv_bank_account, "field 'ttvBankAccount'", TitleTextView.class);
    target.fchvReseved = Utils.findRequiredViewAsType(source, R.id.fchv_reseved, "field 'fchvReseved'", FormCheckHeadView.class);
    target.ttvRemark = Utils.findRequiredViewAsType(source, R.id.ttv_remark, "field 'ttvRemark'", TitleTextView.class);
    target.ppfvView = Utils.findRequiredViewAsType(source, R.id.ppfv_view, "field 'ppfvView'", PhotoPickerAndFileView.class);
    target.avApprover = Utils.findRequiredViewAsType(source, R.id.av_approver, "field 'avApprover'", ApproverView.class);
    target.plvList = Utils.findRequiredViewAsType(source, R.id.plv_list, "field 'plvList'", ProcListView.class);
    // Each button is first found as a plain View because the same object serves three uses: the
    // typed field, the listener and the reference kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_withdraw, "field 'btnWithdraw' and method 'onViewClicked'");
    target.btnWithdraw = Utils.castView(view, R.id.btn_withdraw, "field 'btnWithdraw'", Button.class);
    withdrawViewId = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks. Each button forwards the
    // clicked view, so onViewClicked must tell the five buttons apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    backViewId = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_refuse, "field 'btnRefuse' and method 'onViewClicked'");
    target.btnRefuse = Utils.castView(view, R.id.btn_refuse, "field 'btnRefuse'", Button.class);
    refuseViewId = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_agree, "field 'btnAgree' and method 'onViewClicked'");
    target.btnAgree = Utils.castView(view, R.id.btn_agree, "field 'btnAgree'", Button.class);
    agreeViewId = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    target.llButton = Utils.findRequiredViewAsType(source, R.id.ll_button, "field 'llButton'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_urge, "field 'btnUrge' and method 'onViewClicked'");
    target.btnUrge = Utils.castView(view, R.id.btn_urge, "field 'btnUrge'", Button.class);
    urgeViewId = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    target.ppfvView1 = Utils.findRequiredViewAsType(source, R.id.ppfv_view1, "field 'ppfvView1'", PhotoPickerAndFileView.class);
    target.ppfvView2 = Utils.findRequiredViewAsType(source, R.id.ppfv_view2, "field 'ppfvView2'", PhotoPickerAndFileView.class);
    target.ttvCc = Utils.findRequiredViewAsType(source, R.id.ttv_cc, "field 'ttvCc'", TitleTextView.class);
  }

  /**
   * A second call throws IllegalStateException, because target is set to null at the end of the
   * first call.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field drops the activity's references to its views, so the view tree is no
    // longer reachable through the activity object.
    target.fuirvData = null;
    target.ttvReason = null;
    target.ttvAmount = null;
    target.ttvCapAmount = null;
    target.ttvCurrency = null;
    target.ttvHuilv = null;
    target.ttvBamount = null;
    target.ttvReceiveDate = null;
    target.ttvReceiveType = null;
    target.ttvType = null;
    target.ttvContractName = null;
    target.ttvProj = null;
    target.ttvContractValid = null;
    target.ttvContractValidEnd = null;
    target.ttvContractAmount = null;
    target.ttvContractPaidAmount = null;
    target.ttvContractUnpayAmount = null;
    target.rvReceiveBill = null;
    target.tlvInvoiceForm = null;
    target.ttvClient = null;
    target.ttvBankNamme = null;
    target.ttvBankAccount = null;
    target.fchvReseved = null;
    target.ttvRemark = null;
    target.ppfvView = null;
    target.avApprover = null;
    target.plvList = null;
    target.btnWithdraw = null;
    target.btnBack = null;
    target.btnRefuse = null;
    target.btnAgree = null;
    target.llButton = null;
    target.btnUrge = null;
    target.ppfvView1 = null;
    target.ppfvView2 = null;
    target.ttvCc = null;

    // Listeners are removed through the kept views, since target.btnWithdraw and the other button
    // fields were nulled just above. The anonymous listeners capture target, so removing them also
    // releases the views' hold on the activity.
    withdrawViewId.setOnClickListener(null);
    withdrawViewId = null;
    backViewId.setOnClickListener(null);
    backViewId = null;
    refuseViewId.setOnClickListener(null);
    refuseViewId = null;
    agreeViewId.setOnClickListener(null);
    agreeViewId = null;
    urgeViewId.setOnClickListener(null);
    urgeViewId = null;

    // Clearing target last marks this binding as spent for the guard at the top of unbind.
    this.target = null;
  }
}
