/*
 * Finds the ListView with id lv_budc in the given view, assigns it to BudActivity's lvBudc field,
 * and clears it on unbind.
 */
package com.welmelin.telmevel.ui.Commom;

import android.widget.ListView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;

public class BudActivity_ViewBinding<T extends BudActivity> implements Unbinder {
  protected T target;

  public BudActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.lvBudc = Utils.findRequiredViewAsType(source, R.id.lv_budc, "field 'lvBudc'", ListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvBudc = null;

    this.target = null;
  }
}
