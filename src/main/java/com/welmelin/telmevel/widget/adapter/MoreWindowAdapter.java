/*
 * Shows each app entry in a grid or list with a localized name and icon, and staggers the item
 * entry animations. BaseQuickAdapter drives the binding and animations; this class only fills the
 * views and adjusts the delays.
 */
package com.welmelin.telmevel.widget.adapter;

import android.animation.Animator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.appcommon.Application;
import com.welmelin.telmevel.entity.AppsEntity;
import com.welmelin.telmevel.utils.AppManagementUtil;

import java.util.List;

public class MoreWindowAdapter extends BaseQuickAdapter<AppsEntity,BaseViewHolder>{

	public MoreWindowAdapter(int layoutResId, List<AppsEntity> data) {
		super(layoutResId, data);
	}

	@Override
	protected void convert(BaseViewHolder helper, AppsEntity data) {

		// The name shown follows the app's language check: Chinese name when isZh is true, English
		// otherwise; the icon comes from the app code.
		helper.setText(R.id.tv_title, Application.getApplication().isZh() ? data.getNameCh():data.getNameEn())
				.setImageResource(R.id.iv_icon, AppManagementUtil.getICon(data.getCode(),false));

	}

	@Override
	protected void startAnim(Animator anim, int index) {
		super.startAnim(anim, index);
		// Each item waits 50 ms per index, so item 3 starts 150 ms after the first, producing a
		// cascade.
		anim.setStartDelay(index*50);
	}
}
