/*
 * Binds the seven report-filter views into fields of a FilterReportActivity and releases them
 * again. The constructor looks each view up under source by id, casts it to its widget type and
 * stores it on the target; unbind nulls every one of those fields and drops the target, so it may
 * run once per binding.
 */
package com.welmelin.telmevel.ui.work.report;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.widget.ProcessFilterView;
import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleTextView;

public class FilterReportActivity_ViewBinding<T extends FilterReportActivity> implements Unbinder {
  protected T target;

  public FilterReportActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails at construction if the id is missing under source or the view is not the
    // requested class; the quoted field name is what that failure message reports.
    target.pfvProcess = Utils.findRequiredViewAsType(source, R.id.pfv_process, "field 'pfvProcess'", ProcessFilterView.class);
    target.tetApplicant = Utils.findRequiredViewAsType(source, R.id.tet_applicant, "field 'tetApplicant'", TitleEditText.class);
    target.tetDept = Utils.findRequiredViewAsType(source, R.id.tet_dept, "field 'tetDept'", TitleEditText.class);
    target.tetSerino = Utils.findRequiredViewAsType(source, R.id.tet_serino, "field 'tetSerino'", TitleEditText.class);
    target.tetTitle = Utils.findRequiredViewAsType(source, R.id.tet_title, "field 'tetTitle'", TitleEditText.class);
    target.ttvBranchId = Utils.findRequiredViewAsType(source, R.id.ttv_branchId, "field 'ttvBranchId'", TitleTextView.class);
    target.ttvCostcenter = Utils.findRequiredViewAsType(source, R.id.ttv_costcenter, "field 'ttvCostcenter'", TitleTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.pfvProcess = null;
    target.tetApplicant = null;
    target.tetDept = null;
    target.tetSerino = null;
    target.tetTitle = null;
    target.ttvBranchId = null;
    target.ttvCostcenter = null;

    this.target = null;
  }
}
