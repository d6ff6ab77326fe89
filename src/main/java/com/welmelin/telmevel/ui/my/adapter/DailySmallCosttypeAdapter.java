/*
 * ListView adapter that draws each small cost type as a tag-style TextView in
 * item_my_smallcosttype. On each call getView picks the background and the text colour from the
 * item's IsDaily flag, so a recycled row is fully restyled. Any value other than 1 gets the
 * not-chosen style.
 */
package com.welmelin.telmevel.ui.my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.CostTypeListEntity;

import java.util.List;

/**
 * 日常费用下的小类费用类型: IsDaily 1 is drawn as chosen (my_delete, blue text), 0 as not chosen
 * (my_save, black text).
 */
public class DailySmallCosttypeAdapter extends BaseAdapter {
    private List<CostTypeListEntity.GetExpTypeListBean> datas;
    private Context context;

    public DailySmallCosttypeAdapter(Context context, List<CostTypeListEntity.GetExpTypeListBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public CostTypeListEntity.GetExpTypeListBean getItem(int position) {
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_my_smallcosttype, null);
            holder.small_costtype = (TextView) convertView.findViewById(R.id.tv_smallcosttype);
            convertView.setTag(holder);
        } else {
            holder = (MyHolder) convertView.getTag();
        }
        CostTypeListEntity.GetExpTypeListBean item = getItem(position);
        holder.small_costtype.setText(item.getExpenseType());
        // Only exactly 1 gets the chosen look; 0, 2 or any other number gets the other one. For
        // example, IsDaily 1 gives my_delete with menu_text_blue text.
        if (item.getIsDaily() == 1) {
            holder.small_costtype.setBackgroundResource(R.mipmap.my_delete);
            // Both the background and the colour are set in each branch; otherwise a recycled row
            // would keep the previous item's style.
            holder.small_costtype.setTextColor(context.getResources().getColor(R.color.menu_text_blue));
        } else {
            holder.small_costtype.setBackgroundResource(R.mipmap.my_save);
            holder.small_costtype.setTextColor(context.getResources().getColor(R.color.my_black));
        }
        return convertView;
    }

    class MyHolder {
        TextView small_costtype;
    }
}
