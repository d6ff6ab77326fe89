/*
 * Shows flight plan entries in a list. Each row gives the passenger, the departure date and a
 * "from-to" city route, using the same shared plan row layout as the hotel and train adapters.
 * update replaces the list and redraws. The adddate methods append without notifying, so the
 * caller must trigger the redraw. On its first bind, each entity whose stored position is -1
 * records the position it is bound at.
 */
package com.welmelin.telmevel.ui.travel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.PlanePlanEntity;
import com.welmelin.telmevel.utils.StringUtil;

import java.util.List;

public class PlanePlanAdapter extends BaseAdapter {
    private Context context;
    private List<PlanePlanEntity> dates;

    public PlanePlanAdapter(Context context, List<PlanePlanEntity> dates) {
        this.context = context;
        this.dates = dates;
    }

    /**
     * Replaces the list reference; a null list shows no rows.
     */
    public void update(List<PlanePlanEntity> datas) {
        this.dates = datas;
        this.notifyDataSetChanged();
    }

    /**
     * Appends only when a list is held, and does not redraw.
     */
    public void adddate(PlanePlanEntity date) {
        if (dates != null) {
            dates.add(date);
        }
    }

    /**
     * Needs both lists to be non-null; otherwise nothing is added.
     */
    public void adddate(List<PlanePlanEntity> dates) {
        if (this.dates != null && dates != null) {
            this.dates.addAll(dates);
        }

    }

    @Override
    public int getCount() {
        return dates == null ? 0 : dates.size();
    }

    @Override
    public PlanePlanEntity getItem(int position) {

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
        PlanePlanEntity date = getItem(position);
        // The position is stamped only while it is still -1, so the first bind fixes it even if
        // the item later moves.
        if (date.getPostin() == -1) {
            date.setPostin(position);
        }
        if (date != null) {
            holder.name.setText(date.getFlyPeople());
            // Blank dates and the "1900/01/01" value are not shown; the field is cleared to "" so a
            // reused row does not keep the previous row's date text.
            if (!StringUtil.isBlank(date.getDepartureDate()) && !date.getDepartureDate().equals("1900/01/01")) {
                holder.time.setText(date.getDepartureDate());
            } else {
                holder.time.setText("");
            }
            // Starts empty and is filled only when both cities are non-blank. A city pair of "X"
            // and "Y" gives "X-Y", and a missing city shows no route instead of half of one.
            // Resetting to "" also clears any route a recycled row showed before.
            String add = "";
            if (!StringUtil.isBlank(date.getFromCity()) && !StringUtil.isBlank(date.getToCity())) {
                add = date.getFromCity() + "-" + date.getToCity();
            }
            holder.add.setText(add);
        }
        return convertView;
    }

    private class ViewHolder {
        private TextView name, add, time;

    }
}
