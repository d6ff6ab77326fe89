/*
 * Connects an AccruedDetailActivity to its inflated layout by looking up each required view by id,
 * casting it to the expected widget type and storing it in the matching field of the target. No
 * listeners are attached, so the binding keeps only the target. unbind sets every field back to
 * null and may be called once; a second call throws IllegalStateException.
 */
package com.welmelin.telmevel.ui.work;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.widget.GridViewInScrollView;
import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleEditTextAmount;
import com.welmelin.telmevel.widget.TitleTextView;

public class AccruedDetailActivity_ViewBinding<T extends AccruedDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup throws if its id is missing from source or has a different widget type, and the
   * quoted field name appears in that error, so a layout mismatch fails when the binding is
   * constructed instead of on first use.
   */
  public AccruedDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.ttvAccruedType = Utils.findRequiredViewAsType(source, R.id.ttv_accrued_type, "field 'ttvAccruedType'", TitleTextView.class);
    target.ttvAccruedDetail = Utils.findRequiredViewAsType(source, R.id.ttv_accrued_detail, "field 'ttvAccruedDetail'", TitleTextView.class);
    target.ttvAccruedMonth = Utils.findRequiredViewAsType(source, R.id.ttv_accrued_month, "field 'ttvAccruedMonth'", TitleTextView.class);
    target.ttvProj = Utils.findRequiredViewAsType(source, R.id.ttv_proj, "field 'ttvProj'", TitleTextView.class);
    target.ttvExpenseType = Utils.findRequiredViewAsType(source, R.id.ttv_expense_type, "field 'ttvExpenseType'", TitleTextView.class);
    // The cost-type grid uses a GridViewInScrollView; the other inputs are TitleTextView,
    // TitleEditText or the amount-specific TitleEditTextAmount.
    target.gvCosttype = Utils.findRequiredViewAsType(source, R.id.gv_costtype, "field 'gvCosttype'", GridViewInScrollView.class);
    target.tetSupplier = Utils.findRequiredViewAsType(source, R.id.tet_supplier, "field 'tetSupplier'", TitleEditText.class);
    target.tetAmount = Utils.findRequiredViewAsType(source, R.id.tet_amount, "field 'tetAmount'", TitleEditTextAmount.class);
    target.ttvCurrency = Utils.findRequiredViewAsType(source, R.id.ttv_currency, "field 'ttvCurrency'", TitleTextView.class);
    target.tetExchangeRate = Utils.findRequiredViewAsType(source, R.id.tet_exchange_rate, "field 'tetExchangeRate'", TitleEditText.class);
    target.ttvBAmount = Utils.findRequiredViewAsType(source, R.id.ttv_BAmount, "field 'ttvBAmount'", TitleTextView.class);
    target.ttvInvoiceType = Utils.findRequiredViewAsType(source, R.id.ttv_invoice_type, "field 'ttvInvoiceType'", TitleTextView.class);
    target.ttvTaxRate = Utils.findRequiredViewAsType(source, R.id.ttv_tax_rate, "field 'ttvTaxRate'", TitleTextView.class);
    target.ttvTax = Utils.findRequiredViewAsType(source, R.id.ttv_tax, "field 'ttvTax'", TitleTextView.class);
    target.ttvExclTax = Utils.findRequiredViewAsType(source, R.id.ttv_excl_tax, "field 'ttvExclTax'", TitleTextView.class);
    target.ttvIsSupport = Utils.findRequiredViewAsType(source, R.id.ttv_isSupport, "field 'ttvIsSupport'", TitleTextView.class);
    target.ttvContract = Utils.findRequiredViewAsType(source, R.id.ttv_contract, "field 'ttvContract'", TitleTextView.class);
    target.ttvFeeApp = Utils.findRequiredViewAsType(source, R.id.ttv_feeApp, "field 'ttvFeeApp'", TitleTextView.class);
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
    target.activityMain = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'activityMain'", LinearLayout.class);
    target.tetDesc = Utils.findRequiredViewAsType(source, R.id.tet_desc, "field 'tetDesc'", TitleEditText.class);
    target.ttvContractDate = Utils.findRequiredViewAsType(source, R.id.ttv_contract_date, "field 'ttvContractDate'", TitleTextView.class);
  }

  /**
   * Unbind must clear exactly the fields set in the constructor; a field added there but not here
   * would stay referenced after the activity is gone.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a double unbind, because target is nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ttvAccruedType = null;
    target.ttvAccruedDetail = null;
    target.ttvAccruedMonth = null;
    target.ttvProj = null;
    target.ttvExpenseType = null;
    target.gvCosttype = null;
    target.tetSupplier = null;
    target.tetAmount = null;
    target.ttvCurrency = null;
    target.tetExchangeRate = null;
    target.ttvBAmount = null;
    target.ttvInvoiceType = null;
    target.ttvTaxRate = null;
    target.ttvTax = null;
    target.ttvExclTax = null;
    target.ttvIsSupport = null;
    target.ttvContract = null;
    target.ttvFeeApp = null;
    target.tvSure = null;
    target.activityMain = null;
    target.tetDesc = null;
    target.ttvContractDate = null;

    // Cleared last so the guard above sees a finished unbind.
    this.target = null;
  }
}
