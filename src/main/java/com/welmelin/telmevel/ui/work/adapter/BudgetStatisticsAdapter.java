/*
 * Backs a list view of budget statistics rows, each showing an expense icon, a type name, a
 * formatted amount and a percent text taken from a BudgetStatisticsDetailsItemEntity. Rows are
 * recycled through a ViewHolder kept in the view's tag, so findViewById runs only when a row is
 * first inflated. The flags set by setIconShow and setArrowShow are read on every bind. They
 * choose between showing the type icon and, when the icon is hidden, adding a right-arrow drawable
 * beside the percent text. Rows already on screen keep their old look until they are bound again.
 */
package com.welmelin.telmevel.ui.work.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.BudgetStatisticsDetailsItemEntity;
import com.welmelin.telmevel.utils.AppInfoUtil;
import com.welmelin.telmevel.utils.MoneyUtils;
import com.welmelin.telmevel.utils.TypeHelper;

import java.util.List;

public class BudgetStatisticsAdapter extends BaseAdapter {

    private List<BudgetStatisticsDetailsItemEntity> lists;
    private Context context;

    /**
     * Defaults to showing the icon, so the arrow branch is never reached unless setIconShow(false)
     * is called.
     */
    private boolean isShowIcon = true;
    /**
     * Matters only while isShowIcon is false, because the arrow is applied only in the icon-hidden
     * branch of getView.
     */
    private boolean isShowArrow = true;

    public BudgetStatisticsAdapter(Context context, List<BudgetStatisticsDetailsItemEntity> lists) {
        super();
        this.context = context;
        this.lists = lists;
    }

    public void setIconShow(boolean type) {
        isShowIcon = type;
    }

    public void setArrowShow(boolean type) {
        isShowArrow = type;
    }

    @Override
    public int getCount() {
        return lists == null ? 0 : lists.size();
    }

    @Override
    public Object getItem(int position) {
        return lists == null ? null : lists.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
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
        // No null check is needed here: getView is only called for positions below getCount, which
        // is 0 when lists is null.
        final BudgetStatisticsDetailsItemEntity entity = lists.get(position);
        if (isShowIcon) {
            holder.icon.setVisibility(View.VISIBLE);
            // A new TypeHelper is created for each bound row, and it maps the entity's expense
            // icon code to a drawable resource id.
            holder.icon.setImageResource(new TypeHelper(context).getIcByCode(entity.getExpenseIcon(), 2));
        } else {
            holder.icon.setVisibility(View.GONE);

            if (isShowArrow) {
                Drawable drawable = context.getResources().getDrawable(R.mipmap.icon_right);
                // Sets a 5dp gap between the percent text and the arrow, converted to pixels for
                // the device density.
                holder.percent.setCompoundDrawablePadding(AppInfoUtil.dip2px(context, 5.0F));
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());//必须设置图片大小，否则不显示
                holder.percent.setCompoundDrawables(null, null, drawable, null);
            }

        }
        holder.name.setText(entity.getExpenseType());
        // The amount is formatted by MoneyUtils before display, not shown as raw data.
        holder.amout.setText(MoneyUtils.defaultformatMoneyMyBigDecimal(entity.getAmount()));
        holder.percent.setText(entity.getPercent());

        return convertView;
    }

    /**
     * Caches the four child views of item_cost_statistics so a recycled row skips the view
     * lookups.
     */
    class ViewHolder {
        ImageView icon;
        TextView name;
        TextView amout;
        TextView percent;
    }
}
