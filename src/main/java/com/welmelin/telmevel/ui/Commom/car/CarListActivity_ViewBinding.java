/*
 * Connects CarListActivity's list, refresh layout, add button and search box to its layout, sends
 * add-button taps to onViewClicked, and reverses all of this in unbind. A missing or mistyped
 * required view makes the constructor throw.
 */
package com.welmelin.telmevel.ui.Commom.car;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.widget.SearchEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CarListActivity_ViewBinding<T extends CarListActivity> implements Unbinder {
    protected T target;

    /**
     * Held apart from target.btnAdd so unbind can still detach the listener after that field is
     * cleared.
     */
    private View btnAddView;

    public CarListActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.rvDatas = Utils.findRequiredViewAsType(source, R.id.rv_datas, "field 'rvDatas'", RecyclerView.class);
        target.srlLayout = Utils.findRequiredViewAsType(source, R.id.srl_layout, "field 'srlLayout'", SmartRefreshLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onViewClicked'");
        target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", Button.class);
        btnAddView = view;
        // Debounced, so taps in quick succession are ignored instead of each one opening the edit
        // screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.setSearch = Utils.findRequiredViewAsType(source, R.id.set_search, "field 'setSearch'", SearchEditText.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Calling unbind twice throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rvDatas = null;
        target.srlLayout = null;
        target.btnAdd = null;
        target.setSearch = null;

        btnAddView.setOnClickListener(null);
        btnAddView = null;

        this.target = null;
    }
}
