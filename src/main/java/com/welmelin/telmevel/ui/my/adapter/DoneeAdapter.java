/*
 * ListView adapter over donee items. Each row in item_my_namelist shows the item's code and name
 * joined with a slash by StringUtil.addStr. Rows are recycled through the MyHolder tag.
 */
package com.welmelin.telmevel.ui.my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.DoneeListEntity;
import com.welmelin.telmevel.utils.StringUtil;

import java.util.List;

/**
 * 受赠单位列表: each row shows code/name.
 */
public class DoneeAdapter extends BaseAdapter {
    private Context context;
    private List<DoneeListEntity.ItemsBean> datas;

    public DoneeAdapter(Context context, List<DoneeListEntity.ItemsBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public DoneeListEntity.ItemsBean getItem(int position) {
        // There is no null check here, so call this only for positions below getCount.
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyHolder holder;
        if (convertView == null) {
            holder = new MyHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_my_namelist, null);
            holder.donee = (TextView) convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        } else {
            holder = (MyHolder) convertView.getTag();
        }
        DoneeListEntity.ItemsBean data = getItem(position);
        // How a blank code or name is handled is decided inside StringUtil.addStr, not in this
        // adapter.
        holder.donee.setText(StringUtil.addStr(data.getCode(), data.getName(), "/"));
        return convertView;
    }

    class MyHolder {
        TextView donee;
    }
}
