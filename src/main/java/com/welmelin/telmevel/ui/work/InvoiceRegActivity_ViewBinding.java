/*
 * Binds the views of an inflated layout into the fields of an invoice registration screen, and
 * routes its clickable views to that screen's single onClick handler. The constructor looks up
 * each view by resource id under source, checks that it has the expected widget type and stores it
 * on target. For the thirteen clickable views it also keeps a private reference, so that unbind
 * can detach their listeners. The expected order is one construction, then one unbind call, which
 * clears everything; a second unbind throws.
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
 * T lets any subclass of InvoiceRegActivity use this binder, because the fields and onClick it
 * touches are inherited.
 */
public class InvoiceRegActivity_ViewBinding<T extends InvoiceRegActivity> implements Unbinder {
  /**
   * Serves as the bound/unbound flag: it is non-null from construction until the end of unbind,
   * and unbind checks it first.
   */
  protected T target;

  /**
   * Each clickable view is kept here as well as on target, so unbind can still reach it to remove
   * the listener after the target field has been nulled.
   */
  private View viewTtvContract;

  private View viewTtvProj;

  private View viewTtvStoreApp;

  private View viewTtvSupplier;

  private View viewTtvInvoiceDate;

  private View viewBtnCommit;

  private View viewTtvInvoiceType;

  private View viewTtvTaxRate;

  private View viewTtvSendDate;

  private View viewTtvReceivedDate;

  private View viewTtvCc;

  private View viewBtnDirect;

  private View viewBtnSave;

