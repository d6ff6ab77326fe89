/*
 * Feeds a ListView with batch-payment rows. Each row shows a task name, a formatted amount, the
 * payee name, the bank name, the account number, and an icon picked from the item's flow code. The
 * adapter keeps the caller's list by reference, so setDatas, cleanData and addDatas all act on
 * that shared list. Only setDatas refreshes the views itself. getView reuses recycled rows through
 * a ViewHolder stored as the view's tag, and setIvType maps the flow code to an image.
 */
package com.welmelin.telmevel.ui.expenses.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.PayEntity;
import com.welmelin.telmevel.utils.MoneyUtils;

import java.util.List;

public class MyBatchPayAdapter extends BaseAdapter {
    /**
     * Used only to get a LayoutInflater in getView.
     */
    private Context context;
    private List<PayEntity.ItemsEntity> datas;

    public MyBatchPayAdapter(Context context, List<PayEntity.ItemsEntity> datas){
        this.context=context;
        this.datas=datas;
    }
    public void setDatas(List<PayEntity.ItemsEntity> datas){
        this.datas=datas;
        notifyDataSetChanged();

    }
    /**
     * Clears the list in place, which also empties the list the caller passed in. It does not
     * notify, so call notifyDataSetChanged afterwards. It throws NullPointerException if the
     * adapter holds a null list.
     */
    public void cleanData(){
        datas.clear();
    }
    /**
     * Appends to the current list without refreshing, so pair it with notifyDataSetChanged. It
     * also needs a non-null list.
     */
    public void addDatas(List<PayEntity.ItemsEntity> datas){
        this.datas.addAll(datas);
    }
    @Override
    public int getCount() {
        return datas==null?0:datas.size();
    }

    @Override
    public Object getItem(int i) {
        return datas==null?null:datas.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids shift whenever items are added or removed.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder=null;
        // On the first use of a row, inflate once and cache the child lookups in the tag so that
        // recycled rows skip findViewById. Inflating with a null parent drops the root's layout
        // params from the XML.
        if(view==null){
            holder=new ViewHolder();
            view= LayoutInflater.from(context).inflate(R.layout.item_batchpay_info,null);
            holder.TaskInfo=view.findViewById(R.id.batchpay_taskinfo);
            holder.money=view.findViewById(R.id.batchpay_money);
            holder.taskLogo=view.findViewById(R.id.iv_logo);
            holder.name=view.findViewById(R.id.tv_name);
            holder.bank=view.findViewById(R.id.tv_bankname);
            holder.banknum=view.findViewById(R.id.tv_banknumber);
            view.setTag(holder);
        }else {
            holder= (ViewHolder) view.getTag();
        }
        // getCount returns 0 for a null list, so getView is only reached with a non-null one.
        PayEntity.ItemsEntity itemsEntity=datas.get(i);
        holder.TaskInfo.setText(itemsEntity.getTaskName());
        // The amount is turned into a String by concatenation before it is handed to MoneyUtils
        // for formatting.
        holder.money.setText(MoneyUtils.defaultformatMoney(itemsEntity.getAmount()+""));
        holder.name.setText(itemsEntity.getName());
        holder.bank.setText(itemsEntity.getBankName());
        holder.banknum.setText(itemsEntity.getBankAccount());

        // flowCode must be non-null, because switching on a null String throws
        // NullPointerException.
        setIvType(itemsEntity.getFlowCode(), holder.taskLogo);
        return view;
    }
    private void setIvType(String flowCode, ImageView iv){
        // Codes outside F0001 to F0010 leave the ImageView untouched, so the row keeps the image
        // it already had.
        switch (flowCode) {
            case "F0001":
                iv.setImageResource(R.mipmap.icon_travel_applicationl);
                break;
            case "F0002":
                iv.setImageResource(R.mipmap.icon_travel);
                break;
            case "F0003":
                iv.setImageResource(R.mipmap.icon_daily);
                break;
            case "F0004":
                iv.setImageResource(R.mipmap.icon_leave);
                break;
            case "F0005":
                iv.setImageResource(R.mipmap.icon_purchase);
                break;
            case "F0006":
                iv.setImageResource(R.mipmap.icon_advance);
                break;
            case "F0007":
                iv.setImageResource(R.mipmap.icon_goods_collar);
                break;

            case "F0008":
                iv.setImageResource(R.mipmap.icon_general);
                break;

            case "F0009":
                iv.setImageResource(R.mipmap.icon_payment);
                break;

            case "F0010":
                iv.setImageResource(R.mipmap.icon_special);
                break;
            default:
                break;
        }
    }

    class ViewHolder{
        TextView TaskInfo,money,name,bank,banknum;
        ImageView taskLogo;
    }
}
