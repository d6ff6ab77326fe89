/*
 * Connects the views of an inflated expense form layout to the matching fields of a
 * TravelExpenseActivity, and later detaches them. The constructor looks up each resource id inside
 * the given root view, checks the match against the expected widget class and writes it straight
 * into the activity's field, so the activity must expose those fields to this package. unbind
 * reverses the constructor by writing null into the same fields and then forgetting the activity,
 * which makes any second unbind fail. The constructor has to run before the activity reads any of
 * these fields, and unbind belongs after the activity is done with its views.
 */
package com.welmelin.telmevel.ui.expenses;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.widget.ClaimPolicyView;
import com.welmelin.telmevel.widget.CostShareView;
import com.welmelin.telmevel.widget.DetailsMainView;
import com.welmelin.telmevel.widget.FormUserInfoView;
import com.welmelin.telmevel.widget.PhotoPickerAndFileView;
import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleEditTextAmount;
import com.welmelin.telmevel.widget.TitleListView;
import com.welmelin.telmevel.widget.TitleTextView;
import com.welmelin.telmevel.widget.VoiceEditText;

/**
 * The type parameter lets this binding serve TravelExpenseActivity or any subclass of it, with
 * target typed as that subclass so its fields are assigned without casts.
 */
public class TravelExpenseActivity_ViewBinding<T extends TravelExpenseActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the bindings as cleared.
   */
  protected T target;

  /**
   * source is the root view that is searched, and it must already contain all 47 ids below because
   * every lookup is required. Lookups run in the order written; if an id is absent or its view has
   * another class, ButterKnife's Utils throws, and fields assigned before that point stay set on
   * the activity.
   */
  public TravelExpenseActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each call finds the view under the id in source and casts it to the class in the last
    // argument; the quoted text only describes the field in the exception message.
    target.tetOverReason = Utils.findRequiredViewAsType(source, R.id.tet_over_reason, "field 'tetOverReason'", VoiceEditText.class);
    target.ttvEsamount = Utils.findRequiredViewAsType(source, R.id.ttv_esamount, "field 'ttvEsamount'", TitleTextView.class);
    target.csvDetails = Utils.findRequiredViewAsType(source, R.id.csv_details, "field 'csvDetails'", CostShareView.class);
    target.cpvTop = Utils.findRequiredViewAsType(source, R.id.cpv_top, "field 'cpvTop'", ClaimPolicyView.class);
    target.cpvBottom = Utils.findRequiredViewAsType(source, R.id.cpv_bottom, "field 'cpvBottom'", ClaimPolicyView.class);
    target.ttvTypeclass = Utils.findRequiredViewAsType(source, R.id.ttv_typeclass, "field 'ttvTypeclass'", TitleTextView.class);
    target.tetNoinvoiceAmount = Utils.findRequiredViewAsType(source, R.id.tet_noinvoice_amount, "field 'tetNoinvoiceAmount'", TitleEditTextAmount.class);
    target.fuivData = Utils.findRequiredViewAsType(source, R.id.fuiv_data, "field 'fuivData'", FormUserInfoView.class);
    target.ppfvView = Utils.findRequiredViewAsType(source, R.id.ppfv_view, "field 'ppfvView'", PhotoPickerAndFileView.class);
    target.ttvSupplier = Utils.findRequiredViewAsType(source, R.id.ttv_supplier, "field 'ttvSupplier'", TitleTextView.class);
    target.ttvMainPayee = Utils.findRequiredViewAsType(source, R.id.ttv_main_payee, "field 'ttvMainPayee'", TitleTextView.class);
    target.tetBankAccount = Utils.findRequiredViewAsType(source, R.id.tet_bank_account, "field 'tetBankAccount'", TitleEditText.class);
    // Field name and id differ here: ttvTotalAmount is filled from ttv_main_total_amount, so
    // renaming either the field or the layout id means editing this line.
    target.ttvTotalAmount = Utils.findRequiredViewAsType(source, R.id.ttv_main_total_amount, "field 'ttvTotalAmount'", TitleTextView.class);
    target.ttvBnf = Utils.findRequiredViewAsType(source, R.id.ttv_bnf, "field 'ttvBnf'", TitleTextView.class);
    target.ttvStartTime = Utils.findRequiredViewAsType(source, R.id.ttv_start_time, "field 'ttvStartTime'", TitleTextView.class);
    target.ttvEndTime = Utils.findRequiredViewAsType(source, R.id.ttv_end_time, "field 'ttvEndTime'", TitleTextView.class);
    target.leaveChooseTime = Utils.findRequiredViewAsType(source, R.id.leave_choose_time, "field 'leaveChooseTime'", LinearLayout.class);
    target.ttvTravelpeople = Utils.findRequiredViewAsType(source, R.id.ttv_travelpeople, "field 'ttvTravelpeople'", TitleTextView.class);
    target.ttvCapAmount = Utils.findRequiredViewAsType(source, R.id.ttv_cap_amount, "field 'ttvCapAmount'", TitleTextView.class);
    target.ttvCc = Utils.findRequiredViewAsType(source, R.id.ttv_cc, "field 'ttvCc'", TitleTextView.class);
    target.ttvPersonAmount = Utils.findRequiredViewAsType(source, R.id.ttv_person_amount, "field 'ttvPersonAmount'", TitleTextView.class);
    target.ttvCorpPayAmount = Utils.findRequiredViewAsType(source, R.id.ttv_CorpPayAmount, "field 'ttvCorpPayAmount'", TitleTextView.class);
    target.tlvStaffOut = Utils.findRequiredViewAsType(source, R.id.tlv_staff_out, "field 'tlvStaffOut'", TitleListView.class);
    target.dmvDetails = Utils.findRequiredViewAsType(source, R.id.dmv_details, "field 'dmvDetails'", DetailsMainView.class);
    target.tlvTravelForm = Utils.findRequiredViewAsType(source, R.id.tlv_travel_form, "field 'tlvTravelForm'", TitleListView.class);
    target.tlvAdvanceForm = Utils.findRequiredViewAsType(source, R.id.tlv_advance_form, "field 'tlvAdvanceForm'", TitleListView.class);
    target.tlvCar = Utils.findRequiredViewAsType(source, R.id.tlv_car, "field 'tlvCar'", TitleListView.class);
    target.ttvClass = Utils.findRequiredViewAsType(source, R.id.ttv_class, "field 'ttvClass'", TitleTextView.class);
    target.ttvRelevantDept = Utils.findRequiredViewAsType(source, R.id.ttv_relevantDept, "field 'ttvRelevantDept'", TitleTextView.class);
    target.tvImportExpense = Utils.findRequiredViewAsType(source, R.id.tv_import_expense, "field 'tvImportExpense'", TextView.class);
    target.ttvIsDeptBearExps = Utils.findRequiredViewAsType(source, R.id.ttv_isDeptBearExps, "field 'ttvIsDeptBearExps'", TitleTextView.class);
    target.ttvFinancialSource = Utils.findRequiredViewAsType(source, R.id.ttv_financialSource, "field 'ttvFinancialSource'", TitleTextView.class);
    target.ttvFormcity = Utils.findRequiredViewAsType(source, R.id.ttv_formcity, "field 'ttvFormcity'", TitleTextView.class);
    target.ttvTocity = Utils.findRequiredViewAsType(source, R.id.ttv_tocity, "field 'ttvTocity'", TitleTextView.class);
    target.ttvBankName = Utils.findRequiredViewAsType(source, R.id.ttv_bank_name, "field 'ttvBankName'", TitleTextView.class);
    target.ttvClearingBank = Utils.findRequiredViewAsType(source, R.id.ttv_clearingBank, "field 'ttvClearingBank'", TitleTextView.class);
    target.ttvRoutingNumber = Utils.findRequiredViewAsType(source, R.id.ttv_routing_number, "field 'ttvRoutingNumber'", TitleTextView.class);
    target.ttvSwiftCode = Utils.findRequiredViewAsType(source, R.id.ttv_swift_code, "field 'ttvSwiftCode'", TitleTextView.class);
    target.ttvProvince = Utils.findRequiredViewAsType(source, R.id.ttv_province, "field 'ttvProvince'", TitleTextView.class);
    target.ttvInvLoanAmount = Utils.findRequiredViewAsType(source, R.id.ttv_invLoanAmount, "field 'ttvInvLoanAmount'", TitleTextView.class);
    target.ttvInvTotalAmount = Utils.findRequiredViewAsType(source, R.id.ttv_invTotalAmount, "field 'ttvInvTotalAmount'", TitleTextView.class);
    target.ttvInvActualAmount = Utils.findRequiredViewAsType(source, R.id.ttv_invActualAmount, "field 'ttvInvActualAmount'", TitleTextView.class);
    target.ttvCurrency = Utils.findRequiredViewAsType(source, R.id.ttv_currency, "field 'ttvCurrency'", TitleTextView.class);
    // Despite the ttv prefix, both exchange rate fields are bound as TitleEditText, so the cast in
    // the lookup fails if the layout puts a different widget class under these ids.
    target.ttvExchangeRate = Utils.findRequiredViewAsType(source, R.id.ttv_exchange_rate, "field 'ttvExchangeRate'", TitleEditText.class);
    target.ttvExchangeRateAmount = Utils.findRequiredViewAsType(source, R.id.ttv_exchange_rate_amount, "field 'ttvExchangeRateAmount'", TitleEditText.class);
    target.ttvClient = Utils.findRequiredViewAsType(source, R.id.ttv_client, "field 'ttvClient'", TitleTextView.class);
    // The field direct is filled from the id btn_direct; because the names differ, searching for
    // either one alone will not find the other.
    target.direct = Utils.findRequiredViewAsType(source, R.id.btn_direct, "field 'direct'", Button.class);
  }

  /**
   * Clears the bindings once; after this the activity's view fields are null, so code that still
   * reads them must check for null.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A second call, or any call after target was cleared, throws IllegalStateException instead of
    // silently succeeding, which makes double unbinding visible.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each field filled in the constructor is reset here in the same order, so the activity stops
    // holding views of the released layout; a field added to the constructor needs a matching line
    // here.
    target.tetOverReason = null;
    target.ttvEsamount = null;
    target.csvDetails = null;
    target.cpvTop = null;
    target.cpvBottom = null;
    target.ttvTypeclass = null;
    target.tetNoinvoiceAmount = null;
    target.fuivData = null;
    target.ppfvView = null;
    target.ttvSupplier = null;
    target.ttvMainPayee = null;
    target.tetBankAccount = null;
    target.ttvTotalAmount = null;
    target.ttvBnf = null;
    target.ttvStartTime = null;
    target.ttvEndTime = null;
    target.leaveChooseTime = null;
    target.ttvTravelpeople = null;
    target.ttvCapAmount = null;
    target.ttvCc = null;
    target.ttvPersonAmount = null;
    target.ttvCorpPayAmount = null;
    target.tlvStaffOut = null;
    target.dmvDetails = null;
    target.tlvTravelForm = null;
    target.tlvAdvanceForm = null;
    target.tlvCar = null;
    target.ttvClass = null;
    target.ttvRelevantDept = null;
    target.tvImportExpense = null;
    target.ttvIsDeptBearExps = null;
    target.ttvFinancialSource = null;
    target.ttvFormcity = null;
    target.ttvTocity = null;
    target.ttvBankName = null;
    target.ttvClearingBank = null;
    target.ttvRoutingNumber = null;
    target.ttvSwiftCode = null;
    target.ttvProvince = null;
    target.ttvInvLoanAmount = null;
    target.ttvInvTotalAmount = null;
    target.ttvInvActualAmount = null;
    target.ttvCurrency = null;
    target.ttvExchangeRate = null;
    target.ttvExchangeRateAmount = null;
    target.ttvClient = null;
    target.direct = null;

    // Dropping the activity reference releases it from this binding and arms the null check above
    // against any later call.
    this.target = null;
  }
}
