/*
 * Finds the ListView with id lv in the given view, assigns it to DeptChooseActivity's lv field,
 * and clears it on unbind.
 */
package com.welmelin.telmevel.ui.Commom;

import android.widget.ListView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;

public class DeptChooseActivity_ViewBinding<T extends DeptChooseActivity> implements Unbinder {
  protected T target;

  public DeptChooseActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lv = null;

    this.target = null;
  }
}
