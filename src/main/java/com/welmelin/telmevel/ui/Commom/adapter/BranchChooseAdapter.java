/*
 * Lists branch offices by group name in the item_choose_type layout and ticks the row whose
 * groupId equals chooseItem.
 */
package com.welmelin.telmevel.ui.Commom.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.BranchOfficeEntity;

import java.util.List;

public class BranchChooseAdapter extends BaseQuickAdapter<BranchOfficeEntity, BaseViewHolder> {

    private int chooseItem;


    /**
     * The layout is fixed here rather than passed in. A chooseItem matching no groupId leaves all
     * rows unchecked.
     */
    public BranchChooseAdapter(List<BranchOfficeEntity> data, int chooseItem) {
        super(R.layout.item_choose_type, data);
        this.chooseItem = chooseItem;
    }

    @Override
    protected void convert(BaseViewHolder helper, BranchOfficeEntity item) {
        helper.setText(R.id.name, item.getGroupName());
        ((CheckBox) helper.getView(R.id.cb_ischecked)).setChecked(chooseItem == item.getGroupId());
    }
}
