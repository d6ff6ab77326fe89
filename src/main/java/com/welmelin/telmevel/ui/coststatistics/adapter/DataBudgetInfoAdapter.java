/*
 * Supplies rows for a list of budget items, each showing an icon, one amount, an expense type and
 * a percent. The name passed at construction picks which amount of each BudgetSmallItemEntity is
 * shown: used, in approval or remaining. Rows reuse inflated views through a Holder kept in the
 * view tag. Icons are looked up through the TypeHelper by each item's icon code.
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
import com.welmelin.telmevel.entity.BudgetSmallItemEntity;
import com.welmelin.telmevel.utils.MoneyUtils;
import com.welmelin.telmevel.uitle.TypeHelper;

import java.util.ArrayList;
import java.util.List;

public class DataBudgetInfoAdapter extends BaseAdapter {
    private List<BudgetSmallItemEntity> list = new ArrayList<BudgetSmallItemEntity>();
    private Context context;
    private LayoutInflater inflater;
    private TypeHelper helper;
    private String name;
    /**
     * The list is kept by reference, not copied, so later changes to it show once the host calls
     * notifyDataSetChanged. name must be non-null because getView calls equals on it.
     */
    public DataBudgetInfoAdapter(Context context, List<BudgetSmallItemEntity> list, TypeHelper helper, String name) {
        this.context = context;
        this.list = list;
        this.helper = helper;
        this.name = name;
    }
    @Override
    public int getCount() {
        // A null list yields zero rows, so the ListView shows nothing instead of failing.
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
     * Caches the four child views of one row, so findViewById runs only when a row view is first
     * inflated.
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
            // Storing the holder in the tag is what lets the else branch recover it when the
            // ListView hands back a recycled view.
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        BudgetSmallItemEntity entity = list.get(position);
        // Exactly one of these three label checks is meant to match. The chosen amount is turned
        // into a string by concatenation and then formatted by MoneyUtils.
        if (name.equals("已用预算")) {
            holder.money.setText(MoneyUtils.formatMoney(""+entity.getBudgetAmount(),true));
        }
        if (name.equals("审批中预算")) {
            holder.money.setText(MoneyUtils.formatMoney(""+entity.getApprovalAmount(),true));
        }
        if (name.equals("剩余预算")) {
            holder.money.setText(MoneyUtils.formatMoney(""+entity.getOverageAmount(),true));
        }
        holder.costtype.setText(entity.getExpenseType());
        holder.percent.setText(entity.getPercent());
        Log.d("TAG",""+entity.getExpenseIcon());
        // prepare is called on the helper for every row, before the icon code is mapped to a
        // drawable resource with the second argument 1.
        helper.prepare();
        holder.ic.setImageResource(helper.getIcByCode(entity.getExpenseIcon(),1));
        return convertView;
    }
}
