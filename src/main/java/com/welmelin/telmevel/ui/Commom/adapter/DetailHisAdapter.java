/*
 * Shows stock movement history rows with Chinese-labelled category, product, spec, stock and
 * outbound quantity, plus a bare remaining-quantity value.
 */
package com.welmelin.telmevel.ui.Commom.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.ItemDetailHisEntity;

import java.util.List;

/**
 * 明细流水列表适配器
 */
public class DetailHisAdapter extends BaseQuickAdapter<ItemDetailHisEntity, BaseViewHolder> {


    public DetailHisAdapter(List<ItemDetailHisEntity> dates) {
        super(R.layout.item_details_his, dates);
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemDetailHisEntity item) {

        // Each label is concatenated into the text, so a null field shows as "null" after the
        // label.
        helper.setText(R.id.tv_type, "分类："+item.getTypeName());
        helper.setText(R.id.tv_name,"产品："+item.getItemName());
        helper.setText(R.id.spec,"规格："+item.getSpec());
        helper.setText(R.id.tv_allqty, "库存："+item.getAllQty());
        helper.setText(R.id.tv_qty, "出库："+item.getQty());

        // Appending "" makes a String, so the text overload of setText is used; a bare int would
        // be read as a string resource id.
        helper.setText(R.id.tv_overqty, item.getOverQty() + "");
    }
}
