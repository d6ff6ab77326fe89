/*
 * Binds the daily review edit screen's views to fields on the activity and releases them again.
 * The constructor resolves each required id under the root view, checks its widget class, and
 * assigns the result to the matching field. unbind() may run only once: it clears the stored
 * target and then sets every bound field to null. Several ids are shared by name with the
 * read-only review binding but are bound to editable widget classes here.
 */
package com.welmelin.telmevel.ui.expenses;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.widget.ClaimPolicyView;
import com.welmelin.telmevel.widget.CostShareView;
import com.welmelin.telmevel.widget.FormUserInfoView;
import com.welmelin.telmevel.widget.PhotoPickerAndFileView;
import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleEditTextAmount;
import com.welmelin.telmevel.widget.TitleListView;
import com.welmelin.telmevel.widget.TitleTextView;
import com.welmelin.telmevel.widget.VoiceEditText;

/**
 * T is bounded by the edit activity, so the binding also works for subclasses that inherit these
 * fields.
 */
public class DailyReviewEditActivity_ViewBinding<T extends DailyReviewEditActivity> implements Unbinder {
  /**
   * Non-null only between construction and the single allowed unbind().
   */
  protected T target;

  /**
   * Must be called with the root of the inflated edit layout. Every lookup is required, so any id
   * that layout lacks stops binding with an exception.
   */
  public DailyReviewEditActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the quoted field, if the id is absent or
    // its view is not of the stated class. Fields bound before the failure stay set on the target.
    target.tlvFeeform = Utils.findRequiredViewAsType(source, R.id.tlv_feeform, "field 'tlvFeeform'", TitleListView.class);
    target.ttvEsamount = Utils.findRequiredViewAsType(source, R.id.ttv_esamount, "field 'ttvEsamount'", TitleTextView.class);
    target.vetOverreason = Utils.findRequiredViewAsType(source, R.id.vet_overreason, "field 'vetOverreason'", VoiceEditText.class);
    target.csvDetails = Utils.findRequiredViewAsType(source, R.id.csv_details, "field 'csvDetails'", CostShareView.class);
    target.cpvTop = Utils.findRequiredViewAsType(source, R.id.cpv_top, "field 'cpvTop'", ClaimPolicyView.class);
    target.cpvBottom = Utils.findRequiredViewAsType(source, R.id.cpv_bottom, "field 'cpvBottom'", ClaimPolicyView.class);
    // Bound as TitleEditTextAmount, the amount input variant, while the other editable fields use
    // TitleEditText.
    target.tetNoinvoiceAmount = Utils.findRequiredViewAsType(source, R.id.tet_noinvoice_amount, "field 'tetNoinvoiceAmount'", TitleEditTextAmount.class);
    target.ppfvView = Utils.findRequiredViewAsType(source, R.id.ppfv_view, "field 'ppfvView'", PhotoPickerAndFileView.class);
    // Bound as FormUserInfoView here, whereas the review binding binds the same id name as
    // FormUserInfoReView.
    target.fuirvData = Utils.findRequiredViewAsType(source, R.id.fuirv_data, "field 'fuirvData'", FormUserInfoView.class);
    target.ttvSupplier = Utils.findRequiredViewAsType(source, R.id.ttv_supplier, "field 'ttvSupplier'", TitleTextView.class);
    // Payee and bank account are bound as TitleEditText here, so they are editable inputs rather
    // than the TitleTextView displays of the review screen.
    target.tetPayee = Utils.findRequiredViewAsType(source, R.id.tet_payee, "field 'tetPayee'", TitleEditText.class);
    target.tetBankAccount = Utils.findRequiredViewAsType(source, R.id.tet_bank_account, "field 'tetBankAccount'", TitleEditText.class);
    target.ttvBudDate = Utils.findRequiredViewAsType(source, R.id.ttv_bud_date, "field 'ttvBudDate'", TitleTextView.class);
    target.ttvTypeclass = Utils.findRequiredViewAsType(source, R.id.ttv_typeclass, "field 'ttvTypeclass'", TitleTextView.class);
    target.ttvIsRece = Utils.findRequiredViewAsType(source, R.id.ttv_isRece, "field 'ttvIsRece'", TitleTextView.class);
    target.ttvBnf = Utils.findRequiredViewAsType(source, R.id.ttv_bnf, "field 'ttvBnf'", TitleTextView.class);
    target.tlvEntertain = Utils.findRequiredViewAsType(source, R.id.tlv_entertain, "field 'tlvEntertain'", TitleListView.class);
    target.tlvVehicle = Utils.findRequiredViewAsType(source, R.id.tlv_vehicle, "field 'tlvVehicle'", TitleListView.class);
    target.rvSum = Utils.findRequiredViewAsType(source, R.id.rv_sum, "field 'rvSum'", RecyclerView.class);
    target.tvSumTitle = Utils.findRequiredViewAsType(source, R.id.tv_sum_title, "field 'tvSumTitle'", TextView.class);
    target.ttvCapAmount = Utils.findRequiredViewAsType(source, R.id.ttv_cap_amount, "field 'ttvCapAmount'", TitleTextView.class);
    target.ttvCc = Utils.findRequiredViewAsType(source, R.id.ttv_cc, "field 'ttvCc'", TitleTextView.class);
    target.ttvPmtMethod = Utils.findRequiredViewAsType(source, R.id.ttv_pmt_method, "field 'ttvPmtMethod'", TitleTextView.class);
    target.tlvStaffOut = Utils.findRequiredViewAsType(source, R.id.tlv_staff_out, "field 'tlvStaffOut'", TitleListView.class);
    target.tlvPurchase = Utils.findRequiredViewAsType(source, R.id.tlv_purchase, "field 'tlvPurchase'", TitleListView.class);
    target.tlvSpecialRequirement = Utils.findRequiredViewAsType(source, R.id.tlv_special_requirement, "field 'tlvSpecialRequirement'", TitleListView.class);
    target.tlvEmployeeTraining = Utils.findRequiredViewAsType(source, R.id.tlv_employee_training, "field 'tlvEmployeeTraining'", TitleListView.class);
    target.lvPayeeDetails = Utils.findRequiredViewAsType(source, R.id.lv_payee_details, "field 'lvPayeeDetails'", ListView.class);
    target.tlvCar = Utils.findRequiredViewAsType(source, R.id.tlv_car, "field 'tlvCar'", TitleListView.class);
    target.ttvIsDeptBearExps = Utils.findRequiredViewAsType(source, R.id.ttv_isDeptBearExps, "field 'ttvIsDeptBearExps'", TitleTextView.class);
    target.ttvBankName = Utils.findRequiredViewAsType(source, R.id.ttv_bank_name, "field 'ttvBankName'", TitleTextView.class);
    target.ttvClearingBank = Utils.findRequiredViewAsType(source, R.id.ttv_clearingBank, "field 'ttvClearingBank'", TitleTextView.class);
    target.ttvProvince = Utils.findRequiredViewAsType(source, R.id.ttv_province, "field 'ttvProvince'", TitleTextView.class);
    target.ttvRoutingNumber = Utils.findRequiredViewAsType(source, R.id.ttv_routing_number, "field 'ttvRoutingNumber'", TitleTextView.class);
    target.ttvSwiftCode = Utils.findRequiredViewAsType(source, R.id.ttv_swift_code, "field 'ttvSwiftCode'", TitleTextView.class);
    target.ttvInvLoanAmount = Utils.findRequiredViewAsType(source, R.id.ttv_invLoanAmount, "field 'ttvInvLoanAmount'", TitleTextView.class);
    target.ttvInvTotalAmount = Utils.findRequiredViewAsType(source, R.id.ttv_invTotalAmount, "field 'ttvInvTotalAmount'", TitleTextView.class);
    target.ttvInvActualAmount = Utils.findRequiredViewAsType(source, R.id.ttv_invActualAmount, "field 'ttvInvActualAmount'", TitleTextView.class);
    target.ttvCurrency = Utils.findRequiredViewAsType(source, R.id.ttv_currency, "field 'ttvCurrency'", TitleTextView.class);
    target.ttvSupplierBankAccount = Utils.findRequiredViewAsType(source, R.id.ttv_supplier_bank_account, "field 'ttvSupplierBankAccount'", TitleTextView.class);
    target.ttvSupplierBankName = Utils.findRequiredViewAsType(source, R.id.ttv_supplier_bank_name, "field 'ttvSupplierBankName'", TitleTextView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.llYusuan = Utils.findRequiredViewAsType(source, R.id.ll_yusuan, "field 'llYusuan'", LinearLayout.class);
    target.tlvRelationForm = Utils.findRequiredViewAsType(source, R.id.tlv_relation_form, "field 'tlvRelationForm'", TitleListView.class);
    // Despite the ttv prefix, both exchange-rate fields are looked up as TitleEditText, so the
    // activity must declare them with a type that accepts TitleEditText.
    target.ttvExchangeRate = Utils.findRequiredViewAsType(source, R.id.ttv_exchange_rate, "field 'ttvExchangeRate'", TitleEditText.class);
    target.ttvExchangeRateAmount = Utils.findRequiredViewAsType(source, R.id.ttv_exchange_rate_amount, "field 'ttvExchangeRateAmount'", TitleEditText.class);
    // Last lookup. A new field needs both a lookup here and a null assignment in unbind().
    target.ttvClient = Utils.findRequiredViewAsType(source, R.id.ttv_client, "field 'ttvClient'", TitleTextView.class);
  }

