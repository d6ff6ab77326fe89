/*
 * Shows travel route entries in a list. Each row gives the departure and destination cities, the
 * travel date with a period label, the transport, the hotel standard per day and the trip content.
 * Row views come from item_route_plan, and the ViewHolder's annotated fields are filled by
 * ButterKnife when the holder is built. update replaces the list and redraws. The adddate methods
 * append without notifying, so the caller must trigger the redraw.
 */
package com.welmelin.telmevel.ui.travel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.TravelRouteEntity;
import com.welmelin.telmevel.utils.StringUtil;

import java.util.List;

public class RoutePlanAdapter extends BaseAdapter {
    private Context context;
    private List<TravelRouteEntity> dates;

    public RoutePlanAdapter(Context context, List<TravelRouteEntity> dates) {
        this.context = context;
        this.dates = dates;
    }

    /**
     * Swaps the list reference; null leaves the adapter with zero rows.
     */
    public void update(List<TravelRouteEntity> datas) {
        this.dates = datas;
        this.notifyDataSetChanged();
    }

    /**
     * Appends only to an existing list and does not redraw.
     */
    public void adddate(TravelRouteEntity date) {
        if (dates != null) {
            dates.add(date);
        }
    }

    /**
     * Adds nothing unless both lists are non-null.
     */
    public void adddate(List<TravelRouteEntity> dates) {
        if (this.dates != null && dates != null) {
            this.dates.addAll(dates);
        }

    }

    @Override
    public int getCount() {
        return dates == null ? 0 : dates.size();
    }

    @Override
    public TravelRouteEntity getItem(int position) {

        return dates == null ? null : dates.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_route_plan, null);
            // Building the holder binds all six views at once; it happens only for a newly
            // inflated row.
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // Recycled rows reuse the holder bound when they were inflated.
            holder = (ViewHolder) convertView.getTag();
        }
        TravelRouteEntity itemsEntity = getItem(position);
        holder.tvFromCity.setText(itemsEntity.getFromCity());
        holder.tvToCity.setText(itemsEntity.getToCity());
        // The travel date and the period label from exchange are passed to StringUtil.addStr with
        // a single space as the separator argument.
        holder.tvDate.setText(StringUtil.addStr(itemsEntity.getTravelDate(), exchange(itemsEntity.getTravelTime()), " "));
        holder.tvTrans.setText(itemsEntity.getTransName());
        // The hotel standard goes to StringUtil.addStr with "/天" and an empty separator argument.
        holder.tvHotelStd.setText(StringUtil.addStr(itemsEntity.getHotelStd(), "/天", ""));
        holder.tvContent.setText(itemsEntity.getTravelContent());
        return convertView;
    }

    /**
     * Maps the travel time code to a label: "0" full day, "1" morning, "2" afternoon; anything
     * else, including a null code, gives "".
     */
    private String exchange(String postion) {
        // Checked first because a switch on a null String throws NullPointerException.
        if (postion == null) return "";
        switch (postion) {
            case "0":
                return context.getString(R.string.ampm);
            case "1":
                return context.getString(R.string.AM);
            case "2":
                return context.getString(R.string.PM);
            default:
                return "";
        }
    }

    /**
     * Static, so it holds no reference to the adapter; the binding class in this package writes
     * and clears its fields.
     */
    static class ViewHolder {
        @BindView(R.id.tv_fromcity)
        TextView tvFromCity;
        @BindView(R.id.tv_tocity)
        TextView tvToCity;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_trans)
        TextView tvTrans;
        @BindView(R.id.tv_hotelStd)
        TextView tvHotelStd;
        @BindView(R.id.tv_content)
        TextView tvContent;

        ViewHolder(View view) {
            // Fills every @BindView field from the row view, and fails if a required id is missing
            // from item_route_plan.
            ButterKnife.bind(this, view);
        }

    }
}
