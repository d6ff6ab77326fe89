/*
 * Connects the views of the purchase form layout to a PurchaseActivity. The constructor looks up
 * 15 views by id and required type, assigns each to the target, and throws on a missing id or a
 * wrong type. unbind nulls the fields and then the target, so it can run only once.
 */
package com.welmelin.telmevel.ui.work;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.widget.ClaimPolicyView;
import com.welmelin.telmevel.widget.DetailsMainView;
import com.welmelin.telmevel.widget.FormUserInfoView;
import com.welmelin.telmevel.widget.PhotoPickerAndFileView;
import com.welmelin.telmevel.widget.TitleTextView;

public class PurchaseActivity_ViewBinding<T extends PurchaseActivity> implements Unbinder {
  protected T target;

  /**
   * No listeners are set here, so unbind has none to remove.
   */
  public PurchaseActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.ttvSupplier = Utils.findRequiredViewAsType(source, R.id.ttv_supplier, "field 'ttvSupplier'", TitleTextView.class);
    target.fuivData = Utils.findRequiredViewAsType(source, R.id.fuiv_data, "field 'fuivData'", FormUserInfoView.class);
    target.ppfvView = Utils.findRequiredViewAsType(source, R.id.ppfv_view, "field 'ppfvView'", PhotoPickerAndFileView.class);
    target.dmvDetails = Utils.findRequiredViewAsType(source, R.id.dmv_details, "field 'dmvDetails'", DetailsMainView.class);
    // Two ClaimPolicyView instances are bound from separate ids, cpv_top and cpv_bottom.
    target.cpvTop = Utils.findRequiredViewAsType(source, R.id.cpv_top, "field 'cpvTop'", ClaimPolicyView.class);
    target.cpvBottom = Utils.findRequiredViewAsType(source, R.id.cpv_bottom, "field 'cpvBottom'", ClaimPolicyView.class);
    target.ttvCc = Utils.findRequiredViewAsType(source, R.id.ttv_cc, "field 'ttvCc'", TitleTextView.class);
    target.ttvCapitalizedAmount = Utils.findRequiredViewAsType(source, R.id.ttv_capitalizedAmount, "field 'ttvCapitalizedAmount'", TitleTextView.class);
    // Three more DetailsMainView sections are bound beside dmvDetails, each from its own id.
    target.dmvPurBusinessDetails = Utils.findRequiredViewAsType(source, R.id.dmv_pur_business_details, "field 'dmvPurBusinessDetails'", DetailsMainView.class);
    target.dmvPurAmountDetails = Utils.findRequiredViewAsType(source, R.id.dmv_pur_amount_details, "field 'dmvPurAmountDetails'", DetailsMainView.class);
    target.dmvPurSourceDetails = Utils.findRequiredViewAsType(source, R.id.dmv_pur_source_details, "field 'dmvPurSourceDetails'", DetailsMainView.class);
    target.ttvFormScope = Utils.findRequiredViewAsType(source, R.id.ttv_formScope, "field 'ttvFormScope'", TitleTextView.class);
    target.ttvFeeApp = Utils.findRequiredViewAsType(source, R.id.ttv_feeApp, "field 'ttvFeeApp'", TitleTextView.class);
    target.ttvCategory = Utils.findRequiredViewAsType(source, R.id.ttv_category, "field 'ttvCategory'", TitleTextView.class);
    // The view with id btn_direct goes into the field named direct, not btnDirect as in the
    // PerformanceActivity binding, and gets no click listener here.
    target.direct = Utils.findRequiredViewAsType(source, R.id.btn_direct, "field 'direct'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end, so a repeat unbind stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ttvSupplier = null;
    target.fuivData = null;
    target.ppfvView = null;
    target.dmvDetails = null;
    target.cpvTop = null;
    target.cpvBottom = null;
    target.ttvCc = null;
    target.ttvCapitalizedAmount = null;
    target.dmvPurBusinessDetails = null;
    target.dmvPurAmountDetails = null;
    target.dmvPurSourceDetails = null;
    target.ttvFormScope = null;
    target.ttvFeeApp = null;
    target.ttvCategory = null;
    target.direct = null;

    this.target = null;
  }
}
