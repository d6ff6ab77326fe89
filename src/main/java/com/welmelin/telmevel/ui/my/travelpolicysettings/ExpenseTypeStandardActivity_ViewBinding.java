/*
 * Puts the rv_std RecyclerView of ExpenseTypeStandardActivity into its rvStd field, and clears it
 * again on unbind. The field is nulled before target, and because target is then null a repeated
 * unbind throws.
 */
package com.welmelin.telmevel.ui.my.travelpolicysettings;

import android.view.View;
import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;

public class ExpenseTypeStandardActivity_ViewBinding<T extends ExpenseTypeStandardActivity> implements Unbinder {
  protected T target;

  public ExpenseTypeStandardActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The RecyclerView class check happens here, so a layout using another view type for rv_std
    // fails at bind time.
    target.rvStd = Utils.findRequiredViewAsType(source, R.id.rv_std, "field 'rvStd'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvStd = null;

    this.target = null;
  }
}
