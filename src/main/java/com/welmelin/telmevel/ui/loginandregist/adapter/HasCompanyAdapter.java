/*
 * Feeds a list view with company names, one row per entry of the list passed to the constructor.
 * The list is held by reference, so changes the caller makes to it appear on the next refresh.
 */
package com.welmelin.telmevel.ui.loginandregist.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.HasCompanyEntity;

import java.util.List;

/**
 *
 * 已有公司列表
 */
public class HasCompanyAdapter extends BaseAdapter
{
	private Context context;
	private List<HasCompanyEntity.CorpsEntity> entities;
	
	public HasCompanyAdapter(Context context, List<HasCompanyEntity.CorpsEntity> entities)
	{
		this.context = context;
		this.entities = entities;
	}

	@Override
	public int getCount()
	{
		return entities.size();
	}

	@Override
	public Object getItem(int position)
	{
		return entities.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		// The position itself serves as the id, so an item's id changes when its place in the list
		// changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		// Inflates a fresh row on every call without using convertView; each row shows only the
		// company name at that position.
		View view=LayoutInflater.from(context).inflate(R.layout.item_companylist,null);
		TextView tv_companyname=(TextView) view.findViewById(R.id.tv_companyname);
		tv_companyname.setText(entities.get(position).getCompanyName());
		return view;
	}

}
