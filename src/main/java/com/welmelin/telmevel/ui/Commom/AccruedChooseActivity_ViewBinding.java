/*
 * Binds the search box, list and refresh layout fields of AccruedChooseActivity to views found by
 * id in a source view, and nulls them on unbind.
 */
package com.welmelin.telmevel.ui.Commom;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.widget.SearchEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AccruedChooseActivity_ViewBinding<T extends AccruedChooseActivity> implements Unbinder {
    protected T target;

    public AccruedChooseActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup fails with the quoted field name if the id is absent or the view has a
        // different type.
        target.setSearch = Utils.findRequiredViewAsType(source, R.id.set_search, "field 'setSearch'", SearchEditText.class);
        target.rvDatas = Utils.findRequiredViewAsType(source, R.id.rv_datas, "field 'rvDatas'", RecyclerView.class);
        target.srlLayout = Utils.findRequiredViewAsType(source, R.id.srl_layout, "field 'srlLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Bindings can be cleared once; a repeat call throws because target was set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.setSearch = null;
        target.rvDatas = null;
        target.srlLayout = null;

        this.target = null;
    }
}
