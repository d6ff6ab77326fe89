/*
 * Connects an activity to the fifteen input and display widgets of its client form. The
 * constructor finds each view by id under the source view and stores it in the matching target
 * field: thirteen are TitleEditText and two are TitleTextView. unbind later clears those fields
 * and forgets the target.
 */
package com.welmelin.telmevel.ui.my.financialsetting;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleTextView;

/**
 * The target is held from construction until unbind, and is null afterwards.
 */
public class AddOrUpdateClientActivity_ViewBinding<T extends AddOrUpdateClientActivity> implements Unbinder {
  protected T target;

  /**
   * Butterknife's findRequiredViewAsType throws if an id is missing from the source view or has
   * the wrong widget class, so the layout must contain every one of these fifteen ids.
   */
  public AddOrUpdateClientActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tetName = Utils.findRequiredViewAsType(source, R.id.tet_name, "field 'tetName'", TitleEditText.class);
    target.tetContact = Utils.findRequiredViewAsType(source, R.id.tet_contact, "field 'tetContact'", TitleEditText.class);
    target.tetTelephone = Utils.findRequiredViewAsType(source, R.id.tet_telephone, "field 'tetTelephone'", TitleEditText.class);
    target.tetEmail = Utils.findRequiredViewAsType(source, R.id.tet_email, "field 'tetEmail'", TitleEditText.class);
    target.tetAdress = Utils.findRequiredViewAsType(source, R.id.tet_adress, "field 'tetAdress'", TitleEditText.class);
    target.tetZipCode = Utils.findRequiredViewAsType(source, R.id.tet_zip_code, "field 'tetZipCode'", TitleEditText.class);
    target.tetNo = Utils.findRequiredViewAsType(source, R.id.tet_no, "field 'tetNo'", TitleEditText.class);
    target.tetCompanyName = Utils.findRequiredViewAsType(source, R.id.tet_company_name, "field 'tetCompanyName'", TitleEditText.class);
    target.tetCompanyCode = Utils.findRequiredViewAsType(source, R.id.tet_company_code, "field 'tetCompanyCode'", TitleEditText.class);
    target.tetBankName = Utils.findRequiredViewAsType(source, R.id.tet_bank_name, "field 'tetBankName'", TitleEditText.class);
    target.tetBankAccount = Utils.findRequiredViewAsType(source, R.id.tet_bank_account, "field 'tetBankAccount'", TitleEditText.class);
    target.tetCompanyPhone = Utils.findRequiredViewAsType(source, R.id.tet_company_phone, "field 'tetCompanyPhone'", TitleEditText.class);
    target.tetCompanyAddress = Utils.findRequiredViewAsType(source, R.id.tet_company_address, "field 'tetCompanyAddress'", TitleEditText.class);
    target.ttvLastCode = Utils.findRequiredViewAsType(source, R.id.ttv_last_code, "field 'ttvLastCode'", TitleTextView.class);
    target.ttvSales = Utils.findRequiredViewAsType(source, R.id.ttv_sales, "field 'ttvSales'", TitleTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tetName = null;
    target.tetContact = null;
    target.tetTelephone = null;
    target.tetEmail = null;
    target.tetAdress = null;
    target.tetZipCode = null;
    target.tetNo = null;
    target.tetCompanyName = null;
    target.tetCompanyCode = null;
    target.tetBankName = null;
    target.tetBankAccount = null;
    target.tetCompanyPhone = null;
    target.tetCompanyAddress = null;
    target.ttvLastCode = null;
    target.ttvSales = null;

    // Dropping the target is what marks this binding as used, so the check above fires on the next
    // call.
    this.target = null;
  }
}
