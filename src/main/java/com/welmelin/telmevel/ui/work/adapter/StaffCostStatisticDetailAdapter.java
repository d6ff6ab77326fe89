/*
 * Shows the detail rows of staff cost statistics: an expense-type icon, the expense type, the
 * expense date and the money-formatted total for each entity. Rows reuse convertView and keep
 * their views in a holder stored as the tag, so only the first bind of a row looks them up.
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

public class StaffCostStatisticDetailAdapter extends BaseAdapter {
    private Context context;
    private List<StaffCostStatisticItemEntity> list;

    public StaffCostStatisticDetailAdapter(Context context, List<StaffCostStatisticItemEntity> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list == null ? null : list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_cost_statistics, null);
            viewHolder = new ViewHolder();
            viewHolder.icon = (ImageView) convertView.findViewById(R.id.icon);
            viewHolder.name = (TextView) convertView.findViewById(R.id.name);
            viewHolder.amout = (TextView) convertView.findViewById(R.id.amout);
            viewHolder.percent = (TextView) convertView.findViewById(R.id.percent);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // getCount returns zero for a null list, so this lookup is only reached when a list is
        // present.
        StaffCostStatisticItemEntity item = list.get(position);
        // TypeHelper maps the entity's icon code to a drawable resource, and a new helper is built
        // on every bind. The second argument is passed through unchanged.
        viewHolder.icon.setImageResource(new TypeHelper(context).getIcByCode(item.getExpenseIcon(), 2));
        viewHolder.name.setText(item.getExpenseType());
        // The view names do not match their content: amout shows the expense date and percent
        // shows the formatted total.
        viewHolder.amout.setText(item.getExpenseDate());
        viewHolder.percent.setText(MoneyUtils.defaultformatMoneyMyBigDecimal(item.getTotalAmount()));
        return convertView;
    }

    /**
     * Caches the four views that are looked up once per inflated row.
     */
    class ViewHolder {
        ImageView icon;
        TextView name;
        TextView amout;
        TextView percent;
    }
}