  /**
   * Releases the view references. Calling it after an earlier unbind() throws.
   */
  @Override
  public void unbind() {
    // Taken before this.target is cleared, so the fields can still be reached below.
    T target = this.target;
    // A null target means an earlier call already ran, so the repeated call is rejected rather
    // than skipped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped first, leaving the binding with no reference to the activity once the method
    // returns.
    this.target = null;

    // Each assignment mirrors one constructor lookup; leaving one out would keep that view
    // reachable through the activity after unbind.
    target.tlvFeeform = null;
    target.ttvEsamount = null;
    target.vetOverreason = null;
    target.csvDetails = null;
    target.cpvTop = null;
    target.cpvBottom = null;
    target.tetNoinvoiceAmount = null;
    target.ppfvView = null;
    target.fuirvData = null;
    target.ttvSupplier = null;
    target.tetPayee = null;
    target.tetBankAccount = null;
    target.ttvBudDate = null;
    target.ttvTypeclass = null;
    target.ttvIsRece = null;
    target.ttvBnf = null;
    target.tlvEntertain = null;
    target.tlvVehicle = null;
    target.rvSum = null;
    target.tvSumTitle = null;
    target.ttvCapAmount = null;
    target.ttvCc = null;
    target.ttvPmtMethod = null;
    target.tlvStaffOut = null;
    target.tlvPurchase = null;
    target.tlvSpecialRequirement = null;
    target.tlvEmployeeTraining = null;
    target.lvPayeeDetails = null;
    target.tlvCar = null;
    target.ttvIsDeptBearExps = null;
    target.ttvBankName = null;
    target.ttvClearingBank = null;
    target.ttvProvince = null;
    target.ttvRoutingNumber = null;
    target.ttvSwiftCode = null;
    target.ttvInvLoanAmount = null;
    target.ttvInvTotalAmount = null;
    target.ttvInvActualAmount = null;
    target.ttvCurrency = null;
    target.ttvSupplierBankAccount = null;
    target.ttvSupplierBankName = null;
    target.tvMore = null;
    target.llYusuan = null;
    target.tlvRelationForm = null;
    target.ttvExchangeRate = null;
    target.ttvExchangeRateAmount = null;
    // Final reset. After this, every field this binding set reads null.
    target.ttvClient = null;
  }
}
