/*
 * Binds views from a PaymentFeeActivity layout to that activity's fields, sets up click handling,
 * and tears both down on request. The constructor looks up each view by resource ID inside the
 * given root view, casts it to the widget type its field expects and stores it on the target.
 * Clickable views also get a debouncing listener that forwards to the target's single
 * onViewClicked method, and each is remembered in a private field of this object. unbind runs
 * once, after construction: it nulls every target field, detaches each remembered listener and
 * drops the target, so a second call throws.
 */
package com.welmelin.telmevel.ui.Commom;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.widget.DetailsMainView;
import com.welmelin.telmevel.widget.GridViewInScrollView;
import com.welmelin.telmevel.widget.PhotoPickerAndFileView;
import com.welmelin.telmevel.widget.ResevedMainView;
import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleEditTextAmount;
import com.welmelin.telmevel.widget.TitleTextView;
import com.welmelin.telmevel.widget.VoiceEditText;

/**
 * Implements ButterKnife's Unbinder so the caller can release the bindings through the interface
 * alone. The type parameter lets the binder serve PaymentFeeActivity or a subclass, whose
 * inherited fields it assigns directly, so those fields must be reachable from this package.
 */
public class PaymentFeeActivity_ViewBinding<T extends PaymentFeeActivity> implements Unbinder {
  /**
   * Set once in the constructor and cleared on the last line of unbind. Its being null is the only
   * signal unbind uses to detect a repeated call.
   */
  protected T target;

  /**
   * This and the following View fields keep the clickable views separately from the target's own
   * fields. That way unbind can still reach each view to remove its listener after it has already
   * nulled the target's references.
   */
  private View viewTtvDate;

  private View viewTtvExpenseType;

  private View viewTtvCurrency;

  private View viewTtvInvoiceType;

  private View viewTtvContract;

  private View viewTtvProj;

  private View viewTvSure;

  private View viewTtvOverseas;

  private View viewTtvNationality;

  private View viewTtvTransactionCode;

  private View viewTtvHandmadePaper;

  private View viewTtvCostType;

  private View viewTtvIsStorage;

  private View viewTtvIsPrepay;

  private View viewTtvPrepayDateStart;

  private View viewTtvPrepayDateEnd;

  private View viewTtvIsAccruedaccount;

  private View viewTtvGovernment;

  private View viewTtvCostCenter;

  private View viewTtvFeeApp;

  private View viewTtvIsSettlement;

  private View viewTtvAccrued;

  private View viewTtvProjActivity;

