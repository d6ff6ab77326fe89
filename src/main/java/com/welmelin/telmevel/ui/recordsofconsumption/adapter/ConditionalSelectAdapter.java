/*
 * Shows expense types as a single-choice list: each row shows one entity's expense type, and its
 * CheckBox is ticked only when that type equals isChooseType. setIsChooseType moves the tick and
 * redraws, so changing the choice needs no new adapter.
 */
package com.welmelin.telmevel.ui.recordsofconsumption.adapter;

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

/**
 * 条件性选择的 也就是下拉单选的适配类
 *
 */
public class ConditionalSelectAdapter extends BaseAdapter {

    /**
     * The empty default is replaced by the constructor argument, which may be null; getCount then
     * reports 0.
     */
    List<ExpTYpsEntity> expTYpsEntities = new ArrayList<>();

    Context context;
    /**
     * Compared with equals to each row's expense type; a null value ticks no row.
     */
    String isChooseType;

    public ConditionalSelectAdapter(Context context, List<ExpTYpsEntity> expTYpsEntities,String isChooseType) {
        this.expTYpsEntities = expTYpsEntities;
        this.isChooseType = isChooseType;
        this.context = context;
    }

    @Override
    public int getCount() {
        return expTYpsEntities == null ? 0 : expTYpsEntities.size();
    }

    @Override
    public Object getItem(int position) {
        return expTYpsEntities == null ? null : expTYpsEntities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

   /**
    * Only the marker changes; the list itself is untouched, and notifyDataSetChanged makes the
    * visible rows rebind.
    */
   public void setIsChooseType(String isChooseType){
        this.isChooseType = isChooseType;
       notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        // New rows cache their CheckBox and TextView in a tag; recycled rows reuse them.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_select_list,
                    null);
            vh = new ViewHolder();
            vh.cb = (CheckBox) convertView.findViewById(R.id.select_cb);
            vh.tv = (TextView) convertView.findViewById(R.id.select_tv);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        vh.tv.setText(expTYpsEntities.get(position).getExpenseType());
        // Every row sets checked explicitly, true or false, so a recycled view drops the tick of
        // the row it showed before.
        if(expTYpsEntities.get(position).getExpenseType().equals(isChooseType)){
            vh.cb.setChecked(true);
        }else{
            vh.cb.setChecked(false);
        }

        return convertView;
    }

    class ViewHolder {
        CheckBox cb;
        TextView tv;
    }
}
