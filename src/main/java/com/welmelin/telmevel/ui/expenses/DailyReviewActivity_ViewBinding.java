/*
 * Binds the daily review screen's views to fields on the activity and later releases them. The
 * constructor looks up each view by resource id under the given root view, checks its type, and
 * stores it in the matching field of the target. unbind() hands back every one of those references
 * by setting the fields to null, and it works only once per binding. The lookup list and the
 * clearing list have to stay in step: a field that is bound but never cleared keeps its view
 * reachable after unbind.
 */
package com.welmelin.telmevel.ui.expenses;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.widget.ClaimPolicyView;
import com.welmelin.telmevel.widget.CostShareView;
import com.welmelin.telmevel.widget.FormUserInfoReView;
import com.welmelin.telmevel.widget.PhotoPickerAndFileView;
import com.welmelin.telmevel.widget.SignInfoView;
import com.welmelin.telmevel.widget.TitleListView;
import com.welmelin.telmevel.widget.TitleTextView;
import com.welmelin.telmevel.widget.VoiceEditText;

/**
 * The type parameter lets one binding serve the activity or any subclass of it, because every
 * field it writes is declared on the activity.
 */
public class DailyReviewActivity_ViewBinding<T extends DailyReviewActivity> implements Unbinder {
  /**
   * Holds the activity from construction until unbind(); null afterwards, and unbind() reads null
   * as "already cleared".
   */
  protected T target;

