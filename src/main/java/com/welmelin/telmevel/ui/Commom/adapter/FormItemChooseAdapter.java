/*
 * Binds form item choices, labelling each row with the serial number and reason joined by a slash.
 * The box is ticked for the chosen task id or for a flagged item.
 */
package com.welmelin.telmevel.ui.Commom.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.FormItemChooseEntity;
import com.welmelin.telmevel.utils.StringUtil;

import java.util.List;

public class FormItemChooseAdapter extends BaseQuickAdapter<FormItemChooseEntity, BaseViewHolder> {

    private String choose;

    public FormItemChooseAdapter(int layoutResId, List<FormItemChooseEntity> data, String choose) {
        super(layoutResId, data);
        this.choose = choose;

    }

    @Override
    protected void convert(BaseViewHolder helper, FormItemChooseEntity item) {
        helper.setText(R.id.name, StringUtil.addStr(item.getSerialNo(), item.getReason(), "/"));
        CheckBox cb_ischecked = helper.getView(R.id.cb_ischecked);
        // The task id is converted with String.valueOf, so a null choice simply compares false.
        // For example, taskId 42 is ticked only when choose is "42".
        cb_ischecked.setChecked(String.valueOf(item.getTaskId()).equals(choose) || item.isCheck());
    }
}
