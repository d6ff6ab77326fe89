/*
 * Lists travel suppliers with their name and a logo icon picked from the item's logo key.
 * BaseQuickAdapter handles row creation, and convert fills each row.
 */
package com.welmelin.telmevel.widget.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.TmcEntity;

import java.util.List;

/**
 * 差旅供应商列表
 */
public class TmcListAdapter extends BaseQuickAdapter<TmcEntity,BaseViewHolder> {

    public TmcListAdapter(int layoutResId, List<TmcEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TmcEntity item) {
        helper.setText(R.id.tv_title, item.getName());
        // The resource id from getTmcIcon is passed straight to the icon view, including the 0
        // returned for unmatched keys.
        helper.setImageResource(R.id.iv_icon, getTmcIcon(item.getLogo()));
    }

    /**
     * 根据 logo 获取图标资源,未知时返回 0
     */
    private int getTmcIcon(String logo) {
        // Constant-first equals means a null logo matches neither key and falls through to 0
        // without an exception.
        if ("YeeGo".equals(logo)) {
            return R.mipmap.icon_yeego;
        } else if ("LA517".equals(logo)) {
            return R.mipmap.icon_la517;
        } else {
            return 0;
        }
    }
}
