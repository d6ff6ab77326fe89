/*
 * Finds the ListView with id lv_type in the given view and assigns it to ClaimTypeChooseActivity's
 * lvType field; unbind clears it.
 */
package com.welmelin.telmevel.ui.Commom;

import android.widget.ListView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;

public class ClaimTypeChooseActivity_ViewBinding<T extends ClaimTypeChooseActivity> implements Unbinder {
  protected T target;

  public ClaimTypeChooseActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Lookup fails with an error naming "field 'lvType'" when the view is missing or is not a
    // ListView.
    target.lvType = Utils.findRequiredViewAsType(source, R.id.lv_type, "field 'lvType'", ListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvType = null;

    this.target = null;
  }
}
