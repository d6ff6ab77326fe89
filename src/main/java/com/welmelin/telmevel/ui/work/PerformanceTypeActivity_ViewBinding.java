/*
 * Binds one required RecyclerView, found under source by its id, into the rvTypes field of a
 * performance-type activity, and clears it on unbind. Because unbind nulls the stored target, a
 * second call fails its null check and throws IllegalStateException.
 */
package com.welmelin.telmevel.ui.work;

import android.view.View;
import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;

/**
 * Binds the views that PerformanceTypeActivity declares with @BindView. unbind may run only once.
 */
public class PerformanceTypeActivity_ViewBinding<T extends PerformanceTypeActivity> implements Unbinder {
  protected T target;

  public PerformanceTypeActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.rvTypes = Utils.findRequiredViewAsType(source, R.id.rv_types, "field 'rvTypes'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvTypes = null;

    this.target = null;
  }
}
