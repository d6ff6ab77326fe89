/*
 * Fills one colleague row with the display name, the department and job title joined by "/", and
 * an avatar. The selection checkbox and its title are always hidden. The photo field holds JSON
 * that is parsed into an AttachmentsEntity. When that entity has a filepath, Glide loads it;
 * otherwise a default image picked by gender is shown.
 */
package com.welmelin.telmevel.ui.work.schedule.adapter;

import android.view.View;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.appcommon.Application;
import com.welmelin.telmevel.entity.AttachmentsEntity;
import com.welmelin.telmevel.entity.ColleagueEntity;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.widget.CircleImageView;
import com.google.gson.Gson;

import java.util.List;

public class ColleagueAdapter extends BaseQuickAdapter<ColleagueEntity, BaseViewHolder> {
    public ColleagueAdapter(int layoutResId, List<ColleagueEntity> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, ColleagueEntity item) {
        helper.setText(R.id.name,item.getUserDspName());
        helper.setText(R.id.department,StringUtil.addStr(item.getDepartment(),item.getJobTitle(),"/"));
        helper.getView(R.id.cb_item_choose).setVisibility(View.GONE);
        helper.getView(R.id.tv_item_choose_title).setVisibility(View.GONE);
        // A null or empty photo string makes Gson return null, which falls through to the default
        // image below.
        AttachmentsEntity entity = new Gson().fromJson(item.getPhotoGraph(),AttachmentsEntity.class);
        if(entity != null && !StringUtil.isBlank(entity.getFilepath())){
                Glide.with(Application.getApplication()).load(entity.getFilepath()).into((CircleImageView) helper.getView(R.id.head));
            }else {
                // Clearing the Glide target first stops a pending load from an earlier bind of
                // this recycled holder from replacing the default image later.
                Glide.with(Application.getApplication()).clear((CircleImageView) helper.getView(R.id.head));
                // Gender 0 gets the _m default, and any other value gets the _w one.
                if (item.getGender() == 0) {
                    helper.setImageResource(R.id.head,R.mipmap.message_chat_default_m);
                } else {
                    helper.setImageResource(R.id.head,R.mipmap.message_chat_default_w);
                }
            }
        }
}
