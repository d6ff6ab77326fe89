/*
 * ListView adapter that lists levels with a checkbox and ticks the level whose id equals the
 * string given at construction. getView writes the user level text, then turns the checkbox on or
 * off. Both cases are covered, so recycled rows carry no leftover tick. The choice stays fixed for
 * the life of the adapter.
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
import com.welmelin.telmevel.entity.LevelsItemsEntity;
import com.welmelin.telmevel.utils.StringUtil;

import java.util.List;

/**
 * Single-choice list of levels; the row whose id matches the id passed in at
 * construction is shown as checked.
 */
public class LevelChooseAdapter extends BaseAdapter{
	private Context context;
	private LayoutInflater inflater;
	private List<LevelsItemsEntity>datas;
	/**
	 * Id of the chosen level as text; a blank or null value leaves every row unchecked.
	 */
	private String id;
	public LevelChooseAdapter(Context context,String typeId, List<LevelsItemsEntity> datas){
		this.context=context;
		this.inflater=LayoutInflater.from(context);
		this.datas=datas;
		this.id=typeId;
	}

	@Override
	public int getCount() {
		if(this.datas==null)
		return 0;
		else
		return datas.size();	
	}

	@Override
	public LevelsItemsEntity getItem(int position) {
		// Returns null when the adapter was given no list.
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
		ViewHolder holder;  
        if (convertView==null) {    
            holder = new ViewHolder();      
            convertView = LayoutInflater.from(context).inflate(R.layout.item_choose_type1, null);
            holder.tv = (TextView) convertView.findViewById(R.id.name);
            holder.cb = (CheckBox) convertView.findViewById(R.id.cb_ischecked);
            convertView.setTag(holder);      
        }else {    
            holder = (ViewHolder) convertView.getTag();  
        }
        LevelsItemsEntity item = getItem(position);
        if(item!=null){
        	holder.tv.setText(item.getUserLevel());
        }
        // The numeric id is turned into text before the comparison: an id of 7 gives "7", which
        // matches a typeId of "7" but not "07".
        if(!StringUtil.isBlank(id)&&id.equals(""+item.getId())){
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
