/*
 * Builds one row per cost category, showing the category name and a line listing the names of its
 * sub-types. Every call inflates a new row, so no view or text is carried over between positions.
 */
package com.welmelin.telmevel.ui.my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.CostTypeListEntity;

import java.util.List;

public class TravelCostAdapter extends BaseAdapter {

    private Context context;

    /**
     * Null unless passed to the two-argument constructor, in which case the adapter reports no
     * rows.
     */
    private List<CostTypeListEntity> datas;

    public TravelCostAdapter(Context context) {
        this.context = context;
    }

    public TravelCostAdapter(Context context, List<CostTypeListEntity> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public CostTypeListEntity getItem(int position) {
        return datas == null ? null : datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyHolder holder = new MyHolder();
        convertView = LayoutInflater.from(context).inflate(R.layout.item_my_cost, null);
        holder.big_costtype = (TextView) convertView.findViewById(R.id.tv_big_costname);
        holder.small_costtype = (TextView) convertView.findViewById(R.id.small_costtype);

        CostTypeListEntity data = getItem(position);
        holder.big_costtype.setText(data.getExpenseType());
        // Each sub-type name is placed in front of the text built so far with four spaces after
        // it, so the order comes out reversed: sub-types A, B, C give "C    B    A    " followed
        // by any text the inflated view started with.
        if (data.getGetExpTypeList() != null && data.getGetExpTypeList().size() > 0) {
            for (int i = 0; i < data.getGetExpTypeList().size(); i++) {
                holder.small_costtype.setText(data.getGetExpTypeList().get(i).getExpenseType() + "    " + holder.small_costtype.getText());
            }
        }

        return convertView;
    }

    class MyHolder {
        TextView big_costtype;
        TextView small_costtype;
    }
}
