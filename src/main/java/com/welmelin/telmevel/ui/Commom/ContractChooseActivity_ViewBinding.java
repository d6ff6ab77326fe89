/*
 * Attaches ContractChooseActivity's five view fields to views found by id in the given layout, and
 * detaches them again. ButterKnife's findRequiredViewAsType fails at once when a view is missing
 * or has the wrong type, so the layout must contain all five ids. The back view is not bound here;
 * the activity looks it up itself.
 */
package com.welmelin.telmevel.ui.Commom;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ContractChooseActivity_ViewBinding<T extends ContractChooseActivity> implements Unbinder {
    protected T target;

    public ContractChooseActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.layoutSearchBox = Utils.findRequiredViewAsType(
                source, R.id.layout_search_box, "field 'layoutSearchBox'", LinearLayout.class);
        target.rvDatas = Utils.findRequiredViewAsType(source, R.id.rv_datas, "field 'rvDatas'", RecyclerView.class);
        target.srlLayout = Utils.findRequiredViewAsType(source, R.id.srl_layout, "field 'srlLayout'", SmartRefreshLayout.class);
        target.etSeachInput = Utils.findRequiredViewAsType(source, R.id.et_seach_input, "field 'etSeachInput'", EditText.class);
        target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.layoutSearchBox = null;
        target.rvDatas = null;
        target.srlLayout = null;
        target.etSeachInput = null;
        target.ivDelete = null;

        this.target = null;
    }
}
