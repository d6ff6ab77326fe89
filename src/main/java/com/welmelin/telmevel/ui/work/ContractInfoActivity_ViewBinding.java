/*
 * Binds a contract-detail activity to its layout using ButterKnife. The constructor looks up each
 * required view by resource id in `source` and stores it in a field of `target`. It gives five
 * buttons debounced click listeners that all forward to `target.onViewClicked`, and keeps those
 * buttons in private fields. `unbind` must come after construction and may run only once. It nulls
 * the target's view fields, detaches the five listeners and drops `target`, so a second call
 * throws.
 */
package com.welmelin.telmevel.ui.work;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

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
 * Holds the two pieces of state needed to undo a binding: the bound target and the five clickable
 * views whose listeners must later be removed. The type parameter lets the same binder fill fields
 * of `ContractInfoActivity` or a subclass of it.
 */
public class ContractInfoActivity_ViewBinding<T extends ContractInfoActivity> implements Unbinder {
  /**
   * Non-null from construction until `unbind` finishes. `unbind` uses its null value to detect a
   * repeated call.
   */
  protected T target;

  /**
   * Kept apart from `target.btnWithdraw` because `unbind` nulls that field first and still needs
   * this reference to clear the click listener. The same holds for the other four button views
   * below.
   */
  private View btnWithdrawView;

  private View btnBackView;

  private View btnRefuseView;

  private View btnAgreeView;

  private View btnUrgeView;

