/*
 * Finds seven views in TravelRequireSearchActivity's layout and assigns them to its fields; no
 * listeners are added here, because the activity attaches its own in initListener. Every lookup is
 * required, so a missing id makes construction throw. unbind clears the fields and the target, and
 * a second call throws.
 */
package com.welmelin.telmevel.ui.travel;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;

public class TravelRequireSearchActivity_ViewBinding<T extends TravelRequireSearchActivity> implements Unbinder {
	protected T target;


	public TravelRequireSearchActivity_ViewBinding(T target, View source) {
		this.target = target;


		target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
		target.imageView2 = Utils.findRequiredViewAsType(source, R.id.imageView2, "field 'imageView2'", ImageView.class);
		target.etSeachInput = Utils.findRequiredViewAsType(source, R.id.et_seach_input, "field 'etSeachInput'", EditText.class);
		target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
		target.flSearch = Utils.findRequiredViewAsType(source, R.id.fl_search, "field 'flSearch'", FrameLayout.class);
		target.layoutSearchBox = Utils.findRequiredViewAsType(source, R.id.layout_search_box, "field 'layoutSearchBox'", LinearLayout.class);
		target.searchResult = Utils.findRequiredViewAsType(source, R.id.search_result, "field 'searchResult'", FrameLayout.class);
	}


	@Override
	public void unbind() {
		T target = this.target;
		// Guards against unbinding twice, since the fields would already be null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.back = null;
		target.imageView2 = null;
		target.etSeachInput = null;
		target.ivDelete = null;
		target.flSearch = null;
		target.layoutSearchBox = null;
		target.searchResult = null;

		this.target = null;
	}
}
