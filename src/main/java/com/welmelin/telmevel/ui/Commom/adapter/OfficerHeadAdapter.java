/*
 * Binds each person to a cell that shows only a head image. The photograph JSON is parsed with
 * Gson. When it yields no attachment or a blank path, a gender-based default image is set. When a
 * path exists, it is loaded remotely with a generic avatar on error, so a blank but non-null path
 * gets both the default and a load attempt.
 */
package com.welmelin.telmevel.ui.Commom.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.AttachmentsEntity;
import com.welmelin.telmevel.entity.OperatorUserEntity;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.imageLoader.MyImageLoader;
import com.google.gson.Gson;

import java.util.List;

public class OfficerHeadAdapter extends BaseQuickAdapter<OperatorUserEntity, BaseViewHolder> {
    public OfficerHeadAdapter( List<OperatorUserEntity> list) {
        super(R.layout.item_officer_head, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, OperatorUserEntity item) {
        AttachmentsEntity attachmentsEntity=new Gson().fromJson(item.getPhotoGraph(), AttachmentsEntity.class);
        if (attachmentsEntity==null||StringUtil.isBlank(attachmentsEntity.getFilepath())){
            // Gender 0 selects one default image, and every other value selects the other.
            if (item.getGender()==0){
                helper.setImageResource(R.id.iv_head,R.mipmap.message_chat_default_m);
            }else {
                helper.setImageResource(R.id.iv_head,R.mipmap.message_chat_default_w);
            }
        }
        if (attachmentsEntity!=null&&attachmentsEntity.getFilepath()!=null){
            String url = attachmentsEntity.getFilepath();
            MyImageLoader.getInstance().load(url).error(R.mipmap.message_chat_default_avatar).into(helper.getView(R.id.iv_head));
        }
    }
}
