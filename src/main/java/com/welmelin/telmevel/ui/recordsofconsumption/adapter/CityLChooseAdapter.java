/*
 * Backs a city picker list. datas holds the full city list and filterdatas holds the rows on
 * screen; both start as the same list and are replaced by CityFilter results or by updateData.
 * getView draws a letter header above the first row and wherever the letter changes from the row
 * above. It also ticks the row whose name equals ischosse and, in multi-select mode, shows each
 * city's own check state. Filtering runs performFiltering on a worker thread, then publishResults
 * swaps filterdatas on the UI thread and notifies the list.
 */
package com.welmelin.telmevel.ui.recordsofconsumption.adapter;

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
import com.welmelin.telmevel.entity.CityInfoEntity;
import com.welmelin.telmevel.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择城市list适配类
 */
public class CityLChooseAdapter extends BaseAdapter implements SectionIndexer,Filterable {

    /**
     * Full, unfiltered list; every filter pass searches this list, and getSectionForPosition reads
     * its letters from it.
     */
    private List<CityInfoEntity> datas;
    /** 过滤后的数据源 */  
    private List<CityInfoEntity> filterdatas;
    private Context context;
    private CityFilter cityFilter; // 城市过滤器 
    /**
     * Compared with equals against each row's city name, so a null value marks no row as chosen.
     */
    private String ischosse; //当前选中的城市名
    /**
     * When true, getView shows each row's ischeck box and binds it to city.ischeck(); when false,
     * getView never touches that box.
     */
    private boolean ismultiselect = false;  //是否是多选
    
    /**
     * Both lists start as the same object, so all cities show until a filter runs.
     */
    public CityLChooseAdapter(Context context,List<CityInfoEntity> datas) {
        this.datas = datas;
        this.filterdatas = datas;
        this.context = context;
    }

    /**
     * Same as the two-argument form, but also sets the name whose row gets the visible, ticked
     * ischoose box.
     */
    public CityLChooseAdapter(Context context,List<CityInfoEntity> datas,String ischoose) {
        this.datas = datas;
        this.filterdatas = datas;
        this.context = context;
        this.ischosse = ischoose;
    }
    
    /**
     * Leaves filterdatas null, so getCount reports 0 and no rows show until updateData or a filter
     * result assigns it.
     */
    public CityLChooseAdapter(Context context,boolean ismultiselect, List<CityInfoEntity> datas) {
        this.datas = datas;
        this.context = context;
        this.ismultiselect = ismultiselect;
    }

    @Override
    public int getCount() {
        // Counts the shown (filtered) rows, not the full list.
        return filterdatas == null ? 0 : filterdatas.size();
    }

    @Override
    public CityInfoEntity getItem(int position) {
        return filterdatas == null ? null : filterdatas.get(position);
    }

    /**
     * Points both lists at the same new list, which drops any filter in effect, then redraws.
     */
    public void updateData(List<CityInfoEntity> datas){
        this.datas = datas;
        this.filterdatas = datas;
        notifyDataSetChanged();
    }
    
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // 重用convertView
        if (convertView == null) {
        	viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(this.context).inflate(R.layout.item_titlechoose_info, null);
            viewHolder.title=(TextView) convertView.findViewById(R.id.tv_item_choose_title);
            viewHolder.ischeck=(CheckBox) convertView.findViewById(R.id.cb_item_choose);
            viewHolder.content = (TextView) convertView.findViewById(R.id.tv_item_choose_content);
            viewHolder.ischoose = (CheckBox) convertView.findViewById(R.id.cb_item_ischoose);
            
            convertView.setTag(viewHolder);
        } else {
        	viewHolder = (ViewHolder) convertView.getTag();
        }
        
