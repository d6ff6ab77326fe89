/*
 * Renders FapiaoEntity rows for a single-choice picker: each row shows the entity name and a check
 * box that is ticked only when the entity id equals the id passed to the constructor. Rows are
 * inflated from item_choose_type once and then reused through a ViewHolder kept in the view tag,
 * so getView rebinds both widgets on every call.
 */
package com.welmelin.telmevel.ui.expenses.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.FapiaoEntity;

import java.util.List;

public class FapiaoAdapter extends BaseAdapter{

	private Context context;
	private List<FapiaoEntity> list;
	/**
	 * Id of the chosen entry, compared with each entity's getId; for example, id 3 ticks only the
	 * row whose entity id is 3.
	 */
	private int id;
	
	public FapiaoAdapter(Context context,int id ,List<FapiaoEntity> list){
		this.context = context;
		this.id = id;
		this.list = list;
	}

	@Override
	public int getCount() {
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		return list == null ? null : list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if(convertView == null){
			convertView = LayoutInflater.from(context).inflate(R.layout.item_choose_type, null);
			holder = new ViewHolder();
			holder.tv = (TextView) convertView.findViewById(R.id.name);
			holder.cb = (CheckBox) convertView.findViewById(R.id.cb_ischecked);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		FapiaoEntity g = (FapiaoEntity) getItem(position);
		holder.tv.setText(g.getName());
		// Both branches set the check box explicitly because a reused row may still carry the
		// checked state of the entity it showed before.
		if(id == g.getId()){
			holder.cb.setChecked(true);
		}else{
			holder.cb.setChecked(false);
		}
		return convertView;
	}
	
	public class ViewHolder{
		private TextView tv;
		private CheckBox cb;
	}
}
