/*
 * Butter Knife view binding that fills the activity's rvExpenseDetails field from the source view
 * when it is constructed, and clears that field again on unbind.
 */
package com.welmelin.telmevel.ui.Commom;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;

public class ExpenseDetailsActivity_ViewBinding<T extends ExpenseDetailsActivity> implements Unbinder {
  protected T target;

  public ExpenseDetailsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The view is looked up by the id rv_expense_details and cast to RecyclerView; the quoted
    // field name appears in the error if it is missing.
    target.rvExpenseDetails = Utils.findRequiredViewAsType(source, R.id.rv_expense_details, "field 'rvExpenseDetails'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so unbind may run only once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvExpenseDetails = null;

    this.target = null;
  }
}
