package com.welmelin.telmevel.widget;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;

/**
 * Binds the row container that setViewList fills; must be unbound once, after which the field is null.
 */
public class UserReservedView_ViewBinding<T extends UserReservedView> implements Unbinder {
  protected T target;

  public UserReservedView_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if ll_user_main is missing from source or is not a LinearLayout.
    target.llUserMain = Utils.findRequiredViewAsType(source, R.id.ll_user_main, "field 'llUserMain'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, so call unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llUserMain = null;

    this.target = null;
  }
}
