/*
 * Drives a ListView of invoice registration items with the classic ViewHolder pattern. Only the
 * first row shows the section header. When there is more than one item, the first row also shows a
 * toggle that expands or collapses the list by resizing the ListView supplied through
 * bindListView. The loadmore flag is shared across every bind and remembers the toggle state, so
 * bindListView must be called before the toggle is tapped. Tapping a serial number opens
 * InvoiceRegInfoActivity for that item's task, which requires the adapter's Context to be a
 * BaseActivity.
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
import com.welmelin.telmevel.entity.InvoiceRegItemEntity;
import com.welmelin.telmevel.ui.work.InvoiceRegInfoActivity;
import com.welmelin.telmevel.utils.ListViewHeightUtils;
import com.welmelin.telmevel.utils.MoneyUtils;

import java.util.List;

public class InvoiceRegItemAdapter extends BaseAdapter {

    private Context context;
    private List<InvoiceRegItemEntity> lists;

    /**
     * Set only through bindListView and read only by the expand/collapse toggle when it resizes
     * the list.
     */
    private ListView listView;

    /**
     * True means the list is currently collapsed, so the next tap expands it. The flag is
     * adapter-wide, not per row.
     */
    private boolean loadmore = true;

    public InvoiceRegItemAdapter(Context context, List<InvoiceRegItemEntity> lists) {
        this.context = context;
        this.lists = lists;
    }

    @Override
    public int getCount() {
        // A null backing list is treated as empty, so getView is never asked for rows.
        return lists == null ? 0 : lists.size();
    }

    @Override
    public InvoiceRegItemEntity getItem(int i) {
        return lists == null ? null : lists.get(i);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // On first use a row is inflated and its child views are cached in the tag. Recycled rows
        // reuse that holder instead of repeating findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_invoice_reg, null);
            viewHolder = new ViewHolder();
            viewHolder.llTitle = convertView.findViewById(R.id.ll_title);
            viewHolder.showdetails = convertView.findViewById(R.id.iv_show_details);
            viewHolder.serialNo = convertView.findViewById(R.id.tv_serino);
            viewHolder.date = convertView.findViewById(R.id.tv_date);
            viewHolder.code = convertView.findViewById(R.id.tv_invoice_code);
            viewHolder.no = convertView.findViewById(R.id.tv_invoice_no);
            viewHolder.amount =convertView.findViewById(R.id.tv_invoice_amount);
            viewHolder.taxRate = convertView.findViewById(R.id.tv_tax_rate);
            viewHolder.tax = convertView.findViewById(R.id.tv_tax);
            viewHolder.exclTax = convertView.findViewById(R.id.tv_excl_tax);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final InvoiceRegItemEntity item = getItem(position);
        if (item != null){
            viewHolder.serialNo.setText(item.getSerialNo());
            viewHolder.date.setText(item.getInvoiceDate());
            viewHolder.code.setText(item.getInvoiceCode());
            viewHolder.no.setText(item.getInvoiceNo());
            viewHolder.amount.setText(MoneyUtils.defaultformatMoney(item.getInvoiceAmount()));
            viewHolder.taxRate.setText(item.getTaxRate());
            viewHolder.tax.setText(item.getTax());
            viewHolder.exclTax.setText(item.getExclTax());
            viewHolder.code.setText(item.getInvoiceCode());
        }
        // The header is hidden explicitly on other rows because a recycled first-row view may
        // still have it visible.
        if (position == 0){
            viewHolder.llTitle.setVisibility(View.VISIBLE);
        }else {
            viewHolder.llTitle.setVisibility(View.GONE);
        }
        // The toggle appears only on the first row and only with at least two items, since a
        // single item has nothing to expand.
        if (getCount() > 1 && position == 0){
            viewHolder.showdetails.setVisibility(View.VISIBLE);
            viewHolder.showdetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Expanding flips the flag, switches the label to shouqi with the
                    // details_close icon, and passes the full item count (for example 5) to
                    // ListViewHeightUtils. Collapsing reverses this and passes 1.
                    if (loadmore){/**下拉 展开*/
                        loadmore = false;
                        viewHolder.showdetails.setText(context.getResources().getString(R.string.shouqi));
                        Drawable leftDrawable = context.getResources().getDrawable(R.mipmap.details_close);
                        // setCompoundDrawables draws using the drawable's own bounds, so without
                        // setBounds(0,0,36,36) the right-hand icon would have no size.
                        leftDrawable.setBounds(0,0, 36, 36);
                        viewHolder.showdetails.setCompoundDrawables(null,null,leftDrawable,null);
                        ListViewHeightUtils.setListViewHeight(listView, lists.size());
                    }else {
                        loadmore = true;
                        viewHolder.showdetails.setText(context.getResources().getString(R.string.zhankai));
                        Drawable leftDrawable = context.getResources().getDrawable(R.mipmap.details_open);
                        leftDrawable.setBounds(0,0, 36, 36);
                        viewHolder.showdetails.setCompoundDrawables(null,null,leftDrawable,null);
                        ListViewHeightUtils.setListViewHeight(listView, 1);
                    }
                }
            });
        }else {
            viewHolder.showdetails.setVisibility(View.GONE);
        }
        // The click captures this row's item and opens the detail screen with its task id and TYPE
        // 0. The cast assumes the adapter was built with a BaseActivity context.
        viewHolder.serialNo.setOnClickListener(view->{
            Bundle bundle = new Bundle();
            bundle.putInt("TASKID", item.getTaskId());
            bundle.putInt("TYPE", 0);
            ((BaseActivity)context).startActivity(InvoiceRegInfoActivity.class, bundle);
        });
        return convertView;
    }

    class ViewHolder {
        LinearLayout llTitle;
        TextView showdetails;
        TextView serialNo;
        TextView date;
        TextView code;
        TextView no;
        TextView amount;
        TextView taxRate;
        TextView tax;
        TextView exclTax;
    }

    /**
     * Must be called with the hosting ListView before the first-row toggle is tapped, because the
     * toggle resizes that view.
     */
    public void bindListView(ListView listView) {
        this.listView = listView;
    }
}
