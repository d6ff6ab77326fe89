/*
 * Backs a list of expense types within a department cost group, each row showing the expense type
 * and a formatted amount in the item_dept_cost layout it shares with DeptCostGroupAdapter. Unlike
 * that adapter, it never touches line1 or line2, so those dividers keep the layout's own
 * visibility.
 */
package com.welmelin.telmevel.ui.work.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.DeptCostGroupTypsEntity;
import com.welmelin.telmevel.utils.MoneyUtils;

import java.util.List;

public class DeptCostGroupTypsAdapter extends BaseAdapter {

    private List<DeptCostGroupTypsEntity> list;
    private Context context;

    public DeptCostGroupTypsAdapter(Context context, List<DeptCostGroupTypsEntity> list) {
        super();
        this.list = list;
        this.context = context;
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
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_dept_cost, null);
            holder = new ViewHolder();
            holder.name = (TextView) convertView.findViewById(R.id.name);
            // The money view is stored in the field named qty.
            holder.qty = (TextView) convertView.findViewById(R.id.money);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Read without a null check, since getCount is 0 when list is null.
        DeptCostGroupTypsEntity entity = list.get(position);
        holder.name.setText(entity.getExpenseType());
        holder.qty.setText(MoneyUtils.defaultformatMoneyMyBigDecimal(entity.getAmount()));
        return convertView;
    }

    /**
     * Caches only the name and money views; the divider views are not bound here.
     */
    class ViewHolder {
        TextView name;
        TextView qty;
    }


}
