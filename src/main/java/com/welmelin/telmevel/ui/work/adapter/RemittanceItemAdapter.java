/*
 * Lists remittance records inside a ListView, with each row showing a serial number, a date,
 * claim, approval and payment amounts, and a reason. Only the first row shows the column title.
 * When there are two or more rows, the first row also gets a toggle that resizes the bound
 * ListView, through ListViewHeightUtils, to show either every row or a single row. Tapping a row's
 * serial number opens RemittanceInfoActivity for that row's task id. bindListView must be called
 * before the toggle is used, and the context must be a BaseActivity for the serial-number tap to
 * work.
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
import com.welmelin.telmevel.entity.RemittanceItemEntity;
import com.welmelin.telmevel.ui.work.RemittanceInfoActivity;
import com.welmelin.telmevel.utils.ListViewHeightUtils;
import com.welmelin.telmevel.utils.MoneyUtils;

import java.util.List;

public class RemittanceItemAdapter extends BaseAdapter {

    private List<RemittanceItemEntity> lists;
    private Context context;

    /**
     * While this is true, the next toggle click expands the list to all rows; while it is false,
     * the next click shrinks it to one row. The state belongs to the adapter, not to any single
     * row view.
     */
    private boolean loadmore = true;
    /**
     * This is set only through bindListView. The toggle passes it to ListViewHeightUtils to change
     * the list's height.
     */
    private ListView listView;

    public RemittanceItemAdapter(Context context, List<RemittanceItemEntity> lists) {
        this.context = context;
        this.lists = lists;
    }

    @Override
    public int getCount() {
        return this.lists == null ? 0 : this.lists.size();
    }

    /**
     * The covariant return type lets getView use the entity without a cast. It returns null only
     * when the list itself is null.
     */
    @Override
    public RemittanceItemEntity getItem(int position) {
        return this.lists == null ? null : this.lists.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_remittance, null);
            holder = new ViewHolder();
            holder.llTitle = (LinearLayout) convertView.findViewById(R.id.ll_title);
            holder.showdetails = (TextView) convertView.findViewById(R.id.iv_show_details);
            holder.serialNo = (TextView) convertView.findViewById(R.id.tv_serino);
            holder.date = (TextView) convertView.findViewById(R.id.tv_date);
            holder.claimAmount = (TextView) convertView.findViewById(R.id.tv_claim_amount);
            holder.approvalAmount = (TextView) convertView.findViewById(R.id.tv_approval_amount);
            holder.paymentAmount = (TextView) convertView.findViewById(R.id.tv_payment_amount);
            holder.reason = (TextView) convertView.findViewById(R.id.tv_reason);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // itemEntity is final so that the serial-number click lambda below can capture it.
        final RemittanceItemEntity itemEntity = getItem(position);
        if (itemEntity != null) {
            holder.serialNo.setText(itemEntity.getSerialNo());
            holder.date.setText(itemEntity.getRequestorDate());
            holder.claimAmount.setText(MoneyUtils.defaultformatMoney(itemEntity.getClaimAmount()));
            holder.approvalAmount.setText(MoneyUtils.defaultformatMoney(itemEntity.getApprovalAmount()));
            holder.paymentAmount.setText(MoneyUtils.defaultformatMoney(itemEntity.getPaymentAmount()));
            holder.reason.setText(itemEntity.getReason());
        }

        // Visibility is set both ways because a recycled first row can be reused at a later
        // position.
        if (position == 0) {
            holder.llTitle.setVisibility(View.VISIBLE);
        } else {
            holder.llTitle.setVisibility(View.GONE);
        }

        if (getCount() > 1 && position == 0) {
            holder.showdetails.setVisibility(View.VISIBLE);
            final ViewHolder viewHolder = holder;
            holder.showdetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(loadmore){
                        loadmore = false;
                        viewHolder.showdetails.setText(context.getResources().getString(R.string.shouqi));
                        Drawable drawable = context.getResources().getDrawable(R.mipmap.details_close);
                        drawable.setBounds(0, 0, 36, 36);
                        viewHolder.showdetails.setCompoundDrawables(null, null, drawable, null);
                        // The height is set for every row. With 4 records, the ListView is resized
                        // to fit 4 rows.
                        ListViewHeightUtils.setListViewHeight(listView, lists.size());

                    }else{
                        loadmore = true;
                        viewHolder.showdetails.setText(context.getResources().getString(R.string.zhankai));
                        Drawable drawable = context.getResources().getDrawable(R.mipmap.details_open);
                        drawable.setBounds(0, 0, 36, 36);
                        viewHolder.showdetails.setCompoundDrawables(null, null, drawable, null);
                        // The height is set back to one row, so only the first record, with its
                        // title and toggle, stays visible.
                        ListViewHeightUtils.setListViewHeight(listView, 1);
                    }


                }
            });
        } else {
            holder.showdetails.setVisibility(View.GONE);
        }

        // A listener is attached on every bind and replaces the one from any earlier bind of a
        // recycled view. The Bundle carries the row's task id under "TASKID" and a TYPE of 0, and
        // the context is cast to BaseActivity to use its startActivity(Class, Bundle) helper.
        holder.serialNo.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putInt("TASKID", itemEntity.getTaskId());
            bundle.putInt("TYPE", 0);
            ((BaseActivity)context).startActivity(RemittanceInfoActivity.class, bundle);
        });
        return convertView;
    }

    /**
     * This must be called with the ListView that shows this adapter before the first-row toggle is
     * clicked.
     */
    public void bindListView(ListView listView){
        this.listView = listView;
    }

    class ViewHolder {
        LinearLayout llTitle;
        TextView serialNo;
        TextView date;
        TextView claimAmount;
        TextView approvalAmount;
        TextView paymentAmount;
        TextView reason;
        TextView showdetails;
    }
}
