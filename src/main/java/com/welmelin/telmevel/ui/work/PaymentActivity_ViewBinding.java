/*
 * Connects the views of a payment form layout to fields of a PaymentActivity and later disconnects
 * them. The constructor looks up each view by its resource id under a root view, casts it to the
 * field's declared widget type and stores it on the activity. Four of those views also get a click
 * listener that forwards to the activity's onViewClicked. unbind reverses this by nulling every
 * bound field, removing those four listeners and dropping the activity reference. The calls must
 * come in order: construct once, then unbind at most once, since a second unbind throws.
 */
package com.welmelin.telmevel.ui.work;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.widget.ClaimPolicyView;
import com.welmelin.telmevel.widget.CostShareView;
import com.welmelin.telmevel.widget.DetailsRecyclerview;
import com.welmelin.telmevel.widget.FormUserInfoView;
import com.welmelin.telmevel.widget.PhotoPickerAndFileView;
import com.welmelin.telmevel.widget.SelectEditText;
import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleEditTextAmount;
import com.welmelin.telmevel.widget.TitleListView;
import com.welmelin.telmevel.widget.TitleTextView;
import com.welmelin.telmevel.widget.VoiceEditText;

/**
 * Generic over T, so the same bindings also serve a subclass of PaymentActivity. Through the
 * Unbinder interface the owner can release every binding with one unbind call, without knowing
 * which fields exist.
 */
public class PaymentActivity_ViewBinding<T extends PaymentActivity> implements Unbinder {
    /**
     * The activity whose fields are filled. It also serves as the bound flag: it is non-null from
     * construction until unbind finishes and null afterwards.
     */
    protected T target;

    /**
     * The clickable views are kept here as well as on the target because unbind must reach them to
     * detach their listeners after the target's own fields have been cleared.
     */
    private View viewContractOutDateEnd;
    private View viewContractOutDate;
    private View viewPayway;
    private View viewClient;

