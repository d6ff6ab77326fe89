/*
 * Searchable RecyclerView list of frequently used expense types showing only the type name. list
 * keeps the full set, and the filter writes each result both to filterlist and into the adapter's
 * own data through setNewData. Searching therefore changes what BaseQuickAdapter holds.
 */
package com.welmelin.telmevel.ui.Commom.adapter;

import android.widget.Filter;
import android.widget.Filterable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.NewTypesEntity;
import com.welmelin.telmevel.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 高频费用类型列表选择适配器
 */
public class CostTypeOftenChooseAdapter extends BaseQuickAdapter<NewTypesEntity.ExpTypListOutputsEntity.GetExpTypeListEntity, BaseViewHolder> implements Filterable {
    /**
     * Full source list that each filter pass searches.
     */
    private List<NewTypesEntity.ExpTypListOutputsEntity.GetExpTypeListEntity> list;
    /**
     * Last filter result, handed to the adapter as its data in publishResults.
     */
    private List<NewTypesEntity.ExpTypListOutputsEntity.GetExpTypeListEntity> filterlist;

    public CostTypeOftenChooseAdapter(int layoutResId, List<NewTypesEntity.ExpTypListOutputsEntity.GetExpTypeListEntity> dates) {
        super(layoutResId, dates);
        // The chained assignment makes list, filterlist and the adapter data one shared reference
        // at start.
        this.filterlist = this.list = dates;
    }

    /**
     * Only delegates to BaseQuickAdapter; it does not touch list or filterlist.
     */
    @Override
    public void setNewData(List<NewTypesEntity.ExpTypListOutputsEntity.GetExpTypeListEntity> data) {
        super.setNewData(data);
    }

    /**
     * Resets the full list and the shown list together, discarding any active search.
     */
    public void setData(List<NewTypesEntity.ExpTypListOutputsEntity.GetExpTypeListEntity> data) {
        this.list = data;
        this.filterlist = list;
        setNewData(this.filterlist);
    }

    public List<NewTypesEntity.ExpTypListOutputsEntity.GetExpTypeListEntity> getFilterlist() {
        return filterlist;
    }

    /**
     * Only changes the field; the adapter keeps showing its current data until setNewData is
     * called.
     */
    public void setFilterlist(List<NewTypesEntity.ExpTypListOutputsEntity.GetExpTypeListEntity> filterlist) {
        this.filterlist = filterlist;
    }

    /**
     * Each row binds only the expense type name.
     */
    @Override
    protected void convert(BaseViewHolder helper, NewTypesEntity.ExpTypListOutputsEntity.GetExpTypeListEntity item) {
        helper.setText(R.id.tv_type, item.getExpenseType());
    }

    private CostTypeFilter fileterble;

    /**
     * One filter instance is created on first use and then reused.
     */
    @Override
    public Filter getFilter() {
        if (fileterble == null) {
            fileterble = new CostTypeFilter(this);
        }
        return fileterble;
    }

    class CostTypeFilter extends Filter {
        private BaseQuickAdapter adapter;

        public CostTypeFilter(BaseQuickAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        protected FilterResults performFiltering(CharSequence prefix) {
            FilterResults results = new FilterResults();
            List<NewTypesEntity.ExpTypListOutputsEntity.GetExpTypeListEntity> filterList = new ArrayList<>();
            String name = prefix.toString().trim();
            // A blank or all-space query yields list itself, so the adapter then holds the full
            // source object.
            if (StringUtil.getInstance().isNullStr(name)) {
                filterList = list;
            } else {
                for (NewTypesEntity.ExpTypListOutputsEntity.GetExpTypeListEntity item : list) {
                    // Substring match on the type name only. For example, "交通" matches "市内交通".
                    if (item.getExpenseType().contains(name)) {
                        filterList.add(item);
                    }
                }
            }

            results.values = filterList;
            results.count = filterList.size();
            return results;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults results) {
            // Runs on the UI thread, so replacing filterlist and the adapter data here is ordered
            // after performFiltering.
            filterlist = (List<NewTypesEntity.ExpTypListOutputsEntity.GetExpTypeListEntity>) results.values;

            adapter.setNewData(filterlist);
            // The extra refresh is skipped for an empty result, which is still pushed through
            // setNewData above.
            if (results.count > 0) {
                adapter.notifyDataSetChanged();
            }
        }
    }
}
