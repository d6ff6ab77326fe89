/*
 * Lists traveling employees and lets a search text narrow the list through Android's Filter
 * mechanism. Two lists are kept: list holds all entries and is what the filter scans, while
 * filterList holds the current result that the row methods read. getFilter lazily creates one
 * PersonFilter. Its performFiltering builds a matching sublist off the UI thread, and its
 * publishResults swaps that sublist into filterList and notifies the ListView. Each row shows name
 * and department, phone, destination city and date, plus a round avatar loaded from a JSON photo
 * field.
 */
package com.welmelin.telmevel.ui.coststatistics.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.InTravelPersonEntity;
import com.welmelin.telmevel.entity.PhotoGraph;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.widget.CircleImageView;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class EmployeeInfoAdapter extends BaseAdapter implements Filterable {
    private List<InTravelPersonEntity> list = new ArrayList<InTravelPersonEntity>();
    private Context context;
    private LayoutInflater inflater;
    private PersonFilter personFilter;
    /**
     * The filter writes its result here, and getCount, getItem and getView read it; list keeps
     * the full data that the filter searches.
     */
    private List<InTravelPersonEntity> filterList;
    /**
     * Both lists start as the same object, so before any filtering the adapter shows every entry.
     */
    public EmployeeInfoAdapter(Context context, List<InTravelPersonEntity> list) {
        this.context = context;
        this.list = list;
        this.filterList = list;
    }
    public List<InTravelPersonEntity> getList() {
        return list;
    }

    /**
     * Replacing the data also resets filterList, so any earlier filter is dropped until filtering
     * runs again.
     */
    public void setList(List<InTravelPersonEntity> list) {
        this.list = list;
        this.filterList = list;
    }
    @Override
    public int getCount() {
        return filterList != null ? filterList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return filterList == null ? null : filterList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions within the filtered list, so the same entry can get a different id
        // after filtering.
        return position;
    }

    class Holder {
        TextView name;
        TextView city;
        TextView date;
        TextView phone;
        CircleImageView head;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            holder = new Holder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_employee_infot,
                    null);
            holder.name =(TextView)convertView.findViewById(R.id.tv_employee_name);
            holder.phone =(TextView)convertView.findViewById(R.id.tv_employee_phone);
            holder.city =(TextView)convertView.findViewById(R.id.tv_employee_city);
            holder.date = (TextView)convertView.findViewById(R.id.tv_employee_time);
            holder.head = (CircleImageView)convertView.findViewById(R.id.tv_employeeimg_head);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        InTravelPersonEntity entity = filterList.get(position);
        // With a non-empty department the name reads as requestor/department; otherwise only the
        // requestor is shown.
        if (entity.getRequestorDept() != null && !entity.getRequestorDept().equals("")){
            holder.name.setText(entity.getRequestor()+ "/"+entity.getRequestorDept());
        }else {
            holder.name.setText(entity.getRequestor());
        }
        holder.phone.setText(entity.getMobile());
        holder.city.setText(entity.getToCity());
        holder.date.setText(entity.getToDate());
        Gson gson = new Gson();
        // The photo field holds JSON text describing the image. Gson returns null for a null
        // input, and that case falls into the placeholder branch below.
        PhotoGraph photoGraph = gson.fromJson( entity.getPhotoGraph(),PhotoGraph.class);
        // The placeholder is set first, so a recycled row does not keep the previous person's
        // avatar when this entry has no photo path.
        if (photoGraph == null || photoGraph.getFilepath() == null){
            holder.head.setImageResource(R.mipmap.headhumlr);
        }
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.headhumlr) // 设置图片下载期间显示的图片
                .showImageOnFail(R.mipmap.headhumlr) // 设置图片加载或解码过程中发生错误显示的图片
                .cacheInMemory(true) // 设置下载的图片是否缓存在内存中
                .cacheOnDisk(true) // 设置下载的图片是否缓存在SD卡中
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
        // Only a non-empty file path is handed to ImageLoader, which shows the placeholder while
        // loading and on failure, and caches the image in memory and on disk.
        if (photoGraph != null && photoGraph.getFilepath() !=null && !photoGraph.getFilepath().equals("")){
            ImageLoader.getInstance().displayImage( photoGraph.getFilepath(),  holder.head , options);
        }
        return convertView;
    }
    @Override
    public Filter getFilter() {
        // One filter instance is created on first use and reused for later searches.
        if (this.personFilter == null) {
            this.personFilter = new PersonFilter(this);
        }
        return personFilter;
    }
    class PersonFilter extends Filter {
        private  BaseAdapter adapter;
        public PersonFilter(BaseAdapter adapter) {
            super();
            this.adapter = adapter;
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            String city =null;
            List<InTravelPersonEntity> filter = new ArrayList<InTravelPersonEntity>();
            String filters = constraint.toString().trim();
            // A blank query returns the full list object itself, which restores every entry.
            if (StringUtil.getInstance().isNullStr(filters)) {
                filter = list;
            } else {
                for (InTravelPersonEntity c : list) {
                    city = c.getRequestor();
                    // Matching is a case-insensitive substring test on the requestor name, so the
                    // query "ab" matches a requestor "xABy".
                    if (city.toLowerCase().contains(filters.toLowerCase())) {
                        filter.add(c);
                    }
                }
            }

            results.values = filter;
            results.count = filter.size();

            return results;
        }
        @Override
        protected void publishResults(CharSequence constraint,
                                      Filter.FilterResults results) {
            // Runs on the UI thread. An empty result still replaces filterList, so the list shows
            // no rows, and in that case the adapter reports the data as invalidated instead of
            // changed.
            filterList = (List<InTravelPersonEntity>) results.values;
            if (results.count > 0) {
                adapter.notifyDataSetChanged();
            } else {
                adapter.notifyDataSetInvalidated();
            }
        }
    }
}
