/*
 * Feeds a ListView with travel request rows, one ItemsEntity per row, using the convertView
 * recycling pattern. getView inflates item_travel_list only when no recycled view is passed in. It
 * caches the row's six child views in a ViewHolder kept as the view's tag, then rebinds the row
 * from the caller's list. Each row shows reason, date range, destination city and a status label
 * whose top icon is chosen by setStateIcon. The advance-amount row appears only for a non-zero
 * amount. getCount, getItem and getView all read the same list reference given to the constructor.
 */
package com.welmelin.telmevel.ui.travel.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.R.id;
import com.welmelin.telmevel.entity.TravelListEntity;
import com.welmelin.telmevel.entity.TravelListEntity.ItemsEntity;
import com.welmelin.telmevel.utils.BigDecimalUtil;
import com.welmelin.telmevel.utils.MoneyUtils;

import java.util.List;

public class TravelListAdapter extends BaseAdapter {

    /**
     * The caller's list is kept by reference, not copied, so later edits to it show up after a
     * data-set change notice; a null list makes the adapter report zero rows.
     */
    private List<ItemsEntity>        list;
    /**
     * Used to inflate rows and to load the strings and drawables for the status label.
     */
    private Context                  context;

    public TravelListAdapter(Context context, List<ItemsEntity> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public ItemsEntity getItem(int arg0) {
        // Returns null only when the list itself is null; an index outside the list still throws
        // from List.get.
        return list == null ? null : list.get(arg0);
    }

    @Override
    public long getItemId(int arg0) {
        // The row position doubles as the item id.
        return arg0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup arg2) {
        ViewHolder holder = null;
        // Inflation and child lookups happen only for a fresh row; a recycled row reuses the
        // holder from its tag, which is why every bound field below is rewritten on each call.
        if (convertView == null) {
            // Inflated with no parent; the ListView attaches the returned view itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_travel_list, null);
            holder = new ViewHolder();
            holder.title = (TextView) convertView.findViewById(id.tv_title);
            holder.date = (TextView) convertView.findViewById(id.tv_time);
            holder.where = (TextView) convertView.findViewById(id.tv_where);
            holder.lamount = (LinearLayout) convertView.findViewById(id.ll_amount);
            holder.amount = (TextView) convertView.findViewById(id.tv_amount);
            holder.status = (TextView) convertView.findViewById(id.tv_status);
            // Storing the holder as the tag lets the else branch skip findViewById for recycled
            // rows.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (list.get(position) != null) {
            TravelListEntity.ItemsEntity entity = list.get(position);
            if (entity != null) {
                holder.title.setText(entity.getReason());
                // The two dates are joined by a plain hyphen, so from-date A and to-date B display
                // as "A-B".
                holder.date.setText(entity.getFromDate() + "-" + entity.getToDate());
                holder.where.setText(entity.getToCity());
                setStateIcon(holder.status, entity.getStatus());
                // The amount row is shown whenever compareTo against 0.00 is non-zero, so positive
                // and negative amounts both display. VISIBLE or GONE is set on every pass, so a
                // recycled row never keeps the previous row's choice.
                if (entity.getAdvanceAmount().compareTo(BigDecimalUtil.newBigdecimal("0.00")) != 0) {
                    holder.lamount.setVisibility(View.VISIBLE);
                    try {
                        holder.amount.setText(MoneyUtils.defaultformatMoney(entity.getAdvanceAmount().toString()));
                    } catch (ArithmeticException ae) {
                        holder.amount.setText(MoneyUtils.defaultformatMoney(entity.getAdvanceAmount().toString()));
                    }
                } else {
                    holder.lamount.setVisibility(View.GONE);
                }
            }
        }
        return convertView;
    }

    class ViewHolder {
        TextView title;
        TextView date;
        TextView where;
        LinearLayout lamount;
        TextView amount;
        TextView status;
    }

    /**
     * Maps a status code to a label and an icon drawn above the text: 0 uses apply_not_submit, 1
     * in_approval, 2 back, 3 refuse, 4 approve_complete and 6 withdraw. A code with no case, such
     * as 5, leaves the view as it is.
     */
    private void setStateIcon(TextView tv_state, int state) {
        Drawable drawableIcon;
        switch (state) {
            case 0:
                drawableIcon = context.getResources().getDrawable(R.mipmap.icon_state_not_submit);
                // setCompoundDrawables draws a drawable inside its own bounds, so they are set to
                // the icon's minimum size first; with empty bounds the icon would take no space.
                drawableIcon.setBounds(0, 0, drawableIcon.getMinimumWidth(), drawableIcon.getMinimumHeight());
                tv_state.setText(context.getString(R.string.apply_not_submit));
                tv_state.setCompoundDrawables(null, drawableIcon, null, null);

                break;
            case 1:
                drawableIcon = context.getResources().getDrawable(R.mipmap.icon_state_in_approval);
                drawableIcon.setBounds(0, 0, drawableIcon.getMinimumWidth(), drawableIcon.getMinimumHeight());
                tv_state.setText(context.getString(R.string.in_approval));
                tv_state.setCompoundDrawables(null, drawableIcon, null, null);


                break;
            case 2:
                drawableIcon = context.getResources().getDrawable(R.mipmap.icon_state_approve_back);
                drawableIcon.setBounds(0, 0, drawableIcon.getMinimumWidth(), drawableIcon.getMinimumHeight());
                tv_state.setText(context.getString(R.string.back));
                tv_state.setCompoundDrawables(null, drawableIcon, null, null);

                break;
            case 3:
                drawableIcon = context.getResources().getDrawable(R.mipmap.icon_state_refuse);
                drawableIcon.setBounds(0, 0, drawableIcon.getMinimumWidth(), drawableIcon.getMinimumHeight());
                tv_state.setText(context.getString(R.string.refuse));
                tv_state.setCompoundDrawables(null, drawableIcon, null, null);

                break;
            case 4:
                drawableIcon = context.getResources().getDrawable(R.mipmap.icon_state_approve_complete);
                drawableIcon.setBounds(0, 0, drawableIcon.getMinimumWidth(), drawableIcon.getMinimumHeight());
                tv_state.setText(context.getString(R.string.approve_complete));
                tv_state.setCompoundDrawables(null, drawableIcon, null, null);

                break;
            case 6:
                drawableIcon = context.getResources().getDrawable(R.mipmap.icon_state_withdraw);
                drawableIcon.setBounds(0, 0, drawableIcon.getMinimumWidth(), drawableIcon.getMinimumHeight());
                tv_state.setText(context.getString(R.string.withdraw));
                tv_state.setCompoundDrawables(null, drawableIcon, null, null);

                break;


        }
    }
}
