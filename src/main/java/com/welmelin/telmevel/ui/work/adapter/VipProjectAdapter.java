/*
 * Displays project items as rows showing the project name, the description and the total amount,
 * formatted as money with a right-arrow icon after it. getView reuses rows through a ViewHolder
 * and rebinds all three texts and the icon on every call, so a recycled row never keeps another
 * item's values.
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
import com.welmelin.telmevel.entity.VipProjectEntity;
import com.welmelin.telmevel.utils.AppInfoUtil;
import com.welmelin.telmevel.utils.MoneyUtils;

import java.util.List;

public class VipProjectAdapter extends BaseAdapter {


    // 填充数据的list
    private List<VipProjectEntity.ItemEntity> list;
    // 上下文
    private Context context;


    public VipProjectAdapter(Context context, List<VipProjectEntity.ItemEntity> list) {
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
        ViewHolder holder = null;
        if (convertView == null) {
            // Inflating with a null parent means the layout root's XML layout params are not
            // applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_vip_project, null);
            holder = new ViewHolder();

            holder.name = (TextView) convertView.findViewById(R.id.name);
            holder.amout = (TextView) convertView.findViewById(R.id.amout);
            holder.entity = (TextView) convertView.findViewById(R.id.entity);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        VipProjectEntity.ItemEntity itemEntity = list.get(position);
        holder.name.setText(itemEntity.getProjName());
        holder.entity.setText(itemEntity.getDescription());
        // Formatting of the total, including how a missing amount reads, is left entirely to
        // MoneyUtils.
        holder.amout.setText(MoneyUtils.defaultformatMoneyMyBigDecimal(itemEntity.getTotalAmount()));

        // setCompoundDrawables draws nothing unless the drawable has bounds, so they are set to
        // the image's own minimum size; the drawable is fetched again on each bind.
        Drawable drawable = context.getResources().getDrawable(R.mipmap.icon_right);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // Puts a 5dp gap, converted to pixels, between the amount text and the arrow.
        holder.amout.setCompoundDrawablePadding(AppInfoUtil.dip2px(context, 5));
        holder.amout.setCompoundDrawables(null, null, drawable, null);

        return convertView;
    }

    class ViewHolder {
        TextView name;
        TextView amout;
        TextView entity;
    }

}
