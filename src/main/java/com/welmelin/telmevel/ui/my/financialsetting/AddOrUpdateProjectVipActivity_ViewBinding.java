/*
 * ButterKnife view binding for AddOrUpdateProjectVipActivity. The constructor finds each required
 * view by id in the source view, casts it to TitleTextView or TitleEditText, and stores it in the
 * matching field of the target. unbind later sets those same fields back to null. The target
 * reference is held between the two calls, so unbind has to come after the constructor and can
 * succeed only once.
 */
package com.welmelin.telmevel.ui.my.financialsetting;

import com.welmelin.telmevel.R;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleTextView;

public class AddOrUpdateProjectVipActivity_ViewBinding<T extends AddOrUpdateProjectVipActivity> implements Unbinder {
  /**
   * Held only until unbind; a null value afterwards marks the bindings as already cleared.
   */
  protected T target;

  public AddOrUpdateProjectVipActivity_ViewBinding(T target, View source) {
    this.target = target;

    // If a view is missing from source or has another type, ButterKnife throws, and the quoted
    // field description names the field in that error.
    target.ttvLastCode = Utils.findRequiredViewAsType(source, R.id.ttv_last_code, "field 'ttvLastCode'", TitleTextView.class);
    target.ttvMember = Utils.findRequiredViewAsType(source, R.id.ttv_member, "field 'ttvMember'", TitleTextView.class);
    target.ttvStartDate = Utils.findRequiredViewAsType(source, R.id.ttv_start_date, "field 'ttvStartDate'", TitleTextView.class);
    target.ttvEndDate = Utils.findRequiredViewAsType(source, R.id.ttv_end_date, "field 'ttvEndDate'", TitleTextView.class);
    target.tetNo = Utils.findRequiredViewAsType(source, R.id.tet_no, "field 'tetNo'", TitleEditText.class);
    target.tetName = Utils.findRequiredViewAsType(source, R.id.tet_name, "field 'tetName'", TitleEditText.class);
    target.tetDesc = Utils.findRequiredViewAsType(source, R.id.tet_desc, "field 'tetDesc'", TitleEditText.class);
    target.ttvMagr = Utils.findRequiredViewAsType(source, R.id.ttv_magr, "field 'ttvMagr'", TitleTextView.class);
    target.ttvProjectType = Utils.findRequiredViewAsType(source, R.id.ttv_project_type, "field 'ttvProjectType'", TitleTextView.class);
    target.tetFunder = Utils.findRequiredViewAsType(source, R.id.tet_funder, "field 'tetFunder'", TitleEditText.class);
    target.ttvCostcenter = Utils.findRequiredViewAsType(source, R.id.ttv_costcenter, "field 'ttvCostcenter'", TitleTextView.class);
    target.tetNameEn = Utils.findRequiredViewAsType(source, R.id.tet_name_en, "field 'tetNameEn'", TitleEditText.class);
    target.ttv_Branch = Utils.findRequiredViewAsType(source, R.id.ttv_branch, "field 'ttv_Branch'", TitleTextView.class);
    target.ttv_Department = Utils.findRequiredViewAsType(source, R.id.ttv_department, "field 'ttv_Department'", TitleTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every bound field stops the activity from keeping references to the views after
    // unbinding.
    target.ttvLastCode = null;
    target.ttvMember = null;
    target.ttvStartDate = null;
    target.ttvEndDate = null;
    target.tetNo = null;
    target.tetName = null;
    target.tetDesc = null;
    target.ttvMagr = null;
    target.ttvProjectType = null;
    target.tetFunder = null;
    target.ttvCostcenter = null;
    target.tetNameEn = null;
    target.ttv_Branch = null;
    target.ttv_Department = null;

    // Clearing target makes any later unbind call fail the check above.
    this.target = null;
  }
}
