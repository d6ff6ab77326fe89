/*
 * Connects an InvoiceRegInfoEditActivity to the views of its layout and later lets them go. The
 * constructor finds each view by its R.id under the given source view, casts it to the widget type
 * of the matching activity field and stores it there. Fourteen of those views also get a click
 * listener, and every listener forwards to the one target.onViewClicked method. Each clickable
 * view is also kept in a private field of this class, so that a single later call to unbind can
 * null the activity's fields, detach every listener and drop the target.
 */
package com.welmelin.telmevel.ui.work;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.widget.ApproverView;
import com.welmelin.telmevel.widget.FormUserInfoView;
import com.welmelin.telmevel.widget.PhotoPickerAndFileView;
import com.welmelin.telmevel.widget.ProcListView;
import com.welmelin.telmevel.widget.ResevedMainView;
import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleTextView;
import com.welmelin.telmevel.widget.VoiceEditText;

/**
 * T is InvoiceRegInfoEditActivity or a subclass of it. The binding writes straight into T's view
 * fields from this package, so those fields cannot be private.
 */
public class InvoiceRegInfoEditActivity_ViewBinding<T extends InvoiceRegInfoEditActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the view found for R.id.ttv_contract so unbind can detach its listener. Each of the
   * other view fields below does the same for one other clickable view, and the names are used as
   * they stand.
   */
  private View view2131298014;

  private View view2131298291;

  private View view2131298380;

  private View view2131298385;

  private View view2131298174;

  private View view2131298180;

  private View view2131298397;

  private View view2131298359;

  private View view2131298311;

  private View view2131297988;

  private View view2131296450;

  private View view2131296369;

  private View view2131296426;

  private View view2131296367;

  /**
   * Binding runs top to bottom in a fixed order. Each Utils lookup throws IllegalStateException,
   * naming the quoted field, when the id is missing under source or the view is not of the
   * requested class. A layout without any of these ids therefore fails here instead of leaving a
   * field null.
   */
  public InvoiceRegInfoEditActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // view is reused for each clickable entry. findRequiredView returns the plain View that
    // receives the listener, and castView then narrows that same object for the typed field.
    View view;
    // Views with no click handling are found and cast in one call and get no listener.
    target.fuivData = Utils.findRequiredViewAsType(source, R.id.fuiv_data, "field 'fuivData'", FormUserInfoView.class);
    target.tetReason = Utils.findRequiredViewAsType(source, R.id.tet_reason, "field 'tetReason'", TitleEditText.class);
    view = Utils.findRequiredView(source, R.id.ttv_contract, "field 'ttvContract' and method 'onViewClicked'");
    target.ttvContract = Utils.castView(view, R.id.ttv_contract, "field 'ttvContract'", TitleTextView.class);
    // Kept only so unbind can reach this view's listener after the activity's field has been
    // nulled.
    view2131298014 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending
    // its re-enable on the main thread. A quick double tap therefore reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All listeners in this binding call the same method. The activity must tell the sources
        // apart by v, for example when v.getId() equals R.id.ttv_contract.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ttv_proj, "field 'ttvProj' and method 'onViewClicked'");
    target.ttvProj = Utils.castView(view, R.id.ttv_proj, "field 'ttvProj'", TitleTextView.class);
    view2131298291 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ttv_storeApp, "field 'ttvStoreApp' and method 'onViewClicked'");
    target.ttvStoreApp = Utils.castView(view, R.id.ttv_storeApp, "field 'ttvStoreApp'", TitleTextView.class);
    view2131298380 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ttv_supplier, "field 'ttvSupplier' and method 'onViewClicked'");
    target.ttvSupplier = Utils.castView(view, R.id.ttv_supplier, "field 'ttvSupplier'", TitleTextView.class);
    view2131298385 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tetInvoiceName takes input but no clicks, so the listener step is skipped.
    target.tetInvoiceName = Utils.findRequiredViewAsType(source, R.id.tet_invoice_name, "field 'tetInvoiceName'", TitleEditText.class);
    view = Utils.findRequiredView(source, R.id.ttv_invoice_date, "field 'ttvInvoiceDate' and method 'onViewClicked'");
    target.ttvInvoiceDate = Utils.castView(view, R.id.ttv_invoice_date, "field 'ttvInvoiceDate'", TitleTextView.class);
    view2131298174 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tetInvoiceCode = Utils.findRequiredViewAsType(source, R.id.tet_invoice_code, "field 'tetInvoiceCode'", TitleEditText.class);
    target.tetInvoiceNo = Utils.findRequiredViewAsType(source, R.id.tet_invoice_no, "field 'tetInvoiceNo'", TitleEditText.class);
    target.tetInvoiceTitle = Utils.findRequiredViewAsType(source, R.id.tet_invoice_title, "field 'tetInvoiceTitle'", TitleEditText.class);
    target.tetInvoiceAmount = Utils.findRequiredViewAsType(source, R.id.tet_invoice_amount, "field 'tetInvoiceAmount'", TitleEditText.class);
    view = Utils.findRequiredView(source, R.id.ttv_invoice_type, "field 'ttvInvoiceType' and method 'onViewClicked'");
    target.ttvInvoiceType = Utils.castView(view, R.id.ttv_invoice_type, "field 'ttvInvoiceType'", TitleTextView.class);
    view2131298180 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ttv_tax_rate, "field 'ttvTaxRate' and method 'onViewClicked'");
    target.ttvTaxRate = Utils.castView(view, R.id.ttv_tax_rate, "field 'ttvTaxRate'", TitleTextView.class);
    view2131298397 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tetTax = Utils.findRequiredViewAsType(source, R.id.tet_tax, "field 'tetTax'", TitleEditText.class);
    // ttvExclTax is a TitleTextView like the clickable ones, but it is bound without a listener,
    // so taps on it are not routed to onViewClicked.
    target.ttvExclTax = Utils.findRequiredViewAsType(source, R.id.ttv_excl_tax, "field 'ttvExclTax'", TitleTextView.class);
    view = Utils.findRequiredView(source, R.id.ttv_send_date, "field 'ttvSendDate' and method 'onViewClicked'");
    target.ttvSendDate = Utils.castView(view, R.id.ttv_send_date, "field 'ttvSendDate'", TitleTextView.class);
    view2131298359 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tetTrackingNo = Utils.findRequiredViewAsType(source, R.id.tet_tracking_no, "field 'tetTrackingNo'", TitleEditText.class);
    view = Utils.findRequiredView(source, R.id.ttv_received_date, "field 'ttvReceivedDate' and method 'onViewClicked'");
    target.ttvReceivedDate = Utils.castView(view, R.id.ttv_received_date, "field 'ttvReceivedDate'", TitleTextView.class);
    view2131298311 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tetCheckResult = Utils.findRequiredViewAsType(source, R.id.tet_check_result, "field 'tetCheckResult'", TitleEditText.class);
    target.rvReserved = Utils.findRequiredViewAsType(source, R.id.rv_reserved, "field 'rvReserved'", ResevedMainView.class);
    target.vetRemark = Utils.findRequiredViewAsType(source, R.id.vet_remark, "field 'vetRemark'", VoiceEditText.class);
    target.ppfvView = Utils.findRequiredViewAsType(source, R.id.ppfv_view, "field 'ppfvView'", PhotoPickerAndFileView.class);
    target.plvList = Utils.findRequiredViewAsType(source, R.id.plv_list, "field 'plvList'", ProcListView.class);
    target.avApprover = Utils.findRequiredViewAsType(source, R.id.av_approver, "field 'avApprover'", ApproverView.class);
    view = Utils.findRequiredView(source, R.id.ttv_cc, "field 'ttvCc' and method 'onViewClicked'");
    target.ttvCc = Utils.castView(view, R.id.ttv_cc, "field 'ttvCc'", TitleTextView.class);
    view2131297988 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // btnUrge is bound without a listener, so this binding sends none of its clicks to
    // onViewClicked.
    target.btnUrge = Utils.findRequiredViewAsType(source, R.id.btn_urge, "field 'btnUrge'", Button.class);
    view = Utils.findRequiredView(source, R.id.btn_withdraw, "field 'btnWithdraw' and method 'onViewClicked'");
    target.btnWithdraw = Utils.castView(view, R.id.btn_withdraw, "field 'btnWithdraw'", Button.class);
    view2131296450 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    view2131296369 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_refuse, "field 'btnRefuse' and method 'onViewClicked'");
    target.btnRefuse = Utils.castView(view, R.id.btn_refuse, "field 'btnRefuse'", Button.class);
    view2131296426 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_agree, "field 'btnAgree' and method 'onViewClicked'");
    target.btnAgree = Utils.castView(view, R.id.btn_agree, "field 'btnAgree'", Button.class);
    view2131296367 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Looked up last. If ll_button is absent, the exception comes after every listener above has
    // already been attached.
    target.llButton = Utils.findRequiredViewAsType(source, R.id.ll_button, "field 'llButton'", LinearLayout.class);
  }

  /**
   * Only the first call does any work. A second call finds target null and throws
   * IllegalStateException, because this.target is cleared as the final step.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Drops the activity's references to its views. After this, any use of these fields in the
    // activity meets null.
    target.fuivData = null;
    target.tetReason = null;
    target.ttvContract = null;
    target.ttvProj = null;
    target.ttvStoreApp = null;
    target.ttvSupplier = null;
    target.tetInvoiceName = null;
    target.ttvInvoiceDate = null;
    target.tetInvoiceCode = null;
    target.tetInvoiceNo = null;
    target.tetInvoiceTitle = null;
    target.tetInvoiceAmount = null;
    target.ttvInvoiceType = null;
    target.ttvTaxRate = null;
    target.tetTax = null;
    target.ttvExclTax = null;
    target.ttvSendDate = null;
    target.tetTrackingNo = null;
    target.ttvReceivedDate = null;
    target.tetCheckResult = null;
    target.rvReserved = null;
    target.vetRemark = null;
    target.ppfvView = null;
    target.plvList = null;
    target.avApprover = null;
    target.ttvCc = null;
    target.btnUrge = null;
    target.btnWithdraw = null;
    target.btnBack = null;
    target.btnRefuse = null;
    target.btnAgree = null;
    target.llButton = null;

    // Each listener is an anonymous class that captures target, so it is detached before the view
    // reference is dropped. Otherwise a view that outlives unbind would still reach the activity
    // through its listener.
    view2131298014.setOnClickListener(null);
    view2131298014 = null;
    view2131298291.setOnClickListener(null);
    view2131298291 = null;
    view2131298380.setOnClickListener(null);
    view2131298380 = null;
    view2131298385.setOnClickListener(null);
    view2131298385 = null;
    view2131298174.setOnClickListener(null);
    view2131298174 = null;
    view2131298180.setOnClickListener(null);
    view2131298180 = null;
    view2131298397.setOnClickListener(null);
    view2131298397 = null;
    view2131298359.setOnClickListener(null);
    view2131298359 = null;
    view2131298311.setOnClickListener(null);
    view2131298311 = null;
    view2131297988.setOnClickListener(null);
    view2131297988 = null;
    view2131296450.setOnClickListener(null);
    view2131296450 = null;
    view2131296369.setOnClickListener(null);
    view2131296369 = null;
    view2131296426.setOnClickListener(null);
    view2131296426 = null;
    view2131296367.setOnClickListener(null);
    view2131296367 = null;
    // Cleared last, so the check at the top rejects any further call only once the cleanup above
    // has run.
    this.target = null;
  }
}
