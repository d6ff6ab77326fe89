/*
 * Binds the two description fields of AddCostTypeActivity from a view tree and clears them again;
 * findRequiredViewAsType throws when either id is missing or is not an EditText.
 */
package com.welmelin.telmevel.ui.my.financialsetting;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;

public class AddCostTypeActivity_ViewBinding<T extends AddCostTypeActivity> implements Unbinder {
  protected T target;

  public AddCostTypeActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.etAdddesc = Utils.findRequiredViewAsType(source, R.id.et_adddesc, "field 'etAdddesc'", EditText.class);
    target.etAdddescen = Utils.findRequiredViewAsType(source, R.id.et_adddescen, "field 'etAdddescen'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The first unbind nulls target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etAdddesc = null;
    target.etAdddescen = null;

    this.target = null;
  }
}
