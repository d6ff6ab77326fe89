/*
 * Wires CostSharingActivity's views to its fields through Butter Knife. Six TitleTextViews are
 * found by id, cast, stored in the target, and given debounced click listeners that all forward to
 * target.onViewClicked. Five further views are bound as plain fields with no listener. The
 * clickable views are also kept in this object so unbind can detach their listeners; unbind then
 * nulls every bound field and the target, and calling it a second time throws.
 */
package com.welmelin.telmevel.ui.expenses;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.widget.GridViewInScrollView;
import com.welmelin.telmevel.widget.ResevedMainView;
import com.welmelin.telmevel.widget.TitleEditTextAmount;
import com.welmelin.telmevel.widget.TitleTextView;
import com.welmelin.telmevel.widget.VoiceEditText;

public class CostSharingActivity_ViewBinding<T extends CostSharingActivity> implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  protected T target;

  /**
   * This and the five View fields below are held only so unbind can remove the click listeners it
   * set.
   */
  private View ttvExpenseBranchIdView;

  private View ttvDeptView;

  private View ttvYwdeptView;

  private View costCenterView;

  private View ttvProjView;

  private View costTypeView;

  public CostSharingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, using this description in the
    // message; castView then checks the view is a TitleTextView.
    view = Utils.findRequiredView(source, R.id.ttv_expense_branchId, "field 'ttvExpenseBranchId' and method 'onViewClicked'");
    target.ttvExpenseBranchId = Utils.castView(view, R.id.ttv_expense_branchId, "field 'ttvExpenseBranchId'", TitleTextView.class);
    ttvExpenseBranchIdView = view;
    // Butter Knife's debouncing listener drops a repeat click that comes in right after one was
    // just handled; all six views share onViewClicked, so that method must tell them apart by the
    // clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ttv_dept, "field 'ttvDept' and method 'onViewClicked'");
    target.ttvDept = Utils.castView(view, R.id.ttv_dept, "field 'ttvDept'", TitleTextView.class);
    ttvDeptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ttv_ywdept, "field 'ttvYwdept' and method 'onViewClicked'");
    target.ttvYwdept = Utils.castView(view, R.id.ttv_ywdept, "field 'ttvYwdept'", TitleTextView.class);
    ttvYwdeptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.costCenter, "field 'costCenter' and method 'onViewClicked'");
    target.costCenter = Utils.castView(view, R.id.costCenter, "field 'costCenter'", TitleTextView.class);
    costCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ttv_proj, "field 'ttvProj' and method 'onViewClicked'");
    target.ttvProj = Utils.castView(view, R.id.ttv_proj, "field 'ttvProj'", TitleTextView.class);
    ttvProjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cost_type, "field 'costType' and method 'onViewClicked'");
    target.costType = Utils.castView(view, R.id.cost_type, "field 'costType'", TitleTextView.class);
    costTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These five views are bound by type in one step and get no click handling here.
    target.gvCosttype = Utils.findRequiredViewAsType(source, R.id.gv_costtype, "field 'gvCosttype'", GridViewInScrollView.class);
    target.reserved = Utils.findRequiredViewAsType(source, R.id.reserved, "field 'reserved'", ResevedMainView.class);
    target.tetAmount = Utils.findRequiredViewAsType(source, R.id.tet_amount, "field 'tetAmount'", TitleEditTextAmount.class);
    target.vetRemark = Utils.findRequiredViewAsType(source, R.id.vet_remark, "field 'vetRemark'", VoiceEditText.class);
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice, which would hit the nulled View fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ttvExpenseBranchId = null;
    target.ttvDept = null;
    target.ttvYwdept = null;
    target.costCenter = null;
    target.ttvProj = null;
    target.costType = null;
    target.gvCosttype = null;
    target.reserved = null;
    target.tetAmount = null;
    target.vetRemark = null;
    target.tvSure = null;

    // Each listener captures target, so clearing it stops the views holding the activity after
    // unbind.
    ttvExpenseBranchIdView.setOnClickListener(null);
    ttvExpenseBranchIdView = null;
    ttvDeptView.setOnClickListener(null);
    ttvDeptView = null;
    ttvYwdeptView.setOnClickListener(null);
    ttvYwdeptView = null;
    costCenterView.setOnClickListener(null);
    costCenterView = null;
    ttvProjView.setOnClickListener(null);
    ttvProjView = null;
    costTypeView.setOnClickListener(null);
    costTypeView = null;

    // Clearing target last arms the guard at the top of unbind.
    this.target = null;
  }
}
