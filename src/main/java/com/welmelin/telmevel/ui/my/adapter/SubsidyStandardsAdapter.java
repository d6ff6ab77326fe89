/*
 * Binds a list of subsidy-level entries to rows that show a level name above a stack of allowance
 * lines. getView reuses rows through a MyHolder kept in the view tag, sets the level text, then
 * passes the entry's allowance list to setLinearLayoutView. That method clears the row's container
 * and rebuilds it with one TextView per allowance, or with a single grey hint when there are none.
 * The entry list is held by reference: addData appends to the list last supplied and refreshes,
 * while resetData swaps in a new list.
 */
package com.welmelin.telmevel.ui.my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.SubsidyListEntity;
import com.welmelin.telmevel.entity.SubsidyListEntity.StdAllowancesEntity;

import java.util.List;

public class SubsidyStandardsAdapter extends BaseAdapter {

    private Context context;

    private LayoutInflater inflater;

    /**
     * Null until the two-argument constructor or resetData supplies a list; getCount and getItem
     * treat null as an empty adapter.
     */
    private List<SubsidyListEntity> datas;

    public SubsidyStandardsAdapter(Context context) {
        this.context = context;
    }

    public SubsidyStandardsAdapter(Context context, List<SubsidyListEntity> datas) {
        this.context = context;
        this.datas = datas;
    }

    public void addData(SubsidyListEntity data) {
        // Appends to the caller's own list object, so the caller sees the new entry as well.
        datas.add(data);
        notifyDataSetChanged();
    }

    public void addData(List<SubsidyListEntity> datas) {
        this.datas.addAll(datas);
        notifyDataSetChanged();
    }

    public void resetData(List<SubsidyListEntity> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public SubsidyListEntity getItem(int position) {
        return datas == null ? null : datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyHolder holder = null;

        // A null convertView means a new row: inflate it and cache its two child views in the tag
        // so recycled rows skip findViewById.
        if (convertView == null) {
            holder = new MyHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_my_subsidystandards, null);
            holder.level = (TextView) convertView.findViewById(R.id.tv_level);
            holder.ll = (LinearLayout) convertView.findViewById(R.id.ll);

            convertView.setTag(holder);
        } else {
            holder = (MyHolder) convertView.getTag();
        }

        SubsidyListEntity data = getItem(position);
        if (data != null) {
            holder.level.setText(data.getUserLevel());

            List<SubsidyListEntity.StdAllowancesEntity> list = data.getStdAllowances();

            setLinearLayoutView(list, holder.ll);

        }
        return convertView;
    }

    private void setLinearLayoutView(List<SubsidyListEntity.StdAllowancesEntity> list, LinearLayout ll) {

        // A recycled row's container still holds the lines built for the entry it showed before,
        // so it must be emptied before the new lines are added.
        ll.removeAllViews();//防止无限添加

        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        // A null or empty allowance list yields exactly one child, a hint in the partition_line
        // colour, so the row never appears blank.
        if (list == null || list.size() == 0) {
            LinearLayout linear = new LinearLayout(context);
            linear.setOrientation(LinearLayout.VERTICAL);
            linear.setLayoutParams(linearParams);

            TextView tv = new TextView(context);
            tv.setLayoutParams(linearParams);
            tv.setHint(context.getString(R.string.please_enter_the_limitstandards));
            tv.setHintTextColor(context.getResources().getColor(R.color.partition_line));
            tv.setTextSize(15);

            linear.addView(tv);
            ll.addView(linear);
        } else {

            for (int i = 0; i < list.size(); i++) {

                StdAllowancesEntity std = list.get(i);

                LinearLayout linear = new LinearLayout(context);
                linear.setOrientation(LinearLayout.VERTICAL);
                linear.setLayoutParams(linearParams);

                TextView tv = new TextView(context);
                tv.setLayoutParams(linearParams);
                // Commas are stripped from the amount's string form, e.g. "1,200.50" becomes
                // "1200.50".
                String replace = std.getAmount().toString().replaceAll(",", "");
                String unit = std.getUnit() + "";
                // Unit codes "1", "2" and "3" select the day, month or year string; because unit
                // equals the code, replace returns just that string. Example: type "Hotel", amount
                // "300", unit "1" gives "Hotel:300 " plus the rmb string plus the day string. Any
                // other code leaves the TextView without text, but it is still coloured and added.
                if (std.getUnit().equals("1")) {
                    String unitDay = unit.replace("1", context.getString(R.string.subsidy_day));
                    tv.setText(std.getExpenseType() + ":" + replace + " " + context.getString(R.string.rmb) + unitDay);
                } else if (std.getUnit().equals("2")) {
                    String unitMonth = unit.replace("2", context.getString(R.string.subsidy_month));
                    tv.setText(std.getExpenseType() + ":" + replace + " " + context.getString(R.string.rmb) + unitMonth);
                } else if (std.getUnit().equals("3")) {
                    String unitYear = unit.replace("3", context.getString(R.string.subsidy_year));
                    tv.setText(std.getExpenseType() + ":" + replace + " " + context.getString(R.string.rmb) + unitYear);
                }
                tv.setTextColor(context.getResources().getColor(R.color.menu_text_blue));
                tv.setTextSize(15);

                linear.addView(tv);
                ll.addView(linear);
            }
        }
    }

    /**
     * Row cache stored as the view tag: the level label and the container that setLinearLayoutView
     * refills.
     */
    class MyHolder {
        TextView level;
        LinearLayout ll;
    }
}
