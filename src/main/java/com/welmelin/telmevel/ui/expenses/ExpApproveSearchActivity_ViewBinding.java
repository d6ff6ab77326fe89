/*
 * Connects ExpApproveSearchActivity's layout to its fields and clicks. The constructor finds each
 * required view in source, casts it to its widget type and stores it on the target. It gives the
 * branch field and the confirm text a DebouncingOnClickListener that forwards to onViewClicked.
 * unbind undoes this and can succeed only once.
 */
package com.welmelin.telmevel.ui.expenses;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleTextView;

public class ExpApproveSearchActivity_ViewBinding<T extends ExpApproveSearchActivity> implements Unbinder {
  protected T target;

  private View ttvBranchIdView;

  private View tvSureView;

  public ExpApproveSearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the quoted field description when its id is not in the layout, so
    // the layout must contain all four ids.
    target.tetApplicant = Utils.findRequiredViewAsType(source, R.id.tet_applicant, "field 'tetApplicant'", TitleEditText.class);
    target.tetSerino = Utils.findRequiredViewAsType(source, R.id.tet_serino, "field 'tetSerino'", TitleEditText.class);
    view = Utils.findRequiredView(source, R.id.ttv_branchId, "field 'ttvBranchId' and method 'onViewClicked'");
    target.ttvBranchId = Utils.castView(view, R.id.ttv_branchId, "field 'ttvBranchId'", TitleTextView.class);
    ttvBranchIdView = view;
    // Fast repeat taps are dropped, so one tap opens only one branch chooser or one result screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second call, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tetApplicant = null;
    target.tetSerino = null;
    target.ttvBranchId = null;
    target.tvSure = null;

    // Removing the listeners breaks the hold each anonymous listener keeps on the target.
    ttvBranchIdView.setOnClickListener(null);
    ttvBranchIdView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;

    this.target = null;
  }
}
