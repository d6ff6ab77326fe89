/*
 * ListView adapter for picking a city in flight search. It inflates item_choose_type with a
 * ViewHolder and ticks the row whose city code equals the code given at construction. Foreign city
 * lists append the country name.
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
import com.welmelin.telmevel.entity.CityInfoEntity;
import com.welmelin.telmevel.utils.StringUtil;

import java.util.List;

/**
 * 携程机票城市选择适配器
 */
public class CtripFlightCityAdapter extends BaseAdapter {
    private List<CityInfoEntity> list;
    /**
     * City code of the current choice; blank leaves every row unticked.
     */
    private String chooseItem;
    private Context context;
    /**
     * When true, rows read "city(country)", for example "Paris(France)"; otherwise only the city
     * name is shown.
     */
    private boolean isAbroad;
    private int type;

    public CtripFlightCityAdapter(Context context, List<CityInfoEntity> list, String chooseItem, boolean isAbroad) {
        this.list = list;
        this.context = context;
        this.chooseItem = chooseItem;
        this.isAbroad = isAbroad;
    }

    @Override
    public int getCount() {
        // A null list shows zero rows, so getItem is never reached with a null list.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list == null ? null : list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids change when setData reorders the cities.
        return position;
    }

    /**
     * Keeps the caller's list reference and redraws; the selection and the isAbroad mode stay
     * unchanged.
     */
    public void setData(List<CityInfoEntity> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated with a null parent, so the item root's layout params are ignored.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_choose_type, null);
            holder = new ViewHolder();
            holder.tv = convertView.findViewById(R.id.name);
            holder.cb = convertView.findViewById(R.id.cb_ischecked);
            // The tag keeps the holder so recycled views reuse their looked-up children.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        CityInfoEntity item = (CityInfoEntity) getItem(position);
        if (isAbroad) {
            holder.tv.setText(item.getCityName() + "(" + item.getCountryName() + ")");
        } else {
            holder.tv.setText(item.getCityName());
        }

        // The match is on city code, not name; the else clears ticks left on recycled views.
        if (!StringUtil.isBlank(chooseItem) && chooseItem.equals(item.getCityCode())) {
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
