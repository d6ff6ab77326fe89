/*
 * Fills schedule rows grouped by day. Each row shows the subject, the owner's name and the start
 * time, with the end slot left blank. A date header appears on a row when its date differs from
 * the date of the row above it, or when it is the first row.
 */
package com.welmelin.telmevel.ui.work.schedule.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.ScheduleEntity;

import java.util.List;

public class TellMeScheduleAdapter extends BaseQuickAdapter<ScheduleEntity, BaseViewHolder> {
    public TellMeScheduleAdapter(int layoutResId, List<ScheduleEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScheduleEntity item) {
        helper.setText(R.id.tv_title,item.getSubject());
        helper.setText(R.id.tv_er,item.getUserDspName());
        helper.setText(R.id.tv_starttime,item.getStartTimeTimeStr());
        helper.setText(R.id.tv_endtime,"");
        // show the date header only on the first item of each day
        if(helper.getLayoutPosition() == 0){
            helper.getView(R.id.tv_date).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_date,item.getStartTimeDateStr());
        }else if(item.getStartTimeDateStr().equals(getData().get(helper.getLayoutPosition() - 1).getStartTimeDateStr())){
            helper.getView(R.id.tv_date).setVisibility(View.GONE);
        }else {
            helper.getView(R.id.tv_date).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_date,item.getStartTimeDateStr());
        }

    }
}
