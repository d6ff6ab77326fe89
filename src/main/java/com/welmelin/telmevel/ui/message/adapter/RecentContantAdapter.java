/*
 * Shows contacts in the conversation screen, each with display name, department as the second
 * line, and an avatar. The list and an inflater built once from the context are kept for the
 * adapter's life; rows are recycled through a ViewHolder in the tag.
 */
package com.welmelin.telmevel.ui.message.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.PhoneBookInfoEntity;
import com.welmelin.telmevel.entity.PhotoGraphEntity;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.imageLoader.MyImageLoader;
import com.welmelin.telmevel.widget.FramCircleImageVIew;
import com.google.gson.Gson;

import java.util.List;

/**
 * @Description 会话界面梳理联系人
 *
 */
public class RecentContantAdapter extends BaseAdapter {

    private List<PhoneBookInfoEntity> list;
    private LayoutInflater inflater;
    private Context context;

    public RecentContantAdapter(Context context,List<PhoneBookInfoEntity> list) {
        this.list = list;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // There is no null guard here or in getItem and getView, so the list given to the
        // constructor must not be null.
        return list.size();
    }

    @Override
    public PhoneBookInfoEntity getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (null == view) {
            // A new row is inflated with no parent and its three views are cached, so later binds
            // only set data.
            view = inflater.inflate(R.layout.item_contact_recent, null);
            holder = new ViewHolder();
            holder.userName = (TextView) view.findViewById(R.id.recent_name);
            holder.message = (TextView) view.findViewById(R.id.recent_msg);
            holder.avatar = (FramCircleImageVIew) view.findViewById(R.id.img_avatar);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        PhoneBookInfoEntity entity = list.get(i);
        holder.userName.setText(entity.getUserDspName());
        // The second line of the row shows the department, not message text, despite the field
        // name.
        holder.message.setText(entity.getDepartment());
        if (!StringUtil.isBlank(entity.getPhotoGraph())) {
            // The photo JSON is parsed with Gson into a PhotoGraphEntity, and its file path is
            // loaded into the inner circle view, falling back to the default avatar on load error.
            PhotoGraphEntity photoGraphEntity = new Gson().fromJson(entity.getPhotoGraph(), PhotoGraphEntity.class);
            MyImageLoader.getInstance().load(photoGraphEntity.getFilepath()).error(R.mipmap.message_chat_default_avatar).into(holder.avatar.getCircleView());
        } else {
            // Without a photo, gender 0 uses message_chat_default_m and every other value
            // message_chat_default_w, so each row gets some avatar.
            if (entity.getGender() == 0) {
                holder.avatar.setImageResource(R.mipmap.message_chat_default_m);
            } else {
                holder.avatar.setImageResource(R.mipmap.message_chat_default_w);
            }
        }
        return view;
    }

    private static class ViewHolder {
        TextView userName, message;
        FramCircleImageVIew avatar;
    }
}
