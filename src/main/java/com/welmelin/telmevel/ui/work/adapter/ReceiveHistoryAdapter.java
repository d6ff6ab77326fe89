/*
 * Lists the records of money received, with one card per entity showing its reason, its
 * local-currency amount and its receive date. When there is more than one record, each title
 * carries its 1-based index. The first card also gets a toggle. A click on the toggle flips the
 * loadmore state, swaps the toggle's label and icon, and then notifies the OpenOrCloseListener.
 * The adapter does not change its own row count; whatever happens to the list after a toggle is
 * left to the listener's owner.
 */
package com.welmelin.telmevel.ui.work.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.ReceiveHistoryEntity;
import com.welmelin.telmevel.widget.TitleTextView;

import java.util.List;

public class ReceiveHistoryAdapter extends BaseAdapter {
    private int titleType = 1;
    private Context context;
    private List<ReceiveHistoryEntity> list;
    private int type;
    /**
     * This is adapter-wide toggle state that every bind shares. While it is true, the next click
     * switches to R.string.shouqi with the details_close icon; while it is false, the next click
     * switches back to R.string.zhankai with details_open.
     */
    private boolean loadmore = true;


    public ReceiveHistoryAdapter(Context context, List<ReceiveHistoryEntity> list) {
        this.context = context;
        this.list = list;
    }


    @Override
    public int getCount() {
        return this.list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return this.list == null ? null : list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_receive_history, null);
            holder = new ViewHolder();
            holder.title = (TextView) convertView.findViewById(R.id.title);
            holder.showdetails = (TextView) convertView.findViewById(R.id.iv_show_details);
            holder.ttvView1 = (TitleTextView) convertView.findViewById(R.id.ttv_view1);
            holder.ttvView2 = (TitleTextView) convertView.findViewById(R.id.ttv_view2);
            holder.ttvView3 = (TitleTextView) convertView.findViewById(R.id.ttv_view3);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The index is added only when there are several records. With 3 records, position 1 gets
        // the title followed by "(2)". With one record, the title stays plain.
        if (list.size() > 1) {
            holder.title.setText(context.getString(R.string.yihuikuanxinxi) +
                    "("
                    + (position + 1) + ")");
        } else {
            holder.title.setText(context.getString(R.string.yihuikuanxinxi));
        }

        // The anonymous listener below can only capture a final local, so the holder is copied
        // into one.
        final ViewHolder viewHolder = holder;

        ReceiveHistoryEntity bean = list.get(position);

        holder.ttvView1.setText(bean.getReason());
        holder.ttvView2.setText(bean.getLocalCyAmount());
        holder.ttvView3.setText(bean.getReceiveDate());
        // Only the first card of a list with at least two records shows the toggle. Every other
        // card hides it with GONE, so a recycled first card does not carry the toggle into other
        // positions.
        if (getCount() > 1 && position == 0) {
            holder.showdetails.setVisibility(View.VISIBLE);
            holder.showdetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (loadmore) {
                        loadmore = false;
                        viewHolder.showdetails.setText(context.getResources().getString(R.string.shouqi));
                        Drawable drawable = context.getResources().getDrawable(R.mipmap.details_close);
                        // The bounds are fixed at 36 by 36 pixels because setCompoundDrawables
                        // draws a drawable at its existing bounds.
                        drawable.setBounds(0, 0, 36, 36);
                        viewHolder.showdetails.setCompoundDrawables(null, null, drawable, null);
                    } else {
                        loadmore = true;
                        viewHolder.showdetails.setText(context.getResources().getString(R.string.zhankai));
                        Drawable drawable = context.getResources().getDrawable(R.mipmap.details_open);
                        drawable.setBounds(0, 0, 36, 36);
                        viewHolder.showdetails.setCompoundDrawables(null, null, drawable, null);
                    }
                    // The listener is called without a null check on every click, so
                    // setOocListener must be called before the toggle can be tapped.
                    oocListener.setOpen();

                }
            });
        } else {
            holder.showdetails.setVisibility(View.GONE);
        }
        return convertView;
    }

    OpenOrCloseListener oocListener;

    public void setOocListener(OpenOrCloseListener oocListener) {
        this.oocListener = oocListener;
    }

    /**
     * The host implements this callback to react after the toggle switches between its two states.
     */
    public interface OpenOrCloseListener {
        void setOpen();
    }

    class ViewHolder {
        TextView title;
        TextView showdetails;
        TitleTextView ttvView1;
        TitleTextView ttvView2;
        TitleTextView ttvView3;
    }
}
