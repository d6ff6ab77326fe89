/*
 * Renders GroupEntity rows for a single-choice picker using the item_choose_type layout: each row
 * shows the group name and a check box that is ticked only when the group id equals chooseItem.
 * Views are reused through a ViewHolder kept in the view tag, so every call resets both the text
 * and the checked state.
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
import com.welmelin.telmevel.entity.GroupEntity;
import com.welmelin.telmevel.utils.StringUtil;

import java.util.List;

public class GroupChooseAdapter extends BaseAdapter{

	private Context context;
	private List<GroupEntity> list;
	private int type;
	/**
	 * Id of the current selection, compared as a string. A value that StringUtil.isBlank reports
	 * as blank leaves every row unchecked.
	 */
	private String chooseItem;
	
	public GroupChooseAdapter(Context context, List<GroupEntity> list,String chooseItem){
		this.list = list;
		this.context = context;
		this.chooseItem = chooseItem;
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
		GroupEntity g = (GroupEntity) getItem(position);
		holder.tv.setText(g.getGroupName());
		// The blank test runs first, so a null chooseItem never reaches equals. For example,
		// chooseItem "12" ticks only the row whose getGroupId equals "12".
		if(!StringUtil.isBlank(chooseItem) && chooseItem.equals(g.getGroupId())){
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
