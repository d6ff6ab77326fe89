/*
 * Shows UserInfoEntity contacts as rows of avatar, name and department. addData replaces the
 * contents of the held list in place and notifies the list view. getView recycles rows through a
 * holder and takes the avatar from the entity's photo JSON. When there is no photo, it falls back
 * to a default image chosen by gender.
 */
package com.welmelin.telmevel.ui.my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.PhotoGraphEntity;
import com.welmelin.telmevel.entity.UserInfoEntity;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.imageLoader.MyImageLoader;
import com.welmelin.telmevel.widget.FramCircleImageVIew;
import com.google.gson.Gson;

import java.util.List;

public class UserListAdapter extends BaseAdapter {

    private Context context;
    /**
     * Held by reference, and addData empties and refills this same object rather than replacing
     * it.
     */
    private List<UserInfoEntity> list;

    public UserListAdapter(Context context, List<UserInfoEntity> list) {
        this.context = context;
        this.list = list;
    }


    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
    }

    public void addData(List<UserInfoEntity> list) {
        // A null argument is ignored and leaves the current rows as they are.
        if (list != null) {
            this.list.clear();
            this.list.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    public UserInfoEntity getItem(int position) {

        // position must be within 0 to size-1, or List.get throws.
        return list != null ? list.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context)
                    .inflate(R.layout.item_contact_recent, parent, false);
            holder.imageView = (FramCircleImageVIew) convertView.findViewById(R.id.img_avatar);
            holder.name = (TextView) convertView.findViewById(R.id.recent_name);
            holder.dept = (TextView) convertView.findViewById(R.id.recent_msg);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        UserInfoEntity entity = getItem(position);
        // entity is assumed non-null. getItem returns null only when list is null, and getCount is
        // then 0.
        holder.name.setText(entity.getRequestor());
        if (StringUtil.isBlank(entity.getPhotoGraph())) {
            //无照片时按性别显示默认头像
            if (entity.getGender() == 0) {
                holder.imageView.setImageResource(R.mipmap.message_chat_default_m);
            } else if (entity.getGender() == 1) {
                holder.imageView.setImageResource(R.mipmap.message_chat_default_w);
            }
        } else {
            Gson gson = new Gson();
            // The photo field holds JSON whose file path is loaded into the circle view inside the
            // framed image view, with the default avatar shown if loading fails.
            PhotoGraphEntity photoGraphEntity = gson.fromJson(entity.getPhotoGraph(), PhotoGraphEntity.class);
            MyImageLoader.getInstance().load(photoGraphEntity.getFilepath())
                    .error(R.mipmap.message_chat_default_avatar).into(holder.imageView.getCircleView());
        }

        // The department text is set on every bind, so a reused row always shows the current
        // entity's department.
        holder.dept.setText(entity.getRequestorDept());

        return convertView;
    }

    class ViewHolder {
        FramCircleImageVIew imageView;
        TextView name, dept;
    }
}
