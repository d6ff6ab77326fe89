/*
 * Lists ProjTypeEntity project types in item_choose_type rows, each with a name and a CheckBox
 * that is ticked for the row whose id equals chooseItem. setData replaces the list and redraws it,
 * while chooseItem stays as set in the constructor. Views are reused through a ViewHolder stored
 * in each row's tag.
 */
package com.welmelin.telmevel.ui.my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.ProjTypeEntity;

import java.util.List;

public class ProjTypeChooseAdapter extends BaseAdapter {
	private Context context;
	private int type;
	//用来控制CheckBox的选择状态
	private  int chooseItem;
	private List<ProjTypeEntity>list;
	public ProjTypeChooseAdapter(Context context, List<ProjTypeEntity>list,int chooseItem){
		this.list=list;
		this.context=context;
		this.chooseItem=chooseItem;
	}
	@Override
	public int getCount() {
		if(this.list==null)
			return 0;
		else
			return list.size();
	}

	@Override
	public Object getItem(int position) {
		if(this.list==null)
			return null;
		else
			return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	//更新数据
	public void setData(List<ProjTypeEntity>list){
		// Replaces the reference without copying; a null list makes getCount report zero rows.
		this.list=list;
		notifyDataSetChanged();
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;

		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_choose_type, null);
			holder = new ViewHolder();
			holder.tv = (TextView) convertView.findViewById(R.id.name);
			holder.cb = (CheckBox) convertView.findViewById(R.id.cb_ischecked);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		ProjTypeEntity item = (ProjTypeEntity) getItem(position);
		holder.tv.setText(item.getProjTyp());
		// The ints are compared directly, so a chooseItem that matches no id leaves every box
		// unticked. The else branch clears ticks left on recycled rows.
		if(chooseItem==item.getId()){
			holder.cb.setChecked(true);
		}else{
			holder.cb.setChecked(false);
		}

		return convertView;
	}
	public class ViewHolder {
		private TextView tv;
		private CheckBox cb;
	}

}
