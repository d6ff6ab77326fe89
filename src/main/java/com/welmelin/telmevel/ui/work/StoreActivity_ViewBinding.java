/*
 * Connects StoreActivity's layout to the activity's fields and sends clicks on its buttons and
 * selectable rows to the activity's single onViewClicked handler. The constructor finds each
 * required view under the given source view, casts it to the declared widget type and stores it on
 * the target. The twelve clickable views also get a debouncing listener and are kept in private
 * fields, so unbind can detach those listeners later. unbind is meant to run once after
 * construction: it clears every target field it set, removes the listeners and drops the target
 * reference.
 */
package com.welmelin.telmevel.ui.work;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.widget.ApproverView;
import com.welmelin.telmevel.widget.DetailsMainView;
import com.welmelin.telmevel.widget.FormUserInfoView;
import com.welmelin.telmevel.widget.PhotoPickerAndFileView;
import com.welmelin.telmevel.widget.ProcListView;
import com.welmelin.telmevel.widget.ResevedMainView;
import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleTextView;
import com.welmelin.telmevel.widget.VoiceEditText;

/**
 * Generic over T so a subclass of StoreActivity can reuse this binding; the activity fields it
 * writes must be visible from this class, because it assigns them directly.
 */
public class StoreActivity_ViewBinding<T extends StoreActivity> implements Unbinder
{
    /**
     * Set in the constructor and nulled at the end of unbind; unbind treats null here as proof
     * that it already ran.
     */
    protected T target;

    /**
     * Each of these fields keeps the exact view that received a click listener, apart from the
     * typed field on the target, so unbind can still remove the listener after it has nulled the
     * target's fields.
     */
    private View btnDirectClickView;
    private View btnSaveClickView;
    private View btnCommitClickView;
    private View ttvStoreDateClickView;
    private View ttvSupplierClickView;
    private View ttvContractClickView;
    private View ttvProjClickView;
    private View ttvPurchaseClickView;
    private View ttvReceiveDateClickView;
    private View ttvStoreTypeClickView;
    private View ttvInvStorageClickView;
    private View ttvCcClickView;

