/*
 * Feeds a list widget with one row per user entry, showing the user name and a delete control.
 * Rows are inflated once and then reused through a holder kept in the view's tag. A click on a
 * row's delete view passes that row's position to the listener given to setDeleteListener. The
 * adapter does not remove the item itself, so the caller decides what a delete means. addData and
 * resetData change the backing list and then ask the widget to redraw.
 */
package com.welmelin.telmevel.ui.travel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.PermissionUserInfoEntity;

import java.util.List;

public class BookerAdapter extends BaseAdapter {
    /**
     * May be null, in which case getCount reports zero rows and getItem returns null.
     */
    private List<PermissionUserInfoEntity.ItemsEntity> datas;
    private Context context;
    private LayoutInflater inflater;

    public BookerAdapter(Context context, List<PermissionUserInfoEntity.ItemsEntity> datas) {
        this.datas = datas;
        this.context = context;
    }

    /**
     * Leaves datas null, so the list shows no rows until resetData supplies one.
     */
    public BookerAdapter(Context context) {
        this.context = context;
    }

    public void addData(PermissionUserInfoEntity.ItemsEntity date) {
        datas.add(date);
        this.notifyDataSetChanged();
    }

    public void addData(List<PermissionUserInfoEntity.ItemsEntity> dates) {
        datas.addAll(dates);
        this.notifyDataSetChanged();
    }

    /**
     * Keeps the caller's list reference as it is, so later changes to that list appear on the next
     * redraw.
     */
    public void resetData(List<PermissionUserInfoEntity.ItemsEntity> dates) {
        datas = dates;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public PermissionUserInfoEntity.ItemsEntity getItem(int position) {
        return datas == null ? null : datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so a row's id shifts when items before it are inserted or
        // removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        MyHolder holder = null;
        if (convertView == null) {
            holder = new MyHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_booker, null);
            holder.name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.delete = (TextView) convertView.findViewById(R.id.tv_delete);
            // Storing the holder in the tag lets a recycled row skip the findViewById lookups.
            convertView.setTag(holder);
        } else {
            holder = (MyHolder) convertView.getTag();
        }
        PermissionUserInfoEntity.ItemsEntity data = getItem(position);
        if (data != null) {
            holder.name.setText(data.getUserName());
        }
        // A fresh listener is set on every bind so that a recycled row reports its current
        // position rather than the one it had when first created.
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteListener.delete(position);
            }
        });


        return convertView;
    }

    class MyHolder {
        TextView name;
        TextView delete;
    }

    public interface DeleteListener {

        void delete(int position);

    }

    /**
     * Receives the delete clicks from every row; set it through setDeleteListener before rows can
     * be clicked.
     */
    DeleteListener deleteListener;

    public void setDeleteListener(DeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }
}
