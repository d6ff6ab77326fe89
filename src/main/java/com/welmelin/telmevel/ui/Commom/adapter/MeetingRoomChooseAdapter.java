/*
 * Shows meeting rooms with their name, capacity, location and equipment. When a room has bookings,
 * the row also shows a nested three-column grid of those bookings. Each bind of such a room
 * creates a new MeetingRoomBookAdapter over that room's booking list and attaches it to the row's
 * inner RecyclerView.
 */
package com.welmelin.telmevel.ui.Commom.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.MeetingRoomEntity;
import com.welmelin.telmevel.utils.GridDivider;
import com.welmelin.telmevel.utils.StringUtil;

import java.util.List;

public class MeetingRoomChooseAdapter extends BaseQuickAdapter<MeetingRoomEntity, BaseViewHolder> {
    private Context context;
    public MeetingRoomChooseAdapter(Context context, int layoutResId, List<MeetingRoomEntity> list) {
        super(layoutResId, list);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MeetingRoomEntity item) {
        helper.setText(R.id.tv_name,item.getName());
        // Shows the capacity number followed by the unit string from resources, read through the
        // library's mContext.
        helper.setText(R.id.tv_num,item.getCapacity()+mContext.getString(R.string.ren));
        helper.setText(R.id.tv_location,item.getLocation());
        // Blank equipment is shown as empty text.
        helper.setText(R.id.tv_tools,StringUtil.isBlank(item.getEquipment())?"":item.getEquipment());
        // A null or empty booking list hides the divider, heading and grid together. The other
        // branch shows all three again, because a recycled row may have had them hidden.
        if (item.getMeetingBookings()==null||item.getMeetingBookings().size()==0){
            helper.getView(R.id.v_line).setVisibility(View.GONE);
            helper.getView(R.id.tv_time).setVisibility(View.GONE);
            helper.getView(R.id.rv_times).setVisibility(View.GONE);
        }else {
            helper.getView(R.id.v_line).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_time).setVisibility(View.VISIBLE);
            helper.getView(R.id.rv_times).setVisibility(View.VISIBLE);
            RecyclerView rv_book_time=helper.getView(R.id.rv_times);
            rv_book_time.setLayoutManager(new GridLayoutManager(context,3));
            MeetingRoomBookAdapter adapter=new MeetingRoomBookAdapter(R.layout.item_meeting_book_time,item.getMeetingBookings());
            // Rows are reused, so the divider is added only to a grid that has none yet. Adding it
            // on every bind would stack extra spacing.
            if (rv_book_time.getItemDecorationCount()==0) {
                rv_book_time.addItemDecoration(new GridDivider(context, 3, 10, context.getResources().getColor(R.color.white)));
            }
            rv_book_time.setAdapter(adapter);
        }
    }
}
