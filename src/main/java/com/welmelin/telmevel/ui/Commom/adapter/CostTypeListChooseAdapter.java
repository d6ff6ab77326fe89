/*
 * Searchable ListView adapter for expense types. list holds the full set and filterlist holds the
 * rows on screen; getCount, getItem and getView all read filterlist. getFilter returns one
 * CostTypeFilter that builds a matching subset from list and swaps it into filterlist. When
 * CompanyUtil.JinShengYang() is true, rows show a description line and searches also match the
 * description.
 */
package com.welmelin.telmevel.ui.Commom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.NewTypesEntity;
import com.welmelin.telmevel.utils.CompanyUtil;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TypeHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 费用类型列表选择适配器
 */
public class CostTypeListChooseAdapter extends BaseAdapter implements Filterable {
    /**
     * Full source list; every filter pass starts from it, so earlier queries never narrow later
     * ones.
     */
    private List<NewTypesEntity.ExpTypListOutputsEntity.GetExpTypeListEntity> list;
    /**
     * Rows currently displayed; after construction, setData or an empty query it is the same
     * object as list.
     */
    private List<NewTypesEntity.ExpTypListOutputsEntity.GetExpTypeListEntity> filterlist;
    private Context context;
    private TypeHelper typehelper;

    public CostTypeListChooseAdapter(Context context, List<NewTypesEntity.ExpTypListOutputsEntity.GetExpTypeListEntity> list) {
        this.list = list;
        this.context = context;
        // Both fields share one reference until the first non-empty filter creates a separate
        // list.
        this.filterlist = this.list;
        typehelper = new TypeHelper(context);
    }

    @Override
    public int getCount() {
        // Counts the filtered rows, not the full list, so positions always index into filterlist.
        return filterlist == null ? 0 : filterlist.size();
    }

    @Override
    public NewTypesEntity.ExpTypListOutputsEntity.GetExpTypeListEntity getItem(int position) {
        return filterlist == null ? null : filterlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Replaces both lists, so any active search result is dropped until the filter runs again.
     */
    public void setData(List<NewTypesEntity.ExpTypListOutputsEntity.GetExpTypeListEntity> list) {
        this.list = list;
        this.filterlist = this.list;
        notifyDataSetChanged();
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_costtype_choose, null);
            holder = new ViewHolder();
            holder.type = (TextView) convertView.findViewById(R.id.tv_type);
            holder.cat = (TextView) convertView.findViewById(R.id.tv_cat);
            holder.desc = (TextView) convertView.findViewById(R.id.tv_desc);
            holder.icon = (ImageView) convertView.findViewById(R.id.iv_icon);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        NewTypesEntity.ExpTypListOutputsEntity.GetExpTypeListEntity item = getItem(position);
        // In JinShengYang mode a null description still shows the bare "描述：" label. Otherwise the
        // description view is hidden.
        if (CompanyUtil.JinShengYang()) {
            if (item.getExpenseDesc() != null) {
                holder.desc.setText(String.format("描述：%s", item.getExpenseDesc()));
            } else {
                holder.desc.setText("描述：");
            }
        } else {
            holder.desc.setVisibility(View.GONE);
        }
        holder.type.setText(item.getExpenseType());
        holder.cat.setText(item.getExpenseCat());
        // The icon resource comes from TypeHelper using the item's icon code.
        holder.icon.setImageResource(typehelper.getIcByCode(item.getExpenseIcon(), 2));

        return convertView;

    }

    public class ViewHolder {
        private TextView type, desc, cat;
        private ImageView icon;
    }

    /**
     * Gives callers the displayed list, so a clicked position maps to the right item after a
     * search.
     */
    public List<NewTypesEntity.ExpTypListOutputsEntity.GetExpTypeListEntity> getFilterlist() {
        return filterlist;
    }

    private CostTypeFilter fileterble;

    /**
     * The filter is created lazily and reused on every call.
     */
    @Override
    public Filter getFilter() {
        if (fileterble == null) {
            fileterble = new CostTypeFilter(this);
        }
        return fileterble;
    }

    class CostTypeFilter extends Filter {
        private BaseAdapter adapter;

        public CostTypeFilter(BaseAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        protected FilterResults performFiltering(CharSequence prefix) {
            FilterResults results = new FilterResults();
            List<NewTypesEntity.ExpTypListOutputsEntity.GetExpTypeListEntity> filterList = new ArrayList<>();
            // Trimmed first, so a query of only spaces counts as empty and restores the full list
            // object itself.
            String name = prefix.toString().trim();
            if (StringUtil.getInstance().isNullStr(name)) {
                filterList = list;
            } else {
                for (NewTypesEntity.ExpTypListOutputsEntity.GetExpTypeListEntity item : list) {
                    String angName = item.getExpenseType();
                    String desc = item.getExpenseDesc();
                    // The description joins the match only in JinShengYang mode and when it is
                    // non-null. Example: type "Taxi" with description "airport" matches the query
                    // "air" only in that mode.
                    if (CompanyUtil.JinShengYang() && desc != null) {
                        if (angName.contains(name) || desc.contains(name)) {
                            filterList.add(item);
                        }
                    } else {
                        if (angName.contains(name)) {
                            filterList.add(item);
                        }
                    }
                }
            }

            results.values = filterList;
            results.count = filterList.size();
            return results;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults results) {
            // Android's Filter runs this on the UI thread after performFiltering finishes, so
            // filterlist changes only here.
            filterlist = (List<NewTypesEntity.ExpTypListOutputsEntity.GetExpTypeListEntity>) results.values;
            // A non-empty result asks for a redraw; an empty one marks the data invalid, and
            // getCount then reports 0.
            if (results.count > 0) {
                adapter.notifyDataSetChanged();
            } else {
                adapter.notifyDataSetInvalidated();
            }
        }
    }
}
