/*
 * Shows train plan entries in a list. Each row gives the passenger, the departure date and a
 * "from-to" route, using the shared plan row layout. update replaces the list and redraws. The
 * adddate methods append in place without notifying, so the caller must call notifyDataSetChanged.
 * Each entity with a stored position of -1 records the position of its first bind.
 */
package com.welmelin.telmevel.ui.travel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.TrainPlanEntity;

import java.util.List;

public class TrainPlanAdapter extends BaseAdapter {
    private Context context;
    private List<TrainPlanEntity> dates;

    public TrainPlanAdapter(Context context, List<TrainPlanEntity> dates) {
        this.context = context;
        this.dates = dates;
    }

    /**
     * A null list is accepted and shows no rows.
     */
    public void update(List<TrainPlanEntity> datas) {
        this.dates = datas;
        this.notifyDataSetChanged();
    }

    /**
     * Does nothing when no list is held, and does not redraw.
     */
    public void adddate(TrainPlanEntity date) {
        if (dates != null) {
            dates.add(date);
        }
    }

    /**
     * Requires both the held list and the argument to be non-null.
     */
    public void adddate(List<TrainPlanEntity> dates) {
        if (this.dates != null && dates != null) {
            this.dates.addAll(dates);
        }

    }

    @Override
    public int getCount() {
        return dates == null ? 0 : dates.size();
    }

    @Override
    public TrainPlanEntity getItem(int position) {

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
        TrainPlanEntity date = getItem(position);
        // Stamped only while still -1, so the first bind's position is kept from then on.
        if (date.getPostion() == -1) {
            date.setPostion(position);
        }
        if (date != null) {
            holder.name.setText(date.getPassenger());
            // Shown as it is, with no blank or placeholder filtering.
            holder.time.setText(date.getDepartureDate());
            // The cities are joined without any blank check, so a row always gets a "-" between
            // them; "X" and "Y" give "X-Y".
            String add = date.getFromCity() + "-" + date.getToCity();
            holder.add.setText(add);
        }
        return convertView;
    }

    private class ViewHolder {
        private TextView name, add, time;

    }
}
