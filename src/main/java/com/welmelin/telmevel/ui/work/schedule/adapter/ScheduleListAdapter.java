/*
 * Fills one schedule row with the subject, the owner's name and the time. The time layout depends
 * on the item's type code. Subjects of private items are hidden when the adapter is built with
 * type 2. The date header is always hidden.
 */
package com.welmelin.telmevel.ui.work.schedule.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.appcommon.Application;
import com.welmelin.telmevel.entity.ScheduleListEntity;

import java.util.List;

public class ScheduleListAdapter extends BaseQuickAdapter<ScheduleListEntity, BaseViewHolder> {
    /**
     * Mode passed in by the caller; only the value 2 changes rendering, by masking private items.
     */
    private int type;
    public ScheduleListAdapter(int layoutResId,int type, List<ScheduleListEntity> data) {
        super(layoutResId, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, ScheduleListEntity item) {
        // A private item in mode 2 gets a row of asterisks in place of its subject and shows the
        // status view; all other rows show the subject and hide the status view.
        if(item.getIsPrivate() == 1 && type ==2){
            helper.setText(R.id.tv_title,"******");
            helper.getView(R.id.tv_status).setVisibility(View.VISIBLE);
        }else {
            helper.setText(R.id.tv_title,item.getSubject());
            helper.getView(R.id.tv_status).setVisibility(View.GONE);
        }

        helper.setText(R.id.tv_er,item.getUserDspName());
        // Type 0 expects scheduleTime as "start,end", for example "09:00,10:00", which puts 09:00
        // in the start slot and 10:00 in the end slot. Types 1 and 2 put a label in the start slot
        // and the whole time in the end slot. Type 3 shows only a label. Any other type writes
        // neither slot.
        switch (item.getType()){
            case 0:
                helper.setText(R.id.tv_starttime,item.getScheduleTime().split(",")[0]);
                helper.setText(R.id.tv_endtime,item.getScheduleTime().split(",")[1]);
                break;
            case 1:
                helper.setText(R.id.tv_starttime,  Application.getApplication().getResources().getString(R.string.kaishi));
                helper.setText(R.id.tv_endtime ,item.getScheduleTime());
                break;
            case 2:
                helper.setText(R.id.tv_starttime,  Application.getApplication().getResources().getString(R.string.jieshu));
                helper.setText(R.id.tv_endtime ,item.getScheduleTime());
                break;
            case 3:
                helper.setText(R.id.tv_starttime,  Application.getApplication().getResources().getString(R.string.ampm));
                helper.setText(R.id.tv_endtime ,"");
                break;
        }

        helper.getView(R.id.tv_date).setVisibility(View.GONE);

    }
}
