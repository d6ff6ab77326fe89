/*
 * Backs a single-choice list of cars: each row shows a car's number and description with a
 * checkbox, ticked only where the car number equals the chooseItem string given at construction.
 * setData swaps the list and refreshes the bound view, and rows are recycled through a holder
 * stored as the view's tag.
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
import com.welmelin.telmevel.entity.CarInfoEntity;
import com.welmelin.telmevel.utils.StringUtil;

import java.util.List;

public class CarInfoChooseAdapter extends BaseAdapter {
    private List<CarInfoEntity> list;
    private Context context;
    private String chooseItem;
    private int type;

    public CarInfoChooseAdapter(Context context, List<CarInfoEntity> list, String chooseItem) {
        this.list = list;
        this.context = context;
        this.chooseItem = chooseItem;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the view shows no rows instead of failing.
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

    public void setData(List<CarInfoEntity> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh = null;
        if (convertView == null) {
            // Inflated without a parent; the tagged holder lets a recycled row skip the child
            // lookups.
            convertView = LayoutInflater.from(context)
                    .inflate(R.layout.item_choose_type, null);
            vh = new ViewHolder();
            vh.tv = convertView.findViewById(R.id.name);
            vh.cb = convertView.findViewById(R.id.cb_ischecked);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        CarInfoEntity msg = (CarInfoEntity) getItem(position);
        // Row text joins number and description with a slash, e.g. number 88 with description Van
        // shows "88/Van".
        vh.tv.setText(msg.getCarNo() + "/" + msg.getCarDesc());

        // A blank chooseItem leaves every row unchecked; the else branch must clear the box
        // because a recycled row may still carry an earlier tick.
        if (!StringUtil.isBlank(chooseItem) && chooseItem.equals(msg.getCarNo())) {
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
