/*
 * Wires the views of the contract form into the fields of a ContractActivity and later releases
 * them, following the ButterKnife Unbinder contract. The constructor looks up each required view
 * by resource id inside the given source view and assigns it, cast to its widget type, straight
 * into the target's fields, so those fields must be visible from this package. unbind walks the
 * same list, nulling each field, and then forgets the target, so it can succeed only once per
 * binding. Construct while the layout is in place, and unbind when the views are no longer needed.
 */
package com.welmelin.telmevel.ui.work;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.widget.ApproverView;
import com.welmelin.telmevel.widget.ClaimPolicyView;
import com.welmelin.telmevel.widget.DetailsMainView;
import com.welmelin.telmevel.widget.FormUserInfoView;
import com.welmelin.telmevel.widget.GridViewInScrollView;
import com.welmelin.telmevel.widget.PhotoPickerAndFileView;
import com.welmelin.telmevel.widget.ProcListView;
import com.welmelin.telmevel.widget.ResevedMainView;
import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleEditTextAmount;
import com.welmelin.telmevel.widget.TitleListView;
import com.welmelin.telmevel.widget.TitleTextView;
import com.welmelin.telmevel.widget.VoiceEditText;

/**
 * The type parameter lets the binding accept ContractActivity or any subclass while keeping the
 * exact type in target; the field accesses below resolve against ContractActivity, the bound of T.
 */
public class ContractActivity_ViewBinding<T extends ContractActivity> implements Unbinder {
  /**
   * Holds the activity from construction until unbind and is null afterwards, which is how unbind
   * detects a second call.
   */
  protected T target;

