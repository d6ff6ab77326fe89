/*
 * Binds each meeting-room booking to a cell showing its preformatted start and end times, using a
 * layout the caller supplies. MeetingRoomChooseAdapter creates one of these for the booking grid
 * nested inside each room row.
 */
package com.welmelin.telmevel.ui.Commom.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.MeetingRoomBookingsEntity;

import java.util.List;

public class MeetingRoomBookAdapter extends BaseQuickAdapter<MeetingRoomBookingsEntity, BaseViewHolder> {
    public MeetingRoomBookAdapter(int layoutResId, List<MeetingRoomBookingsEntity> list) {
        super(layoutResId, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, MeetingRoomBookingsEntity item) {
        helper.setText(R.id.tv_start,item.getStartTimeStr());
        helper.setText(R.id.tv_end,item.getEndTimeStr());
    }
}
