/*
 * Binds DailyExpenseActivity's form views to its fields through Butter Knife, one lookup per
 * field, with no click listeners. The constructor finds each view by id inside source, checks it
 * against the declared class and stores it in the target. unbind reverses this by nulling every
 * field it set and then the target, so later access to these fields in the activity sees null.
 * unbind may run once only; a second call throws.
 */
package com.welmelin.telmevel.ui.expenses;

import android.view.View;
import android.widget.Button;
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

public class DailyExpenseActivity_ViewBinding<T extends DailyExpenseActivity> implements Unbinder {
  /**
   * Held between construction and unbind; null afterwards, which the guard in unbind relies on.
   */
  protected T target;

  /**
   * The activity's fields must be reachable from this package, and source must already contain
   * every id listed, since each lookup is required.
   */
  public DailyExpenseActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class,
    // naming the field in the message, so a layout change that drops or retypes any of these views
    // makes construction fail.
    target.tlvFeeform = Utils.findRequiredViewAsType(source, R.id.tlv_feeform, "field 'tlvFeeform'", TitleListView.class);
    target.ttvEsamount = Utils.findRequiredViewAsType(source, R.id.ttv_esamount, "field 'ttvEsamount'", TitleTextView.class);
    target.vetOverreason = Utils.findRequiredViewAsType(source, R.id.vet_overreason, "field 'vetOverreason'", VoiceEditText.class);
    // Custom widgets such as CostShareView and ClaimPolicyView are bound the same way as the
    // platform views; the class argument only has to match what the layout inflates.
    target.csvDetails = Utils.findRequiredViewAsType(source, R.id.csv_details, "field 'csvDetails'", CostShareView.class);
    target.cpvTop = Utils.findRequiredViewAsType(source, R.id.cpv_top, "field 'cpvTop'", ClaimPolicyView.class);
    target.cpvBottom = Utils.findRequiredViewAsType(source, R.id.cpv_bottom, "field 'cpvBottom'", ClaimPolicyView.class);
    target.tetNoinvoiceAmount = Utils.findRequiredViewAsType(source, R.id.tet_noinvoice_amount, "field 'tetNoinvoiceAmount'", TitleEditTextAmount.class);
    target.fuivData = Utils.findRequiredViewAsType(source, R.id.fuiv_data, "field 'fuivData'", FormUserInfoView.class);
    target.ppfvView = Utils.findRequiredViewAsType(source, R.id.ppfv_view, "field 'ppfvView'", PhotoPickerAndFileView.class);
    target.ttvClient = Utils.findRequiredViewAsType(source, R.id.ttv_client, "field 'ttvClient'", TitleTextView.class);
    target.ttvMainPayee = Utils.findRequiredViewAsType(source, R.id.ttv_main_payee, "field 'ttvMainPayee'", TitleTextView.class);
    // The bank, supplier and payee fields follow, each bound independently, so the order of these
    // lines does not matter.
    target.tetBankAccount = Utils.findRequiredViewAsType(source, R.id.tet_bank_account, "field 'tetBankAccount'", TitleEditText.class);
    target.ttvSupplier = Utils.findRequiredViewAsType(source, R.id.ttv_supplier, "field 'ttvSupplier'", TitleTextView.class);
    target.ttvTypeclass = Utils.findRequiredViewAsType(source, R.id.ttv_typeclass, "field 'ttvTypeclass'", TitleTextView.class);
    target.ttvBnf = Utils.findRequiredViewAsType(source, R.id.ttv_bnf, "field 'ttvBnf'", TitleTextView.class);
    target.tlvEntertain = Utils.findRequiredViewAsType(source, R.id.tlv_entertain, "field 'tlvEntertain'", TitleListView.class);
    target.tlvVehicle = Utils.findRequiredViewAsType(source, R.id.tlv_vehicle, "field 'tlvVehicle'", TitleListView.class);
    target.ttvCapAmount = Utils.findRequiredViewAsType(source, R.id.ttv_cap_amount, "field 'ttvCapAmount'", TitleTextView.class);
    target.ttvCc = Utils.findRequiredViewAsType(source, R.id.ttv_cc, "field 'ttvCc'", TitleTextView.class);
    target.tlvStaffOut = Utils.findRequiredViewAsType(source, R.id.tlv_staff_out, "field 'tlvStaffOut'", TitleListView.class);
    target.tlvPurchase = Utils.findRequiredViewAsType(source, R.id.tlv_purchase, "field 'tlvPurchase'", TitleListView.class);
    target.tlvSpecialRequirement = Utils.findRequiredViewAsType(source, R.id.tlv_special_requirement, "field 'tlvSpecialRequirement'", TitleListView.class);
    target.tlvEmployeeTraining = Utils.findRequiredViewAsType(source, R.id.tlv_employee_training, "field 'tlvEmployeeTraining'", TitleListView.class);
    target.dmvDetails = Utils.findRequiredViewAsType(source, R.id.dmv_details, "field 'dmvDetails'", DetailsMainView.class);
    target.tlvCar = Utils.findRequiredViewAsType(source, R.id.tlv_car, "field 'tlvCar'", TitleListView.class);
    target.tvImportExpense = Utils.findRequiredViewAsType(source, R.id.tv_import_expense, "field 'tvImportExpense'", TextView.class);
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
    target.tetSupplierBankAccount = Utils.findRequiredViewAsType(source, R.id.tet_supplier_bank_account, "field 'tetSupplierBankAccount'", TitleEditText.class);
    target.tetSupplierBankName = Utils.findRequiredViewAsType(source, R.id.tet_supplier_bank_name, "field 'tetSupplierBankName'", TitleEditText.class);
    target.tlvRelationForm = Utils.findRequiredViewAsType(source, R.id.tlv_relation_form, "field 'tlvRelationForm'", TitleListView.class);
    // Both exchange-rate fields are bound as TitleEditText despite their ttv prefix; the class
    // argument, not the name, decides the check.
    target.ttvExchangeRate = Utils.findRequiredViewAsType(source, R.id.ttv_exchange_rate, "field 'ttvExchangeRate'", TitleEditText.class);
    target.ttvExchangeRateAmount = Utils.findRequiredViewAsType(source, R.id.ttv_exchange_rate_amount, "field 'ttvExchangeRateAmount'", TitleEditText.class);
    // The field name differs from its id here; the binding goes by R.id.btn_direct.
    target.direct = Utils.findRequiredViewAsType(source, R.id.btn_direct, "field 'direct'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second call, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field assigned in the constructor is nulled here; a field added there without a
    // matching line here would keep its view after unbind.
    target.tlvFeeform = null;
    target.ttvEsamount = null;
    target.vetOverreason = null;
    target.csvDetails = null;
    target.cpvTop = null;
    target.cpvBottom = null;
    target.tetNoinvoiceAmount = null;
    target.fuivData = null;
    target.ppfvView = null;
    target.ttvClient = null;
    target.ttvMainPayee = null;
    target.tetBankAccount = null;
    target.ttvSupplier = null;
    target.ttvTypeclass = null;
    target.ttvBnf = null;
    target.tlvEntertain = null;
    target.tlvVehicle = null;
    target.ttvCapAmount = null;
    target.ttvCc = null;
    target.tlvStaffOut = null;
    target.tlvPurchase = null;
    target.tlvSpecialRequirement = null;
    target.tlvEmployeeTraining = null;
    target.dmvDetails = null;
    target.tlvCar = null;
    target.tvImportExpense = null;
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
    target.tetSupplierBankAccount = null;
    target.tetSupplierBankName = null;
    target.tlvRelationForm = null;
    target.ttvExchangeRate = null;
    target.ttvExchangeRateAmount = null;
    target.direct = null;

    // Clearing target last arms the guard for any later call.
    this.target = null;
  }
}
