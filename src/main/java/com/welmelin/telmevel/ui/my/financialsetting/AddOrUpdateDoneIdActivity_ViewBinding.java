/*
 * Connects the donee list activity to its search box and clear icon by id. unbind nulls both
 * fields and throws if it is called a second time.
 */
package com.welmelin.telmevel.ui.my.financialsetting;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;

public class AddOrUpdateDoneIdActivity_ViewBinding<T extends AddOrUpdateDoneIdActivity> implements Unbinder {
  protected T target;

  /**
   * Both views must exist in the source with these classes, or findRequiredViewAsType throws.
   */
  public AddOrUpdateDoneIdActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.etSeachInput = Utils.findRequiredViewAsType(source, R.id.et_seach_input, "field 'etSeachInput'", EditText.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etSeachInput = null;
    target.ivDelete = null;

    this.target = null;
  }
}
