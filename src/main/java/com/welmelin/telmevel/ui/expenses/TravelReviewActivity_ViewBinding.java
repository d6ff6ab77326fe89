/*
 * Attaches the views of a travel claim review layout to the matching fields of a
 * TravelReviewActivity and later detaches them. The constructor searches the given root view for
 * each resource id, casts the match to the declared widget class and stores it directly in the
 * activity's field. unbind writes null to those same fields and then drops the activity reference.
 * Many lookups reuse ids also bound by the travel expense screen, such as csv_details, ppfv_view
 * and the bank and currency rows. The constructor must finish before the activity reads these
 * fields, and unbind may be called only once.
 */
package com.welmelin.telmevel.ui.expenses;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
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
 * T is TravelReviewActivity or a subclass, so the stored target exposes that subclass's fields
 * without casting.
 */
public class TravelReviewActivity_ViewBinding<T extends TravelReviewActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards, which is how unbind detects that the
   * bindings were already cleared.
   */
  protected T target;

  /**
   * source must be the inflated root containing all 57 ids below; every lookup is required, so a
   * layout missing any one of them, for instance the currency sum rows, makes construction throw,
   * leaving the fields assigned before that point set on the activity.
   */
  public TravelReviewActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType returns the view found under the id after casting it to the
    // class argument; the quoted field description appears only in the exception message when the
    // view is absent or of another type.
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.llYusuan = Utils.findRequiredViewAsType(source, R.id.ll_yusuan, "field 'llYusuan'", LinearLayout.class);
    target.ttvYujiamount = Utils.findRequiredViewAsType(source, R.id.ttv_yujiamount, "field 'ttvYujiamount'", TitleTextView.class);
    target.ttvOverreason = Utils.findRequiredViewAsType(source, R.id.ttv_overreason, "field 'ttvOverreason'", TitleTextView.class);
    target.csvDetails = Utils.findRequiredViewAsType(source, R.id.csv_details, "field 'csvDetails'", CostShareView.class);
    target.cpvTop = Utils.findRequiredViewAsType(source, R.id.cpv_top, "field 'cpvTop'", ClaimPolicyView.class);
    target.cpvBottom = Utils.findRequiredViewAsType(source, R.id.cpv_bottom, "field 'cpvBottom'", ClaimPolicyView.class);
    target.ttvReviewClaimtype = Utils.findRequiredViewAsType(source, R.id.ttv_review_claimtype, "field 'ttvReviewClaimtype'", TitleTextView.class);
    target.ppfvView = Utils.findRequiredViewAsType(source, R.id.ppfv_view, "field 'ppfvView'", PhotoPickerAndFileView.class);
    target.fuirvData = Utils.findRequiredViewAsType(source, R.id.fuirv_data, "field 'fuirvData'", FormUserInfoReView.class);
    // rv_sum and, further down, rv_currency_sum are bound as the support-library RecyclerView, so
    // the views under those ids must be instances of that class or the cast fails.
    target.rvSum = Utils.findRequiredViewAsType(source, R.id.rv_sum, "field 'rvSum'", RecyclerView.class);
    target.ttvSupplier = Utils.findRequiredViewAsType(source, R.id.ttv_supplier, "field 'ttvSupplier'", TitleTextView.class);
    target.ttvPayee = Utils.findRequiredViewAsType(source, R.id.ttv_payee, "field 'ttvPayee'", TitleTextView.class);
    target.ttvBankAccount = Utils.findRequiredViewAsType(source, R.id.ttv_bank_account, "field 'ttvBankAccount'", TitleTextView.class);
    target.ttvBankNamme = Utils.findRequiredViewAsType(source, R.id.ttv_bank_namme, "field 'ttvBankNamme'", TitleTextView.class);
    target.ttvIsRece = Utils.findRequiredViewAsType(source, R.id.ttv_isRece, "field 'ttvIsRece'", TitleTextView.class);
    target.ttvBnf = Utils.findRequiredViewAsType(source, R.id.ttv_bnf, "field 'ttvBnf'", TitleTextView.class);
    target.ttvStartTime = Utils.findRequiredViewAsType(source, R.id.ttv_start_time, "field 'ttvStartTime'", TitleTextView.class);
    target.ttvEndTime = Utils.findRequiredViewAsType(source, R.id.ttv_end_time, "field 'ttvEndTime'", TitleTextView.class);
    target.leaveChooseTime = Utils.findRequiredViewAsType(source, R.id.leave_choose_time, "field 'leaveChooseTime'", LinearLayout.class);
    target.ttvReviewTraveler = Utils.findRequiredViewAsType(source, R.id.ttv_review_traveler, "field 'ttvReviewTraveler'", TitleTextView.class);
    target.ttvCc = Utils.findRequiredViewAsType(source, R.id.ttv_cc, "field 'ttvCc'", TitleTextView.class);
    target.ttvPersonAmount = Utils.findRequiredViewAsType(source, R.id.ttv_person_amount, "field 'ttvPersonAmount'", TitleTextView.class);
    target.ttvLoanAmount = Utils.findRequiredViewAsType(source, R.id.ttv_loan_amount, "field 'ttvLoanAmount'", TitleTextView.class);
    target.ttvOriginalActualAmount = Utils.findRequiredViewAsType(source, R.id.ttv_original_actual_amount, "field 'ttvOriginalActualAmount'", TitleTextView.class);
    target.ttvActualAmount = Utils.findRequiredViewAsType(source, R.id.ttv_actual_amount, "field 'ttvActualAmount'", TitleTextView.class);
    target.ttvCropAmount = Utils.findRequiredViewAsType(source, R.id.ttv_crop_amount, "field 'ttvCropAmount'", TitleTextView.class);
    target.ttvMainTotalAmount = Utils.findRequiredViewAsType(source, R.id.ttv_main_total_amount, "field 'ttvMainTotalAmount'", TitleTextView.class);
    target.ttvNoInvoiceAmount = Utils.findRequiredViewAsType(source, R.id.ttv_noInvoice_amount, "field 'ttvNoInvoiceAmount'", TitleTextView.class);
    target.ttvCapAmount = Utils.findRequiredViewAsType(source, R.id.ttv_cap_amount, "field 'ttvCapAmount'", TitleTextView.class);
    // lvDetails and lvPayeeDetails are plain ListView fields, separate from the RecyclerView rows,
    // so they take a ListAdapter rather than a RecyclerView adapter.
    target.lvDetails = Utils.findRequiredViewAsType(source, R.id.lv_details, "field 'lvDetails'", ListView.class);
    target.btnUrge = Utils.findRequiredViewAsType(source, R.id.btn_urge, "field 'btnUrge'", Button.class);
    target.ttvPmtMethod = Utils.findRequiredViewAsType(source, R.id.ttv_pmt_method, "field 'ttvPmtMethod'", TitleTextView.class);
    // The field is named ttvStaffOut but is read from tlv_staff_out as a TitleListView, so its
    // declared type on the activity must be TitleListView or a supertype for this assignment to
    // compile.
    target.ttvStaffOut = Utils.findRequiredViewAsType(source, R.id.tlv_staff_out, "field 'ttvStaffOut'", TitleListView.class);
    target.lvPayeeDetails = Utils.findRequiredViewAsType(source, R.id.lv_payee_details, "field 'lvPayeeDetails'", ListView.class);
    target.tlvCar = Utils.findRequiredViewAsType(source, R.id.tlv_car, "field 'tlvCar'", TitleListView.class);
    target.ttvClass = Utils.findRequiredViewAsType(source, R.id.ttv_class, "field 'ttvClass'", TitleTextView.class);
    target.ttvRelevantDept = Utils.findRequiredViewAsType(source, R.id.ttv_relevantDept, "field 'ttvRelevantDept'", TitleTextView.class);
    target.ttvIsDeptBearExps = Utils.findRequiredViewAsType(source, R.id.ttv_isDeptBearExps, "field 'ttvIsDeptBearExps'", TitleTextView.class);
    target.ttvFinancialSource = Utils.findRequiredViewAsType(source, R.id.ttv_financialSource, "field 'ttvFinancialSource'", TitleTextView.class);
    target.rvCurrencySum = Utils.findRequiredViewAsType(source, R.id.rv_currency_sum, "field 'rvCurrencySum'", RecyclerView.class);
    target.rlCurrencySum = Utils.findRequiredViewAsType(source, R.id.rl_currency_sum, "field 'rlCurrencySum'", RelativeLayout.class);
    target.ttvFormcity = Utils.findRequiredViewAsType(source, R.id.ttv_formcity, "field 'ttvFormcity'", TitleTextView.class);
    target.ttvTocity = Utils.findRequiredViewAsType(source, R.id.ttv_tocity, "field 'ttvTocity'", TitleTextView.class);
    target.ttvClearingBank = Utils.findRequiredViewAsType(source, R.id.ttv_clearingBank, "field 'ttvClearingBank'", TitleTextView.class);
    target.ttvRoutingNumber = Utils.findRequiredViewAsType(source, R.id.ttv_routing_number, "field 'ttvRoutingNumber'", TitleTextView.class);
    target.ttvSwiftCode = Utils.findRequiredViewAsType(source, R.id.ttv_swift_code, "field 'ttvSwiftCode'", TitleTextView.class);
    target.ttvProvince = Utils.findRequiredViewAsType(source, R.id.ttv_province, "field 'ttvProvince'", TitleTextView.class);
    target.sivInfo = Utils.findRequiredViewAsType(source, R.id.siv_info, "field 'sivInfo'", SignInfoView.class);
    target.ttvInvTotalAmount = Utils.findRequiredViewAsType(source, R.id.ttv_invTotalAmount, "field 'ttvInvTotalAmount'", TitleTextView.class);
    target.ttvInvLoanAmount = Utils.findRequiredViewAsType(source, R.id.ttv_invLoanAmount, "field 'ttvInvLoanAmount'", TitleTextView.class);
    target.ttvInvActualAmount = Utils.findRequiredViewAsType(source, R.id.ttv_invActualAmount, "field 'ttvInvActualAmount'", TitleTextView.class);
    target.ttvCurrency = Utils.findRequiredViewAsType(source, R.id.ttv_currency, "field 'ttvCurrency'", TitleTextView.class);
    // vetRemark is the one VoiceEditText on this screen and comes from vet_remark, whereas the
    // expense screen takes its VoiceEditText from tet_over_reason.
    target.vetRemark = Utils.findRequiredViewAsType(source, R.id.vet_remark, "field 'vetRemark'", VoiceEditText.class);
    // Unlike the expense screen, the exchange rate and converted amount are bound as TitleTextView
    // here, so the layout used with this binding must supply that class under ttv_exchange_rate
    // and ttv_exchange_rate_amount.
    target.ttvExchangeRate = Utils.findRequiredViewAsType(source, R.id.ttv_exchange_rate, "field 'ttvExchangeRate'", TitleTextView.class);
    target.ttvExchangeRateAmount = Utils.findRequiredViewAsType(source, R.id.ttv_exchange_rate_amount, "field 'ttvExchangeRateAmount'", TitleTextView.class);
    target.ttvClient = Utils.findRequiredViewAsType(source, R.id.ttv_client, "field 'ttvClient'", TitleTextView.class);
  }

  /**
   * Releases each view reference taken by the constructor and then the activity itself; callers
   * reach it through the Unbinder interface, and the activity's fields read null afterwards.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // Throws IllegalStateException on a second call, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The 57 assignments mirror the constructor one for one and in the same order; a field added
    // to the constructor without a line here would keep its view reachable from the activity after
    // unbinding.
    target.tvMore = null;
    target.llYusuan = null;
    target.ttvYujiamount = null;
    target.ttvOverreason = null;
    target.csvDetails = null;
    target.cpvTop = null;
    target.cpvBottom = null;
    target.ttvReviewClaimtype = null;
    target.ppfvView = null;
    target.fuirvData = null;
    target.rvSum = null;
    target.ttvSupplier = null;
    target.ttvPayee = null;
    target.ttvBankAccount = null;
    target.ttvBankNamme = null;
    target.ttvIsRece = null;
    target.ttvBnf = null;
    target.ttvStartTime = null;
    target.ttvEndTime = null;
    target.leaveChooseTime = null;
    target.ttvReviewTraveler = null;
    target.ttvCc = null;
    target.ttvPersonAmount = null;
    target.ttvLoanAmount = null;
    target.ttvOriginalActualAmount = null;
    target.ttvActualAmount = null;
    target.ttvCropAmount = null;
    target.ttvMainTotalAmount = null;
    target.ttvNoInvoiceAmount = null;
    target.ttvCapAmount = null;
    target.lvDetails = null;
    target.btnUrge = null;
    target.ttvPmtMethod = null;
    target.ttvStaffOut = null;
    target.lvPayeeDetails = null;
    target.tlvCar = null;
    target.ttvClass = null;
    target.ttvRelevantDept = null;
    target.ttvIsDeptBearExps = null;
    target.ttvFinancialSource = null;
    target.rvCurrencySum = null;
    target.rlCurrencySum = null;
    target.ttvFormcity = null;
    target.ttvTocity = null;
    target.ttvClearingBank = null;
    target.ttvRoutingNumber = null;
    target.ttvSwiftCode = null;
    target.ttvProvince = null;
    target.sivInfo = null;
    target.ttvInvTotalAmount = null;
    target.ttvInvLoanAmount = null;
    target.ttvInvActualAmount = null;
    target.ttvCurrency = null;
    target.vetRemark = null;
    target.ttvExchangeRate = null;
    target.ttvExchangeRateAmount = null;
    target.ttvClient = null;

    // Clearing this reference lets the null check above reject a repeated unbind and stops this
    // object from keeping the activity reachable.
    this.target = null;
  }
}
