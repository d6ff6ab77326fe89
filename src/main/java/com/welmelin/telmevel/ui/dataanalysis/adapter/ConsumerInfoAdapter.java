/*
 * Binds consumption detail items to rows of item_dataanalysis_class. Each row gets an icon that
 * TypeHelper looks up from the item's icon code, the total formatted by MoneyUtils, the expense
 * type and its percent. The list is kept by reference rather than copied, so the owner adds items
 * to it and calls notifyDataSetChanged to refresh.
 */
package com.welmelin.telmevel.ui.dataanalysis.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.ConsumerInfoEntity;
import com.welmelin.telmevel.utils.MoneyUtils;
import com.welmelin.telmevel.uitle.TypeHelper;
import com.welmelin.telmevel.widget.CircleImageView;

import java.util.List;

/**
 * 个人消费记录适配器
 */
public class ConsumerInfoAdapter extends BaseAdapter {
    private Context context;
    private List<ConsumerInfoEntity.ItemsEntity> list;
    /**
     * Icon lookup helper; the two-argument constructor builds its own from the context, while the
     * three-argument one takes an instance from the caller.
     */
    private TypeHelper helper;

    public ConsumerInfoAdapter(Context context, List<ConsumerInfoEntity.ItemsEntity> list) {
        this.context = context;
        this.list = list;
        this.helper=new TypeHelper(context);
    }

    public ConsumerInfoAdapter(Context context, TypeHelper helper, List<ConsumerInfoEntity.ItemsEntity> list) {
        this.context = context;
        this.helper = helper;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView shows no rows.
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
        Holder holer;
        // Views are found once when a row is inflated and cached in a Holder stored as the tag, so
        // recycled rows skip findViewById.
        if (convertView == null) {
            holer = new Holder();
            // Inflated against the parent without attaching it, so the ListView adds the row
            // itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_dataanalysis_class,
                    parent, false);
            holer.ic = (CircleImageView) convertView.findViewById(R.id.ci_type);
            holer.money = (TextView) convertView.findViewById(R.id.tv_money);
            holer.costtype = (TextView) convertView.findViewById(R.id.tv_costtype);
            holer.percent = (TextView) convertView.findViewById(R.id.tv_percent);
            convertView.setTag(holer);
        } else {
            holer = (Holder) convertView.getTag();
        }
        ConsumerInfoEntity.ItemsEntity itemsEntity = list.get(position);
        // A null entry binds nothing, so a recycled row keeps what it last showed.
        if (itemsEntity != null) {
            // prepare is called before every icon lookup, and 1 is passed unchanged as the second
            // argument to getIcByCode.
            helper.prepare();
            holer.ic.setImageResource(helper.getIcByCode(itemsEntity.getExpenseIcon(),1));
            // The amount is turned into a string by concatenation before MoneyUtils formats it.
            holer.money.setText(MoneyUtils.defaultformatMoney(itemsEntity.getTotalAmount() + ""));
            holer.costtype.setText(itemsEntity.getExpenseType());
            holer.percent.setText(itemsEntity.getPercent());
        }
        return convertView;
    }

    class Holder {
        ImageView ic;
        TextView money;
        TextView costtype;
        TextView percent;
    }
}
