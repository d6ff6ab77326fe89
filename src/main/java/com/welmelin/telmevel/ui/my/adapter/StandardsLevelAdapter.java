/*
 * Shows one row per StandardsEntity in item_my_standardslevel, giving the user level and its
 * housing price limits. When isLimit is 1, standard 0 shows a single all-city price and standard 1
 * shows three per-city-level prices. Any other isLimit hides those lines and leaves an empty all
 * line. addData and resetData change the data and then call notifyDataSetChanged so the list
 * redraws.
 */
package com.welmelin.telmevel.ui.my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.StandardsEntity;

import java.util.List;

public class StandardsLevelAdapter extends BaseAdapter {

    /**
     * Held by reference; a null list gives a count of zero.
     */
    private List<StandardsEntity> datas;

    private Context context;
    private LayoutInflater inflater;

    /**
     * Leaves datas and inflater null, so the adapter shows nothing until resetData supplies a
     * list. Calling addData before that throws NullPointerException.
     */
    public StandardsLevelAdapter(Context context) {
        this.context = context;
    }

    public StandardsLevelAdapter(Context context, List<StandardsEntity> datas) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.datas = datas;
    }

    /**
     * Appends to the current list in place, which also changes the caller's list because the two
     * are shared.
     */
    public void addData(StandardsEntity data) {
        datas.add(data);
        notifyDataSetChanged();
    }

    public void addData(List<StandardsEntity> data) {
        datas.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Replaces the reference rather than copying, so later edits to the caller's list appear on
     * the next notify.
     */
    public void resetData(List<StandardsEntity> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public StandardsEntity getItem(int position) {

        return datas == null ? null : datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Recycles rows through MyHolder stored in the view tag. Each branch sets visibility on the
     * lines it uses, so a row reused from a different standard does not show stale lines.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        MyHolder holder;
        StandardsEntity item = null;
        if (convertView == null) {
            holder = new MyHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_my_standardslevel, null);

            holder.level = (TextView) view.findViewById(R.id.tv_level);
            holder.all = (TextView) view.findViewById(R.id.tv_all);
            holder.one = (TextView) view.findViewById(R.id.tv_one);
            holder.two = (TextView) view.findViewById(R.id.tv_two);
            holder.three = (TextView) view.findViewById(R.id.tv_three);

            view.setTag(holder);
        } else {
            view = convertView;
            holder = (MyHolder) view.getTag();
        }
        item = getItem(position);
        if (item != null) {
            // The level is set before the isLimit check, so it appears in every case.
            holder.level.setText(item.getUserLevel());
            if (item.getIsLimit() == 1) {

                // A standard other than 0 or 1 changes neither text nor visibility, so the row
                // keeps what the recycled view last showed.
                if (item.getStandard() == 0) {

                    holder.one.setVisibility(View.GONE);
                    holder.two.setVisibility(View.GONE);
                    holder.three.setVisibility(View.GONE);
                    // Example: housePrice0 of 300 gives "<allcity_price> 300 <yuan>", with single
                    // spaces between the parts.
                    holder.all.setText(context.getString(R.string.allcity_price) +" "+ item.getHousePrice0() +" "+ context.getString(R.string.yuan));
                    holder.all.setVisibility(View.VISIBLE);
                } else if (item.getStandard() == 1) {
                    holder.all.setVisibility(View.GONE);

                    holder.one.setVisibility(View.VISIBLE);
                    holder.two.setVisibility(View.VISIBLE);
                    holder.three.setVisibility(View.VISIBLE);

                    // The three lines read housePrice1 to housePrice3 in order; housePrice0 is not
                    // used on this path.
                    holder.one.setText(context.getString(R.string.onelevelcity_price) +" "+ item.getHousePrice1() +" "+ context.getString(R.string.yuan));
                    holder.two.setText(context.getString(R.string.twolevelcity_price) +" "+ item.getHousePrice2() +" "+ context.getString(R.string.yuan));
                    holder.three.setText(context.getString(R.string.threelevelcity_price) +" "+ item.getHousePrice3() +" "+ context.getString(R.string.yuan));
                }
            }else {
                // An unlimited row hides the three level lines and shows an empty all line, which
                // clears any price left from a recycled row.
                holder.one.setVisibility(View.GONE);
                holder.two.setVisibility(View.GONE);
                holder.three.setVisibility(View.GONE);
                holder.all.setText("");
                holder.all.setVisibility(View.VISIBLE);
            }
        }
        return view;
    }

    class MyHolder {
        TextView level;
        TextView all;
        TextView one;
        TextView two;
        TextView three;
    }
}
