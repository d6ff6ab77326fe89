/*
 * Binds attendance location entities into rows, each showing the address and a checkbox whose
 * checked state mirrors the entity's check flag.
 */
package com.welmelin.telmevel.ui.work.attendance.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.AttendanceLocationEntity;

import java.util.List;

/**
 * 考勤地点
 * 
 *
 */

public class AttendanceLocationAdapter extends BaseQuickAdapter<AttendanceLocationEntity,BaseViewHolder>{

    public AttendanceLocationAdapter(int layoutResId, List<AttendanceLocationEntity> datas) {
        super(layoutResId, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, AttendanceLocationEntity item) {
        // Both branches set the checkbox explicitly because a recycled row view otherwise keeps
        // the checked state of the item it showed before.
        if (item.isIscheck()){
            ((CheckBox)helper.getView(R.id.cb_ischecked)).setChecked(true);
        }else{
            ((CheckBox)helper.getView(R.id.cb_ischecked)).setChecked(false);
        }
        helper.setText(R.id.name,item.getAddress());
    }


}
