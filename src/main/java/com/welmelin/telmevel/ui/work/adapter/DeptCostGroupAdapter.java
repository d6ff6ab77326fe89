/*
 * Backs a list of department cost groups, each showing a group name and a formatted total amount.
 * A type value, 1 by default and changed through setType, chooses which of two divider views in
 * item_dept_cost is shown. Rows recycle through a ViewHolder kept in the view tag.
 */
package com.welmelin.telmevel.ui.work.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.DeptCostGroupsEntity;
import com.welmelin.telmevel.utils.MoneyUtils;

import java.util.List;

public class DeptCostGroupAdapter extends BaseAdapter {

    private List<DeptCostGroupsEntity> list;
    private Context context;
    /**
     * A value of 1 shows line2 and hides line1; any other value does the reverse.
     */
    private int type = 1;

    public DeptCostGroupAdapter(Context context, List<DeptCostGroupsEntity> list) {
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
            holder.line1 = convertView.findViewById(R.id.line1);
            holder.line2 = convertView.findViewById(R.id.line2);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Both dividers are set on every bind so recycled rows match the current type. For
        // example, after setType(2), line1 is visible and line2 is gone.
        if (type == 1) {
            holder.line1.setVisibility(View.GONE);
            holder.line2.setVisibility(View.VISIBLE);
        } else {
            holder.line2.setVisibility(View.GONE);
            holder.line1.setVisibility(View.VISIBLE);
        }
        // Safe to read without a null check, because getCount is 0 when list is null.
        DeptCostGroupsEntity entity = list.get(position);
        holder.name.setText(entity.getGroupName());
        holder.qty.setText(MoneyUtils.defaultformatMoneyMyBigDecimal(entity.getTotalAmount()));
        return convertView;
    }

    /**
     * Only stores the value; rows already shown change when they are bound again.
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * Caches the name, amount and two divider views of a row.
     */
    class ViewHolder {
        TextView name;
        TextView qty;
        View line1;
        View line2;
    }


}
