/*
 * Adapter for the list of submitted tasks. Each row shows the task id and name, the request date
 * with an icon chosen by flow code, the formatted amount, and a status text that combines workflow
 * status with payment status. The list it holds can be the caller's own list, which callers change
 * directly or through setDatas, cleanData and addDatas.
 */
package com.welmelin.telmevel.ui.commit.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.CommonTaskEntity;
import com.welmelin.telmevel.utils.MoneyUtils;

import java.util.List;

/**
 * 列出提交的信息
 */

public class MyCommitAdapter extends BaseAdapter {
    private Context context;
    private List<CommonTaskEntity> datas;

    public MyCommitAdapter(Context context, List<CommonTaskEntity> datas) {
        this.context = context;
        this.datas = datas;
    }

    /**
     * Replaces the held list reference and redraws; passing the same list only triggers the
     * redraw.
     */
    public void setDatas(List<CommonTaskEntity> datass){
        this.datas = datass;
        notifyDataSetChanged();
    }
    /**
     * Unlike setDatas, cleanData and addDatas do not notify, so the caller must call
     * notifyDataSetChanged afterwards.
     */
    public void cleanData(){
        datas.clear();
    }

    public void addDatas(List<CommonTaskEntity> datas){
        this.datas.addAll(datas);
    }
    @Override
    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public CommonTaskEntity getItem(int position) {
        return datas == null ? null : datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_commit_info, null);
            viewHolder.title = (TextView) convertView.findViewById(R.id.tv_comitem_title);
            viewHolder.time = (TextView) convertView.findViewById(R.id.tv_comitem_date);
            viewHolder.money = (TextView) convertView.findViewById(R.id.tv_comitem_money);
            viewHolder.status = (TextView) convertView.findViewById(R.id.tv_comitem_status);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }


        CommonTaskEntity entity = getItem(position);
        // The title joins task id and name with a dash: id 12 and name Trip give "12-Trip".
        viewHolder.title.setText(entity.getTaskId()+"-"+entity.getTaskName());

        viewHolder.time.setText(entity.getRequestorDate());
        Drawable drawable = null;
        // F0001, F0002 and F0003 select the travel request, travel reimbursement and daily
        // reimbursement icons. Any other code leaves drawable null, and no icon is set on the
        // date.
        switch (entity.getFlowCode()) {
            case "F0001":

                drawable = context.getResources().getDrawable(R.mipmap.type_travel_request);
                break;
            case "F0002":

                drawable = context.getResources().getDrawable(R.mipmap.type_travel_reimbursement);
                break;
            case "F0003":


                drawable = context.getResources().getDrawable(R.mipmap.type_daily_reimbursement);
                break;
            default:
                break;
        }
        if (drawable != null) {
            // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
            // minimum size first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            viewHolder.time.setCompoundDrawables(drawable, null, null, null);
        }

        // The amount is turned into a string by concatenation before MoneyUtils formats it.
        viewHolder.money.setText(MoneyUtils.defaultformatMoney("" + entity.getAmount()));

        // Base text for the paid and unpaid cases, which append the payment state in parentheses,
        // as in the completed text followed by "(unpaid text)".
        String status = context.getString(R.string.status_complet);
        // Payment status 0 shows the workflow status, where 0 to 4 map to not submitted, in
        // progress, returned, rejected and completed. Payment status 1 and 2 show completed plus
        // unpaid or paid. Any other value sets no status text.
        switch (entity.getPaymentStatus()) {
            case 0:
                switch (entity.getStatus()) {
                    case 0://未提交
                        viewHolder.status.setText(context.getString(R.string.no_submitted));
                        break;
                    case 1://执行中
                        viewHolder.status.setText(context.getString(R.string.status_doing));
                        break;
                    case 2://已回退
                        viewHolder.status.setText(context.getString(R.string.status_chargeback));
                        break;
                    case 3://已废弃
                        viewHolder.status.setText(context.getString(R.string.refuse));
                        break;
                    case 4://已完成
                        viewHolder.status.setText(context.getString(R.string.status_complet));
                        break;
                    default:
                        break;
                }
                break;
            case 1:
                status = status + "(" + context.getString(R.string.status_unpay) + ")";
                viewHolder.status.setText(status);
                break;
            case 2:
                status = status + "(" + context.getString(R.string.status_payed) + ")";
                viewHolder.status.setText(status);
                break;
            default:
                break;
        }
        return convertView;
    }

    private class ViewHolder {
        private TextView title;
        private TextView time;
        private TextView money;
        private TextView status;
    }
}
