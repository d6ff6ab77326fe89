/*
 * Lists cost centers by name in item_choose_type and ticks the one whose id equals the id given to
 * the constructor.
 */
package com.welmelin.telmevel.ui.Commom.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.TraCostCenterEntity;

import java.util.List;

/**
 * 成本中心列表选择适配器
 */
public class CostCenterChooseAdapter extends BaseQuickAdapter<TraCostCenterEntity, BaseViewHolder> {

    /**
     * Selected cost center id; it is compared with getId() by ==.
     */
    private int chooseItem;

    public CostCenterChooseAdapter(List<TraCostCenterEntity> list, int chooseItem) {

        super(R.layout.item_choose_type, list);
        this.chooseItem = chooseItem;
    }

    @Override
    protected void convert(BaseViewHolder helper, TraCostCenterEntity item) {

        // Only the name and the tick are bound; the tick is recomputed on every bind, so recycled
        // rows stay correct.
        helper.setText(R.id.name, item.getCostCenter());
        ((CheckBox) (helper.getView(R.id.cb_ischecked))).setChecked(chooseItem == item.getId());
    }
}