  /**
   * source must contain every listed id, because views are searched only within it; passing a
   * subtree that lacks any one of them makes construction fail.
   */
  public ContractActivity_ViewBinding(T target, View source) {
    // The assignments below run strictly in order, so if one lookup fails, the fields above it
    // already hold their new views while the later ones are left untouched.
    this.target = target;

    // Each call finds the view with the given id under source and casts it to the class passed
    // last; a missing view or a view of another type raises IllegalStateException whose message
    // includes the quoted field description, the only use of that string.
    target.btnDirect = Utils.findRequiredViewAsType(source, R.id.btn_direct, "field 'btnDirect'", Button.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", Button.class);
    target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btnCommit'", Button.class);
    target.llButton = Utils.findRequiredViewAsType(source, R.id.ll_button, "field 'llButton'", LinearLayout.class);
    target.tetContractNo = Utils.findRequiredViewAsType(source, R.id.tet_contract_no, "field 'tetContractNo'", TitleEditText.class);
    target.tetContractName = Utils.findRequiredViewAsType(source, R.id.tet_contract_name, "field 'tetContractName'", TitleEditText.class);
    target.ttvContractType = Utils.findRequiredViewAsType(source, R.id.ttv_contract_type, "field 'ttvContractType'", TitleTextView.class);
    // The id and the field name differ here: tetAmount is read from payment_money, so renaming
    // that id in the layout must be matched on this line. The view found there must be a
    // TitleEditTextAmount or a subclass, since the cast accepts subclasses.
    target.tetAmount = Utils.findRequiredViewAsType(source, R.id.payment_money, "field 'tetAmount'", TitleEditTextAmount.class);
    target.ttvContractInDate = Utils.findRequiredViewAsType(source, R.id.ttv_contract_in_date, "field 'ttvContractInDate'", TitleTextView.class);
    target.ttvContractOutDate = Utils.findRequiredViewAsType(source, R.id.ttv_contract_out_date, "field 'ttvContractOutDate'", TitleTextView.class);
    target.ttvPayway = Utils.findRequiredViewAsType(source, R.id.ttv_payway, "field 'ttvPayway'", TitleTextView.class);
    target.tetOurConame = Utils.findRequiredViewAsType(source, R.id.tet_our_coname, "field 'tetOurConame'", TitleEditText.class);
    target.tetOurManager = Utils.findRequiredViewAsType(source, R.id.tet_our_manager, "field 'tetOurManager'", TitleEditText.class);
    target.tetOurPhone = Utils.findRequiredViewAsType(source, R.id.tet_our_phone, "field 'tetOurPhone'", TitleEditText.class);
    // tetOtherConame is bound as a TitleTextView, not a TitleEditText like its neighbours; its
    // declared type in ContractActivity has to accept that class for this assignment to compile.
    target.tetOtherConame = Utils.findRequiredViewAsType(source, R.id.tet_other_coname, "field 'tetOtherConame'", TitleTextView.class);
    target.tetOtherAdress = Utils.findRequiredViewAsType(source, R.id.tet_other_adress, "field 'tetOtherAdress'", TitleEditText.class);
    target.tetOtherZipcode = Utils.findRequiredViewAsType(source, R.id.tet_other_zipcode, "field 'tetOtherZipcode'", TitleEditText.class);
    target.tetOtherManager = Utils.findRequiredViewAsType(source, R.id.tet_other_manager, "field 'tetOtherManager'", TitleEditText.class);
    target.tetOtherPhone = Utils.findRequiredViewAsType(source, R.id.tet_other_phone, "field 'tetOtherPhone'", TitleEditText.class);
    target.tetOtherBank = Utils.findRequiredViewAsType(source, R.id.tet_other_bank, "field 'tetOtherBank'", TitleEditText.class);
    target.tetOtherAccount = Utils.findRequiredViewAsType(source, R.id.tet_other_account, "field 'tetOtherAccount'", TitleEditText.class);
    target.ttvProj = Utils.findRequiredViewAsType(source, R.id.ttv_proj, "field 'ttvProj'", TitleTextView.class);
    // ttvProjs, and tlvPurchase further down, both use TitleListView, so each needs its own id in
    // the layout; pointing both lines at one id would make the two fields share a single view.
    target.ttvProjs = Utils.findRequiredViewAsType(source, R.id.ttv_projs, "field 'ttvProjs'", TitleListView.class);
    target.tetContractNum = Utils.findRequiredViewAsType(source, R.id.tet_contract_num, "field 'tetContractNum'", TitleEditText.class);
    target.travelexpensesRemark = Utils.findRequiredViewAsType(source, R.id.travelexpenses_remark, "field 'travelexpensesRemark'", VoiceEditText.class);
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", LinearLayout.class);
    target.reserved = Utils.findRequiredViewAsType(source, R.id.reserved, "field 'reserved'", ResevedMainView.class);
    // procList comes from the plain id list; if more than one view under source carries that id,
    // only one of them is found and bound.
    target.procList = Utils.findRequiredViewAsType(source, R.id.list, "field 'procList'", ProcListView.class);
    target.approver = Utils.findRequiredViewAsType(source, R.id.approver, "field 'approver'", ApproverView.class);
    target.svMain = Utils.findRequiredViewAsType(source, R.id.sv_main, "field 'svMain'", ScrollView.class);
    target.activityMain = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'activityMain'", RelativeLayout.class);
    target.fuivData = Utils.findRequiredViewAsType(source, R.id.fuiv_data, "field 'fuivData'", FormUserInfoView.class);
    target.ppfvView = Utils.findRequiredViewAsType(source, R.id.ppfv_view, "field 'ppfvView'", PhotoPickerAndFileView.class);
    target.ttvRelateContract = Utils.findRequiredViewAsType(source, R.id.ttv_relate_contract, "field 'ttvRelateContract'", TitleTextView.class);
    target.ttvCapAmount = Utils.findRequiredViewAsType(source, R.id.ttv_cap_amount, "field 'ttvCapAmount'", TitleTextView.class);
    target.ttvCurrency = Utils.findRequiredViewAsType(source, R.id.ttv_currency, "field 'ttvCurrency'", TitleTextView.class);
    target.tetHuilv = Utils.findRequiredViewAsType(source, R.id.tet_huilv, "field 'tetHuilv'", TitleEditText.class);
    target.ttvBamount = Utils.findRequiredViewAsType(source, R.id.ttv_bamount, "field 'ttvBamount'", TitleTextView.class);
    target.ttvContractOutDateEnd = Utils.findRequiredViewAsType(source, R.id.ttv_contract_out_date_end, "field 'ttvContractOutDateEnd'", TitleTextView.class);
    target.tetScale = Utils.findRequiredViewAsType(source, R.id.tet_scale, "field 'tetScale'", TitleEditText.class);
    target.tetForeignClient = Utils.findRequiredViewAsType(source, R.id.tet_foreign_client, "field 'tetForeignClient'", TitleEditText.class);
    target.tetForeignClientAddr = Utils.findRequiredViewAsType(source, R.id.tet_foreign_client_addr, "field 'tetForeignClientAddr'", TitleEditText.class);
    target.tetForeignBankName = Utils.findRequiredViewAsType(source, R.id.tet_foreign_bank_name, "field 'tetForeignBankName'", TitleEditText.class);
    target.tetForeignBankAccount = Utils.findRequiredViewAsType(source, R.id.tet_foreign_bank_account, "field 'tetForeignBankAccount'", TitleEditText.class);
    target.tetForeignBankAddr = Utils.findRequiredViewAsType(source, R.id.tet_foreign_bank_addr, "field 'tetForeignBankAddr'", TitleEditText.class);
    target.tetForeignBankCode = Utils.findRequiredViewAsType(source, R.id.tet_foreign_bank_code, "field 'tetForeignBankCode'", TitleEditText.class);
    // Every lookup here is required, so the foreign-party fields above must exist in the layout
    // even when llForeign or any other container is hidden; visibility does not affect
    // findViewById.
    target.llForeign = Utils.findRequiredViewAsType(source, R.id.ll_foreign, "field 'llForeign'", LinearLayout.class);
    target.ttvIshasinvoice = Utils.findRequiredViewAsType(source, R.id.ttv_ishasinvoice, "field 'ttvIshasinvoice'", TitleTextView.class);
    target.ttvCc = Utils.findRequiredViewAsType(source, R.id.ttv_cc, "field 'ttvCc'", TitleTextView.class);
    // cpvTop and cpvBottom are two views of the same ClaimPolicyView class, told apart only by
    // their ids.
    target.cpvTop = Utils.findRequiredViewAsType(source, R.id.cpv_top, "field 'cpvTop'", ClaimPolicyView.class);
    target.cpvBottom = Utils.findRequiredViewAsType(source, R.id.cpv_bottom, "field 'cpvBottom'", ClaimPolicyView.class);
    target.tlvPurchase = Utils.findRequiredViewAsType(source, R.id.tlv_purchase, "field 'tlvPurchase'", TitleListView.class);
    target.tetForeignIbanNo = Utils.findRequiredViewAsType(source, R.id.tet_foreign_ibanNo, "field 'tetForeignIbanNo'", TitleEditText.class);
    target.tetForeignIbanAddress = Utils.findRequiredViewAsType(source, R.id.tet_foreign_ibanAddress, "field 'tetForeignIbanAddress'", TitleEditText.class);
    target.tetInvoiceTitle = Utils.findRequiredViewAsType(source, R.id.tet_invoice_title, "field 'tetInvoiceTitle'", TitleEditText.class);
    target.ttvInvoiceType = Utils.findRequiredViewAsType(source, R.id.ttv_invoice_type, "field 'ttvInvoiceType'", TitleTextView.class);
    target.ttvTaxRate = Utils.findRequiredViewAsType(source, R.id.ttv_tax_rate, "field 'ttvTaxRate'", TitleTextView.class);
    // dmvDetails, dmvContractDetails and dmvPayDetails share one type and are bound from separate
    // ids; swapping two of those ids would silently swap the sections, since the cast cannot catch
    // a mix-up between views of the same class.
    target.dmvDetails = Utils.findRequiredViewAsType(source, R.id.dmv_details, "field 'dmvDetails'", DetailsMainView.class);
    target.ttvOtherApprover = Utils.findRequiredViewAsType(source, R.id.ttv_other_approver, "field 'ttvOtherApprover'", TitleTextView.class);
    target.ttvStandardTemplate = Utils.findRequiredViewAsType(source, R.id.ttv_standard_template, "field 'ttvStandardTemplate'", TitleTextView.class);
    target.tetDesc = Utils.findRequiredViewAsType(source, R.id.tet_desc, "field 'tetDesc'", TitleEditText.class);
    target.dmvContractDetails = Utils.findRequiredViewAsType(source, R.id.dmv_contract_details, "field 'dmvContractDetails'", DetailsMainView.class);
    target.dmvPayDetails = Utils.findRequiredViewAsType(source, R.id.dmv_pay_details, "field 'dmvPayDetails'", DetailsMainView.class);
    target.ttvSpecialForm = Utils.findRequiredViewAsType(source, R.id.ttv_special_form, "field 'ttvSpecialForm'", TitleTextView.class);
    target.ttvExpenseType = Utils.findRequiredViewAsType(source, R.id.ttv_expense_type, "field 'ttvExpenseType'", TitleTextView.class);
    // mGridView is read from gv_costtype; as the last lookup, a failure here happens after every
    // other field has already been assigned.
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.gv_costtype, "field 'mGridView'", GridViewInScrollView.class);
  }

