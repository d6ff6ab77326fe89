/*
 * Assigns AddTrainActivity's two annotated fields from the given view tree, failing if either id
 * is missing or has the wrong type. unbind sets both to null and throws on a second call, because
 * target has already been cleared.
 */
package com.welmelin.telmevel.ui.expenses;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.widget.TitleTextView;

public class AddTrainActivity_ViewBinding<T extends AddTrainActivity> implements Unbinder {
  protected T target;

  public AddTrainActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    target.ttvIsInternational = Utils.findRequiredViewAsType(source, R.id.ttv_isInternational, "field 'ttvIsInternational'", TitleTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llMain = null;
    target.ttvIsInternational = null;

    this.target = null;
  }
}
