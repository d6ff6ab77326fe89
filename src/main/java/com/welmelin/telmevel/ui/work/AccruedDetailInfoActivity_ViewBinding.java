/*
 * Connects the activity's annotated view fields to the views of its inflated layout and clears
 * them again on unbind. The constructor looks up each id inside the source view, checks the view's
 * type and stores it in the matching field of the target. unbind nulls every one of those fields
 * and then drops the target reference, so each binding object can be unbound only once.
 */
package com.welmelin.telmevel.ui.work;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.widget.TitleTextView;

public class AccruedDetailInfoActivity_ViewBinding<T extends AccruedDetailInfoActivity> implements Unbinder {
    /**
     * Set in the constructor and held until unbind; a null value marks the binding as already
     * cleared.
     */
    protected T target;

    /**
     * source is the root view that contains the activity's layout; target is the activity whose
     * fields receive the views.
     */
    public AccruedDetailInfoActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the quoted field when the id is missing from
        // source or the view is not of the given class, so the layout must contain all twenty-two
        // ids with matching types.
        target.ttvAccruedType = Utils.findRequiredViewAsType(source, R.id.ttv_accrued_type, "field 'ttvAccruedType'", TitleTextView.class);
        target.ttvAccruedDetail = Utils.findRequiredViewAsType(source, R.id.ttv_accrued_detail, "field 'ttvAccruedDetail'", TitleTextView.class);
        target.ttvAccruedMonth = Utils.findRequiredViewAsType(source, R.id.ttv_accrued_month, "field 'ttvAccruedMonth'", TitleTextView.class);
        target.ttvProj = Utils.findRequiredViewAsType(source, R.id.ttv_proj, "field 'ttvProj'", TitleTextView.class);
        target.ttvExpenseType = Utils.findRequiredViewAsType(source, R.id.ttv_expense_type, "field 'ttvExpenseType'", TitleTextView.class);
        target.ttvDesc = Utils.findRequiredViewAsType(source, R.id.ttv_desc, "field 'ttvDesc'", TitleTextView.class);
        target.tetSupplier = Utils.findRequiredViewAsType(source, R.id.tet_supplier, "field 'tetSupplier'", TitleTextView.class);
        target.tetAmount = Utils.findRequiredViewAsType(source, R.id.tet_amount, "field 'tetAmount'", TitleTextView.class);
        target.ttvCurrency = Utils.findRequiredViewAsType(source, R.id.ttv_currency, "field 'ttvCurrency'", TitleTextView.class);
        target.tetExchangeRate = Utils.findRequiredViewAsType(source, R.id.tet_exchange_rate, "field 'tetExchangeRate'", TitleTextView.class);
        target.ttvBAmount = Utils.findRequiredViewAsType(source, R.id.ttv_BAmount, "field 'ttvBAmount'", TitleTextView.class);
        target.ttvInvoiceType = Utils.findRequiredViewAsType(source, R.id.ttv_invoice_type, "field 'ttvInvoiceType'", TitleTextView.class);
        target.ttvTaxRate = Utils.findRequiredViewAsType(source, R.id.ttv_tax_rate, "field 'ttvTaxRate'", TitleTextView.class);
        target.ttvTax = Utils.findRequiredViewAsType(source, R.id.ttv_tax, "field 'ttvTax'", TitleTextView.class);
        target.ttvExclTax = Utils.findRequiredViewAsType(source, R.id.ttv_excl_tax, "field 'ttvExclTax'", TitleTextView.class);
        target.ttvIsSupport = Utils.findRequiredViewAsType(source, R.id.ttv_isSupport, "field 'ttvIsSupport'", TitleTextView.class);
        target.ttvContractDate = Utils.findRequiredViewAsType(source, R.id.ttv_contract_date, "field 'ttvContractDate'", TitleTextView.class);
        target.ttvContract = Utils.findRequiredViewAsType(source, R.id.ttv_contract, "field 'ttvContract'", TitleTextView.class);
        target.ttvFeeApp = Utils.findRequiredViewAsType(source, R.id.ttv_feeApp, "field 'ttvFeeApp'", TitleTextView.class);
        target.ttvAccountItem = Utils.findRequiredViewAsType(source, R.id.ttv_accountItem, "field 'ttvAccountItem'", TitleTextView.class);
        target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
        target.activityMain = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'activityMain'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling each field releases the views, so after unbind the activity no longer holds
        // references into its old layout.
        target.ttvAccruedType = null;
        target.ttvAccruedDetail = null;
        target.ttvAccruedMonth = null;
        target.ttvProj = null;
        target.ttvExpenseType = null;
        target.ttvDesc = null;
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
        target.ttvContractDate = null;
        target.ttvContract = null;
        target.ttvFeeApp = null;
        target.ttvAccountItem = null;
        target.tvSure = null;
        target.activityMain = null;

        this.target = null;
    }
}
