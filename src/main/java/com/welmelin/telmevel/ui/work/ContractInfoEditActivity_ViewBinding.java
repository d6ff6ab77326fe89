/*
 * Connects a ContractInfoEditActivity to its inflated layout through ButterKnife. The constructor
 * looks up each required view by resource id, casts it to the declared widget type and stores it
 * in the matching activity field, and hooks four buttons to the activity's onViewClicked. unbind
 * reverses this: it clears every activity field, detaches the four button listeners and forgets
 * the target. The two calls must come in that order, and unbind may run only once because a second
 * call throws. Between them the activity can use its view fields; after unbind they are all null.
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
import com.welmelin.telmevel.widget.ClaimPolicyView;
import com.welmelin.telmevel.widget.FormUserInfoView;
import com.welmelin.telmevel.widget.GridViewInScrollView;
import com.welmelin.telmevel.widget.PhotoPickerAndFileView;
import com.welmelin.telmevel.widget.ProcListView;
import com.welmelin.telmevel.widget.ResevedMainView;
import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleEditTextAmount;
import com.welmelin.telmevel.widget.TitleListView;
import com.welmelin.telmevel.widget.TitleTextView;
import com.welmelin.telmevel.widget.VoiceEditText;

/**
 * Generic over T so that a subclass of ContractInfoEditActivity can reuse this binding. The
 * constructor writes straight into T's view fields, so those fields must be visible from this
 * package and declared with types that accept the casts below.
 */
public class ContractInfoEditActivity_ViewBinding<T extends ContractInfoEditActivity> implements Unbinder {
    /**
     * Activity being bound. It stays set until unbind, which uses null here as the sign that the
     * bindings were already cleared.
     */
    protected T target;
    /**
     * The four button views are kept here, apart from the activity fields, so unbind can remove
     * their click listeners. Those listeners hold a reference to the target, and they can still be
     * reached here after the activity fields have been nulled.
     */
    private View btnWithdrawView;
    private View btnBackView;
    private View btnRefuseView;
    private View btnAgreeView;

