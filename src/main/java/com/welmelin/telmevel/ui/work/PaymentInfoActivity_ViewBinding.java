/*
 * Looks up every view that PaymentInfoActivity uses for its payment form in an inflated view tree
 * and stores each one in a field of that activity, then clears those fields again on request. The
 * constructor does all lookups in one pass and keeps a reference to the activity, and unbind()
 * later nulls the same fields and drops that reference. The calls must come in order: build the
 * binding once the layout is in place, read the activity's view fields only while the binding is
 * live, and call unbind() once. A missing or mistyped view makes the constructor throw, and a
 * second unbind() call throws as well.
 */
package com.welmelin.telmevel.ui.work;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.widget.ClaimPolicyView;
import com.welmelin.telmevel.widget.CostShareView;
import com.welmelin.telmevel.widget.FormUserInfoReView;
import com.welmelin.telmevel.widget.PhotoPickerAndFileView;
import com.welmelin.telmevel.widget.SelectEditText;
import com.welmelin.telmevel.widget.SignInfoView;
import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleListView;
import com.welmelin.telmevel.widget.TitleTextView;

/**
 * Typed on T rather than on PaymentInfoActivity itself, so the constructor and unbind() also
 * accept a subclass. Every view field written here must be visible from this package, because the
 * fields are assigned directly on target. Implementing Butter Knife's Unbinder lets the activity
 * hold this object under that interface and clear its views without knowing this concrete class.
 */
public class PaymentInfoActivity_ViewBinding<T extends PaymentInfoActivity> implements Unbinder {
    /**
     * The activity whose fields this binding fills. It is set for the binding's whole live span
     * and becomes null only at the end of unbind(), which is how unbind() tells a fresh binding
     * from a cleared one.
     */
    protected T target;

