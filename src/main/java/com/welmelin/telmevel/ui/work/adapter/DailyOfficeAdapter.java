/*
 * Backs a list or grid (any AbsListView) of office app entries, each with an icon and a name.
 * Local entries supply a bitmap directly, and the others load their icon from a URL through
 * MyImageLoader. Each row's height is fixed at 90dp when it is first inflated. When isAgent is
 * true, the label at position 0 is grey and the rest are black.
 */
package com.welmelin.telmevel.ui.work.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.DailyOfficeEntity;
import com.welmelin.telmevel.utils.AppInfoUtil;
import com.welmelin.telmevel.utils.imageLoader.MyImageLoader;

import java.util.List;

public class DailyOfficeAdapter extends BaseAdapter{
	
	private List<DailyOfficeEntity> lists;
	private Context context;
	/**
	 * When true, the label at position 0 is drawn in common_gray instead of title_black.
	 */
	private boolean isAgent;
	

	public DailyOfficeAdapter(List<DailyOfficeEntity> lists, Context context,boolean isAgent) {
		super();
		this.lists = lists;
		this.context = context;
		this.isAgent = isAgent;
	}

	@Override
	public int getCount() {
		return lists == null ? 0 : lists.size();
	}

	@Override
	public Object getItem(int position) {
		return lists == null ? null : lists.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_work_dailyoffice, null);
			holder = new ViewHolder();
			holder.iv = (ImageView) convertView.findViewById(R.id.iv);
			holder.tv = (TextView) convertView.findViewById(R.id.tv);
			holder.iv_new = (ImageView) convertView.findViewById( R.id.iv_new);
			convertView.setTag(holder);
			// Layout params are set explicitly because inflating with a null parent does not apply
			// the root's XML layout params. The 90dp is converted to pixels, for example 270px at
			// density 3.0.
			convertView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,AppInfoUtil.dip2px(context, 90.0F)));
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Sets a 40dp square icon on every bind. These are LinearLayout params, so iv's parent in
		// item_work_dailyoffice must be a LinearLayout for them to apply.
		holder.iv.setLayoutParams(new LinearLayout.LayoutParams(AppInfoUtil.dptopx(context,40), AppInfoUtil.dptopx(context,40)));
		DailyOfficeEntity entity = lists.get(position);
		// A local entry already holds a decoded bitmap; otherwise getAppIcon supplies a URL for
		// the image loader.
		if (entity.isLocal()) {
			holder.iv.setImageBitmap(entity.getIcon());
		}else {
			String url = entity.getAppIcon();
			MyImageLoader.getInstance().load(url).into(holder.iv);
		}
		// getAppName must be non-null here, since equals is called on it.
		if (entity.getAppName().equals(context.getString(R.string.work_daily_office_payment))||entity.getAppName().equals(context.getString(R.string.work_daily_office_collection))) {
			holder.iv_new.setVisibility(View.GONE);
		}else {
			holder.iv_new.setVisibility(View.GONE);
		}
		holder.tv.setText(entity.getAppName());
		// The text color is set on every path so that recycled rows drop a grey color left from
		// position 0. For example, with isAgent true, position 0 is common_gray and position 1 is
		// title_black.
		if (isAgent) {
			if (position==0) {
				holder.tv.setTextColor(context.getResources().getColor(R.color.common_gray));
			}else {
				holder.tv.setTextColor(context.getResources().getColor(R.color.title_black));
			}
		}else {
			holder.tv.setTextColor(context.getResources().getColor(R.color.title_black));
		}
		return convertView;
	}

	/**
	 * Caches the icon, label and iv_new badge of item_work_dailyoffice.
	 */
	public class ViewHolder {
		private ImageView iv;
		private TextView tv;
		private ImageView iv_new;
	};

}
