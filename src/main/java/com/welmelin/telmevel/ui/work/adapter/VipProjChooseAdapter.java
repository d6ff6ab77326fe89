/*
 * Lists project items as single-choice rows, each showing an item's description beside a checkbox.
 * A box is ticked only when its description equals the selection given at construction. Rows are
 * reused through a ViewHolder kept in the view tag, and every bind rewrites both the text and the
 * checked state.
 */
package com.welmelin.telmevel.ui.work.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.VipProjectEntity;

import java.util.List;

public class VipProjChooseAdapter extends BaseAdapter{
    // 填充数据的list
    private List<VipProjectEntity.ItemEntity> list;
    // 上下文
    private Context context;
    /**
     * The selection is matched by description text, not by position; null leaves every box
     * unticked, and this class offers no way to change it after construction.
     */
    private String chooseItem;

    public VipProjChooseAdapter(Context context, List<VipProjectEntity.ItemEntity> list, String chooseItem) {
        this.context = context;
        this.list = list;
        this.chooseItem = chooseItem;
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_choose_type, null);
            holder = new ViewHolder();

            holder.tv = (TextView) convertView.findViewById(R.id.name);
            holder.cb = (CheckBox) convertView.findViewById(R.id.cb_ischecked);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tv.setText(list.get(position).getDescription());
        // Both branches are needed because a recycled checkbox keeps its old state; two items with
        // equal descriptions would both be ticked.
        if(chooseItem!=null&&chooseItem.equals(list.get(position).getDescription())){
            holder.cb.setChecked(true);
        }else{
            holder.cb.setChecked(false);
        }
        return convertView;
    }

    public class ViewHolder {
        private CheckBox cb;
        private TextView tv;
    }
}
