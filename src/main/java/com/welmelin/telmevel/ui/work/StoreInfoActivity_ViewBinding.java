/*
 * Connects StoreInfoActivity's layout to the activity's fields, which are mostly display-only
 * rows, and sends clicks on five action buttons to the activity's onViewClicked handler. The
 * constructor finds each required view under the source view and casts it to the field's type. The
 * buttons also get a debouncing listener and are kept in private fields so unbind can detach them.
 * unbind clears every field it set, removes those listeners and drops the target, and may be
 * called only once.
 */
package com.welmelin.telmevel.ui.work;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;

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

/**
 * Generic over T so a subclass of StoreInfoActivity can reuse this binding; the fields it writes
 * must be visible from this class.
 */
public class StoreInfoActivity_ViewBinding<T extends StoreInfoActivity> implements Unbinder
{
    /**
     * Nulled at the end of unbind; that null is how a second unbind is detected.
     */
    protected T target;

    /**
     * These fields keep the views that received click listeners, so unbind can remove the
     * listeners after the target's fields are gone.
     */
    private View btnUrgeClickView;
    private View btnWithdrawClickView;
    private View btnBackClickView;
    private View btnRefuseClickView;
    private View btnAgreeClickView;

    /**
     * Unlike StoreActivity's binding, the detail rows here get no listeners; only the five buttons
     * are clickable. A missing id or a wrong widget type in the layout makes construction throw,
     * and the quoted strings only shape that error message.
     */
    public StoreInfoActivity_ViewBinding(final T target, View source)
    {
        this.target = target;

        View view;
        target.fuirvData = Utils.findRequiredViewAsType(source, R.id.fuirv_data, "field 'fuirvData'", FormUserInfoReView.class);
        target.ttvStoreReason = Utils.findRequiredViewAsType(source, R.id.ttv_store_reason, "field 'ttvStoreReason'", TitleTextView.class);
        target.ttvStoreDate = Utils.findRequiredViewAsType(source, R.id.ttv_store_date, "field 'ttvStoreDate'", TitleTextView.class);
        target.ttvSupplier = Utils.findRequiredViewAsType(source, R.id.ttv_supplier, "field 'ttvSupplier'", TitleTextView.class);
        target.ttvContract = Utils.findRequiredViewAsType(source, R.id.ttv_contract, "field 'ttvContract'", TitleTextView.class);
        target.ttvProj = Utils.findRequiredViewAsType(source, R.id.ttv_proj, "field 'ttvProj'", TitleTextView.class);
        target.ttvPurchase = Utils.findRequiredViewAsType(source, R.id.ttv_purchase, "field 'ttvPurchase'", TitleTextView.class);
        target.ttvReceiveDate = Utils.findRequiredViewAsType(source, R.id.ttv_receive_date, "field 'ttvReceiveDate'", TitleTextView.class);
        target.ttvStoreType = Utils.findRequiredViewAsType(source, R.id.ttv_store_type, "field 'ttvStoreType'", TitleTextView.class);
        target.ttvInvStorage = Utils.findRequiredViewAsType(source, R.id.ttv_invStorage, "field 'ttvInvStorage'", TitleTextView.class);
        target.ttvInvStorageAddr = Utils.findRequiredViewAsType(source, R.id.ttv_invStorage_addr, "field 'ttvInvStorageAddr'", TitleTextView.class);
        // The goods lines are bound as a plain ListView here, where StoreActivity's binding uses
        // DetailsMainView for the same section.
        target.purchaseDetails = Utils.findRequiredViewAsType(source, R.id.purchase_details, "field 'purchaseDetails'", ListView.class);
        target.ttvAmount = Utils.findRequiredViewAsType(source, R.id.ttv_amount, "field 'ttvAmount'", TitleTextView.class);
        target.ttvCapitalizedAmount = Utils.findRequiredViewAsType(source, R.id.ttv_capitalizedAmount, "field 'ttvCapitalizedAmount'", TitleTextView.class);
        // The same reserved id is bound as FormCheckHeadView here, so the activity field must be
        // declared with a type compatible with it.
        target.reserved = Utils.findRequiredViewAsType(source, R.id.reserved, "field 'reserved'", FormCheckHeadView.class);
        target.ttvRemark = Utils.findRequiredViewAsType(source, R.id.ttv_remark, "field 'ttvRemark'", TitleTextView.class);
        target.ppfvView = Utils.findRequiredViewAsType(source, R.id.ppfv_view, "field 'ppfvView'", PhotoPickerAndFileView.class);
        target.ttvCc = Utils.findRequiredViewAsType(source, R.id.ttv_cc, "field 'ttvCc'", TitleTextView.class);
        target.approver = Utils.findRequiredViewAsType(source, R.id.approver, "field 'approver'", ApproverView.class);
        // The field name differs from its layout id list; keep this lookup and the unbind line in
        // step when renaming.
        target.procList = Utils.findRequiredViewAsType(source, R.id.list, "field 'procList'", ProcListView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        // The button is fetched as a plain View first, so the same reference can be cast into the
        // field and also receive the listener.
        view = Utils.findRequiredView(source, R.id.btn_urge, "field 'btnUrge' and method 'onViewClicked'");
        target.btnUrge = Utils.castView(view, R.id.btn_urge, "field 'btnUrge'", Button.class);
        btnUrgeClickView = view;
        // The debouncing listener ignores a click that arrives while an earlier debounced click is
        // still being handled, so a double tap on an action such as agree or refuse calls
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                // All five buttons call this same handler, so onViewClicked has to tell them apart
                // by the id of v.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_withdraw, "field 'btnWithdraw' and method 'onViewClicked'");
        target.btnWithdraw = Utils.castView(view, R.id.btn_withdraw, "field 'btnWithdraw'", Button.class);
        btnWithdrawClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
        btnBackClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_refuse, "field 'btnRefuse' and method 'onViewClicked'");
        target.btnRefuse = Utils.castView(view, R.id.btn_refuse, "field 'btnRefuse'", Button.class);
        btnRefuseClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_agree, "field 'btnAgree' and method 'onViewClicked'");
        target.btnAgree = Utils.castView(view, R.id.btn_agree, "field 'btnAgree'", Button.class);
        btnAgreeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });
        // The button containers are bound after the buttons and get no listener.
        target.llButton = Utils.findRequiredViewAsType(source, R.id.ll_button, "field 'llButton'", LinearLayout.class);
        target.flButton = Utils.findRequiredViewAsType(source, R.id.fl_button, "field 'flButton'", FrameLayout.class);
    }

    /**
     * Reverses the constructor; checking the target first makes a repeated call fail with
     * IllegalStateException before it reaches the already-cleared click views.
     */
    @Override
    public void unbind()
    {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the target's view fields stops the activity object from holding on to the views
        // after unbinding.
        target.fuirvData = null;
        target.ttvStoreReason = null;
        target.ttvStoreDate = null;
        target.ttvSupplier = null;
        target.ttvContract = null;
        target.ttvProj = null;
        target.ttvPurchase = null;
        target.ttvReceiveDate = null;
        target.ttvStoreType = null;
        target.ttvInvStorage = null;
        target.ttvInvStorageAddr = null;
        target.purchaseDetails = null;
        target.ttvAmount = null;
        target.ttvCapitalizedAmount = null;
        target.reserved = null;
        target.ttvRemark = null;
        target.ppfvView = null;
        target.ttvCc = null;
        target.approver = null;
        target.procList = null;
        target.scrollView = null;
        target.btnUrge = null;
        target.btnWithdraw = null;
        target.btnBack = null;
        target.btnRefuse = null;
        target.btnAgree = null;
        target.llButton = null;
        target.flButton = null;

        // Each anonymous listener holds the target, so removing the listeners stops the buttons
        // from keeping the activity reachable.
        btnUrgeClickView.setOnClickListener(null);
        btnUrgeClickView = null;
        btnWithdrawClickView.setOnClickListener(null);
        btnWithdrawClickView = null;
        btnBackClickView.setOnClickListener(null);
        btnBackClickView = null;
        btnRefuseClickView.setOnClickListener(null);
        btnRefuseClickView = null;
        btnAgreeClickView.setOnClickListener(null);
        btnAgreeClickView = null;

        // Cleared last, so any repeat call is caught by the check at the top.
        this.target = null;
    }
}
