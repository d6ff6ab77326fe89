/*
 * Lists system messages with a title, publish date and an attachment image. The constructor's list
 * is held by reference; addData replaces its contents and redraws. getView binds each row through
 * a cached ViewHolder.
 */
package com.welmelin.telmevel.ui.message.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.SystemMessageEntity;
import com.welmelin.telmevel.utils.imageLoader.MyImageLoader;

import java.util.List;

public class SystemMessageAdapter extends BaseAdapter {
    /**
     * Shared with the caller: addData clears and refills this same list, so outside references see
     * the change.
     */
    private List<SystemMessageEntity.ItemsEntity> list;

    private Context context;

    public SystemMessageAdapter(Context context, List<SystemMessageEntity.ItemsEntity> list) {

        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
    }

    /**
     * A null argument keeps the current rows. Otherwise the old items are cleared and all new ones
     * added, not appended, then the list redraws.
     */
    public void addData(List<SystemMessageEntity.ItemsEntity> list) {

        if (null != list) {
            this.list.clear();
            this.list.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    public SystemMessageEntity.ItemsEntity getItem(int i) {
        return list != null ? list.get(i) : null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (convertView == null ) {
            viewHolder = new ViewHolder();
            // Inflating with the parent but attachToRoot false keeps the parent's layout params
            // for the row without adding it twice.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_sysmessage_list, viewGroup, false);
            viewHolder.imageView = (ImageView) convertView.findViewById(R.id.iv_image);
            viewHolder.title = (TextView) convertView.findViewById(R.id.tv_title);
            viewHolder.date = (TextView) convertView.findViewById(R.id.tv_date);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        SystemMessageEntity.ItemsEntity entity = list.get(position);
        viewHolder.title.setText(entity.getTitle());
        viewHolder.date.setText(entity.getPublished());
        // The attachment string is passed straight to the image loader as the source, with no
        // error placeholder, unlike the avatar rows in the other adapters.
        MyImageLoader.getInstance().load(entity.getAttachment()).into(viewHolder.imageView);

        return convertView;
    }

    class ViewHolder {
        ImageView imageView;
        TextView title, date;
    }
}
