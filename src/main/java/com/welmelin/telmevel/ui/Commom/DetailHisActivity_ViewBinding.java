/*
 * Finds the RecyclerView with id kc_recycler in the given view and assigns it to
 * DetailHisActivity's kcRecycler field; unbind clears it.
 */
package com.welmelin.telmevel.ui.Commom;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;

public class DetailHisActivity_ViewBinding<T extends DetailHisActivity> implements Unbinder {
  protected T target;

  public DetailHisActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Lookup fails with an error naming "field 'kcRecycler'" when the view is absent or is not a
    // RecyclerView.
    target.kcRecycler = Utils.findRequiredViewAsType(source, R.id.kc_recycler, "field 'kcRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.kcRecycler = null;

    this.target = null;
  }
}
