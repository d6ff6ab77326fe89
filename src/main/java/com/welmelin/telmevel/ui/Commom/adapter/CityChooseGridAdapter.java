/*
 * Backs a grid of cities that a text filter can narrow. The full list stays in datas, while
 * getCount, getItem and getView read filterDatas, which starts as the same list and is replaced by
 * each filter result. CityFilter matches in performFiltering, which Android runs off the main
 * thread; publishResults then swaps the list and refreshes the grid. When the optional grid and
 * label were passed in, it shows them for a non-empty result and hides them for an empty one.
 */
package com.welmelin.telmevel.ui.Commom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.CityInfoEntity;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.widget.GridViewInScrollView;

import java.util.ArrayList;
import java.util.List;

public class CityChooseGridAdapter extends BaseAdapter implements Filterable {
    private List<CityInfoEntity> datas;
    private List<CityInfoEntity> filterDatas;
    private Context context;
    private Filter cityFilter;
    /**
     * Optional; only the four-argument constructor sets these, and publishResults changes their
     * visibility only when both are non-null.
     */
    private GridViewInScrollView gr;
    private TextView tv;

    public CityChooseGridAdapter(List<CityInfoEntity> list, Context context) {
        super();
        // Both lists start as the same object, so until the first filter result arrives the grid
        // shows the full list.
        this.filterDatas = list;
        this.context = context;
        datas = list;
    }

    public CityChooseGridAdapter(List<CityInfoEntity> list, Context context, GridViewInScrollView gr, TextView tv) {
        super();
        this.filterDatas = list;
        this.context = context;
        datas = list;
        this.gr = gr;
        this.tv = tv;
    }

    @Override
    public int getCount() {
        return filterDatas == null ? 0 : filterDatas.size();
    }

    @Override
    public CityInfoEntity getItem(int position) {
        return filterDatas == null ? null : filterDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder vh;
        if (view == null) {
            vh = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_city_choose_gridview, null);
            vh.city = view.findViewById(R.id.text);
            view.setTag(vh);
        } else {
            vh = (ViewHolder) view.getTag();
        }
        vh.city.setText(filterDatas.get(i).getCityName());
        // The text view's selected state mirrors the city's ischeck flag; it is set on every bind
        // so a recycled cell never keeps another city's state.
        vh.city.setSelected(filterDatas.get(i).ischeck());
        return view;
    }

    @Override
    public Filter getFilter() {
        // Created lazily and reused, so repeated getFilter calls share one filter bound to this
        // adapter.
        if (cityFilter == null) {
            cityFilter = new CityFilter(this);
        }
        return cityFilter;
    }

    private class ViewHolder {
        TextView city;
    }

    class CityFilter extends Filter {
        private BaseAdapter adapter;

        public CityFilter(BaseAdapter adapter) {
            this.adapter = adapter;
        }

        /**
         * Case-insensitive substring match on either the city name or its English name, e.g. "bei"
         * matches the English name "Beijing"; a constraint that trims to something isNullStr
         * accepts returns the whole datas list instead.
         */
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            List<CityInfoEntity> list = new ArrayList<>();
            String prefixStr = constraint.toString().trim();
            if (StringUtil.getInstance().isNullStr(prefixStr)) {
                list = datas;
            } else {
                for (CityInfoEntity cs : datas) {
                    String name = cs.getCityName();
                    // Blank names are skipped so they cannot match.
                    if (!StringUtil.isBlank(name)) {
                        if (name.toLowerCase().contains(prefixStr.toLowerCase())) {
                            list.add(cs);
                        }
                    }
                    String nameen = cs.getCityNameEn();
                    if (!StringUtil.isBlank(nameen)) {
                        if (nameen.toLowerCase().contains(prefixStr.toLowerCase())) {
                            list.add(cs);
                        }
                    }
                }
            }
            results.values = list;
            results.count = list.size();
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // An empty result still replaces filterDatas, so getCount then returns 0 and the grid
            // and label are hidden.
            filterDatas = (List<CityInfoEntity>) results.values;
            if (results.count > 0) {
                if (gr != null && tv != null) {
                    gr.setVisibility(View.VISIBLE);
                    tv.setVisibility(View.VISIBLE);
                }
                adapter.notifyDataSetChanged();
            } else {
                if (gr != null && tv != null) {
                    gr.setVisibility(View.GONE);
                    tv.setVisibility(View.GONE);
                }
                adapter.notifyDataSetInvalidated();
            }
        }
    }
}
