/*
 * Backs a user-picker list whose rows show a letter header, a round avatar, the name, the
 * department with job title and, optionally, a checkbox. The full list is kept in datas, and the
 * rows on screen come from filterdatas. Rows appear only after updateData or a filter pass fills
 * filterdatas. The nested filter matches names against datas and writes its result back into
 * filterdatas before refreshing the list.
 */
package com.welmelin.telmevel.ui.recordsofconsumption.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.AttachmentsEntity;
import com.welmelin.telmevel.entity.UserInfoEntity;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.widget.CircleImageView;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

import java.util.ArrayList;
import java.util.List;

public class UserChooseAdapter extends BaseAdapter implements SectionIndexer, Filterable {

	/**
	 * Full source list. Filtering always searches this list, and an empty query publishes this
	 * very list as the shown rows.
	 */
	private List<UserInfoEntity> datas;
	private Context context;
	/**
	 * Rows actually shown. getCount, getItem and getView read only this list, so it starts empty
	 * and the adapter shows nothing until updateData or a filter pass fills it.
	 */
	private List<UserInfoEntity> filterdatas;
	private boolean showCb = false;

	public UserChooseAdapter(Context context, List<UserInfoEntity> datas) {
		this.datas = datas;
		this.context = context;
		filterdatas = new ArrayList<UserInfoEntity>();
	}

	/**
	 * initSelect runs here over the fresh empty list, so it clears no flags.
	 */
	public UserChooseAdapter(Context context, boolean showcb,
			List<UserInfoEntity> datas) {
		this(context, datas);
		showCb = showcb;
		filterdatas = new ArrayList<UserInfoEntity>();
		initSelect();
	}

	@Override
	public int getCount() {
		return filterdatas == null ? 0 : filterdatas.size();
	}

	@Override
	public UserInfoEntity getItem(int position) {
		return filterdatas == null ? null : filterdatas.get(position);
	}

	/**
	 * Replaces the shown rows directly without touching datas. Check flags are cleared only when
	 * checkboxes are hidden, so selections survive refreshes in checkbox mode.
	 */
	public void updateData(List<UserInfoEntity> datas) {
		this.filterdatas = datas;
		if (!showCb) {
			this.initSelect();
		}
		this.notifyDataSetChanged();
	}

