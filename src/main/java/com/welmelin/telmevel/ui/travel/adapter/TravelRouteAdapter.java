/*
 * Binds itinerary items to BaseQuickAdapter rows showing the departure and return places, each
 * with an amount, plus the traveller's name and the total amount. All money values are formatted
 * by MoneyUtils.defaultformatMoney. A delete icon appears while showDelete is true.
 */
package com.welmelin.telmevel.ui.travel.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welmelin.telmevel.R.id;
import com.welmelin.telmevel.entity.TravelItineraryDetailEntity;
import com.welmelin.telmevel.entity.ViewInfoEntity;
import com.welmelin.telmevel.utils.MoneyUtils;

import java.util.List;

public class TravelRouteAdapter extends BaseQuickAdapter<TravelItineraryDetailEntity, BaseViewHolder> {

    /**
     * Replaced by setViewList, which also redraws all rows.
     */
    private List<ViewInfoEntity> viewList;
    private boolean showDelete = true;

    public TravelRouteAdapter(int layoutResId, List<ViewInfoEntity> viewInfo, List<TravelItineraryDetailEntity> data) {
        super(layoutResId, data);
        this.viewList = viewInfo;
    }

    @Override
    protected void convert(BaseViewHolder helper, TravelItineraryDetailEntity item) {
        helper.setText(id.tv_from, item.getDeparture());
        helper.setText(id.tv_from_amount, MoneyUtils.defaultformatMoney(item.getDepartureAmt()));
        helper.setText(id.tv_to, item.getReturnAddr());
        helper.setText(id.tv_to_amount, MoneyUtils.defaultformatMoney(item.getReturnAmt()));
        helper.setText(id.tv_name, item.getUserName());
        helper.setText(id.tv_amount, MoneyUtils.defaultformatMoney(item.getTotalAmount()));


        helper.getView(id.iv_delete).setVisibility(showDelete ? View.VISIBLE : View.GONE);
        // Registers iv_delete so its taps reach the adapter's item child click listener rather
        // than the row's own click.
        helper.addOnClickListener(id.iv_delete);
    }

    public void setViewList(List<ViewInfoEntity> viewList) {
        this.viewList = viewList;
        notifyDataSetChanged();
    }

    /**
     * Takes effect only when rows are next bound.
     */
    public void setShowDelete(boolean showDelete) {
        this.showDelete = showDelete;
    }
}
