/*
 * Binds TreeAuxiliaryActivity's four layout views to its fields by id and clears them again in
 * unbind. Each lookup throws if the view is missing or of another type. unbind may run once; after
 * it target is null and a second call throws.
 */
package com.welmelin.telmevel.ui.work;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;

public class TreeAuxiliaryActivity_ViewBinding<T extends TreeAuxiliaryActivity> implements Unbinder {
  protected T target;

  public TreeAuxiliaryActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Only views are bound here; the activity sets its own click listeners in initListener.
    target.TreeGroups = Utils.findRequiredViewAsType(source, R.id.tree_groups, "field 'TreeGroups'", HorizontalScrollView.class);
    target.llGroups = Utils.findRequiredViewAsType(source, R.id.ll_groups, "field 'llGroups'", LinearLayout.class);
    target.mTvTreeName = Utils.findRequiredViewAsType(source, R.id.tv_tree_name, "field 'mTvTreeName'", TextView.class);
    target.mTreeRecyclerView = Utils.findRequiredViewAsType(source, R.id.tree_recycler_view, "field 'mTreeRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Stops a second unbind after the first has cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.TreeGroups = null;
    target.llGroups = null;
    target.mTvTreeName = null;
    target.mTreeRecyclerView = null;

    this.target = null;
  }
}
