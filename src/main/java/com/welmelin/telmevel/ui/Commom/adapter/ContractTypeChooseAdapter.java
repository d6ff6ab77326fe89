/*
 * A plain BaseAdapter for a ListView that shows contract type names with a checkbox. It inflates
 * item_choose_type once per recycled view and keeps its views in a ViewHolder tag. It ticks the
 * row whose entity id equals chooseItem, and setData swaps the list and refreshes.
 */
package com.welmelin.telmevel.ui.Commom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.ContractTypeEntity;

import java.util.List;

/**
 * 合同类型列表选择适配器
 */
public class ContractTypeChooseAdapter extends BaseAdapter {
    private List<ContractTypeEntity> list;
    /**
     * Id of the selected contract type, compared by int equality with getId().
     */
    private int chooseItem;
    private Context context;
    private int type;

    public ContractTypeChooseAdapter(Context context, List<ContractTypeEntity> list, int chooseItem) {
        this.list = list;
        this.context = context;
        this.chooseItem = chooseItem;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so getView and getItem are never asked for a position.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list == null ? null : list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across setData.
        return position;
    }

    /**
     * Keeps the caller's list reference rather than a copy, then asks the ListView to redraw.
     */
    public void setData(List<ContractTypeEntity> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated with a null parent, so the item root's layout params are not applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_choose_type, null);
            holder = new ViewHolder();
            holder.tv = convertView.findViewById(R.id.name);
            holder.cb = convertView.findViewById(R.id.cb_ischecked);
            // The holder is stored as the tag so recycled views skip the findViewById lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ContractTypeEntity item = (ContractTypeEntity) getItem(position);
        holder.tv.setText(item.getContractTyp());

        // The explicit else resets the tick that a recycled view carries over from an earlier row.
        if (chooseItem == item.getId()) {
            holder.cb.setChecked(true);
        } else {
            holder.cb.setChecked(false);
        }
        return convertView;
    }

    /**
     * Caches the name text and the checkbox of one row view.
     */
    public class ViewHolder {
        private TextView tv;
        private CheckBox cb;
    }

}
