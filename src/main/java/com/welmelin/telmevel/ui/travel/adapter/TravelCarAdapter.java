/*
 * BaseQuickAdapter calls convert for each bound row with its car trip entity, and convert fills in
 * the date, the start and end places, and the remark. The view config list and the delete flag are
 * stored through the constructor and setters. setViewList triggers a full redraw, while
 * setShowDelete only stores the flag.
 */
package com.welmelin.telmevel.ui.travel.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.TravelCarEntity;
import com.welmelin.telmevel.entity.ViewInfoEntity;

import java.util.List;

public class TravelCarAdapter extends BaseQuickAdapter<TravelCarEntity, BaseViewHolder> {
    private List<ViewInfoEntity> viewList;
    private boolean showDelete = true;

    public TravelCarAdapter(int layoutResId, List<ViewInfoEntity> viewList, List<TravelCarEntity> data) {
        super(layoutResId, data);
        this.viewList = viewList;
    }

    @Override
    protected void convert(BaseViewHolder helper, TravelCarEntity item) {
        helper.setText(R.id.tv_date, item.getVehicleDate());
        // The departure place is followed by its city in parentheses, so "Station" and "Town" give
        // "Station(Town)".
        helper.setText(R.id.tv_start, item.getDeparture() + "(" + item.getFromCity() + ")");
        helper.setText(R.id.tv_end, item.getDestination() + "(" + item.getToCity() + ")");
        helper.setText(R.id.tv_remark, item.getRemark());
    }

    public void setViewList(List<ViewInfoEntity> viewList) {
        this.viewList = viewList;
        // Redraws every row after the config list is replaced.
        notifyDataSetChanged();
    }

    /**
     * Stores the flag only; no redraw is requested.
     */
    public void setShowDelete(boolean showDelete) {
        this.showDelete = showDelete;
    }
}
