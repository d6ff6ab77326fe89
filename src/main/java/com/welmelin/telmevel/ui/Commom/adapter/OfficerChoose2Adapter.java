/*
 * Binds people to a checkable row showing name with staff id, department with job title, an avatar
 * and a tick taken from each item's check flag. The photograph field holds JSON, which Gson parses
 * into an attachment. The attachment's file path is loaded as the avatar, with a generic avatar
 * shown if loading fails. Without a photograph, a default image chosen by gender is shown instead.
 */
package com.welmelin.telmevel.ui.Commom.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.AttachmentsEntity;
import com.welmelin.telmevel.entity.OperatorUserEntity;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.imageLoader.MyImageLoader;
import com.google.gson.Gson;

import java.util.List;

public class OfficerChoose2Adapter extends BaseQuickAdapter<OperatorUserEntity, BaseViewHolder> {
    public OfficerChoose2Adapter( List<OperatorUserEntity> list) {
        super(R.layout.item_officer_choose, list);
    }

    @Override
    public void setNewData(List<OperatorUserEntity> data) {
        // Passes the list straight to the library, which replaces the data and refreshes.
        super.setNewData(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OperatorUserEntity item) {
        // Name and staff id are joined with a slash through StringUtil.addStr, and department and
        // job title are joined the same way on the next line.
        helper.setText(R.id.tv_name, StringUtil.addStr(item.getRequestor(),item.getRequestorHRID(),"/"));
        helper.setText(R.id.tv_department, StringUtil.addStr( item.getRequestorDept(),item.getJobTitle(),"/"));
        if (!StringUtil.isBlank(item.getPhotoGraph())){
            Gson gson=new Gson();
            AttachmentsEntity attachmentsEntity=gson.fromJson(item.getPhotoGraph(), AttachmentsEntity.class);
            if (attachmentsEntity!=null&&attachmentsEntity.getFilepath()!=null){
                String url = attachmentsEntity.getFilepath();
                MyImageLoader.getInstance().load(url).error(R.mipmap.message_chat_default_avatar).into(helper.getView(R.id.head));
            }
        }else {
            // Gender 0 selects one default image, and every other value selects the other.
            if (item.getGender()==0){
                helper.setImageResource(R.id.head,R.mipmap.message_chat_default_m);
            }else {
                helper.setImageResource(R.id.head,R.mipmap.message_chat_default_w);
            }

        }
        CheckBox checkBox=helper.getView(R.id.cb_item_choose);
        checkBox.setChecked(item.isCheck());
    }
}
