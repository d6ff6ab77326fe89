/*
 * Lists nearby map points of interest and prefixes the first row's title with the current-location
 * label. A flag icon shows on the single row whose position equals the index held in onItemClick.
 * setOnItemClick stores a new index and rebinds every row, so the flag moves to the chosen row.
 */
package com.welmelin.telmevel.ui.work.attendance.adapter;

import android.view.View;

import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.utils.StringUtil;

import java.util.List;

/**
 * 地图：周边地点
 * 
 */

public class MapLocationAdapter extends BaseQuickAdapter<PoiItem,BaseViewHolder>{

    /**
     * Selected row position; it starts at 0, so the first, current-location row is flagged until
     * another row is chosen.
     */
    private int onItemClick = 0;


    public MapLocationAdapter(int layoutResId, List<PoiItem> datas) {
        super(layoutResId, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, PoiItem item) {

        if (helper.getLayoutPosition()==0){
            helper.setText(R.id.tv_name,mContext.getString(R.string.dangqianweizhi2)+item.getTitle());
        }else{
            helper.setText(R.id.tv_name, item.getTitle());
        }
        // City, district and snippet are chained through two addStr calls with an empty separator,
        // so the three parts run together with no gap.
        helper.setText(R.id.tv_address, StringUtil.addStr(StringUtil.addStr(item.getCityName(),item.getAdName(),""),item.getSnippet(),""));

        if (helper.getLayoutPosition()==onItemClick){
            helper.getView(R.id.iv_flag).setVisibility(View.VISIBLE);
        }else{
            // INVISIBLE rather than GONE keeps the icon's space, so rows do not shift when the
            // selection moves.
            helper.getView(R.id.iv_flag).setVisibility(View.INVISIBLE);
        }

    }

    public int getOnItemClick() {
        return onItemClick;
    }

    public void setOnItemClick(int onItemClick) {
        this.onItemClick = onItemClick;
        notifyDataSetChanged();
    }
}
