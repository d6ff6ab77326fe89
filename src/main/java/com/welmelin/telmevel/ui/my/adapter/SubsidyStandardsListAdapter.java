/*
 * Shows subsidy-level entries as rows, each with a level label over a vertical list of allowance
 * lines drawn in black. Rows are recycled through a MyHolder stored in the view tag. For each
 * bound row, getView hands the entry's allowances to setLinearLayoutView, which rebuilds the row's
 * container from scratch. addData appends to the list passed in by the caller, resetData replaces
 * that list, and both trigger a refresh.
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

public class SubsidyStandardsListAdapter extends BaseAdapter {

    private Context context;

    private LayoutInflater inflater;

    /**
     * Stays null if only the context constructor is used; the adapter then reports no rows.
     */
    private List<SubsidyListEntity> datas;

    public SubsidyStandardsListAdapter(Context context) {
        this.context = context;
    }

    public SubsidyStandardsListAdapter(Context context, List<SubsidyListEntity> datas) {
        this.context = context;
        this.datas = datas;
    }

    public void addData(SubsidyListEntity data) {
        // Mutates the list object the caller supplied rather than a copy.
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

        // Inflate and tag only on first use of a row view; later bindings read both child views
        // back from the tag.
        if (convertView == null) {
            holder = new MyHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_my_subsidylist, null);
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

        // Without clearing, a reused row would keep the previous entry's allowance lines and gain
        // new ones on every rebind.
        ll.removeAllViews();//防止无限添加

        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        // With no allowances, one grey hint line is shown in place of amounts.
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
                // The amount's text loses its commas, so "2,500" is shown as "2500".
                String replace = std.getAmount().toString().replaceAll(",", "");
                String unit = std.getUnit() + "";
                // Only the codes "1", "2" and "3" produce text, mapping to the day, month and year
                // strings. Example: type "Meals", amount "80", unit "2" gives "Meals:80 " followed
                // by the rmb string and the month string. An unmatched code still adds an empty,
                // coloured line.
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
                tv.setTextColor(context.getResources().getColor(R.color.my_black));
                tv.setTextSize(15);

                linear.addView(tv);
                ll.addView(linear);

            }
        }
    }

    /**
     * Tag-held references to the level label and the container of allowance lines.
     */
    class MyHolder {
        TextView level;
        LinearLayout ll;
    }
}
