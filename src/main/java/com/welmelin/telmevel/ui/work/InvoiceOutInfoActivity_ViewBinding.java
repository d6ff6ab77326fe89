/*
 * Connects the invoice-out detail screen's Java fields to the views of its inflated layout using
 * ButterKnife. The constructor looks up each of 56 view ids under the given root view, casts each
 * one to the declared widget type and writes it straight into the target activity's fields, so
 * those fields are only usable after construction. unbind() reverses this by nulling the same 56
 * fields and then dropping its own reference to the activity, which makes a second unbind() call
 * fail. The constructor must run before unbind().
 */
package com.welmelin.telmevel.ui.work;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.widget.ApproverView;
import com.welmelin.telmevel.widget.FormCheckHeadView;
import com.welmelin.telmevel.widget.FormUserInfoReView;
import com.welmelin.telmevel.widget.PhotoPickerAndFileView;
import com.welmelin.telmevel.widget.ProcListView;
import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleListView;
import com.welmelin.telmevel.widget.TitleTextView;

/**
 * The type parameter T lets the binder accept InvoiceOutInfoActivity or any subclass. Because it
 * assigns the activity's fields directly from outside the class, none of those fields can be
 * private.
 */
public class InvoiceOutInfoActivity_ViewBinding<T extends InvoiceOutInfoActivity> implements Unbinder {
    /**
     * Activity whose fields were filled. It stays non-null from construction until unbind() clears
     * it, and that null is the only state unbind() checks to detect a repeated call.
     */
    protected T target;

