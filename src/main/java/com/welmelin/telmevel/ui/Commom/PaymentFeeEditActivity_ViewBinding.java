/*
 * Binds the payment-fee edit screen's views into fields of the target activity, routes three of
 * them to its click handler, and undoes all of it in unbind. The constructor looks up each view by
 * resource id inside source through ButterKnife's Utils. A view that is absent or of the wrong
 * type makes the lookup throw, and the quoted description names the field in the message. The
 * three clickable views are also kept in this class's own fields, so unbind can still reach them
 * after the target's fields are cleared. Create one binding per target; unbind can run once,
 * because a second call finds target null and throws.
 */
package com.welmelin.telmevel.ui.Commom;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.widget.GridViewInScrollView;
import com.welmelin.telmevel.widget.PhotoPickerAndFileView;
import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleEditTextAmount;
import com.welmelin.telmevel.widget.TitleTextView;
import com.welmelin.telmevel.widget.VoiceEditText;

/**
 * T is bounded to PaymentFeeEditActivity so each assignment in the constructor can write that
 * activity's view fields directly, and unbind can null them again.
 */
public class PaymentFeeEditActivity_ViewBinding<T extends PaymentFeeEditActivity> implements Unbinder {
  /**
   * Held from construction until unbind sets it to null; that null is the marker unbind checks to
   * reject a second call.
   */
  protected T target;

  /**
   * Raw references to the three clickable views are kept apart from the target's typed fields, so
   * unbind can remove their listeners after nulling the target's fields.
   */
  private View ttvExpenseTypeView;

  private View ttvInvoiceTypeView;

  private View tvSureView;

