/*
 * Lists users asking to join, with Agree and Reject buttons per row. getView binds name, contact,
 * an avatar and a hint built from the company name. The buttons forward the row position to
 * OnAgree or OnReject listeners set from outside. The caller reacts to a click, typically by
 * updating the entity's isActivated and redrawing, which switches the row to its agreed state.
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
import com.welmelin.telmevel.entity.PhotoGraphEntity;
import com.welmelin.telmevel.entity.UserInfoEntity;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.imageLoader.MyImageLoader;

import java.util.List;

public class NewCheckInAdapter extends BaseAdapter {
    private List<UserInfoEntity> list;

    private Context context;

    /**
     * May be rewritten to "" by getView when blank, so after the first bind it holds either the
     * given name or an empty string.
     */
    private String coName;

    public NewCheckInAdapter(Context context, List<UserInfoEntity> list,String coName) {
        this.context = context;
        this.list = list;
        this.coName=coName;
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public UserInfoEntity getItem(int i) {
        return list != null ? list.get(i) : null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {

        final ViewHolder viewHolder;
        // Row 0 is always inflated anew, even when a recycled view is offered. Other rows reuse
        // the holder stored in the tag.
        if (convertView == null || position == 0) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_new_checkin, viewGroup, false);
            viewHolder.imageView = (ImageView) convertView.findViewById(R.id.iv_head);
            viewHolder.name = (TextView) convertView.findViewById(R.id.tv_name);
            viewHolder.tel = (TextView) convertView.findViewById(R.id.tv_tel);
            viewHolder.hint = (TextView) convertView.findViewById(R.id.tv_hint);
            viewHolder.agree = (TextView) convertView.findViewById(R.id.btn_agree);
            viewHolder.reject = (TextView) convertView.findViewById(R.id.btn_reject);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // A null entry leaves the row's views as they were, which for a recycled row means the
        // previous user's data.
        final UserInfoEntity entity = list.get(position);
        if (entity != null) {
            viewHolder.name.setText(entity.getRequestor());
            viewHolder.tel.setText(entity.getContact());
            // PhotoGraphEntity.getPath extracts the image path from the photo field. A non-blank
            // path is loaded, with the default avatar on error; otherwise gender 0 gets
            // message_chat_default_m and any other value message_chat_default_w.
            if (!StringUtil.isBlank(PhotoGraphEntity.getPath(entity.getPhotoGraph()))) {
                MyImageLoader.getInstance().load(PhotoGraphEntity.getPath(entity.getPhotoGraph())).error(R.mipmap.message_chat_default_avatar).into(viewHolder.imageView);
            } else {
                if (entity.getGender() == 0) {
                    viewHolder.imageView.setImageResource(R.mipmap.message_chat_default_m);
                } else {
                    viewHolder.imageView.setImageResource(R.mipmap.message_chat_default_w);
                }
            }
            if (StringUtil.isBlank(coName)) {
                coName = "";
            }
            // The hint text is the message_approvan_join string followed directly by the company
            // name, with no separator added.
            viewHolder.hint.setText(context.getString(R.string.message_approvan_join) + coName);
            // isActivated 0 is a pending request: the button reads Agree, Reject is shown and both
            // clicks are wired. Since the click calls onAgree or onReject directly, the matching
            // setter must have been called before the user can tap.
            if (entity.getIsActivated() == 0) {
                viewHolder.agree.setText(context.getResources().getString(R.string.message_agree));
                viewHolder.agree.setBackground(context.getResources().getDrawable(R.drawable.message_send_shape));
                viewHolder.reject.setVisibility(View.VISIBLE);
                viewHolder.agree.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The listener gets only the position captured at bind time. The receiver
                        // maps it back to data through getItem.
                        onAgree.agree(position);
                    }
                });
                viewHolder.reject.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onReject.reject(position);
                    }
                });
            } else if (entity.getIsActivated() == 1) {
                // isActivated 1 shows the gray Agreed state, hides Reject and clears both
                // listeners, so a recycled row cannot fire a stale click.
                viewHolder.agree.setText(context.getResources().getString(R.string.message_agreed));
                viewHolder.agree.setBackground(context.getResources().getDrawable(R.drawable.message_send_gray_shape));
                viewHolder.reject.setVisibility(View.GONE);
                viewHolder.agree.setOnClickListener(null);
                viewHolder.reject.setOnClickListener(null);
            }
        }

        return convertView;
    }

    /**
     * Set through setOnAgree and setOnReject, and read only inside the button click handlers.
     */
    OnAgree onAgree;
    OnReject onReject;

    public void setOnAgree(OnAgree onAgree) {
        this.onAgree = onAgree;
    }

    public void setOnReject(OnReject onReject) {
        this.onReject = onReject;
    }

    public interface OnAgree {
        void agree(int position);
    }

    public interface OnReject {
        void reject(int position);
    }


     class ViewHolder {
        ImageView imageView;
        TextView name, tel, hint;
        TextView agree, reject;
    }
}
