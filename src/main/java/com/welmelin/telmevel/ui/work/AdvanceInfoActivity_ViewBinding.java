/*
 * Fills the view fields of an AdvanceInfoActivity detail screen from a laid-out view tree and
 * clears them again. The constructor resolves each view under source by id and class and assigns
 * it on the target. unbind() nulls the same thirty-one fields before dropping the target. Callers
 * such as AdvanceInfoActivityClosure7 write to ttvBudDate, so they rely on the binding still being
 * in place. A second unbind() throws.
 */
package com.welmelin.telmevel.ui.work;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.widget.FormUserInfoReView;
import com.welmelin.telmevel.widget.PhotoPickerAndFileView;
import com.welmelin.telmevel.widget.SignInfoView;
import com.welmelin.telmevel.widget.TitleListView;
import com.welmelin.telmevel.widget.TitleTextView;

public class AdvanceInfoActivity_ViewBinding<T extends AdvanceInfoActivity> implements Unbinder {
  /**
   * Bound activity, or null after unbind().
   */
  protected T target;

  /**
   * The first id that is missing under source, or that names a view of another class, makes that
   * lookup throw, leaving earlier fields set.
   */
  public AdvanceInfoActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.fuirvData = Utils.findRequiredViewAsType(source, R.id.fuirv_data, "field 'fuirvData'", FormUserInfoReView.class);
    target.ppfvView = Utils.findRequiredViewAsType(source, R.id.ppfv_view, "field 'ppfvView'", PhotoPickerAndFileView.class);
    // Receives the date string delivered by AdvanceInfoActivityClosure7.
    target.ttvBudDate = Utils.findRequiredViewAsType(source, R.id.ttv_bud_date, "field 'ttvBudDate'", TitleTextView.class);
    target.btnUrge = Utils.findRequiredViewAsType(source, R.id.btn_urge, "field 'btnUrge'", Button.class);
    // Every field from here through ttvBamount is a TitleTextView, including ttvHuilv, which the
    // AdvanceActivity binding instead binds as an editable TitleEditText.
    target.ttvAdvanceType = Utils.findRequiredViewAsType(source, R.id.ttv_advance_type, "field 'ttvAdvanceType'", TitleTextView.class);
    target.ttvAdvanceReason = Utils.findRequiredViewAsType(source, R.id.ttv_advance_reason, "field 'ttvAdvanceReason'", TitleTextView.class);
    target.ttvAdvanceAmount = Utils.findRequiredViewAsType(source, R.id.ttv_advance_amount, "field 'ttvAdvanceAmount'", TitleTextView.class);
    target.ttvCapAmount = Utils.findRequiredViewAsType(source, R.id.ttv_cap_amount, "field 'ttvCapAmount'", TitleTextView.class);
    target.ttvCurrency = Utils.findRequiredViewAsType(source, R.id.ttv_currency, "field 'ttvCurrency'", TitleTextView.class);
    target.ttvHuilv = Utils.findRequiredViewAsType(source, R.id.ttv_huilv, "field 'ttvHuilv'", TitleTextView.class);
    target.ttvBamount = Utils.findRequiredViewAsType(source, R.id.ttv_bamount, "field 'ttvBamount'", TitleTextView.class);
    target.ttvBackDate = Utils.findRequiredViewAsType(source, R.id.ttv_back_date, "field 'ttvBackDate'", TitleTextView.class);
    // These ids use underscores (tlv_travel_form, tlv_fee_form), unlike tlv_travelForm and
    // tlv_feeform in the AdvanceActivity binding, so each layout needs its own spelling.
    target.tlvTravelForm = Utils.findRequiredViewAsType(source, R.id.tlv_travel_form, "field 'tlvTravelForm'", TitleListView.class);
    target.tlvFeeForm = Utils.findRequiredViewAsType(source, R.id.tlv_fee_form, "field 'tlvFeeForm'", TitleListView.class);
    target.ttvProj = Utils.findRequiredViewAsType(source, R.id.ttv_proj, "field 'ttvProj'", TitleTextView.class);
    target.ttvCategory = Utils.findRequiredViewAsType(source, R.id.ttv_category, "field 'ttvCategory'", TitleTextView.class);
    target.ttvPmtMethod = Utils.findRequiredViewAsType(source, R.id.ttv_pmt_method, "field 'ttvPmtMethod'", TitleTextView.class);
    target.ttvCc = Utils.findRequiredViewAsType(source, R.id.ttv_cc, "field 'ttvCc'", TitleTextView.class);
    target.ttvRemark = Utils.findRequiredViewAsType(source, R.id.ttv_remark, "field 'ttvRemark'", TitleTextView.class);
    // tvMore and llYusuan are bound as a plain TextView and a LinearLayout rather than as titled
    // widgets.
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.llYusuan = Utils.findRequiredViewAsType(source, R.id.ll_yusuan, "field 'llYusuan'", LinearLayout.class);
    target.sivInfo = Utils.findRequiredViewAsType(source, R.id.siv_info, "field 'sivInfo'", SignInfoView.class);
    target.ttvSupplier = Utils.findRequiredViewAsType(source, R.id.ttv_supplier, "field 'ttvSupplier'", TitleTextView.class);
    // ttvBankAccount, ttvSwiftCode and ttvCnaps are TitleTextView here, whereas AdvanceActivity
    // binds its counterparts as TitleEditText. Their ids also differ, for example ttv_swiftCode
    // against tet_swift_code.
    target.ttvBankAccount = Utils.findRequiredViewAsType(source, R.id.ttv_bank_account, "field 'ttvBankAccount'", TitleTextView.class);
    target.ttvDepositBank = Utils.findRequiredViewAsType(source, R.id.ttv_depositBank, "field 'ttvDepositBank'", TitleTextView.class);
    target.ttvProvince = Utils.findRequiredViewAsType(source, R.id.ttv_province, "field 'ttvProvince'", TitleTextView.class);
    target.ttvBankOutlets = Utils.findRequiredViewAsType(source, R.id.ttv_bankOutlets, "field 'ttvBankOutlets'", TitleTextView.class);
    target.ttvSwiftCode = Utils.findRequiredViewAsType(source, R.id.ttv_swiftCode, "field 'ttvSwiftCode'", TitleTextView.class);
    target.ttvCnaps = Utils.findRequiredViewAsType(source, R.id.ttv_cnaps, "field 'ttvCnaps'", TitleTextView.class);
    target.ttvPayee = Utils.findRequiredViewAsType(source, R.id.ttv_payee, "field 'ttvPayee'", TitleTextView.class);
    target.ttvRoutingNumber = Utils.findRequiredViewAsType(source, R.id.ttv_routing_number, "field 'ttvRoutingNumber'", TitleTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind() throws because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fuirvData = null;
    target.ppfvView = null;
    target.ttvBudDate = null;
    target.btnUrge = null;
    target.ttvAdvanceType = null;
    target.ttvAdvanceReason = null;
    target.ttvAdvanceAmount = null;
    target.ttvCapAmount = null;
    target.ttvCurrency = null;
    target.ttvHuilv = null;
    target.ttvBamount = null;
    target.ttvBackDate = null;
    target.tlvTravelForm = null;
    target.tlvFeeForm = null;
    target.ttvProj = null;
    target.ttvCategory = null;
    target.ttvPmtMethod = null;
    target.ttvCc = null;
    target.ttvRemark = null;
    target.tvMore = null;
    target.llYusuan = null;
    target.sivInfo = null;
    target.ttvSupplier = null;
    target.ttvBankAccount = null;
    target.ttvDepositBank = null;
    target.ttvProvince = null;
    target.ttvBankOutlets = null;
    target.ttvSwiftCode = null;
    target.ttvCnaps = null;
    target.ttvPayee = null;
    target.ttvRoutingNumber = null;

    // Cleared last so the guard catches later calls.
    this.target = null;
  }
}
