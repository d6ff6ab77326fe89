/*
 * Binds purchase items into rows that show only a label built by StringUtil.addStr from the item
 * code and name with a slash separator. No checkbox or selection state is drawn.
 */
package com.welmelin.telmevel.ui.Commom.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.PurchaseItemEntity;
import com.welmelin.telmevel.utils.StringUtil;

import java.util.List;

public class PurchaseItemManagerAdapter extends BaseQuickAdapter<PurchaseItemEntity, BaseViewHolder> {

    public PurchaseItemManagerAdapter(int layoutResId, List<PurchaseItemEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PurchaseItemEntity item) {
        helper.setText(R.id.name,StringUtil.addStr(item.getCode(), item.getName(),"/"));
    }
}
