/*
 * Lists hotel plans, each row showing the check-in city, a check-in~check-out range and the room
 * count followed by the R.string.jian text. update replaces the list and redraws. adddate appends
 * to the held list in place without notifying, so the list redraws only once notifyDataSetChanged
 * is called. getView also writes each entity's row index into it the first time it is drawn.
 */
package com.welmelin.telmevel.ui.recordsofconsumption.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.HotelPlanEntity;

import java.util.List;

/**
 * 酒店计划列表Adapter
 *
 */
public class HotelPlanAdapter extends BaseAdapter{

	private List<HotelPlanEntity> dates;
	private Context context;
	
	/**
	 * 构造器
	 */
	public HotelPlanAdapter(Context context,List<HotelPlanEntity> dates) {
		this.context = context;
		this.dates = dates;
	}
	
	/**
	 * 更新列表
	 */
	public void update(List<HotelPlanEntity> dates){
		this.dates = dates;
		notifyDataSetChanged();
	}
	
	/**
	 * Appends to the list object passed to the constructor or to update; does nothing while that
	 * list is null.
	 */
	public void adddate(HotelPlanEntity date){
		if(dates != null)
			dates.add(date);
	}
	
	/**
	 * Bulk form; it is skipped when either list is null.
	 */
	public void adddate(List<HotelPlanEntity> dates){
		if(this.dates != null && dates != null)
			this.dates.addAll(dates);
	}
	
	@Override
	public int getCount() {
		return dates == null ? 0 :dates.size() ;
	}

	@Override
	public HotelPlanEntity getItem(int position) {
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
		
		HotelPlanEntity date = getItem(position);
		// A postion of -1 means no index has been recorded yet. The first draw stores the row
		// index and later draws keep it, so an entity first drawn at row 3 keeps 3.
		if(date.getPostion() == -1){
			date.setPostion(position);
		}
		
		if (date != null) {
			viewHolder.pg.setText(date.getCheckInCity());
			
			 // Joins the two dates with a tilde, for example "A~B" for check-in A and check-out B.
			 String time = date.getCheckInDate()+"~"+date.getCheckOutDate();
			viewHolder.tm.setText(time);
			
			// Concatenates the room count with the localized suffix, for example 2 rooms gives "2"
			// followed by that string.
			String daysum = date.getNumberOfRooms()+context.getString(R.string.jian);
			viewHolder.add.setText(daysum);
		 }
		return convertView;
	}

	/**
	 * In this adapter pg shows the city, tm the date range and add the room count.
	 */
	private class ViewHolder{
		private TextView pg;
		private TextView add;
		private TextView tm;
	}
	
}
