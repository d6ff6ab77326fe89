/*
 * Shows hotel plan entries in a list. Each row gives the check-in city, a check-in to check-out
 * date range and a room count, using a shared plan row layout whose name, address and time views
 * are reused for these values. update swaps in a whole new list and redraws. Both adddate methods
 * append in place but do not notify, so the caller must call notifyDataSetChanged before the new
 * rows appear.
 */
package com.welmelin.telmevel.ui.travel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.HotelPlanEntity;

import java.util.List;

public class HotelPlanAdapter extends BaseAdapter {
    private Context context;
    private List<HotelPlanEntity> dates;

    public HotelPlanAdapter(Context context, List<HotelPlanEntity> dates) {
        this.context = context;
        this.dates = dates;
    }

    /**
     * Takes the list reference as given; passing null empties the list, since getCount then
     * returns 0.
     */
    public void update(List<HotelPlanEntity> datas) {
        this.dates = datas;
        this.notifyDataSetChanged();
    }

    /**
     * Does nothing when no list is held, and triggers no redraw.
     */
    public void adddate(HotelPlanEntity date) {
        if (dates != null) {
            dates.add(date);
        }
    }

    /**
     * Skipped unless both the held list and the argument are non-null.
     */
    public void adddate(List<HotelPlanEntity> dates) {
        if (this.dates != null && dates != null) {
            this.dates.addAll(dates);
        }

    }

    @Override
    public int getCount() {
        return dates == null ? 0 : dates.size();
    }

    @Override
    public HotelPlanEntity getItem(int position) {

        return dates == null ? null : dates.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_common_plane, null);
            holder.name = (TextView) convertView.findViewById(R.id.tv_planitem_name);
            holder.add = (TextView) convertView.findViewById(R.id.tv_planitem_address);
            holder.time = (TextView) convertView.findViewById(R.id.tv_planitem_time);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        HotelPlanEntity date = getItem(position);
        // An entity still holding -1 is stamped with its list position the first time it is bound.
        // Later binds keep that first value even if the item moves.
        if (date.getPostion() == -1) {
            date.setPostion(position);
        }
        if (date != null) {
            holder.name.setText(date.getCheckInCity());
            // A check-in value "A" and a check-out value "B" give "A~B".
            String time = date.getCheckInDate() + "~" + date.getCheckOutDate();
            holder.time.setText(time);

            // The room count followed by the R.string.jian text; this room text goes into the
            // layout's address view.
            String add = date.getNumberOfRooms() + context.getString(R.string.jian);
            holder.add.setText(add);
        }
        return convertView;
    }

    private class ViewHolder {
        private TextView name, add, time;

    }
}
