/*
 * Wires the views of TravelPeopleActivity's layout into its fields and sends clicks on six views
 * to its single onViewClicked method, which gets the clicked view and can switch on its id. Every
 * lookup is required, so the source view must already contain each id; a missing one makes
 * construction throw, and the description string becomes part of the error message. unbind
 * reverses the work: it clears the nine view fields, detaches the six click listeners and drops
 * the target, and after that a second unbind throws.
 */
package com.welmelin.telmevel.ui.travel;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleTextView;

public class TravelPeopleActivity_ViewBinding<T extends TravelPeopleActivity> implements Unbinder {
	/**
	 * Holds the activity so unbind can clear its fields; a null value here marks the binding as
	 * already cleared.
	 */
	protected T target;
	/**
	 * Each clickable view is kept so unbind can remove its listener. For ttv_dept, ttv_jobTitle
	 * and ttv_leavel this is the only reference, because those views have no field on the
	 * activity.
	 */
	private View view2131298436;
	private View view2131298054;
	private View view2131296439;
	private View view2131298064;
	private View view2131298196;
	private View view2131298201;


	public TravelPeopleActivity_ViewBinding(final T target, View source) {
		this.target = target;

		View view;
		// The description text is used only in the exception message if R.id.ttv_traveler is
		// absent from source.
		view = Utils.findRequiredView(source, R.id.ttv_traveler, "field 'ttvTraveler' and method 'onViewClicked'");
		target.ttvTraveler = Utils.castView(view, R.id.ttv_traveler, "field 'ttvTraveler'", TitleTextView.class);
		view2131298436 = view;
		// All six listeners forward to the same method, so the activity tells them apart by view
		// id. DebouncingOnClickListener drops a repeat click that arrives before the previous one
		// has been reset on the main thread.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.tetIdCard = Utils.findRequiredViewAsType(source, R.id.tet_id_card, "field 'tetIdCard'", TitleEditText.class);
		target.tetReason = Utils.findRequiredViewAsType(source, R.id.tet_reason, "field 'tetReason'", TitleEditText.class);
		target.tetToCity = Utils.findRequiredViewAsType(source, R.id.tet_toCity, "field 'tetToCity'", TitleEditText.class);
		view = Utils.findRequiredView(source, R.id.ttv_date, "field 'ttvDate' and method 'onViewClicked'");
		target.ttvDate = Utils.castView(view, R.id.ttv_date, "field 'ttvDate'", TitleTextView.class);
		view2131298054 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
		target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
		view2131296439 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.tetDept = Utils.findRequiredViewAsType(source, R.id.tet_dept, "field 'tetDept'", TitleEditText.class);
		target.tetJobTitle = Utils.findRequiredViewAsType(source, R.id.tet_jobTitle, "field 'tetJobTitle'", TitleEditText.class);
		target.tetLeavel = Utils.findRequiredViewAsType(source, R.id.tet_leavel, "field 'tetLeavel'", TitleEditText.class);
		// This view is bound for its click only and is not stored on the target.
		view = Utils.findRequiredView(source, R.id.ttv_dept, "method 'onViewClicked'");
		view2131298064 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.ttv_jobTitle, "method 'onViewClicked'");
		view2131298196 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.ttv_leavel, "method 'onViewClicked'");
		view2131298201 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
	}


	@Override
	public void unbind() {
		T target = this.target;
		// Guards against unbinding twice, since every field below would already be null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.ttvTraveler = null;
		target.tetIdCard = null;
		target.tetReason = null;
		target.tetToCity = null;
		target.ttvDate = null;
		target.btnSure = null;
		target.tetDept = null;
		target.tetJobTitle = null;
		target.tetLeavel = null;

		// Removing the listeners drops the anonymous classes' hold on target, so the views no
		// longer keep the activity reachable.
		view2131298436.setOnClickListener(null);
		view2131298436 = null;
		view2131298054.setOnClickListener(null);
		view2131298054 = null;
		view2131296439.setOnClickListener(null);
		view2131296439 = null;
		view2131298064.setOnClickListener(null);
		view2131298064 = null;
		view2131298196.setOnClickListener(null);
		view2131298196 = null;
		view2131298201.setOnClickListener(null);
		view2131298201 = null;

		this.target = null;
	}
}
