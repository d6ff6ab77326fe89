/*
 * Shows invoice items from QueryCPInvoiceListEntity in a list, with one recycled row per ItemsBean
 * holding a title, a date text, a formatted amount and a checkbox. The checkbox only mirrors the
 * item's isCheck flag. No listener is set on it here, so selection state lives in the beans and
 * appears when rows are rebound.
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
import com.welmelin.telmevel.entity.QueryCPInvoiceListEntity;
import com.welmelin.telmevel.utils.MoneyUtils;

import java.util.List;

public class QueryCPInvoiceListAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<QueryCPInvoiceListEntity.ItemsBean> datas;
    public QueryCPInvoiceListAdapter(Context context, List<QueryCPInvoiceListEntity.ItemsBean> datas){
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.datas = datas;
    }

    @Override
    public int getCount() {
        return datas ==null?0: datas.size();
    }

    @Override
    public QueryCPInvoiceListEntity.ItemsBean getItem(int position) {
        // Returns null instead of throwing when no list was given. getCount is then 0, so getView
        // is never asked for rows.
        return datas ==null? null: datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyHolder myHolder=null;
        if (convertView==null){
            myHolder=new MyHolder();
            // A view is inflated only when no recycled one is passed in. Its child views are found
            // once and cached in the MyHolder tag.
            convertView= LayoutInflater.from(context).inflate(R.layout.item_expenses_invoicelist,null);
            myHolder.title= (TextView) convertView.findViewById(R.id.tv_invoice_title);
            myHolder.time= (TextView) convertView.findViewById(R.id.tv_invoice_time);
            myHolder.money= (TextView) convertView.findViewById(R.id.tv_invoice_money);
            myHolder.checkBox= (CheckBox) convertView.findViewById(R.id.cb_ischecked);
            convertView.setTag(myHolder);
        }else {
            myHolder= (MyHolder) convertView.getTag();
        }
        QueryCPInvoiceListEntity.ItemsBean entity=getItem(position);
        if (entity!=null){
            myHolder.title.setText(entity.getXsF_MC());
            myHolder.time.setText(entity.getKprq());
            myHolder.money.setText(MoneyUtils.defaultformatMoney(entity.getInvoicE_AMT()));
            // Both branches set the box explicitly, since a recycled row would otherwise keep the
            // previous item's tick.
            if (entity.isCheck()){
                myHolder.checkBox.setChecked(true);
            }else {
                myHolder.checkBox.setChecked(false);
            }
        }
        return convertView;
    }

    class MyHolder{
        TextView title;
        TextView time;
        TextView money;
        CheckBox checkBox;
    }
}
