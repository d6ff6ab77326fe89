/*
 * Wires fifty-four views of a travel expense review form into fields of a TravelReviewEditActivity
 * and later releases them. The constructor looks up each view by its resource id inside the given
 * source view, checks it against the field's declared type and stores it on the target. The unbind
 * method nulls those same fields and then drops the reference to the target. The two calls are
 * meant to run once each, construction first, since a second unbind throws.
 */
package com.welmelin.telmevel.ui.expenses;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.widget.ClaimPolicyView;
import com.welmelin.telmevel.widget.CostShareView;
import com.welmelin.telmevel.widget.DetailsMainView;
import com.welmelin.telmevel.widget.FormUserInfoView;
import com.welmelin.telmevel.widget.PhotoPickerAndFileView;
import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleEditTextAmount;
import com.welmelin.telmevel.widget.TitleListView;
import com.welmelin.telmevel.widget.TitleTextView;
import com.welmelin.telmevel.widget.VoiceEditText;

/**
 * The type parameter lets one binding serve TravelReviewEditActivity or any subclass of it, and
 * the fields it writes must not be private, because they are assigned directly from this class.
 */
public class TravelReviewEditActivity_ViewBinding<T extends TravelReviewEditActivity> implements Unbinder {
    /**
     * Holds the activity whose fields were filled; it is non-null from construction until unbind,
     * and null afterwards marks the bindings as already cleared.
     */
    protected T target;

