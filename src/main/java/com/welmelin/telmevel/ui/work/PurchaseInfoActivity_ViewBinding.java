/*
 * Binds a purchase detail screen's view fields to the views in its layout, and later clears them.
 * The constructor looks up each of twenty-one ids under source and stores the typed view in the
 * matching field of target. unbind then sets every one of those fields, and its own target
 * reference, to null. unbind must come after the constructor and can run only once per instance.
 */
package com.welmelin.telmevel.ui.work;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.widget.ClaimPolicyView;
import com.welmelin.telmevel.widget.FormUserInfoReView;
import com.welmelin.telmevel.widget.PhotoPickerAndFileView;
import com.welmelin.telmevel.widget.TitleTextView;

/**
 * The type parameter lets one binding serve PurchaseInfoActivity or any subclass of it. No click
 * listeners are attached here, so undoing the binding only means clearing field references.
 */
public class PurchaseInfoActivity_ViewBinding<T extends PurchaseInfoActivity> implements Unbinder {
  /**
   * Says whose fields unbind clears. It is set to null at the end of unbind, and that null is also
   * the marker that this binding was already undone.
   */
  protected T target;

  /**
   * source is the root whose subtree is searched. Each lookup throws IllegalStateException quoting
   * the field name when the id is absent or the view has another class, so a layout missing any of
   * these views fails here and not at first use.
   */
  public PurchaseInfoActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The lookups don't depend on each other, so a line can be moved or removed as long as its
    // field and its line in unbind go with it.
    target.ppfvView = Utils.findRequiredViewAsType(source, R.id.ppfv_view, "field 'ppfvView'", PhotoPickerAndFileView.class);
    target.fuirvData = Utils.findRequiredViewAsType(source, R.id.fuirv_data, "field 'fuirvData'", FormUserInfoReView.class);
    target.btnUrge = Utils.findRequiredViewAsType(source, R.id.btn_urge, "field 'btnUrge'", Button.class);
    target.cpvTop = Utils.findRequiredViewAsType(source, R.id.cpv_top, "field 'cpvTop'", ClaimPolicyView.class);
    target.cpvBottom = Utils.findRequiredViewAsType(source, R.id.cpv_bottom, "field 'cpvBottom'", ClaimPolicyView.class);
    target.ttvCc = Utils.findRequiredViewAsType(source, R.id.ttv_cc, "field 'ttvCc'", TitleTextView.class);
    target.ttvRemark = Utils.findRequiredViewAsType(source, R.id.ttv_remark, "field 'ttvRemark'", TitleTextView.class);
    target.purchaseAmountDetails = Utils.findRequiredViewAsType(source, R.id.purchase_amount_details, "field 'purchaseAmountDetails'", ListView.class);
    target.purchaseBusinessDetails = Utils.findRequiredViewAsType(source, R.id.purchase_business_details, "field 'purchaseBusinessDetails'", ListView.class);
    target.purchaseSourceDetails = Utils.findRequiredViewAsType(source, R.id.purchase_source_details, "field 'purchaseSourceDetails'", ListView.class);
    target.ttvReason = Utils.findRequiredViewAsType(source, R.id.ttv_reason, "field 'ttvReason'", TitleTextView.class);
    target.ttvPurchaseType = Utils.findRequiredViewAsType(source, R.id.ttv_purchaseType, "field 'ttvPurchaseType'", TitleTextView.class);
    target.ttvProj = Utils.findRequiredViewAsType(source, R.id.ttv_proj, "field 'ttvProj'", TitleTextView.class);
    target.ttvSupplier = Utils.findRequiredViewAsType(source, R.id.ttv_supplier, "field 'ttvSupplier'", TitleTextView.class);
    target.ttvPaymode = Utils.findRequiredViewAsType(source, R.id.ttv_paymode, "field 'ttvPaymode'", TitleTextView.class);
    target.ttvDeliveryDate = Utils.findRequiredViewAsType(source, R.id.ttv_deliveryDate, "field 'ttvDeliveryDate'", TitleTextView.class);
    target.ttvTotalAmount = Utils.findRequiredViewAsType(source, R.id.ttv_total_amount, "field 'ttvTotalAmount'", TitleTextView.class);
    target.ttvCapitalizedAmount = Utils.findRequiredViewAsType(source, R.id.ttv_capitalizedAmount, "field 'ttvCapitalizedAmount'", TitleTextView.class);
    target.ttvFormScope = Utils.findRequiredViewAsType(source, R.id.ttv_formScope, "field 'ttvFormScope'", TitleTextView.class);
    target.ttvFeeApp = Utils.findRequiredViewAsType(source, R.id.ttv_feeApp, "field 'ttvFeeApp'", TitleTextView.class);
    target.ttvCategory = Utils.findRequiredViewAsType(source, R.id.ttv_category, "field 'ttvCategory'", TitleTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call to unbind stops here, because the last step below sets this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields drops the activity's references to the views of a discarded layout. From
    // here on, reading any of these fields yields null.
    target.ppfvView = null;
    target.fuirvData = null;
    target.btnUrge = null;
    target.cpvTop = null;
    target.cpvBottom = null;
    target.ttvCc = null;
    target.ttvRemark = null;
    target.purchaseAmountDetails = null;
    target.purchaseBusinessDetails = null;
    target.purchaseSourceDetails = null;
    target.ttvReason = null;
    target.ttvPurchaseType = null;
    target.ttvProj = null;
    target.ttvSupplier = null;
    target.ttvPaymode = null;
    target.ttvDeliveryDate = null;
    target.ttvTotalAmount = null;
    target.ttvCapitalizedAmount = null;
    target.ttvFormScope = null;
    target.ttvFeeApp = null;
    target.ttvCategory = null;
    // This marks the binding as undone for the check at the top.
    this.target = null;
  }
}
