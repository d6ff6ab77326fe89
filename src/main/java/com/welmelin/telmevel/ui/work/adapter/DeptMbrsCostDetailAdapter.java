/*
 * Feeds a ListView with one row per expense in a staff member's cost statistics. getView inflates
 * item_cost_statistics only when no recycled view is passed in. It keeps the four child views in a
 * ViewHolder stored as the view's tag. It then fills them from the StaffCostStatisticItemEntity at
 * that position.
 */
package com.welmelin.telmevel.ui.work.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.StaffCostStatisticItemEntity;
import com.welmelin.telmevel.utils.MoneyUtils;
import com.welmelin.telmevel.utils.TypeHelper;

import java.util.List;

/**
 * 员工费用统计下的item的adapter
 */
public class DeptMbrsCostDetailAdapter extends BaseAdapter {
    private Context context;
    private List<StaffCostStatisticItemEntity> list;

    public DeptMbrsCostDetailAdapter(Context context,List<StaffCostStatisticItemEntity> list) {
        this.context=context;
        this.list=list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows instead of throwing.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list == null ? null : list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id follows the slot, not the entity, if the list
        // is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView= LayoutInflater.from(context).inflate(R.layout.item_cost_statistics,null);
            viewHolder=new ViewHolder();
            viewHolder.icon= (ImageView) convertView.findViewById(R.id.icon);
            viewHolder.name= (TextView) convertView.findViewById(R.id.name);
            viewHolder.amout= (TextView) convertView.findViewById(R.id.amout);
            viewHolder.percent= (TextView) convertView.findViewById(R.id.percent);
            convertView.setTag(viewHolder);
        }else{
            viewHolder= (ViewHolder) convertView.getTag();
        }
        StaffCostStatisticItemEntity entity=list.get(position);
        // TypeHelper turns the entity's expense icon code into a drawable resource id, called here
        // with the fixed second argument 2.
        viewHolder.icon.setImageResource(new TypeHelper(context).getIcByCode(entity.getExpenseIcon(),2));
        viewHolder.name.setText(entity.getExpenseType());
        // As the holder's field notes say, the amout view holds the date and the percent view
        // holds the formatted amount, so the values go in that order.
        viewHolder.amout.setText(entity.getExpenseDate());
        viewHolder.percent.setText(MoneyUtils.defaultformatMoneyMyBigDecimal(entity.getAmount()));

        return convertView;
    }

    class  ViewHolder{
        ImageView icon;//图标
        TextView name;//类别
        TextView amout;//日期
        TextView percent;//金额
    }
}
