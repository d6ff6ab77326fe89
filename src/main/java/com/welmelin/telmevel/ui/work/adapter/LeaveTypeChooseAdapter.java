/*
 * Shows leave types as a checkbox list and checks the one whose name equals the chooseType given
 * at construction. A null chooseType leaves every row unchecked.
 */
package com.welmelin.telmevel.ui.work.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.LeaveTypeEntity;

import java.util.List;

public class LeaveTypeChooseAdapter extends BaseQuickAdapter<LeaveTypeEntity, BaseViewHolder> {

    private String chooseType;

    public LeaveTypeChooseAdapter(int layoutResId, List<LeaveTypeEntity> data, String chooseType) {
        super(layoutResId, data);
        this.chooseType = chooseType;
    }

    @Override
    protected void convert(BaseViewHolder helper, LeaveTypeEntity item) {
        helper.setText(R.id.name, item.getLeaveType());
        // Each row is set explicitly to checked or unchecked because recycled holders would
        // otherwise keep the previous row's checkbox state.
        if (chooseType != null && item.getLeaveType().equals(chooseType))
            ((CheckBox) helper.getView(R.id.cb_ischecked)).setChecked(true);
        else
            ((CheckBox) helper.getView(R.id.cb_ischecked)).setChecked(false);
    }
}
