/*
 * Binds each clock-in history entity into a list row that shows its card time and address. Only
 * the row at the last data position gets the shape_circle dot, and every earlier row gets the gray
 * one.
 */
package com.welmelin.telmevel.ui.work.attendance.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.AttendanceHistsEntity;

import java.util.List;

/**
 * 考勤打卡记录
 * 
 *
 */

public class AttendanceHintAdapter extends BaseQuickAdapter<AttendanceHistsEntity,BaseViewHolder>{

    public AttendanceHintAdapter(int layoutResId, List<AttendanceHistsEntity> datas) {
        super(layoutResId, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, AttendanceHistsEntity item) {
        helper.setText(R.id.tv_time,item.getTimeCard());
        helper.setText(R.id.tv_address,item.getAddress());

        // The row's layout position is compared with the data size, so appending a record moves
        // the highlighted dot to the new last row.
        if (helper.getLayoutPosition()==getData().size()-1){
            helper.getView(R.id.v_circle).setBackground(mContext.getResources().getDrawable(R.drawable.shape_circle));
        }else {
            helper.getView(R.id.v_circle).setBackground(mContext.getResources().getDrawable(R.drawable.shape_circle_gray));
        }
    }


}
