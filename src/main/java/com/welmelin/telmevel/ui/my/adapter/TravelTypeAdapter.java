/*
 * Shows a list of TravelTypeEntity objects as one-line rows, each TextView holding the entity's
 * travel type. The list is kept by reference. addData appends to it and resetData swaps it, and
 * both then call notifyDataSetChanged so the attached list view redraws. getView recycles rows
 * through a holder stored as the view's tag.
 */
package com.welmelin.telmevel.ui.my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.TravelTypeEntity;

import java.util.List;

public class TravelTypeAdapter extends BaseAdapter {
    /**列表param*/
    private List<TravelTypeEntity> datas;
    private Context context;
    private LayoutInflater inflater;


    /**
     *构造
     * @param context
     */
    public TravelTypeAdapter(Context context) {
        // Leaves datas null, so getCount is 0 and addData has no list to append to until resetData
        // supplies one.
        this.context=context;
    }

    /**
     * @param context
     * @param datas
     */
    public TravelTypeAdapter(Context context, List<TravelTypeEntity> datas) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.datas = datas;

    }

    /**
     *增加选项
     * @param entity
     */
    public void addData(TravelTypeEntity entity){
        // Appends to the list held by reference, so the caller's own list grows as well.
        datas.add(entity);
        notifyDataSetChanged();
    }

    /**
     *批量增加数据源
     * @param list
     */
    public void addData(List<TravelTypeEntity> list){
        datas.addAll(list);
        notifyDataSetChanged();
    }
    /**
     *重置数据源
     * @param list
     */
    public void resetData(List<TravelTypeEntity> list){
        // Swaps in the given list without copying it. A null list is allowed and shows no rows.
        this.datas = list;
        notifyDataSetChanged();
    }



    @Override
    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public TravelTypeEntity getItem(int position) {
        if (datas == null) {
            return null;
        }
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they do not stay tied to an entity across resetData.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyHolder holder;
        if (convertView == null) {
            holder = new MyHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_my_namelist, null);
            holder.traveltype = (TextView) convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        } else {
            holder = (MyHolder) convertView.getTag();
        }
        TravelTypeEntity item = getItem(position);
        // item is null only when datas is null.
        if (item != null) {
            holder.traveltype.setText(item.getTravelType());
        }
        return convertView;
    }

    class MyHolder{
        TextView traveltype;

    }
}
