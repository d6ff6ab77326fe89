/*
 * Butter Knife binding that finds two required EditText views by id in the source view and assigns
 * them to the activity's etAdddesc and etAdddescen fields; unbind sets them and the stored target
 * back to null.
 */
package com.welmelin.telmevel.ui.my.financialsetting;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;

public class UpdateCostTypeActivtiy_ViewBinding<T extends UpdateCostTypeActivtiy> implements Unbinder {
  protected T target;

  public UpdateCostTypeActivtiy_ViewBinding(T target, View source) {
    this.target = target;

    target.etAdddesc = Utils.findRequiredViewAsType(source, R.id.et_adddesc, "field 'etAdddesc'", EditText.class);
    target.etAdddescen = Utils.findRequiredViewAsType(source, R.id.et_adddescen, "field 'etAdddescen'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call to unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etAdddesc = null;
    target.etAdddescen = null;

    this.target = null;
  }
}
