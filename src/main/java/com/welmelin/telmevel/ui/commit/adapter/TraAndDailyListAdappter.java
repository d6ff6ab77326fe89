/*
 * Adapter for expense records. Each row shows the formatted amount, the expense type, the date
 * part of the record's timestamp and a type icon that TypeHelper resolves. Records can be appended
 * one at a time or in bulk, or the whole list replaced, and each of these redraws the list.
 */
package com.welmelin.telmevel.ui.commit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.ExpenseRecordEntity;
import com.welmelin.telmevel.utils.MoneyUtils;
import com.welmelin.telmevel.uitle.TypeHelper;

import java.util.List;

/**
 *
 * String expenseDate	String	消费日期
 * Double amount	Number	消费金额
 * String expenseType	String	消费类别
 * String expenseIcon	String	消费类别的图标
 *
 */

public class TraAndDailyListAdappter extends BaseAdapter {
    private Context context;
    private List<ExpenseRecordEntity> datas;
    private TypeHelper typeHelper;
    /**
     * Stored for callers through getPageType and setPageType; row rendering here does not depend
     * on it.
     */
    private int PageType = 0;

    /**
     * @param context    上下文
     * @param datas      数据源
     * @param typeHelper 类型的帮助
     */
    public TraAndDailyListAdappter(Context context, List<ExpenseRecordEntity> datas, TypeHelper typeHelper) {
        this.context = context;
        this.datas = datas;
        this.typeHelper = typeHelper;
    }

    @Override
    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public ExpenseRecordEntity getItem(int position) {
        return datas == null ? null : datas.get(position);
    }

    /**
     * Appends to the list passed to the constructor, so the caller's list changes too, and then
     * redraws.
     */
    public void addData(ExpenseRecordEntity entity) {
        datas.add(entity);
        notifyDataSetChanged();
    }

    public void addData(List<ExpenseRecordEntity> entitys) {
        datas.addAll(entitys);
        notifyDataSetChanged();
    }

    /**
     * Swaps in a new list; later addData calls append to this new list.
     */
    public void resetData(List<ExpenseRecordEntity> entitys) {
        datas = entitys;
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHollder viewHollder;
        // The layout is inflated and its views looked up only for a new row; the holder travels
        // with the view as its tag.
        if (convertView == null) {
            viewHollder = new ViewHollder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_traanddaily_info, null);
            viewHollder.status = (ImageView) convertView.findViewById(R.id.img_item_consumption_status);
            viewHollder.moeny = (TextView) convertView.findViewById(R.id.tv_item_consumption_money);
            viewHollder.tltle = (TextView) convertView.findViewById(R.id.tv_item_consumption_title);
            viewHollder.time = (TextView) convertView.findViewById(R.id.tv_item_consumption_time);
            viewHollder.type = (ImageView) convertView.findViewById(R.id.img_item_consumption_type);

            convertView.setTag(viewHollder);
        } else {
            viewHollder = (ViewHollder) convertView.getTag();
        }

        ExpenseRecordEntity entity = getItem(position);
        if (entity != null) {
            viewHollder.moeny.setText(MoneyUtils.defaultformatMoney("" + entity.getAmount()));
            viewHollder.tltle.setText(entity.getExpenseType());
            viewHollder.time.setText(getTime(entity.getExpenseDate()));

            String icon = entity.getExpenseIcon();
            // TypeHelper resolves the record's icon code to a drawable resource id, which is then
            // loaded from the resources.
            viewHollder.type.setImageDrawable(context.getResources().getDrawable(typeHelper.getIcByCode(icon, 2)));

        }

        return convertView;
    }

    /**
     * Keeps the text before the first "T", which is the date of such a timestamp. A string without
     * "T" comes back whole, and a null string throws.
     */
    public String getTime(String str) {
       // 2017-04-01T00:00:00
        return str.split("T")[0];
    }

    public int getPageType() {
        return PageType;
    }

    public void setPageType(int pageType) {
        PageType = pageType;
    }


    class ViewHollder {
        ImageView status;
        TextView moeny;
        TextView tltle;
        TextView time;
        ImageView type;
    }
}