	public void initSelect() {
		for (int i = 0; i < filterdatas.size(); i++) {
			filterdatas.get(i).setIsCheck(false);
		}
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final ViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_userinfo, null);
			viewHolder.index = (TextView) convertView
					.findViewById(R.id.tv_userinfoitem_index);
			viewHolder.username = (TextView) convertView
					.findViewById(R.id.tv_userinfoitem_name);
			viewHolder.department = (TextView) convertView
					.findViewById(R.id.tv_userinfoitem_department);
			viewHolder.head = (CircleImageView) convertView
					.findViewById(R.id.ci_userinfoitem_head);
			viewHolder.cb = (CheckBox) convertView
					.findViewById(R.id.cb_userinfoitem_ischoose);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		UserInfoEntity userinfo = this.getItem(position);
		if (showCb) {
			viewHolder.cb.setVisibility(View.VISIBLE);
			viewHolder.cb.setChecked(userinfo.isCheck());
		}
		// A letter header appears on the first row and wherever the letter differs from the
		// previous row. For example, letters A, A, B show headers on rows 0 and 2 only. Past row
		// 0, a row with a null letter gets no header.
		if (position == 0) {
			viewHolder.index.setVisibility(View.VISIBLE);
			viewHolder.index.setText(userinfo.getLetter() != null ? userinfo.getLetter().toUpperCase() : "");
		} else {

			if (userinfo.getLetter() != null
					&& !userinfo.getLetter().equals(getItem(position - 1).getLetter())) {
				if ("★".equals(userinfo.getLetter())) {
					viewHolder.index.setTextColor(context.getResources()
							.getColor(R.color.holo_red_light));
				}

				viewHolder.index.setVisibility(View.VISIBLE);
				viewHolder.index.setText(userinfo.getLetter().toUpperCase());
			} else {
				viewHolder.index.setText("");
				viewHolder.index.setVisibility(View.GONE);
			}
		}
		// The photograph field holds JSON for an attachment. Null or unparsable JSON leaves the
		// default head image in place.
		Gson gson = new Gson();
		AttachmentsEntity attentity = null;
		try {
			attentity = gson.fromJson(
					userinfo.getPhotoGraph(), AttachmentsEntity.class);
		} catch (JsonSyntaxException e) {
			attentity = null;
		}
		if (attentity == null)
			viewHolder.head.setImageResource(R.mipmap.headhumlr);
		if (attentity != null && attentity.getFilepath() != null) {
			String imageUrl;
			imageUrl = attentity.getFilepath();
			// Shows the default head while loading and on failure, caches in memory and on disk,
			// and decodes as RGB_565 to use half the bitmap memory of ARGB_8888.
			DisplayImageOptions options = new DisplayImageOptions.Builder()
					.showImageOnLoading(R.mipmap.headhumlr)
					.showImageOnFail(R.mipmap.headhumlr).cacheOnDisk(true)
					.cacheInMemory(true).bitmapConfig(Bitmap.Config.RGB_565)
					.build();
			ImageAware imageAware = new ImageViewAware(viewHolder.head, false);
			ImageLoader.getInstance().displayImage(imageUrl, imageAware,
					options);
		}
		viewHolder.username.setText(userinfo.getRequestor() != null ? userinfo.getRequestor() : "");
		String dep = userinfo.getRequestorDept() != null ? userinfo.getRequestorDept() : "";
		// Department and job title are joined as, for example, Sales/Manager. A missing title
		// leaves just Sales.
		String s = userinfo.getJobTitle() != null ? "/" + userinfo.getJobTitle()
				:"";
		viewHolder.department.setText(dep+s);
		return convertView;
	}

	public List<UserInfoEntity> getFilterdatas() {
		return filterdatas;
	}

	// SectionIndexer 接口必须实现的方法
	@Override
	public Object[] getSections() {

		return null;
	}

	/**
	 * Compares the upper-cased first char of each shown row's letter with sectionIndex as a char
	 * code. For example, 66 finds the first B row. Returns -1 when no row matches.
	 */
	@Override
	public int getPositionForSection(int sectionIndex) {
		int position = -1;
		for (int i = 0; i < getCount(); i++) {
			// Section lookup reads the shown (filtered) rows, the same list getCount() measures.
			String sortStr = filterdatas.get(i).getLetter();
			char firstChar = sortStr.toUpperCase().charAt(0);
			if (firstChar == sectionIndex) {
				return i;
			}
		}

		return position;
	}

	/**
	 * Returns the char code of the first char of the letter in datas at this position, without
	 * upper-casing. For example, c gives 99.
	 */
	@Override
	public int getSectionForPosition(int position) {

		return datas.get(position).getLetter().charAt(0);
	}

	/**
	 * Created once and reused, so every call returns the same filter bound to this adapter.
	 */
	@Override
	public Filter getFilter() {
		if (fileterble == null) {
			fileterble = new UserFileterble(this);
		}
		return fileterble;
	}

	private UserFileterble fileterble;

	class UserFileterble extends Filter {

		private BaseAdapter adapter;

		public UserFileterble(BaseAdapter adapter) {
			this.adapter = adapter;
		}

		/**
		 * Runs off the UI thread. It only reads datas and builds a new list, leaving the
		 * assignment to filterdatas to publishResults.
		 */
		@Override
		protected FilterResults performFiltering(CharSequence constraint) {
			FilterResults results = new FilterResults();
			List<UserInfoEntity> filteruser = new ArrayList<UserInfoEntity>();

			String filter = constraint.toString().trim();// 过滤当中前后的空格
			if (StringUtil.getInstance().isNullStr(filter))// 判断是否为空 true 为空没用任何值，则全部返回
				filteruser = datas;
			else {

				for (UserInfoEntity u : datas) {
					String name = u.getRequestor();
					// Case-insensitive substring match on the requestor name; a null name does not
					// match.
					if (name != null && name.toLowerCase().contains(filter.toLowerCase())) {
						filteruser.add(u);
					}
				}
			}
			results.values = filteruser;
			results.count = filteruser.size();
			return results;
		}

		/**
		 * Runs on the UI thread and swaps in the result. An empty result calls
		 * notifyDataSetInvalidated instead of notifyDataSetChanged.
		 */
		@SuppressWarnings("unchecked")
		@Override
		protected void publishResults(CharSequence constraint,
				FilterResults results) {
			filterdatas = (List<UserInfoEntity>) results.values;
			if (results.count > 0) {
				adapter.notifyDataSetChanged();
			} else {
				adapter.notifyDataSetInvalidated();
			}

		}

	}

	/**
	 * Kept in the convertView tag so recycled rows skip the findViewById lookups.
	 */
	public class ViewHolder {
		public TextView username;
		public TextView index;
		public TextView department;
		public CircleImageView head;
		public CheckBox cb;
	}
}
