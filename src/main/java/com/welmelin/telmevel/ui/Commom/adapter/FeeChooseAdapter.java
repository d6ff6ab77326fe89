/*
 * Shows fee records in the fixed choose-type layout. Each row is labelled with the serial number
 * and reason joined by a slash, and the box is ticked for the one matching the chosen task id or
 * for any record flagged as checked.
 */
package com.welmelin.telmevel.ui.Commom.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.FeeEntity;
import com.welmelin.telmevel.utils.StringUtil;

import java.util.List;

public class FeeChooseAdapter extends BaseQuickAdapter<FeeEntity, BaseViewHolder> {
    private String chooseItem;

    public FeeChooseAdapter(List<FeeEntity> data,String chooseItem) {
        super(R.layout.item_choose_type, data);
        this.chooseItem = chooseItem;
    }

    @Override
    protected void convert(BaseViewHolder helper, FeeEntity item) {
        helper.setText(R.id.name, StringUtil.addStr(item.getSerialNo(), item.getReason(), "/"));
        CheckBox cb_ischecked = helper.getView(R.id.cb_ischecked);
        // Grouping is (chosen not blank and equal to taskId) or isCheck(), so a flagged row stays
        // ticked whatever was chosen.
        cb_ischecked.setChecked(!StringUtil.isBlank(chooseItem) && chooseItem.equals(item.getTaskId() + "") || item.isCheck());
    }
}
