/*
 * Connects a PaymentExpDetailActivity to the views of its inflated layout and later disconnects
 * them, following ButterKnife's Unbinder contract. The constructor looks up each view by its R.id
 * under the given source view, checks its class, and writes it straight into a field of the
 * activity, so those fields must be reachable from this package. unbind reverses the work by
 * nulling the same fields and then the stored target. The layout must already be in place when the
 * constructor runs, and unbind works only once per binding: a second call throws.
 */
package com.welmelin.telmevel.ui.work;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.widget.PhotoPickerAndFileView;
import com.welmelin.telmevel.widget.ResevedMainView;
import com.welmelin.telmevel.widget.TitleTextView;

/**
 * Generic over T so a subclass of PaymentExpDetailActivity can be bound by the same code while
 * keeping its own type for field access.
 */
public class PaymentExpDetailActivity_ViewBinding<T extends PaymentExpDetailActivity> implements Unbinder {
    /**
     * Kept only so unbind can reach the activity later; null marks a binding that has already been
     * cleared.
     */
    protected T target;

    /**
     * The target is stored before any lookup, so if a lookup throws IllegalStateException for a
     * missing or wrongly typed view, the fields assigned before it stay set and the rest stay
     * untouched.
     */
    public PaymentExpDetailActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup passes a description such as "field 'ttvDate'" that ButterKnife puts into
        // its exception message, so a failure names the field whose view was absent or of the
        // wrong class. When renaming a field, keep this string in step with the new name.
        target.ttvDate = Utils.findRequiredViewAsType(source, R.id.ttv_date, "field 'ttvDate'", TitleTextView.class);
        target.ttvInvoiceNumber = Utils.findRequiredViewAsType(source, R.id.ttv_invoiceNumber, "field 'ttvInvoiceNumber'", TitleTextView.class);
        target.ttvExpenseType = Utils.findRequiredViewAsType(source, R.id.ttv_expense_type, "field 'ttvExpenseType'", TitleTextView.class);
        target.ttvAmount = Utils.findRequiredViewAsType(source, R.id.ttv_amount, "field 'ttvAmount'", TitleTextView.class);
        target.ttvCurrency = Utils.findRequiredViewAsType(source, R.id.ttv_currency, "field 'ttvCurrency'", TitleTextView.class);
        target.ttvExchangerate = Utils.findRequiredViewAsType(source, R.id.ttv_exchangerate, "field 'ttvExchangerate'", TitleTextView.class);
        target.ttvBAmount = Utils.findRequiredViewAsType(source, R.id.ttv_bAmount, "field 'ttvBAmount'", TitleTextView.class);
        target.ttvInvoiceType = Utils.findRequiredViewAsType(source, R.id.ttv_invoice_type, "field 'ttvInvoiceType'", TitleTextView.class);
        target.ttvTaxRate = Utils.findRequiredViewAsType(source, R.id.ttv_tax_rate, "field 'ttvTaxRate'", TitleTextView.class);
        target.ttvTax = Utils.findRequiredViewAsType(source, R.id.ttv_tax, "field 'ttvTax'", TitleTextView.class);
        target.ttvExclTac = Utils.findRequiredViewAsType(source, R.id.ttv_excl_tac, "field 'ttvExclTac'", TitleTextView.class);
        target.ttvContract = Utils.findRequiredViewAsType(source, R.id.ttv_contract, "field 'ttvContract'", TitleTextView.class);
        target.ttvProj = Utils.findRequiredViewAsType(source, R.id.ttv_proj, "field 'ttvProj'", TitleTextView.class);
        target.ttvProjActivity = Utils.findRequiredViewAsType(source, R.id.ttv_proj_activity, "field 'ttvProjActivity'", TitleTextView.class);
        target.ttvDesc = Utils.findRequiredViewAsType(source, R.id.ttv_desc, "field 'ttvDesc'", TitleTextView.class);
        target.ttvRemark = Utils.findRequiredViewAsType(source, R.id.ttv_remark, "field 'ttvRemark'", TitleTextView.class);
        // The only PhotoPickerAndFileView in the set, so R.id.ppfv_view must point at a view of
        // that class in the layout, not at a TitleTextView.
        target.ppfvView = Utils.findRequiredViewAsType(source, R.id.ppfv_view, "field 'ppfvView'", PhotoPickerAndFileView.class);
        // Each lookup is independent of the others, so adding a field takes one line here and one
        // matching null assignment in unbind.
        target.ttvInvCyPmtExchangeRate = Utils.findRequiredViewAsType(source, R.id.ttv_invCyPmtExchangeRate, "field 'ttvInvCyPmtExchangeRate'", TitleTextView.class);
        target.ttvInvPmtAmount = Utils.findRequiredViewAsType(source, R.id.ttv_invPmtAmount, "field 'ttvInvPmtAmount'", TitleTextView.class);
        target.ttvInvPmtTax = Utils.findRequiredViewAsType(source, R.id.ttv_invPmtTax, "field 'ttvInvPmtTax'", TitleTextView.class);
        target.ttvInvPmtAmountExclTax = Utils.findRequiredViewAsType(source, R.id.ttv_invPmtAmountExclTax, "field 'ttvInvPmtAmountExclTax'", TitleTextView.class);
        target.ttvAirlineFuelFee = Utils.findRequiredViewAsType(source, R.id.ttv_airlineFuelFee, "field 'ttvAirlineFuelFee'", TitleTextView.class);
        target.ttvAirTicketPrice = Utils.findRequiredViewAsType(source, R.id.ttv_airTicketPrice, "field 'ttvAirTicketPrice'", TitleTextView.class);
        target.ttvDevelopmentFund = Utils.findRequiredViewAsType(source, R.id.ttv_developmentFund, "field 'ttvDevelopmentFund'", TitleTextView.class);
        target.ttvFuelSurcharge = Utils.findRequiredViewAsType(source, R.id.ttv_fuelSurcharge, "field 'ttvFuelSurcharge'", TitleTextView.class);
        target.ttvOtherTaxes = Utils.findRequiredViewAsType(source, R.id.ttv_otherTaxes, "field 'ttvOtherTaxes'", TitleTextView.class);
        target.ttvOverseas = Utils.findRequiredViewAsType(source, R.id.ttv_overseas, "field 'ttvOverseas'", TitleTextView.class);
        target.ttvNationality = Utils.findRequiredViewAsType(source, R.id.ttv_nationality, "field 'ttvNationality'", TitleTextView.class);
        target.ttvTransactionCode = Utils.findRequiredViewAsType(source, R.id.ttv_transactionCode, "field 'ttvTransactionCode'", TitleTextView.class);
        target.ttvHandmadePaper = Utils.findRequiredViewAsType(source, R.id.ttv_handmadePaper, "field 'ttvHandmadePaper'", TitleTextView.class);
        target.ttvCostType = Utils.findRequiredViewAsType(source, R.id.ttv_costType, "field 'ttvCostType'", TitleTextView.class);
        target.ttvIsStorage = Utils.findRequiredViewAsType(source, R.id.ttv_isStorage, "field 'ttvIsStorage'", TitleTextView.class);
        target.ttvIsPrepay = Utils.findRequiredViewAsType(source, R.id.ttv_isPrepay, "field 'ttvIsPrepay'", TitleTextView.class);
        target.ttvPrepayDateStart = Utils.findRequiredViewAsType(source, R.id.ttv_prepayDate_start, "field 'ttvPrepayDateStart'", TitleTextView.class);
        target.ttvPrepayDateEnd = Utils.findRequiredViewAsType(source, R.id.ttv_prepayDate_end, "field 'ttvPrepayDateEnd'", TitleTextView.class);
        target.ttvIsAccruedaccount = Utils.findRequiredViewAsType(source, R.id.ttv_isAccruedaccount, "field 'ttvIsAccruedaccount'", TitleTextView.class);
        target.ttvGovernment = Utils.findRequiredViewAsType(source, R.id.ttv_government, "field 'ttvGovernment'", TitleTextView.class);
        target.ttvCostCenter = Utils.findRequiredViewAsType(source, R.id.ttv_costCenter, "field 'ttvCostCenter'", TitleTextView.class);
        target.ttvFeeApp = Utils.findRequiredViewAsType(source, R.id.ttv_feeApp, "field 'ttvFeeApp'", TitleTextView.class);
        target.ttvIsSettlement = Utils.findRequiredViewAsType(source, R.id.ttv_isSettlement, "field 'ttvIsSettlement'", TitleTextView.class);
        // The account items come in pairs of a label view and an amount view whose IDs share a
        // prefix, for example ttv_accountItem2 and ttv_accountItem2_amount. Both halves of each
        // pair are required, so the layout must contain all of them.
        target.ttvAccountItem1 = Utils.findRequiredViewAsType(source, R.id.ttv_accountItem1, "field 'ttvAccountItem1'", TitleTextView.class);
        target.ttvAccountItem1Amount = Utils.findRequiredViewAsType(source, R.id.ttv_accountItem1_amount, "field 'ttvAccountItem1Amount'", TitleTextView.class);
        target.ttvAccountItem2 = Utils.findRequiredViewAsType(source, R.id.ttv_accountItem2, "field 'ttvAccountItem2'", TitleTextView.class);
        target.ttvAccountItem2Amount = Utils.findRequiredViewAsType(source, R.id.ttv_accountItem2_amount, "field 'ttvAccountItem2Amount'", TitleTextView.class);
        target.ttvAccountItem3 = Utils.findRequiredViewAsType(source, R.id.ttv_accountItem3, "field 'ttvAccountItem3'", TitleTextView.class);
        target.ttvAccountItem3Amount = Utils.findRequiredViewAsType(source, R.id.ttv_accountItem3_amount, "field 'ttvAccountItem3Amount'", TitleTextView.class);
        target.ttvAccrued = Utils.findRequiredViewAsType(source, R.id.ttv_Accrued, "field 'ttvAccrued'", TitleTextView.class);
        // Typed as ResevedMainView, spelled as that class is declared. Its ID is R.id.reserved,
        // without the ttv_ prefix the other IDs use.
        target.mReserved = Utils.findRequiredViewAsType(source, R.id.reserved, "field 'mReserved'", ResevedMainView.class);
    }

    /**
     * Part of the Unbinder contract: whoever holds this binding calls it when the activity should
     * stop referencing its views.
     */
    @Override
    public void unbind() {
        // Copied to a local so the null check and every field write below use one reference.
        T target = this.target;
        // On a second call the last line of this method has already cleared target, so the call
        // fails fast instead of doing nothing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Every field assigned in the constructor is cleared here, in the same order, so the
        // activity holds no references into the view tree once unbinding finishes. A field added
        // to the constructor but not here would keep its view reachable.
        target.ttvDate = null;
        target.ttvInvoiceNumber = null;
        target.ttvExpenseType = null;
        target.ttvAmount = null;
        target.ttvCurrency = null;
        target.ttvExchangerate = null;
        target.ttvBAmount = null;
        target.ttvInvoiceType = null;
        target.ttvTaxRate = null;
        target.ttvTax = null;
        target.ttvExclTac = null;
        target.ttvContract = null;
        target.ttvProj = null;
        target.ttvProjActivity = null;
        target.ttvDesc = null;
        target.ttvRemark = null;
        target.ppfvView = null;
        target.ttvInvCyPmtExchangeRate = null;
        target.ttvInvPmtAmount = null;
        target.ttvInvPmtTax = null;
        target.ttvInvPmtAmountExclTax = null;
        target.ttvAirlineFuelFee = null;
        target.ttvAirTicketPrice = null;
        target.ttvDevelopmentFund = null;
        target.ttvFuelSurcharge = null;
        target.ttvOtherTaxes = null;
        target.ttvOverseas = null;
        target.ttvNationality = null;
        target.ttvTransactionCode = null;
        target.ttvHandmadePaper = null;
        target.ttvCostType = null;
        target.ttvIsStorage = null;
        target.ttvIsPrepay = null;
        target.ttvPrepayDateStart = null;
        target.ttvPrepayDateEnd = null;
        target.ttvIsAccruedaccount = null;
        target.ttvGovernment = null;
        target.ttvCostCenter = null;
        target.ttvFeeApp = null;
        target.ttvIsSettlement = null;
        target.ttvAccountItem1 = null;
        target.ttvAccountItem1Amount = null;
        target.ttvAccountItem2 = null;
        target.ttvAccountItem2Amount = null;
        target.ttvAccountItem3 = null;
        target.ttvAccountItem3Amount = null;
        target.ttvAccrued = null;
        target.mReserved = null;
        // Cleared last so that the guard above trips on any later call.
        this.target = null;
    }
}
