/*
 * Backs a list of group members' cost totals. Each row shows the member's display name, a
 * formatted total amount and a round avatar loaded from the entity's photo URL, with the default
 * chat avatar used if loading fails. It reuses the item_goods_statistic layout, binding its qty
 * view to the money figure.
 */
package com.welmelin.telmevel.ui.work.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.DeptCostGroupMbrsEntity;
import com.welmelin.telmevel.utils.MoneyUtils;
import com.welmelin.telmevel.utils.imageLoader.MyImageLoader;
import com.welmelin.telmevel.widget.CircleImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.List;

public class DeptCostGroupMbrsAdapter extends BaseAdapter {

    private List<DeptCostGroupMbrsEntity> list;
    private Context context;
    private DisplayImageOptions options;

    public DeptCostGroupMbrsAdapter(Context context, List<DeptCostGroupMbrsEntity> list) {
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_goods_statistic, null);
            holder = new ViewHolder();
            holder.name = (TextView) convertView.findViewById(R.id.name);
            // The qty view in this layout receives the formatted amount, not a quantity.
            holder.qty = (TextView) convertView.findViewById(R.id.qty);
            holder.head = (CircleImageView) convertView.findViewById(R.id.head);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        DeptCostGroupMbrsEntity entity = list.get(position);
        holder.name.setText(entity.getUserDspName());
        holder.qty.setText(MoneyUtils.defaultformatMoneyMyBigDecimal(entity.getTotalAmount()));
        // Visibility is set explicitly on each bind, so the avatar shows whatever the layout's
        // default visibility for head is.
        holder.head.setVisibility(View.VISIBLE);
        // If the photo cannot be loaded, message_chat_default_avatar is shown instead.
        MyImageLoader.getInstance().load(entity.getPhotoGraph()).error(R.mipmap.message_chat_default_avatar).into(holder.head);
        return convertView;
    }

    /**
     * Caches the name, amount and avatar views of item_goods_statistic.
     */
    class ViewHolder {
        TextView name;
        TextView qty;
        CircleImageView head;
    }
}
