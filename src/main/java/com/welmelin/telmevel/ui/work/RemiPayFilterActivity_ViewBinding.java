/*
 * Assigns the four view fields of a RemiPayFilterActivity from the given root view and clears them
 * on unbind. No click listeners are set here; the activity wires its own.
 */
package com.welmelin.telmevel.ui.work;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.widget.ProcessFilterView;
import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleTextView;

public class RemiPayFilterActivity_ViewBinding<T extends RemiPayFilterActivity> implements Unbinder {
  protected T target;

  public RemiPayFilterActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view is of
    // another class.
    target.tetApplicant = Utils.findRequiredViewAsType(source, R.id.tet_applicant, "field 'tetApplicant'", TitleEditText.class);
    target.tetSerino = Utils.findRequiredViewAsType(source, R.id.tet_serino, "field 'tetSerino'", TitleEditText.class);
    target.pfvProcess = Utils.findRequiredViewAsType(source, R.id.pfv_process, "field 'pfvProcess'", ProcessFilterView.class);
    target.ttvBranchId = Utils.findRequiredViewAsType(source, R.id.ttv_branchId, "field 'ttvBranchId'", TitleTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tetApplicant = null;
    target.tetSerino = null;
    target.pfvProcess = null;
    target.ttvBranchId = null;

    this.target = null;
  }
}
