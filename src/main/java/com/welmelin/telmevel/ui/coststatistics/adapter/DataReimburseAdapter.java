/*
 * Supplies rows for a list of claim entries, each showing an icon, the claim's total amount, its
 * expense type and its percent. It uses the same row layout and view ids as the budget info
 * adapter. Views are reused through a Holder kept in the view tag, and each entry's icon code is
 * mapped to a drawable through the TypeHelper.
 */
package com.welmelin.telmevel.ui.coststatistics.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.InitclaimsEntity;
import com.welmelin.telmevel.utils.MoneyUtils;
import com.welmelin.telmevel.uitle.TypeHelper;

import java.util.ArrayList;
import java.util.List;

public class DataReimburseAdapter extends BaseAdapter {
    private List<InitclaimsEntity> list = new ArrayList<InitclaimsEntity>();
    private Context context;
    private LayoutInflater inflater;
    private TypeHelper helper;
    /**
     * The list is kept by reference, so the caller's later changes to it appear once
     * notifyDataSetChanged is called.
     */
    public DataReimburseAdapter(Context context, List<InitclaimsEntity> list, TypeHelper helper) {
        this.context = context;
        this.list = list;
        this.helper = helper;
        Log.d("TAG","DataReimburseAdapter ");
    }
    @Override
    public int getCount() {
        Log.d("TAG",""+(list != null ? list.size() : 0));
        // A null list counts as zero rows; the line above logs the same count on each call.
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return list == null ? null : list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Holds the row's child views so recycled rows skip the findViewById lookups.
     */
    class Holder {
        ImageView ic;
        TextView money;
        TextView costtype;
        TextView percent;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            holder = new Holder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_mydatas_reimburse,
                    null);
            holder.ic =(ImageView)convertView.findViewById(R.id.list_item_Ic);
            holder.money =(TextView)convertView.findViewById(R.id.list_item_money);
            holder.costtype =(TextView)convertView.findViewById(R.id.list_tv_costtype);
            holder.percent = (TextView)convertView.findViewById(R.id.list_tv_percent);
            convertView.setTag(holder);
        } else {
            // A recycled view already carries its Holder in the tag, set when the view was first
            // inflated.
            holder = (Holder) convertView.getTag();
        }
        InitclaimsEntity entity = list.get(position);
        // The total amount becomes a string through concatenation before MoneyUtils formats it.
        // Unlike the budget adapter, no label selects which amount is shown.
        holder.money.setText(MoneyUtils.formatMoney(""+entity.getTotalAmount(),true));
        holder.costtype.setText(entity.getExpenseType());
        holder.percent.setText(entity.getPercent());
        Log.d("TAG",""+entity.getExpenseIcon());
        helper.prepare();
        holder.ic.setImageResource(helper.getIcByCode(entity.getExpenseIcon(),1));
        return convertView;
    }
}
