/*
 * Binds staff-out records into rows labelled by StringUtil.addStr from serial number and reason
 * with a slash separator, with a checkbox ticked on a task id match or the record's own flag.
 */
package com.welmelin.telmevel.ui.Commom.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.StaffOutEntity;
import com.welmelin.telmevel.utils.StringUtil;

import java.util.List;

public class StaffOutChooseAdapter extends BaseQuickAdapter<StaffOutEntity, BaseViewHolder> {

    private String choose;

    public StaffOutChooseAdapter(int layoutResId, List<StaffOutEntity> data, String choose) {
        super(layoutResId, data);
        this.choose = choose;
    }

    @Override
    protected void convert(BaseViewHolder helper, StaffOutEntity item) {
        helper.setText(R.id.name, StringUtil.addStr(item.getSerialNo(),item.getReason(),"/"));
        CheckBox cbChoosed = helper.getView(R.id.cb_ischecked);
        // String.valueOf turns the task id into text for the comparison with choose. The OR with
        // isCheck lets several rows show ticked at once.
        cbChoosed.setChecked(String.valueOf(item.getTaskId()).equals(choose)||item.isCheck());

    }
}
