/*
 * Lists cost categories as a selectable column in which the row at checkPosition is drawn as
 * selected and every other row as unselected. Rows are reused through a MyHolder in the view tag.
 * setSelectItem only records the new index, so the caller has to refresh the list for the
 * highlight to move.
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

public class TravelSelectCostTypeAdapter extends BaseAdapter {

    private Context context;

    private List<CostTypeListEntity> datas;

    /**
     * Defaults to 0, so the first row shows as selected until setSelectItem is called; an index
     * outside the list highlights no row.
     */
    private int checkPosition = 0;

    public TravelSelectCostTypeAdapter(Context context) {
        this.context = context;
    }

    public TravelSelectCostTypeAdapter(Context context, List<CostTypeListEntity> datas) {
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
        MyHolder holder = null;
        if (convertView == null) {
            holder = new MyHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_my_selectcosttype, null);
            holder.big_costtype = (TextView) convertView.findViewById(R.id.tv_big_costtype);
            holder.line = convertView.findViewById(R.id.line);
            holder.lines = convertView.findViewById(R.id.lines);

            convertView.setTag(holder);
        } else {
            holder = (MyHolder) convertView.getTag();
        }

        CostTypeListEntity data = getItem(position);
        holder.big_costtype.setText(datas.get(position).getExpenseType());

        if (data != null) {
            // Selected row: line shown, lines hidden, blue text on white. Other rows: the reverse
            // visibility, black text on the partition_module colour. Both branches set every
            // property, so a recycled row never keeps the look of its previous position.
            if (checkPosition == position) {
                holder.line.setVisibility(View.VISIBLE);
                holder.lines.setVisibility(View.GONE);
                holder.big_costtype.setTextColor(context.getResources().getColor(R.color.menu_text_blue));
                holder.big_costtype.setBackgroundResource(R.color.white);
            } else {
                holder.line.setVisibility(View.GONE);
                holder.lines.setVisibility(View.VISIBLE);
                holder.big_costtype.setTextColor(context.getResources().getColor(R.color.my_black));
                holder.big_costtype.setBackgroundResource(R.color.partition_module);
            }
        }
        return convertView;
    }

    class MyHolder {
        TextView big_costtype;
        View line;
        View lines;
    }

    //设置选择数据
    public void setSelectItem(int id) {
        // Stores the index only and does not call notifyDataSetChanged.
        checkPosition = id;
    }
}
