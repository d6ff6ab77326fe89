/*
 * Connects the project-type form to its single name field, found by id, and clears that field and
 * the target on unbind; a second unbind throws.
 */
package com.welmelin.telmevel.ui.my.financialsetting;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.widget.TitleEditText;

public class AddOrUpdateProjTypeActivity_ViewBinding<T extends AddOrUpdateProjTypeActivity> implements Unbinder {
  protected T target;

  public AddOrUpdateProjTypeActivity_ViewBinding(T target, View source) {
    this.target = target;

    // If the layout has no tet_name of type TitleEditText, findRequiredViewAsType throws.
    target.tetName = Utils.findRequiredViewAsType(source, R.id.tet_name, "field 'tetName'", TitleEditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tetName = null;

    this.target = null;
  }
}
