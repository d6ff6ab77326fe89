/*
 * Binds a SettlementInfoActivity screen: twenty-eight views are found by id and stored in activity
 * fields, and six of them, the contract row and five action buttons, also get a click listener
 * that forwards the clicked view to the activity's onClick. Where the settlement form binds
 * TitleEditText under tet_ ids, this screen binds TitleTextView under ttv_ ids. Unlike the form,
 * the project, date and cc rows get no listener here. The binding keeps private copies of the six
 * clickable views so that unbind can detach their listeners after it has nulled the activity's
 * fields.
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
import com.welmelin.telmevel.widget.FormCheckHeadView;
import com.welmelin.telmevel.widget.FormUserInfoReView;
import com.welmelin.telmevel.widget.PhotoPickerAndFileView;
import com.welmelin.telmevel.widget.ProcListView;
import com.welmelin.telmevel.widget.TitleTextView;

public class SettlementInfoActivity_ViewBinding<T extends SettlementInfoActivity> implements Unbinder {
    /**
     * The bound activity; unbind sets it to null, and that null is the guard against a second
     * unbind.
     */
    protected T target;

    /**
     * One private reference per listener-bearing view, kept because unbind clears the activity's
     * copies before it removes the listeners.
     */
    private View ttvContractView;
    private View btnUrgeView;
    private View btnWithdrawView;
    private View btnBackView;
    private View btnRefuseView;
    private View btnAgreeView;

    /**
     * target is final because every anonymous listener captures it, so each clickable view keeps
     * the activity reachable until unbind detaches that view's listener.
     */
    public SettlementInfoActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // A scratch variable reused for every clickable view. It is found untyped first so that
        // the same object can be cast into the field, saved privately and given a listener.
        View view;
        target.fuirvData = Utils.findRequiredViewAsType(source, R.id.fuirv_data, "field 'fuirvData'", FormUserInfoReView.class);
        target.ttvEpcName = Utils.findRequiredViewAsType(source, R.id.ttv_epc_name, "field 'ttvEpcName'", TitleTextView.class);
        target.ttvSubcontractorName = Utils.findRequiredViewAsType(source, R.id.ttv_subcontractor_name, "field 'ttvSubcontractorName'", TitleTextView.class);
        view = Utils.findRequiredView(source, R.id.ttv_contract, "field 'ttvContract' and method 'onClick'");
        // castView throws IllegalStateException naming ttvContract if the view under ttv_contract
        // is not a TitleTextView, so the declared class must match the layout widget.
        target.ttvContract = Utils.castView(view, R.id.ttv_contract, "field 'ttvContract'", TitleTextView.class);
        ttvContractView = view;
        // Debouncing passes through one tap and drops quick repeats until the main thread reopens
        // the shared gate, which also blocks taps on the other bound views for that moment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // From here to plvList, views are bound for display only. A missing id or a wrong class
        // still throws, with the fields bound before it left assigned.
        target.ttvContractAmount = Utils.findRequiredViewAsType(source, R.id.ttv_contract_amount, "field 'ttvContractAmount'", TitleTextView.class);
        target.ttvProj = Utils.findRequiredViewAsType(source, R.id.ttv_proj, "field 'ttvProj'", TitleTextView.class);
        target.ttvStartDate = Utils.findRequiredViewAsType(source, R.id.ttv_start_date, "field 'ttvStartDate'", TitleTextView.class);
        target.ttvEndDate = Utils.findRequiredViewAsType(source, R.id.ttv_end_date, "field 'ttvEndDate'", TitleTextView.class);
        target.ttvAcceptDate = Utils.findRequiredViewAsType(source, R.id.ttv_accept_date, "field 'ttvAcceptDate'", TitleTextView.class);
        target.ttvSettlementDate = Utils.findRequiredViewAsType(source, R.id.ttv_settlement_date, "field 'ttvSettlementDate'", TitleTextView.class);
        target.ttvDeductionAmount = Utils.findRequiredViewAsType(source, R.id.ttv_deduction_amount, "field 'ttvDeductionAmount'", TitleTextView.class);
        target.ppfvDeduction = Utils.findRequiredViewAsType(source, R.id.ppfv_deduction, "field 'ppfvDeduction'", PhotoPickerAndFileView.class);
        target.ttvSettlementAmount = Utils.findRequiredViewAsType(source, R.id.ttv_settlement_amount, "field 'ttvSettlementAmount'", TitleTextView.class);
        target.ppfvSettlement = Utils.findRequiredViewAsType(source, R.id.ppfv_settlement, "field 'ppfvSettlement'", PhotoPickerAndFileView.class);
        target.ttvTotalAmount = Utils.findRequiredViewAsType(source, R.id.ttv_total_amount, "field 'ttvTotalAmount'", TitleTextView.class);
        target.ttvCapitalizedAmount = Utils.findRequiredViewAsType(source, R.id.ttv_capitalizedAmount, "field 'ttvCapitalizedAmount'", TitleTextView.class);
        target.fchvReseved = Utils.findRequiredViewAsType(source, R.id.fchv_reseved, "field 'fchvReseved'", FormCheckHeadView.class);
        target.ttvRemark = Utils.findRequiredViewAsType(source, R.id.ttv_remark, "field 'ttvRemark'", TitleTextView.class);
        target.ppfvView = Utils.findRequiredViewAsType(source, R.id.ppfv_view, "field 'ppfvView'", PhotoPickerAndFileView.class);
        // ttvCc is bound here without a listener, so taps on it reach no onClick through this
        // binding.
        target.ttvCc = Utils.findRequiredViewAsType(source, R.id.ttv_cc, "field 'ttvCc'", TitleTextView.class);
        target.avApprover = Utils.findRequiredViewAsType(source, R.id.av_approver, "field 'avApprover'", ApproverView.class);
        target.plvList = Utils.findRequiredViewAsType(source, R.id.plv_list, "field 'plvList'", ProcListView.class);
        // The five buttons urge, withdraw, back, refuse and agree each get their own listener, but
        // all call the same onClick. For example, a tap on refuse arrives as onClick(btnRefuse),
        // so the activity must distinguish them by the view it receives.
        view = Utils.findRequiredView(source, R.id.btn_urge, "field 'btnUrge' and method 'onClick'");
        target.btnUrge = Utils.castView(view, R.id.btn_urge, "field 'btnUrge'", Button.class);
        btnUrgeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_withdraw, "field 'btnWithdraw' and method 'onClick'");
        target.btnWithdraw = Utils.castView(view, R.id.btn_withdraw, "field 'btnWithdraw'", Button.class);
        btnWithdrawView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
        btnBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_refuse, "field 'btnRefuse' and method 'onClick'");
        target.btnRefuse = Utils.castView(view, R.id.btn_refuse, "field 'btnRefuse'", Button.class);
        btnRefuseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_agree, "field 'btnAgree' and method 'onClick'");
        target.btnAgree = Utils.castView(view, R.id.btn_agree, "field 'btnAgree'", Button.class);
        btnAgreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // llButton is bound last and without a listener. If it is missing, all six listeners are
        // already attached when the constructor throws.
        target.llButton = Utils.findRequiredViewAsType(source, R.id.ll_button, "field 'llButton'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // A second call finds target null and throws IllegalStateException instead of touching
        // views that were already cleared.
        T target = this.target;
        if(target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clears all twenty-eight bound fields, including those of the six clickable views, so the
        // activity no longer holds any view from this layout.
        target.fuirvData = null;
        target.ttvEpcName = null;
        target.ttvSubcontractorName = null;
        target.ttvContract = null;
        target.ttvContractAmount = null;
        target.ttvProj = null;
        target.ttvStartDate = null;
        target.ttvEndDate = null;
        target.ttvAcceptDate = null;
        target.ttvSettlementDate = null;
        target.ttvDeductionAmount = null;
        target.ppfvDeduction = null;
        target.ttvSettlementAmount = null;
        target.ppfvSettlement = null;
        target.ttvTotalAmount = null;
        target.ttvCapitalizedAmount = null;
        target.fchvReseved = null;
        target.ttvRemark = null;
        target.ppfvView = null;
        target.ttvCc = null;
        target.avApprover = null;
        target.plvList = null;
        target.btnUrge = null;
        target.btnWithdraw = null;
        target.btnBack = null;
        target.btnRefuse = null;
        target.btnAgree = null;
        target.llButton = null;

        // Each listener is removed through the private copy and then that copy is dropped, which
        // breaks the chain from view to listener to the captured activity. The copies are non-null
        // because the constructor assigns all six before returning.
        this.ttvContractView.setOnClickListener(null);
        this.ttvContractView = null;
        this.btnUrgeView.setOnClickListener(null);
        this.btnUrgeView = null;
        this.btnWithdrawView.setOnClickListener(null);
        this.btnWithdrawView = null;
        this.btnBackView.setOnClickListener(null);
        this.btnBackView = null;
        this.btnRefuseView.setOnClickListener(null);
        this.btnRefuseView = null;
        this.btnAgreeView.setOnClickListener(null);
        this.btnAgreeView = null;

        // Cleared last so that any later unbind call fails the guard at the top.
        this.target = null;
    }
}