    /**
     * source is the root of the view hierarchy to search. Every lookup throws if its id is missing
     * there or the view is not of the expected class, so the layout and these ids must stay in
     * step. The quoted strings only feed those error messages.
     */
    public StoreActivity_ViewBinding(final T target, View source)
    {
        this.target = target;

        View view;
        // findRequiredView returns a plain View, so one reference can be cast into the field and
        // also receive the listener.
        view = Utils.findRequiredView(source, R.id.btn_direct, "field 'btnDirect' and method 'onViewClicked'");
        target.btnDirect = Utils.castView(view, R.id.btn_direct, "field 'btnDirect'", Button.class);
        btnDirectClickView = view;
        // The debouncing listener ignores a click that arrives while an earlier debounced click is
        // still being handled, so a quick double tap on a button such as save or commit calls
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                // Every clickable view calls this same handler, so onViewClicked has to tell them
                // apart by the id of v.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
        target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
        btnSaveClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
        target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
        btnCommitClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });
        // Views that need no listener use findRequiredViewAsType, which finds and casts in a
        // single step and leaves nothing for unbind to detach.
        target.llButton = Utils.findRequiredViewAsType(source, R.id.ll_button, "field 'llButton'", LinearLayout.class);
        target.fuivData = Utils.findRequiredViewAsType(source, R.id.fuiv_data, "field 'fuivData'", FormUserInfoView.class);
        target.tetStoreReason = Utils.findRequiredViewAsType(source, R.id.tet_store_reason, "field 'tetStoreReason'", TitleEditText.class);
        // From here on the TitleTextView rows are clickable as well and share onViewClicked with
        // the buttons, so adding a row means adding its id to that handler.
        view = Utils.findRequiredView(source, R.id.ttv_store_date, "field 'ttvStoreDate' and method 'onViewClicked'");
        target.ttvStoreDate = Utils.castView(view, R.id.ttv_store_date, "field 'ttvStoreDate'", TitleTextView.class);
        ttvStoreDateClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ttv_supplier, "field 'ttvSupplier' and method 'onViewClicked'");
        target.ttvSupplier = Utils.castView(view, R.id.ttv_supplier, "field 'ttvSupplier'", TitleTextView.class);
        ttvSupplierClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ttv_contract, "field 'ttvContract' and method 'onViewClicked'");
        target.ttvContract = Utils.castView(view, R.id.ttv_contract, "field 'ttvContract'", TitleTextView.class);
        ttvContractClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ttv_proj, "field 'ttvProj' and method 'onViewClicked'");
        target.ttvProj = Utils.castView(view, R.id.ttv_proj, "field 'ttvProj'", TitleTextView.class);
        ttvProjClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ttv_purchase, "field 'ttvPurchase' and method 'onViewClicked'");
        target.ttvPurchase = Utils.castView(view, R.id.ttv_purchase, "field 'ttvPurchase'", TitleTextView.class);
        ttvPurchaseClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ttv_receive_date, "field 'ttvReceiveDate' and method 'onViewClicked'");
        target.ttvReceiveDate = Utils.castView(view, R.id.ttv_receive_date, "field 'ttvReceiveDate'", TitleTextView.class);
        ttvReceiveDateClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ttv_store_type, "field 'ttvStoreType' and method 'onViewClicked'");
        target.ttvStoreType = Utils.castView(view, R.id.ttv_store_type, "field 'ttvStoreType'", TitleTextView.class);
        ttvStoreTypeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ttv_invStorage, "field 'ttvInvStorage' and method 'onViewClicked'");
        target.ttvInvStorage = Utils.castView(view, R.id.ttv_invStorage, "field 'ttvInvStorage'", TitleTextView.class);
        ttvInvStorageClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });
        // The storage address row follows the storage row but is display-only: it gets no listener
        // and no private click field.
        target.ttvInvStorageAddr = Utils.findRequiredViewAsType(source, R.id.ttv_invStorage_addr, "field 'ttvInvStorageAddr'", TitleTextView.class);
        target.dmvGoodsDetails = Utils.findRequiredViewAsType(source, R.id.dmv_goods_details, "field 'dmvGoodsDetails'", DetailsMainView.class);
        target.ttvAmount = Utils.findRequiredViewAsType(source, R.id.ttv_amount, "field 'ttvAmount'", TitleTextView.class);
        target.ttvCapitalizedAmount = Utils.findRequiredViewAsType(source, R.id.ttv_capitalizedAmount, "field 'ttvCapitalizedAmount'", TitleTextView.class);
        target.reserved = Utils.findRequiredViewAsType(source, R.id.reserved, "field 'reserved'", ResevedMainView.class);
        target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", VoiceEditText.class);
        target.ppfvView = Utils.findRequiredViewAsType(source, R.id.ppfv_view, "field 'ppfvView'", PhotoPickerAndFileView.class);
        // The field name differs from its layout id list; renaming either side means updating both
        // this lookup and the matching line in unbind.
        target.procList = Utils.findRequiredViewAsType(source, R.id.list, "field 'procList'", ProcListView.class);
        target.avApprover = Utils.findRequiredViewAsType(source, R.id.approver, "field 'avApprover'", ApproverView.class);
        view = Utils.findRequiredView(source, R.id.ttv_cc, "field 'ttvCc' and method 'onViewClicked'");
        target.ttvCc = Utils.castView(view, R.id.ttv_cc, "field 'ttvCc'", TitleTextView.class);
        ttvCcClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });
        target.svMain = Utils.findRequiredViewAsType(source, R.id.sv_main, "field 'svMain'", ScrollView.class);
    }

    /**
     * Reverses the constructor. Because the target is checked first, a second call fails fast with
     * IllegalStateException rather than a NullPointerException on a click view that has already
     * been cleared.
     */
    @Override
    public void unbind()
    {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the target's view fields stops the activity object from holding on to the views
        // after unbinding.
        target.btnDirect = null;
        target.btnSave = null;
        target.btnCommit = null;
        target.llButton = null;
        target.fuivData = null;
        target.tetStoreReason = null;
        target.ttvStoreDate = null;
        target.ttvSupplier = null;
        target.ttvContract = null;
        target.ttvProj = null;
        target.ttvPurchase = null;
        target.ttvReceiveDate = null;
        target.ttvStoreType = null;
        target.ttvInvStorage = null;
        target.ttvInvStorageAddr = null;
        target.dmvGoodsDetails = null;
        target.ttvAmount = null;
        target.ttvCapitalizedAmount = null;
        target.reserved = null;
        target.remark = null;
        target.ppfvView = null;
        target.procList = null;
        target.avApprover = null;
        target.ttvCc = null;
        target.svMain = null;

        // Each anonymous listener holds a reference to the target, so removing the listeners stops
        // the views from keeping the activity reachable.
        btnDirectClickView.setOnClickListener(null);
        btnDirectClickView = null;
        btnSaveClickView.setOnClickListener(null);
        btnSaveClickView = null;
        btnCommitClickView.setOnClickListener(null);
        btnCommitClickView = null;
        ttvStoreDateClickView.setOnClickListener(null);
        ttvStoreDateClickView = null;
        ttvSupplierClickView.setOnClickListener(null);
        ttvSupplierClickView = null;
        ttvContractClickView.setOnClickListener(null);
        ttvContractClickView = null;
        ttvProjClickView.setOnClickListener(null);
        ttvProjClickView = null;
        ttvPurchaseClickView.setOnClickListener(null);
        ttvPurchaseClickView = null;
        ttvReceiveDateClickView.setOnClickListener(null);
        ttvReceiveDateClickView = null;
        ttvStoreTypeClickView.setOnClickListener(null);
        ttvStoreTypeClickView = null;
        ttvInvStorageClickView.setOnClickListener(null);
        ttvInvStorageClickView = null;
        ttvCcClickView.setOnClickListener(null);
        ttvCcClickView = null;

        // Cleared last, so any repeat call is caught by the check at the top.
        this.target = null;
    }
}