  /**
   * source is the view tree searched for every id, and target is the activity whose fields are
   * filled; every id listed must exist under source or construction fails at that lookup.
   */
  public PaymentFeeEditActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each of the three clickable lookups; each one overwrites it after the previous
    // view has been stored and given its listener.
    View view;
    target.ttvDate = Utils.findRequiredViewAsType(source, R.id.ttv_date, "field 'ttvDate'", TitleTextView.class);
    target.tetInvoiceNumber = Utils.findRequiredViewAsType(source, R.id.tet_invoiceNumber, "field 'tetInvoiceNumber'", TitleEditText.class);
    // Done in two steps, a plain lookup and then a cast, so the uncast view can be stored and
    // given a listener; the description names both the field and the method so a failure message
    // shows what needed the view.
    view = Utils.findRequiredView(source, R.id.ttv_expense_type, "field 'ttvExpenseType' and method 'onViewClicked'");
    target.ttvExpenseType = Utils.castView(view, R.id.ttv_expense_type, "field 'ttvExpenseType'", TitleTextView.class);
    ttvExpenseTypeView = view;
    // ButterKnife's debouncing listener ignores a click that arrives too soon after one it has
    // just passed on, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All three clickable views call the same onViewClicked, so the activity must tell them
        // apart by the clicked view's id.
        target.onViewClicked(clicked);
      }
    });
    target.tetAmount = Utils.findRequiredViewAsType(source, R.id.tet_amount, "field 'tetAmount'", TitleEditTextAmount.class);
    target.ttvCurrency = Utils.findRequiredViewAsType(source, R.id.ttv_currency, "field 'ttvCurrency'", TitleTextView.class);
    target.tetExchangeRate = Utils.findRequiredViewAsType(source, R.id.tet_exchange_rate, "field 'tetExchangeRate'", TitleEditText.class);
    target.ttvBAmount = Utils.findRequiredViewAsType(source, R.id.ttv_BAmount, "field 'ttvBAmount'", TitleTextView.class);
    // Same two-step pattern as the expense-type view: the field gets the typed view, and the raw
    // view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.ttv_invoice_type, "field 'ttvInvoiceType' and method 'onViewClicked'");
    target.ttvInvoiceType = Utils.castView(view, R.id.ttv_invoice_type, "field 'ttvInvoiceType'", TitleTextView.class);
    ttvInvoiceTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ttvTaxRate = Utils.findRequiredViewAsType(source, R.id.ttv_tax_rate, "field 'ttvTaxRate'", TitleTextView.class);
    target.tetTax = Utils.findRequiredViewAsType(source, R.id.tet_tax, "field 'tetTax'", TitleEditTextAmount.class);
    target.tetExclTax = Utils.findRequiredViewAsType(source, R.id.tet_exclTax, "field 'tetExclTax'", TitleEditTextAmount.class);
    target.ttvContract = Utils.findRequiredViewAsType(source, R.id.ttv_contract, "field 'ttvContract'", TitleTextView.class);
    target.ttvProj = Utils.findRequiredViewAsType(source, R.id.ttv_proj, "field 'ttvProj'", TitleTextView.class);
    target.tetDesc = Utils.findRequiredViewAsType(source, R.id.tet_desc, "field 'tetDesc'", TitleEditText.class);
    target.vetRemark = Utils.findRequiredViewAsType(source, R.id.vet_remark, "field 'vetRemark'", VoiceEditText.class);
    target.ppfvView = Utils.findRequiredViewAsType(source, R.id.ppfv_view, "field 'ppfvView'", PhotoPickerAndFileView.class);
    // Third and last clickable view; like the other two, it forwards to onViewClicked through a
    // debouncing listener.
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // From here to the end, lookups only fill fields and set no listeners, so unbind has nothing
    // to detach for them.
    target.gvCosttype = Utils.findRequiredViewAsType(source, R.id.gv_costtype, "field 'gvCosttype'", GridViewInScrollView.class);
    target.tetInvCyPmtExchangeRate = Utils.findRequiredViewAsType(source, R.id.tet_inv_cy_pmt_exchange_rate, "field 'tetInvCyPmtExchangeRate'", TitleEditText.class);
    target.ttvInvPmtAmount = Utils.findRequiredViewAsType(source, R.id.ttv_inv_pmt_amount, "field 'ttvInvPmtAmount'", TitleTextView.class);
    target.tetInvPmtTax = Utils.findRequiredViewAsType(source, R.id.tet_invPmtTax, "field 'tetInvPmtTax'", TitleEditTextAmount.class);
    target.tetInvPmtAmountExclTax = Utils.findRequiredViewAsType(source, R.id.tet_invPmtAmountExclTax, "field 'tetInvPmtAmountExclTax'", TitleEditTextAmount.class);
    target.tetAirlineFuelFee = Utils.findRequiredViewAsType(source, R.id.tet_airlineFuelFee, "field 'tetAirlineFuelFee'", TitleEditTextAmount.class);
    target.tetAirTicketPrice = Utils.findRequiredViewAsType(source, R.id.tet_airTicketPrice, "field 'tetAirTicketPrice'", TitleEditTextAmount.class);
    target.tetDevelopmentFund = Utils.findRequiredViewAsType(source, R.id.tet_developmentFund, "field 'tetDevelopmentFund'", TitleEditTextAmount.class);
    target.tetFuelSurcharge = Utils.findRequiredViewAsType(source, R.id.tet_fuelSurcharge, "field 'tetFuelSurcharge'", TitleEditTextAmount.class);
    target.tetOtherTaxes = Utils.findRequiredViewAsType(source, R.id.tet_otherTaxes, "field 'tetOtherTaxes'", TitleEditTextAmount.class);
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
    target.ttvAccountItem1 = Utils.findRequiredViewAsType(source, R.id.ttv_accountItem1, "field 'ttvAccountItem1'", TitleTextView.class);
    target.tetAccountAmount1 = Utils.findRequiredViewAsType(source, R.id.tet_account_amount1, "field 'tetAccountAmount1'", TitleEditText.class);
    target.ttvAccountItem2 = Utils.findRequiredViewAsType(source, R.id.ttv_accountItem2, "field 'ttvAccountItem2'", TitleTextView.class);
    target.tetAccountAmount2 = Utils.findRequiredViewAsType(source, R.id.tet_account_amount2, "field 'tetAccountAmount2'", TitleEditText.class);
    target.ttvAccountItem3 = Utils.findRequiredViewAsType(source, R.id.ttv_accountItem3, "field 'ttvAccountItem3'", TitleTextView.class);
    target.tetAccountAmount3 = Utils.findRequiredViewAsType(source, R.id.tet_account_amount3, "field 'tetAccountAmount3'", TitleEditText.class);
  }

  @Override
  public void unbind() {
    // Read into a local first; if the field is already null, bindings were cleared earlier, and
    // the call fails instead of touching the activity again.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every bound field is cleared so the activity keeps no view references after unbind; any
    // activity code that reads these fields afterwards gets null.
    target.ttvDate = null;
    target.tetInvoiceNumber = null;
    target.ttvExpenseType = null;
    target.tetAmount = null;
    target.ttvCurrency = null;
    target.tetExchangeRate = null;
    target.ttvBAmount = null;
    target.ttvInvoiceType = null;
    target.ttvTaxRate = null;
    target.tetTax = null;
    target.tetExclTax = null;
    target.ttvContract = null;
    target.ttvProj = null;
    target.tetDesc = null;
    target.vetRemark = null;
    target.ppfvView = null;
    target.tvSure = null;
    target.gvCosttype = null;
    target.tetInvCyPmtExchangeRate = null;
    target.ttvInvPmtAmount = null;
    target.tetInvPmtTax = null;
    target.tetInvPmtAmountExclTax = null;
    target.tetAirlineFuelFee = null;
    target.tetAirTicketPrice = null;
    target.tetDevelopmentFund = null;
    target.tetFuelSurcharge = null;
    target.tetOtherTaxes = null;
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
    target.tetAccountAmount1 = null;
    target.ttvAccountItem2 = null;
    target.tetAccountAmount2 = null;
    target.ttvAccountItem3 = null;
    target.tetAccountAmount3 = null;

    // Listeners are detached through the views kept in this class, because the target's matching
    // fields were already nulled above.
    ttvExpenseTypeView.setOnClickListener(null);
    ttvExpenseTypeView = null;
    ttvInvoiceTypeView.setOnClickListener(null);
    ttvInvoiceTypeView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;

    // Cleared last, so a later unbind call hits the already-cleared check and throws.
    this.target = null;
  }
}