    /**
     * source is the root that every id is searched under. If a lookup finds no view with the id,
     * or finds a view of another class, ButterKnife throws IllegalStateException with the quoted
     * field description. The layout must therefore contain every id listed here.
     */
    public ContractInfoEditActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Each line resolves one id and stores the cast view in the activity field named in the
        // quoted text. That text only goes into the error message when the lookup or cast fails.
        target.tetContractNo = Utils.findRequiredViewAsType(source, R.id.tet_contract_no, "field 'tetContractNo'", TitleEditText.class);
        target.tetContractName = Utils.findRequiredViewAsType(source, R.id.tet_contract_name, "field 'tetContractName'", TitleEditText.class);
        target.ttvContractType = Utils.findRequiredViewAsType(source, R.id.ttv_contract_type, "field 'ttvContractType'", TitleTextView.class);
        // Field names and ids need not match. tetAmount is read from payment_money, procList from
        // list and mGridView from gv_costtype.
        target.tetAmount = Utils.findRequiredViewAsType(source, R.id.payment_money, "field 'tetAmount'", TitleEditTextAmount.class);
        target.ttvContractInDate = Utils.findRequiredViewAsType(source, R.id.ttv_contract_in_date, "field 'ttvContractInDate'", TitleTextView.class);
        target.ttvContractOutDate = Utils.findRequiredViewAsType(source, R.id.ttv_contract_out_date, "field 'ttvContractOutDate'", TitleTextView.class);
        target.ttvPayway = Utils.findRequiredViewAsType(source, R.id.ttv_payway, "field 'ttvPayway'", TitleTextView.class);
        target.tetOurConame = Utils.findRequiredViewAsType(source, R.id.tet_our_coname, "field 'tetOurConame'", TitleEditText.class);
        target.tetOurManager = Utils.findRequiredViewAsType(source, R.id.tet_our_manager, "field 'tetOurManager'", TitleEditText.class);
        target.tetOurPhone = Utils.findRequiredViewAsType(source, R.id.tet_our_phone, "field 'tetOurPhone'", TitleEditText.class);
        // Despite its prefix, tetOtherConame is bound as a TitleTextView, not a TitleEditText, so
        // the activity field must be declared with a type a TitleTextView can be assigned to.
        target.tetOtherConame = Utils.findRequiredViewAsType(source, R.id.tet_other_coname, "field 'tetOtherConame'", TitleTextView.class);
        target.tetOtherAdress = Utils.findRequiredViewAsType(source, R.id.tet_other_adress, "field 'tetOtherAdress'", TitleEditText.class);
        target.tetOtherZipcode = Utils.findRequiredViewAsType(source, R.id.tet_other_zipcode, "field 'tetOtherZipcode'", TitleEditText.class);
        target.tetOtherManager = Utils.findRequiredViewAsType(source, R.id.tet_other_manager, "field 'tetOtherManager'", TitleEditText.class);
        target.tetOtherPhone = Utils.findRequiredViewAsType(source, R.id.tet_other_phone, "field 'tetOtherPhone'", TitleEditText.class);
        target.tetOtherBank = Utils.findRequiredViewAsType(source, R.id.tet_other_bank, "field 'tetOtherBank'", TitleEditText.class);
        target.tetOtherAccount = Utils.findRequiredViewAsType(source, R.id.tet_other_account, "field 'tetOtherAccount'", TitleEditText.class);
        target.ttvProj = Utils.findRequiredViewAsType(source, R.id.ttv_proj, "field 'ttvProj'", TitleTextView.class);
        target.tetContractNum = Utils.findRequiredViewAsType(source, R.id.tet_contract_num, "field 'tetContractNum'", TitleEditText.class);
        target.travelexpensesRemark = Utils.findRequiredViewAsType(source, R.id.travelexpenses_remark, "field 'travelexpensesRemark'", VoiceEditText.class);
        target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", LinearLayout.class);
        target.reserved = Utils.findRequiredViewAsType(source, R.id.reserved, "field 'reserved'", ResevedMainView.class);
        target.procList = Utils.findRequiredViewAsType(source, R.id.list, "field 'procList'", ProcListView.class);
        target.approver = Utils.findRequiredViewAsType(source, R.id.approver, "field 'approver'", ApproverView.class);
        target.svMain = Utils.findRequiredViewAsType(source, R.id.sv_main, "field 'svMain'", ScrollView.class);
        target.activityMain = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'activityMain'", RelativeLayout.class);
        target.fuivData = Utils.findRequiredViewAsType(source, R.id.fuiv_data, "field 'fuivData'", FormUserInfoView.class);
        target.ppfvView = Utils.findRequiredViewAsType(source, R.id.ppfv_view, "field 'ppfvView'", PhotoPickerAndFileView.class);
        target.ttvRelateContract = Utils.findRequiredViewAsType(source, R.id.ttv_relate_contract, "field 'ttvRelateContract'", TitleTextView.class);
        target.ttvCapAmount = Utils.findRequiredViewAsType(source, R.id.ttv_cap_amount, "field 'ttvCapAmount'", TitleTextView.class);
        target.ttvCurrency = Utils.findRequiredViewAsType(source, R.id.ttv_currency, "field 'ttvCurrency'", TitleTextView.class);
        target.tetHuilv = Utils.findRequiredViewAsType(source, R.id.tet_huilv, "field 'tetHuilv'", TitleEditText.class);
        target.ttvBamount = Utils.findRequiredViewAsType(source, R.id.ttv_bamount, "field 'ttvBamount'", TitleTextView.class);
        target.ttvContractOutDateEnd = Utils.findRequiredViewAsType(source, R.id.ttv_contract_out_date_end, "field 'ttvContractOutDateEnd'", TitleTextView.class);
        target.tetScale = Utils.findRequiredViewAsType(source, R.id.tet_scale, "field 'tetScale'", TitleEditText.class);
        target.tetForeignClient = Utils.findRequiredViewAsType(source, R.id.tet_foreign_client, "field 'tetForeignClient'", TitleEditText.class);
        target.tetForeignClientAddr = Utils.findRequiredViewAsType(source, R.id.tet_foreign_client_addr, "field 'tetForeignClientAddr'", TitleEditText.class);
        target.tetForeignBankName = Utils.findRequiredViewAsType(source, R.id.tet_foreign_bank_name, "field 'tetForeignBankName'", TitleEditText.class);
        target.tetForeignBankAccount = Utils.findRequiredViewAsType(source, R.id.tet_foreign_bank_account, "field 'tetForeignBankAccount'", TitleEditText.class);
        target.tetForeignBankAddr = Utils.findRequiredViewAsType(source, R.id.tet_foreign_bank_addr, "field 'tetForeignBankAddr'", TitleEditText.class);
        target.tetForeignBankCode = Utils.findRequiredViewAsType(source, R.id.tet_foreign_bank_code, "field 'tetForeignBankCode'", TitleEditText.class);
        target.llForeign = Utils.findRequiredViewAsType(source, R.id.ll_foreign, "field 'llForeign'", LinearLayout.class);
        target.ttvIshasinvoice = Utils.findRequiredViewAsType(source, R.id.ttv_ishasinvoice, "field 'ttvIshasinvoice'", TitleTextView.class);
        target.ttvCc = Utils.findRequiredViewAsType(source, R.id.ttv_cc, "field 'ttvCc'", TitleTextView.class);
        target.cpvTop = Utils.findRequiredViewAsType(source, R.id.cpv_top, "field 'cpvTop'", ClaimPolicyView.class);
        target.cpvBottom = Utils.findRequiredViewAsType(source, R.id.cpv_bottom, "field 'cpvBottom'", ClaimPolicyView.class);
        target.lvTerDetails = Utils.findRequiredViewAsType(source, R.id.lv_ter_details, "field 'lvTerDetails'", ListView.class);
        target.lvPayDetails = Utils.findRequiredViewAsType(source, R.id.lv_pay_details, "field 'lvPayDetails'", ListView.class);
        // For the buttons, the lookup and the cast are split so the plain View can be kept as well
        // as the cast field. findRequiredView fetches the view, castView checks that it is a
        // Button, and the raw view is saved for unbind. The description names both the field and
        // onViewClicked because a missing view breaks both of them.
        View view = Utils.findRequiredView(source, R.id.btn_withdraw, "field 'btnWithdraw' and method 'onViewClicked'");
        target.btnWithdraw = Utils.castView(view, R.id.btn_withdraw, "field 'btnWithdraw'", Button.class);
        btnWithdrawView = view;
        // After a click, DebouncingOnClickListener drops further clicks on any debounced view
        // until a runnable posted on the clicked view turns clicks back on. A quick double tap on
        // one of these buttons therefore reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All four buttons share this one handler. It receives the clicked view, so the
                // activity can tell the buttons apart by that view's id.
                target.onViewClicked(v);
            }
        });
        // The same lookup, cast, save and listener steps repeat for btn_back, btn_refuse and
        // btn_agree. Each button has its own saved View field so unbind can detach them one by
        // one.
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
        btnBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_refuse, "field 'btnRefuse' and method 'onViewClicked'");
        target.btnRefuse = Utils.castView(view, R.id.btn_refuse, "field 'btnRefuse'", Button.class);
        btnRefuseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_agree, "field 'btnAgree' and method 'onViewClicked'");
        target.btnAgree = Utils.castView(view, R.id.btn_agree, "field 'btnAgree'", Button.class);
        btnAgreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // After the buttons, the bindings go back to the plain pattern. A missing id at any line
        // aborts the constructor there, leaving earlier fields and listeners set and later fields
        // unassigned.
        target.llButton = Utils.findRequiredViewAsType(source, R.id.ll_button, "field 'llButton'", LinearLayout.class);
        target.tlvPurchase = Utils.findRequiredViewAsType(source, R.id.tlv_purchase, "field 'tlvPurchase'", TitleListView.class);
        target.tetForeignIbanNo = Utils.findRequiredViewAsType(source, R.id.tet_foreign_ibanNo, "field 'tetForeignIbanNo'", TitleEditText.class);
        target.tetForeignIbanAddress = Utils.findRequiredViewAsType(source, R.id.tet_foreign_ibanAddress, "field 'tetForeignIbanAddress'", TitleEditText.class);
        target.tetInvoiceTitle = Utils.findRequiredViewAsType(source, R.id.tet_invoice_title, "field 'tetInvoiceTitle'", TitleEditText.class);
        target.ttvInvoiceType = Utils.findRequiredViewAsType(source, R.id.ttv_invoice_type, "field 'ttvInvoiceType'", TitleTextView.class);
        target.ttvTaxRate = Utils.findRequiredViewAsType(source, R.id.ttv_tax_rate, "field 'ttvTaxRate'", TitleTextView.class);
        target.lvExpMode = Utils.findRequiredViewAsType(source, R.id.lv_exp_mode, "field 'lvExpMode'", ListView.class);
        target.ttvOtherApprover = Utils.findRequiredViewAsType(source, R.id.ttv_other_approver, "field 'ttvOtherApprover'", TitleTextView.class);
        target.ttvStandardTemplate = Utils.findRequiredViewAsType(source, R.id.ttv_standard_template, "field 'ttvStandardTemplate'", TitleTextView.class);
        target.tetDesc = Utils.findRequiredViewAsType(source, R.id.tet_desc, "field 'tetDesc'", TitleEditText.class);
        target.lvExpDetails = Utils.findRequiredViewAsType(source, R.id.lv_exp_details, "field 'lvExpDetails'", ListView.class);
        target.ttvProjs = Utils.findRequiredViewAsType(source, R.id.ttv_projs, "field 'ttvProjs'", TitleListView.class);
        target.ttvExpenseType = Utils.findRequiredViewAsType(source, R.id.ttv_expense_type, "field 'ttvExpenseType'", TitleTextView.class);
        // Like every other binding, this one is checked against the given class, so a layout
        // holding some other view type under gv_costtype fails the cast check.
        target.mGridView = Utils.findRequiredViewAsType(source, R.id.gv_costtype, "field 'mGridView'", GridViewInScrollView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind has already run, so a second call throws
        // IllegalStateException instead of passing silently. Callers must unbind exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        // Nulling every view field drops the activity's references to the view tree. Any code in
        // the activity that reads these fields after unbind sees null.
        target.tetContractNo = null;
        target.tetContractName = null;
        target.ttvContractType = null;
        target.tetAmount = null;
        target.ttvContractInDate = null;
        target.ttvContractOutDate = null;
        target.ttvPayway = null;
        target.tetOurConame = null;
        target.tetOurManager = null;
        target.tetOurPhone = null;
        target.tetOtherConame = null;
        target.tetOtherAdress = null;
        target.tetOtherZipcode = null;
        target.tetOtherManager = null;
        target.tetOtherPhone = null;
        target.tetOtherBank = null;
        target.tetOtherAccount = null;
        target.ttvProj = null;
        target.tetContractNum = null;
        target.travelexpensesRemark = null;
        target.line = null;
        target.reserved = null;
        target.procList = null;
        target.approver = null;
        target.svMain = null;
        target.activityMain = null;
        target.fuivData = null;
        target.ppfvView = null;
        target.ttvRelateContract = null;
        target.ttvCapAmount = null;
        target.ttvCurrency = null;
        target.tetHuilv = null;
        target.ttvBamount = null;
        target.ttvContractOutDateEnd = null;
        target.tetScale = null;
        target.tetForeignClient = null;
        target.tetForeignClientAddr = null;
        target.tetForeignBankName = null;
        target.tetForeignBankAccount = null;
        target.tetForeignBankAddr = null;
        target.tetForeignBankCode = null;
        target.llForeign = null;
        target.ttvIshasinvoice = null;
        target.ttvCc = null;
        target.cpvTop = null;
        target.cpvBottom = null;
        target.lvTerDetails = null;
        target.lvPayDetails = null;
        target.btnWithdraw = null;
        target.btnBack = null;
        target.btnRefuse = null;
        target.btnAgree = null;
        target.llButton = null;
        target.tlvPurchase = null;
        target.tetForeignIbanNo = null;
        target.tetForeignIbanAddress = null;
        target.tetInvoiceTitle = null;
        target.ttvInvoiceType = null;
        target.ttvTaxRate = null;
        target.lvExpMode = null;
        target.ttvOtherApprover = null;
        target.ttvStandardTemplate = null;
        target.tetDesc = null;
        target.lvExpDetails = null;
        target.ttvProjs = null;
        target.ttvExpenseType = null;
        target.mGridView = null;

        // Listeners are removed through the saved raw views, because the activity fields are
        // already null by this point. Removing them also drops each listener's captured reference
        // to the target.
        btnWithdrawView.setOnClickListener(null);
        btnWithdrawView = null;
        btnBackView.setOnClickListener(null);
        btnBackView = null;
        btnRefuseView.setOnClickListener(null);
        btnRefuseView = null;
        btnAgreeView.setOnClickListener(null);
        btnAgreeView = null;

        // Cleared last, after the fields and listeners, so the guard at the top makes any repeat
        // call fail.
        this.target = null;
    }
}
