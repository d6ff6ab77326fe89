/*
 * Wires a SettlementActivity form: finds twenty-six views by id, stores each in an activity field,
 * and gives ten of them a click listener that forwards to the activity's single onClick(View).
 * Every listener is identical, so the activity tells clicks apart only by the view it receives.
 * The binding keeps its own references to the ten clickable views, because unbind nulls the
 * activity's fields before it detaches the listeners. The constructor must run before the activity
 * touches these fields, and unbind can succeed at most once, after which neither object holds any
 * view.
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

public class SettlementActivity_ViewBinding<T extends SettlementActivity> implements Unbinder {
    /**
     * The bound activity; null after unbind, which is how a repeated unbind is detected.
     */
    protected T target;

    /**
     * Private copies of the ten clickable views, one per listener. unbind clears the activity's
     * fields first, so these copies are its only way to reach the views and remove their
     * listeners.
     */
    private View ttvContractView;
    private View ttvProjView;
    private View ttvStartDateView;
    private View ttvEndDateView;
    private View ttvAcceptDateView;
    private View ttvSettlementDateView;
    private View ttvCcView;
    private View btnDirectView;
    private View btnSaveView;
    private View btnCommitView;

    /**
     * target is final because the anonymous listeners below capture it, so each clickable view
     * keeps the activity reachable through its listener until unbind removes that listener.
     */
    public SettlementActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // A single scratch variable carries each clickable view through lookup, cast, storage and
        // listener setup. It is reassigned for every such view, so after the constructor it holds
        // only the last one, btnCommit.
        View view;
        target.fuivData = Utils.findRequiredViewAsType(source, R.id.fuiv_data, "field 'fuivData'", FormUserInfoView.class);
        target.tetEpcName = Utils.findRequiredViewAsType(source, R.id.tet_epc_name, "field 'tetEpcName'", TitleEditText.class);
        target.tetSubcontractorName = Utils.findRequiredViewAsType(source, R.id.tet_subcontractor_name, "field 'tetSubcontractorName'", TitleEditText.class);
        // Clickable views take two steps instead of findRequiredViewAsType: the untyped view is
        // found first so that the same object can receive the listener, then castView checks that
        // it is a TitleTextView and throws IllegalStateException naming the field if it is not.
        // The text mentions both the field and onClick, so an error for a missing id reports both
        // uses.
        view = Utils.findRequiredView(source, R.id.ttv_contract, "field 'ttvContract' and method 'onClick'");
        target.ttvContract = Utils.castView(view, R.id.ttv_contract, "field 'ttvContract'", TitleTextView.class);
        ttvContractView = view;
        // DebouncingOnClickListener calls doClick only while its gate is open, closes the gate,
        // and reopens it on a later main-thread pass, so a quick double tap delivers one onClick.
        // The gate is shared by all such listeners, so a tap on one bound view briefly blocks the
        // others too.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is passed through unchanged. For example, a tap on the contract
                // row arrives as onClick(ttvContract), and the activity can tell it apart from
                // ttv_proj by that view.
                target.onClick(v);
            }
        });
        target.tetContractAmount = Utils.findRequiredViewAsType(source, R.id.tet_contract_amount, "field 'tetContractAmount'", TitleEditText.class);
        view = Utils.findRequiredView(source, R.id.ttv_proj, "field 'ttvProj' and method 'onClick'");
        target.ttvProj = Utils.castView(view, R.id.ttv_proj, "field 'ttvProj'", TitleTextView.class);
        ttvProjView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The four date rows, start, end, accept and settlement, follow the same pattern. Each
        // gets its own listener instance, and all of them end in the same onClick.
        view = Utils.findRequiredView(source, R.id.ttv_start_date, "field 'ttvStartDate' and method 'onClick'");
        target.ttvStartDate = Utils.castView(view, R.id.ttv_start_date, "field 'ttvStartDate'", TitleTextView.class);
        ttvStartDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ttv_end_date, "field 'ttvEndDate' and method 'onClick'");
        target.ttvEndDate = Utils.castView(view, R.id.ttv_end_date, "field 'ttvEndDate'", TitleTextView.class);
        ttvEndDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ttv_accept_date, "field 'ttvAcceptDate' and method 'onClick'");
        target.ttvAcceptDate = Utils.castView(view, R.id.ttv_accept_date, "field 'ttvAcceptDate'", TitleTextView.class);
        ttvAcceptDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ttv_settlement_date, "field 'ttvSettlementDate' and method 'onClick'");
        target.ttvSettlementDate = Utils.castView(view, R.id.ttv_settlement_date, "field 'ttvSettlementDate'", TitleTextView.class);
        ttvSettlementDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // From here to the approver view, the bindings attach no listener. ttvCapitalizedAmount is
        // a TitleTextView, while the amounts around it are TitleEditText, so the class given here
        // must change if the widget in the layout does.
        target.tetDeductionAmount = Utils.findRequiredViewAsType(source, R.id.tet_deduction_amount, "field 'tetDeductionAmount'", TitleEditText.class);
        target.ppfvDeduction = Utils.findRequiredViewAsType(source, R.id.ppfv_deduction, "field 'ppfvDeduction'", PhotoPickerAndFileView.class);
        target.tetSettlementAmount = Utils.findRequiredViewAsType(source, R.id.tet_settlement_amount, "field 'tetSettlementAmount'", TitleEditText.class);
        target.ppfvSettlement = Utils.findRequiredViewAsType(source, R.id.ppfv_settlement, "field 'ppfvSettlement'", PhotoPickerAndFileView.class);
        target.tetTotalAmount = Utils.findRequiredViewAsType(source, R.id.tet_total_amount, "field 'tetTotalAmount'", TitleEditText.class);
        target.ttvCapitalizedAmount = Utils.findRequiredViewAsType(source, R.id.ttv_capitalizedAmount, "field 'ttvCapitalizedAmount'", TitleTextView.class);
        target.rvReserved = Utils.findRequiredViewAsType(source, R.id.rv_reserved, "field 'rvReserved'", ResevedMainView.class);
        target.vetRemark = Utils.findRequiredViewAsType(source, R.id.vet_remark, "field 'vetRemark'", VoiceEditText.class);
        target.ppfvView = Utils.findRequiredViewAsType(source, R.id.ppfv_view, "field 'ppfvView'", PhotoPickerAndFileView.class);
        target.plvList = Utils.findRequiredViewAsType(source, R.id.plv_list, "field 'plvList'", ProcListView.class);
        target.avApprover = Utils.findRequiredViewAsType(source, R.id.av_approver, "field 'avApprover'", ApproverView.class);
        // ttvCc is clickable even though it is bound after the plain views. The binding order
        // matters only for which error surfaces first when several ids are missing.
        view = Utils.findRequiredView(source, R.id.ttv_cc, "field 'ttvCc' and method 'onClick'");
        target.ttvCc = Utils.castView(view, R.id.ttv_cc, "field 'ttvCc'", TitleTextView.class);
        ttvCcView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The three action buttons, direct, save and commit, all reach the same onClick, so the
        // activity must tell them apart by the view it receives.
        view = Utils.findRequiredView(source, R.id.btn_direct, "field 'btnDirect' and method 'onClick'");
        target.btnDirect = Utils.castView(view, R.id.btn_direct, "field 'btnDirect'", Button.class);
        btnDirectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onClick'");
        target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
        btnSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onClick'");
        target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
        btnCommitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // llButton is looked up last. If it is absent, every field above is already assigned and
        // all ten listeners are already attached when the exception is thrown.
        target.llButton = Utils.findRequiredViewAsType(source, R.id.ll_button, "field 'llButton'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Reading into a local and checking it makes a second unbind throw IllegalStateException
        // instead of dereferencing cleared views.
        T target = this.target;
        if(target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clears all twenty-six bound fields, including those of the clickable views, so
        // afterwards the activity holds no view references through this binding.
        target.fuivData = null;
        target.tetEpcName = null;
        target.tetSubcontractorName = null;
        target.ttvContract = null;
        target.tetContractAmount = null;
        target.ttvProj = null;
        target.ttvStartDate = null;
        target.ttvEndDate = null;
        target.ttvAcceptDate = null;
        target.ttvSettlementDate = null;
        target.tetDeductionAmount = null;
        target.ppfvDeduction = null;
        target.tetSettlementAmount = null;
        target.ppfvSettlement = null;
        target.tetTotalAmount = null;
        target.ttvCapitalizedAmount = null;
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

        // Listeners are removed through the private copies because the activity's fields are
        // already null. Setting the listener to null drops the view's reference to the listener,
        // and with it the captured activity. All ten copies are non-null here because a
        // constructor that returns has set every one of them.
        this.ttvContractView.setOnClickListener(null);
        this.ttvContractView = null;
        this.ttvProjView.setOnClickListener(null);
        this.ttvProjView = null;
        this.ttvStartDateView.setOnClickListener(null);
        this.ttvStartDateView = null;
        this.ttvEndDateView.setOnClickListener(null);
        this.ttvEndDateView = null;
        this.ttvAcceptDateView.setOnClickListener(null);
        this.ttvAcceptDateView = null;
        this.ttvSettlementDateView.setOnClickListener(null);
        this.ttvSettlementDateView = null;
        this.ttvCcView.setOnClickListener(null);
        this.ttvCcView = null;
        this.btnDirectView.setOnClickListener(null);
        this.btnDirectView = null;
        this.btnSaveView.setOnClickListener(null);
        this.btnSaveView = null;
        this.btnCommitView.setOnClickListener(null);
        this.btnCommitView = null;

        // Cleared last so that the guard at the top of unbind trips on any later call.
        this.target = null;
    }
}
