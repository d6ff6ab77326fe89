/*
 * Binds the tv_delete_user view of the given source into the target's tvDeleteUser field, and
 * unbind clears that field. A second unbind throws IllegalStateException because target is already
 * null.
 */
package com.welmelin.telmevel.ui.my.accountandsecurity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;

public class AccountSecurityActivity_ViewBinding<T extends AccountSecurityActivity> implements Unbinder {
  protected T target;

  public AccountSecurityActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Throws if the view is missing or is not a TextView.
    target.tvDeleteUser = Utils.findRequiredViewAsType(source, R.id.tv_delete_user, "field 'tvDeleteUser'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvDeleteUser = null;

    this.target = null;
  }
}