    /**
     * source is the root to search for each R.id, usually the activity's content view. It must
     * already contain the inflated payment layout, or the first required lookup fails. Lookups run
     * in a single pass in the listed order, and nothing is bound lazily.
     */
    public PaymentInfoActivity_ViewBinding(T target, View source) {
        // Stored before any lookup runs. If a later lookup throws, this field still holds the
        // activity, and the fields assigned before the failing line stay set. Example: if the
        // layout lacked R.id.btn_urge, construction would stop at btnUrge with tvMore through
        // ttvClient already filled and every field after it left as before.
        this.target = target;

        // findRequiredViewAsType finds the view by ID under source and casts it to the given
        // class. A missing view or a view of another type raises IllegalStateException rather than
        // leaving null or failing later with ClassCastException. The quoted "field 'tvMore'" text
        // only names the field in that error message and plays no part in the lookup.
        target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
        // The LinearLayout type matters here. Code that shows or hides this block as a group
        // relies on it being a container, so changing the layout's root element for ll_yusuan
        // requires changing this class too.
        target.llYusuan = Utils.findRequiredViewAsType(source, R.id.ll_yusuan, "field 'llYusuan'", LinearLayout.class);
        target.csvDetails = Utils.findRequiredViewAsType(source, R.id.csv_details, "field 'csvDetails'", CostShareView.class);
        // rvContractInfo and rvContractInfo2 below are separate RecyclerView instances with
        // distinct IDs. Each needs its own adapter and layout manager set by the activity, because
        // binding only finds the views and configures nothing.
        target.rvContractInfo = Utils.findRequiredViewAsType(source, R.id.rv_contract_info, "field 'rvContractInfo'", RecyclerView.class);
        // ppfvView and ppfvView1 are two PhotoPickerAndFileView instances. Their IDs must stay
        // distinct in the layout, since looking up a duplicated ID under one root returns only one
        // of the matching views.
        target.ppfvView = Utils.findRequiredViewAsType(source, R.id.ppfv_view, "field 'ppfvView'", PhotoPickerAndFileView.class);
        target.fuirvData = Utils.findRequiredViewAsType(source, R.id.fuirv_data, "field 'fuirvData'", FormUserInfoReView.class);
        target.ttvReason = Utils.findRequiredViewAsType(source, R.id.ttv_reason, "field 'ttvReason'", TitleTextView.class);
        // TitleListView is a project widget. Only its type is fixed here, and the lookup neither
        // checks nor sets its contents.
        target.tlvReviewFeeform = Utils.findRequiredViewAsType(source, R.id.tlv_review_feeform, "field 'tlvReviewFeeform'", TitleListView.class);
        target.ttvYujiamount = Utils.findRequiredViewAsType(source, R.id.ttv_yujiamount, "field 'ttvYujiamount'", TitleTextView.class);
        target.ttvAmount = Utils.findRequiredViewAsType(source, R.id.ttv_amount, "field 'ttvAmount'", TitleTextView.class);
        target.ttvCurrency = Utils.findRequiredViewAsType(source, R.id.ttv_currency, "field 'ttvCurrency'", TitleTextView.class);
        target.ttvExchangerate = Utils.findRequiredViewAsType(source, R.id.ttv_exchangerate, "field 'ttvExchangerate'", TitleTextView.class);
        target.ttvBamount = Utils.findRequiredViewAsType(source, R.id.ttv_bamount, "field 'ttvBamount'", TitleTextView.class);
        target.ttvInvoiceType = Utils.findRequiredViewAsType(source, R.id.ttv_invoice_type, "field 'ttvInvoiceType'", TitleTextView.class);
        target.ttvShuie = Utils.findRequiredViewAsType(source, R.id.ttv_shuie, "field 'ttvShuie'", TitleTextView.class);
        target.ttvNoshuie = Utils.findRequiredViewAsType(source, R.id.ttv_noshuie, "field 'ttvNoshuie'", TitleTextView.class);
        target.ttvShuilv = Utils.findRequiredViewAsType(source, R.id.ttv_shuilv, "field 'ttvShuilv'", TitleTextView.class);
        target.ttvPayway = Utils.findRequiredViewAsType(source, R.id.ttv_payway, "field 'ttvPayway'", TitleTextView.class);
        target.ttvAcceconclusion = Utils.findRequiredViewAsType(source, R.id.ttv_acceconclusion, "field 'ttvAcceconclusion'", TitleTextView.class);
        target.ttvPayDate = Utils.findRequiredViewAsType(source, R.id.ttv_pay_date, "field 'ttvPayDate'", TitleTextView.class);
        target.ttvCostType = Utils.findRequiredViewAsType(source, R.id.ttv_costType, "field 'ttvCostType'", TitleTextView.class);
        target.ttvPurchase = Utils.findRequiredViewAsType(source, R.id.ttv_purchase, "field 'ttvPurchase'", TitleTextView.class);
        target.ttvContractName = Utils.findRequiredViewAsType(source, R.id.ttv_contract_name, "field 'ttvContractName'", TitleTextView.class);
        target.ttvProj = Utils.findRequiredViewAsType(source, R.id.ttv_proj, "field 'ttvProj'", TitleTextView.class);
        target.ttvBeneficiary = Utils.findRequiredViewAsType(source, R.id.ttv_beneficiary, "field 'ttvBeneficiary'", TitleTextView.class);
        target.ttvBankaccount = Utils.findRequiredViewAsType(source, R.id.ttv_bankaccount, "field 'ttvBankaccount'", TitleTextView.class);
        target.ttvBankHeadOffice = Utils.findRequiredViewAsType(source, R.id.ttv_bankHeadOffice, "field 'ttvBankHeadOffice'", TitleTextView.class);
        // This is the only TitleEditText among these fields. The layout element for
        // tet_bank_account must be that class or a subclass, not the TitleTextView used by its
        // neighbours, or the typed lookup throws.
        target.tetBankAccount = Utils.findRequiredViewAsType(source, R.id.tet_bank_account, "field 'tetBankAccount'", TitleEditText.class);
        target.ttvPurchaseAmount = Utils.findRequiredViewAsType(source, R.id.ttv_purchase_amount, "field 'ttvPurchaseAmount'", TitleTextView.class);
        target.rvPurchaseInfo = Utils.findRequiredViewAsType(source, R.id.rv_purchase_info, "field 'rvPurchaseInfo'", RecyclerView.class);
        target.ttvThisAmount = Utils.findRequiredViewAsType(source, R.id.ttv_this_amount, "field 'ttvThisAmount'", TitleTextView.class);
        target.ttvLastAmount = Utils.findRequiredViewAsType(source, R.id.ttv_last_amount, "field 'ttvLastAmount'", TitleTextView.class);
        target.llPurDetails = Utils.findRequiredViewAsType(source, R.id.ll_pur_details, "field 'llPurDetails'", LinearLayout.class);
        target.ttvDesc = Utils.findRequiredViewAsType(source, R.id.ttv_desc, "field 'ttvDesc'", TitleTextView.class);
        // SelectEditText is also bound for set_hasRelateToInvoice at the end of the constructor.
        // The two lookups are independent, so each ID must exist on its own.
        target.setHasinvoice = Utils.findRequiredViewAsType(source, R.id.set_hasinvoice, "field 'setHasinvoice'", SelectEditText.class);
        target.ttvPayType = Utils.findRequiredViewAsType(source, R.id.ttv_payType, "field 'ttvPayType'", TitleTextView.class);
        target.rvContractInfo2 = Utils.findRequiredViewAsType(source, R.id.rv_contract_info2, "field 'rvContractInfo2'", RecyclerView.class);
        target.ttvContractAmount = Utils.findRequiredViewAsType(source, R.id.ttv_contract_amount, "field 'ttvContractAmount'", TitleTextView.class);
        target.ttvContractPaidAmount = Utils.findRequiredViewAsType(source, R.id.ttv_contract_paid_amount, "field 'ttvContractPaidAmount'", TitleTextView.class);
        target.ttvContractThisAmount = Utils.findRequiredViewAsType(source, R.id.ttv_contract_this_amount, "field 'ttvContractThisAmount'", TitleTextView.class);
        target.ttvContractLastAmount = Utils.findRequiredViewAsType(source, R.id.ttv_contract_last_amount, "field 'ttvContractLastAmount'", TitleTextView.class);
        target.llContractDetails = Utils.findRequiredViewAsType(source, R.id.ll_contract_details, "field 'llContractDetails'", LinearLayout.class);
        target.ttvIsRece = Utils.findRequiredViewAsType(source, R.id.ttv_isRece, "field 'ttvIsRece'", TitleTextView.class);
        target.ttvBnf = Utils.findRequiredViewAsType(source, R.id.ttv_bnf, "field 'ttvBnf'", TitleTextView.class);
        // ppfvView1 is the second picker mentioned above. It is bound the same way as ppfvView and
        // shares no state with it through this class.
        target.ppfvView1 = Utils.findRequiredViewAsType(source, R.id.ppfv_view1, "field 'ppfvView1'", PhotoPickerAndFileView.class);
        target.ttvCapAmount = Utils.findRequiredViewAsType(source, R.id.ttv_cap_amount, "field 'ttvCapAmount'", TitleTextView.class);
        target.ttvContractOutDate = Utils.findRequiredViewAsType(source, R.id.ttv_contract_out_date, "field 'ttvContractOutDate'", TitleTextView.class);
        target.ttvContractOutDateEnd = Utils.findRequiredViewAsType(source, R.id.ttv_contract_out_date_end, "field 'ttvContractOutDateEnd'", TitleTextView.class);
        target.ttvContractPayway = Utils.findRequiredViewAsType(source, R.id.ttv_contract_payway, "field 'ttvContractPayway'", TitleTextView.class);
        target.ttvForeignClient = Utils.findRequiredViewAsType(source, R.id.ttv_foreign_client, "field 'ttvForeignClient'", TitleTextView.class);
        target.ttvForeignClientAddr = Utils.findRequiredViewAsType(source, R.id.ttv_foreign_client_addr, "field 'ttvForeignClientAddr'", TitleTextView.class);
        target.ttvForeignBankName = Utils.findRequiredViewAsType(source, R.id.ttv_foreign_bank_name, "field 'ttvForeignBankName'", TitleTextView.class);
        target.ttvForeignBankAccount = Utils.findRequiredViewAsType(source, R.id.ttv_foreign_bank_account, "field 'ttvForeignBankAccount'", TitleTextView.class);
        target.ttvForeignBankAddr = Utils.findRequiredViewAsType(source, R.id.ttv_foreign_bank_addr, "field 'ttvForeignBankAddr'", TitleTextView.class);
        target.ttvForeignBankCode = Utils.findRequiredViewAsType(source, R.id.ttv_foreign_bank_code, "field 'ttvForeignBankCode'", TitleTextView.class);
        target.llForeign = Utils.findRequiredViewAsType(source, R.id.ll_foreign, "field 'llForeign'", LinearLayout.class);
        target.ttvClient = Utils.findRequiredViewAsType(source, R.id.ttv_client, "field 'ttvClient'", TitleTextView.class);
        target.btnUrge = Utils.findRequiredViewAsType(source, R.id.btn_urge, "field 'btnUrge'", Button.class);
        target.ttvPaymentBank = Utils.findRequiredViewAsType(source, R.id.ttv_payment_bank, "field 'ttvPaymentBank'", TitleTextView.class);
        target.ttvCc = Utils.findRequiredViewAsType(source, R.id.ttv_cc, "field 'ttvCc'", TitleTextView.class);
        // cpvTop and cpvBottom are both ClaimPolicyView with different IDs. The binding treats
        // them as unrelated fields, so any link between them is set up elsewhere.
        target.cpvTop = Utils.findRequiredViewAsType(source, R.id.cpv_top, "field 'cpvTop'", ClaimPolicyView.class);
        target.cpvBottom = Utils.findRequiredViewAsType(source, R.id.cpv_bottom, "field 'cpvBottom'", ClaimPolicyView.class);
        target.ttvRemark = Utils.findRequiredViewAsType(source, R.id.ttv_remark, "field 'ttvRemark'", TitleTextView.class);
        target.tlvPaymentForm = Utils.findRequiredViewAsType(source, R.id.tlv_payment_form, "field 'tlvPaymentForm'", TitleListView.class);
        target.ttvRefAmount = Utils.findRequiredViewAsType(source, R.id.ttv_ref_amount, "field 'ttvRefAmount'", TitleTextView.class);
        target.ttvRefInvoiceType = Utils.findRequiredViewAsType(source, R.id.ttv_ref_invoice_type, "field 'ttvRefInvoiceType'", TitleTextView.class);
        target.ttvRefShuilv = Utils.findRequiredViewAsType(source, R.id.ttv_ref_shuilv, "field 'ttvRefShuilv'", TitleTextView.class);
        target.ttvRefShuie = Utils.findRequiredViewAsType(source, R.id.ttv_ref_shuie, "field 'ttvRefShuie'", TitleTextView.class);
        target.ttvRefNoshuie = Utils.findRequiredViewAsType(source, R.id.ttv_ref_noshuie, "field 'ttvRefNoshuie'", TitleTextView.class);
        // This field is a plain ListView, unlike the RecyclerView fields. Whatever adapter the
        // activity attaches must therefore be a ListAdapter-style adapter, not a
        // RecyclerView.Adapter.
        target.lvPaymentExpDetails = Utils.findRequiredViewAsType(source, R.id.lv_payment_exp_details, "field 'lvPaymentExpDetails'", ListView.class);
        target.ttvForeignIBanNo = Utils.findRequiredViewAsType(source, R.id.ttv_foreign_iBanNo, "field 'ttvForeignIBanNo'", TitleTextView.class);
        target.ttvForeignIBanAddress = Utils.findRequiredViewAsType(source, R.id.ttv_foreign_IBanAddress, "field 'ttvForeignIBanAddress'", TitleTextView.class);
        target.ttvIsDeptBearExps = Utils.findRequiredViewAsType(source, R.id.ttv_isDeptBearExps, "field 'ttvIsDeptBearExps'", TitleTextView.class);
        target.ttvAccountItem = Utils.findRequiredViewAsType(source, R.id.ttv_accountItem, "field 'ttvAccountItem'", TitleTextView.class);
        target.ttvProjActivity = Utils.findRequiredViewAsType(source, R.id.ttv_proj_activity, "field 'ttvProjActivity'", TitleTextView.class);
        target.ttvBankName = Utils.findRequiredViewAsType(source, R.id.ttv_bank_name, "field 'ttvBankName'", TitleTextView.class);
        target.ttvClearingBank = Utils.findRequiredViewAsType(source, R.id.ttv_clearingBank, "field 'ttvClearingBank'", TitleTextView.class);
        target.ttvProvince = Utils.findRequiredViewAsType(source, R.id.ttv_province, "field 'ttvProvince'", TitleTextView.class);
        // SignInfoView is looked up like the rest. Any failure in its own construction would
        // already have happened during layout inflation, not here.
        target.sivInfo = Utils.findRequiredViewAsType(source, R.id.siv_info, "field 'sivInfo'", SignInfoView.class);
        target.ttvAirlineFuelFee = Utils.findRequiredViewAsType(source, R.id.ttv_airlineFuelFee, "field 'ttvAirlineFuelFee'", TitleTextView.class);
        target.ttvAirTicketPrice = Utils.findRequiredViewAsType(source, R.id.ttv_airTicketPrice, "field 'ttvAirTicketPrice'", TitleTextView.class);
        target.ttvDevelopmentFund = Utils.findRequiredViewAsType(source, R.id.ttv_developmentFund, "field 'ttvDevelopmentFund'", TitleTextView.class);
        target.ttvFuelSurcharge = Utils.findRequiredViewAsType(source, R.id.ttv_fuelSurcharge, "field 'ttvFuelSurcharge'", TitleTextView.class);
        target.ttvOtherTaxes = Utils.findRequiredViewAsType(source, R.id.ttv_otherTaxes, "field 'ttvOtherTaxes'", TitleTextView.class);
        target.ttvVmsCode = Utils.findRequiredViewAsType(source, R.id.ttv_vms_code, "field 'ttvVmsCode'", TitleTextView.class);
        target.ttvRelateContNo = Utils.findRequiredViewAsType(source, R.id.ttv_relate_cont_no, "field 'ttvRelateContNo'", TitleTextView.class);
        target.ttvRelateContTotalAmount = Utils.findRequiredViewAsType(source, R.id.ttv_relateContTotalAmount, "field 'ttvRelateContTotalAmount'", TitleTextView.class);
        target.ttvRelateContAmountPaid = Utils.findRequiredViewAsType(source, R.id.ttv_relateContAmountPaid, "field 'ttvRelateContAmountPaid'", TitleTextView.class);
        // tvSumTitle and rvSum are bound as two separate views. The binding does not enforce any
        // pairing between a title and its list.
        target.tvSumTitle = Utils.findRequiredViewAsType(source, R.id.tv_sum_title, "field 'tvSumTitle'", TextView.class);
        target.rvSum = Utils.findRequiredViewAsType(source, R.id.rv_sum, "field 'rvSum'", RecyclerView.class);
        // Only this field uses RelativeLayout, and the layout element for rl_dept_model must match
        // that type or a subclass.
        target.rlDeptModel = Utils.findRequiredViewAsType(source, R.id.rl_dept_model, "field 'rlDeptModel'", RelativeLayout.class);
        target.ttvApplicationType = Utils.findRequiredViewAsType(source, R.id.ttv_applicationType, "field 'ttvApplicationType'", TitleTextView.class);
        target.ttvIsPayment = Utils.findRequiredViewAsType(source, R.id.ttv_isPayment, "field 'ttvIsPayment'", TitleTextView.class);
        target.tlvRelationForm = Utils.findRequiredViewAsType(source, R.id.tlv_relation_form, "field 'tlvRelationForm'", TitleListView.class);
        // This is the last lookup. The constructor returns normally only if every ID above
        // resolves to a view of its declared type, so after construction every listed field is
        // non-null.
        target.setHasRelateToInvoice = Utils.findRequiredViewAsType(source, R.id.set_hasRelateToInvoice, "field 'setHasRelateToInvoice'", SelectEditText.class);
    }

