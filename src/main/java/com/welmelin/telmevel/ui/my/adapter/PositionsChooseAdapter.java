/*
 * Single-choice list of PositionsItemsEntity: each item_choose_type1 row shows the job title and a
 * CheckBox, which is ticked when the row's job title code, as text, equals the typeId given at
 * construction. The list is shared with the caller. addData appends to it and resetData replaces
 * it, each followed by notifyDataSetChanged. Views are recycled through a ViewHolder kept in each
 * row's tag.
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
import com.welmelin.telmevel.entity.PositionsItemsEntity;
import com.welmelin.telmevel.utils.StringUtil;

import java.util.List;

public class PositionsChooseAdapter extends BaseAdapter{
	private Context context;
	private LayoutInflater inflater;
	private List<PositionsItemsEntity>datas;
	/**
	 * The selected code, compared as text; it is set once in the constructor and never changed
	 * here.
	 */
	private String id;
	public PositionsChooseAdapter(Context context,String typeId, List<PositionsItemsEntity> datas){
		this.context=context;
		this.inflater=LayoutInflater.from(context);
		this.datas=datas;
		this.id=typeId;
	}

	//添加一条数据
	public void addData(PositionsItemsEntity data){
		this.datas.add(data);
		notifyDataSetChanged();
	}
	//添加多条数据
	public void addData(List<PositionsItemsEntity> data) {
		this.datas.addAll(data);
		notifyDataSetChanged();
	}
	//重置数据
	public void resetData(List<PositionsItemsEntity> data){
		this.datas = data;
		notifyDataSetChanged();
	}
	@Override
	public int getCount() {
		// A null list counts as zero rows, so the view renders empty until data is set.
		if(this.datas==null)
		return 0;
		else
		return datas.size();	
	}

	@Override
	public PositionsItemsEntity getItem(int position) {
		if(this.datas==null)
		return null;
		else
		return datas.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position serves as the id, so ids are not tied to a particular item.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;  
        // Inflates only when no recycled view is offered; otherwise the cached holder is reused.
        if (convertView==null) {    
            holder = new ViewHolder();      
            convertView = LayoutInflater.from(context).inflate(R.layout.item_choose_type1, null);
            holder.tv = (TextView) convertView.findViewById(R.id.name);
            holder.cb = (CheckBox) convertView.findViewById(R.id.cb_ischecked);
            convertView.setTag(holder);      
        }else {    
            holder = (ViewHolder) convertView.getTag();  
        }
        PositionsItemsEntity item = getItem(position);
        if(item!=null){
        	holder.tv.setText(item.getJobTitle());
        }
        // A blank id means nothing is ticked. Concatenating with "" turns the code into text, so
        // code 305 gives "305" and matches id "305". The box is cleared explicitly because a
        // recycled row may still show a tick.
        if(!StringUtil.isBlank(id)&&id.equals(""+item.getJobTitleCode())){
        	holder.cb.setChecked(true);
        }else{
        	holder.cb.setChecked(false);
        }
        return convertView;
	}

	  /**
	   * Caches the title TextView and CheckBox of one row.
	   */
	  public class ViewHolder {    
		  private TextView tv;
		  private CheckBox cb;
	  } 
}
