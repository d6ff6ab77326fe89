/*
 * Butter Knife view binding for InvManagerDetailsActivity. The constructor looks up each view by
 * id in the given root and assigns it to the activity's package-private field. It also gives the
 * PDF link and the flow row debounced click listeners that both call onViewClicked. unbind
 * reverses this by clearing the fields and the listeners, and it may be called only once.
 */
package com.welmelin.telmevel.ui.work.invoicemanager;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.widget.TitleTextView;

public class InvManagerDetailsActivity_ViewBinding<T extends InvManagerDetailsActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the listener from the same view after the activity's fields have
   * been cleared.
   */
  private View tvPdfView;

  private View ttvFlowcodeView;

  public InvManagerDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type, so a layout change that drops or retypes a view fails at bind time rather than later.
    target.tvInvoiceType = Utils.findRequiredViewAsType(source, R.id.tv_invoice_type, "field 'tvInvoiceType'", TextView.class);
    target.ttvPurchaserName = Utils.findRequiredViewAsType(source, R.id.ttv_purchaserName, "field 'ttvPurchaserName'", TitleTextView.class);
    target.ttvPurchaserTaxNo = Utils.findRequiredViewAsType(source, R.id.ttv_purchaserTaxNo, "field 'ttvPurchaserTaxNo'", TitleTextView.class);
    target.ttvSalesName = Utils.findRequiredViewAsType(source, R.id.ttv_salesName, "field 'ttvSalesName'", TitleTextView.class);
    target.ttvAmountTax = Utils.findRequiredViewAsType(source, R.id.ttv_amountTax, "field 'ttvAmountTax'", TitleTextView.class);
    target.ttvTax = Utils.findRequiredViewAsType(source, R.id.ttv_Tax, "field 'ttvTax'", TitleTextView.class);
    target.ttvBillingDate = Utils.findRequiredViewAsType(source, R.id.ttv_billingDate, "field 'ttvBillingDate'", TitleTextView.class);
    target.ttvInvoiceCode = Utils.findRequiredViewAsType(source, R.id.ttv_invoiceCode, "field 'ttvInvoiceCode'", TitleTextView.class);
    target.ttvInvoiceNumber = Utils.findRequiredViewAsType(source, R.id.ttv_invoiceNumber, "field 'ttvInvoiceNumber'", TitleTextView.class);
    target.ttvExpensecode = Utils.findRequiredViewAsType(source, R.id.ttv_expensecode, "field 'ttvExpensecode'", TitleTextView.class);
    // The description names both the field and the method, so an error about a missing view
    // reports which binding needed it.
    view = Utils.findRequiredView(source, R.id.tv_pdf, "field 'tvPdf' and method 'onViewClicked'");
    target.tvPdf = Utils.castView(view, R.id.tv_pdf, "field 'tvPdf'", TextView.class);
    tvPdfView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a double tap does not open the
    // PDF or review screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ttv_flowcode, "field 'ttvFlowcode' and method 'onViewClicked'");
    target.ttvFlowcode = Utils.castView(view, R.id.ttv_flowcode, "field 'ttvFlowcode'", TitleTextView.class);
    ttvFlowcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.tvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tvSource'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; a second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvInvoiceType = null;
    target.ttvPurchaserName = null;
    target.ttvPurchaserTaxNo = null;
    target.ttvSalesName = null;
    target.ttvAmountTax = null;
    target.ttvTax = null;
    target.ttvBillingDate = null;
    target.ttvInvoiceCode = null;
    target.ttvInvoiceNumber = null;
    target.ttvExpensecode = null;
    target.tvPdf = null;
    target.ttvFlowcode = null;
    target.vLine = null;
    target.tvSource = null;

    // The anonymous listeners hold a reference to the target, so removing them drops that
    // reference along with the stored views.
    tvPdfView.setOnClickListener(null);
    tvPdfView = null;
    ttvFlowcodeView.setOnClickListener(null);
    ttvFlowcodeView = null;

    this.target = null;
  }
}
