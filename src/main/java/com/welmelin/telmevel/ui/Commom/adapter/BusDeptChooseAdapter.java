/*
 * Lists business departments by name in item_choose_type. It ticks either the one entry whose id
 * equals chooseItem or, when chooseItem is 0, each entity's own isCheck flag.
 */
package com.welmelin.telmevel.ui.Commom.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.BusDeptEntity;

import java.util.List;

public class BusDeptChooseAdapter extends BaseQuickAdapter<BusDeptEntity, BaseViewHolder> {

    private int chooseItem;


    public BusDeptChooseAdapter(List<BusDeptEntity> data, int chooseItem) {
        super(R.layout.item_choose_type, data);
        this.chooseItem = chooseItem;
    }

    @Override
    protected void convert(BaseViewHolder helper, BusDeptEntity item) {
        helper.setText(R.id.name, item.getName());
        ((CheckBox) helper.getView(R.id.cb_ischecked)).setChecked(chooseItem == item.getId());
        // For example, chooseItem 5 ticks only id 5. With chooseItem 0, the id comparison runs
        // first and is then overridden by item.isCheck().
        if (chooseItem == 0) {
            ((CheckBox) helper.getView(R.id.cb_ischecked)).setChecked(item.isCheck());
        }
    }
}
