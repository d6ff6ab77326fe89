/*
 * Binds consumption records to timeline-style list rows that show a status ring, a connecting
 * line, the amount, the type name, the date and a type icon. The caller's list and TypeHelper are
 * stored as given. addData appends to that stored list and resetData swaps it for another one, and
 * both then notify the view so getView runs again. getView reuses rows through a holder kept in
 * each row's tag. The page type value, set from outside, can hide the ring frame.
 */
package com.welmelin.telmevel.ui.recordsofconsumption.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.ConsumptionEntity;
import com.welmelin.telmevel.utils.MoneyUtils;
import com.welmelin.telmevel.uitle.TypeHelper;

import java.util.List;

public class ConsumpitionListAdappter extends BaseAdapter{

    private Context context;
    private List<ConsumptionEntity> datas;
    private TypeHelper typeHelper;
    /**
     * Defaults to 0. Only the value 1 changes anything in getView, where it hides the ring frame.
     */
    private int PageType = 0;

    public ConsumpitionListAdappter(Context context, List<ConsumptionEntity> datas, TypeHelper typeHelper) {
        this.context = context;
        this.datas = datas;
        this.typeHelper = typeHelper;
    }

    @Override
    public int getCount() {
        // A null list gives a count of 0, so the list shows no rows.
        return datas == null ? 0 : datas.size();
    }

    @Override
    public ConsumptionEntity getItem(int position) {
        return datas == null ? null : datas.get(position);
    }

    /**
     * Needs a non-null list. The constructor keeps the caller's list itself, so appending here
     * also changes that list.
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
     * Only the reference is swapped. Later addData calls append to this new list, and a null list
     * here makes getCount return 0.
     */
    public void resetData(List<ConsumptionEntity> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so a row's id changes when items are inserted ahead of it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHollder viewHollder;
        // A new row is inflated without a parent, and its views are looked up once and cached in
        // the holder. Recycled rows skip both steps.
        if (convertView == null) {
            viewHollder = new ViewHollder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_consumption_info, null);
            viewHollder.status = (ImageView) convertView.findViewById(R.id.img_item_consumption_status);
            viewHollder.moeny = (TextView) convertView.findViewById(R.id.tv_item_consumption_money);
            viewHollder.tltle = (TextView) convertView.findViewById(R.id.tv_item_consumption_title);
            viewHollder.time = (TextView) convertView.findViewById(R.id.tv_item_consumption_time);
            viewHollder.type = (ImageView) convertView.findViewById(R.id.img_item_consumption_type);
            viewHollder.line =  convertView.findViewById(R.id.img_item_consumption_line);
            viewHollder.frameLayout = (FrameLayout) convertView.findViewById(R.id.fram_circle_line);
            convertView.setTag(viewHollder);
        } else {
            viewHollder = (ViewHollder) convertView.getTag();
        }
        final ConsumptionEntity data = getItem(position);
        if (data != null) {
            // Only the first row gets the red ring, and every later row gets the blue one.
            if(position == 0 ){
                viewHollder.status.setImageDrawable(context.getResources().getDrawable(R.mipmap.red_ring));
            }else{
                viewHollder.status.setImageDrawable(context.getResources().getDrawable(R.mipmap.blue_ring));
            }
            // the connecting line is hidden after the last item
            if (datas.size() == 1 ){
                viewHollder.line.setVisibility(View.GONE);
            }else{
                // With three items, positions 0 and 1 show the line and position 2 hides it.
                if(position == datas.size() - 1){
                    viewHollder.line.setVisibility(View.GONE);
                }else{
                    viewHollder.line.setVisibility(View.VISIBLE);
                }
            }
            // There is no else branch, so any other page type leaves the frame's current
            // visibility as it is.
            if (PageType == 1){
                viewHollder.frameLayout.setVisibility(View.GONE);
            }

            // The amount is turned into a string first, because the formatter takes a string.
            viewHollder.moeny.setText(MoneyUtils.defaultformatMoney(data.getAmount() + ""));
            viewHollder.tltle.setText(data.getExpenseType());
            viewHollder.time.setText(getTime(data.getExpenseDate()));
            String icon = data.getExpenseIcon();
            // The icon code and the argument 2 go to TypeHelper, and the drawable resource id it
            // returns is loaded here.
            viewHollder.type.setImageDrawable(context.getResources().getDrawable(typeHelper.getIcByCode(icon, 2)));
        }
        return convertView;
    }

    // keeps the date part before the "T" separator
    public String getTime(String startTime) {
        // For "abcTdef" this yields "abc". A string with no "T" comes back whole, and a null date
        // throws a NullPointerException.
        String dataString = startTime.split("T")[0] ;
        return dataString;
    }

    class ViewHollder {
        ImageView status;
        TextView moeny;
        TextView tltle;
        TextView time;
        ImageView type;
        View line;
        FrameLayout frameLayout;
    }

    public int getPageType() {
        return PageType;
    }

    public void setPageType(int pageType) {
        PageType = pageType;
    }
}
