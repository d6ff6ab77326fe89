/*
 * Filterable list adapter for choosing a BeneficiaryEntity by name. Rows show the name and a
 * checkbox that is ticked when the name equals chooseItemName. Every read made by getCount,
 * getItem and getView goes through filterdatas. That field starts as the full source list and is
 * replaced by each BeneficiaryFilter result, while list itself stays unfiltered. getFilter creates
 * the filter once and reuses it.
 */
package com.welmelin.telmevel.ui.work.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.BeneficiaryEntity;
import com.welmelin.telmevel.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class BeneficiaryAdapter extends BaseAdapter implements Filterable {
    private Context context;
    private List<BeneficiaryEntity> list;
    /**
     * This may be the same list instance as the source, both after construction and after an empty
     * query.
     */
    private List<BeneficiaryEntity> filterdatas;
    private String chooseItemName;
    private BeneficiaryFilter filter;

    /**
     * Android's Filter runs performFiltering on a worker thread and publishResults on the UI
     * thread. Only the UI-thread step replaces the adapter's visible data.
     */
    class BeneficiaryFilter extends Filter {

        private BaseAdapter adapter;

        public BeneficiaryFilter(BaseAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        protected FilterResults performFiltering(CharSequence prefix) {
            FilterResults results = new FilterResults();

            List<BeneficiaryEntity> filterdatas = new ArrayList<>();

            //获取过滤信息，并处理
            String str = prefix.toString().trim();
            // A blank query restores the whole source list. Otherwise a name matches when it
            // contains the trimmed query, case-sensitively, and blank names never match. For
            // example, "an" matches "Diana" but not "Anna".
            if (StringUtil.getInstance().isNullStr(str)) {
                filterdatas = list;
            } else {
                for (BeneficiaryEntity data : list) {
                    String name = data.getName();
                    if (!StringUtil.isBlank(name)) {
                        if (name.contains(str)) {
                            filterdatas.add(data);
                        }
                    }
                }
            }

            //封装FilterResults
            results.values = filterdatas;
            results.count = filterdatas.size();

            return results;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            //获取过滤好的数据，并赋值显示
            filterdatas = (List<BeneficiaryEntity>) filterResults.values;

            // With no matches, filterdatas becomes an empty list, getCount returns 0, and the
            // adapter reports its data as invalidated rather than just changed.
            if (filterResults.count > 0) {
                //有数据，刷新适配器
                adapter.notifyDataSetChanged();
            } else {
                //无数据，清除数据显示
                adapter.notifyDataSetInvalidated();
            }
        }
    }

    /**
     * A null chooseItemName leaves every row unticked.
     */
    public BeneficiaryAdapter(Context context, List<BeneficiaryEntity> list,
                              String chooseItemName) {
        this.list = list;
        this.context = context;
        this.chooseItemName = chooseItemName;
        this.filterdatas = list;
    }


    @Override
    public int getCount() {
        return filterdatas == null ? 0 : filterdatas.size();
    }

    @Override
    public BeneficiaryEntity getItem(int i) {
        return filterdatas == null ? null : filterdatas.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_choose_type, null);
            holder = new ViewHolder();
            holder.tv = view.findViewById(R.id.name);
            holder.cb = view.findViewById(R.id.cb_ischecked);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Both the name and the tick come from the filtered list. The tick requires an exact,
        // case-sensitive match with chooseItemName.
        holder.tv.setText(getItem(i).getName());
        if (chooseItemName != null) {
            if (chooseItemName.equals(getItem(i).getName())) {
                holder.cb.setChecked(true);
            } else {
                holder.cb.setChecked(false);
            }
        } else {
            holder.cb.setChecked(false);
        }
        return view;
    }

    public class ViewHolder {
        private TextView tv;
        private CheckBox cb;
    }

    @Override
    public Filter getFilter() {
        // The filter is created on first request and bound to this adapter, so later calls return
        // the same instance.
        if (null == filter) {
            filter = new BeneficiaryFilter(this);
        }
        return filter;
    }
}