    /**
     * Nulls each view field the constructor assigned, in the same order, so the activity's fields
     * no longer point into the released view tree. After this call, any activity code that
     * dereferences one of these fields gets a NullPointerException.
     */
    @Override
    public void unbind() {
        // The field is read once into a local, and all clearing below goes through that local. The
        // null check and the clearing therefore act on the same object.
        T target = this.target;
        // This guard makes unbind() single-use. Example: the first call passes, clears the fields
        // and ends by nulling this.target, and a second call finds null here and throws
        // IllegalStateException("Bindings already cleared.") before touching anything.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Each line mirrors an assignment in the constructor. A field added to or removed from the
        // constructor needs the matching change here, or it stays set after unbind().
        target.tvMore = null;
        target.llYusuan = null;
        target.csvDetails = null;
        target.rvContractInfo = null;
        target.ppfvView = null;
        target.fuirvData = null;
        target.ttvReason = null;
        target.tlvReviewFeeform = null;
        target.ttvYujiamount = null;
        target.ttvAmount = null;
        target.ttvCurrency = null;
        target.ttvExchangerate = null;
        target.ttvBamount = null;
        target.ttvInvoiceType = null;
        target.ttvShuie = null;
        target.ttvNoshuie = null;
        target.ttvShuilv = null;
        target.ttvPayway = null;
        target.ttvAcceconclusion = null;
        target.ttvPayDate = null;
        target.ttvCostType = null;
        target.ttvPurchase = null;
        target.ttvContractName = null;
        target.ttvProj = null;
        target.ttvBeneficiary = null;
        target.ttvBankaccount = null;
        target.ttvBankHeadOffice = null;
        // tetBankAccount is cleared like the text views. Clearing only drops the activity's
        // reference and does not touch the widget's entered text or listeners.
        target.tetBankAccount = null;
        target.ttvPurchaseAmount = null;
        target.rvPurchaseInfo = null;
        target.ttvThisAmount = null;
        target.ttvLastAmount = null;
        target.llPurDetails = null;
        target.ttvDesc = null;
        target.setHasinvoice = null;
        target.ttvPayType = null;
        target.rvContractInfo2 = null;
        target.ttvContractAmount = null;
        target.ttvContractPaidAmount = null;
        target.ttvContractThisAmount = null;
        target.ttvContractLastAmount = null;
        target.llContractDetails = null;
        target.ttvIsRece = null;
        target.ttvBnf = null;
        target.ppfvView1 = null;
        target.ttvCapAmount = null;
        target.ttvContractOutDate = null;
        target.ttvContractOutDateEnd = null;
        target.ttvContractPayway = null;
        target.ttvForeignClient = null;
        target.ttvForeignClientAddr = null;
        target.ttvForeignBankName = null;
        target.ttvForeignBankAccount = null;
        target.ttvForeignBankAddr = null;
        target.ttvForeignBankCode = null;
        target.llForeign = null;
        target.ttvClient = null;
        target.btnUrge = null;
        target.ttvPaymentBank = null;
        target.ttvCc = null;
        target.cpvTop = null;
        target.cpvBottom = null;
        target.ttvRemark = null;
        target.tlvPaymentForm = null;
        target.ttvRefAmount = null;
        target.ttvRefInvoiceType = null;
        target.ttvRefShuilv = null;
        target.ttvRefShuie = null;
        target.ttvRefNoshuie = null;
        target.lvPaymentExpDetails = null;
        target.ttvForeignIBanNo = null;
        target.ttvForeignIBanAddress = null;
        target.ttvIsDeptBearExps = null;
        target.ttvAccountItem = null;
        target.ttvProjActivity = null;
        target.ttvBankName = null;
        target.ttvClearingBank = null;
        target.ttvProvince = null;
        target.sivInfo = null;
        target.ttvAirlineFuelFee = null;
        target.ttvAirTicketPrice = null;
        target.ttvDevelopmentFund = null;
        target.ttvFuelSurcharge = null;
        target.ttvOtherTaxes = null;
        target.ttvVmsCode = null;
        target.ttvRelateContNo = null;
        target.ttvRelateContTotalAmount = null;
        target.ttvRelateContAmountPaid = null;
        target.tvSumTitle = null;
        target.rvSum = null;
        target.rlDeptModel = null;
        target.ttvApplicationType = null;
        target.ttvIsPayment = null;
        target.tlvRelationForm = null;
        // This is the last view field cleared and the counterpart of the constructor's final
        // lookup. Every field assigned there is now null.
        target.setHasRelateToInvoice = null;

        // Setting this last marks the binding as used for the guard above and drops its reference
        // to the activity. The binding then no longer keeps the activity reachable through this
        // object.
        this.target = null;
    }
}
