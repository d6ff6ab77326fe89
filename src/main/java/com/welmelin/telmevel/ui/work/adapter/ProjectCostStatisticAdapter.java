/*
 * Lists project cost totals with one row per project, showing the project name and its total
 * amount. The total is formatted as money and has a right-arrow icon drawn after the text. Rows
 * are recycled through a ViewHolder stored in the view's tag.
 */
package com.welmelin.telmevel.ui.work.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.ProjectCostStatisticItemEntity;
import com.welmelin.telmevel.utils.AppInfoUtil;
import com.welmelin.telmevel.utils.MoneyUtils;

import java.util.List;

/**
 * 项目支出统计适配器
 */
public class ProjectCostStatisticAdapter extends BaseAdapter {
    private List<ProjectCostStatisticItemEntity> list;
    private Context context;

    public ProjectCostStatisticAdapter(Context context, List<ProjectCostStatisticItemEntity> list) {
        this.list = list;
        this.context = context;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_goods_statistic, null);
            holder = new ViewHolder();
            holder.name = (TextView) convertView.findViewById(R.id.name);
            holder.qty = (TextView) convertView.findViewById(R.id.qty);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // list.get is reached only for positions below getCount(), which is 0 when the list is
        // null.
        ProjectCostStatisticItemEntity bean = list.get(position);


        holder.name.setText(bean.getProjName());
        // The total is passed through MoneyUtils for display formatting, so the text shown is not
        // the raw value from the entity.
        holder.qty.setText(MoneyUtils.defaultformatMoneyMyBigDecimal(bean.getTotalAmount()));
        Drawable drawableRight = context.getResources().getDrawable(R.mipmap.icon_right);
        // 这一步必须要做,否则不会显示.
        drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
        // The gap between the amount text and the arrow is 5 dp, converted to pixels for the
        // current density.
        holder.qty.setCompoundDrawablePadding(AppInfoUtil.dip2px(context, 5));
        // setCompoundDrawables draws each drawable at the bounds it already has, which is why the
        // bounds are set first. The icon is set again on every bind, so recycled rows always carry
        // it.
        holder.qty.setCompoundDrawables(null, null, drawableRight, null);
        return convertView;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    class ViewHolder {
        TextView name;
        TextView qty;
    }
}
