/*
 * Connects CommonContractChooseActivity's five view fields to views in a layout and releases them
 * again. The constructor finds each view by id in source with ButterKnife's
 * findRequiredViewAsType, which fails at once if a view is missing or has the wrong type. unbind
 * clears the fields and the stored target.
 */
package com.welmelin.telmevel.ui.Commom;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommonContractChooseActivity_ViewBinding<T extends CommonContractChooseActivity> implements Unbinder {
    protected T target;

    public CommonContractChooseActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.rvContract = Utils.findRequiredViewAsType(source, R.id.rv_contract, "field 'rvContract'", RecyclerView.class);
        target.srlLayout = Utils.findRequiredViewAsType(source, R.id.srl_layout, "field 'srlLayout'", SmartRefreshLayout.class);
        target.etSeachInput = Utils.findRequiredViewAsType(source, R.id.et_seach_input, "field 'etSeachInput'", EditText.class);
        target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rvContract = null;
        target.srlLayout = null;
        target.etSeachInput = null;
        target.ivDelete = null;
        target.back = null;

        this.target = null;
    }
}
