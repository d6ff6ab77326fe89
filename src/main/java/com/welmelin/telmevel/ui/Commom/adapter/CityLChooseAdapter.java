/*
 * Backs a city list with section headers, a check mark on each row and text filtering, switching
 * between Chinese and English fields by the application's isZh flag. getView shows a header above
 * the first row and wherever a row's initial differs from the row before, so the data must arrive
 * grouped by initial; the initials "★" and "#" show the often-used and hot-city titles. The
 * SectionIndexer methods map initials to character codes for fast scrolling, and CityFilter
 * narrows datas into filterdatas, which the other list methods read.
 */
package com.welmelin.telmevel.ui.Commom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.appcommon.Application;
import com.welmelin.telmevel.entity.CityInfoEntity;
import com.welmelin.telmevel.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class CityLChooseAdapter extends BaseAdapter implements SectionIndexer, Filterable {
    /**
     * Full list used as the filter source; setDatas changes it in place.
     */
    private List<CityInfoEntity> datas;
    /**
     * Rows actually shown; starts as the same list object as datas and is replaced by each
     * published filter result.
     */
    private List<CityInfoEntity> filterdatas;
    private Context context;
    private boolean isAbroad;
    private CityFilter cityFilter;

    public CityLChooseAdapter(Context context, List<CityInfoEntity> datas, boolean isAbroad) {
        this.datas = datas;
        filterdatas = datas;
        this.context = context;
        this.isAbroad = isAbroad;
    }

    /**
     * Clears and refills the existing datas list instead of replacing it; because filterdatas
     * starts as that same object, the shown rows change too until a filter has published a
     * separate list.
     */
    public void setDatas(List<CityInfoEntity> list) {
        datas.clear();
        datas.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return filterdatas == null ? 0 : filterdatas.size();
    }

    @Override
    public CityInfoEntity getItem(int position) {
        return filterdatas == null ? null : filterdatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        CityInfoEntity orderDetailOutResponseVO = getItem(position);
        if (convertView == null) {
            vh = new ViewHolder();
            convertView = LayoutInflater.from(context)
                    .inflate(R.layout.item_titlechoose_info, null);
            vh.title = convertView.findViewById(R.id.tv_item_choose_title);
            vh.ischeck = convertView.findViewById(R.id.cb_item_choose);
            vh.content = convertView.findViewById(R.id.tv_item_choose_content);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        // Chinese mode: headers come from getCityInitial, and row text comes from the Chinese city
        // name.
        if (Application.getApplication().isZh()) {
            if (position == 0) {
                vh.title.setVisibility(View.VISIBLE);
                if (orderDetailOutResponseVO.getCityInitial() != null) {
                    if (orderDetailOutResponseVO.getCityInitial().equals("★")) {
                        vh.title.setText(R.string.often_use_cities);
                    } else if (orderDetailOutResponseVO.getCityInitial().equals("#")) {
                        vh.title.setText(R.string.hot_cities);
                    } else {
                        vh.title.setText(orderDetailOutResponseVO.getCityInitial().toUpperCase());
                    }
                }
            } else {
                // A header appears only where the initial changes from the previous row, e.g.
                // initials "a", "a", "b" give header "A" on row 0, none on row 1 and "B" on row 2.
                if (orderDetailOutResponseVO.getCityInitial() != null && !orderDetailOutResponseVO.getCityInitial().equals(getItem(position - 1).getCityInitial())) {
                    vh.title.setVisibility(View.VISIBLE);
                    if (orderDetailOutResponseVO.getCityInitial().equals("#")) {
                        vh.title.setText(R.string.hot_cities);
                    } else {
                        vh.title.setText(orderDetailOutResponseVO.getCityInitial().toUpperCase());
                    }
                } else {
                    vh.title.setVisibility(View.GONE);
                }
            }
            // Abroad lists append the country in brackets after the city, e.g. "Paris(France)".
            if (isAbroad) {
                vh.content.setText(orderDetailOutResponseVO.getCityName() + "(" + orderDetailOutResponseVO.getCountryName() + ")");
            } else {
                vh.content.setText(orderDetailOutResponseVO.getCityName());
            }
        } else {
            // English mode: the first row's header is chosen from getCityInitial, and later rows
            // compare getCityInitialEn.
            if (position == 0) {
                vh.title.setVisibility(View.VISIBLE);
                if (orderDetailOutResponseVO.getCityInitial().equals("★")) {
                    vh.title.setText(R.string.often_use_cities);
                    vh.content.setText(orderDetailOutResponseVO.getCityName());
                } else if (orderDetailOutResponseVO.getCityInitial().equals("#")) {
                    vh.title.setText(R.string.hot_cities);
                    vh.content.setText(orderDetailOutResponseVO.getCityName());
                } else {
                    vh.title.setText(orderDetailOutResponseVO.getCityInitial().toUpperCase());
                    // Rows outside the "★" and "#" groups show the English name, with the English
                    // country name in brackets for abroad lists.
                    vh.content.setText(isAbroad ? orderDetailOutResponseVO.getCityNameEn() + "(" + orderDetailOutResponseVO.getCountryNameEn() + ")" : orderDetailOutResponseVO.getCityNameEn());
                }
            } else {
                // Same change-of-initial rule as the Chinese branch, applied to the English
                // initial of this row and the row before.
                if (orderDetailOutResponseVO.getCityInitialEn() != null && !orderDetailOutResponseVO.getCityInitialEn().equals(getItem(position - 1).getCityInitialEn())) {
                    vh.title.setVisibility(View.VISIBLE);
                    if (orderDetailOutResponseVO.getCityInitialEn().equals("#")) {
                        vh.title.setText(R.string.hot_cities);
                        vh.content.setText(orderDetailOutResponseVO.getCityName());
                    } else {
                        vh.title.setText(orderDetailOutResponseVO.getCityInitialEn().toUpperCase());
                        vh.content.setText(isAbroad ? orderDetailOutResponseVO.getCityNameEn() + "(" + orderDetailOutResponseVO.getCountryNameEn() + ")" : orderDetailOutResponseVO.getCityNameEn());
                    }
                } else {
                    // Rows inside the "★" or "#" group show getCityName; every other row in a
                    // group shows the English name.
                    if (orderDetailOutResponseVO.getCityInitialEn().equals("★")) {
                        vh.title.setVisibility(View.GONE);
                        vh.content.setText(orderDetailOutResponseVO.getCityName());
                    } else if (orderDetailOutResponseVO.getCityInitialEn().equals("#")) {
                            vh.title.setVisibility(View.GONE);
                            vh.content.setText(orderDetailOutResponseVO.getCityName());
                    } else {
                        vh.title.setVisibility(View.GONE);
                        if (isAbroad) {
                            vh.content.setText(orderDetailOutResponseVO.getCityNameEn() + "(" + orderDetailOutResponseVO.getCountryNameEn() + ")");
                        } else {
                            vh.content.setText(orderDetailOutResponseVO.getCityNameEn());
                        }
                    }
                }
            }
        }

        // Set on every bind so a recycled row never keeps another city's check state.
        if (orderDetailOutResponseVO.ischeck()) {
            vh.ischeck.setChecked(true);
        } else {
            vh.ischeck.setChecked(false);
        }

        return convertView;
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    /**
     * sectionIndex is compared as a character code with the upper-cased first character of each
     * shown row's initial; e.g. 66 ('B') returns the first row whose initial starts with B, and -1
     * when none does. The search is a linear scan over filterdatas.
     */
    @Override
    public int getPositionForSection(int sectionIndex) {
        for (int x = 0; x < getCount(); x++) {
            String sortStr;
            if (Application.getApplication().isZh()) {
                sortStr = filterdatas.get(x).getCityInitial().toUpperCase();
            } else {
                sortStr = filterdatas.get(x).getCityInitialEn().toUpperCase();
            }
            char firstChar = sortStr.charAt(0);
            if (firstChar == sectionIndex) {
                return x;
            }
        }
        return -1;
    }

    /**
     * Returns the character code of the first character of the row's initial, the encoding
     * getPositionForSection accepts.
     */
    @Override
    public int getSectionForPosition(int position) {
        if (Application.getApplication().isZh()) {
            return datas.get(position).getCityInitial().charAt(0);
        } else {
            return datas.get(position).getCityInitialEn().charAt(0);
        }

    }

    @Override
    public Filter getFilter() {
        if (cityFilter == null) {
            cityFilter = new CityFilter(this);
        }
        return cityFilter;
    }

    private class ViewHolder {
        TextView title;
        TextView content;
        CheckBox ischeck;
    }

    /**
     * Returns the list currently shown, which differs from datas after filtering; positions
     * reported by the list view index into this list.
     */
    public List<CityInfoEntity> getFilterdatas() {
        return filterdatas;
    }

    class CityFilter extends Filter {
        private BaseAdapter adapter;

        public CityFilter(BaseAdapter adapter) {
            this.adapter = adapter;
        }

        /**
         * Case-insensitive substring match on the Chinese or the English city name; a constraint
         * that trims to something isNullStr accepts restores the whole datas list.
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
            // An empty result still replaces filterdatas, so getCount returns 0 and the list is
            // invalidated.
            filterdatas = (List<CityInfoEntity>) results.values;
            if (results.count > 0) {
                adapter.notifyDataSetChanged();
            } else {
                adapter.notifyDataSetInvalidated();
            }
        }
    }
}
