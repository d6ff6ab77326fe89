/*
 * ListView adapter that fills the item_my_loanrecords row with bill items. Each row keeps a
 * ViewHolder in its tag with four TextViews. getView sets all four again on every call, so a
 * recycled row shows nothing left over from an earlier item. The amount goes through
 * MoneyUtils.defaultformatMoney before it is shown, and the other fields are shown as the entity
 * returns them.
 */
package com.welmelin.telmevel.ui.my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.BillInfoEntity;
import com.welmelin.telmevel.utils.MoneyUtils;

import java.util.List;

/**
 * 单据列表: each row shows the reason, the flow code, the date and the amount.
 */
public class BillInfoAdapter extends BaseAdapter {
    private Context context;
    private List<BillInfoEntity.ItemsBean> datas;

    public BillInfoAdapter(Context context, List<BillInfoEntity.ItemsBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public BillInfoEntity.ItemsBean getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        if (convertView == null) {
            vh = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_my_loanrecords, null);
            vh.name = (TextView) convertView.findViewById(R.id.tv_records_name);
            vh.time = (TextView) convertView.findViewById(R.id.tv_records_time);
            vh.amount = (TextView) convertView.findViewById(R.id.tv_records_repayment);
            // The view ids come from a loan records layout: tv_records_type holds the flow code
            // and tv_records_repayment holds the amount.
            vh.code = (TextView) convertView.findViewById(R.id.tv_records_type);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        BillInfoEntity.ItemsBean entity = getItem(position);
        vh.name.setText(entity.getReason());
        vh.code.setText(entity.getFlowCode());
        vh.time.setText(entity.getRequestorDate());
        // The formatting rules are in MoneyUtils; this adapter does no rounding of its own.
        vh.amount.setText(MoneyUtils.defaultformatMoney(entity.getAmount()));
        return convertView;
    }

    class ViewHolder {
        /**
         * The field names differ from the view ids: name is tv_records_name, code is
         * tv_records_type and amount is tv_records_repayment.
         */
        TextView name, time, amount, code;
    }
}