        CityInfoEntity city = getItem(position);
        // Outside multi-select mode the box is left as the recycled or inflated view has it.
        if(ismultiselect){
            viewHolder.ischeck.setVisibility(View.VISIBLE);
            viewHolder.ischeck.setChecked(city.ischeck());
        }
        // 首字母变化时显示分组标题
        if(position == 0){
        	// Row 0 always gets a header, whatever the letter of the rows after it.
        	viewHolder.title.setVisibility(View.VISIBLE);
        	viewHolder.title.setText(city.getLetter().toUpperCase());
        }else if(city.getLetter() != null && !city.getLetter().equals(getItem(position-1).getLetter())){
            viewHolder.title.setVisibility(View.VISIBLE);
            viewHolder.title.setText(city.getLetter().toUpperCase());
        }else{
            viewHolder.title.setVisibility(View.GONE);
        }
        // Every row sets both visibility and checked, so a recycled view never keeps a tick from
        // another city.
        if(filterdatas.get(position).getCityName().equals(ischosse)){
        	viewHolder.ischoose.setVisibility(View.VISIBLE);
        	viewHolder.ischoose.setChecked(true);
        }else{
        	viewHolder.ischoose.setVisibility(View.GONE);
        	viewHolder.ischoose.setChecked(false);
        }
        	viewHolder.content.setText(city.getCityName());
        return convertView;
    }

    @Override
    public Object[] getSections() {
        // No section array is supplied; the int sections used by the two methods below are
        // character codes.
        return null;
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        // Walks the shown (filtered) rows, so the result is an index into the list on screen;
        // compares the upper-cased first letter with sectionIndex as a char code, e.g. 65 matches
        // "a".
        for (int i = 0; i < getCount(); i++) {
            String sortStr = filterdatas.get(i).getLetter();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == sectionIndex) {
                return i;
            }
        }
        // Returns -1 when no shown row starts with that letter, which includes an empty list.
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        // Returns the letter's char code, for example 'B' gives 66, read from the full datas list
        // at that position.
        return datas.get(position).getLetter().charAt(0);
    }

    @Override
    public Filter getFilter() {
        // Creates the filter once, on first request, and reuses it on later calls.
        if (cityFilter == null) {
            cityFilter = new CityFilter(this);
        }
        return cityFilter;
    }
    
    /**
     * Reads the outer adapter's datas and writes its filterdatas; the adapter passed in is used
     * only to send change notifications.
     */
    class CityFilter extends Filter {
        private BaseAdapter adapter;
        public CityFilter(BaseAdapter adapter) {
            super();
            this.adapter = adapter;
        }
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            List<CityInfoEntity> filter = new ArrayList<CityInfoEntity>();  
            // Whitespace at either end of the typed text is ignored.
            String filters = constraint.toString().trim();  
            // When isNullStr rejects the text, the filter keeps each city whose lower-cased name
            // contains it; for example, "bei" keeps "Beijing" because "beijing" contains "bei".
            // Otherwise the whole list is returned.
            if (!StringUtil.getInstance().isNullStr(filters)) { 
            	for (CityInfoEntity c : datas) {  
            		String city = c.getCityName();
                    if (city.toLowerCase().contains(filters)) {    
                        filter.add(c);  
                    }  
                }  
            }else{
            	// The full list object itself becomes the result, so filterdatas and datas are
            	// then the same list again.
            	filter = datas;
            }
  
            results.values = filter;  
            results.count = filter.size();  
            return results;
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the UI thread, so the shown list is swapped before the views are told to
                // redraw.
                filterdatas = (List<CityInfoEntity>) results.values;
            // A non-empty result refreshes the rows; zero rows marks the data set invalid instead.
            if (results.count > 0) {
                adapter.notifyDataSetChanged();
            } else {
                adapter.notifyDataSetInvalidated();
            }
        }

    }
    
    /**
     * Returns the shown list itself, so callers can map a clicked position to its city.
     */
    public List<CityInfoEntity> getFilterdatas() {
        return filterdatas;
    }
    
    /**
     * Holds one row's header title, city name text, multi-select box and chosen-marker box.
     */
    private class ViewHolder{
		TextView title,content; 
		CheckBox ischeck, ischoose;
	}

}
