/*
 * Binds operator users as avatar-and-name cells with a delete icon. An entry whose requestorUserId
 * is 0 instead shows the approve_add_approver image with no name and no delete icon. Avatars come
 * from the file path in the user's photo JSON, with default images when that path is missing.
 */
package com.welmelin.telmevel.ui.Commom.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.AttachmentsEntity;
import com.welmelin.telmevel.entity.OperatorUserEntity;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.imageLoader.MyImageLoader;
import com.google.gson.Gson;

import java.util.List;

/**
 * 添加处理人；
 */
public class CCChooseHandlerAdapter extends BaseQuickAdapter<OperatorUserEntity, BaseViewHolder> {

    public CCChooseHandlerAdapter(int layoutResId, List<OperatorUserEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OperatorUserEntity item) {
        // Each branch sets the delete icon, image and name, so a recycled cell never keeps the
        // other kind's state.
        if (item.getRequestorUserId() == 0) {
            helper.getView(R.id.iv_delete).setVisibility(View.GONE);

            helper.setImageResource(R.id.civ_head, R.mipmap.approve_add_approver);
            helper.setText(R.id.tv_name, "");


        } else {
            helper.getView(R.id.iv_delete).setVisibility(View.VISIBLE);
            // Registers the delete icon with BaseQuickAdapter, so taps on it reach the adapter's
            // item-child click listener.
            helper.addOnClickListener(R.id.iv_delete);
            int type = item.getGender();

            // The photograph field holds JSON text parsed into AttachmentsEntity. If that yields
            // no entity or a blank filepath, gender 0 shows message_chat_default_m and any other
            // value shows message_chat_default_w.
            AttachmentsEntity attachmentsEntity = new Gson().fromJson(item.getPhotoGraph(), AttachmentsEntity.class);

            if (attachmentsEntity == null || StringUtil.isBlank(attachmentsEntity.getFilepath())) {
                if (type == 0) {
                    helper.setImageResource(R.id.civ_head, R.mipmap.message_chat_default_m);
                } else {
                    helper.setImageResource(R.id.civ_head, R.mipmap.message_chat_default_w);
                }
            } else {
                // If loading the file path fails, the loader falls back to
                // message_chat_default_avatar.
                MyImageLoader.getInstance().load(attachmentsEntity.getFilepath()).error(R.mipmap.message_chat_default_avatar).into((ImageView) helper.getView(R.id.civ_head));
            }
            helper.setText(R.id.tv_name, item.getRequestor());

        }


    }

}