    /**
     * source is the root view to search. Every lookup is required, so a layout that lacks any one
     * of these ids, or holds a view of another class under one, makes the constructor throw
     * IllegalStateException. Fields assigned before the failing lookup stay set.
     */
    public InvoiceOutInfoActivity_ViewBinding(T target, View source) {
        this.target = target;

        // The quoted string only names the field in the exception message when the lookup fails;
        // it has no effect on a successful lookup.
        target.fuirvData = Utils.findRequiredViewAsType(source, R.id.fuirv_data, "field 'fuirvData'", FormUserInfoReView.class);
        target.ttvReason = Utils.findRequiredViewAsType(source, R.id.ttv_reason, "field 'ttvReason'", TitleTextView.class);
        target.ttvContent = Utils.findRequiredViewAsType(source, R.id.ttv_content, "field 'ttvContent'", TitleTextView.class);
        target.ttvAmount = Utils.findRequiredViewAsType(source, R.id.ttv_amount, "field 'ttvAmount'", TitleTextView.class);
        target.ttvInvoiceType = Utils.findRequiredViewAsType(source, R.id.ttv_invoice_type, "field 'ttvInvoiceType'", TitleTextView.class);
        target.ttvInvoiceStart = Utils.findRequiredViewAsType(source, R.id.ttv_invoice_start, "field 'ttvInvoiceStart'", TitleTextView.class);
        target.ttvInvoiceDate = Utils.findRequiredViewAsType(source, R.id.ttv_invoice_date, "field 'ttvInvoiceDate'", TitleTextView.class);
        target.ttvPayDate = Utils.findRequiredViewAsType(source, R.id.ttv_pay_date, "field 'ttvPayDate'", TitleTextView.class);
        target.ttvContractName = Utils.findRequiredViewAsType(source, R.id.ttv_contract_name, "field 'ttvContractName'", TitleTextView.class);
        target.ttvProj = Utils.findRequiredViewAsType(source, R.id.ttv_proj, "field 'ttvProj'", TitleTextView.class);
        target.ttvContractDate = Utils.findRequiredViewAsType(source, R.id.ttv_contract_date, "field 'ttvContractDate'", TitleTextView.class);
        target.ttvContractValid = Utils.findRequiredViewAsType(source, R.id.ttv_contract_valid, "field 'ttvContractValid'", TitleTextView.class);
        target.ttvContractAmount = Utils.findRequiredViewAsType(source, R.id.ttv_contract_amount, "field 'ttvContractAmount'", TitleTextView.class);
        target.ttvContractPaidAmount = Utils.findRequiredViewAsType(source, R.id.ttv_contract_paid_amount, "field 'ttvContractPaidAmount'", TitleTextView.class);
        target.ttvContractUnpayAmount = Utils.findRequiredViewAsType(source, R.id.ttv_contract_unpay_amount, "field 'ttvContractUnpayAmount'", TitleTextView.class);
        // The history block is bound as three pieces: a hint label, the RecyclerView that lists
        // entries, and the LinearLayout wrapping them. The RecyclerView gets no adapter or layout
        // manager here, so the activity must set both before it can show rows.
        target.tvTitleHint = Utils.findRequiredViewAsType(source, R.id.tv_title_hint, "field 'tvTitleHint'", TextView.class);
        target.rvHistory = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'rvHistory'", RecyclerView.class);
        target.llHistory = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'llHistory'", LinearLayout.class);
        target.ttvClient = Utils.findRequiredViewAsType(source, R.id.ttv_client, "field 'ttvClient'", TitleTextView.class);
        target.ttvTaxNo = Utils.findRequiredViewAsType(source, R.id.ttv_tax_no, "field 'ttvTaxNo'", TitleTextView.class);
        target.ttvBankNamme = Utils.findRequiredViewAsType(source, R.id.ttv_bank_namme, "field 'ttvBankNamme'", TitleTextView.class);
        target.ttvBankAccount = Utils.findRequiredViewAsType(source, R.id.ttv_bank_account, "field 'ttvBankAccount'", TitleTextView.class);
        target.ttvClientAddress = Utils.findRequiredViewAsType(source, R.id.ttv_client_address, "field 'ttvClientAddress'", TitleTextView.class);
        target.ttvClientPhone = Utils.findRequiredViewAsType(source, R.id.ttv_client_phone, "field 'ttvClientPhone'", TitleTextView.class);
        target.ttvConsignee = Utils.findRequiredViewAsType(source, R.id.ttv_consignee, "field 'ttvConsignee'", TitleTextView.class);
        target.ttvConsigneePhone = Utils.findRequiredViewAsType(source, R.id.ttv_consignee_phone, "field 'ttvConsigneePhone'", TitleTextView.class);
        target.ttvConsigneeAddress = Utils.findRequiredViewAsType(source, R.id.ttv_consignee_address, "field 'ttvConsigneeAddress'", TitleTextView.class);
        target.ttvConsigneeZipCode = Utils.findRequiredViewAsType(source, R.id.ttv_consignee_zipCode, "field 'ttvConsigneeZipCode'", TitleTextView.class);
        target.ttvRemark = Utils.findRequiredViewAsType(source, R.id.ttv_remark, "field 'ttvRemark'", TitleTextView.class);
        // First of three PhotoPickerAndFileView instances. ppfvView, ppfvView1 and ppfvView2 use
        // separate ids, and each one must exist in the layout even if it is never shown.
        target.ppfvView = Utils.findRequiredViewAsType(source, R.id.ppfv_view, "field 'ppfvView'", PhotoPickerAndFileView.class);
        target.fchvReseved = Utils.findRequiredViewAsType(source, R.id.fchv_reseved, "field 'fchvReseved'", FormCheckHeadView.class);
        target.avApprover = Utils.findRequiredViewAsType(source, R.id.av_approver, "field 'avApprover'", ApproverView.class);
        target.plvList = Utils.findRequiredViewAsType(source, R.id.plv_list, "field 'plvList'", ProcListView.class);
        // Five buttons and their container llButton are bound here, and btnUrge further down. No
        // click listeners are attached in this class, so any handling must be wired by the
        // activity itself.
        target.btnWithdraw = Utils.findRequiredViewAsType(source, R.id.btn_withdraw, "field 'btnWithdraw'", Button.class);
        target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", Button.class);
        target.btnRefuse = Utils.findRequiredViewAsType(source, R.id.btn_refuse, "field 'btnRefuse'", Button.class);
        target.btnAgree = Utils.findRequiredViewAsType(source, R.id.btn_agree, "field 'btnAgree'", Button.class);
        target.llButton = Utils.findRequiredViewAsType(source, R.id.ll_button, "field 'llButton'", LinearLayout.class);
        target.ttvPayBack = Utils.findRequiredViewAsType(source, R.id.ttv_payBack, "field 'ttvPayBack'", TitleTextView.class);
        target.ttvPayBackRe = Utils.findRequiredViewAsType(source, R.id.ttv_payBack_re, "field 'ttvPayBackRe'", TitleTextView.class);
        // Some values come in pairs. tetPayBackAmount is a TitleEditText and ttvPayBackAmount a
        // TitleTextView for the same amount, and tetInvNumber and ttvInvNumber pair up the same
        // way. Both members of each pair are required, so the layout must declare both variants.
        target.tetPayBackAmount = Utils.findRequiredViewAsType(source, R.id.tet_payBack_amount, "field 'tetPayBackAmount'", TitleEditText.class);
        target.ttvPayBackAmount = Utils.findRequiredViewAsType(source, R.id.ttv_payBack_amount, "field 'ttvPayBackAmount'", TitleTextView.class);
        target.tetInvNumber = Utils.findRequiredViewAsType(source, R.id.tet_inv_number, "field 'tetInvNumber'", TitleEditText.class);
        target.ttvInvNumber = Utils.findRequiredViewAsType(source, R.id.ttv_invNumber, "field 'ttvInvNumber'", TitleTextView.class);
        target.ttvIntDate = Utils.findRequiredViewAsType(source, R.id.ttv_int_date, "field 'ttvIntDate'", TitleTextView.class);
        target.ttvIntDateRe = Utils.findRequiredViewAsType(source, R.id.ttv_int_date_re, "field 'ttvIntDateRe'", TitleTextView.class);
        target.ppfvView1 = Utils.findRequiredViewAsType(source, R.id.ppfv_view1, "field 'ppfvView1'", PhotoPickerAndFileView.class);
        target.ppfvView2 = Utils.findRequiredViewAsType(source, R.id.ppfv_view2, "field 'ppfvView2'", PhotoPickerAndFileView.class);
        target.ttvContractValidEnd = Utils.findRequiredViewAsType(source, R.id.ttv_contract_valid_end, "field 'ttvContractValidEnd'", TitleTextView.class);
        target.tlvReceiveBill = Utils.findRequiredViewAsType(source, R.id.tlv_receiveBill, "field 'tlvReceiveBill'", TitleListView.class);
        target.btnUrge = Utils.findRequiredViewAsType(source, R.id.btn_urge, "field 'btnUrge'", Button.class);
        target.ttvCc = Utils.findRequiredViewAsType(source, R.id.ttv_cc, "field 'ttvCc'", TitleTextView.class);
        target.ttvShuilv = Utils.findRequiredViewAsType(source, R.id.ttv_shuilv, "field 'ttvShuilv'", TitleTextView.class);
        target.ttvExpensecode = Utils.findRequiredViewAsType(source, R.id.ttv_expensecode, "field 'ttvExpensecode'", TitleTextView.class);
        target.ttvInvoiceCat = Utils.findRequiredViewAsType(source, R.id.ttv_invoice_cat, "field 'ttvInvoiceCat'", TitleTextView.class);
        // Last of the 56 lookups. Adding a field here needs a matching null assignment in
        // unbind(), or the activity keeps a reference to that view after unbinding.
        target.ttvInvoiceDetail = Utils.findRequiredViewAsType(source, R.id.ttv_invoice_detail, "field 'ttvInvoiceDetail'", TitleTextView.class);
    }

