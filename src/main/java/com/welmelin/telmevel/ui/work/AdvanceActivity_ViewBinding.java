/*
 * Fills the input and display fields of an AdvanceActivity form from a laid-out view tree and
 * clears them again. The constructor resolves each view under source by resource id and class and
 * assigns it to the target. unbind() nulls every field the constructor set and then drops the
 * target, so the fields hold views only between those two calls. A second unbind() throws.
 */
package com.welmelin.telmevel.ui.work;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.widget.FormUserInfoView;
import com.welmelin.telmevel.widget.GridViewInScrollView;
import com.welmelin.telmevel.widget.PhotoPickerAndFileView;
import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleListView;
import com.welmelin.telmevel.widget.TitleTextView;
import com.welmelin.telmevel.widget.VoiceEditText;

public class AdvanceActivity_ViewBinding<T extends AdvanceActivity> implements Unbinder {
  /**
   * Target activity; null once unbind() has run.
   */
  protected T target;

  /**
   * A missing id, or a view of another class, makes the lookup throw at that line; earlier fields
   * stay assigned and later ones are left untouched.
   */
  public AdvanceActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.fuivData = Utils.findRequiredViewAsType(source, R.id.fuiv_data, "field 'fuivData'", FormUserInfoView.class);
    target.ttvCategory = Utils.findRequiredViewAsType(source, R.id.ttv_category, "field 'ttvCategory'", TitleTextView.class);
    // Although named like the titled widgets, ttvCategoryHint is bound as a plain TextView, so
    // only TextView methods apply to it.
    target.ttvCategoryHint = Utils.findRequiredViewAsType(source, R.id.ttv_category_hint, "field 'ttvCategoryHint'", TextView.class);
    target.gvCategory = Utils.findRequiredViewAsType(source, R.id.gv_category, "field 'gvCategory'", GridViewInScrollView.class);
    target.vetRemark = Utils.findRequiredViewAsType(source, R.id.vet_remark, "field 'vetRemark'", VoiceEditText.class);
    target.ppfvView = Utils.findRequiredViewAsType(source, R.id.ppfv_view, "field 'ppfvView'", PhotoPickerAndFileView.class);
    // This id is camel-cased (tlv_travelForm) while the fee list below uses tlv_feeform, and the
    // layout must use these exact ids.
    target.tlvTravelForm = Utils.findRequiredViewAsType(source, R.id.tlv_travelForm, "field 'tlvTravelForm'", TitleListView.class);
    target.ttvCapAmount = Utils.findRequiredViewAsType(source, R.id.ttv_cap_amount, "field 'ttvCapAmount'", TitleTextView.class);
    target.tlvFeeform = Utils.findRequiredViewAsType(source, R.id.tlv_feeform, "field 'tlvFeeform'", TitleListView.class);
    target.ttvCc = Utils.findRequiredViewAsType(source, R.id.ttv_cc, "field 'ttvCc'", TitleTextView.class);
    target.ttvSupplier = Utils.findRequiredViewAsType(source, R.id.ttv_supplier, "field 'ttvSupplier'", TitleTextView.class);
    // tetBankAccount, tetSwiftCode and tetCnaps are TitleEditText inputs, whereas the other
    // bank-related fields around them are TitleTextView.
    target.tetBankAccount = Utils.findRequiredViewAsType(source, R.id.tet_bank_account, "field 'tetBankAccount'", TitleEditText.class);
    target.ttvDepositBank = Utils.findRequiredViewAsType(source, R.id.ttv_depositBank, "field 'ttvDepositBank'", TitleTextView.class);
    target.ttvProvince = Utils.findRequiredViewAsType(source, R.id.ttv_province, "field 'ttvProvince'", TitleTextView.class);
    target.ttvBankOutlets = Utils.findRequiredViewAsType(source, R.id.ttv_bankOutlets, "field 'ttvBankOutlets'", TitleTextView.class);
    target.tetSwiftCode = Utils.findRequiredViewAsType(source, R.id.tet_swift_code, "field 'tetSwiftCode'", TitleEditText.class);
    target.tetCnaps = Utils.findRequiredViewAsType(source, R.id.tet_cnaps, "field 'tetCnaps'", TitleEditText.class);
    // The field is named direct but comes from R.id.btn_direct, so searching for btnDirect finds
    // nothing.
    target.direct = Utils.findRequiredViewAsType(source, R.id.btn_direct, "field 'direct'", Button.class);
    target.ttvPayee = Utils.findRequiredViewAsType(source, R.id.ttv_payee, "field 'ttvPayee'", TitleTextView.class);
    target.ttvRoutingNumber = Utils.findRequiredViewAsType(source, R.id.ttv_routing_number, "field 'ttvRoutingNumber'", TitleTextView.class);
    target.ttvCurrency = Utils.findRequiredViewAsType(source, R.id.ttv_currency, "field 'ttvCurrency'", TitleTextView.class);
    // tetHuilv is the only editable field in this group; ttvCurrency above it and ttvBamount below
    // it are TitleTextView.
    target.tetHuilv = Utils.findRequiredViewAsType(source, R.id.tet_huilv, "field 'tetHuilv'", TitleEditText.class);
    target.ttvBamount = Utils.findRequiredViewAsType(source, R.id.ttv_bamount, "field 'ttvBamount'", TitleTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Rejects a second unbind(), since the end of the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fuivData = null;
    target.ttvCategory = null;
    target.ttvCategoryHint = null;
    target.gvCategory = null;
    target.vetRemark = null;
    target.ppfvView = null;
    target.tlvTravelForm = null;
    target.ttvCapAmount = null;
    target.tlvFeeform = null;
    target.ttvCc = null;
    target.ttvSupplier = null;
    target.tetBankAccount = null;
    target.ttvDepositBank = null;
    target.ttvProvince = null;
    target.ttvBankOutlets = null;
    target.tetSwiftCode = null;
    target.tetCnaps = null;
    target.direct = null;
    target.ttvPayee = null;
    target.ttvRoutingNumber = null;
    target.ttvCurrency = null;
    target.tetHuilv = null;
    target.ttvBamount = null;

    // Done last so a later unbind() hits the guard.
    this.target = null;
  }
}
