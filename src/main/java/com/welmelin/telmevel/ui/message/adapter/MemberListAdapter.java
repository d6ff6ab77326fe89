/*
 * Lists the members of a department or group, one row per GroupMbrsEntity. The constructor's list
 * is held by reference. addData swaps that list's contents and redraws. getView binds each row
 * through a ViewHolder cached in the row's tag, showing the display name, an admin icon when
 * flagged, and either the member's photo or a gender-based default avatar.
 */
package com.welmelin.telmevel.ui.message.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.PhoneBookMainEntity;
import com.welmelin.telmevel.entity.PhotoGraphEntity;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.imageLoader.MyImageLoader;
import com.welmelin.telmevel.widget.FramCircleImageVIew;
import com.welmelin.telmevel.widget.ImageTextView;
import com.google.gson.Gson;

import java.util.List;

/**
 * @Description 部门或者群组下属人员列表适配器
 *
 */
public class MemberListAdapter extends BaseAdapter {
    /**
     * Shared with the caller: addData clears and refills this same object, so the caller's list
     * changes with it.
     */
    private List<PhoneBookMainEntity.GroupMbrsEntity> list;

    private Context context;


    public MemberListAdapter(Context context, List<PhoneBookMainEntity.GroupMbrsEntity> list) {

        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
    }

    /**
     * A null argument is ignored and the current rows stay. Otherwise the contents are replaced,
     * not appended, before the list redraws.
     */
    public void addData(List<PhoneBookMainEntity.GroupMbrsEntity> list) {
        if (null != list) {
            this.list.clear();
            this.list.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    public PhoneBookMainEntity.GroupMbrsEntity getItem(int i) {
        return list != null ? list.get(i) : null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A fresh row is inflated against the parent without attaching, and its views are cached
        // in the tag so recycled rows skip findViewById.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_pb_mbrs, viewGroup, false);
            viewHolder.imageView = (FramCircleImageVIew) convertView.findViewById(R.id.iv_head);

            viewHolder.name = (ImageTextView) convertView.findViewById(R.id.tv_name);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        PhoneBookMainEntity.GroupMbrsEntity entity = getItem(position);
        viewHolder.name.setText(entity.getUserDspName());
        // An isAdmin of 1 sets the admin icon at index 2 of the ImageTextView. Any other value
        // clears all compound drawables, so a recycled row that showed the icon loses it.
        if (entity.getIsAdmin() == 1){
            //显示群管理图标
            viewHolder.name.setImageInView(2, R.mipmap.icon_admin);
        }else {
            viewHolder.name.setCompoundDrawables(null, null, null, null);
        }
        if (!StringUtil.isBlank(entity.getPhotoGraph())) {
            // The photo field holds JSON. Gson turns it into a PhotoGraphEntity, and its file path
            // is loaded into the inner circle view, with the default avatar shown if loading
            // fails.
            PhotoGraphEntity photoGraphEntity = new Gson().fromJson(entity.getPhotoGraph(), PhotoGraphEntity.class);
            MyImageLoader.getInstance().load(photoGraphEntity.getFilepath()).error(R.mipmap.message_chat_default_avatar).into(viewHolder.imageView.getCircleView());
        } else {
            if (entity.getGender() == 0) {
                viewHolder.imageView.setImageResource(R.mipmap.message_chat_default_m);
            } else if (entity.getGender() == 1) {
                viewHolder.imageView.setImageResource(R.mipmap.message_chat_default_w);
            }
        }
        return convertView;
    }

    class ViewHolder {
        FramCircleImageVIew imageView;
        ImageTextView name;
    }
}
