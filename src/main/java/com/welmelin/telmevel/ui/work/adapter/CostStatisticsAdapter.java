/*
 * Backs a list view of cost statistics rows, one per CostStatisticsDeatilsItemEntity, with an
 * expense icon, type name, total amount and percent. It uses the same item_cost_statistics layout
 * and holder shape as BudgetStatisticsAdapter, but it always shows the icon and reads
 * getTotalAmount. Recycled rows get their holder back from the view tag.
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
import com.welmelin.telmevel.entity.CostStatisticsDeatilsItemEntity;
import com.welmelin.telmevel.utils.MoneyUtils;
import com.welmelin.telmevel.utils.TypeHelper;

import java.util.List;

public class CostStatisticsAdapter extends BaseAdapter {

    private List<CostStatisticsDeatilsItemEntity> lists;
    private Context context;

    public CostStatisticsAdapter(Context context, List<CostStatisticsDeatilsItemEntity> lists) {
        super();
        this.context = context;
        this.lists = lists;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows, so getView is never asked to read from it.
        return lists == null ? 0 : lists.size();
    }

    @Override
    public Object getItem(int position) {
        return lists == null ? null : lists.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the row position, so ids do not follow items when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A row is inflated only when the list has no recycled view to offer; otherwise the cached
        // holder is reused.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_cost_statistics, null);
            holder = new ViewHolder();
            holder.icon = (ImageView) convertView.findViewById(R.id.icon);
            holder.name = (TextView) convertView.findViewById(R.id.name);
            holder.amout = (TextView) convertView.findViewById(R.id.amout);
            holder.percent = (TextView) convertView.findViewById(R.id.percent);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CostStatisticsDeatilsItemEntity entity = lists.get(position);
        // Each bind builds a fresh TypeHelper to turn the entity's icon code into a drawable
        // resource.
        holder.icon.setImageResource(new TypeHelper(context).getIcByCode(entity.getExpenseIcon(), 2));
        holder.name.setText(entity.getExpenseType());
        // Shows the entity's total amount, formatted by MoneyUtils.
        holder.amout.setText(MoneyUtils.defaultformatMoneyMyBigDecimal(entity.getTotalAmount()));
        holder.percent.setText(entity.getPercent());
        return convertView;
    }

    /**
     * Holds the four child views found once per inflated row.
     */
    class ViewHolder {
        ImageView icon;
        TextView name;
        TextView amout;
        TextView percent;
    }
}
