/*
 * Fills item_search_division rows with each search result's group name and name. It keeps no
 * selection state, so the rows are display only unless the owner attaches a click listener.
 */
package com.welmelin.telmevel.ui.Commom.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.SearchDivisionDeatilsEntity;

import java.util.List;

public class SearchDivisionAdapter extends BaseQuickAdapter<SearchDivisionDeatilsEntity, BaseViewHolder> {
    public SearchDivisionAdapter( List<SearchDivisionDeatilsEntity> data) {
        super(R.layout.item_search_division, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchDivisionDeatilsEntity item) {
        helper.setText(R.id.groupName, item.getGroupName());
        helper.setText(R.id.tv_result, item.getName());

    }
}
