/*
 * Lists the detail rows of an expense analysis; each row shows a ratio, an expense type, a
 * money-formatted amount and an icon. The constructor creates a TypeHelper and prepares it, and
 * getView then uses it to turn each row's expense icon code into a drawable resource id. addData
 * replaces the rows in place and refreshes the list.
 */
package com.welmelin.telmevel.ui.message.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.CostByMonthEntity;
import com.welmelin.telmevel.utils.MoneyUtils;
import com.welmelin.telmevel.utils.TypeHelper;

import java.util.List;

/**
 * 费用分析-查看所有适配器
 * 
 */
public class CostByMonthAdapter extends BaseAdapter {

    private Context context;

    private List<CostByMonthEntity.DetailsEntity> list;
    /**
     * prepare is called in the constructor, so the helper is ready before the first getView call
     * uses getIcByCode.
     */
    private TypeHelper helper;

    public CostByMonthAdapter(Context context, List<CostByMonthEntity.DetailsEntity> list) {
        this.context = context;
        this.list = list;
        helper=new TypeHelper(context);
        // This call must stay ahead of any rendering, because getView relies on the prepared
        // helper.
        helper.prepare();
    }

    public int getCount() {
        return list != null ? list.size() : 0;
    }

    /**
     * Clears and refills the existing list object instead of swapping the reference, so the list
     * given to the constructor must be mutable. A null argument is ignored and does not trigger a
     * refresh.
     */
    public void addData(List<CostByMonthEntity.DetailsEntity> list){
        if (list != null) {
            this.list.clear();
            this.list.addAll(list);
            notifyDataSetChanged();
        }
    }

    public CostByMonthEntity.DetailsEntity getItem(int position) {
        if (list != null) return list.get(position);
        else
            return null;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // Passing parent with attachToRoot false applies the parent's layout parameters to the
            // row without attaching it.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_costbyyearmonth, parent, false);
            // 获得控件对象
            holder.imageView = (ImageView) convertView.findViewById(R.id.iv_head);
            holder.bili = (TextView) convertView.findViewById(R.id.tv_bili);
            holder.amount = (TextView) convertView.findViewById(R.id.tv_amount);
            holder.type= (TextView) convertView.findViewById(R.id.tv_type);
            convertView.setTag(holder);
        }
        else {
            holder = (ViewHolder) convertView.getTag();
        }

        CostByMonthEntity.DetailsEntity item = list.get(position);

        if (item != null) {
            // Ratio and expense type are shown as given; only the amount goes through MoneyUtils.
            holder.bili.setText(item.getRatio());
            holder.type.setText(item.getExpenseType());
            holder.amount.setText(MoneyUtils.defaultformatMoney(item.getAmount()));
            // The returned id goes straight to setImageResource, so getIcByCode has to produce a
            // usable drawable id for each icon code it receives.
            int type=helper.getIcByCode(item.getExpenseIcon(),2);//拿到资源文件的id
            holder.imageView.setImageResource(type);
        }
        return convertView;
    }

    class ViewHolder {

        ImageView imageView;
        TextView bili;
        TextView amount;
        TextView type;
    }

}
