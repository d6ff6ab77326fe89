/*
 * Binds a SpecialReviewActivity's view fields to views in its inflated layout, and releases them.
 * The constructor looks up each id in source, casts the view to the declared widget class and
 * stores it in the activity. unbind clears the same fields in the same order and then the target
 * reference, so a second unbind throws. No listeners are set here; btnUrge is only stored as a
 * field.
 */
package com.welmelin.telmevel.ui.expenses;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.widget.CostShareView;
import com.welmelin.telmevel.widget.FormUserInfoReView;
import com.welmelin.telmevel.widget.PhotoPickerAndFileView;
import com.welmelin.telmevel.widget.SignInfoView;
import com.welmelin.telmevel.widget.TitleListView;
import com.welmelin.telmevel.widget.TitleTextView;
import com.welmelin.telmevel.widget.VoiceEditText;

public class SpecialReviewActivity_ViewBinding<T extends SpecialReviewActivity> implements Unbinder {
  /**
   * The activity whose fields are assigned. It becomes null after unbind, which marks the binding
   * as spent.
   */
  protected T target;

  /**
   * Every lookup is required: an id absent from source, or a view of another class, throws at once
   * with the quoted field name. The review layout must therefore contain all of these ids,
   * including the list and sign-info views.
   */
  public SpecialReviewActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tlvReviewFeeform = Utils.findRequiredViewAsType(source, R.id.tlv_review_feeform, "field 'tlvReviewFeeform'", TitleListView.class);
    target.ttvReviewEsamount = Utils.findRequiredViewAsType(source, R.id.ttv_review_esamount, "field 'ttvReviewEsamount'", TitleTextView.class);
    target.ttvReviewOverreason = Utils.findRequiredViewAsType(source, R.id.ttv_review_overreason, "field 'ttvReviewOverreason'", TitleTextView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.llYusuan = Utils.findRequiredViewAsType(source, R.id.ll_yusuan, "field 'llYusuan'", LinearLayout.class);
    target.csvDetails = Utils.findRequiredViewAsType(source, R.id.csv_details, "field 'csvDetails'", CostShareView.class);
    target.ppfvView = Utils.findRequiredViewAsType(source, R.id.ppfv_view, "field 'ppfvView'", PhotoPickerAndFileView.class);
    target.fuirvData = Utils.findRequiredViewAsType(source, R.id.fuirv_data, "field 'fuirvData'", FormUserInfoReView.class);
    target.ttvSupplier = Utils.findRequiredViewAsType(source, R.id.ttv_supplier, "field 'ttvSupplier'", TitleTextView.class);
    target.ttvPayee = Utils.findRequiredViewAsType(source, R.id.ttv_payee, "field 'ttvPayee'", TitleTextView.class);
    target.ttvBankAccount = Utils.findRequiredViewAsType(source, R.id.ttv_bank_account, "field 'ttvBankAccount'", TitleTextView.class);
    // The id ttv_bank_namme and the field ttvBankNamme are used as spelled. Renaming either one
    // alone stops this line from compiling, because the id comes from the generated R class.
    target.ttvBankNamme = Utils.findRequiredViewAsType(source, R.id.ttv_bank_namme, "field 'ttvBankNamme'", TitleTextView.class);
    target.ttvReviewClaimtype = Utils.findRequiredViewAsType(source, R.id.ttv_review_claimtype, "field 'ttvReviewClaimtype'", TitleTextView.class);
    target.ttvIsRece = Utils.findRequiredViewAsType(source, R.id.ttv_isRece, "field 'ttvIsRece'", TitleTextView.class);
    target.ttvBnf = Utils.findRequiredViewAsType(source, R.id.ttv_bnf, "field 'ttvBnf'", TitleTextView.class);
    target.tlvEntertain = Utils.findRequiredViewAsType(source, R.id.tlv_entertain, "field 'tlvEntertain'", TitleListView.class);
    target.tlvVehicle = Utils.findRequiredViewAsType(source, R.id.tlv_vehicle, "field 'tlvVehicle'", TitleListView.class);
    target.ttvCc = Utils.findRequiredViewAsType(source, R.id.ttv_cc, "field 'ttvCc'", TitleTextView.class);
    // This layout uses the id ttv_pmt_method for the payment-method field, a different resource id
    // from the ttv_pmtMethod read by ReAdvanceInfoActivity_ViewBinding. Each layout must declare
    // the id its own binding expects.
    target.ttvPmtMethod = Utils.findRequiredViewAsType(source, R.id.ttv_pmt_method, "field 'ttvPmtMethod'", TitleTextView.class);
    // btnUrge is bound by type only, with no click listener attached here, so unbind has nothing
    // to detach for it.
    target.btnUrge = Utils.findRequiredViewAsType(source, R.id.btn_urge, "field 'btnUrge'", Button.class);
    // A plain ListView is stored as found; no adapter or listener is set on it here.
    target.lvPayeeDetails = Utils.findRequiredViewAsType(source, R.id.lv_payee_details, "field 'lvPayeeDetails'", ListView.class);
    target.tlvStaffOut = Utils.findRequiredViewAsType(source, R.id.tlv_staff_out, "field 'tlvStaffOut'", TitleListView.class);
    target.tlvPurchase = Utils.findRequiredViewAsType(source, R.id.tlv_purchase, "field 'tlvPurchase'", TitleListView.class);
    target.tlvSpecialRequirement = Utils.findRequiredViewAsType(source, R.id.tlv_special_requirement, "field 'tlvSpecialRequirement'", TitleListView.class);
    target.tlvEmployeeTraining = Utils.findRequiredViewAsType(source, R.id.tlv_employee_training, "field 'tlvEmployeeTraining'", TitleListView.class);
    target.ttvIsDeptBearExps = Utils.findRequiredViewAsType(source, R.id.ttv_isDeptBearExps, "field 'ttvIsDeptBearExps'", TitleTextView.class);
    target.ttvClearingBank = Utils.findRequiredViewAsType(source, R.id.ttv_clearingBank, "field 'ttvClearingBank'", TitleTextView.class);
    target.ttvProvince = Utils.findRequiredViewAsType(source, R.id.ttv_province, "field 'ttvProvince'", TitleTextView.class);
    target.sivInfo = Utils.findRequiredViewAsType(source, R.id.siv_info, "field 'sivInfo'", SignInfoView.class);
    target.vetRemark = Utils.findRequiredViewAsType(source, R.id.vet_remark, "field 'vetRemark'", VoiceEditText.class);
    target.ttvClient = Utils.findRequiredViewAsType(source, R.id.ttv_client, "field 'ttvClient'", TitleTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a repeated unbind, since the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing each field stops the activity from holding its views once bindings are released.
    // The list must match the constructor's assignments, or a view stays referenced.
    target.tlvReviewFeeform = null;
    target.ttvReviewEsamount = null;
    target.ttvReviewOverreason = null;
    target.tvMore = null;
    target.llYusuan = null;
    target.csvDetails = null;
    target.ppfvView = null;
    target.fuirvData = null;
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
    target.lvPayeeDetails = null;
    target.tlvStaffOut = null;
    target.tlvPurchase = null;
    target.tlvSpecialRequirement = null;
    target.tlvEmployeeTraining = null;
    target.ttvIsDeptBearExps = null;
    target.ttvClearingBank = null;
    target.ttvProvince = null;
    target.sivInfo = null;
    target.vetRemark = null;
    target.ttvClient = null;

    // Cleared after the fields so the null check above catches any later call.
    this.target = null;
  }
}
