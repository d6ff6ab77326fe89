/*
 * Butter Knife binding that sets the activity's etLevelNo field to the et_level_no EditText found
 * in the given source view. unbind clears the field and drops the target, so a second unbind
 * throws IllegalStateException.
 */
package com.welmelin.telmevel.ui.my.companyaddressbook;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;

public class AddOrUpdateLevelsActivity_ViewBinding<T extends AddOrUpdateLevelsActivity> implements Unbinder {
  protected T target;

  public AddOrUpdateLevelsActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.etLevelNo = Utils.findRequiredViewAsType(source, R.id.et_level_no, "field 'etLevelNo'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etLevelNo = null;

    this.target = null;
  }
}