    @Override
    public void unbind() {
        // Copying to a local means the check and all the field writes below use one reference.
        T target = this.target;
        // A null target means unbind() already ran. The exception turns a double release into an
        // immediate failure instead of a silent no-op.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Nulls the same 56 fields in the same order as the constructor, so no view of the layout
        // stays reachable through the activity's fields after unbinding.
        target.fuirvData = null;
        target.ttvReason = null;
        target.ttvContent = null;
        target.ttvAmount = null;
        target.ttvInvoiceType = null;
        target.ttvInvoiceStart = null;
        target.ttvInvoiceDate = null;
        target.ttvPayDate = null;
        target.ttvContractName = null;
        target.ttvProj = null;
        target.ttvContractDate = null;
        target.ttvContractValid = null;
        target.ttvContractAmount = null;
        target.ttvContractPaidAmount = null;
        target.ttvContractUnpayAmount = null;
        target.tvTitleHint = null;
        target.rvHistory = null;
        target.llHistory = null;
        target.ttvClient = null;
        target.ttvTaxNo = null;
        target.ttvBankNamme = null;
        target.ttvBankAccount = null;
        target.ttvClientAddress = null;
        target.ttvClientPhone = null;
        target.ttvConsignee = null;
        target.ttvConsigneePhone = null;
        target.ttvConsigneeAddress = null;
        target.ttvConsigneeZipCode = null;
        target.ttvRemark = null;
        target.ppfvView = null;
        target.fchvReseved = null;
        target.avApprover = null;
        target.plvList = null;
        target.btnWithdraw = null;
        target.btnBack = null;
        target.btnRefuse = null;
        target.btnAgree = null;
        target.llButton = null;
        target.ttvPayBack = null;
        target.ttvPayBackRe = null;
        target.tetPayBackAmount = null;
        target.ttvPayBackAmount = null;
        target.tetInvNumber = null;
        target.ttvInvNumber = null;
        target.ttvIntDate = null;
        target.ttvIntDateRe = null;
        target.ppfvView1 = null;
        target.ppfvView2 = null;
        target.ttvContractValidEnd = null;
        target.tlvReceiveBill = null;
        target.btnUrge = null;
        target.ttvCc = null;
        target.ttvShuilv = null;
        target.ttvExpensecode = null;
        target.ttvInvoiceCat = null;
        target.ttvInvoiceDetail = null;

        // Cleared last, after every field write has completed. From here on the check above
        // rejects any further call.
        this.target = null;
    }
}
