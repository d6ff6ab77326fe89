/*
 * Binds the views of an inflated invoice detail layout into the fields of a screen that shows one
 * invoice registration. Most views are display-only TitleTextView fields; only the five action
 * buttons get click listeners, and all of them lead to the activity's onClick. The constructor
 * performs every lookup and listener setup, and unbind later nulls the fields, detaches those five
 * listeners and drops target. Calling unbind twice throws.
 */
package com.welmelin.telmevel.ui.work;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.widget.ApproverView;
import com.welmelin.telmevel.widget.FormCheckHeadView;
import com.welmelin.telmevel.widget.FormUserInfoReView;
import com.welmelin.telmevel.widget.PhotoPickerAndFileView;
import com.welmelin.telmevel.widget.ProcListView;
import com.welmelin.telmevel.widget.TitleTextView;

/**
 * Generic over subclasses of InvoiceRegInfoActivity, because it only writes inherited fields and
 * calls the inherited onClick.
 */
public class InvoiceRegInfoActivity_ViewBinding<T extends InvoiceRegInfoActivity> implements Unbinder {
  /**
   * Non-null while bound; unbind reads it first and clears it last, so it marks whether teardown
   * has already run.
   */
  protected T target;

  /**
   * Only views that receive a listener are kept privately, because unbind needs them to detach
   * that listener after target's fields are gone.
   */
  private View viewBtnUrge;

  private View viewBtnWithdraw;

  private View viewBtnBack;

  private View viewBtnRefuse;

  private View viewBtnAgree;