    /**
     * Runs every lookup eagerly, so source must already contain the whole inflated form; each id
     * is searched only within source's own view hierarchy.
     */
    public TravelReviewEditActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each findRequiredViewAsType call throws IllegalStateException when the id is absent or
        // the found view is not of the requested class. The quoted text names the field in that
        // message, so keep it in step with the field name when renaming.
        target.tetOverReason = Utils.findRequiredViewAsType(source, R.id.tet_over_reason, "field 'tetOverReason'", VoiceEditText.class);
        target.ttvEsamount = Utils.findRequiredViewAsType(source, R.id.ttv_esamount, "field 'ttvEsamount'", TitleTextView.class);
        target.csvDetails = Utils.findRequiredViewAsType(source, R.id.csv_details, "field 'csvDetails'", CostShareView.class);
        target.cpvTop = Utils.findRequiredViewAsType(source, R.id.cpv_top, "field 'cpvTop'", ClaimPolicyView.class);
        target.cpvBottom = Utils.findRequiredViewAsType(source, R.id.cpv_bottom, "field 'cpvBottom'", ClaimPolicyView.class);
        target.ttvClaimtype = Utils.findRequiredViewAsType(source, R.id.ttv_claimtype, "field 'ttvClaimtype'", TitleTextView.class);
        // This field is checked against TitleEditTextAmount rather than TitleEditText, so the
        // layout must place a TitleEditTextAmount at this id or the type check fails.
        target.tetNoinvoiceAmount = Utils.findRequiredViewAsType(source, R.id.tet_noinvoice_amount, "field 'tetNoinvoiceAmount'", TitleEditTextAmount.class);
        target.ppfvView = Utils.findRequiredViewAsType(source, R.id.ppfv_view, "field 'ppfvView'", PhotoPickerAndFileView.class);
        target.fuivData = Utils.findRequiredViewAsType(source, R.id.fuiv_data, "field 'fuivData'", FormUserInfoView.class);
        target.ttvSupplier = Utils.findRequiredViewAsType(source, R.id.ttv_supplier, "field 'ttvSupplier'", TitleTextView.class);
        target.tetPayee = Utils.findRequiredViewAsType(source, R.id.tet_payee, "field 'tetPayee'", TitleEditText.class);
        target.tetBankAccount = Utils.findRequiredViewAsType(source, R.id.tet_bank_account, "field 'tetBankAccount'", TitleEditText.class);
        target.ttvBudDate = Utils.findRequiredViewAsType(source, R.id.ttv_bud_date, "field 'ttvBudDate'", TitleTextView.class);
        target.ttvIsRece = Utils.findRequiredViewAsType(source, R.id.ttv_isRece, "field 'ttvIsRece'", TitleTextView.class);
        target.ttvBnf = Utils.findRequiredViewAsType(source, R.id.ttv_bnf, "field 'ttvBnf'", TitleTextView.class);
        target.ttvStartTime = Utils.findRequiredViewAsType(source, R.id.ttv_start_time, "field 'ttvStartTime'", TitleTextView.class);
        target.ttvEndTime = Utils.findRequiredViewAsType(source, R.id.ttv_end_time, "field 'ttvEndTime'", TitleTextView.class);
        // Plain layout containers such as this one and llYusuan are bound the same way as the
        // custom widgets; the requested class only has to match what the layout inflates.
        target.leaveChooseTime = Utils.findRequiredViewAsType(source, R.id.leave_choose_time, "field 'leaveChooseTime'", LinearLayout.class);
        target.ttvTravelpeople = Utils.findRequiredViewAsType(source, R.id.ttv_travelpeople, "field 'ttvTravelpeople'", TitleTextView.class);
        target.tvSumTitle = Utils.findRequiredViewAsType(source, R.id.tv_sum_title, "field 'tvSumTitle'", TextView.class);
        // The support-library RecyclerView is requested here, so the layout must declare that same
        // class for the check to pass.
        target.rvSum = Utils.findRequiredViewAsType(source, R.id.rv_sum, "field 'rvSum'", RecyclerView.class);
        target.ttvCc = Utils.findRequiredViewAsType(source, R.id.ttv_cc, "field 'ttvCc'", TitleTextView.class);
        target.ttvPersonAmount = Utils.findRequiredViewAsType(source, R.id.ttv_person_amount, "field 'ttvPersonAmount'", TitleTextView.class);
        target.ttvCorpPayAmount = Utils.findRequiredViewAsType(source, R.id.ttv_CorpPayAmount, "field 'ttvCorpPayAmount'", TitleTextView.class);
        target.ttvMainTotalAmount = Utils.findRequiredViewAsType(source, R.id.ttv_main_total_amount, "field 'ttvMainTotalAmount'", TitleTextView.class);
        target.ttvCapAmount = Utils.findRequiredViewAsType(source, R.id.ttv_cap_amount, "field 'ttvCapAmount'", TitleTextView.class);
        target.ttvPmtMethod = Utils.findRequiredViewAsType(source, R.id.ttv_pmt_method, "field 'ttvPmtMethod'", TitleTextView.class);
        target.lvDetails = Utils.findRequiredViewAsType(source, R.id.lv_details, "field 'lvDetails'", ListView.class);
        target.dmvDetails = Utils.findRequiredViewAsType(source, R.id.dmv_details, "field 'dmvDetails'", DetailsMainView.class);
        // The field name starts with ttv but the id is tlv_staff_out and the view is a
        // TitleListView; the id and the class, not the field prefix, decide what is looked up and
        // checked.
        target.ttvStaffOut = Utils.findRequiredViewAsType(source, R.id.tlv_staff_out, "field 'ttvStaffOut'", TitleListView.class);
        target.lvPayeeDetails = Utils.findRequiredViewAsType(source, R.id.lv_payee_details, "field 'lvPayeeDetails'", ListView.class);
        target.tlvCar = Utils.findRequiredViewAsType(source, R.id.tlv_car, "field 'tlvCar'", TitleListView.class);
        target.ttvClass = Utils.findRequiredViewAsType(source, R.id.ttv_class, "field 'ttvClass'", TitleTextView.class);
        target.ttvRelevantDept = Utils.findRequiredViewAsType(source, R.id.ttv_relevantDept, "field 'ttvRelevantDept'", TitleTextView.class);
        target.ttvIsDeptBearExps = Utils.findRequiredViewAsType(source, R.id.ttv_isDeptBearExps, "field 'ttvIsDeptBearExps'", TitleTextView.class);
        target.ttvFinancialSource = Utils.findRequiredViewAsType(source, R.id.ttv_financialSource, "field 'ttvFinancialSource'", TitleTextView.class);
        target.rvCurrencySum = Utils.findRequiredViewAsType(source, R.id.rv_currency_sum, "field 'rvCurrencySum'", RecyclerView.class);
        target.rlCurrencySum = Utils.findRequiredViewAsType(source, R.id.rl_currency_sum, "field 'rlCurrencySum'", RelativeLayout.class);
        target.ttvFormcity = Utils.findRequiredViewAsType(source, R.id.ttv_formcity, "field 'ttvFormcity'", TitleTextView.class);
        target.ttvTocity = Utils.findRequiredViewAsType(source, R.id.ttv_tocity, "field 'ttvTocity'", TitleTextView.class);
        target.ttvBankName = Utils.findRequiredViewAsType(source, R.id.ttv_bank_name, "field 'ttvBankName'", TitleTextView.class);
        target.ttvClearingBank = Utils.findRequiredViewAsType(source, R.id.ttv_clearingBank, "field 'ttvClearingBank'", TitleTextView.class);
        target.ttvRoutingNumber = Utils.findRequiredViewAsType(source, R.id.ttv_routing_number, "field 'ttvRoutingNumber'", TitleTextView.class);
        target.ttvSwiftCode = Utils.findRequiredViewAsType(source, R.id.ttv_swift_code, "field 'ttvSwiftCode'", TitleTextView.class);
        target.ttvProvince = Utils.findRequiredViewAsType(source, R.id.ttv_province, "field 'ttvProvince'", TitleTextView.class);
        target.ttvInvLoanAmount = Utils.findRequiredViewAsType(source, R.id.ttv_invLoanAmount, "field 'ttvInvLoanAmount'", TitleTextView.class);
        target.ttvInvTotalAmount = Utils.findRequiredViewAsType(source, R.id.ttv_invTotalAmount, "field 'ttvInvTotalAmount'", TitleTextView.class);
        target.ttvInvActualAmount = Utils.findRequiredViewAsType(source, R.id.ttv_invActualAmount, "field 'ttvInvActualAmount'", TitleTextView.class);
        target.ttvCurrency = Utils.findRequiredViewAsType(source, R.id.ttv_currency, "field 'ttvCurrency'", TitleTextView.class);
        target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
        target.llYusuan = Utils.findRequiredViewAsType(source, R.id.ll_yusuan, "field 'llYusuan'", LinearLayout.class);
        // Both exchange-rate fields are looked up as editable TitleEditText views, even though
        // their ttv prefix matches the one used for TitleTextView fields elsewhere.
        target.ttvExchangeRate = Utils.findRequiredViewAsType(source, R.id.ttv_exchange_rate, "field 'ttvExchangeRate'", TitleEditText.class);
        target.ttvExchangeRateAmount = Utils.findRequiredViewAsType(source, R.id.ttv_exchange_rate_amount, "field 'ttvExchangeRateAmount'", TitleEditText.class);
        // If the layout lacks ttv_client, this last lookup throws after the fifty-three fields
        // above are already assigned. The activity is then left partly bound, and no binding
        // object is returned that could unbind it.
        target.ttvClient = Utils.findRequiredViewAsType(source, R.id.ttv_client, "field 'ttvClient'", TitleTextView.class);
    }

    /**
     * Releases every view reference set in the constructor so the activity no longer holds views
     * once the caller is done with them; it may be called only once.
     */
    @Override
    public void unbind() {
        // Reads the field into a local first so the null check and every clearing step work on the
        // same reference.
        T target = this.target;
        // A second call finds target already null and fails at once instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Fields are cleared in the same order they were bound. A field added to the constructor
        // must also be nulled here, or it keeps its view after unbinding.
        target.tetOverReason = null;
        target.ttvEsamount = null;
        target.csvDetails = null;
        target.cpvTop = null;
        target.cpvBottom = null;
        target.ttvClaimtype = null;
        target.tetNoinvoiceAmount = null;
        target.ppfvView = null;
        target.fuivData = null;
        target.ttvSupplier = null;
        target.tetPayee = null;
        target.tetBankAccount = null;
        target.ttvBudDate = null;
        target.ttvIsRece = null;
        target.ttvBnf = null;
        target.ttvStartTime = null;
        target.ttvEndTime = null;
        target.leaveChooseTime = null;
        target.ttvTravelpeople = null;
        target.tvSumTitle = null;
        target.rvSum = null;
        target.ttvCc = null;
        target.ttvPersonAmount = null;
        target.ttvCorpPayAmount = null;
        target.ttvMainTotalAmount = null;
        target.ttvCapAmount = null;
        target.ttvPmtMethod = null;
        target.lvDetails = null;
        target.dmvDetails = null;
        target.ttvStaffOut = null;
        target.lvPayeeDetails = null;
        target.tlvCar = null;
        target.ttvClass = null;
        target.ttvRelevantDept = null;
        target.ttvIsDeptBearExps = null;
        target.ttvFinancialSource = null;
        target.rvCurrencySum = null;
        target.rlCurrencySum = null;
        target.ttvFormcity = null;
        target.ttvTocity = null;
        target.ttvBankName = null;
        target.ttvClearingBank = null;
        target.ttvRoutingNumber = null;
        target.ttvSwiftCode = null;
        target.ttvProvince = null;
        target.ttvInvLoanAmount = null;
        target.ttvInvTotalAmount = null;
        target.ttvInvActualAmount = null;
        target.ttvCurrency = null;
        target.tvMore = null;
        target.llYusuan = null;
        target.ttvExchangeRate = null;
        target.ttvExchangeRateAmount = null;
        target.ttvClient = null;

        // Cleared last, after all the fields, so the null check above rejects any later call.
        this.target = null;
    }
}
