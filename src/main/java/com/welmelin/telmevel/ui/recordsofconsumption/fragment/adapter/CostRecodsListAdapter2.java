/*
 * Lists cost records with a tappable check mark on each row, along with the date, amount, type
 * name and type icon. The constructor builds its own TypeHelper and prepares it before any row is
 * bound. setList replaces the data and refreshes the view. A tap on a row's check image is passed,
 * if a listener is registered, along with the position, that image, the record and its current
 * checked flag. The adapter never flips the flag itself, so the image changes only when getView
 * runs again.
 */
package com.welmelin.telmevel.ui.recordsofconsumption.fragment.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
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

public class CostRecodsListAdapter2 extends BaseAdapter {

    LayoutInflater inflater;

    Context context;

    int PageType;

    TypeHelper typeHelper;


    List<ConsumptionEntity> list;

    public CostRecodsListAdapter2(Context context, List<ConsumptionEntity> list, int PageType) {
        this.inflater = LayoutInflater.from(context);
        this.list = list;
        this.PageType = PageType;
        this.context = context;
        // prepare runs once here, before any getView call uses getIcByCode.
        typeHelper = new TypeHelper(context);
        typeHelper.prepare();
    }

    /**
     * A null list is accepted and makes getCount return 0.
     */
    public void setList(List<ConsumptionEntity> list) {
        this.list = list;
        notifyDataSetChanged();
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
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        // New rows are inflated and their views cached in a holder tag. Recycled rows reuse that
        // holder.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_costrecodes_info, null);
            vh = new ViewHolder();
            vh.checkBox = (ImageView) convertView.findViewById(R.id.select_allrecodes);
            vh.expenseDate = (TextView) convertView.findViewById(R.id.tv_item_consumption_time);
            vh.amount = (TextView) convertView.findViewById(R.id.tv_item_consumption_money);
            vh.expenseType = (TextView) convertView.findViewById(R.id.tv_item_consumption_title);
            vh.imgtype = (ImageView) convertView.findViewById(R.id.img_item_consumption_type);

            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        final ConsumptionEntity centity = list.get(position);
        // The record's checked flag chooses between the pink selected image and the gray ring
        // image.
        if (centity.isChecked()) {
            vh.checkBox.setImageResource(R.mipmap.checkcost_pink_selected);
        } else {
            vh.checkBox.setImageResource(R.mipmap.uncheckcost_gray_ring);
        }
        // Unlike the other adapters, this one shows the date string in full, including any "T"
        // part.
        vh.expenseDate.setText(centity.getExpenseDate());
        vh.amount.setText(MoneyUtils.defaultformatMoney(centity.getAmount() + ""));
        vh.expenseType.setText(centity.getExpenseType());
        // fall back to icon code "15" when the entry has none
        String icon;
        if (centity.getExpenseIcon()== null){
            icon = "15";
        }else{
            icon = centity.getExpenseIcon();
        }
        vh.imgtype.setImageDrawable(context.getResources().getDrawable(typeHelper.getIcByCode(icon, 2)));

        // These final copies let the anonymous listener capture the record and the holder. The
        // listener is set again on every bind, so a recycled row reports its current position and
        // record.
        final ConsumptionEntity finalCentity = centity;
        final ViewHolder holder = vh;
        vh.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener registered, taps do nothing. The flag passed on is the value
                // from before any change the listener makes.
                if (adapterListener != null) {
                    adapterListener.setListener(position, holder.checkBox, finalCentity, centity.isChecked());
                }


            }
        });

        return convertView;
    }

    class ViewHolder {
        TextView expenseDate;
        TextView amount;
        TextView expenseType;
        ImageView imgtype;
        ImageView checkBox;
    }

    /**
     * Receives check-image taps, with the row position, the tapped image, the record and its
     * checked flag at the moment of the tap.
     */
    public interface AdapterListener {
        void setListener(int position, ImageView view, ConsumptionEntity entity, boolean isCheck);
    }

    AdapterListener adapterListener;

    public void setAdapterListener(AdapterListener adapterListener) {
        this.adapterListener = adapterListener;
    }
}
