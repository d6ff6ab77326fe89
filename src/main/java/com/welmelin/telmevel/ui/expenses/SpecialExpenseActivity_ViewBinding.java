/*
 * Fills the view fields of a SpecialExpenseActivity from its inflated layout and clears them
 * again. The constructor resolves each id in source, checks its type and assigns the result to the
 * matching activity field. unbind nulls the same fields and then its own target reference, so it
 * can run only once. No click listeners are attached here, so unbind has no views to detach.
 */
package com.welmelin.telmevel.ui.expenses;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.widget.CostShareView;
import com.welmelin.telmevel.widget.DetailsMainView;
import com.welmelin.telmevel.widget.FormUserInfoView;
import com.welmelin.telmevel.widget.PhotoPickerAndFileView;
import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleEditTextAmount;
import com.welmelin.telmevel.widget.TitleListView;
import com.welmelin.telmevel.widget.TitleTextView;
import com.welmelin.telmevel.widget.VoiceEditText;

public class SpecialExpenseActivity_ViewBinding<T extends SpecialExpenseActivity> implements Unbinder {
  /**
   * Held only so that unbind can reach the activity. It is null after unbind.
   */
  protected T target;

  /**
   * Runs after the layout is inflated. An id not present in source, or bound to a view of another
   * class, throws immediately with the quoted field name in its message, so every one of these ids
   * must exist in the layout in use.
   */
  public SpecialExpenseActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tlvFeeform = Utils.findRequiredViewAsType(source, R.id.tlv_feeform, "field 'tlvFeeform'", TitleListView.class);
    target.ttvEsamount = Utils.findRequiredViewAsType(source, R.id.ttv_esamount, "field 'ttvEsamount'", TitleTextView.class);
    // Widget classes such as VoiceEditText, CostShareView and TitleEditTextAmount are checked by
    // cast. The layout must therefore declare these classes or subclasses of them at each id.
    target.vetOverreason = Utils.findRequiredViewAsType(source, R.id.vet_overreason, "field 'vetOverreason'", VoiceEditText.class);
    target.csvDetails = Utils.findRequiredViewAsType(source, R.id.csv_details, "field 'csvDetails'", CostShareView.class);
    target.tetNoinvoiceAmount = Utils.findRequiredViewAsType(source, R.id.tet_noinvoice_amount, "field 'tetNoinvoiceAmount'", TitleEditTextAmount.class);
    target.fuivData = Utils.findRequiredViewAsType(source, R.id.fuiv_data, "field 'fuivData'", FormUserInfoView.class);
    target.ppfvView = Utils.findRequiredViewAsType(source, R.id.ppfv_view, "field 'ppfvView'", PhotoPickerAndFileView.class);
    target.ttvSupplier = Utils.findRequiredViewAsType(source, R.id.ttv_supplier, "field 'ttvSupplier'", TitleTextView.class);
    target.ttvMainPayee = Utils.findRequiredViewAsType(source, R.id.ttv_main_payee, "field 'ttvMainPayee'", TitleTextView.class);
    target.tetBankAccount = Utils.findRequiredViewAsType(source, R.id.tet_bank_account, "field 'tetBankAccount'", TitleEditText.class);
    target.ttvTypeclass = Utils.findRequiredViewAsType(source, R.id.ttv_typeclass, "field 'ttvTypeclass'", TitleTextView.class);
    target.ttvBnf = Utils.findRequiredViewAsType(source, R.id.ttv_bnf, "field 'ttvBnf'", TitleTextView.class);
    target.tlvEntertain = Utils.findRequiredViewAsType(source, R.id.tlv_entertain, "field 'tlvEntertain'", TitleListView.class);
    target.tlvVehicle = Utils.findRequiredViewAsType(source, R.id.tlv_vehicle, "field 'tlvVehicle'", TitleListView.class);
    target.ttvCapAmount = Utils.findRequiredViewAsType(source, R.id.ttv_cap_amount, "field 'ttvCapAmount'", TitleTextView.class);
    target.ttvCc = Utils.findRequiredViewAsType(source, R.id.ttv_cc, "field 'ttvCc'", TitleTextView.class);
    target.dmvDetails = Utils.findRequiredViewAsType(source, R.id.dmv_details, "field 'dmvDetails'", DetailsMainView.class);
    target.tlvStaffOut = Utils.findRequiredViewAsType(source, R.id.tlv_staff_out, "field 'tlvStaffOut'", TitleListView.class);
    target.tlvPurchase = Utils.findRequiredViewAsType(source, R.id.tlv_purchase, "field 'tlvPurchase'", TitleListView.class);
    target.tlvSpecialRequirement = Utils.findRequiredViewAsType(source, R.id.tlv_special_requirement, "field 'tlvSpecialRequirement'", TitleListView.class);
    target.tlvEmployeeTraining = Utils.findRequiredViewAsType(source, R.id.tlv_employee_training, "field 'tlvEmployeeTraining'", TitleListView.class);
    target.tvImportExpense = Utils.findRequiredViewAsType(source, R.id.tv_import_expense, "field 'tvImportExpense'", TextView.class);
    target.ttvIsDeptBearExps = Utils.findRequiredViewAsType(source, R.id.ttv_isDeptBearExps, "field 'ttvIsDeptBearExps'", TitleTextView.class);
    target.ttvBankName = Utils.findRequiredViewAsType(source, R.id.ttv_bank_name, "field 'ttvBankName'", TitleTextView.class);
    target.ttvClearingBank = Utils.findRequiredViewAsType(source, R.id.ttv_clearingBank, "field 'ttvClearingBank'", TitleTextView.class);
    target.ttvProvince = Utils.findRequiredViewAsType(source, R.id.ttv_province, "field 'ttvProvince'", TitleTextView.class);
    target.ttvClient = Utils.findRequiredViewAsType(source, R.id.ttv_client, "field 'ttvClient'", TitleTextView.class);
    // The Button with id btn_direct goes into a field named direct. The string only labels the
    // field in error messages and plays no part in the lookup.
    target.direct = Utils.findRequiredViewAsType(source, R.id.btn_direct, "field 'direct'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because target was already nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every bound field lets the views be collected while the activity object lives on. A
    // field added to the constructor but left out of this list would keep its view reachable.
    target.tlvFeeform = null;
    target.ttvEsamount = null;
    target.vetOverreason = null;
    target.csvDetails = null;
    target.tetNoinvoiceAmount = null;
    target.fuivData = null;
    target.ppfvView = null;
    target.ttvSupplier = null;
    target.ttvMainPayee = null;
    target.tetBankAccount = null;
    target.ttvTypeclass = null;
    target.ttvBnf = null;
    target.tlvEntertain = null;
    target.tlvVehicle = null;
    target.ttvCapAmount = null;
    target.ttvCc = null;
    target.dmvDetails = null;
    target.tlvStaffOut = null;
    target.tlvPurchase = null;
    target.tlvSpecialRequirement = null;
    target.tlvEmployeeTraining = null;
    target.tvImportExpense = null;
    target.ttvIsDeptBearExps = null;
    target.ttvBankName = null;
    target.ttvClearingBank = null;
    target.ttvProvince = null;
    target.ttvClient = null;
    target.direct = null;

    // Dropped last, after all fields are cleared, so the guard above detects any later call.
    this.target = null;
  }
}
