/*
 * Backs a single-choice list of claim types: each row shows the claim type text with a checkbox,
 * ticked only where the row's id as text equals chooseItem. setData swaps the list and refreshes,
 * and rows are recycled through a tagged holder.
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
import com.welmelin.telmevel.entity.ClaimTypeEntity;
import com.welmelin.telmevel.utils.StringUtil;

import java.util.List;

public class ClaimTypeChooseAdapter extends BaseAdapter {
    private List<ClaimTypeEntity> list;
    private Context context;
    private String chooseItem;
    private int type;

    public ClaimTypeChooseAdapter(Context context, List<ClaimTypeEntity> list, String chooseItem) {
        this.list = list;
        this.context = context;
        this.chooseItem = chooseItem;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for a null list, but getCount is then 0, so getView is never asked for
        // rows.
        return list == null ? null : list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setData(List<ClaimTypeEntity> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh = null;
        if (convertView == null) {
            // Inflated without a parent; the holder tagged on the view saves the child lookups
            // when the row is recycled.
            convertView = LayoutInflater.from(context)
                    .inflate(R.layout.item_choose_type, null);
            vh = new ViewHolder();
            vh.tv = convertView.findViewById(R.id.name);
            vh.cb = convertView.findViewById(R.id.cb_ischecked);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        ClaimTypeEntity msg = (ClaimTypeEntity) getItem(position);
        vh.tv.setText(msg.getClaimType());

        // The id is turned into text before comparing, e.g. id 7 matches chooseItem "7"; a blank
        // chooseItem ticks no row, and the else branch clears ticks left on recycled rows.
        if (!StringUtil.isBlank(chooseItem) && chooseItem.equals(msg.getId() + "")) {
            vh.cb.setChecked(true);
        } else {
            vh.cb.setChecked(false);
        }
        return convertView;
    }

    public class ViewHolder {
        private TextView tv;
        private CheckBox cb;
    }
}
