/*
 * Connects the CostShareDetailView fields to the views of its inflated layout and routes taps on
 * five pickers and the delete text to onViewClicked. The constructor looks up every id once,
 * writes each view into the matching field on the target, and keeps the clickable views so unbind
 * can later detach their listeners. unbind clears every field it assigned and can succeed only
 * once.
 */
package com.welmelin.telmevel.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;

public class CostShareDetailView_ViewBinding<T extends CostShareDetailView> implements Unbinder {
  /**
   * The row being bound; set to null by unbind, which is how a second unbind call is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener that was installed on this view.
   */
  private View expenseBranchIdView;

  private View deptView;

  private View ywdeptView;

  private View costCenterView;

  private View projView;

  private View deleteView;

  /**
   * Lookups go through ButterKnife's required-view helpers, so a missing id or a view of the wrong
   * type stops binding with an error naming the field.
   */
  public CostShareDetailView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ttv_expense_branchId, "field 'ttvExpenseBranchId' and method 'onViewClicked'");
    target.ttvExpenseBranchId = Utils.castView(view, R.id.ttv_expense_branchId, "field 'ttvExpenseBranchId'", TitleTextView.class);
    expenseBranchIdView = view;
    // The debouncing listener drops taps that arrive too close together before forwarding to
    // onViewClicked, which dispatches on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ttv_dept, "field 'ttvDept' and method 'onViewClicked'");
    target.ttvDept = Utils.castView(view, R.id.ttv_dept, "field 'ttvDept'", TitleTextView.class);
    deptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ttv_ywdept, "field 'ttvYwdept' and method 'onViewClicked'");
    target.ttvYwdept = Utils.castView(view, R.id.ttv_ywdept, "field 'ttvYwdept'", TitleTextView.class);
    ywdeptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.costCenter, "field 'ttvCostCenter' and method 'onViewClicked'");
    target.ttvCostCenter = Utils.castView(view, R.id.costCenter, "field 'ttvCostCenter'", TitleTextView.class);
    costCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ttv_proj, "field 'ttvProj' and method 'onViewClicked'");
    target.ttvProj = Utils.castView(view, R.id.ttv_proj, "field 'ttvProj'", TitleTextView.class);
    projView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These views are bound as fields only; they get no click listener here.
    target.reserved = Utils.findRequiredViewAsType(source, R.id.reserved, "field 'reserved'", ResevedMainView.class);
    target.tetShareRatio = Utils.findRequiredViewAsType(source, R.id.tet_shareRatio, "field 'tetShareRatio'", TitleEditTextAmount.class);
    target.tetAmount = Utils.findRequiredViewAsType(source, R.id.tet_amount, "field 'tetAmount'", TitleEditTextAmount.class);
    target.tetRemark = Utils.findRequiredViewAsType(source, R.id.tet_remark, "field 'tetRemark'", TitleEditText.class);
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rlMain'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws because this.target was cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.ttvExpenseBranchId = null;
    target.ttvDept = null;
    target.ttvYwdept = null;
    target.ttvCostCenter = null;
    target.ttvProj = null;
    target.reserved = null;
    target.tetShareRatio = null;
    target.tetAmount = null;
    target.tetRemark = null;
    target.rlMain = null;
    target.tvDelete = null;

    // Each stored clickable view has its listener removed before the reference is dropped, so the
    // view no longer calls back into the row.
    expenseBranchIdView.setOnClickListener(null);
    expenseBranchIdView = null;
    deptView.setOnClickListener(null);
    deptView = null;
    ywdeptView.setOnClickListener(null);
    ywdeptView = null;
    costCenterView.setOnClickListener(null);
    costCenterView = null;
    projView.setOnClickListener(null);
    projView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;

    // Cleared last, after fields and listeners, so the guard above only trips once the whole
    // unbind has finished.
    this.target = null;
  }
}
