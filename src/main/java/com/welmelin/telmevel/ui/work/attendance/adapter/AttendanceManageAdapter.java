/*
 * Binds attendance rule entities into rows showing the name, the sign date passed through
 * TimeUtile.getWeekStr, and the from and to times joined with a dash. It also shows the
 * month-cycle text and every one of the rule's addresses, stacked one per line.
 */
package com.welmelin.telmevel.ui.work.attendance.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.AttendanceLocationEntity;
import com.welmelin.telmevel.entity.AttendanceManageEntity;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TimeUtile;

import java.util.List;

/**
 *
 *  考勤管理适配器
 */

public class AttendanceManageAdapter extends BaseQuickAdapter<AttendanceManageEntity,BaseViewHolder>{

    public AttendanceManageAdapter(int layoutResId, List<AttendanceManageEntity> datas) {
        super(layoutResId, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, AttendanceManageEntity item) {

        helper.setText(R.id.tv_name,item.getName());
        helper.setText(R.id.tv_date, TimeUtile.getWeekStr(item.getSignDate()));
        helper.setText(R.id.tv_time, StringUtil.addStr(item.getFromTime(),item.getToTime(),"-"));
        // Type 0 shows only the ziranyue string; any other type builds meiyue + fromDate + hao, so
        // fromDate appears only for non-zero types.
        helper.setText(R.id.tv_month, (item.getType()==0?mContext.getString(R.string.ziranyue):mContext.getString(R.string.meiyue)+item.getFromDate()+mContext.getString(R.string.hao)));

        // Starts empty, and each address is appended through StringUtil.addStr with a newline
        // separator; a rule with an empty address list leaves the field blank.
        String address = "";
        for (AttendanceLocationEntity attendanceLocationEntity : item.getAttendanceAddrs() ){
            address = StringUtil.addStr(address,attendanceLocationEntity.getAddress(),"\n");
        }
        helper.setText(R.id.tv_address,address);
    }


}
