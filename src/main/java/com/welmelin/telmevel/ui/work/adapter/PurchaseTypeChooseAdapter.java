/*
 * Shows a list of purchase types, with one checkbox row per type. The row whose purchase code
 * equals the code given to the constructor is checked. The code is fixed when the adapter is
 * built, so a different selection needs a new adapter.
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
import com.welmelin.telmevel.entity.PurchaseTypeEntity;

import java.util.List;

public class PurchaseTypeChooseAdapter extends BaseAdapter {
    private List<PurchaseTypeEntity> list;
    private Context context;
    /**
     * This holds a purchase code, not a display name; it is compared against each entity's
     * getPurchaseCode. When it is null, no row is checked.
     */
    private String chooseItem;


    public PurchaseTypeChooseAdapter(Context context, List<PurchaseTypeEntity> list, String chooseItem) {
        this.list = list;
        this.context = context;
        this.chooseItem = chooseItem;
    }

    @Override
    public int getCount() {
        return this.list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return this.list == null ? null : list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_choose_type, null);
            holder = new ViewHolder();
            holder.tv = (TextView) convertView.findViewById(R.id.name);
            holder.cb = (CheckBox) convertView.findViewById(R.id.cb_ischecked);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The row's text is the type's display name, while the check state is decided by its code
        // below.
        holder.tv.setText(list.get(position).getPurchaseType());

        // Both branches set the check state so that a recycled row does not keep an earlier
        // checkmark. For example, if chooseItem is "A", only the row whose code equals "A" is
        // checked.
        if (chooseItem != null && chooseItem.equals(list.get(position).getPurchaseCode())) {
            holder.cb.setChecked(true);

        } else {
            holder.cb.setChecked(false);
        }


        return convertView;
    }

    public class ViewHolder {
        private TextView tv;

        private CheckBox cb;
    }
}
