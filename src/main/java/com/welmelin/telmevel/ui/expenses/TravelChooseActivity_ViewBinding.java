/*
 * Binds the search box, its clear icon and the search bar container of a TravelChooseActivity by
 * resource id, each required to exist with the given class; unbind nulls them again and fails if
 * called twice.
 */
package com.welmelin.telmevel.ui.expenses;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;

public class TravelChooseActivity_ViewBinding<T extends TravelChooseActivity> implements Unbinder {
  protected T target;

  public TravelChooseActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.etSeachInput = Utils.findRequiredViewAsType(source, R.id.et_seach_input, "field 'etSeachInput'", EditText.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etSeachInput = null;
    target.ivDelete = null;
    target.llSearch = null;

    // Clearing the target is what makes a repeated unbind fail at the check above.
    this.target = null;
  }
}
