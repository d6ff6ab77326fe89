/*
 * Binds the three view fields of AccountitemChooseActivity to views looked up by id in a source
 * view, and clears them again on unbind.
 */
package com.welmelin.telmevel.ui.Commom;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.widget.SearchEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AccountitemChooseActivity_ViewBinding<T extends AccountitemChooseActivity> implements Unbinder {
    protected T target;

    public AccountitemChooseActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup requires the id to exist and the view to match the given class; the quoted
        // field name is used in the error if it does not.
        target.setSearch = Utils.findRequiredViewAsType(source, R.id.set_search, "field 'setSearch'", SearchEditText.class);
        target.rvDatas = Utils.findRequiredViewAsType(source, R.id.rv_datas, "field 'rvDatas'", RecyclerView.class);
        target.srlLayout = Utils.findRequiredViewAsType(source, R.id.srl_layout, "field 'srlLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, since target is nulled after the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.setSearch = null;
        target.rvDatas = null;
        target.srlLayout = null;

        this.target = null;
    }
}