  /**
   * Lookups run in this order against source, which must be a root containing every ID below. If a
   * required ID is absent or its view has an unexpected class, ButterKnife throws with the quoted
   * description. Fields assigned before that point stay populated and later ones stay untouched.
   */
  public PaymentFeeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused scratch variable. Each clickable view is fetched untyped first so the same instance
    // can be cast into the target field, kept in a private field and given a listener.
    View view;
    // This is the clickable pattern repeated below. findRequiredView fails if R.id.ttv_date is
    // missing, then castView fails if it is not a TitleTextView, and only after both succeed is
    // the view remembered and given a listener.
    view = Utils.findRequiredView(source, R.id.ttv_date, "field 'ttvDate' and method 'onViewClicked'");
    target.ttvDate = Utils.castView(view, R.id.ttv_date, "field 'ttvDate'", TitleTextView.class);
    viewTtvDate = view;
    // The anonymous listener captures target, so while it stays attached the view keeps the
    // activity reachable; unbind removes it for that reason. DebouncingOnClickListener filters
    // rapid repeated clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view funnels into the same method and passes itself. The handler
        // therefore receives the clicked view as its argument rather than getting a separate
        // callback per view.
        target.onViewClicked(v);
      }
    });
    // Views without click handling use the single-step lookup that finds and casts together.
    // Nothing about them is stored here, so unbind only has to clear the target field.
    target.tetInvoiceNumber = Utils.findRequiredViewAsType(source, R.id.tet_invoiceNumber, "field 'tetInvoiceNumber'", TitleEditText.class);
    view = Utils.findRequiredView(source, R.id.ttv_expense_type, "field 'ttvExpenseType' and method 'onViewClicked'");
    target.ttvExpenseType = Utils.castView(view, R.id.ttv_expense_type, "field 'ttvExpenseType'", TitleTextView.class);
    viewTtvExpenseType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Amount fields use TitleEditTextAmount rather than TitleEditText. The cast inside the lookup
    // rejects the view if the layout declares a widget that is not an instance of the requested
    // class.
    target.tetAmount = Utils.findRequiredViewAsType(source, R.id.tet_amount, "field 'tetAmount'", TitleEditTextAmount.class);
    view = Utils.findRequiredView(source, R.id.ttv_currency, "field 'ttvCurrency' and method 'onViewClicked'");
    target.ttvCurrency = Utils.castView(view, R.id.ttv_currency, "field 'ttvCurrency'", TitleTextView.class);
    viewTtvCurrency = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tetExchangeRate = Utils.findRequiredViewAsType(source, R.id.tet_exchange_rate, "field 'tetExchangeRate'", TitleEditText.class);
    // Bound without a listener or private reference, unlike the neighbouring TitleTextView
    // selectors that are clickable, so clicks on it never reach onViewClicked through this object.
    target.ttvBAmount = Utils.findRequiredViewAsType(source, R.id.ttv_BAmount, "field 'ttvBAmount'", TitleTextView.class);
    view = Utils.findRequiredView(source, R.id.ttv_invoice_type, "field 'ttvInvoiceType' and method 'onViewClicked'");
    target.ttvInvoiceType = Utils.castView(view, R.id.ttv_invoice_type, "field 'ttvInvoiceType'", TitleTextView.class);
    viewTtvInvoiceType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ttvTaxRate = Utils.findRequiredViewAsType(source, R.id.ttv_tax_rate, "field 'ttvTaxRate'", TitleTextView.class);
    target.tetTax = Utils.findRequiredViewAsType(source, R.id.tet_tax, "field 'tetTax'", TitleEditTextAmount.class);
    target.tetExclTax = Utils.findRequiredViewAsType(source, R.id.tet_exclTax, "field 'tetExclTax'", TitleEditTextAmount.class);
    view = Utils.findRequiredView(source, R.id.ttv_contract, "field 'ttvContract' and method 'onViewClicked'");
    target.ttvContract = Utils.castView(view, R.id.ttv_contract, "field 'ttvContract'", TitleTextView.class);
    viewTtvContract = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ttv_proj, "field 'ttvProj' and method 'onViewClicked'");
    target.ttvProj = Utils.castView(view, R.id.ttv_proj, "field 'ttvProj'", TitleTextView.class);
    viewTtvProj = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tetDesc = Utils.findRequiredViewAsType(source, R.id.tet_desc, "field 'tetDesc'", TitleEditText.class);
    target.vetRemark = Utils.findRequiredViewAsType(source, R.id.vet_remark, "field 'vetRemark'", VoiceEditText.class);
    target.ppfvView = Utils.findRequiredViewAsType(source, R.id.ppfv_view, "field 'ppfvView'", PhotoPickerAndFileView.class);
    // Cast to a plain TextView rather than a custom widget. Any subclass of TextView in the layout
    // passes the cast; anything else makes castView throw here.
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    viewTvSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound without a listener, so this object attaches no item or click handling to the grid.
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
    // The remaining selector views follow the same pattern. Each new clickable view needs its own
    // private field here and a matching detach-and-null pair in unbind; otherwise its listener,
    // and with it the target, stays attached to the view after unbinding.
    view = Utils.findRequiredView(source, R.id.ttv_overseas, "field 'ttvOverseas' and method 'onViewClicked'");
    target.ttvOverseas = Utils.castView(view, R.id.ttv_overseas, "field 'ttvOverseas'", TitleTextView.class);
    viewTtvOverseas = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ttv_nationality, "field 'ttvNationality' and method 'onViewClicked'");
    target.ttvNationality = Utils.castView(view, R.id.ttv_nationality, "field 'ttvNationality'", TitleTextView.class);
    viewTtvNationality = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ttv_transactionCode, "field 'ttvTransactionCode' and method 'onViewClicked'");
    target.ttvTransactionCode = Utils.castView(view, R.id.ttv_transactionCode, "field 'ttvTransactionCode'", TitleTextView.class);
    viewTtvTransactionCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ttv_handmadePaper, "field 'ttvHandmadePaper' and method 'onViewClicked'");
    target.ttvHandmadePaper = Utils.castView(view, R.id.ttv_handmadePaper, "field 'ttvHandmadePaper'", TitleTextView.class);
    viewTtvHandmadePaper = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ttv_costType, "field 'ttvCostType' and method 'onViewClicked'");
    target.ttvCostType = Utils.castView(view, R.id.ttv_costType, "field 'ttvCostType'", TitleTextView.class);
    viewTtvCostType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ttv_isStorage, "field 'ttvIsStorage' and method 'onViewClicked'");
    target.ttvIsStorage = Utils.castView(view, R.id.ttv_isStorage, "field 'ttvIsStorage'", TitleTextView.class);
    viewTtvIsStorage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ttv_isPrepay, "field 'ttvIsPrepay' and method 'onViewClicked'");
    target.ttvIsPrepay = Utils.castView(view, R.id.ttv_isPrepay, "field 'ttvIsPrepay'", TitleTextView.class);
    viewTtvIsPrepay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ttv_prepayDate_start, "field 'ttvPrepayDateStart' and method 'onViewClicked'");
    target.ttvPrepayDateStart = Utils.castView(view, R.id.ttv_prepayDate_start, "field 'ttvPrepayDateStart'", TitleTextView.class);
    viewTtvPrepayDateStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ttv_prepayDate_end, "field 'ttvPrepayDateEnd' and method 'onViewClicked'");
    target.ttvPrepayDateEnd = Utils.castView(view, R.id.ttv_prepayDate_end, "field 'ttvPrepayDateEnd'", TitleTextView.class);
    viewTtvPrepayDateEnd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ttv_isAccruedaccount, "field 'ttvIsAccruedaccount' and method 'onViewClicked'");
    target.ttvIsAccruedaccount = Utils.castView(view, R.id.ttv_isAccruedaccount, "field 'ttvIsAccruedaccount'", TitleTextView.class);
    viewTtvIsAccruedaccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ttv_government, "field 'ttvGovernment' and method 'onViewClicked'");
    target.ttvGovernment = Utils.castView(view, R.id.ttv_government, "field 'ttvGovernment'", TitleTextView.class);
    viewTtvGovernment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ttv_costCenter, "field 'ttvCostCenter' and method 'onViewClicked'");
    target.ttvCostCenter = Utils.castView(view, R.id.ttv_costCenter, "field 'ttvCostCenter'", TitleTextView.class);
    viewTtvCostCenter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ttv_feeApp, "field 'ttvFeeApp' and method 'onViewClicked'");
    target.ttvFeeApp = Utils.castView(view, R.id.ttv_feeApp, "field 'ttvFeeApp'", TitleTextView.class);
    viewTtvFeeApp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ttv_isSettlement, "field 'ttvIsSettlement' and method 'onViewClicked'");
    target.ttvIsSettlement = Utils.castView(view, R.id.ttv_isSettlement, "field 'ttvIsSettlement'", TitleTextView.class);
    viewTtvIsSettlement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound as a DetailsMainView with no listener. Its position in the sequence only decides
    // whether it is already set on the target when a later lookup throws.
    target.dmvAccruedExp = Utils.findRequiredViewAsType(source, R.id.dmv_accrued_exp, "field 'dmvAccruedExp'", DetailsMainView.class);
    view = Utils.findRequiredView(source, R.id.ttv_Accrued, "field 'ttvAccrued' and method 'onViewClicked'");
    target.ttvAccrued = Utils.castView(view, R.id.ttv_Accrued, "field 'ttvAccrued'", TitleTextView.class);
    viewTtvAccrued = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ttv_proj_activity, "field 'ttvProjActivity' and method 'onViewClicked'");
    target.ttvProjActivity = Utils.castView(view, R.id.ttv_proj_activity, "field 'ttvProjActivity'", TitleTextView.class);
    viewTtvProjActivity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Last lookup, run after every listener above has been attached. A missing or mistyped
    // R.id.reserved throws at this point with those listeners already on their views.
    target.mReserved = Utils.findRequiredViewAsType(source, R.id.reserved, "field 'mReserved'", ResevedMainView.class);
  }

  /**
   * Reverses the constructor in three phases: it clears the target's view fields, then detaches
   * and forgets each remembered clickable view, and finally drops the target itself.
   */
  @Override
  public void unbind() {
    // Copied into a local so the null check and every assignment below use one reference, while
    // the field stays set until the final line.
    T target = this.target;
    // A repeated call fails here before touching any view or listener, so bindings are never
    // half-cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After these assignments, any code in the activity that reads these fields sees null.
    // Clearing them also stops the activity from holding references to views it may no longer
    // display.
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
    target.dmvAccruedExp = null;
    target.ttvAccrued = null;
    target.ttvProjActivity = null;
    target.mReserved = null;

    // The views are still alive even though the target no longer points to them. Each listener
    // captures target, so it is removed before the reference here is dropped; otherwise a
    // lingering view would keep the activity reachable and could still call onViewClicked.
    viewTtvDate.setOnClickListener(null);
    viewTtvDate = null;
    viewTtvExpenseType.setOnClickListener(null);
    viewTtvExpenseType = null;
    viewTtvCurrency.setOnClickListener(null);
    viewTtvCurrency = null;
    viewTtvInvoiceType.setOnClickListener(null);
    viewTtvInvoiceType = null;
    viewTtvContract.setOnClickListener(null);
    viewTtvContract = null;
    viewTtvProj.setOnClickListener(null);
    viewTtvProj = null;
    viewTvSure.setOnClickListener(null);
    viewTvSure = null;
    viewTtvOverseas.setOnClickListener(null);
    viewTtvOverseas = null;
    viewTtvNationality.setOnClickListener(null);
    viewTtvNationality = null;
    viewTtvTransactionCode.setOnClickListener(null);
    viewTtvTransactionCode = null;
    viewTtvHandmadePaper.setOnClickListener(null);
    viewTtvHandmadePaper = null;
    viewTtvCostType.setOnClickListener(null);
    viewTtvCostType = null;
    viewTtvIsStorage.setOnClickListener(null);
    viewTtvIsStorage = null;
    viewTtvIsPrepay.setOnClickListener(null);
    viewTtvIsPrepay = null;
    viewTtvPrepayDateStart.setOnClickListener(null);
    viewTtvPrepayDateStart = null;
    viewTtvPrepayDateEnd.setOnClickListener(null);
    viewTtvPrepayDateEnd = null;
    viewTtvIsAccruedaccount.setOnClickListener(null);
    viewTtvIsAccruedaccount = null;
    viewTtvGovernment.setOnClickListener(null);
    viewTtvGovernment = null;
    viewTtvCostCenter.setOnClickListener(null);
    viewTtvCostCenter = null;
    viewTtvFeeApp.setOnClickListener(null);
    viewTtvFeeApp = null;
    viewTtvIsSettlement.setOnClickListener(null);
    viewTtvIsSettlement = null;
    viewTtvAccrued.setOnClickListener(null);
    viewTtvAccrued = null;
    viewTtvProjActivity.setOnClickListener(null);
    viewTtvProjActivity = null;

    // Cleared last so the guard at the top of unbind rejects any later call.
    this.target = null;
  }
}
