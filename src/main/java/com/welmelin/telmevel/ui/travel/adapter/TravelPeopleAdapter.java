/*
 * Binds each traveller of a trip to a BaseQuickAdapter row, showing travel address, time, a
 * combined title line, ID number and travel purpose. A delete icon is shown while showDelete is
 * true, and its taps go through the library's child click listener. Blank ID numbers and purposes
 * hide their views.
 */
package com.welmelin.telmevel.ui.travel.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welmelin.telmevel.R.id;
import com.welmelin.telmevel.entity.TravelUserInfoDetailEntity;
import com.welmelin.telmevel.entity.ViewInfoEntity;
import com.welmelin.telmevel.utils.StringUtil;

import java.util.List;

public class TravelPeopleAdapter extends BaseQuickAdapter<TravelUserInfoDetailEntity, BaseViewHolder> {

    /**
     * Set from the constructor or setViewList; setViewList also redraws every row.
     */
    private List<ViewInfoEntity> viewList;
    private boolean showDelete = true;

    public TravelPeopleAdapter(int layoutResId, List<ViewInfoEntity> viewInfo, List<TravelUserInfoDetailEntity> data) {
        super(layoutResId, data);
        this.viewList = viewInfo;
    }

    @Override
    protected void convert(BaseViewHolder helper, TravelUserInfoDetailEntity item) {
        helper.setText(id.tv_name, item.getTravelAddr());
        helper.setText(id.tv_time, item.getTravelTime());
        // Name, department, job title and level are passed after the 、 separator to
        // StringUtil.splitStr to form one title text.
        String titleStr = StringUtil.splitStr("、", item.getUserName(), item.getUserDept(), item.getJobTitle(), item.getUserLevel());
        helper.setText(id.tv_title, titleStr);
        helper.setText(id.tv_idcard, item.getIdNumber());
        helper.setText(id.tv_remark, item.getTravelPurpose());

        helper.getView(id.iv_delete).setVisibility(showDelete ? View.VISIBLE : View.GONE);
        helper.addOnClickListener(id.iv_delete);

        // Visibility is set both ways on every bind, because rows are recycled and would otherwise
        // keep an earlier item's state.
        helper.getView(id.tv_idcard).setVisibility(StringUtil.isBlank(item.getIdNumber()) ? View.GONE : View.VISIBLE);
        helper.getView(id.tv_remark).setVisibility(StringUtil.isBlank(item.getTravelPurpose()) ? View.GONE : View.VISIBLE);
    }

    public void setViewList(List<ViewInfoEntity> viewList) {
        this.viewList = viewList;
        notifyDataSetChanged();
    }

    /**
     * Only affects rows bound afterwards; rows already on screen keep their icon until they are
     * redrawn.
     */
    public void setShowDelete(boolean showDelete) {
        this.showDelete = showDelete;
    }
}
