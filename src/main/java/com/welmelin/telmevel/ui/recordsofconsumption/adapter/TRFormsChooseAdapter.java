/*
 * Lists travel forms with their task id and reason. The form whose task id, as text, equals
 * chooseId gets a visible, checked box, and every other row hides its box. The inflater is built
 * once from the context in the constructor, and chooseId is fixed once the adapter is constructed.
 */
package com.welmelin.telmevel.ui.recordsofconsumption.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.TravelFormsEntity;

import java.util.List;

/**
 * 差旅单选择列表适配
 * 
 */
public class TRFormsChooseAdapter extends BaseAdapter {
	private List<TravelFormsEntity> list;
	private LayoutInflater inflater;
	/**
	 * Compared with the task id converted to text, so an id of 42 matches "42"; a null value
	 * matches no row.
	 */
	private String chooseId;//选中项

	public TRFormsChooseAdapter(Context context, List<TravelFormsEntity> list,String chooseId) {
		this.list = list;
		inflater = LayoutInflater.from(context);
		this.chooseId = chooseId;
	}

	@Override
	public int getCount() {
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		return list == null ? null :list.get(position) ;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder vh;
		// New rows cache their two TextViews and CheckBox in a tag; recycled rows reuse them.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_trformschoose, null);
			vh = new ViewHolder();
			vh.taskId = (TextView) convertView.findViewById(R.id.ttv_choose_taskid);
			vh.reason = (TextView)convertView.findViewById(R.id.ttv_choose_reason);
			vh.checkBox = (CheckBox) convertView.findViewById(R.id.cb_trinfo);
			convertView.setTag(vh);
		} else {
			vh = (ViewHolder) convertView.getTag();
		}
		TravelFormsEntity trentity = list.get(position);
		// Appending "" turns the id into a String, the same form chooseId is compared against
		// below.
		vh.taskId.setText(trentity.getTaskId()+"");
		vh.reason.setText(trentity.getReason());
		// Both branches set checked and visibility, so a recycled view never keeps another form's
		// tick.
		if((trentity.getTaskId()+"").equals(chooseId)){
			vh.checkBox.setChecked(true);
			vh.checkBox.setVisibility(View.VISIBLE);
		}else{
			vh.checkBox.setChecked(false);
			vh.checkBox.setVisibility(View.GONE);
		}
		return convertView;
	}

	class ViewHolder {
		TextView taskId,reason; 
		CheckBox checkBox;
	}
}
