package com.welmelin.telmevel.ui.work;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;

/**
 * Binds the view fields of PayResultActivity (its listeners are set in initListener). unbind may run only once.
 */
public class PayResultActivity_ViewBinding<T extends PayResultActivity> implements Unbinder {
  protected T target;

  public PayResultActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the layout lacks a ListView with this id.
    target.lvPayresult = Utils.findRequiredViewAsType(source, R.id.lv_payresult, "field 'lvPayresult'", ListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvPayresult = null;

    // Marks the binding as cleared, so a second unbind throws.
    this.target = null;
  }
}
