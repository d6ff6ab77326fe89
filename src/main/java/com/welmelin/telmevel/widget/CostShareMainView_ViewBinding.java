/*
 * Connects CostShareMainView to its inflated layout by finding each required child by id in the
 * source view and storing it in the target's package-private fields. Three toolbar views also get
 * debounced click listeners that all call target.onViewClicked, which tells them apart by id.
 * unbind reverses this by nulling the fields and detaching the listeners, and it can run only
 * once.
 */
package com.welmelin.telmevel.widget;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;

public class CostShareMainView_ViewBinding<T extends CostShareMainView> implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  protected T target;

  /**
   * The clickable views are kept here as well so that unbind can detach their listeners after the
   * target's fields have been nulled.
   */
  private View viewShareRatio;

  private View viewAverage;

  private View viewAdd;

  public CostShareMainView_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view: it is looked up once as a plain View for the listener, then
    // cast to TextView for the field.
    View view;
    target.scOpen = Utils.findRequiredViewAsType(source, R.id.sc_open, "field 'scOpen'", SwitchCompat.class);
    target.llDetails = Utils.findRequiredViewAsType(source, R.id.ll_details, "field 'llDetails'", LinearLayout.class);
    // The description string is only used in the exception thrown when the id is missing from the
    // source view.
    view = Utils.findRequiredView(source, R.id.tv_shareRatio, "field 'tvShareRatio' and method 'onViewClicked'");
    target.tvShareRatio = Utils.castView(view, R.id.tv_shareRatio, "field 'tvShareRatio'", TextView.class);
    viewShareRatio = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that arrive before its reset has run on
    // the main thread, so rapid repeated taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_average, "field 'tvAverage' and method 'onViewClicked'");
    target.tvAverage = Utils.castView(view, R.id.tv_average, "field 'tvAverage'", TextView.class);
    viewAverage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    viewAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llToolBar = Utils.findRequiredViewAsType(source, R.id.ll_tool_bar, "field 'llToolBar'", LinearLayout.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
    target.tvTotalShareRatio = Utils.findRequiredViewAsType(source, R.id.tv_total_shareRatio, "field 'tvTotalShareRatio'", TextView.class);
    target.llDetailsMain = Utils.findRequiredViewAsType(source, R.id.ll_details_main, "field 'llDetailsMain'", LinearLayout.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.scOpen = null;
    target.llDetails = null;
    target.tvShareRatio = null;
    target.tvAverage = null;
    target.tvAdd = null;
    target.llToolBar = null;
    target.tvTotalAmount = null;
    target.tvTotalShareRatio = null;
    target.llDetailsMain = null;
    target.llMain = null;

    // Removing the listeners stops these views from holding the anonymous listeners, which
    // reference the target.
    viewShareRatio.setOnClickListener(null);
    viewShareRatio = null;
    viewAverage.setOnClickListener(null);
    viewAverage = null;
    viewAdd.setOnClickListener(null);
    viewAdd = null;

    this.target = null;
  }
}
