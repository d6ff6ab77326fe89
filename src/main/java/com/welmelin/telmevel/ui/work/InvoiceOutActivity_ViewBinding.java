/*
 * Connects an invoice-out form activity to its layout. The constructor finds each required view
 * under source by its resource id, checks its type and stores it in the matching field of target.
 * unbind later sets every one of those fields back to null. The binding must be built once the
 * layout holding these ids is inside source. unbind must follow exactly once, because it nulls the
 * stored target and a second call then finds it gone and throws.
 */
package com.welmelin.telmevel.ui.work;

import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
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
 * Binds the views that InvoiceOutActivity declares with @BindView. unbind may run only once.
 */
public class InvoiceOutActivity_ViewBinding<T extends InvoiceOutActivity> implements Unbinder {
  /**
   * The activity whose fields are filled. It is null after unbind, and that null is how a repeated
   * unbind is detected.
   */
  protected T target;

  /**
   * source is the root searched for every id below. Each lookup is required, so a layout that
   * lacks any one of these ids, or holds it as another view type, makes construction throw an
   * exception that names the field from its quoted description.
   */
  public InvoiceOutActivity_ViewBinding(T target, View source) {
    // Stored before the lookups so that unbind can reach the same target. If a lookup throws part
    // way, the fields already assigned keep their views.
    this.target = target;

    // The quoted string is only the description used in the error raised when the id is missing or
    // has the wrong type. It does not affect a lookup that succeeds.
    target.tetConsigneeZipCode = Utils.findRequiredViewAsType(source, R.id.tet_consignee_zipCode, "field 'tetConsigneeZipCode'", TitleEditText.class);
    target.tetConsigneeAddress = Utils.findRequiredViewAsType(source, R.id.tet_consignee_address, "field 'tetConsigneeAddress'", TitleEditText.class);
    target.ppfvView = Utils.findRequiredViewAsType(source, R.id.ppfv_view, "field 'ppfvView'", PhotoPickerAndFileView.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", Button.class);
    target.btnDirect = Utils.findRequiredViewAsType(source, R.id.btn_direct, "field 'btnDirect'", Button.class);
    target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btnCommit'", Button.class);
    target.llButton = Utils.findRequiredViewAsType(source, R.id.ll_button, "field 'llButton'", LinearLayout.class);
    // rvReserved is looked up as ResevedMainView, not as a RecyclerView. The requested class must
    // match what the layout inflates, or the lookup fails.
    target.rvReserved = Utils.findRequiredViewAsType(source, R.id.rv_reserved, "field 'rvReserved'", ResevedMainView.class);
    // rvHistory, unlike the field above, is bound as a plain RecyclerView.
    target.rvHistory = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'rvHistory'", RecyclerView.class);
    target.tetConsigneePhone = Utils.findRequiredViewAsType(source, R.id.tet_consignee_phone, "field 'tetConsigneePhone'", TitleEditText.class);
    target.tetConsignee = Utils.findRequiredViewAsType(source, R.id.tet_consignee, "field 'tetConsignee'", TitleEditText.class);
    target.tetClientPhone = Utils.findRequiredViewAsType(source, R.id.tet_client_phone, "field 'tetClientPhone'", TitleEditText.class);
    target.tetClientAddress = Utils.findRequiredViewAsType(source, R.id.tet_client_address, "field 'tetClientAddress'", TitleEditText.class);
    target.tetBankAccount = Utils.findRequiredViewAsType(source, R.id.tet_bank_account, "field 'tetBankAccount'", TitleEditText.class);
    target.tetBankNamme = Utils.findRequiredViewAsType(source, R.id.tet_bank_namme, "field 'tetBankNamme'", TitleEditText.class);
    target.tetTaxNo = Utils.findRequiredViewAsType(source, R.id.tet_tax_no, "field 'tetTaxNo'", TitleEditText.class);
    target.ttvPayDate = Utils.findRequiredViewAsType(source, R.id.ttv_pay_date, "field 'ttvPayDate'", TitleTextView.class);
    target.ttvContractUnpayAmount = Utils.findRequiredViewAsType(source, R.id.ttv_contract_unpay_amount, "field 'ttvContractUnpayAmount'", TitleTextView.class);
    target.ttvContractPaidAmount = Utils.findRequiredViewAsType(source, R.id.ttv_contract_paid_amount, "field 'ttvContractPaidAmount'", TitleTextView.class);
    target.ttvContractAmount = Utils.findRequiredViewAsType(source, R.id.ttv_contract_amount, "field 'ttvContractAmount'", TitleTextView.class);
    target.ttvContractValid = Utils.findRequiredViewAsType(source, R.id.ttv_contract_valid, "field 'ttvContractValid'", TitleTextView.class);
    target.ttvContractDate = Utils.findRequiredViewAsType(source, R.id.ttv_contract_date, "field 'ttvContractDate'", TitleTextView.class);
    target.ttvContractName = Utils.findRequiredViewAsType(source, R.id.ttv_contract_name, "field 'ttvContractName'", TitleTextView.class);
    target.ttvClient = Utils.findRequiredViewAsType(source, R.id.ttv_client, "field 'ttvClient'", TitleTextView.class);
    target.tetAmount = Utils.findRequiredViewAsType(source, R.id.tet_amount, "field 'tetAmount'", TitleEditText.class);
    target.ttvInvoiceDetail = Utils.findRequiredViewAsType(source, R.id.ttv_invoice_detail, "field 'ttvInvoiceDetail'", TitleTextView.class);
    target.ttvInvoiceStart = Utils.findRequiredViewAsType(source, R.id.ttv_invoice_start, "field 'ttvInvoiceStart'", TitleTextView.class);
    target.ttvExpensecode = Utils.findRequiredViewAsType(source, R.id.ttv_expensecode, "field 'ttvExpensecode'", TitleTextView.class);
    target.ttvInvoiceCat = Utils.findRequiredViewAsType(source, R.id.ttv_invoice_cat, "field 'ttvInvoiceCat'", TitleTextView.class);
    target.tetContent = Utils.findRequiredViewAsType(source, R.id.tet_content, "field 'tetContent'", TitleEditText.class);
    target.fuivData = Utils.findRequiredViewAsType(source, R.id.fuiv_data, "field 'fuivData'", FormUserInfoView.class);
    target.plvList = Utils.findRequiredViewAsType(source, R.id.plv_list, "field 'plvList'", ProcListView.class);
    target.vetRemark = Utils.findRequiredViewAsType(source, R.id.vet_remark, "field 'vetRemark'", VoiceEditText.class);
    target.vetReason = Utils.findRequiredViewAsType(source, R.id.vet_reason, "field 'vetReason'", VoiceEditText.class);
    target.ttvProj = Utils.findRequiredViewAsType(source, R.id.ttv_proj, "field 'ttvProj'", TitleTextView.class);
    target.tlvReceiveBill = Utils.findRequiredViewAsType(source, R.id.tlv_receiveBill, "field 'tlvReceiveBill'", TitleListView.class);
    target.ttvInvoiceType = Utils.findRequiredViewAsType(source, R.id.ttv_invoice_type, "field 'ttvInvoiceType'", TitleTextView.class);
    target.ttvInvoiceDate = Utils.findRequiredViewAsType(source, R.id.ttv_invoice_date, "field 'ttvInvoiceDate'", TitleTextView.class);
    target.ttvContractValidEnd = Utils.findRequiredViewAsType(source, R.id.ttv_contract_valid_end, "field 'ttvContractValidEnd'", TitleTextView.class);
    target.ttvShuilv = Utils.findRequiredViewAsType(source, R.id.ttv_shuilv, "field 'ttvShuilv'", TitleTextView.class);
    target.avApprover = Utils.findRequiredViewAsType(source, R.id.av_approver, "field 'avApprover'", ApproverView.class);
    target.ttvCc = Utils.findRequiredViewAsType(source, R.id.ttv_cc, "field 'ttvCc'", TitleTextView.class);
  }

  /**
   * Drops the references to the views, so the activity no longer holds them once this returns.
   */
  @Override
  public void unbind() {
    // Read once into a local, so the null check and all the clearing below use the same reference.
    T target = this.target;
    // A second unbind lands here, because the last step of the first call set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears the fields in the same order the constructor set them. A field added to the
    // constructor needs a matching null here, or it keeps its view after unbind.
    target.tetConsigneeZipCode = null;
    target.tetConsigneeAddress = null;
    target.ppfvView = null;
    target.btnSave = null;
    target.btnDirect = null;
    target.btnCommit = null;
    target.llButton = null;
    target.rvReserved = null;
    target.rvHistory = null;
    target.tetConsigneePhone = null;
    target.tetConsignee = null;
    target.tetClientPhone = null;
    target.tetClientAddress = null;
    target.tetBankAccount = null;
    target.tetBankNamme = null;
    target.tetTaxNo = null;
    target.ttvPayDate = null;
    target.ttvContractUnpayAmount = null;
    target.ttvContractPaidAmount = null;
    target.ttvContractAmount = null;
    target.ttvContractValid = null;
    target.ttvContractDate = null;
    target.ttvContractName = null;
    target.ttvClient = null;
    target.tetAmount = null;
    target.ttvInvoiceDetail = null;
    target.ttvInvoiceStart = null;
    target.ttvExpensecode = null;
    target.ttvInvoiceCat = null;
    target.tetContent = null;
    target.fuivData = null;
    target.plvList = null;
    target.vetRemark = null;
    target.vetReason = null;
    target.ttvProj = null;
    target.tlvReceiveBill = null;
    target.ttvInvoiceType = null;
    target.ttvInvoiceDate = null;
    target.ttvContractValidEnd = null;
    target.ttvShuilv = null;
    target.avApprover = null;
    target.ttvCc = null;

    // Marks this binding as spent. From now on, calling unbind again throws at the check above.
    this.target = null;
  }
}
