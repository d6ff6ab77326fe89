/*
 * Shows a list of expense types, each as a text label with a check box, and checks only the rows
 * whose expense type string equals the currently chosen type. The chosen type is held as a plain
 * string. setIsChooseType replaces it and asks the list to redraw, so getView checks every visible
 * row against the new value. Row views are recycled through a ViewHolder kept in each view's tag.
 */
package com.welmelin.telmevel.ui.expenses.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.ExpTYpsEntity;

import java.util.ArrayList;
import java.util.List;

public class ConditionalSelectAdapter extends BaseAdapter {
    List<ExpTYpsEntity> expTYpsEntities = new ArrayList<>();
    String            isChooseType;
    Context           context;

    /**
     * The list passed here replaces the field's initial empty list, so a null argument is
     * possible; getCount and getItem treat null as an empty list.
     */
    public ConditionalSelectAdapter(Context context,List<ExpTYpsEntity> expTYpsEntities, String isChooseType) {
        this.expTYpsEntities = expTYpsEntities;
        this.isChooseType = isChooseType;
        this.context=context;
    }

    @Override
    public int getCount() {
        return expTYpsEntities == null ? 0 : expTYpsEntities.size();
    }

    @Override
    public Object getItem(int i) {
        return expTYpsEntities == null ? null : expTYpsEntities.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    public void setIsChooseType(String isChooseType) { // 根据点击修改页面
        this.isChooseType = isChooseType;
        // Without this call the visible rows would keep showing the old selection until they were
        // scrolled and rebound.
        notifyDataSetChanged();
    }

    class ViewHolder {
        CheckBox cb;
        TextView tv;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_select_list, null);
            holder = new ViewHolder();
            holder.cb = (CheckBox) convertView.findViewById(R.id.select_cb);
            holder.tv = (TextView) convertView.findViewById(R.id.select_tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tv.setText(expTYpsEntities.get(position).getExpenseType());

        // The row's expense type must be non-null because equals is called on it. A null
        // isChooseType leaves every box unchecked, and both branches set the box because a
        // recycled row keeps its last state.
        if (expTYpsEntities.get(position).getExpenseType().equals(isChooseType)) { // isChooseType 是当前选择的类型
            holder.cb.setChecked(true);
        } else {
            holder.cb.setChecked(false);
        }

        return convertView;
    }
}
