/*
 * Lists the single expenses that make up a project's cost, with one row per entity. Each row shows
 * an icon chosen by the expense's icon code, the expense type, the expense date, the requestor and
 * the formatted total amount. Rows are recycled through a ViewHolder stored in each view's tag,
 * and all five fields are set on every bind, so a recycled row never shows stale values.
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
import com.welmelin.telmevel.entity.ProjectCostStatisticItemEntity;
import com.welmelin.telmevel.utils.MoneyUtils;
import com.welmelin.telmevel.utils.TypeHelper;

import java.util.List;

/**
 * 项目费用详情
 */
public class ProjectCostStatisticDetailAdapter extends BaseAdapter {
    private Context context;
    private List<ProjectCostStatisticItemEntity> list;

    public ProjectCostStatisticDetailAdapter(Context context, List<ProjectCostStatisticItemEntity> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return this.list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return this.list == null ? null : list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_project_cost_statistic_detail, null);
            holder = new ViewHolder();
            holder.icon = (ImageView) convertView.findViewById(R.id.icon);
            holder.name = (TextView) convertView.findViewById(R.id.name);
            holder.amout = (TextView) convertView.findViewById(R.id.amout);
            holder.project_name = (TextView) convertView.findViewById(R.id.project_name);
            holder.date = (TextView) convertView.findViewById(R.id.date);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ProjectCostStatisticItemEntity bean = list.get(position);
        // A new TypeHelper is built for each bind. It turns the entity's icon code into a drawable
        // resource id.
        TypeHelper typeHelper = new TypeHelper(context);
        // The second argument, 2, is passed to getIcByCode as given and selects which icon the
        // helper returns for the code.
        holder.icon.setImageResource(typeHelper.getIcByCode(bean.getExpenseIcon(), 2));
        // The view with id project_name shows the expense type here, not a project name.
        holder.project_name.setText(bean.getExpenseType());
        holder.date.setText(bean.getExpenseDate());
        holder.name.setText(bean.getRequestor());
        // The amount is formatted by MoneyUtils from the entity's total before display.
        holder.amout.setText(MoneyUtils.defaultformatMoneyMyBigDecimal(bean.getTotalAmount()));
        return convertView;
    }


    class ViewHolder {
        ImageView icon;
        TextView name;
        TextView amout;
        TextView project_name;
        TextView date;
    }

}
