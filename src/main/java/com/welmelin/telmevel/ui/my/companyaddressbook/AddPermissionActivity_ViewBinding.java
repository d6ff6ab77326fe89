/*
 * Binds AddPermissionActivity's three text fields and add button by id, routes button clicks to
 * onViewClicked, and on unbind clears the fields and removes the listener.
 */
package com.welmelin.telmevel.ui.my.companyaddressbook;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.widget.TitleEditText;

public class AddPermissionActivity_ViewBinding<T extends AddPermissionActivity> implements Unbinder {
  protected T target;

  /**
   * The button view is kept so unbind can remove the click listener it set.
   */
  private View tvAddView;

  public AddPermissionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tetName = Utils.findRequiredViewAsType(source, R.id.tet_name, "field 'tetName'", TitleEditText.class);
    target.tetNameEn = Utils.findRequiredViewAsType(source, R.id.tet_name_en, "field 'tetNameEn'", TitleEditText.class);
    target.tetDesc = Utils.findRequiredViewAsType(source, R.id.tet_desc, "field 'tetDesc'", TitleEditText.class);
    // The description names both the field and the click method, so a missing view reports both in
    // its error.
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    tvAddView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the main thread has
    // handled the first one, which limits repeat submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tetName = null;
    target.tetNameEn = null;
    target.tetDesc = null;
    target.tvAdd = null;

    // The listener is removed before the reference is dropped, so the view no longer calls into
    // the old activity.
    tvAddView.setOnClickListener(null);
    tvAddView = null;

    this.target = null;
  }
}