    /**
     * source is the root view searched for every id. Each lookup is required, so the layout under
     * it must contain every id below with a compatible type. Otherwise construction stops with an
     * exception partway, and the fields after the failing one stay unset.
     */
    public PaymentActivity_ViewBinding(final T target, View source) {
        // Stored before any lookup. The anonymous listeners below capture the final parameter, not
        // this field. Clearing this field in unbind therefore does not stop them on its own; only
        // removing the listeners does.
        this.target = target;

        // findRequiredViewAsType finds the view by id and casts it. The quoted text is used only
        // in error messages. For example, if R.id.payment_currency were absent, the
        // IllegalStateException would name field 'paymentCurrency' rather than a bare id.
        target.paymentCurrency = Utils.findRequiredViewAsType(source, R.id.payment_currency, "field 'paymentCurrency'", TitleTextView.class);
        target.paymentExchange = Utils.findRequiredViewAsType(source, R.id.payment_exchange, "field 'paymentExchange'", TitleEditText.class);
        target.paymentLocalAmount = Utils.findRequiredViewAsType(source, R.id.payment_localAmount, "field 'paymentLocalAmount'", TitleTextView.class);
        target.ttvInvoiceType = Utils.findRequiredViewAsType(source, R.id.ttv_invoice_type, "field 'ttvInvoiceType'", TitleTextView.class);
        target.tetShuilv = Utils.findRequiredViewAsType(source, R.id.tet_shuilv, "field 'tetShuilv'", TitleEditText.class);
        // Cast to TitleEditText, so the layout element with this id must be that widget or a
        // subclass of it, and the activity field must accept that type.
        target.ttvShuie = Utils.findRequiredViewAsType(source, R.id.ttv_shuie, "field 'ttvShuie'", TitleEditText.class);
        target.ttvNoshuie = Utils.findRequiredViewAsType(source, R.id.ttv_noshuie, "field 'ttvNoshuie'", TitleTextView.class);
        target.tlvFeeform = Utils.findRequiredViewAsType(source, R.id.tlv_feeform, "field 'tlvFeeform'", TitleListView.class);
        target.ttvEsamount = Utils.findRequiredViewAsType(source, R.id.ttv_esamount, "field 'ttvEsamount'", TitleTextView.class);
        target.vetOverreason = Utils.findRequiredViewAsType(source, R.id.vet_overreason, "field 'vetOverreason'", VoiceEditText.class);
        target.ttvHeTongform = Utils.findRequiredViewAsType(source, R.id.ttv_hetongform, "field 'ttvHeTongform'", TitleTextView.class);
        target.ttvHeadOffice = Utils.findRequiredViewAsType(source, R.id.ttv_head_office, "field 'ttvHeadOffice'", TitleTextView.class);
        target.llShuie = Utils.findRequiredViewAsType(source, R.id.ll_shuie, "field 'llShuie'", LinearLayout.class);
        target.csvDetails = Utils.findRequiredViewAsType(source, R.id.csv_details, "field 'csvDetails'", CostShareView.class);
        target.ttvPurchase = Utils.findRequiredViewAsType(source, R.id.ttv_purchase, "field 'ttvPurchase'", TitleTextView.class);
        target.fuivData = Utils.findRequiredViewAsType(source, R.id.fuiv_data, "field 'fuivData'", FormUserInfoView.class);
        target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
        target.llContract = Utils.findRequiredViewAsType(source, R.id.ll_contract, "field 'llContract'", LinearLayout.class);
        target.ppfvView = Utils.findRequiredViewAsType(source, R.id.ppfv_view, "field 'ppfvView'", PhotoPickerAndFileView.class);
        target.ttvCategoryHint = Utils.findRequiredViewAsType(source, R.id.ttv_category_hint, "field 'ttvCategoryHint'", TextView.class);
        target.vetDesc = Utils.findRequiredViewAsType(source, R.id.vet_desc, "field 'vetDesc'", VoiceEditText.class);
        target.setHasinvoice = Utils.findRequiredViewAsType(source, R.id.set_hasinvoice, "field 'setHasinvoice'", SelectEditText.class);
        target.vetRemark = Utils.findRequiredViewAsType(source, R.id.vet_remark, "field 'vetRemark'", VoiceEditText.class);
        target.ttvPayType = Utils.findRequiredViewAsType(source, R.id.ttv_payType, "field 'ttvPayType'", TitleTextView.class);
        target.ttvBnf = Utils.findRequiredViewAsType(source, R.id.ttv_bnf, "field 'ttvBnf'", TitleTextView.class);
        target.ppfvView1 = Utils.findRequiredViewAsType(source, R.id.ppfv_view1, "field 'ppfvView1'", PhotoPickerAndFileView.class);
        target.ttvCapAmount = Utils.findRequiredViewAsType(source, R.id.ttv_cap_amount, "field 'ttvCapAmount'", TitleTextView.class);
        // For clickable views the lookup and the cast are split. findRequiredView returns a plain
        // View that is kept for listener management. Its description names both the field and the
        // method, so a missing id shows which handler lost its view.
        viewContractOutDate = Utils.findRequiredView(source, R.id.ttv_contract_out_date, "field 'ttvContractOutDate' and method 'onViewClicked'");
        // castView checks the same object against TitleTextView, so the target field and
        // viewContractOutDate refer to one view instance.
        target.ttvContractOutDate = Utils.castView(viewContractOutDate, R.id.ttv_contract_out_date, "field 'ttvContractOutDate'", TitleTextView.class);
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // on this view results in a single onViewClicked call.
        viewContractOutDate.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All four clickable views forward to this same handler. The passed view, and its
                // id, is the only thing that tells the activity which one was tapped.
                target.onViewClicked(v);
            }
        });
        // Same three steps as the previous view: a plain View kept for unbinding, a cast copy on
        // the target, and debounced forwarding to onViewClicked.
        viewContractOutDateEnd = Utils.findRequiredView(source, R.id.ttv_contract_out_date_end, "field 'ttvContractOutDateEnd' and method 'onViewClicked'");
        target.ttvContractOutDateEnd = Utils.castView(viewContractOutDateEnd, R.id.ttv_contract_out_date_end, "field 'ttvContractOutDateEnd'", TitleTextView.class);
        viewContractOutDateEnd.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Bound with the same three steps; its listener is removed in unbind through viewPayway.
        viewPayway = Utils.findRequiredView(source, R.id.ttv_payway, "field 'ttvPayway' and method 'onViewClicked'");
        target.ttvPayway = Utils.castView(viewPayway, R.id.ttv_payway, "field 'ttvPayway'", TitleTextView.class);
        viewPayway.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The last clickable view. After this one, every lookup is a plain required bind with no
        // listener, so only these four views need cleanup beyond nulling.
        viewClient = Utils.findRequiredView(source, R.id.ttv_client, "field 'ttvClient' and method 'onViewClicked'");
        target.ttvClient = Utils.castView(viewClient, R.id.ttv_client, "field 'ttvClient'", TitleTextView.class);
        viewClient.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The remaining lookups follow the same required-lookup rule. Their order does not affect
        // the result when all ids are present, but the first missing or mistyped id aborts the
        // constructor and leaves the rest unset.
        target.tetForeignClient = Utils.findRequiredViewAsType(source, R.id.tet_foreign_client, "field 'tetForeignClient'", TitleEditText.class);
        target.tetForeignClientAddr = Utils.findRequiredViewAsType(source, R.id.tet_foreign_client_addr, "field 'tetForeignClientAddr'", TitleEditText.class);
        target.tetForeignBankName = Utils.findRequiredViewAsType(source, R.id.tet_foreign_bank_name, "field 'tetForeignBankName'", TitleEditText.class);
        target.tetForeignBankAccount = Utils.findRequiredViewAsType(source, R.id.tet_foreign_bank_account, "field 'tetForeignBankAccount'", TitleEditText.class);
        target.tetForeignBankAddr = Utils.findRequiredViewAsType(source, R.id.tet_foreign_bank_addr, "field 'tetForeignBankAddr'", TitleEditText.class);
        target.tetForeignBankCode = Utils.findRequiredViewAsType(source, R.id.tet_foreign_bank_code, "field 'tetForeignBankCode'", TitleEditText.class);
        target.llForeign = Utils.findRequiredViewAsType(source, R.id.ll_foreign, "field 'llForeign'", LinearLayout.class);
        target.ttvBeneficiary = Utils.findRequiredViewAsType(source, R.id.ttv_beneficiary, "field 'ttvBeneficiary'", TitleTextView.class);
        target.ttvCc = Utils.findRequiredViewAsType(source, R.id.ttv_cc, "field 'ttvCc'", TitleTextView.class);
        target.cpvTop = Utils.findRequiredViewAsType(source, R.id.cpv_top, "field 'cpvTop'", ClaimPolicyView.class);
        target.cpvBottom = Utils.findRequiredViewAsType(source, R.id.cpv_bottom, "field 'cpvBottom'", ClaimPolicyView.class);
        target.tlvPaymentForm = Utils.findRequiredViewAsType(source, R.id.tlv_payment_form, "field 'tlvPaymentForm'", TitleListView.class);
        target.tetRefAmount = Utils.findRequiredViewAsType(source, R.id.tet_ref_amount, "field 'tetRefAmount'", TitleEditTextAmount.class);
        target.ttvRefInvoiceType = Utils.findRequiredViewAsType(source, R.id.ttv_ref_invoice_type, "field 'ttvRefInvoiceType'", TitleTextView.class);
        target.ttvRefShuilv = Utils.findRequiredViewAsType(source, R.id.ttv_ref_shuilv, "field 'ttvRefShuilv'", TitleTextView.class);
        target.tetRefShuie = Utils.findRequiredViewAsType(source, R.id.tet_ref_shuie, "field 'tetRefShuie'", TitleEditTextAmount.class);
        target.tetRefNoshuie = Utils.findRequiredViewAsType(source, R.id.tet_ref_noshuie, "field 'tetRefNoshuie'", TitleEditTextAmount.class);
        target.drPaymentFee = Utils.findRequiredViewAsType(source, R.id.dr_payment_fee, "field 'drPaymentFee'", DetailsRecyclerview.class);
        target.tetForeignIbanNo = Utils.findRequiredViewAsType(source, R.id.tet_foreign_ibanNo, "field 'tetForeignIbanNo'", TitleEditText.class);
        target.tetForeignIbanAddress = Utils.findRequiredViewAsType(source, R.id.tet_foreign_ibanAddress, "field 'tetForeignIbanAddress'", TitleEditText.class);
        target.ttvIsDeptBearExps = Utils.findRequiredViewAsType(source, R.id.ttv_isDeptBearExps, "field 'ttvIsDeptBearExps'", TitleTextView.class);
        target.ttvAccountItem = Utils.findRequiredViewAsType(source, R.id.ttv_accountItem, "field 'ttvAccountItem'", TitleTextView.class);
        target.ttvProjActivity = Utils.findRequiredViewAsType(source, R.id.ttv_proj_activity, "field 'ttvProjActivity'", TitleTextView.class);
        target.ttvBankName = Utils.findRequiredViewAsType(source, R.id.ttv_bank_name, "field 'ttvBankName'", TitleTextView.class);
        target.ttvClearingBank = Utils.findRequiredViewAsType(source, R.id.ttv_clearingBank, "field 'ttvClearingBank'", TitleTextView.class);
        target.ttvProvince = Utils.findRequiredViewAsType(source, R.id.ttv_province, "field 'ttvProvince'", TitleTextView.class);
        target.tetAirlineFuelFee = Utils.findRequiredViewAsType(source, R.id.tet_airlineFuelFee, "field 'tetAirlineFuelFee'", TitleEditText.class);
        target.tetAirTicketPrice = Utils.findRequiredViewAsType(source, R.id.tet_airTicketPrice, "field 'tetAirTicketPrice'", TitleEditTextAmount.class);
        target.tetDevelopmentFund = Utils.findRequiredViewAsType(source, R.id.tet_developmentFund, "field 'tetDevelopmentFund'", TitleEditTextAmount.class);
        target.tetFuelSurcharge = Utils.findRequiredViewAsType(source, R.id.tet_fuelSurcharge, "field 'tetFuelSurcharge'", TitleEditTextAmount.class);
        target.tetOtherTaxes = Utils.findRequiredViewAsType(source, R.id.tet_otherTaxes, "field 'tetOtherTaxes'", TitleEditTextAmount.class);
        target.ttvVmsCode = Utils.findRequiredViewAsType(source, R.id.ttv_vms_code, "field 'ttvVmsCode'", TitleTextView.class);
        target.ttvRelateContNo = Utils.findRequiredViewAsType(source, R.id.ttv_relate_cont_no, "field 'ttvRelateContNo'", TitleTextView.class);
        target.ttvRelateContTotalAmount = Utils.findRequiredViewAsType(source, R.id.ttv_relateContTotalAmount, "field 'ttvRelateContTotalAmount'", TitleTextView.class);
        target.ttvRelateContAmountPaid = Utils.findRequiredViewAsType(source, R.id.ttv_relateContAmountPaid, "field 'ttvRelateContAmountPaid'", TitleTextView.class);
        target.ttvIsPayment = Utils.findRequiredViewAsType(source, R.id.ttv_isPayment, "field 'ttvIsPayment'", TitleTextView.class);
        target.ttvApplicationType = Utils.findRequiredViewAsType(source, R.id.ttv_applicationType, "field 'ttvApplicationType'", TitleTextView.class);
        target.tlvRelationForm = Utils.findRequiredViewAsType(source, R.id.tlv_relation_form, "field 'tlvRelationForm'", TitleListView.class);
        target.setHasRelateToInvoice = Utils.findRequiredViewAsType(source, R.id.set_hasRelateToInvoice, "field 'setHasRelateToInvoice'", SelectEditText.class);
        // The field is named direct while its id is btn_direct. Renaming either side means editing
        // this line as well as the activity field or the layout.
        target.direct = Utils.findRequiredViewAsType(source, R.id.btn_direct, "field 'direct'", Button.class);
    }

    /**
     * Releases every reference set by the constructor. Afterwards the activity's view fields read
     * null, so any activity code that touches them after unbind would hit a NullPointerException.
     */
    @Override
    public void unbind() {
        // Copied to a local so the null check and all the field clearing act on one value, since
        // this.target is reset only at the very end.
        T target = this.target;
        // Guards against a second call. After the first unbind this.target is null, so a repeat
        // fails here with a clear message instead of dereferencing the listener views, which are
        // already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Fields are cleared in a different order from binding, which is harmless because each
        // assignment is independent. Every field bound in the constructor must appear here, or the
        // activity keeps a view reference after unbinding.
        target.ttvClient = null;
        target.ttvPayway = null;
        target.paymentCurrency = null;
        target.paymentExchange = null;
        target.paymentLocalAmount = null;
        target.ttvContractOutDateEnd = null;
        target.ttvContractOutDate = null;
        target.ttvInvoiceType = null;
        target.tetShuilv = null;
        target.ttvShuie = null;
        target.ttvNoshuie = null;
        target.tlvFeeform = null;
        target.ttvEsamount = null;
        target.vetOverreason = null;
        target.ttvHeTongform = null;
        target.ttvHeadOffice = null;
        target.llShuie = null;
        target.csvDetails = null;
        target.ttvPurchase = null;
        target.fuivData = null;
        target.tvNo = null;
        target.tvDate = null;
        target.tvAmount = null;
        target.llContract = null;
        target.ppfvView = null;
        target.ttvCategoryHint = null;
        target.vetDesc = null;
        target.setHasinvoice = null;
        target.vetRemark = null;
        target.ttvPayType = null;
        target.ttvBnf = null;
        target.ppfvView1 = null;
        target.ttvCapAmount = null;
        target.tetForeignClient = null;
        target.tetForeignClientAddr = null;
        target.tetForeignBankName = null;
        target.tetForeignBankAccount = null;
        target.tetForeignBankAddr = null;
        target.tetForeignBankCode = null;
        target.llForeign = null;
        target.ttvBeneficiary = null;
        target.ttvCc = null;
        target.cpvTop = null;
        target.cpvBottom = null;
        target.tlvPaymentForm = null;
        target.tetRefAmount = null;
        target.ttvRefInvoiceType = null;
        target.ttvRefShuilv = null;
        target.tetRefShuie = null;
        target.tetRefNoshuie = null;
        target.drPaymentFee = null;
        target.tetForeignIbanNo = null;
        target.tetForeignIbanAddress = null;
        target.ttvIsDeptBearExps = null;
        target.ttvAccountItem = null;
        target.ttvProjActivity = null;
        target.ttvBankName = null;
        target.ttvClearingBank = null;
        target.ttvProvince = null;
        target.tetAirlineFuelFee = null;
        target.tetAirTicketPrice = null;
        target.tetDevelopmentFund = null;
        target.tetFuelSurcharge = null;
        target.tetOtherTaxes = null;
        target.ttvVmsCode = null;
        target.ttvRelateContNo = null;
        target.ttvRelateContTotalAmount = null;
        target.ttvRelateContAmountPaid = null;
        target.ttvIsPayment = null;
        target.ttvApplicationType = null;
        target.tlvRelationForm = null;
        target.setHasRelateToInvoice = null;
        target.direct = null;

        // Each listener must be removed because the anonymous listeners hold the captured
        // activity. A view that outlived the activity would otherwise keep it reachable and could
        // still call onViewClicked on it.
        viewClient.setOnClickListener(null);
        // Nulled after its listener is detached, since the view is needed to reach
        // setOnClickListener.
        viewClient = null;
        viewPayway.setOnClickListener(null);
        viewPayway = null;
        viewContractOutDateEnd.setOnClickListener(null);
        viewContractOutDateEnd = null;
        viewContractOutDate.setOnClickListener(null);
        viewContractOutDate = null;

        // Cleared last. This is the state the check at the top of unbind reads on any later call.
        this.target = null;
    }
}
