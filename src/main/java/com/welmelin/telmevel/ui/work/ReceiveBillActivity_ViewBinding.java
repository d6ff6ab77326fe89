/*
 * Connects a receipt bill form's view fields to its layout and sends clicks on twelve of those
 * views to the activity's one handler. The constructor finds each view under source; twelve are
 * also given a debounced click listener, and each of those is saved in a private field of its own.
 * unbind nulls every target field, then uses the saved views to detach the listeners, and finally
 * clears target. unbind must follow a completed constructor and may run only once per instance.
 */
package com.welmelin.telmevel.ui.work;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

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
import com.welmelin.telmevel.widget.TitleListView;
import com.welmelin.telmevel.widget.TitleTextView;
import com.welmelin.telmevel.widget.VoiceEditText;

/**
 * Serves ReceiveBillActivity or any subclass. Unlike a fields-only binding, it owns the click
 * listeners it installs and must remove them in unbind.
 */
public class ReceiveBillActivity_ViewBinding<T extends ReceiveBillActivity> implements Unbinder {
  /**
   * This is null once unbind has run, and that null is what makes a second unbind throw.
   */
  protected T target;

  /**
   * Each private View field here and below keeps one of the twelve views that got a listener.
   * unbind can then detach the listener even after the matching target field has been nulled.
   */
  private View directButtonView;

  private View saveButtonView;

  private View commitButtonView;

  private View currencyView;

  private View receiveDateView;

  private View receiveTypeView;

  private View typeView;

  private View contractNameView;

  private View projView;

  private View invoiceFormView;

  private View clientView;

  private View ccView;

