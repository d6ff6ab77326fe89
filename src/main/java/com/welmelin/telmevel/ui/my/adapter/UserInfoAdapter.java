/*
 * Lists PermissionUserInfoEntity.ItemsEntity entries as one-line rows, each showing a user name.
 * addData appends one or many entries and resetData swaps the whole list. Each of them then calls
 * notifyDataSetChanged so the list view redraws. getView recycles rows through a holder kept in
 * the view's tag.
 */
package com.welmelin.telmevel.ui.my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.PermissionUserInfoEntity;

import java.util.ArrayList;
import java.util.List;

public class UserInfoAdapter extends BaseAdapter {
    /**列表param*/
    private List<PermissionUserInfoEntity.ItemsEntity> datas;
    private Context context;
    private LayoutInflater inflater;


    /**
     *构造
     * @param context
     */
    public UserInfoAdapter(Context context) {
        this.context=context;
        // Starting with an empty list lets addData be called right away.
        this.datas = new ArrayList<>();
    }

    /**
     * @param context
     * @param datas
     */
    public UserInfoAdapter(Context context, List<PermissionUserInfoEntity.ItemsEntity> datas) {
        // The caller's list is kept by reference, so addData later grows that same list.
        this.datas = datas;
        this.context = context;
    }

    /**
     *增加选项
     * @param entity
     */
    public void addData(PermissionUserInfoEntity.ItemsEntity entity){
        datas.add(entity);
        notifyDataSetChanged();
    }

    /**
     *批量增加数据源
     * @param list
     */
    public void addData(List<PermissionUserInfoEntity.ItemsEntity> list){
        // Appends the entries in the given order after the current rows.
        datas.addAll(list);
        notifyDataSetChanged();
    }
    /**
     *重置数据源
     * @param list
     */
    public void resetData(List<PermissionUserInfoEntity.ItemsEntity> list){
        // No copy is made. A null list shows no rows, and addData would then have no list to
        // append to.
        this.datas = list;
        notifyDataSetChanged();
    }



    @Override
    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public PermissionUserInfoEntity.ItemsEntity getItem(int position) {
        if (datas == null) {
            return null;
        }
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, not user identities.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyHolder holder;
        if (convertView == null) {
            holder = new MyHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_my_namelist, null);
            holder.costcenter = (TextView) convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        } else {
            holder = (MyHolder) convertView.getTag();
        }
        PermissionUserInfoEntity.ItemsEntity item = getItem(position);
        if (item != null) {
            holder.costcenter.setText(item.getUserName());
        }
        return convertView;
    }

    class MyHolder{
        TextView costcenter;

    }
}
