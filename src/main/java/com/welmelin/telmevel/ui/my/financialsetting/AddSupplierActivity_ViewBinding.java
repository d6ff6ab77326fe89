/*
 * Connects AddSupplierActivity's ButterKnife-annotated fields to views in the inflated layout,
 * using the ButterKnife Unbinder pattern. The constructor looks up each view id in source and
 * assigns it to the matching field. unbind later clears those same fields so the activity no
 * longer holds its views.
 */
package com.welmelin.telmevel.ui.my.financialsetting;

import android.view.View;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleTextView;

public class AddSupplierActivity_ViewBinding<T extends AddSupplierActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup fails with an exception naming the field if that id is missing from source or has
   * a different view type, so the layout must contain all eighteen views.
   */
  public AddSupplierActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tetNo = Utils.findRequiredViewAsType(source, R.id.tet_no, "field 'tetNo'", TitleEditText.class);
    target.tetName = Utils.findRequiredViewAsType(source, R.id.tet_name, "field 'tetName'", TitleEditText.class);
    target.tetBankAccount = Utils.findRequiredViewAsType(source, R.id.tet_bank_account, "field 'tetBankAccount'", TitleEditText.class);
    target.tetContact = Utils.findRequiredViewAsType(source, R.id.tet_contact, "field 'tetContact'", TitleEditText.class);
    target.tetPhone = Utils.findRequiredViewAsType(source, R.id.tet_phone, "field 'tetPhone'", TitleEditText.class);
    target.tetAddress = Utils.findRequiredViewAsType(source, R.id.tet_address, "field 'tetAddress'", TitleEditText.class);
    target.tetZipCode = Utils.findRequiredViewAsType(source, R.id.tet_zip_code, "field 'tetZipCode'", TitleEditText.class);
    target.tetEmail = Utils.findRequiredViewAsType(source, R.id.tet_email, "field 'tetEmail'", TitleEditText.class);
    target.activityAddSupplier = Utils.findRequiredViewAsType(source, R.id.activity_add_supplier, "field 'activityAddSupplier'", ScrollView.class);
    target.ttvLastCode = Utils.findRequiredViewAsType(source, R.id.ttv_last_code, "field 'ttvLastCode'", TitleTextView.class);
    target.ttvSupplierCat = Utils.findRequiredViewAsType(source, R.id.ttv_supplier_cat, "field 'ttvSupplierCat'", TitleTextView.class);
    target.tetSwiftCode = Utils.findRequiredViewAsType(source, R.id.tet_swift_code, "field 'tetSwiftCode'", TitleEditText.class);
    target.ttvBankName = Utils.findRequiredViewAsType(source, R.id.ttv_bank_name, "field 'ttvBankName'", TitleTextView.class);
    target.ttvClearingBank = Utils.findRequiredViewAsType(source, R.id.ttv_clearingBank, "field 'ttvClearingBank'", TitleTextView.class);
    target.ttvProvince = Utils.findRequiredViewAsType(source, R.id.ttv_province, "field 'ttvProvince'", TitleTextView.class);
    target.tetVmsCode = Utils.findRequiredViewAsType(source, R.id.tet_vms_code, "field 'tetVmsCode'", TitleEditText.class);
    target.tetTaxpayerID = Utils.findRequiredViewAsType(source, R.id.tet_taxpayerID, "field 'tetTaxpayerID'", TitleEditText.class);
    target.ttvTaxpayerType = Utils.findRequiredViewAsType(source, R.id.ttv_TaxpayerType, "field 'ttvTaxpayerType'", TitleTextView.class);
  }

  /**
   * A second call finds target already null and throws IllegalStateException. Only the fields
   * listed here are cleared, so any view added to the activity needs a matching line in both
   * methods.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tetNo = null;
    target.tetName = null;
    target.tetBankAccount = null;
    target.tetContact = null;
    target.tetPhone = null;
    target.tetAddress = null;
    target.tetZipCode = null;
    target.tetEmail = null;
    target.activityAddSupplier = null;
    target.ttvLastCode = null;
    target.ttvSupplierCat = null;
    target.tetSwiftCode = null;
    target.ttvBankName = null;
    target.ttvClearingBank = null;
    target.ttvProvince = null;
    target.tetVmsCode = null;
    target.tetTaxpayerID = null;
    target.ttvTaxpayerType = null;

    this.target = null;
  }
}
