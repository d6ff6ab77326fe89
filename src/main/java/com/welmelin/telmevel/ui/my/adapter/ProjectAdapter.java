/*
 * Shows ProjsEntity projects, each row giving the project number and name passed to
 * StringUtil.addStr with "/". setData swaps in a new list, addData appends to the current one and
 * deleteData removes an entity from it, each followed by notifyDataSetChanged. Rows are not
 * recycled: each getView call inflates a new item_my_namelist view.
 */
package com.welmelin.telmevel.ui.my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.ProjsEntity;
import com.welmelin.telmevel.utils.StringUtil;

import java.util.List;

public class ProjectAdapter extends BaseAdapter {
    private List<ProjsEntity> data;
    private Context context;

    public ProjectAdapter(Context context, List<ProjsEntity> data) {
        this.context = context;
        this.data = data;
    }

    public void setData(List<ProjsEntity> data) {
        this.data = data;
        notifyDataSetChanged();
    }
    public void addData(List<ProjsEntity> list){
        // Appends to the list object already held, which may be the caller's own list.
        this.data.addAll(list);
        notifyDataSetChanged();
    }
    /**
     * List.remove uses equals and drops the first matching element; if none matches, the list is
     * unchanged but the view still redraws.
     */
    public void deleteData(ProjsEntity entity){
        this.data.remove(entity);
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        return data != null ? data.size() : 0;
    }

    @Override
    public ProjsEntity getItem(int position) {
        return data != null ? data.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // convertView is ignored, so each call inflates a new view and looks up the TextView
        // again.
        View view = LayoutInflater.from(context).inflate(R.layout.item_my_namelist,null);

        ((TextView) view.findViewById(R.id.tv_name)).setText(StringUtil.addStr(getItem(position).getNo(),getItem(position).getProjName(),"/"));

        return view;
    }
}