  /**
   * `source` must contain every id looked up here. If one is missing or has the wrong class,
   * ButterKnife throws partway through, leaving earlier fields of `target` already assigned.
   * `target` is final so the anonymous click listeners can capture it.
   */
  public ContractInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each of the five clickable buttons, so each one's reference is copied into its
    // own private field before the variable is reassigned.
    View view;
    // `findRequiredViewAsType` fails with a message built from the quoted description if the id is
    // absent or the view is not a `TitleTextView`. It never leaves the field null.
    target.ttvContractNo = Utils.findRequiredViewAsType(source, R.id.ttv_contract_no, "field 'ttvContractNo'", TitleTextView.class);
    target.ttvContractName = Utils.findRequiredViewAsType(source, R.id.ttv_contract_name, "field 'ttvContractName'", TitleTextView.class);
    target.ttvContractType = Utils.findRequiredViewAsType(source, R.id.ttv_contract_type, "field 'ttvContractType'", TitleTextView.class);
    target.ttvAmount = Utils.findRequiredViewAsType(source, R.id.ttv_amount, "field 'ttvAmount'", TitleTextView.class);
    target.ttvContractInDate = Utils.findRequiredViewAsType(source, R.id.ttv_contract_in_date, "field 'ttvContractInDate'", TitleTextView.class);
    target.ttvContractOutDate = Utils.findRequiredViewAsType(source, R.id.ttv_contract_out_date, "field 'ttvContractOutDate'", TitleTextView.class);
    target.ttvPayway = Utils.findRequiredViewAsType(source, R.id.ttv_payway, "field 'ttvPayway'", TitleTextView.class);
    target.ttvOurName = Utils.findRequiredViewAsType(source, R.id.ttv_our_name, "field 'ttvOurName'", TitleTextView.class);
    target.ttvOurManager = Utils.findRequiredViewAsType(source, R.id.ttv_our_manager, "field 'ttvOurManager'", TitleTextView.class);
    target.ttvOurPhone = Utils.findRequiredViewAsType(source, R.id.ttv_our_phone, "field 'ttvOurPhone'", TitleTextView.class);
    target.ttvOtherName = Utils.findRequiredViewAsType(source, R.id.ttv_other_name, "field 'ttvOtherName'", TitleTextView.class);
    target.ttvOtherAdress = Utils.findRequiredViewAsType(source, R.id.ttv_other_adress, "field 'ttvOtherAdress'", TitleTextView.class);
    target.ttvOtherZipcode = Utils.findRequiredViewAsType(source, R.id.ttv_other_zipcode, "field 'ttvOtherZipcode'", TitleTextView.class);
    target.ttvOtherManager = Utils.findRequiredViewAsType(source, R.id.ttv_other_manager, "field 'ttvOtherManager'", TitleTextView.class);
    target.ttvOtherPhone = Utils.findRequiredViewAsType(source, R.id.ttv_other_phone, "field 'ttvOtherPhone'", TitleTextView.class);
    target.ttvBank = Utils.findRequiredViewAsType(source, R.id.ttv_bank, "field 'ttvBank'", TitleTextView.class);
    target.ttvBankaccount = Utils.findRequiredViewAsType(source, R.id.ttv_bankaccount, "field 'ttvBankaccount'", TitleTextView.class);
    target.ttvProj = Utils.findRequiredViewAsType(source, R.id.ttv_proj, "field 'ttvProj'", TitleTextView.class);
    target.ttvContractNum = Utils.findRequiredViewAsType(source, R.id.ttv_contract_num, "field 'ttvContractNum'", TitleTextView.class);
    target.reserved = Utils.findRequiredViewAsType(source, R.id.reserved, "field 'reserved'", FormCheckHeadView.class);
    target.approver = Utils.findRequiredViewAsType(source, R.id.approver, "field 'approver'", ApproverView.class);
    // `procList` is looked up under `R.id.list`, not under an id spelled like the field, so
    // renaming that layout id affects this line.
    target.procList = Utils.findRequiredViewAsType(source, R.id.list, "field 'procList'", ProcListView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    // Each clickable button takes four steps in this order: a plain lookup, a checked cast into
    // the target field, saving the raw view for `unbind`, and attaching the listener. The
    // description names both the field and the handler method, so a failure message points at
    // either.
    view = Utils.findRequiredView(source, R.id.btn_withdraw, "field 'btnWithdraw' and method 'onViewClicked'");
    // `castView` checks the found view against `Button` and throws if the layout uses another
    // class for this id.
    target.btnWithdraw = Utils.castView(view, R.id.btn_withdraw, "field 'btnWithdraw'", Button.class);
    btnWithdrawView = view;
    // `DebouncingOnClickListener` passes a click on to `doClick` only when it is not part of a
    // rapid repeat. The handler passes the clicked view through, so `onViewClicked` must tell the
    // five buttons apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Back button, bound with the same four steps as the withdraw button and forwarding to the
    // same handler.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Refuse button, bound the same way. Its listener holds a reference to `target` until `unbind`
    // clears it.
    view = Utils.findRequiredView(source, R.id.btn_refuse, "field 'btnRefuse' and method 'onViewClicked'");
    target.btnRefuse = Utils.castView(view, R.id.btn_refuse, "field 'btnRefuse'", Button.class);
    btnRefuseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Agree button, the fourth of five views that share the `onViewClicked` handler.
    view = Utils.findRequiredView(source, R.id.btn_agree, "field 'btnAgree' and method 'onViewClicked'");
    target.btnAgree = Utils.castView(view, R.id.btn_agree, "field 'btnAgree'", Button.class);
    btnAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The button containers and the list and layout fields that follow have no listeners. They
    // only need a successful lookup and type check.
    target.llButton = Utils.findRequiredViewAsType(source, R.id.ll_button, "field 'llButton'", LinearLayout.class);
    target.flButton = Utils.findRequiredViewAsType(source, R.id.fl_button, "field 'flButton'", FrameLayout.class);
    target.lvTerDetails = Utils.findRequiredViewAsType(source, R.id.lv_ter_details, "field 'lvTerDetails'", ListView.class);
    target.lvPayDetails = Utils.findRequiredViewAsType(source, R.id.lv_pay_details, "field 'lvPayDetails'", ListView.class);
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll_2, "field 'll2'", LinearLayout.class);
    target.ll3 = Utils.findRequiredViewAsType(source, R.id.ll_3, "field 'll3'", LinearLayout.class);
    target.ppfvView = Utils.findRequiredViewAsType(source, R.id.ppfv_view, "field 'ppfvView'", PhotoPickerAndFileView.class);
    target.fuirvData = Utils.findRequiredViewAsType(source, R.id.fuirv_data, "field 'fuirvData'", FormUserInfoReView.class);
    // These `RecyclerView` lookups use the support-library class imported above, so the layout
    // must declare that same class for the type check to pass.
    target.rvRelateContract = Utils.findRequiredViewAsType(source, R.id.rv_relate_contract, "field 'rvRelateContract'", RecyclerView.class);
    target.ttvRelateContract = Utils.findRequiredViewAsType(source, R.id.ttv_relate_contract, "field 'ttvRelateContract'", TitleTextView.class);
    target.rlRelateContract = Utils.findRequiredViewAsType(source, R.id.rl_relate_contract, "field 'rlRelateContract'", RelativeLayout.class);
    target.ttvCapAmount = Utils.findRequiredViewAsType(source, R.id.ttv_cap_amount, "field 'ttvCapAmount'", TitleTextView.class);
    target.ttvCurrency = Utils.findRequiredViewAsType(source, R.id.ttv_currency, "field 'ttvCurrency'", TitleTextView.class);
    target.ttvHuilv = Utils.findRequiredViewAsType(source, R.id.ttv_huilv, "field 'ttvHuilv'", TitleTextView.class);
    target.ttvBamount = Utils.findRequiredViewAsType(source, R.id.ttv_bamount, "field 'ttvBamount'", TitleTextView.class);
    target.ttvContractOutDateEnd = Utils.findRequiredViewAsType(source, R.id.ttv_contract_out_date_end, "field 'ttvContractOutDateEnd'", TitleTextView.class);
    target.ttvScale = Utils.findRequiredViewAsType(source, R.id.ttv_scale, "field 'ttvScale'", TitleTextView.class);
    target.rvAlreadyPaid = Utils.findRequiredViewAsType(source, R.id.rv_alreadyPaid, "field 'rvAlreadyPaid'", RecyclerView.class);
    target.rvAlreadyInvoice = Utils.findRequiredViewAsType(source, R.id.rv_alreadyInvoice, "field 'rvAlreadyInvoice'", RecyclerView.class);
    target.rvAlreadyReceiveBill = Utils.findRequiredViewAsType(source, R.id.rv_alreadyReceiveBill, "field 'rvAlreadyReceiveBill'", RecyclerView.class);
    target.ttvForeignClient = Utils.findRequiredViewAsType(source, R.id.ttv_foreign_client, "field 'ttvForeignClient'", TitleTextView.class);
    target.ttvForeignClientAddr = Utils.findRequiredViewAsType(source, R.id.ttv_foreign_client_addr, "field 'ttvForeignClientAddr'", TitleTextView.class);
    target.ttvForeignBankName = Utils.findRequiredViewAsType(source, R.id.ttv_foreign_bank_name, "field 'ttvForeignBankName'", TitleTextView.class);
    target.ttvForeignBankAccount = Utils.findRequiredViewAsType(source, R.id.ttv_foreign_bank_account, "field 'ttvForeignBankAccount'", TitleTextView.class);
    target.ttvForeignBankAddr = Utils.findRequiredViewAsType(source, R.id.ttv_foreign_bank_addr, "field 'ttvForeignBankAddr'", TitleTextView.class);
    target.ttvForeignBankCode = Utils.findRequiredViewAsType(source, R.id.ttv_foreign_bank_code, "field 'ttvForeignBankCode'", TitleTextView.class);
    target.llForeign = Utils.findRequiredViewAsType(source, R.id.ll_foreign, "field 'llForeign'", LinearLayout.class);
    // The urge button is bound after the other layout fields but gets the same treatment: a cast
    // field, a saved raw view and a forwarding debounced listener.
    view = Utils.findRequiredView(source, R.id.btn_urge, "field 'btnUrge' and method 'onViewClicked'");
    target.btnUrge = Utils.castView(view, R.id.btn_urge, "field 'btnUrge'", Button.class);
    btnUrgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // `findRequiredView` without a class argument performs no type check, so `vLine` is stored as
    // a plain `View`.
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ttvCc = Utils.findRequiredViewAsType(source, R.id.ttv_cc, "field 'ttvCc'", TitleTextView.class);
    target.ttvRemark = Utils.findRequiredViewAsType(source, R.id.ttv_remark, "field 'ttvRemark'", TitleTextView.class);
    // `tlvPurchase` and `ttvProjs` are checked against `TitleListView`, not `TitleTextView`,
    // despite the similar prefix of `ttvProjs`.
    target.tlvPurchase = Utils.findRequiredViewAsType(source, R.id.tlv_purchase, "field 'tlvPurchase'", TitleListView.class);
    target.ttvForeignIBanNo = Utils.findRequiredViewAsType(source, R.id.ttv_foreign_iBanNo, "field 'ttvForeignIBanNo'", TitleTextView.class);
    target.ttvForeignIBanAddress = Utils.findRequiredViewAsType(source, R.id.ttv_foreign_IBanAddress, "field 'ttvForeignIBanAddress'", TitleTextView.class);
    target.ttvInvoiceTitle = Utils.findRequiredViewAsType(source, R.id.ttv_invoice_title, "field 'ttvInvoiceTitle'", TitleTextView.class);
    target.ttvInvoiceType = Utils.findRequiredViewAsType(source, R.id.ttv_invoice_type, "field 'ttvInvoiceType'", TitleTextView.class);
    target.ttvTaxRate = Utils.findRequiredViewAsType(source, R.id.ttv_tax_rate, "field 'ttvTaxRate'", TitleTextView.class);
    target.ttvExpenseType = Utils.findRequiredViewAsType(source, R.id.ttv_expense_type, "field 'ttvExpenseType'", TitleTextView.class);
    target.lvExpMode = Utils.findRequiredViewAsType(source, R.id.lv_exp_mode, "field 'lvExpMode'", ListView.class);
    target.ttvStandardTemplate = Utils.findRequiredViewAsType(source, R.id.ttv_standard_template, "field 'ttvStandardTemplate'", TitleTextView.class);
    target.ttvOtherApprover = Utils.findRequiredViewAsType(source, R.id.ttv_other_approver, "field 'ttvOtherApprover'", TitleTextView.class);
    target.ttvDesc = Utils.findRequiredViewAsType(source, R.id.ttv_desc, "field 'ttvDesc'", TitleTextView.class);
    target.ttvSpecialForm = Utils.findRequiredViewAsType(source, R.id.ttv_special_form, "field 'ttvSpecialForm'", TitleTextView.class);
    target.ttvProjs = Utils.findRequiredViewAsType(source, R.id.ttv_projs, "field 'ttvProjs'", TitleListView.class);
  }

  /**
   * Releases the activity's view references and the listeners that point back at it. It may be
   * called only once per binder.
   */
  @Override
  public void unbind() {
    // Reads the field into a local so the null check and all following writes act on one
    // consistent reference.
    T target = this.target;
    // A second call finds `target` already null (set at the end of the first call) and fails here
    // before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls the same 72 target fields the constructor assigned, in the same order. A field added
    // to the constructor must also be added here, or the activity keeps holding that view after
    // unbinding.
    target.ttvContractNo = null;
    target.ttvContractName = null;
    target.ttvContractType = null;
    target.ttvAmount = null;
    target.ttvContractInDate = null;
    target.ttvContractOutDate = null;
    target.ttvPayway = null;
    target.ttvOurName = null;
    target.ttvOurManager = null;
    target.ttvOurPhone = null;
    target.ttvOtherName = null;
    target.ttvOtherAdress = null;
    target.ttvOtherZipcode = null;
    target.ttvOtherManager = null;
    target.ttvOtherPhone = null;
    target.ttvBank = null;
    target.ttvBankaccount = null;
    target.ttvProj = null;
    target.ttvContractNum = null;
    target.reserved = null;
    target.approver = null;
    target.procList = null;
    target.scrollView = null;
    target.btnWithdraw = null;
    target.btnBack = null;
    target.btnRefuse = null;
    target.btnAgree = null;
    target.llButton = null;
    target.flButton = null;
    target.lvTerDetails = null;
    target.lvPayDetails = null;
    target.ll2 = null;
    target.ll3 = null;
    target.ppfvView = null;
    target.fuirvData = null;
    target.rvRelateContract = null;
    target.ttvRelateContract = null;
    target.rlRelateContract = null;
    target.ttvCapAmount = null;
    target.ttvCurrency = null;
    target.ttvHuilv = null;
    target.ttvBamount = null;
    target.ttvContractOutDateEnd = null;
    target.ttvScale = null;
    target.rvAlreadyPaid = null;
    target.rvAlreadyInvoice = null;
    target.rvAlreadyReceiveBill = null;
    target.ttvForeignClient = null;
    target.ttvForeignClientAddr = null;
    target.ttvForeignBankName = null;
    target.ttvForeignBankAccount = null;
    target.ttvForeignBankAddr = null;
    target.ttvForeignBankCode = null;
    target.llForeign = null;
    target.btnUrge = null;
    target.vLine = null;
    target.tvTitle = null;
    target.ttvCc = null;
    target.ttvRemark = null;
    target.tlvPurchase = null;
    target.ttvForeignIBanNo = null;
    target.ttvForeignIBanAddress = null;
    target.ttvInvoiceTitle = null;
    target.ttvInvoiceType = null;
    target.ttvTaxRate = null;
    target.ttvExpenseType = null;
    target.lvExpMode = null;
    target.ttvStandardTemplate = null;
    target.ttvOtherApprover = null;
    target.ttvDesc = null;
    target.ttvSpecialForm = null;
    target.ttvProjs = null;

    // Clearing each listener matters because every anonymous listener captures `target`. Leaving
    // one attached would let the button view keep the activity reachable. These fields are
    // non-null here because the constructor finished setting all five.
    btnWithdrawView.setOnClickListener(null);
    btnWithdrawView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnRefuseView.setOnClickListener(null);
    btnRefuseView = null;
    btnAgreeView.setOnClickListener(null);
    btnAgreeView = null;
    btnUrgeView.setOnClickListener(null);
    btnUrgeView = null;

    // Done last so that, if a step above throws, a later call is not mistaken for a repeat and can
    // still try to clear the bindings.
    this.target = null;
  }
}
