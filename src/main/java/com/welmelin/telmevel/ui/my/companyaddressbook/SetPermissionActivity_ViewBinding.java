/*
 * Connects the tv_add view to SetPermissionActivity's tvAdd field and sends its debounced clicks
 * to onViewClicked. unbind undoes both.
 */
package com.welmelin.telmevel.ui.my.companyaddressbook;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;

public class SetPermissionActivity_ViewBinding<T extends SetPermissionActivity> implements Unbinder {
  protected T target;

  private View tvAddView;

  public SetPermissionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Bindings can be cleared only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvAdd = null;

    // Removing the listener keeps a click that arrives after unbinding from reaching the old
    // activity.
    tvAddView.setOnClickListener(null);
    tvAddView = null;

    this.target = null;
  }
}
