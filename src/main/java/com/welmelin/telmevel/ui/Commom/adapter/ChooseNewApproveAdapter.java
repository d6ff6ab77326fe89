/*
 * Backs a single-choice list of approval nodes, each row showing a node name with a checkbox. The
 * display language is read from the current user's info once, in the constructor, and picks
 * between the English and default node names; the name so chosen is both shown and compared with
 * chooseItem to decide the tick.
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
import com.welmelin.telmevel.entity.NodeEntity;
import com.welmelin.telmevel.utils.UserHelper;

import java.util.List;

public class ChooseNewApproveAdapter extends BaseAdapter {
    private List<NodeEntity> list;
    private Context context;
    private String chooseItem;
    String localel;

    public ChooseNewApproveAdapter(Context context, List<NodeEntity> list, String chooseItem) {
        this.list = list;
        this.context = context;
        this.chooseItem = chooseItem;
        // Captured once, so a language change after construction does not affect this adapter's
        // rows.
        localel = UserHelper.getInstance().getUserInfoEntity().getLanguage();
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
        ViewHolder vh = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context)
                    .inflate(R.layout.item_choose_type, null);
            vh = new ViewHolder();
            vh.tv = convertView.findViewById(R.id.name);
            vh.cb = convertView.findViewById(R.id.cb_ischecked);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        String chooseItemTemp;
        // Only the exact value "en" selects English names; any other value, including null, uses
        // the default name.
        if ("en".equals(localel)) {
            chooseItemTemp = list.get(position).getNodeNameEn();
        } else {
            chooseItemTemp = list.get(position).getNodeName();
        }
        vh.tv.setText(chooseItemTemp);

        // chooseItem is matched against the displayed name, so it must be in the same language as
        // the rows, e.g. an English name ticks a row only when localel is "en"; a null chooseItem
        // ticks nothing.
        if (chooseItem != null && chooseItem.equals(chooseItemTemp)) {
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
