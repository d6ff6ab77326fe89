/*
 * Binds TravelRequireInfoActivity's seven TitleTextView rows, three buttons and bottom container
 * to its fields, and sends clicks on the three buttons to onViewClicked, which switches on the
 * clicked id. Every lookup is required, so a layout missing any of these ids makes construction
 * throw. unbind clears the eleven fields, removes the three listeners and drops the target, and
 * after that a second call throws.
 */
package com.welmelin.telmevel.ui.travel;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.widget.TitleTextView;

public class TravelRequireInfoActivity_ViewBinding<T extends TravelRequireInfoActivity> implements Unbinder {
	protected T target;
	/**
	 * These keep the three clickable buttons so unbind can detach their listeners.
	 */
	private View view2131296372;
	private View view2131296447;
	private View view2131296421;


	public TravelRequireInfoActivity_ViewBinding(final T target, View source) {
		this.target = target;

		View view;
		target.ttvSerino = Utils.findRequiredViewAsType(source, R.id.ttv_serino, "field 'ttvSerino'", TitleTextView.class);
		target.ttvRequestor = Utils.findRequiredViewAsType(source, R.id.ttv_requestor, "field 'ttvRequestor'", TitleTextView.class);
		target.ttvOne = Utils.findRequiredViewAsType(source, R.id.ttv_one, "field 'ttvOne'", TitleTextView.class);
		target.ttvTwo = Utils.findRequiredViewAsType(source, R.id.ttv_two, "field 'ttvTwo'", TitleTextView.class);
		target.ttvThree = Utils.findRequiredViewAsType(source, R.id.ttv_three, "field 'ttvThree'", TitleTextView.class);
		target.ttvFour = Utils.findRequiredViewAsType(source, R.id.ttv_four, "field 'ttvFour'", TitleTextView.class);
		target.ttvRemark = Utils.findRequiredViewAsType(source, R.id.ttv_remark, "field 'ttvRemark'", TitleTextView.class);
		// Each button is both stored on the activity and given a click listener, so it is looked
		// up once and then cast.
		view = Utils.findRequiredView(source, R.id.btn_book, "field 'btnBook' and method 'onViewClicked'");
		target.btnBook = Utils.castView(view, R.id.btn_book, "field 'btnBook'", Button.class);
		view2131296372 = view;
		// The debouncing listener drops a repeat click that arrives before the previous one has
		// been reset, so booking, syncing or ending cannot fire twice from one quick double tap.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_update, "field 'btnUpdate' and method 'onViewClicked'");
		target.btnUpdate = Utils.castView(view, R.id.btn_update, "field 'btnUpdate'", Button.class);
		view2131296447 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_over, "field 'btnOver' and method 'onViewClicked'");
		target.btnOver = Utils.castView(view, R.id.btn_over, "field 'btnOver'", Button.class);
		view2131296421 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		// llBotton is bound here, but the activity hides the container by finding ll_botton again
		// through findViewById.
		target.llBotton = Utils.findRequiredViewAsType(source, R.id.ll_botton, "field 'llBotton'", LinearLayout.class);
	}


	@Override
	public void unbind() {
		T target = this.target;
		// Guards against unbinding twice.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.ttvSerino = null;
		target.ttvRequestor = null;
		target.ttvOne = null;
		target.ttvTwo = null;
		target.ttvThree = null;
		target.ttvFour = null;
		target.ttvRemark = null;
		target.btnBook = null;
		target.btnUpdate = null;
		target.btnOver = null;
		target.llBotton = null;

		// Clearing the listeners removes their reference to target, so the buttons no longer keep
		// the activity alive.
		view2131296372.setOnClickListener(null);
		view2131296372 = null;
		view2131296447.setOnClickListener(null);
		view2131296447 = null;
		view2131296421.setOnClickListener(null);
		view2131296421 = null;

		this.target = null;
	}
}