  /**
   * Each lookup throws when its id is missing under source or the view has another class, with the
   * quoted description naming the field involved.
   */
  public InvoiceRegInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // These display fields are found and cast in one step and get no listener, so none of them can
    // trigger onClick.
    target.fuirvData = Utils.findRequiredViewAsType(source, R.id.fuirv_data, "field 'fuirvData'", FormUserInfoReView.class);
    target.ttvReason = Utils.findRequiredViewAsType(source, R.id.ttv_reason, "field 'ttvReason'", TitleTextView.class);
    target.ttvContract = Utils.findRequiredViewAsType(source, R.id.ttv_contract, "field 'ttvContract'", TitleTextView.class);
    target.ttvProj = Utils.findRequiredViewAsType(source, R.id.ttv_proj, "field 'ttvProj'", TitleTextView.class);
    target.ttvStoreApp = Utils.findRequiredViewAsType(source, R.id.ttv_storeApp, "field 'ttvStoreApp'", TitleTextView.class);
    target.ttvSupplier = Utils.findRequiredViewAsType(source, R.id.ttv_supplier, "field 'ttvSupplier'", TitleTextView.class);
    target.ttvInvoiceName = Utils.findRequiredViewAsType(source, R.id.ttv_invoice_name, "field 'ttvInvoiceName'", TitleTextView.class);
    target.ttvInvoiceDate = Utils.findRequiredViewAsType(source, R.id.ttv_invoice_date, "field 'ttvInvoiceDate'", TitleTextView.class);
    target.ttvInvoiceCode = Utils.findRequiredViewAsType(source, R.id.ttv_invoice_code, "field 'ttvInvoiceCode'", TitleTextView.class);
    target.ttvInvoiceNo = Utils.findRequiredViewAsType(source, R.id.ttv_invoice_no, "field 'ttvInvoiceNo'", TitleTextView.class);
    target.ttvInvoiceTitle = Utils.findRequiredViewAsType(source, R.id.ttv_invoice_title, "field 'ttvInvoiceTitle'", TitleTextView.class);
    // This id is written with a capital I, unlike the other invoice ids, and has to match the
    // layout's resource name exactly as spelled.
    target.ttvInvoiceAmount = Utils.findRequiredViewAsType(source, R.id.ttv_Invoice_amount, "field 'ttvInvoiceAmount'", TitleTextView.class);
    target.ttvInvoiceType = Utils.findRequiredViewAsType(source, R.id.ttv_invoice_type, "field 'ttvInvoiceType'", TitleTextView.class);
    target.ttvTaxRate = Utils.findRequiredViewAsType(source, R.id.ttv_tax_rate, "field 'ttvTaxRate'", TitleTextView.class);
    target.ttvTax = Utils.findRequiredViewAsType(source, R.id.ttv_tax, "field 'ttvTax'", TitleTextView.class);
    target.ttvExclTax = Utils.findRequiredViewAsType(source, R.id.ttv_excl_tax, "field 'ttvExclTax'", TitleTextView.class);
    target.ttvSendDate = Utils.findRequiredViewAsType(source, R.id.ttv_send_date, "field 'ttvSendDate'", TitleTextView.class);
    target.ttvTrackingNo = Utils.findRequiredViewAsType(source, R.id.ttv_tracking_no, "field 'ttvTrackingNo'", TitleTextView.class);
    target.ttvReceiveDate = Utils.findRequiredViewAsType(source, R.id.ttv_receive_date, "field 'ttvReceiveDate'", TitleTextView.class);
    target.ttvCheckResult = Utils.findRequiredViewAsType(source, R.id.ttv_check_result, "field 'ttvCheckResult'", TitleTextView.class);
    target.fchvReseved = Utils.findRequiredViewAsType(source, R.id.fchv_reseved, "field 'fchvReseved'", FormCheckHeadView.class);
    target.ttvRemark = Utils.findRequiredViewAsType(source, R.id.ttv_remark, "field 'ttvRemark'", TitleTextView.class);
    target.ppfvView = Utils.findRequiredViewAsType(source, R.id.ppfv_view, "field 'ppfvView'", PhotoPickerAndFileView.class);
    target.ttvCc = Utils.findRequiredViewAsType(source, R.id.ttv_cc, "field 'ttvCc'", TitleTextView.class);
    target.lvDatas = Utils.findRequiredViewAsType(source, R.id.lv_datas, "field 'lvDatas'", ListView.class);
    target.avApprover = Utils.findRequiredViewAsType(source, R.id.av_approver, "field 'avApprover'", ApproverView.class);
    target.plvList = Utils.findRequiredViewAsType(source, R.id.plv_list, "field 'plvList'", ProcListView.class);
    // Each action button is fetched uncast first, so that the same instance can be cast into the
    // field, saved for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.btn_urge, "field 'btnUrge' and method 'onClick'");
    target.btnUrge = Utils.castView(view, R.id.btn_urge, "field 'btnUrge'", Button.class);
    viewBtnUrge = view;
    // The debounce window is shared across all such listeners, so only the first of two
    // near-simultaneous taps on different buttons is delivered.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five buttons reach the same onClick, which has to tell them apart by v.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_withdraw, "field 'btnWithdraw' and method 'onClick'");
    target.btnWithdraw = Utils.castView(view, R.id.btn_withdraw, "field 'btnWithdraw'", Button.class);
    viewBtnWithdraw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_refuse, "field 'btnRefuse' and method 'onClick'");
    target.btnRefuse = Utils.castView(view, R.id.btn_refuse, "field 'btnRefuse'", Button.class);
    viewBtnRefuse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_agree, "field 'btnAgree' and method 'onClick'");
    target.btnAgree = Utils.castView(view, R.id.btn_agree, "field 'btnAgree'", Button.class);
    viewBtnAgree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // llButton is bound last and has no listener; if it is missing, the constructor fails after
    // the button listeners are already attached.
    target.llButton = Utils.findRequiredViewAsType(source, R.id.ll_button, "field 'llButton'", LinearLayout.class);
  }

  /**
   * Undoes the constructor so that no reference to the views or to target outlives the screen
   * through this binder.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A second call fails here, because target is nulled only after a full teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field set by the constructor is nulled, including the buttons whose listeners are
    // removed below through the private references.
    target.fuirvData = null;
    target.ttvReason = null;
    target.ttvContract = null;
    target.ttvProj = null;
    target.ttvStoreApp = null;
    target.ttvSupplier = null;
    target.ttvInvoiceName = null;
    target.ttvInvoiceDate = null;
    target.ttvInvoiceCode = null;
    target.ttvInvoiceNo = null;
    target.ttvInvoiceTitle = null;
    target.ttvInvoiceAmount = null;
    target.ttvInvoiceType = null;
    target.ttvTaxRate = null;
    target.ttvTax = null;
    target.ttvExclTax = null;
    target.ttvSendDate = null;
    target.ttvTrackingNo = null;
    target.ttvReceiveDate = null;
    target.ttvCheckResult = null;
    target.fchvReseved = null;
    target.ttvRemark = null;
    target.ppfvView = null;
    target.ttvCc = null;
    target.lvDatas = null;
    target.avApprover = null;
    target.plvList = null;
    target.btnUrge = null;
    target.btnWithdraw = null;
    target.btnBack = null;
    target.btnRefuse = null;
    target.btnAgree = null;
    target.llButton = null;

    // The anonymous listeners capture target, so they are detached to stop the button views from
    // keeping the activity reachable.
    viewBtnUrge.setOnClickListener(null);
    viewBtnUrge = null;
    viewBtnWithdraw.setOnClickListener(null);
    viewBtnWithdraw = null;
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewBtnRefuse.setOnClickListener(null);
    viewBtnRefuse = null;
    viewBtnAgree.setOnClickListener(null);
    viewBtnAgree = null;

    // Clearing target last arms the guard above for any repeated call.
    this.target = null;
  }
}
