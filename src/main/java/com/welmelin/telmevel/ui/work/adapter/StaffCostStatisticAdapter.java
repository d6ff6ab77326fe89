/*
 * Shows one row per staff cost entity: the requestor's name and the money-formatted total amount,
 * followed by a right-pointing icon. Rows reuse convertView, with a holder kept as its tag.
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
import com.welmelin.telmevel.entity.StaffCostStatisticItemEntity;
import com.welmelin.telmevel.utils.AppInfoUtil;
import com.welmelin.telmevel.utils.MoneyUtils;

import java.util.List;

public class StaffCostStatisticAdapter extends BaseAdapter {

    private List<StaffCostStatisticItemEntity> list;
    private Context context;

    public StaffCostStatisticAdapter(Context context, List<StaffCostStatisticItemEntity> list) {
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
        ViewHolder viewHolder;
        if (convertView == null) {
            // The inflated layout supplies the name and qty views used below.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_goods_statistic, null);
            viewHolder = new ViewHolder();
            viewHolder.name = (TextView) convertView.findViewById(R.id.name);
            viewHolder.qty = (TextView) convertView.findViewById(R.id.qty);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The list is not checked for null here; getCount reports zero for a null list, so no
        // position is requested then.
        StaffCostStatisticItemEntity data = list.get(position);
        viewHolder.name.setText(data.getRequestor());
        viewHolder.qty.setText(MoneyUtils.defaultformatMoneyMyBigDecimal(data.getTotalAmount()));

        // The icon is fetched on each bind and given its own minimum size as bounds, which
        // setCompoundDrawables needs in order to draw it. The 5 dp gap is converted to pixels by
        // dip2px.
        Drawable nav_up = context.getResources().getDrawable(R.mipmap.icon_right);
        nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
        viewHolder.qty.setCompoundDrawablePadding(AppInfoUtil.dip2px(context, 5.0F));
        viewHolder.qty.setCompoundDrawables(null, null, nav_up, null);
        return convertView;
    }

    class ViewHolder {
        TextView name;
        TextView qty;
    }
}
