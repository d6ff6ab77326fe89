/*
 * Wires the edit-payment screen's layout views into fields of the activity, and later releases
 * them. The constructor takes the activity and the root view of its inflated layout. It looks up
 * each view by its resource id, checks its class and stores it straight into the matching field of
 * the activity. unbind sets every one of those fields back to null and drops the held activity.
 * The two steps must run in that order and once each: construct after the layout exists, and
 * unbind once the views are no longer used, because a second unbind fails.
 */
package com.welmelin.telmevel.ui.work;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.widget.ClaimPolicyView;
import com.welmelin.telmevel.widget.CostShareView;
import com.welmelin.telmevel.widget.FormUserInfoView;
import com.welmelin.telmevel.widget.PhotoPickerAndFileView;
import com.welmelin.telmevel.widget.SelectEditText;
import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleEditTextAmount;
import com.welmelin.telmevel.widget.TitleListView;
import com.welmelin.telmevel.widget.TitleTextView;
import com.welmelin.telmevel.widget.UserReservedView;
import com.welmelin.telmevel.widget.VoiceEditText;

/**
 * The type parameter lets one binding serve the activity or any subclass of it, since it only
 * writes fields declared on the activity type. Those fields must not be private, or these direct
 * assignments from another class would not compile.
 */
public class PaymentInfoEditActivity_ViewBinding<T extends PaymentInfoEditActivity> implements Unbinder {
  /**
   * Held only so unbind can reach the same activity. It is null after unbind, which is what the
   * guard there tests.
   */
  protected T target;