  /**
   * target is final because every anonymous listener captures this parameter directly. They call
   * target.onViewClicked, not this.target, so a listener left attached would still reach the
   * activity after unbind.
   */
  public ReceiveBillActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // view is reused for each clickable lookup. findRequiredView fetches an untyped View, castView
    // checks its class for the field, and the same reference is kept for unbind.
    View view;
    view = Utils.findRequiredView(source, R.id.btn_direct, "field 'btnDirect' and method 'onViewClicked'");
    target.btnDirect = Utils.castView(view, R.id.btn_direct, "field 'btnDirect'", Button.class);
    directButtonView = view;
    // DebouncingOnClickListener ignores repeat clicks until the main thread has handled the
    // previous one, so a quick double tap on save or commit calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All twelve listeners call this same method with the clicked view, so onViewClicked has
        // to tell them apart by v's id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    saveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // If any lookup throws, the constructor never returns. Fields and listeners set before that
    // point stay in place, with no binding instance to unbind them.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    commitButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler use the single-step findRequiredViewAsType and need no private
    // reference.
    target.llButton = Utils.findRequiredViewAsType(source, R.id.ll_button, "field 'llButton'", LinearLayout.class);
    target.fuivData = Utils.findRequiredViewAsType(source, R.id.fuiv_data, "field 'fuivData'", FormUserInfoView.class);
    target.vetReason = Utils.findRequiredViewAsType(source, R.id.vet_reason, "field 'vetReason'", VoiceEditText.class);
    target.tetAmount = Utils.findRequiredViewAsType(source, R.id.tet_amount, "field 'tetAmount'", TitleEditText.class);
    target.ttvCapAmount = Utils.findRequiredViewAsType(source, R.id.ttv_cap_amount, "field 'ttvCapAmount'", TitleTextView.class);
    // Currency, the dates, the types, the contract name, the project, the invoice form, the client
    // and cc follow the same three steps: find, cast into the field, save, then attach the
    // listener.
    view = Utils.findRequiredView(source, R.id.ttv_currency, "field 'ttvCurrency' and method 'onViewClicked'");
    target.ttvCurrency = Utils.castView(view, R.id.ttv_currency, "field 'ttvCurrency'", TitleTextView.class);
    currencyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tetHuilv = Utils.findRequiredViewAsType(source, R.id.tet_huilv, "field 'tetHuilv'", TitleEditText.class);
    target.ttvBamount = Utils.findRequiredViewAsType(source, R.id.ttv_bamount, "field 'ttvBamount'", TitleTextView.class);
    view = Utils.findRequiredView(source, R.id.ttv_receive_date, "field 'ttvReceiveDate' and method 'onViewClicked'");
    target.ttvReceiveDate = Utils.castView(view, R.id.ttv_receive_date, "field 'ttvReceiveDate'", TitleTextView.class);
    receiveDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ttv_receive_type, "field 'ttvReceiveType' and method 'onViewClicked'");
    target.ttvReceiveType = Utils.castView(view, R.id.ttv_receive_type, "field 'ttvReceiveType'", TitleTextView.class);
    receiveTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ttv_type, "field 'ttvType' and method 'onViewClicked'");
    target.ttvType = Utils.castView(view, R.id.ttv_type, "field 'ttvType'", TitleTextView.class);
    typeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ttv_contract_name, "field 'ttvContractName' and method 'onViewClicked'");
    target.ttvContractName = Utils.castView(view, R.id.ttv_contract_name, "field 'ttvContractName'", TitleTextView.class);
    contractNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ttv_proj, "field 'ttvProj' and method 'onViewClicked'");
    target.ttvProj = Utils.castView(view, R.id.ttv_proj, "field 'ttvProj'", TitleTextView.class);
    projView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ttvContractDate = Utils.findRequiredViewAsType(source, R.id.ttv_contract_date, "field 'ttvContractDate'", TitleTextView.class);
    target.ttvContractValid = Utils.findRequiredViewAsType(source, R.id.ttv_contract_valid, "field 'ttvContractValid'", TitleTextView.class);
    target.ttvContractValidEnd = Utils.findRequiredViewAsType(source, R.id.ttv_contract_valid_end, "field 'ttvContractValidEnd'", TitleTextView.class);
    target.ttvContractAmount = Utils.findRequiredViewAsType(source, R.id.ttv_contract_amount, "field 'ttvContractAmount'", TitleTextView.class);
    target.ttvContractPaidAmount = Utils.findRequiredViewAsType(source, R.id.ttv_contract_paid_amount, "field 'ttvContractPaidAmount'", TitleTextView.class);
    target.ttvContractUnpayAmount = Utils.findRequiredViewAsType(source, R.id.ttv_contract_unpay_amount, "field 'ttvContractUnpayAmount'", TitleTextView.class);
    target.rvReceiveBill = Utils.findRequiredViewAsType(source, R.id.rv_receiveBill, "field 'rvReceiveBill'", ListView.class);
    view = Utils.findRequiredView(source, R.id.tlv_invoice_form, "field 'tlvInvoiceForm' and method 'onViewClicked'");
    target.tlvInvoiceForm = Utils.castView(view, R.id.tlv_invoice_form, "field 'tlvInvoiceForm'", TitleListView.class);
    invoiceFormView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ttv_client, "field 'ttvClient' and method 'onViewClicked'");
    target.ttvClient = Utils.castView(view, R.id.ttv_client, "field 'ttvClient'", TitleTextView.class);
    clientView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ttvBankNamme = Utils.findRequiredViewAsType(source, R.id.ttv_bank_namme, "field 'ttvBankNamme'", TitleEditText.class);
    target.ttvBankAccount = Utils.findRequiredViewAsType(source, R.id.ttv_bank_account, "field 'ttvBankAccount'", TitleEditText.class);
    // These remaining views, including the scroll view and the root layout, are bound only as
    // fields. Nothing here changes their behavior.
    target.reserved = Utils.findRequiredViewAsType(source, R.id.reserved, "field 'reserved'", ResevedMainView.class);
    target.vetRemark = Utils.findRequiredViewAsType(source, R.id.vet_remark, "field 'vetRemark'", VoiceEditText.class);
    target.ppfvView = Utils.findRequiredViewAsType(source, R.id.ppfv_view, "field 'ppfvView'", PhotoPickerAndFileView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ProcListView.class);
    target.approver = Utils.findRequiredViewAsType(source, R.id.approver, "field 'approver'", ApproverView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.activityMain = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'activityMain'", RelativeLayout.class);
    // ttvCc is looked up last, but it is a clickable view like the others. It needs ccView so that
    // unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.ttv_cc, "field 'ttvCc' and method 'onViewClicked'");
    target.ttvCc = Utils.castView(view, R.id.ttv_cc, "field 'ttvCc'", TitleTextView.class);
    ccView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * The order is fixed: the already-unbound check first, then the target fields, then the
   * listeners through the saved views, then target. The check has to come first, because after one
   * unbind the private view fields are null and would fail on setOnClickListener.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws here, before it can touch the nulled private view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Once these are null, the activity no longer holds the views. The listeners themselves are
    // still attached until the block below.
    target.btnDirect = null;
    target.btnSave = null;
    target.btnCommit = null;
    target.llButton = null;
    target.fuivData = null;
    target.vetReason = null;
    target.tetAmount = null;
    target.ttvCapAmount = null;
    target.ttvCurrency = null;
    target.tetHuilv = null;
    target.ttvBamount = null;
    target.ttvReceiveDate = null;
    target.ttvReceiveType = null;
    target.ttvType = null;
    target.ttvContractName = null;
    target.ttvProj = null;
    target.ttvContractDate = null;
    target.ttvContractValid = null;
    target.ttvContractValidEnd = null;
    target.ttvContractAmount = null;
    target.ttvContractPaidAmount = null;
    target.ttvContractUnpayAmount = null;
    target.rvReceiveBill = null;
    target.tlvInvoiceForm = null;
    target.ttvClient = null;
    target.ttvBankNamme = null;
    target.ttvBankAccount = null;
    target.reserved = null;
    target.vetRemark = null;
    target.ppfvView = null;
    target.list = null;
    target.approver = null;
    target.scrollView = null;
    target.activityMain = null;
    target.ttvCc = null;

    // Listeners are removed through the saved views because the target fields were nulled just
    // above. Removing them stops a click on a view that is still attached from reaching the
    // activity through the captured target.
    directButtonView.setOnClickListener(null);
    directButtonView = null;
    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
    commitButtonView.setOnClickListener(null);
    commitButtonView = null;
    currencyView.setOnClickListener(null);
    currencyView = null;
    receiveDateView.setOnClickListener(null);
    receiveDateView = null;
    receiveTypeView.setOnClickListener(null);
    receiveTypeView = null;
    typeView.setOnClickListener(null);
    typeView = null;
    contractNameView.setOnClickListener(null);
    contractNameView = null;
    projView.setOnClickListener(null);
    projView = null;
    invoiceFormView.setOnClickListener(null);
    invoiceFormView = null;
    clientView.setOnClickListener(null);
    clientView = null;
    ccView.setOnClickListener(null);
    ccView = null;
    // This marks the binding as undone for the check at the top of unbind.
    this.target = null;
  }
}
