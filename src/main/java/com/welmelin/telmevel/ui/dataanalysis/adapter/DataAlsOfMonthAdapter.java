/*
 * Shows one row per month, pairing a month label with an amount taken from a second list at the
 * same index. The row count comes from the month list alone, so the amount list must be at least
 * as long. For example, with months [A, B] and amounts [10, 20.5], row 1 shows B with 20.5
 * formatted by MoneyUtils.
 */
package com.welmelin.telmevel.ui.dataanalysis.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.utils.MoneyUtils;

import java.math.BigDecimal;
import java.util.List;

public class DataAlsOfMonthAdapter extends BaseAdapter {
    private Context context;
    private List<BigDecimal> datasMoney;
    private List<String> datasMonths;

    public DataAlsOfMonthAdapter(Context context, List<BigDecimal> datasMoney, List<String> datasMonths) {
        this.context = context;
        this.datasMoney = datasMoney;
        this.datasMonths = datasMonths;
    }

    @Override
    public int getCount() {
        // A null month list means no rows, even when amounts are present.
        return datasMonths != null ? datasMonths.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return datasMonths != null ? datasMonths.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holer;
        if (convertView == null) {
            holer = new Holder();
            // Inflated with no parent, so the row is created without layout parameters from a
            // parent.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_als_month,
                    null);
            holer.money = (TextView) convertView.findViewById(R.id.tv_item_alse_money);
            holer.month = (TextView) convertView.findViewById(R.id.tv_item_als_month);
            convertView.setTag(holer);
        } else {
            holer = (Holder) convertView.getTag();
        }
        // The amount's string form goes to defaultformatMoney; a null entry would become the text
        // null.
        holer.money.setText(MoneyUtils.defaultformatMoney(datasMoney.get(position)+""));
        holer.month.setText(datasMonths.get(position));
        return convertView;
    }

    private class Holder {
        TextView money;
        TextView month;
    }
}
