/*
 * Shows tree-auxiliary entries through the quick-adapter library, binding each entry's name into
 * the tv_name view of the row layout the caller supplies.
 */
package com.welmelin.telmevel.ui.work.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.TreeAuxiliaryEntity;

import java.util.List;

public class TreeAuxiliaryAdapter extends BaseQuickAdapter<TreeAuxiliaryEntity,BaseViewHolder> {

    public TreeAuxiliaryAdapter(int layoutResId, List<TreeAuxiliaryEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TreeAuxiliaryEntity item) {
       // Only the name is bound, so the supplied layout must contain tv_name.
       helper.setText(R.id.tv_name,item.getName());
    }
}
