/*
 * Binds PayResultFilterActivity's six TextView options and the llReSure layout to the inflated
 * view. Clicks on all six TextViews go to the activity's onViewClicked(View), which switches on
 * the view id. The constructor looks each id up under source, casts the view into the target
 * field, keeps the View and attaches a debouncing listener. unbind() nulls the fields, removes the
 * listeners through the kept Views and clears target, so a second call throws.
 */
package com.welmelin.telmevel.ui.work;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;

public class PayResultFilterActivity_ViewBinding<T extends PayResultFilterActivity> implements Unbinder {
  protected T target;

  /**
   * Kept copies of the six clickable views. unbind() needs them because the target's fields are
   * already null by the time it detaches the listeners.
   */
  private View boundClassAllView;

  private View boundClassSuccessView;

  private View boundClassIngView;

  private View boundClassFailView;

  private View boundResetView;

  private View boundSureView;

  /**
   * findRequiredView and castView throw when an id is missing under source or the view is not a
   * TextView, and the description string names the field. A layout that drops or retypes one of
   * these ids therefore fails here at bind time rather than later with a null field.
   */
  public PayResultFilterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_class_all, "field 'tvClassAll' and method 'onViewClicked'");
    target.tvClassAll = Utils.castView(view, R.id.tv_class_all, "field 'tvClassAll'", TextView.class);
    boundClassAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_class_success, "field 'tvClassSuccess' and method 'onViewClicked'");
    target.tvClassSuccess = Utils.castView(view, R.id.tv_class_success, "field 'tvClassSuccess'", TextView.class);
    boundClassSuccessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_class_ing, "field 'tvClassIng' and method 'onViewClicked'");
    target.tvClassIng = Utils.castView(view, R.id.tv_class_ing, "field 'tvClassIng'", TextView.class);
    boundClassIngView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_class_fail, "field 'tvClassFail' and method 'onViewClicked'");
    target.tvClassFail = Utils.castView(view, R.id.tv_class_fail, "field 'tvClassFail'", TextView.class);
    boundClassFailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reset, "field 'tvReset' and method 'onViewClicked'");
    target.tvReset = Utils.castView(view, R.id.tv_reset, "field 'tvReset'", TextView.class);
    boundResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    boundSureView = view;
    // The debouncing listener matters most here: tvSure's handler starts the result screen and
    // finishes the activity, so a quick double tap reaching it twice would start the screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // llReSure gets no listener, so unbind() has nothing to detach for it.
    target.llReSure = Utils.findRequiredViewAsType(source, R.id.ll_re_sure, "field 'llReSure'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind(), since the first call leaves this.target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvClassAll = null;
    target.tvClassSuccess = null;
    target.tvClassIng = null;
    target.tvClassFail = null;
    target.tvReset = null;
    target.tvSure = null;
    target.llReSure = null;

    // Detaching removes each anonymous listener, which captures target, from its view.
    boundClassAllView.setOnClickListener(null);
    boundClassAllView = null;
    boundClassSuccessView.setOnClickListener(null);
    boundClassSuccessView = null;
    boundClassIngView.setOnClickListener(null);
    boundClassIngView = null;
    boundClassFailView.setOnClickListener(null);
    boundClassFailView = null;
    boundResetView.setOnClickListener(null);
    boundResetView = null;
    boundSureView.setOnClickListener(null);
    boundSureView = null;

    this.target = null;
  }
}
