/*
 * Binds each cost-share entry to a card row in an Android list. Rows are numbered from 1, and each
 * card's FormCheckHeadView is filled with the fields that a separately supplied list of
 * ViewInfoEntity configs marks as shown. The value passed to setType picks the row mode: 1 shows
 * an editable header with a delete button, 2 a plain title, 3 the editable header without delete.
 * Callers set the view config and type before rows are drawn. The add, replace, reset and delete
 * paths all edit the data list in place and then call notifyDataSetChanged.
 */
package com.welmelin.telmevel.widget.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.CostShareEntity;
import com.welmelin.telmevel.entity.ViewInfoEntity;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.widget.FormCheckHeadView;

import java.util.List;

public class CostShareViewAdapter extends BaseAdapter {
	/**
	 * Held by reference, so the add, replace, reset and delete paths change the caller's list, and
	 * getList hands back that same object; it must be non-null for those paths.
	 */
	private List<CostShareEntity> list;
	private Context context;
	/**
	 * Field configs, one per possible field, each with a field name and an isShow flag; the same
	 * instances are shared by every row.
	 */
	private List<ViewInfoEntity> viewList;
	DeleteListener deleteListener;
	/**
	 * Row mode; any value other than 1, 2 or 3, including the default 0, leaves the inflated
	 * layout's own visibility settings untouched.
	 */
	private int type;
	public CostShareViewAdapter(Context context,
			List<CostShareEntity> list) {
		this.context = context;
		this.list = list;
	}
	@Override
	public int getCount() {
		return list == null ? 0 : list.size();
	}
	@Override
	public CostShareEntity getItem(int position) {
		return list == null ? null : list.get(position);
	}
	@Override
	public long getItemId(int position) {
		return position;
	}
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A fresh inflate on every call gives each row its own new FormCheckHeadView, so the
		// entries added below belong to this row alone.
		convertView = LayoutInflater.from(context).inflate(R.layout.item_cost_share, null);
		ViewHolder viewHolder = new ViewHolder();
		viewHolder.headView = (FormCheckHeadView) convertView.findViewById(R.id.fchv_view);
		viewHolder.lldetails = (LinearLayout) convertView.findViewById(R.id.ll_details);
		viewHolder.editTitle = (TextView) convertView.findViewById(R.id.tv_edit_title);
		viewHolder.title = (TextView) convertView.findViewById(R.id.tv_title);
		viewHolder.delete = (TextView) convertView.findViewById(R.id.tv_delete);
		convertView.setTag(viewHolder);
		final CostShareEntity data = getItem(position);
		if(type==1){
			viewHolder.lldetails.setVisibility(View.VISIBLE);
			viewHolder.title.setVisibility(View.GONE);
			// Position is zero-based, so the first row reads the string resource followed by
			// "(1)".
			viewHolder.editTitle.setText(context.getString(R.string.feiyongfentan)+"("+(position+1)+")");
			viewHolder.delete.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// The position is the one captured when this row was bound; after removal the
					// list is redrawn and then the listener is called, so setDeleteListener must
					// have been called before a type 1 row is tapped.
					list.remove(position);
					notifyDataSetChanged();
					deleteListener.isDelete();
				}
			});
		}else if(type ==2){
			// Read-only mode: the editable block is hidden and the plain title carries the same
			// numbered text.
			viewHolder.lldetails.setVisibility(View.GONE);
			viewHolder.title.setVisibility(View.VISIBLE);
			viewHolder.title.setText(context.getString(R.string.feiyongfentan)+"("+(position+1)+")");
		}else if(type==3){
			viewHolder.lldetails.setVisibility(View.VISIBLE);
			viewHolder.title.setVisibility(View.GONE);
			viewHolder.editTitle.setText(context.getString(R.string.feiyongfentan)+"("+(position+1)+")");
			// Same layout as mode 1, but the delete button is hidden and no click handler is
			// attached.
			viewHolder.delete.setVisibility(View.GONE);
		}

		if (data != null && viewList != null && viewList.size() > 0) {
			for (ViewInfoEntity entity : viewList) {
				// Maps each configured field name to the matching getter, so the head view's
				// entries follow the order of viewList; names not listed are skipped, and a null
				// field name would make the string switch throw.
				switch (entity.getFieldName()){
					case "BranchId":
						if (entity.getIsShow() == 1) {
							// setFieldValue writes into the shared config object, so binding each
							// row rewrites the value that earlier rows passed to addEntry.
							entity.setFieldValue(data.getBranch());
							viewHolder.headView.addEntry(entity);
						}
						break;
					case "RequestorDeptId":
						if(entity.getIsShow()==1) {
							entity.setFieldValue(data.getRequestorDept());
							viewHolder.headView.addEntry(entity);
						}
						break;
					case "RequestorBusDeptId":
						if(entity.getIsShow()==1) {
							entity.setFieldValue(data.getRequestorBusDept());
							viewHolder.headView.addEntry(entity);
						}
						break;
					case "CostCenterId":
						if (entity.getIsShow() == 1) {
							entity.setFieldValue(data.getCostCenter());
							viewHolder.headView.addEntry(entity);
						}
						break;
					case "ProjId":
						if(entity.getIsShow() == 1){
							entity.setFieldValue(data.getProjName());
							viewHolder.headView.addEntry(entity);
						}
						break;
					case "ExpenseCode":
						if(entity.getIsShow() == 1){
							// Category and type are joined through StringUtil.addStr with "/" as
							// the separator.
							entity.setFieldValue(StringUtil.addStr(data.getExpenseCat(), data.getExpenseType(),"/"));
							viewHolder.headView.addEntry(entity);
						}
						break;
					case "Reserved1":
						if(entity.getIsShow() == 1){
							entity.setFieldValue(data.getReserved1());
							viewHolder.headView.addEntry(entity);
						}
						break;
					case "Reserved2":
						if(entity.getIsShow() == 1){
							entity.setFieldValue(data.getReserved2());
							viewHolder.headView.addEntry(entity);
						}
						break;
					case "Reserved3":
						if(entity.getIsShow() == 1){
							entity.setFieldValue(data.getReserved3());
							viewHolder.headView.addEntry(entity);
						}
						break;
					case "Reserved4":
						if(entity.getIsShow() == 1){
							entity.setFieldValue(data.getReserved4());
							viewHolder.headView.addEntry(entity);
						}
						break;
					case "Reserved5":
						if(entity.getIsShow() == 1){
							entity.setFieldValue(data.getReserved5());
							viewHolder.headView.addEntry(entity);
						}
						break;
					case "ShareRatio":
						if(entity.getIsShow() == 1){
							entity.setFieldValue(data.getShareRatio());
							viewHolder.headView.addEntry(entity);
						}
						break;
					case "Amount":
						if(entity.getIsShow() == 1){
							entity.setFieldValue(data.getAmount());
							viewHolder.headView.addEntry(entity);
						}
						break;
					case "Remark":
						if(entity.getIsShow() == 1){
							entity.setFieldValue(data.getRemark());
							viewHolder.headView.addEntry(entity);
						}
						break;
				}
			}
		}
		return convertView;
	}

	class ViewHolder{
		FormCheckHeadView headView;
		LinearLayout lldetails;
		TextView editTitle;
		TextView title;
		TextView delete;
	}
	public List<ViewInfoEntity> getViewList() {
		return viewList;
	}

	/**
	 * Does not redraw; set this before the list is shown, or call notifyDataSetChanged afterwards.
	 */
	public void setViewList(List<ViewInfoEntity> viewList) {
		this.viewList = viewList;
	}

	public int getType() {
		return type;
	}

	/**
	 * Does not redraw either; rows bound before this call keep their old mode until they are
	 * rebound.
	 */
	public void setType(int type) {
		this.type = type;
	}

	public void addData(CostShareEntity costShareEntity){
		list.add(costShareEntity);
		notifyDataSetChanged();
	}
	/**
	 * Replaces the entry in place by removing and reinserting at the same index, so the position
	 * must already exist in the list.
	 */
	public void setData(int position,CostShareEntity costShareEntity){
		list.remove(position);
		list.add(position,costShareEntity);
		notifyDataSetChanged();
	}

	/**
	 * Clears first and then copies, so passing the adapter's own list from getList would leave it
	 * empty.
	 */
	public void setList(List<CostShareEntity> data){
		list.clear();
		list.addAll(data);
		notifyDataSetChanged();
	}
	public List<CostShareEntity> getList() {
		return list;
	}
	public void setDeleteListener(DeleteListener deleteListener) {
		this.deleteListener = deleteListener;
	}

	public interface DeleteListener{
		void isDelete();
	}

}
