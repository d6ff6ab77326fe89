/*
 * Lists settlement entities as rows showing the serial number, date, formatted total and two party
 * names. Only the first row shows the title bar. When there is more than one item, the first row
 * also shows an expand-or-collapse control whose state lives in the adapter-wide loadmore flag.
 * The control resizes the ListView given to bindListView. Tapping a serial number opens
 * SettlementInfoActivity with the item's task id.
 */
package com.welmelin.telmevel.ui.work.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.entity.SettlementItemEntity;
import com.welmelin.telmevel.ui.work.SettlementInfoActivity;
import com.welmelin.telmevel.utils.ListViewHeightUtils;
import com.welmelin.telmevel.utils.MoneyUtils;

import java.util.List;

/**
 * 结算单列表
 */
public class SettlementItemAdapter extends BaseAdapter {

    private Context context;
    private List<SettlementItemEntity> lists;
    /**
     * True while the control offers to expand. Each tap flips it, and it keeps its value across
     * row rebinding because it belongs to the adapter.
     */
    private boolean loadmore = true;
    /**
     * Set only by bindListView; the toggle resizes this view.
     */
    private ListView listView;

    public SettlementItemAdapter(Context context, List<SettlementItemEntity> lists) {
        super();
        this.context = context;
        this.lists = lists;
    }

    @Override
    public int getCount() {
        return lists == null ? 0 : lists.size();
    }

    @Override
    public SettlementItemEntity getItem(int position) {
        return lists == null ? null : lists.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        // Rows are reused: a recycled view keeps its holder as its tag, so every visibility
        // setting and listener below is set again on each bind.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_settlement, null);
            viewHolder = new ViewHolder();
            viewHolder.llTitle = (LinearLayout) convertView.findViewById(R.id.ll_title);
            viewHolder.showdetails = (TextView) convertView.findViewById(R.id.iv_show_details);
            viewHolder.serialNo = (TextView) convertView.findViewById(R.id.tv_serino);
            viewHolder.date = (TextView) convertView.findViewById(R.id.tv_date);
            viewHolder.totalAmount = (TextView) convertView.findViewById(R.id.tv_total_amount);
            viewHolder.epcName = (TextView) convertView.findViewById(R.id.tv_epc_name);
            viewHolder.subName = (TextView) convertView.findViewById(R.id.tv_sub_name);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final SettlementItemEntity item = getItem(position);
        if (item != null) {
            viewHolder.serialNo.setText(item.getSerialNo());
            viewHolder.date.setText(item.getRequestorDate());
            viewHolder.totalAmount.setText(MoneyUtils.defaultformatMoney(item.getTotalAmount()));
            viewHolder.epcName.setText(item.getEpcName());
            viewHolder.subName.setText(item.getSubcontractorName());
        }
        // Both branches are needed because a recycled first row can be rebound to a later
        // position.
        if (position == 0) {
            viewHolder.llTitle.setVisibility(View.VISIBLE);
        } else {
            viewHolder.llTitle.setVisibility(View.GONE);

        }

        // With a single item there is nothing to fold, so the control stays hidden.
        if (getCount() > 1 && position == 0) {
            viewHolder.showdetails.setVisibility(View.VISIBLE);

            viewHolder.showdetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Expanding sets the collapse text and icon and sizes the list for
                    // lists.size() rows; collapsing sizes it for one row. Example: with 5 items,
                    // the first tap sizes for 5 rows and the second for 1.
                    if (loadmore) {
                        loadmore = false;
                        viewHolder.showdetails.setText(context.getResources().getString(R.string.shouqi));
                        Drawable d = context.getResources().getDrawable(R.mipmap.details_close);
                        // setCompoundDrawables needs bounds to draw the icon, so each icon is
                        // given a 36 by 36 pixel box.
                        d.setBounds(0, 0, 36, 36);
                        viewHolder.showdetails.setCompoundDrawables(null, null, d, null);
                        ListViewHeightUtils.setListViewHeight(listView, lists.size());
                    } else {
                        loadmore = true;
                        viewHolder.showdetails.setText(context.getResources().getString(R.string.zhankai));
                        Drawable d = context.getResources().getDrawable(R.mipmap.details_open);
                        d.setBounds(0, 0, 36, 36);
                        viewHolder.showdetails.setCompoundDrawables(null, null, d, null);
                        ListViewHeightUtils.setListViewHeight(listView, 1);
                    }
                }
            });
        } else {
            viewHolder.showdetails.setVisibility(View.GONE);
        }

        // The lambda captures this bind's item, so a recycled view opens the task of the row it
        // now shows. The context must be a BaseActivity for the cast and its startActivity helper.
        viewHolder.serialNo.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putInt("TASKID", item.getTaskId());
            bundle.putInt("TYPE", 0);
            ((BaseActivity) context).startActivity(SettlementInfoActivity.class, bundle);
        });

        return convertView;
    }

    class ViewHolder {
        LinearLayout llTitle;
        TextView showdetails;
        TextView serialNo;
        TextView date;
        TextView totalAmount;
        TextView epcName;
        TextView subName;
    }

    /**
     * Must be called before the toggle is tapped, because the click handler passes listView to
     * ListViewHeightUtils.
     */
    public void bindListView(ListView xListView) {
        this.listView = xListView;

    }
}