  /**
   * source is the view searched for every id below. Each lookup is the required kind, so it throws
   * IllegalStateException when the id is missing or the view found is not of the given class. The
   * quoted text passed with each id names the field in that error message.
   */
  public PaymentInfoEditActivity_ViewBinding(T target, View source) {
    // Set before any lookup. If a later lookup throws, the fields already assigned stay set on the
    // activity, since nothing here rolls them back.
    this.target = target;

    // Lookups run in field order and do not depend on each other. Reordering them changes only
    // which missing or mistyped view is reported first.
    target.paymentCurrency = Utils.findRequiredViewAsType(source, R.id.payment_currency, "field 'paymentCurrency'", TitleTextView.class);
    target.paymentExchange = Utils.findRequiredViewAsType(source, R.id.payment_exchange, "field 'paymentExchange'", TitleEditText.class);
    target.paymentLocalAmount = Utils.findRequiredViewAsType(source, R.id.payment_localAmount, "field 'paymentLocalAmount'", TitleTextView.class);
    target.ttvExpenseHrid = Utils.findRequiredViewAsType(source, R.id.ttv_expense_hrid, "field 'ttvExpenseHrid'", TitleTextView.class);
    target.ttvExpenseBranchId = Utils.findRequiredViewAsType(source, R.id.ttv_expense_branchId, "field 'ttvExpenseBranchId'", TitleTextView.class);
    target.urvReserved = Utils.findRequiredViewAsType(source, R.id.urv_reserved, "field 'urvReserved'", UserReservedView.class);
    target.ttvInvoiceType = Utils.findRequiredViewAsType(source, R.id.ttv_invoice_type, "field 'ttvInvoiceType'", TitleTextView.class);
    target.tetShuilv = Utils.findRequiredViewAsType(source, R.id.tet_shuilv, "field 'tetShuilv'", TitleEditText.class);
    // The class argument decides the returned type, so ttvShuie must be declared as TitleEditText
    // or a supertype of it, despite sharing a prefix with the TitleTextView fields. The layout
    // view with this id must also pass the TitleEditText check, or the lookup throws.
    target.ttvShuie = Utils.findRequiredViewAsType(source, R.id.ttv_shuie, "field 'ttvShuie'", TitleEditText.class);
    target.ttvNoshuie = Utils.findRequiredViewAsType(source, R.id.ttv_noshuie, "field 'ttvNoshuie'", TitleTextView.class);
    target.ttvBusdept = Utils.findRequiredViewAsType(source, R.id.ttv_busdept, "field 'ttvBusdept'", TitleTextView.class);
    target.tlvFeeform = Utils.findRequiredViewAsType(source, R.id.tlv_feeform, "field 'tlvFeeform'", TitleListView.class);
    target.ttvEsamount = Utils.findRequiredViewAsType(source, R.id.ttv_esamount, "field 'ttvEsamount'", TitleTextView.class);
    // This is one of three VoiceEditText fields, with vetDesc and vetRemark. Each is looked up by
    // its own id, so all three ids must be present in the layout.
    target.vetOverreason = Utils.findRequiredViewAsType(source, R.id.vet_overreason, "field 'vetOverreason'", VoiceEditText.class);
    target.ttvHeTongform = Utils.findRequiredViewAsType(source, R.id.ttv_hetongform, "field 'ttvHeTongform'", TitleTextView.class);
    target.ttvApplicant = Utils.findRequiredViewAsType(source, R.id.ttv_applicant, "field 'ttvApplicant'", TitleTextView.class);
    target.ttvHeadOffice = Utils.findRequiredViewAsType(source, R.id.ttv_head_office, "field 'ttvHeadOffice'", TitleTextView.class);
    target.llShuie = Utils.findRequiredViewAsType(source, R.id.ll_shuie, "field 'llShuie'", LinearLayout.class);
    // The CostShareView class is also used by PaymentShareListActivity, which fills its own
    // instance through setInfoList and setData.
    target.csvDetails = Utils.findRequiredViewAsType(source, R.id.csv_details, "field 'csvDetails'", CostShareView.class);
    target.ttvPurchase = Utils.findRequiredViewAsType(source, R.id.ttv_purchase, "field 'ttvPurchase'", TitleTextView.class);
    // This is one of four RecyclerView fields, with rvPurchaseInfo, rvContractInfo2 and rvSum. All
    // use the android.support.v7 RecyclerView imported above, so the layout's views at these ids
    // must be that class or a subclass; an AndroidX RecyclerView would fail the class check.
    target.rvContractInfo = Utils.findRequiredViewAsType(source, R.id.rv_contract_info, "field 'rvContractInfo'", RecyclerView.class);
    // ppfvView and ppfvView1 are two separate PhotoPickerAndFileView instances with distinct ids.
    // Both are required lookups, whatever their visibility in the layout.
    target.ppfvView = Utils.findRequiredViewAsType(source, R.id.ppfv_view, "field 'ppfvView'", PhotoPickerAndFileView.class);
    target.ttvPurchaseAmount = Utils.findRequiredViewAsType(source, R.id.ttv_purchase_amount, "field 'ttvPurchaseAmount'", TitleTextView.class);
    target.rvPurchaseInfo = Utils.findRequiredViewAsType(source, R.id.rv_purchase_info, "field 'rvPurchaseInfo'", RecyclerView.class);
    target.ttvThisAmount = Utils.findRequiredViewAsType(source, R.id.ttv_this_amount, "field 'ttvThisAmount'", TitleTextView.class);
    target.ttvLastAmount = Utils.findRequiredViewAsType(source, R.id.ttv_last_amount, "field 'ttvLastAmount'", TitleTextView.class);
    target.llPurDetails = Utils.findRequiredViewAsType(source, R.id.ll_pur_details, "field 'llPurDetails'", LinearLayout.class);
    target.fuivData = Utils.findRequiredViewAsType(source, R.id.fuiv_data, "field 'fuivData'", FormUserInfoView.class);
    target.vetDesc = Utils.findRequiredViewAsType(source, R.id.vet_desc, "field 'vetDesc'", VoiceEditText.class);
    target.setHasinvoice = Utils.findRequiredViewAsType(source, R.id.set_hasinvoice, "field 'setHasinvoice'", SelectEditText.class);
    target.vetRemark = Utils.findRequiredViewAsType(source, R.id.vet_remark, "field 'vetRemark'", VoiceEditText.class);
    target.ttvPayType = Utils.findRequiredViewAsType(source, R.id.ttv_payType, "field 'ttvPayType'", TitleTextView.class);
    target.rvContractInfo2 = Utils.findRequiredViewAsType(source, R.id.rv_contract_info2, "field 'rvContractInfo2'", RecyclerView.class);
    target.ttvContractAmount = Utils.findRequiredViewAsType(source, R.id.ttv_contract_amount, "field 'ttvContractAmount'", TitleTextView.class);
    target.ttvContractPaidAmount = Utils.findRequiredViewAsType(source, R.id.ttv_contract_paid_amount, "field 'ttvContractPaidAmount'", TitleTextView.class);
    target.ttvContractThisAmount = Utils.findRequiredViewAsType(source, R.id.ttv_contract_this_amount, "field 'ttvContractThisAmount'", TitleTextView.class);
    target.ttvContractLastAmount = Utils.findRequiredViewAsType(source, R.id.ttv_contract_last_amount, "field 'ttvContractLastAmount'", TitleTextView.class);
    target.llContractDetails = Utils.findRequiredViewAsType(source, R.id.ll_contract_details, "field 'llContractDetails'", LinearLayout.class);
    target.ttvBudDate = Utils.findRequiredViewAsType(source, R.id.ttv_bud_date, "field 'ttvBudDate'", TitleTextView.class);
    target.ttvIsRece = Utils.findRequiredViewAsType(source, R.id.ttv_isRece, "field 'ttvIsRece'", TitleTextView.class);
    target.ttvBnf = Utils.findRequiredViewAsType(source, R.id.ttv_bnf, "field 'ttvBnf'", TitleTextView.class);
    target.ppfvView1 = Utils.findRequiredViewAsType(source, R.id.ppfv_view1, "field 'ppfvView1'", PhotoPickerAndFileView.class);
    target.ttvCapAmount = Utils.findRequiredViewAsType(source, R.id.ttv_cap_amount, "field 'ttvCapAmount'", TitleTextView.class);
    target.ttvContractOutDate = Utils.findRequiredViewAsType(source, R.id.ttv_contract_out_date, "field 'ttvContractOutDate'", TitleTextView.class);
    target.ttvContractOutDateEnd = Utils.findRequiredViewAsType(source, R.id.ttv_contract_out_date_end, "field 'ttvContractOutDateEnd'", TitleTextView.class);
    target.ttvPayway = Utils.findRequiredViewAsType(source, R.id.ttv_payway, "field 'ttvPayway'", TitleTextView.class);
    target.ttvClient = Utils.findRequiredViewAsType(source, R.id.ttv_client, "field 'ttvClient'", TitleTextView.class);
    target.tetForeignClient = Utils.findRequiredViewAsType(source, R.id.tet_foreign_client, "field 'tetForeignClient'", TitleEditText.class);
    target.tetForeignClientAddr = Utils.findRequiredViewAsType(source, R.id.tet_foreign_client_addr, "field 'tetForeignClientAddr'", TitleEditText.class);
    target.tetForeignBankName = Utils.findRequiredViewAsType(source, R.id.tet_foreign_bank_name, "field 'tetForeignBankName'", TitleEditText.class);
    target.tetForeignBankAccount = Utils.findRequiredViewAsType(source, R.id.tet_foreign_bank_account, "field 'tetForeignBankAccount'", TitleEditText.class);
    target.tetForeignBankAddr = Utils.findRequiredViewAsType(source, R.id.tet_foreign_bank_addr, "field 'tetForeignBankAddr'", TitleEditText.class);
    target.tetForeignBankCode = Utils.findRequiredViewAsType(source, R.id.tet_foreign_bank_code, "field 'tetForeignBankCode'", TitleEditText.class);
    target.llForeign = Utils.findRequiredViewAsType(source, R.id.ll_foreign, "field 'llForeign'", LinearLayout.class);
    target.ttvPaymentBank = Utils.findRequiredViewAsType(source, R.id.ttv_payment_bank, "field 'ttvPaymentBank'", TitleTextView.class);
    target.ttvCc = Utils.findRequiredViewAsType(source, R.id.ttv_cc, "field 'ttvCc'", TitleTextView.class);
    // cpvTop and cpvBottom are two distinct ClaimPolicyView instances with their own ids. Swapping
    // the ids would bind each field to the other view without any error.
    target.cpvTop = Utils.findRequiredViewAsType(source, R.id.cpv_top, "field 'cpvTop'", ClaimPolicyView.class);
    target.cpvBottom = Utils.findRequiredViewAsType(source, R.id.cpv_bottom, "field 'cpvBottom'", ClaimPolicyView.class);
    target.tlvPaymentForm = Utils.findRequiredViewAsType(source, R.id.tlv_payment_form, "field 'tlvPaymentForm'", TitleListView.class);
    // For each id, the class checked is the one given here, not what the field prefix suggests.
    // The amount inputs here must be TitleEditTextAmount, while ttvRefShuilv next to them only has
    // to be a TitleTextView.
    target.tetRefAmount = Utils.findRequiredViewAsType(source, R.id.tet_ref_amount, "field 'tetRefAmount'", TitleEditTextAmount.class);
    target.ttvRefInvoiceType = Utils.findRequiredViewAsType(source, R.id.ttv_ref_invoice_type, "field 'ttvRefInvoiceType'", TitleTextView.class);
    target.ttvRefShuilv = Utils.findRequiredViewAsType(source, R.id.ttv_ref_shuilv, "field 'ttvRefShuilv'", TitleTextView.class);
    target.tetRefShuie = Utils.findRequiredViewAsType(source, R.id.tet_ref_shuie, "field 'tetRefShuie'", TitleEditTextAmount.class);
    target.tetRefNoshuie = Utils.findRequiredViewAsType(source, R.id.tet_ref_noshuie, "field 'tetRefNoshuie'", TitleEditTextAmount.class);
    // This is a plain ListView, unlike the RecyclerView fields. No adapter or listener is attached
    // here, so whatever it shows is up to the activity.
    target.lvPaymentExpDetails = Utils.findRequiredViewAsType(source, R.id.lv_payment_exp_details, "field 'lvPaymentExpDetails'", ListView.class);
    target.tetForeignIbanNo = Utils.findRequiredViewAsType(source, R.id.tet_foreign_ibanNo, "field 'tetForeignIbanNo'", TitleEditText.class);
    target.tetForeignIbanAddress = Utils.findRequiredViewAsType(source, R.id.tet_foreign_ibanAddress, "field 'tetForeignIbanAddress'", TitleEditText.class);
    target.ttvIsDeptBearExps = Utils.findRequiredViewAsType(source, R.id.ttv_isDeptBearExps, "field 'ttvIsDeptBearExps'", TitleTextView.class);
    target.ttvAccountItem = Utils.findRequiredViewAsType(source, R.id.ttv_accountItem, "field 'ttvAccountItem'", TitleTextView.class);
    target.ttvProjActivity = Utils.findRequiredViewAsType(source, R.id.ttv_proj_activity, "field 'ttvProjActivity'", TitleTextView.class);
    target.ttvBankName = Utils.findRequiredViewAsType(source, R.id.ttv_bank_name, "field 'ttvBankName'", TitleTextView.class);
    target.ttvClearingBank = Utils.findRequiredViewAsType(source, R.id.ttv_clearingBank, "field 'ttvClearingBank'", TitleTextView.class);
    target.ttvProvince = Utils.findRequiredViewAsType(source, R.id.ttv_province, "field 'ttvProvince'", TitleTextView.class);
    target.ttvVmsCode = Utils.findRequiredViewAsType(source, R.id.ttv_vms_code, "field 'ttvVmsCode'", TitleTextView.class);
    target.ttvRelateContNo = Utils.findRequiredViewAsType(source, R.id.ttv_relate_cont_no, "field 'ttvRelateContNo'", TitleTextView.class);
    target.ttvRelateContTotalAmount = Utils.findRequiredViewAsType(source, R.id.ttv_relateContTotalAmount, "field 'ttvRelateContTotalAmount'", TitleTextView.class);
    target.ttvRelateContAmountPaid = Utils.findRequiredViewAsType(source, R.id.ttv_relateContAmountPaid, "field 'ttvRelateContAmountPaid'", TitleTextView.class);
    // This is a framework TextView, so any TextView subclass placed at this id also passes the
    // check.
    target.tvSumTitle = Utils.findRequiredViewAsType(source, R.id.tv_sum_title, "field 'tvSumTitle'", TextView.class);
    target.rvSum = Utils.findRequiredViewAsType(source, R.id.rv_sum, "field 'rvSum'", RecyclerView.class);
    target.rlDeptModel = Utils.findRequiredViewAsType(source, R.id.rl_dept_model, "field 'rlDeptModel'", RelativeLayout.class);
    target.tetAirTicketPrice = Utils.findRequiredViewAsType(source, R.id.tet_airTicketPrice, "field 'tetAirTicketPrice'", TitleEditTextAmount.class);
    target.tetDevelopmentFund = Utils.findRequiredViewAsType(source, R.id.tet_developmentFund, "field 'tetDevelopmentFund'", TitleEditTextAmount.class);
    target.tetFuelSurcharge = Utils.findRequiredViewAsType(source, R.id.tet_fuelSurcharge, "field 'tetFuelSurcharge'", TitleEditTextAmount.class);
    target.tetOtherTaxes = Utils.findRequiredViewAsType(source, R.id.tet_otherTaxes, "field 'tetOtherTaxes'", TitleEditTextAmount.class);
    // tetAirlineFuelFee is checked against TitleEditText rather than TitleEditTextAmount like the
    // four fields above it. The layout view for this id only has to pass the TitleEditText check.
    target.tetAirlineFuelFee = Utils.findRequiredViewAsType(source, R.id.tet_airlineFuelFee, "field 'tetAirlineFuelFee'", TitleEditText.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.llYusuan = Utils.findRequiredViewAsType(source, R.id.ll_yusuan, "field 'llYusuan'", LinearLayout.class);
    target.ttvApplicationType = Utils.findRequiredViewAsType(source, R.id.ttv_applicationType, "field 'ttvApplicationType'", TitleTextView.class);
    target.ttvIsPayment = Utils.findRequiredViewAsType(source, R.id.ttv_isPayment, "field 'ttvIsPayment'", TitleTextView.class);
    target.tlvRelationForm = Utils.findRequiredViewAsType(source, R.id.tlv_relation_form, "field 'tlvRelationForm'", TitleListView.class);
    target.setHasRelateToInvoice = Utils.findRequiredViewAsType(source, R.id.set_hasRelateToInvoice, "field 'setHasRelateToInvoice'", SelectEditText.class);
    // This is the last required lookup. The constructor attaches no listeners, so clicks on any of
    // these views are wired by the activity itself.
    target.ttvAcceconclusion = Utils.findRequiredViewAsType(source, R.id.ttv_acceconclusion, "field 'ttvAcceconclusion'", TitleTextView.class);
  }

  /**
   * Clears what the constructor assigned, so this list must stay in step with the constructor. A
   * field bound there but not nulled here keeps its view reachable from the activity after unbind.
   */
  @Override
  public void unbind() {
    // Read into a local so the null check and all the clears below use one snapshot of the field.
    T target = this.target;
    // A second call throws instead of silently doing nothing, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After these assignments, any activity code that still touches a bound field gets a
    // NullPointerException. Unbind therefore belongs after the last use of these views.
    target.paymentCurrency = null;
    target.paymentExchange = null;
    target.paymentLocalAmount = null;
    target.ttvExpenseHrid = null;
    target.ttvExpenseBranchId = null;
    target.urvReserved = null;
    target.ttvInvoiceType = null;
    target.tetShuilv = null;
    target.ttvShuie = null;
    target.ttvNoshuie = null;
    target.ttvBusdept = null;
    target.tlvFeeform = null;
    target.ttvEsamount = null;
    target.vetOverreason = null;
    target.ttvHeTongform = null;
    target.ttvApplicant = null;
    target.ttvHeadOffice = null;
    target.llShuie = null;
    target.csvDetails = null;
    target.ttvPurchase = null;
    target.rvContractInfo = null;
    target.ppfvView = null;
    target.ttvPurchaseAmount = null;
    target.rvPurchaseInfo = null;
    target.ttvThisAmount = null;
    target.ttvLastAmount = null;
    target.llPurDetails = null;
    target.fuivData = null;
    target.vetDesc = null;
    target.setHasinvoice = null;
    target.vetRemark = null;
    target.ttvPayType = null;
    target.rvContractInfo2 = null;
    target.ttvContractAmount = null;
    target.ttvContractPaidAmount = null;
    target.ttvContractThisAmount = null;
    target.ttvContractLastAmount = null;
    target.llContractDetails = null;
    target.ttvBudDate = null;
    target.ttvIsRece = null;
    target.ttvBnf = null;
    target.ppfvView1 = null;
    target.ttvCapAmount = null;
    target.ttvContractOutDate = null;
    target.ttvContractOutDateEnd = null;
    target.ttvPayway = null;
    target.ttvClient = null;
    target.tetForeignClient = null;
    target.tetForeignClientAddr = null;
    target.tetForeignBankName = null;
    target.tetForeignBankAccount = null;
    target.tetForeignBankAddr = null;
    target.tetForeignBankCode = null;
    target.llForeign = null;
    target.ttvPaymentBank = null;
    target.ttvCc = null;
    target.cpvTop = null;
    target.cpvBottom = null;
    target.tlvPaymentForm = null;
    target.tetRefAmount = null;
    target.ttvRefInvoiceType = null;
    target.ttvRefShuilv = null;
    target.tetRefShuie = null;
    target.tetRefNoshuie = null;
    target.lvPaymentExpDetails = null;
    target.tetForeignIbanNo = null;
    target.tetForeignIbanAddress = null;
    target.ttvIsDeptBearExps = null;
    target.ttvAccountItem = null;
    target.ttvProjActivity = null;
    target.ttvBankName = null;
    target.ttvClearingBank = null;
    target.ttvProvince = null;
    target.ttvVmsCode = null;
    target.ttvRelateContNo = null;
    target.ttvRelateContTotalAmount = null;
    target.ttvRelateContAmountPaid = null;
    target.tvSumTitle = null;
    target.rvSum = null;
    target.rlDeptModel = null;
    target.tetAirTicketPrice = null;
    target.tetDevelopmentFund = null;
    target.tetFuelSurcharge = null;
    target.tetOtherTaxes = null;
    target.tetAirlineFuelFee = null;
    target.tvMore = null;
    target.llYusuan = null;
    target.ttvApplicationType = null;
    target.ttvIsPayment = null;
    target.tlvRelationForm = null;
    target.setHasRelateToInvoice = null;
    target.ttvAcceconclusion = null;

    // Clearing the held activity is what arms the guard above. It also stops this binding object
    // from keeping the activity reachable.
    this.target = null;
  }
}