  /**
   * The source must already hold the inflated layout, because every id below is required and none
   * is optional.
   */
  public DailyReviewActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, using the quoted field description in
    // its message, when the id is missing under source or the view is not of the given class.
    // Lookups run in order, so a failure at one line leaves the fields above it set and the fields
    // below it unset.
    target.tlvReviewFeeform = Utils.findRequiredViewAsType(source, R.id.tlv_review_feeform, "field 'tlvReviewFeeform'", TitleListView.class);
    target.ttvReviewEsamount = Utils.findRequiredViewAsType(source, R.id.ttv_review_esamount, "field 'ttvReviewEsamount'", TitleTextView.class);
    target.ttvReviewOverreason = Utils.findRequiredViewAsType(source, R.id.ttv_review_overreason, "field 'ttvReviewOverreason'", TitleTextView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.llYusuan = Utils.findRequiredViewAsType(source, R.id.ll_yusuan, "field 'llYusuan'", LinearLayout.class);
    target.csvDetails = Utils.findRequiredViewAsType(source, R.id.csv_details, "field 'csvDetails'", CostShareView.class);
    target.cpvTop = Utils.findRequiredViewAsType(source, R.id.cpv_top, "field 'cpvTop'", ClaimPolicyView.class);
    target.cpvBottom = Utils.findRequiredViewAsType(source, R.id.cpv_bottom, "field 'cpvBottom'", ClaimPolicyView.class);
    target.ppfvView = Utils.findRequiredViewAsType(source, R.id.ppfv_view, "field 'ppfvView'", PhotoPickerAndFileView.class);
    // Here the id is bound as FormUserInfoReView, while the edit binding binds the same id name as
    // FormUserInfoView, so each activity's field type has to match its own binding.
    target.fuirvData = Utils.findRequiredViewAsType(source, R.id.fuirv_data, "field 'fuirvData'", FormUserInfoReView.class);
    target.tvSumTitle = Utils.findRequiredViewAsType(source, R.id.tv_sum_title, "field 'tvSumTitle'", TextView.class);
    target.rvSum = Utils.findRequiredViewAsType(source, R.id.rv_sum, "field 'rvSum'", RecyclerView.class);
    target.ttvSupplier = Utils.findRequiredViewAsType(source, R.id.ttv_supplier, "field 'ttvSupplier'", TitleTextView.class);
    target.ttvPayee = Utils.findRequiredViewAsType(source, R.id.ttv_payee, "field 'ttvPayee'", TitleTextView.class);
    target.ttvBankAccount = Utils.findRequiredViewAsType(source, R.id.ttv_bank_account, "field 'ttvBankAccount'", TitleTextView.class);
    target.ttvBankNamme = Utils.findRequiredViewAsType(source, R.id.ttv_bank_namme, "field 'ttvBankNamme'", TitleTextView.class);
    target.ttvReviewClaimtype = Utils.findRequiredViewAsType(source, R.id.ttv_review_claimtype, "field 'ttvReviewClaimtype'", TitleTextView.class);
    target.ttvIsRece = Utils.findRequiredViewAsType(source, R.id.ttv_isRece, "field 'ttvIsRece'", TitleTextView.class);
    target.ttvBnf = Utils.findRequiredViewAsType(source, R.id.ttv_bnf, "field 'ttvBnf'", TitleTextView.class);
    target.tlvEntertain = Utils.findRequiredViewAsType(source, R.id.tlv_entertain, "field 'tlvEntertain'", TitleListView.class);
    target.tlvVehicle = Utils.findRequiredViewAsType(source, R.id.tlv_vehicle, "field 'tlvVehicle'", TitleListView.class);
    target.ttvCc = Utils.findRequiredViewAsType(source, R.id.ttv_cc, "field 'ttvCc'", TitleTextView.class);
    target.ttvPmtMethod = Utils.findRequiredViewAsType(source, R.id.ttv_pmt_method, "field 'ttvPmtMethod'", TitleTextView.class);
    // The only plain Button in this binding; the other lookups expect text, list and layout
    // widgets or custom widget classes.
    target.btnUrge = Utils.findRequiredViewAsType(source, R.id.btn_urge, "field 'btnUrge'", Button.class);
    target.tlvStaffOut = Utils.findRequiredViewAsType(source, R.id.tlv_staff_out, "field 'tlvStaffOut'", TitleListView.class);
    target.tlvPurchase = Utils.findRequiredViewAsType(source, R.id.tlv_purchase, "field 'tlvPurchase'", TitleListView.class);
    target.tlvSpecialRequirement = Utils.findRequiredViewAsType(source, R.id.tlv_special_requirement, "field 'tlvSpecialRequirement'", TitleListView.class);
    target.tlvEmployeeTraining = Utils.findRequiredViewAsType(source, R.id.tlv_employee_training, "field 'tlvEmployeeTraining'", TitleListView.class);
    // A plain ListView, unlike the TitleListView fields around it, so it needs its own adapter
    // handling in the activity.
    target.lvPayeeDetails = Utils.findRequiredViewAsType(source, R.id.lv_payee_details, "field 'lvPayeeDetails'", ListView.class);
    target.tlvCar = Utils.findRequiredViewAsType(source, R.id.tlv_car, "field 'tlvCar'", TitleListView.class);
    target.ttvIsDeptBearExps = Utils.findRequiredViewAsType(source, R.id.ttv_isDeptBearExps, "field 'ttvIsDeptBearExps'", TitleTextView.class);
    target.ttvClearingBank = Utils.findRequiredViewAsType(source, R.id.ttv_clearingBank, "field 'ttvClearingBank'", TitleTextView.class);
    target.ttvProvince = Utils.findRequiredViewAsType(source, R.id.ttv_province, "field 'ttvProvince'", TitleTextView.class);
    target.ttvRoutingNumber = Utils.findRequiredViewAsType(source, R.id.ttv_routing_number, "field 'ttvRoutingNumber'", TitleTextView.class);
    target.ttvSwiftCode = Utils.findRequiredViewAsType(source, R.id.ttv_swift_code, "field 'ttvSwiftCode'", TitleTextView.class);
    target.sivInfo = Utils.findRequiredViewAsType(source, R.id.siv_info, "field 'sivInfo'", SignInfoView.class);
    target.ttvLoanAmount = Utils.findRequiredViewAsType(source, R.id.ttv_loan_amount, "field 'ttvLoanAmount'", TitleTextView.class);
    target.ttvOriginalActualAmount = Utils.findRequiredViewAsType(source, R.id.ttv_original_actual_amount, "field 'ttvOriginalActualAmount'", TitleTextView.class);
    target.ttvActualAmount = Utils.findRequiredViewAsType(source, R.id.ttv_actual_amount, "field 'ttvActualAmount'", TitleTextView.class);
    target.ttvMainTotalAmount = Utils.findRequiredViewAsType(source, R.id.ttv_main_total_amount, "field 'ttvMainTotalAmount'", TitleTextView.class);
    target.ttvCapAmount = Utils.findRequiredViewAsType(source, R.id.ttv_cap_amount, "field 'ttvCapAmount'", TitleTextView.class);
    target.ttvNoInvoiceAmount = Utils.findRequiredViewAsType(source, R.id.ttv_noInvoice_amount, "field 'ttvNoInvoiceAmount'", TitleTextView.class);
    target.ttvInvTotalAmount = Utils.findRequiredViewAsType(source, R.id.ttv_invTotalAmount, "field 'ttvInvTotalAmount'", TitleTextView.class);
    target.ttvInvLoanAmount = Utils.findRequiredViewAsType(source, R.id.ttv_invLoanAmount, "field 'ttvInvLoanAmount'", TitleTextView.class);
    target.ttvInvActualAmount = Utils.findRequiredViewAsType(source, R.id.ttv_invActualAmount, "field 'ttvInvActualAmount'", TitleTextView.class);
    target.ttvCurrency = Utils.findRequiredViewAsType(source, R.id.ttv_currency, "field 'ttvCurrency'", TitleTextView.class);
    target.ttvSupplierBankAccount = Utils.findRequiredViewAsType(source, R.id.ttv_supplier_bank_account, "field 'ttvSupplierBankAccount'", TitleTextView.class);
    target.ttvSupplierBankName = Utils.findRequiredViewAsType(source, R.id.ttv_supplier_bank_name, "field 'ttvSupplierBankName'", TitleTextView.class);
    // VoiceEditText is the one input widget on this otherwise display-only screen; the edit
    // binding uses the same class for its over-reason field.
    target.vetRemark = Utils.findRequiredViewAsType(source, R.id.vet_remark, "field 'vetRemark'", VoiceEditText.class);
    target.tlvRelationForm = Utils.findRequiredViewAsType(source, R.id.tlv_relation_form, "field 'tlvRelationForm'", TitleListView.class);
    target.ttvExchangeRate = Utils.findRequiredViewAsType(source, R.id.ttv_exchange_rate, "field 'ttvExchangeRate'", TitleTextView.class);
    target.ttvExchangeRateAmount = Utils.findRequiredViewAsType(source, R.id.ttv_exchange_rate_amount, "field 'ttvExchangeRateAmount'", TitleTextView.class);
    // Last lookup. A field added to the activity needs a lookup here and a matching null
    // assignment at the end of unbind().
    target.ttvClient = Utils.findRequiredViewAsType(source, R.id.ttv_client, "field 'ttvClient'", TitleTextView.class);
  }