  /**
   * source is the root searched for every id. A missing id or a view of the wrong class makes the
   * lookup throw, and the quoted description names the field (and the method, for clickable views)
   * in that error.
   */
  public InvoiceRegActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused as a scratch slot so that the same View instance is cast into the field, saved for
    // unbind and given the listener.
    View view;
    target.fuivData = Utils.findRequiredViewAsType(source, R.id.fuiv_data, "field 'fuivData'", FormUserInfoView.class);
    target.tetReason = Utils.findRequiredViewAsType(source, R.id.tet_reason, "field 'tetReason'", TitleEditText.class);
    // Lookup and cast are split here, unlike the plain fields, because the uncast view is also
    // needed for the listener and for viewTtvContract.
    view = Utils.findRequiredView(source, R.id.ttv_contract, "field 'ttvContract' and method 'onClick'");
    target.ttvContract = Utils.castView(view, R.id.ttv_contract, "field 'ttvContract'", TitleTextView.class);
    viewTtvContract = view;
    // These debouncing listeners share one debounce window. A second tap on any bound view,
    // arriving before the first click's handling returns to the main loop, is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view in this binder calls the same target.onClick, so that method has to
        // tell the sources apart by v, for example by its id.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ttv_proj, "field 'ttvProj' and method 'onClick'");
    target.ttvProj = Utils.castView(view, R.id.ttv_proj, "field 'ttvProj'", TitleTextView.class);
    viewTtvProj = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ttv_storeApp, "field 'ttvStoreApp' and method 'onClick'");
    target.ttvStoreApp = Utils.castView(view, R.id.ttv_storeApp, "field 'ttvStoreApp'", TitleTextView.class);
    viewTtvStoreApp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ttv_supplier, "field 'ttvSupplier' and method 'onClick'");
    target.ttvSupplier = Utils.castView(view, R.id.ttv_supplier, "field 'ttvSupplier'", TitleTextView.class);
    viewTtvSupplier = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without a click handler are found and cast in one call and are not kept privately,
    // because unbind only has to null the field.
    target.tetInvoiceName = Utils.findRequiredViewAsType(source, R.id.tet_invoice_name, "field 'tetInvoiceName'", TitleEditText.class);
    view = Utils.findRequiredView(source, R.id.ttv_invoice_date, "field 'ttvInvoiceDate' and method 'onClick'");
    target.ttvInvoiceDate = Utils.castView(view, R.id.ttv_invoice_date, "field 'ttvInvoiceDate'", TitleTextView.class);
    viewTtvInvoiceDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tetInvoiceCode = Utils.findRequiredViewAsType(source, R.id.tet_invoice_code, "field 'tetInvoiceCode'", TitleEditText.class);
    target.tetInvoiceNo = Utils.findRequiredViewAsType(source, R.id.tet_invoice_no, "field 'tetInvoiceNo'", TitleEditText.class);
    target.tetInvoiceTitle = Utils.findRequiredViewAsType(source, R.id.tet_invoice_title, "field 'tetInvoiceTitle'", TitleEditText.class);
    target.tetInvoiceAmount = Utils.findRequiredViewAsType(source, R.id.tet_invoice_amount, "field 'tetInvoiceAmount'", TitleEditText.class);
    view = Utils.findRequiredView(source, R.id.ttv_invoice_type, "field 'ttvInvoiceType' and method 'onClick'");
    target.ttvInvoiceType = Utils.castView(view, R.id.ttv_invoice_type, "field 'ttvInvoiceType'", TitleTextView.class);
    viewTtvInvoiceType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ttv_tax_rate, "field 'ttvTaxRate' and method 'onClick'");
    target.ttvTaxRate = Utils.castView(view, R.id.ttv_tax_rate, "field 'ttvTaxRate'", TitleTextView.class);
    viewTtvTaxRate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tetTax = Utils.findRequiredViewAsType(source, R.id.tet_tax, "field 'tetTax'", TitleEditText.class);
    // Unlike the neighbouring TitleTextView fields, ttvExclTax is bound without a listener, so
    // taps on it never reach onClick.
    target.ttvExclTax = Utils.findRequiredViewAsType(source, R.id.ttv_excl_tax, "field 'ttvExclTax'", TitleTextView.class);
    view = Utils.findRequiredView(source, R.id.ttv_send_date, "field 'ttvSendDate' and method 'onClick'");
    target.ttvSendDate = Utils.castView(view, R.id.ttv_send_date, "field 'ttvSendDate'", TitleTextView.class);
    viewTtvSendDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tetTrackingNo = Utils.findRequiredViewAsType(source, R.id.tet_tracking_no, "field 'tetTrackingNo'", TitleEditText.class);
    view = Utils.findRequiredView(source, R.id.ttv_received_date, "field 'ttvReceivedDate' and method 'onClick'");
    target.ttvReceivedDate = Utils.castView(view, R.id.ttv_received_date, "field 'ttvReceivedDate'", TitleTextView.class);
    viewTtvReceivedDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tetCheckResult = Utils.findRequiredViewAsType(source, R.id.tet_check_result, "field 'tetCheckResult'", TitleEditText.class);
    target.rvReserved = Utils.findRequiredViewAsType(source, R.id.rv_reserved, "field 'rvReserved'", ResevedMainView.class);
    target.vetRemark = Utils.findRequiredViewAsType(source, R.id.vet_remark, "field 'vetRemark'", VoiceEditText.class);
    target.ppfvView = Utils.findRequiredViewAsType(source, R.id.ppfv_view, "field 'ppfvView'", PhotoPickerAndFileView.class);
    target.plvList = Utils.findRequiredViewAsType(source, R.id.plv_list, "field 'plvList'", ProcListView.class);
    target.avApprover = Utils.findRequiredViewAsType(source, R.id.av_approver, "field 'avApprover'", ApproverView.class);
    view = Utils.findRequiredView(source, R.id.ttv_cc, "field 'ttvCc' and method 'onClick'");
    target.ttvCc = Utils.castView(view, R.id.ttv_cc, "field 'ttvCc'", TitleTextView.class);
    viewTtvCc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The three action buttons are bound the same way as the clickable text rows and share the
    // same onClick entry point.
    view = Utils.findRequiredView(source, R.id.btn_direct, "field 'btnDirect' and method 'onClick'");
    target.btnDirect = Utils.castView(view, R.id.btn_direct, "field 'btnDirect'", Button.class);
    viewBtnDirect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onClick'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    viewBtnSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onClick'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    viewBtnCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // llButton is bound last and has no listener. If its id is missing, the constructor throws
    // only after every listener above has already been attached.
    target.llButton = Utils.findRequiredViewAsType(source, R.id.ll_button, "field 'llButton'", LinearLayout.class);
  }

  /**
   * Releases every view reference and listener so that the activity and its views can be collected
   * independently of this binder.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of a successful unbind, so a repeated call fails here instead of
    // hitting nulls further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields stops target from holding its views after unbind. Code in target that
    // reads them afterwards will see null.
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
    target.btnDirect = null;
    target.btnSave = null;
    target.btnCommit = null;
    target.llButton = null;

    // Listeners are removed through the saved references, because the target fields are already
    // null. Each anonymous listener captures target, so leaving it attached would keep the
    // activity reachable from the view.
    viewTtvContract.setOnClickListener(null);
    viewTtvContract = null;
    viewTtvProj.setOnClickListener(null);
    viewTtvProj = null;
    viewTtvStoreApp.setOnClickListener(null);
    viewTtvStoreApp = null;
    viewTtvSupplier.setOnClickListener(null);
    viewTtvSupplier = null;
    viewTtvInvoiceDate.setOnClickListener(null);
    viewTtvInvoiceDate = null;
    viewTtvInvoiceType.setOnClickListener(null);
    viewTtvInvoiceType = null;
    viewTtvTaxRate.setOnClickListener(null);
    viewTtvTaxRate = null;
    viewTtvSendDate.setOnClickListener(null);
    viewTtvSendDate = null;
    viewTtvReceivedDate.setOnClickListener(null);
    viewTtvReceivedDate = null;
    viewTtvCc.setOnClickListener(null);
    viewTtvCc = null;
    viewBtnDirect.setOnClickListener(null);
    viewBtnDirect = null;
    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;
    viewBtnCommit.setOnClickListener(null);
    viewBtnCommit = null;

    // Cleared last so that the guard above only trips once the whole teardown has completed.
    this.target = null;
  }
}
