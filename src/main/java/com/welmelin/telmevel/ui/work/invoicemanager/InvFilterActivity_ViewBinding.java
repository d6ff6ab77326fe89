/*
 * Binds the invoice filter screen's views: the constructor looks up each view by id in source and
 * stores it in the matching field of target. Seven of those views get debouncing click listeners
 * that forward to onViewClicked, and the four edit fields are bound without listeners. unbind
 * reverses this by nulling the target's fields, detaching the listeners and dropping the target. A
 * second unbind throws, because target is already null.
 */
package com.welmelin.telmevel.ui.work.invoicemanager;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleTextView;

public class InvFilterActivity_ViewBinding<T extends InvFilterActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind, and its null state is what marks the bindings as
     * cleared.
     */
    protected T target;

    /**
     * References to the clickable views are kept apart from the target's fields so unbind can
     * still detach their listeners after those fields are nulled.
     */
    private View tvStartdateView;
    private View tvEnddateView;
    private View tvInvTypeView;
    private View tvInvStatusView;
    private View tvExpenseTypeView;
    private View tvFilterView;
    private View ttvInvSourceView;

    public InvFilterActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the quoted description if the id is absent from the layout,
        // and castView then checks the view is a TitleTextView.
        target.tvStartdate = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_startdate, "field 'tvStartdate' and method 'onViewClicked'"), R.id.tv_startdate, "field 'tvStartdate'", TitleTextView.class);
        tvStartdateView = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
        // debounced, so a quick double tap cannot open two pickers or post the filter twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvEnddate = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_enddate, "field 'tvEnddate' and method 'onViewClicked'"), R.id.tv_enddate, "field 'tvEnddate'", TitleTextView.class);
        tvEnddateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvInvType = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_inv_type, "field 'tvInvType' and method 'onViewClicked'"), R.id.tv_inv_type, "field 'tvInvType'", TitleTextView.class);
        tvInvTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvInvStatus = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_inv_status, "field 'tvInvStatus' and method 'onViewClicked'"), R.id.tv_inv_status, "field 'tvInvStatus'", TitleTextView.class);
        tvInvStatusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvExpenseType = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_expense_type, "field 'tvExpenseType' and method 'onViewClicked'"), R.id.tv_expense_type, "field 'tvExpenseType'", TitleTextView.class);
        tvExpenseTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The four edit fields are only read when the filter is built, so they are looked up by
        // type with no click listener.
        target.tetDm = Utils.findRequiredViewAsType(source, R.id.tet_dm, "field 'tetDm'", TitleEditText.class);
        target.tetHm = Utils.findRequiredViewAsType(source, R.id.tet_hm, "field 'tetHm'", TitleEditText.class);
        target.tetSale = Utils.findRequiredViewAsType(source, R.id.tet_sale, "field 'tetSale'", TitleEditText.class);
        target.tetBuyname = Utils.findRequiredViewAsType(source, R.id.tet_buyname, "field 'tetBuyname'", TitleEditText.class);
        // The filter button is a plain TextView, unlike the other clickable fields, but it still
        // goes to the same onViewClicked dispatcher.
        target.tvFilter = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_filter, "field 'tvFilter' and method 'onViewClicked'"), R.id.tv_filter, "field 'tvFilter'", TextView.class);
        tvFilterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ttvInvSource = Utils.castView(view = Utils.findRequiredView(source, R.id.ttv_inv_source, "field 'ttvInvSource' and method 'onViewClicked'"), R.id.ttv_inv_source, "field 'ttvInvSource'", TitleTextView.class);
        ttvInvSourceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Throws if unbind runs again, since target was set to null at the end of the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvStartdate = null;
        target.tvEnddate = null;
        target.tvInvType = null;
        target.tvInvStatus = null;
        target.tvExpenseType = null;
        target.tetDm = null;
        target.tetHm = null;
        target.tetSale = null;
        target.tetBuyname = null;
        target.tvFilter = null;
        target.ttvInvSource = null;


        // Removing each listener releases the anonymous listener, which holds a reference to the
        // target.
        tvStartdateView.setOnClickListener(null);
        tvStartdateView = null;
        tvEnddateView.setOnClickListener(null);
        tvEnddateView = null;
        tvInvTypeView.setOnClickListener(null);
        tvInvTypeView = null;
        tvInvStatusView.setOnClickListener(null);
        tvInvStatusView = null;
        tvExpenseTypeView.setOnClickListener(null);
        tvExpenseTypeView = null;
        tvFilterView.setOnClickListener(null);
        tvFilterView = null;
        ttvInvSourceView.setOnClickListener(null);
        ttvInvSourceView = null;

        // Cleared last, after every field and listener is released, so later calls hit the guard
        // above.
        this.target = null;
    }
}
