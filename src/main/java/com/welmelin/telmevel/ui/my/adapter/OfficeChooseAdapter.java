/*
 * Feeds BranchOfficeEntity rows to an AdapterView, each showing the group name with a CheckBox
 * that is ticked when the row's group id matches the id given at construction. The list is held by
 * reference, so addData appends to the caller's list and resetData swaps in another one. Both call
 * notifyDataSetChanged so the view asks getCount and getView again. Rows are recycled through a
 * ViewHolder kept in each view's tag.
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
import com.welmelin.telmevel.entity.BranchOfficeEntity;
import com.welmelin.telmevel.utils.StringUtil;

import java.util.List;

public class OfficeChooseAdapter extends BaseAdapter{
	private Context context;
	private LayoutInflater inflater;
	private List<BranchOfficeEntity>datas;
	//选中项的ID
	private String id;
	public OfficeChooseAdapter(Context context ,String typeId,List<BranchOfficeEntity> datas){
		this.context=context;
		this.inflater=LayoutInflater.from(context);
		this.datas=datas;
		// The selected id is set only here and no method changes it, so the tick can only move if
		// a new adapter is built.
		this.id=typeId;
	}
	//添加一条数据
	public void addData(BranchOfficeEntity data){
		this.datas.add(data);
		notifyDataSetChanged();
	}
	//添加多条数据
	public void addData(List<BranchOfficeEntity> data) {
		this.datas.addAll(data);
		notifyDataSetChanged();
	}
	//重置数据
	public void resetData(List<BranchOfficeEntity> data){
		this.datas = data;
		notifyDataSetChanged();
	}
	@Override
	public int getCount() {
		// A null list counts as empty, so the view shows no rows before any data is set.
		if(this.datas==null)
		return 0;
		else
		return datas.size();	
	}

	@Override
	public BranchOfficeEntity getItem(int position) {
		if(this.datas==null)
		return null;
		else
		return datas.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the row id, so an id names a different item after resetData or
		// an insert.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;  
        // convertView is null only when no row is offered for reuse; otherwise its tag already
        // holds the holder, which saves the findViewById calls.
        if (convertView==null) {    
            holder = new ViewHolder();      
            convertView = LayoutInflater.from(context).inflate(R.layout.item_choose_type1, null);
            holder.tv = (TextView) convertView.findViewById(R.id.name);
            holder.cb = (CheckBox) convertView.findViewById(R.id.cb_ischecked);
            convertView.setTag(holder);      
        }else {    
            holder = (ViewHolder) convertView.getTag();  
        }
        BranchOfficeEntity item = getItem(position);
        if(item!=null){
        	holder.tv.setText(item.getGroupName());
        }
        // Concatenating with "" turns the group id into text so it can be compared with the String
        // id; for id "12" and group id 12 the box is ticked. The else branch is needed because a
        // recycled row may still carry a tick from another item.
        if(!StringUtil.isBlank(id)&&id.equals(""+item.getGroupId())){
        	holder.cb.setChecked(true);
        }else{
        	holder.cb.setChecked(false);
        }
        return convertView;
	}

	  /**
	   * Caches the name TextView and the CheckBox of one inflated row.
	   */
	  public class ViewHolder {    
		  private TextView tv;
		  private CheckBox cb;
	  } 
}
