/*
 * Lists flight plans, each row showing the traveller, the departure date and a "from-to" city
 * pair. update replaces the list and redraws. adddate appends to the held list in place without
 * notifying, so the list redraws only once notifyDataSetChanged is called. getView also writes
 * each entity's row index into it the first time it is drawn.
 */
package com.welmelin.telmevel.ui.recordsofconsumption.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.PlanePlanEntity;

import java.util.List;

/**
 * 机票计划列表Adapter
 *
 */
public class PlanePlanAdapter extends BaseAdapter{

	private List<PlanePlanEntity> dates;
	private Context context;
	
	/**
	 * 构造器
	 */
	public PlanePlanAdapter(Context context,List<PlanePlanEntity> dates) {
		this.context = context;
		this.dates = dates;
	}
	
	/**
	 * 更新列表
	 */
	public void update(List<PlanePlanEntity> dates){
		this.dates = dates;
		notifyDataSetChanged();
	}

	/**
	 * Appends to the list object passed to the constructor or to update; does nothing while that
	 * list is null.
	 */
	public void adddate(PlanePlanEntity date){
		if(dates != null)
			dates.add(date);
	}

	/**
	 * Bulk form; it is skipped when either list is null.
	 */
	public void adddate(List<PlanePlanEntity> dates){
		if(this.dates != null && dates != null)
			this.dates.addAll(dates);
	}
	
	@Override
	public int getCount() {
		return dates == null ? 0 :dates.size() ;
	}

	@Override
	public PlanePlanEntity getItem(int position) {
		return dates == null ? null :dates.get(position) ;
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
			convertView = LayoutInflater.from(context).inflate(R.layout.item_common_plane, null);

			viewHolder.pg = (TextView) convertView.findViewById(R.id.tv_planitem_name);
			viewHolder.add = (TextView) convertView.findViewById(R.id.tv_planitem_address);
			viewHolder.tm = (TextView) convertView.findViewById(R.id.tv_planitem_time);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		
		PlanePlanEntity date = getItem(position);
		// A postin of -1 means no index has been recorded yet. The first draw stores the row index
		// and later draws keep it, so an entity first drawn at row 2 keeps 2.
		if(date.getPostin() == -1){
			date.setPostin(position);
		}
		
		if (date != null) {
			viewHolder.pg.setText(date.getFlyPeople());

			viewHolder.tm.setText(date.getDepartureDate());
			
			// Joins the departure and arrival cities with a hyphen, for example "A-B".
			String add = date.getFromCity()+"-"+date.getToCity();
			viewHolder.add.setText(add);
		 }
		return convertView;
	}

	/**
	 * In this adapter pg shows the traveller, tm the departure date and add the city pair.
	 */
	private class ViewHolder{
		private TextView pg;
		private TextView add;
		private TextView tm;
	}
	
}
