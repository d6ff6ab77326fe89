/*
 * Shows each performance type's name in the tv_type view of the given layout, one row per entry of
 * the supplied list, with no click handling or other state of its own.
 */
package com.welmelin.telmevel.ui.work.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.PerformanceTypeEntity;

import java.util.List;

public class PerformanceTypeAdapter extends BaseQuickAdapter<PerformanceTypeEntity, BaseViewHolder> {

    public PerformanceTypeAdapter(int layoutResId, List<PerformanceTypeEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PerformanceTypeEntity item) {
        helper.setText(R.id.tv_type,item.getName());

    }
}
