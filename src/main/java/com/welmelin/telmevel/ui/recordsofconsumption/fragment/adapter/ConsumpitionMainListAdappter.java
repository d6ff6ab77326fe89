/*
 * Binds consumption records to a plain list row that shows the amount, the type name, the date and
 * a type icon, with no ring or connecting line. The caller's list and TypeHelper are stored as
 * given. addData appends to that list in place and resetData replaces it, and each call notifies
 * the view. getView caches row views in a holder stored in the row's tag, so recycled rows skip
 * the lookups.
 */
package com.welmelin.telmevel.ui.recordsofconsumption.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.ConsumptionEntity;
import com.welmelin.telmevel.utils.MoneyUtils;
import com.welmelin.telmevel.uitle.TypeHelper;

import java.util.List;

public class ConsumpitionMainListAdappter extends BaseAdapter{

    private Context context;
    private List<ConsumptionEntity> datas;
    private TypeHelper typeHelper;
    private int PageType = 0;

    public ConsumpitionMainListAdappter(Context context, List<ConsumptionEntity> datas, TypeHelper typeHelper) {
        this.context = context;
        this.datas = datas;
        this.typeHelper = typeHelper;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, which gives zero rows.
        return datas == null ? 0 : datas.size();
    }

    @Override
    public ConsumptionEntity getItem(int position) {
        // A position outside the list throws the list's index exception. Only a null list returns
        // null.
        return datas == null ? null : datas.get(position);
    }

    /**
     * Changes the caller's list directly, because the constructor keeps that reference rather than
     * a copy.
     */
    public void addData(ConsumptionEntity data) {
        datas.add(data);
        notifyDataSetChanged();
    }

    public void addData(List<ConsumptionEntity> datas) {
        this.datas.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Later addData calls append to whatever list was passed here.
     */
    public void resetData(List<ConsumptionEntity> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // Ids follow positions, so they do not stay attached to a given record.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHollder viewHollder;
        // Only new rows inflate the layout and look up their views. Recycled rows get their holder
        // back from the tag.
        if (convertView == null) {
            viewHollder = new ViewHollder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_consumption_info2, null);
            viewHollder.moeny = (TextView) convertView.findViewById(R.id.tv_item_consumption_money);
            viewHollder.tltle = (TextView) convertView.findViewById(R.id.tv_item_consumption_title);
            viewHollder.time = (TextView) convertView.findViewById(R.id.tv_item_consumption_time);
            viewHollder.type = (ImageView) convertView.findViewById(R.id.img_item_consumption_type);
            convertView.setTag(viewHollder);
        } else {
            viewHollder = (ViewHollder) convertView.getTag();
        }
        final ConsumptionEntity data = getItem(position);
        if (data != null) {

            // The numeric amount is concatenated into a string before MoneyUtils formats it.
            viewHollder.moeny.setText(MoneyUtils.defaultformatMoney(data.getAmount() + ""));
            viewHollder.tltle.setText(data.getExpenseType());
            viewHollder.time.setText(getTime(data.getExpenseDate()));

            String icon = data.getExpenseIcon();
            // TypeHelper maps the icon code, with the argument 2, to a drawable resource id.
            viewHollder.type.setImageDrawable(context.getResources().getDrawable(typeHelper.getIcByCode(icon, 2)));

        }
        return convertView;
    }

    // keeps the date part before the "T" separator
    public String getTime(String startTime) {
        // Keeps the text before the first "T", so "abcTdef" gives "abc". A null date throws here.
        String dataString = startTime.split("T")[0] ;
        return dataString;
    }

    class ViewHollder {
        ImageView status;
        TextView moeny;
        TextView tltle;
        TextView time;
        ImageView type;

    }

    public int getPageType() {
        return PageType;
    }

    public void setPageType(int pageType) {
        PageType = pageType;
    }
}
