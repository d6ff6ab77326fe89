/*
 * Binds the account name and delete views into the target's fields and routes clicks on the delete
 * view to onViewClicked. unbind clears both fields and the click listener, and throws if called
 * twice.
 */
package com.welmelin.telmevel.ui.my.accountandsecurity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;

public class DeleteUserActivity_ViewBinding<T extends DeleteUserActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the listener from the same view.
   */
  private View viewClick;

  public DeleteUserActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvAccountName = Utils.findRequiredViewAsType(source, R.id.tv_account_name, "field 'tvAccountName'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    viewClick = view;
    // The debouncing listener drops a second click that lands before the first has been handled,
    // so a quick double tap does not run onViewClicked twice.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvAccountName = null;
    target.tvDelete = null;

    viewClick.setOnClickListener(null);
    viewClick = null;

    this.target = null;
  }
}
