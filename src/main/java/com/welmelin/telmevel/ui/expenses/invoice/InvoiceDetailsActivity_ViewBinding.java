/*
 * Binds the invoice details screen's views to fields of its activity. The constructor looks up
 * each view id in the given source view, checks the view's type and stores it on the target.
 * unbind clears every one of those fields again. The constructor must run before the activity uses
 * the fields. unbind may succeed only once per binding object, since it ends by nulling its own
 * target reference.
 */
package com.welmelin.telmevel.ui.expenses.invoice;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.widget.GridViewInScrollView;
import com.welmelin.telmevel.widget.PhotoPickerAndFileView;
import com.welmelin.telmevel.widget.TitleTextView;
import com.welmelin.telmevel.widget.VoiceEditText;

/**
 * Generic over the activity type, so subclasses of InvoiceDetailsActivity can use the same
 * binding; the target is held only until unbind.
 */
public class InvoiceDetailsActivity_ViewBinding<T extends InvoiceDetailsActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup uses ButterKnife's required-view helper, which throws an exception naming the
   * quoted field when the id is absent from source or the view is not of the stated class, so a
   * layout missing any of these ids cannot be bound.
   */
  public InvoiceDetailsActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.ppfvView = Utils.findRequiredViewAsType(source, R.id.ppfv_view, "field 'ppfvView'", PhotoPickerAndFileView.class);
    target.vetDesc = Utils.findRequiredViewAsType(source, R.id.vet_desc, "field 'vetDesc'", VoiceEditText.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.ttvPurchaserName = Utils.findRequiredViewAsType(source, R.id.ttv_purchaserName, "field 'ttvPurchaserName'", TitleTextView.class);
    target.ttvPurchaserTaxNo = Utils.findRequiredViewAsType(source, R.id.ttv_purchaserTaxNo, "field 'ttvPurchaserTaxNo'", TitleTextView.class);
    target.ttvSalesName = Utils.findRequiredViewAsType(source, R.id.ttv_salesName, "field 'ttvSalesName'", TitleTextView.class);
    target.ttvAmountTax = Utils.findRequiredViewAsType(source, R.id.ttv_amountTax, "field 'ttvAmountTax'", TitleTextView.class);
    target.ttvBillingDate = Utils.findRequiredViewAsType(source, R.id.ttv_billingDate, "field 'ttvBillingDate'", TitleTextView.class);
    target.ttvInvoiceCode = Utils.findRequiredViewAsType(source, R.id.ttv_invoiceCode, "field 'ttvInvoiceCode'", TitleTextView.class);
    target.ttvInvoiceNumber = Utils.findRequiredViewAsType(source, R.id.ttv_invoiceNumber, "field 'ttvInvoiceNumber'", TitleTextView.class);
    target.ttvInvoiceType = Utils.findRequiredViewAsType(source, R.id.ttv_invoiceType, "field 'ttvInvoiceType'", TitleTextView.class);
    target.ttvTax = Utils.findRequiredViewAsType(source, R.id.ttv_Tax, "field 'ttvTax'", TitleTextView.class);
    target.ttvTypeclass = Utils.findRequiredViewAsType(source, R.id.ttv_typeclass, "field 'ttvTypeclass'", TitleTextView.class);
    target.ttvType = Utils.findRequiredViewAsType(source, R.id.ttv_type, "field 'ttvType'", TitleTextView.class);
    // The cost-type grid is typed as the app's own grid widget, not a stock GridView, so the
    // layout must declare that class or a subclass for the type check to pass.
    target.gvCosttype = Utils.findRequiredViewAsType(source, R.id.gv_costtype, "field 'gvCosttype'", GridViewInScrollView.class);
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rlMain'", RelativeLayout.class);
    target.tvNoInvHint = Utils.findRequiredViewAsType(source, R.id.tv_noInv_hint, "field 'tvNoInvHint'", TextView.class);
    target.llInvDetails = Utils.findRequiredViewAsType(source, R.id.ll_inv_details, "field 'llInvDetails'", LinearLayout.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", Button.class);
    target.tvInvoiceType = Utils.findRequiredViewAsType(source, R.id.tv_invoice_type, "field 'tvInvoiceType'", TextView.class);
    target.rlInvoiceType = Utils.findRequiredViewAsType(source, R.id.rl_invoice_type, "field 'rlInvoiceType'", RelativeLayout.class);
    target.ivStatus2 = Utils.findRequiredViewAsType(source, R.id.iv_status2, "field 'ivStatus2'", ImageView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    target.llStatus1 = Utils.findRequiredViewAsType(source, R.id.ll_status1, "field 'llStatus1'", LinearLayout.class);
    target.tvPdf = Utils.findRequiredViewAsType(source, R.id.tv_pdf, "field 'tvPdf'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reading the field into a local lets the null check and the clearing act on one reference; a
    // second call finds null and throws, so each binding unbinds only once.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each view field drops the activity's references to the views after unbinding; the
    // fields cleared here are the same set assigned in the constructor, so any field added there
    // needs a matching line here.
    target.ppfvView = null;
    target.vetDesc = null;
    target.ivStatus = null;
    target.tvHint = null;
    target.ttvPurchaserName = null;
    target.ttvPurchaserTaxNo = null;
    target.ttvSalesName = null;
    target.ttvAmountTax = null;
    target.ttvBillingDate = null;
    target.ttvInvoiceCode = null;
    target.ttvInvoiceNumber = null;
    target.ttvInvoiceType = null;
    target.ttvTax = null;
    target.ttvTypeclass = null;
    target.ttvType = null;
    target.gvCosttype = null;
    target.rlMain = null;
    target.tvNoInvHint = null;
    target.llInvDetails = null;
    target.btnSave = null;
    target.tvInvoiceType = null;
    target.rlInvoiceType = null;
    target.ivStatus2 = null;
    target.llMain = null;
    target.llStatus1 = null;
    target.tvPdf = null;

    // Clearing the target last is what makes a repeated unbind fail the check above.
    this.target = null;
  }
}
