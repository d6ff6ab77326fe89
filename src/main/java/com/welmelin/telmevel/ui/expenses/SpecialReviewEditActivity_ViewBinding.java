/*
 * Attaches views from an inflated layout to the view fields of a SpecialReviewEditActivity and
 * later detaches them. The constructor looks up each view in the given source by its resource id
 * and stores it, cast to the expected widget class, in the matching field of the target. unbind
 * sets those same fields back to null and drops the reference to the target. The constructor needs
 * a source into which the layout holding every listed id has already been inflated, and unbind
 * works only once per instance.
 */
package com.welmelin.telmevel.ui.expenses;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.widget.CostShareView;
import com.welmelin.telmevel.widget.FormUserInfoView;
import com.welmelin.telmevel.widget.PhotoPickerAndFileView;
import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleEditTextAmount;
import com.welmelin.telmevel.widget.TitleListView;
import com.welmelin.telmevel.widget.TitleTextView;
import com.welmelin.telmevel.widget.VoiceEditText;

/**
 * Typed on the activity subclass so the same binding can fill the inherited fields of any class
 * that extends SpecialReviewEditActivity.
 */
public class SpecialReviewEditActivity_ViewBinding<T extends SpecialReviewEditActivity> implements Unbinder {
  /**
   * Holds the bound activity between construction and unbind; a null value marks the bindings as
   * already released.
   */
  protected T target;

  /**
   * source is the view tree searched for every id; the target is stored first so unbind can later
   * reach the same object.
   */
  public SpecialReviewEditActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required: with the ButterKnife helper, a missing id or a view of another
    // class makes construction fail with an exception whose message carries the quoted field
    // description, so no field is left silently null.
    target.tlvFeeform = Utils.findRequiredViewAsType(source, R.id.tlv_feeform, "field 'tlvFeeform'", TitleListView.class);
    target.ttvEsamount = Utils.findRequiredViewAsType(source, R.id.ttv_esamount, "field 'ttvEsamount'", TitleTextView.class);
    target.vetOverreason = Utils.findRequiredViewAsType(source, R.id.vet_overreason, "field 'vetOverreason'", VoiceEditText.class);
    target.csvDetails = Utils.findRequiredViewAsType(source, R.id.csv_details, "field 'csvDetails'", CostShareView.class);
    target.tetNoinvoiceAmount = Utils.findRequiredViewAsType(source, R.id.tet_noinvoice_amount, "field 'tetNoinvoiceAmount'", TitleEditTextAmount.class);
    target.ppfvView = Utils.findRequiredViewAsType(source, R.id.ppfv_view, "field 'ppfvView'", PhotoPickerAndFileView.class);
    target.fuirvData = Utils.findRequiredViewAsType(source, R.id.fuirv_data, "field 'fuirvData'", FormUserInfoView.class);
    target.ttvSupplier = Utils.findRequiredViewAsType(source, R.id.ttv_supplier, "field 'ttvSupplier'", TitleTextView.class);
    target.tetPayee = Utils.findRequiredViewAsType(source, R.id.tet_payee, "field 'tetPayee'", TitleEditText.class);
    target.tetBankAccount = Utils.findRequiredViewAsType(source, R.id.tet_bank_account, "field 'tetBankAccount'", TitleEditText.class);
    target.ttvBudDate = Utils.findRequiredViewAsType(source, R.id.ttv_bud_date, "field 'ttvBudDate'", TitleTextView.class);
    target.ttvTypeclass = Utils.findRequiredViewAsType(source, R.id.ttv_typeclass, "field 'ttvTypeclass'", TitleTextView.class);
    target.ttvIsRece = Utils.findRequiredViewAsType(source, R.id.ttv_isRece, "field 'ttvIsRece'", TitleTextView.class);
    target.ttvBnf = Utils.findRequiredViewAsType(source, R.id.ttv_bnf, "field 'ttvBnf'", TitleTextView.class);
    target.tlvEntertain = Utils.findRequiredViewAsType(source, R.id.tlv_entertain, "field 'tlvEntertain'", TitleListView.class);
    target.tlvVehicle = Utils.findRequiredViewAsType(source, R.id.tlv_vehicle, "field 'tlvVehicle'", TitleListView.class);
    target.ttvCapAmount = Utils.findRequiredViewAsType(source, R.id.ttv_cap_amount, "field 'ttvCapAmount'", TitleTextView.class);
    target.ttvCc = Utils.findRequiredViewAsType(source, R.id.ttv_cc, "field 'ttvCc'", TitleTextView.class);
    target.ttvPmtMethod = Utils.findRequiredViewAsType(source, R.id.ttv_pmt_method, "field 'ttvPmtMethod'", TitleTextView.class);
    target.lvPayeeDetails = Utils.findRequiredViewAsType(source, R.id.lv_payee_details, "field 'lvPayeeDetails'", ListView.class);
    target.tlvStaffOut = Utils.findRequiredViewAsType(source, R.id.tlv_staff_out, "field 'tlvStaffOut'", TitleListView.class);
    target.tlvPurchase = Utils.findRequiredViewAsType(source, R.id.tlv_purchase, "field 'tlvPurchase'", TitleListView.class);
    target.tlvSpecialRequirement = Utils.findRequiredViewAsType(source, R.id.tlv_special_requirement, "field 'tlvSpecialRequirement'", TitleListView.class);
    target.tlvEmployeeTraining = Utils.findRequiredViewAsType(source, R.id.tlv_employee_training, "field 'tlvEmployeeTraining'", TitleListView.class);
    target.ttvIsDeptBearExps = Utils.findRequiredViewAsType(source, R.id.ttv_isDeptBearExps, "field 'ttvIsDeptBearExps'", TitleTextView.class);
    target.ttvBankName = Utils.findRequiredViewAsType(source, R.id.ttv_bank_name, "field 'ttvBankName'", TitleTextView.class);
    target.ttvClearingBank = Utils.findRequiredViewAsType(source, R.id.ttv_clearingBank, "field 'ttvClearingBank'", TitleTextView.class);
    target.ttvProvince = Utils.findRequiredViewAsType(source, R.id.ttv_province, "field 'ttvProvince'", TitleTextView.class);
    // The class argument must match the view declared in the layout for that id; changing a widget
    // type in the layout without changing it here breaks the lookup at runtime.
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.llYusuan = Utils.findRequiredViewAsType(source, R.id.ll_yusuan, "field 'llYusuan'", LinearLayout.class);
    target.ttvClient = Utils.findRequiredViewAsType(source, R.id.ttv_client, "field 'ttvClient'", TitleTextView.class);
  }

  @Override
  public void unbind() {
    // Copied into a local so the null check and all the clearing below work on one reference.
    T target = this.target;
    // A second call, or any call after the target was cleared, fails here instead of touching a
    // released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field drops the activity's references to these views, so any later use of
    // these fields in the activity sees null.
    target.tlvFeeform = null;
    target.ttvEsamount = null;
    target.vetOverreason = null;
    target.csvDetails = null;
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
    target.ttvCapAmount = null;
    target.ttvCc = null;
    target.ttvPmtMethod = null;
    target.lvPayeeDetails = null;
    target.tlvStaffOut = null;
    target.tlvPurchase = null;
    target.tlvSpecialRequirement = null;
    target.tlvEmployeeTraining = null;
    target.ttvIsDeptBearExps = null;
    target.ttvBankName = null;
    target.ttvClearingBank = null;
    target.ttvProvince = null;
    target.tvMore = null;
    target.llYusuan = null;
    target.ttvClient = null;

    // Cleared last, which is what makes the check above reject repeat calls.
    this.target = null;
  }
}