  /**
   * Meant to be called once, when the activity's views go away; a second call fails instead of
   * doing nothing.
   */
  @Override
  public void unbind() {
    // A local copy is needed because this.target is cleared before the fields are nulled through
    // it.
    T target = this.target;
    // Example: the first call sees a non-null target and goes on. The second call sees null,
    // because the first call cleared it, and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so the binding drops its own reference to the activity even
    // though the lines below still use the local copy.
    this.target = null;

    // Each line drops the activity's reference to one view, so anything that outlives the layout
    // can no longer reach those views through the activity. After this, every bound field reads
    // null.
    target.tlvReviewFeeform = null;
    target.ttvReviewEsamount = null;
    target.ttvReviewOverreason = null;
    target.tvMore = null;
    target.llYusuan = null;
    target.csvDetails = null;
    target.cpvTop = null;
    target.cpvBottom = null;
    target.ppfvView = null;
    target.fuirvData = null;
    target.tvSumTitle = null;
    target.rvSum = null;
    target.ttvSupplier = null;
    target.ttvPayee = null;
    target.ttvBankAccount = null;
    target.ttvBankNamme = null;
    target.ttvReviewClaimtype = null;
    target.ttvIsRece = null;
    target.ttvBnf = null;
    target.tlvEntertain = null;
    target.tlvVehicle = null;
    target.ttvCc = null;
    target.ttvPmtMethod = null;
    target.btnUrge = null;
    target.tlvStaffOut = null;
    target.tlvPurchase = null;
    target.tlvSpecialRequirement = null;
    target.tlvEmployeeTraining = null;
    target.lvPayeeDetails = null;
    target.tlvCar = null;
    target.ttvIsDeptBearExps = null;
    target.ttvClearingBank = null;
    target.ttvProvince = null;
    target.ttvRoutingNumber = null;
    target.ttvSwiftCode = null;
    target.sivInfo = null;
    target.ttvLoanAmount = null;
    target.ttvOriginalActualAmount = null;
    target.ttvActualAmount = null;
    target.ttvMainTotalAmount = null;
    target.ttvCapAmount = null;
    target.ttvNoInvoiceAmount = null;
    target.ttvInvTotalAmount = null;
    target.ttvInvLoanAmount = null;
    target.ttvInvActualAmount = null;
    target.ttvCurrency = null;
    target.ttvSupplierBankAccount = null;
    target.ttvSupplierBankName = null;
    target.vetRemark = null;
    target.tlvRelationForm = null;
    target.ttvExchangeRate = null;
    target.ttvExchangeRateAmount = null;
    // The order of the resets does not matter, but the set of fields must match the constructor's
    // lookups one for one.
    target.ttvClient = null;
  }
}