  /**
   * Fulfils the Unbinder contract by releasing the view references that the constructor placed in
   * the activity's fields.
   */
  @Override
  public void unbind() {
    // Copied to a local so the null check and all the clears below act on the same reference.
    T target = this.target;
    // A second call finds target already null and fails here instead of doing nothing, so callers
    // must track whether they have already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each field the constructor assigned is set back to null in the same order, so after unbind
    // the activity no longer reaches this layout's views through these fields, and code that reads
    // them afterwards gets null.
    target.btnDirect = null;
    target.btnSave = null;
    target.btnCommit = null;
    target.llButton = null;
    target.tetContractNo = null;
    target.tetContractName = null;
    target.ttvContractType = null;
    target.tetAmount = null;
    target.ttvContractInDate = null;
    target.ttvContractOutDate = null;
    target.ttvPayway = null;
    target.tetOurConame = null;
    target.tetOurManager = null;
    target.tetOurPhone = null;
    target.tetOtherConame = null;
    target.tetOtherAdress = null;
    target.tetOtherZipcode = null;
    target.tetOtherManager = null;
    target.tetOtherPhone = null;
    target.tetOtherBank = null;
    target.tetOtherAccount = null;
    target.ttvProj = null;
    target.ttvProjs = null;
    target.tetContractNum = null;
    target.travelexpensesRemark = null;
    target.line = null;
    target.reserved = null;
    target.procList = null;
    target.approver = null;
    target.svMain = null;
    target.activityMain = null;
    target.fuivData = null;
    target.ppfvView = null;
    target.ttvRelateContract = null;
    target.ttvCapAmount = null;
    target.ttvCurrency = null;
    target.tetHuilv = null;
    target.ttvBamount = null;
    target.ttvContractOutDateEnd = null;
    target.tetScale = null;
    target.tetForeignClient = null;
    target.tetForeignClientAddr = null;
    target.tetForeignBankName = null;
    target.tetForeignBankAccount = null;
    target.tetForeignBankAddr = null;
    target.tetForeignBankCode = null;
    // Clearing runs field by field with no checks, so a field that is already null or was
    // reassigned elsewhere is simply overwritten with null.
    target.llForeign = null;
    target.ttvIshasinvoice = null;
    target.ttvCc = null;
    target.cpvTop = null;
    target.cpvBottom = null;
    target.tlvPurchase = null;
    target.tetForeignIbanNo = null;
    target.tetForeignIbanAddress = null;
    target.tetInvoiceTitle = null;
    target.ttvInvoiceType = null;
    target.ttvTaxRate = null;
    target.dmvDetails = null;
    target.ttvOtherApprover = null;
    target.ttvStandardTemplate = null;
    target.tetDesc = null;
    target.dmvContractDetails = null;
    target.dmvPayDetails = null;
    target.ttvSpecialForm = null;
    target.ttvExpenseType = null;
    // This list must stay in step with the constructor: a field added there but not cleared here
    // would keep its view referenced after unbind.
    target.mGridView = null;

    // Cleared last, after the fields, so the binding drops its own reference to the activity and
    // the guard above rejects any later call.
    this.target = null;
  }
}
