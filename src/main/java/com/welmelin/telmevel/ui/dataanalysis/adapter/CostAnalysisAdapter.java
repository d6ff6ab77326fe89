/*
 * Fills a list with cost statistic rows. getView reuses recycled rows through a Holder kept in the
 * view's tag. Each row shows the name, the formatted amount and the share, plus a colour swatch
 * that the row's type decides.
 */
package com.welmelin.telmevel.ui.dataanalysis.adapter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.CostStatisticsEntity;
import com.welmelin.telmevel.utils.MoneyUtils;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.uitle.TypeHelper;

import java.util.List;

/**
 * 费用分析的图例: a colour mark as in the pie chart, the name, the amount and its share; the total row,
 * which has no share, has no mark.
 */
public class CostAnalysisAdapter extends BaseAdapter {
    private Context context;
    private List<CostStatisticsEntity.ItemsENtity> list;

    public CostAnalysisAdapter(Context context, List<CostStatisticsEntity.ItemsENtity> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the adapter can be set before any data arrives.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // With a null list this gives null rather than throwing; getCount is then zero, so a
        // ListView never asks for it.
        return list == null ? null : list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            holder = new Holder();
            // The row is inflated without a parent, so the layout's root parameters are not taken
            // from a ViewGroup.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_mydatas_reimburse, null);
            holder.ic = (ImageView) convertView.findViewById(R.id.list_item_Ic);
            holder.money = (TextView) convertView.findViewById(R.id.list_item_money);
            holder.name = (TextView) convertView.findViewById(R.id.list_tv_costtype);
            holder.percent = (TextView) convertView.findViewById(R.id.list_tv_percent);
            // The holder rides on the view's tag, so a recycled row skips the findViewById
            // lookups.
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        CostStatisticsEntity.ItemsENtity entity = list.get(position);
        holder.name.setText(entity.getName());
        // The numeric amount is made into a string before it is formatted.
        holder.money.setText(MoneyUtils.formatMoney(entity.getAmount() + "", true));
        holder.percent.setText(StringUtil.getNullString(entity.getPercent()));
        // A blank share clears the image as well as leaving it unset. A recycled row would
        // otherwise keep the swatch of the row it showed before, as on the total row.
        holder.ic.setImageDrawable(StringUtil.isBlank(entity.getPercent()) ? null
                : new ColorDrawable(TypeHelper.getColorByType(context, entity.getType())));
        return convertView;
    }

    class Holder {
        ImageView ic;
        TextView money;
        TextView name;
        TextView percent;
    }
}
