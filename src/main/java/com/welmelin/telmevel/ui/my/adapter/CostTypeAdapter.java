/*
 * Lists expense types, each row showing a status icon and the type code followed by two spaces and
 * the type name. Template types (isTemplate 1) get the enable icon and black text only when their
 * status is 1, and the disable icon and gray text otherwise. Non-template types always get the
 * enable icon and black text. Add and reset methods update the backing list and notify the list
 * view.
 */
package com.welmelin.telmevel.ui.my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.CostTypeEntity;

import java.util.List;

public class CostTypeAdapter extends BaseAdapter {

	private Context context;
	private List<CostTypeEntity.ItemsEntity> datas;

	public CostTypeAdapter(Context context,
			List<CostTypeEntity.ItemsEntity> datas) {
		this.context = context;
		this.datas = datas;
	}

	public void addData(CostTypeEntity.ItemsEntity data) {
		datas.add(data);
		notifyDataSetChanged();
	}

	public void addData(List<CostTypeEntity.ItemsEntity> data) {
		datas.addAll(data);
		notifyDataSetChanged();
	}

	public void resetData(List<CostTypeEntity.ItemsEntity> datas) {
		this.datas = datas;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {

		return datas == null ? 0 : datas.size();

	}

	@Override
	public CostTypeEntity.ItemsEntity getItem(int position) {

		return datas == null ? null : datas.get(position);

	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view;
			// convertView is not reused: a fresh row is inflated on each call, so every call looks
			// up its views again.
			view = LayoutInflater.from(context).inflate(
					R.layout.item_my_costtype, null);
			ImageView iv_isTemplate = (ImageView)view.findViewById(R.id.iv_istemplate);
			TextView type = (TextView)view.findViewById(R.id.type);
			TextView tv_number = (TextView)view.findViewById(R.id.tv_number);
			CostTypeEntity.ItemsEntity costType = getItem(position);
			// A null item leaves the freshly inflated row as the layout defines it.
			if(costType != null){
				// Example: isTemplate 1 with status 0 gives gray text and the disable icon, while
				// isTemplate 0 gives the enabled look whatever the status.
				if(getItem(position).getIsTemplate() ==1){
					if(getItem(position).getStatus()==1){
						iv_isTemplate.setImageResource(R.mipmap.my_costtype_enable);
						type.setTextColor(context.getResources().getColor(R.color.my_black));
						type.setText(getItem(position).getExpenseType()+"  "+getItem(position).getExpenseTypeName());
						}else{
							iv_isTemplate.setImageResource(R.mipmap.my_costtype_disable);
							type.setTextColor(context.getResources().getColor(R.color.common_gray));
							type.setText(getItem(position).getExpenseType()+"  "+getItem(position).getExpenseTypeName());
	
					}
				}else{
					iv_isTemplate.setImageResource(R.mipmap.my_costtype_enable);
					type.setTextColor(context.getResources().getColor(R.color.my_black));
					type.setText(getItem(position).getExpenseType()+"  "+getItem(position).getExpenseTypeName());
				}
			}
		return view;
	}

}
