/*
 * ListView adapter over the user's group entries from the profile that draws each group name into
 * item_my_namelist, with rows recycled through a MyHolder. It only displays data and has no
 * selection state and no way to reset its data.
 */
package com.welmelin.telmevel.ui.my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.PersonMessageEntity;

import java.util.List;

/**
 * Read-only list of the user's departments (user group entries), showing each group name.
 */
public class DepartmentAdapter extends BaseAdapter{
	private Context context;
	private LayoutInflater inflater;
	private List<PersonMessageEntity.UserGroupBean>datas;
	public DepartmentAdapter(Context context, List<PersonMessageEntity.UserGroupBean> datas){
		this.context=context;
		this.inflater=LayoutInflater.from(context);
		this.datas=datas;
	}
	@Override
	public int getCount() {
		if(this.datas==null)
		return 0;
		else
		return datas.size();	
	}

	@Override
	public PersonMessageEntity.UserGroupBean getItem(int position) {
		// With a null list this returns null instead of throwing, and getView checks for that null
		// before setting the text.
		if(this.datas==null)
		return null;
		else
		return datas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MyHolder holder;
		if(convertView==null){
			holder = new MyHolder();
			// Inflated once for each new row; later calls reuse the row and find its TextView
			// through the holder in the tag.
			convertView = LayoutInflater.from(context).inflate(R.layout.item_my_namelist, null);
			holder.department=(TextView) convertView.findViewById(R.id.tv_name);
			convertView.setTag(holder);
		}else{
			holder=(MyHolder) convertView.getTag();
		}
		PersonMessageEntity.UserGroupBean item= getItem(position);
		if(item!=null){
			holder.department.setText(item.getGroupName());
		}
		return convertView;
	}
	class MyHolder{
		TextView  department;
	}
}
