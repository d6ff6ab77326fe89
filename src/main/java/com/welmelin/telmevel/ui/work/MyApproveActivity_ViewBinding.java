/*
 * Copies the select-all text, the selected-count text and the bottom bar from source onto
 * MyApproveActivity's fields; unbind nulls them again.
 */
package com.welmelin.telmevel.ui.work;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;

public class MyApproveActivity_ViewBinding<T extends MyApproveActivity> implements Unbinder {
  protected T target;

  public MyApproveActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong type throws instead of leaving
    // the field null.
    target.cbChooseAll = Utils.findRequiredViewAsType(source, R.id.cb_choose_all, "field 'cbChooseAll'", TextView.class);
    target.tvSelectNum = Utils.findRequiredViewAsType(source, R.id.tv_select_num, "field 'tvSelectNum'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cbChooseAll = null;
    target.tvSelectNum = null;
    target.llBottom = null;

    this.target = null;
  }
}
