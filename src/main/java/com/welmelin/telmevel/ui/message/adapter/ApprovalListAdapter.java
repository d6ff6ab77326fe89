/*
 * Binds reminder summary entries through BaseQuickAdapter, which calls convert once per item with
 * a helper wrapping that row's views. Each row gets a title, a content line with a fixed fallback
 * string, a logo and an unread-count badge.
 */
package com.welmelin.telmevel.ui.message.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.MessageNumEntity;
import com.welmelin.telmevel.entity.PhotoGraphEntity;
import com.welmelin.telmevel.utils.StringUtil;
import com.google.gson.Gson;

import java.util.List;

/**
 * 审批提醒信息列表
 */
public class ApprovalListAdapter extends BaseQuickAdapter<MessageNumEntity.RemindEntity, BaseViewHolder> {
    private Context context;

    public ApprovalListAdapter(Context context, int layoutResId, List<MessageNumEntity.RemindEntity> datas) {
        super(layoutResId, datas);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageNumEntity.RemindEntity item) {
        helper.setText(R.id.tv_shenpi_title, item.getCoName());
        // Blank content falls back to the localized default text, so the line is never left empty
        // or stale.
        if (!StringUtil.isBlank(item.getContent())) {
            helper.setText(R.id.tv_shenpi_text, item.getContent());
        } else {
            helper.setText(R.id.tv_shenpi_text, context.getString(R.string.shenpi_text));
        }

        // logo holds a JSON string that Gson parses into PhotoGraphEntity, and Glide loads that
        // entity's filepath into the logo view. A blank logo uses the built-in approval icon
        // instead.
        if (!StringUtil.isBlank(item.getLogo())) {
            Gson gson = new Gson();
            PhotoGraphEntity photoGraphEntity = gson.fromJson(item.getLogo(), PhotoGraphEntity.class);
            Glide.with(context).load(photoGraphEntity.getFilepath()).into((ImageView) helper.getView(R.id.iv_conLogo));
        } else {
            helper.setImageResource(R.id.iv_conLogo, R.mipmap.message_shenpi);
        }

        // The badge is capped at two digits: count 150 shows 99+, 5 shows 5, and 0 or any negative
        // count hides the badge.
        if (item.getCount() > 0) {
            if (item.getCount() > 99) {
                helper.setText(R.id.tv_shenpi_num, "99+");
            } else {
                helper.setText(R.id.tv_shenpi_num, "" + item.getCount());
            }
            helper.getView(R.id.tv_shenpi_num).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_shenpi_num).setVisibility(View.GONE);
        }
    }

}
