/*
 * Butter Knife binding for UpdateCostcenterActivity. It assigns the two name fields and the
 * manager and branch rows, and sends clicks on the two rows to onViewClicked through a debouncing
 * listener. The two row views are kept so that unbind can remove their listeners before it clears
 * every field.
 */
package com.welmelin.telmevel.ui.my.financialsetting;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleTextView;

public class UpdateCostcenterActivity_ViewBinding<T extends UpdateCostcenterActivity> implements Unbinder {
  protected T target;

  private View costcenterMgrView;

  private View branchView;

  public UpdateCostcenterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tetName = Utils.findRequiredViewAsType(source, R.id.tet_name, "field 'tetName'", TitleEditText.class);
    target.tetNameEn = Utils.findRequiredViewAsType(source, R.id.tet_name_en, "field 'tetNameEn'", TitleEditText.class);
    // findRequiredView throws if the id is not in the layout; the view is then cast to
    // TitleTextView and also kept in costcenterMgrView.
    view = Utils.findRequiredView(source, R.id.ttv_costcenter_mgr, "field 'ttvCostcenterMgr' and method 'onViewClicked'");
    target.ttvCostcenterMgr = Utils.castView(view, R.id.ttv_costcenter_mgr, "field 'ttvCostcenterMgr'", TitleTextView.class);
    costcenterMgrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ttv_branch, "field 'ttvBranch' and method 'onViewClicked'");
    target.ttvBranch = Utils.castView(view, R.id.ttv_branch, "field 'ttvBranch'", TitleTextView.class);
    branchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tetName = null;
    target.tetNameEn = null;
    target.ttvCostcenterMgr = null;
    target.ttvBranch = null;

    // The listeners are removed so the views no longer hold the anonymous listeners that reference
    // target.
    costcenterMgrView.setOnClickListener(null);
    costcenterMgrView = null;
    branchView.setOnClickListener(null);
    branchView = null;

    this.target = null;
  }
}
