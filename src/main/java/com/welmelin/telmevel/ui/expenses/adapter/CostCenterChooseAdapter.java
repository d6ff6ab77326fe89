/*
 * Lists cost centers as a name plus a check box, and checks the row whose entity id equals the id
 * given at construction. The adapter has no setter for that id, so showing a different selection
 * needs a new adapter. Row views are inflated once and reused through a ViewHolder stored as the
 * view tag.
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
import com.welmelin.telmevel.entity.TraCostCenterEntity;
import com.welmelin.telmevel.ui.expenses.TravelChooseActivity;

import java.util.List;

public class CostCenterChooseAdapter extends BaseAdapter {

    private List<TraCostCenterEntity> list;
    private Context                   context;
    private int                       chooseItem;
    private int                       type;

    /**
     * Takes the choosing activity as its Context. chooseItem is compared with each entity's id, so
     * a value that matches no id leaves every row unchecked.
     */
    public CostCenterChooseAdapter(TravelChooseActivity context, List<TraCostCenterEntity> list, int chooseItem) {
        super();
        this.list = list;
        this.context = context;
        this.chooseItem = chooseItem;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int i) {
        return list == null ? null : list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_choose_type, null);
            ViewHolder holder = new ViewHolder();
            holder.tv = (TextView) view.findViewById(R.id.name);
            holder.cb = (CheckBox) view.findViewById(R.id.cb_ischecked);
            view.setTag(holder);
        }
        // The holder is always read back from the tag, so fresh and recycled rows go through the
        // same binding below.
        ViewHolder holder = (ViewHolder) view.getTag();
        TraCostCenterEntity entity = (TraCostCenterEntity) getItem(position);
        holder.tv.setText(entity.getCostCenter());
        // Both branches set the box because a recycled row may still carry the checked state of
        // the item it showed before.
        if (chooseItem == entity.getId()) {
            holder.cb.setChecked(true);
        } else {
            holder.cb.setChecked(false);
        }
        return view;
    }

    public class ViewHolder {
        private CheckBox cb;
        private TextView tv;
    }

}
