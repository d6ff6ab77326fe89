/*
 * Puts the et_content EditText into PasteTicketShowActivity's etContent field when built, and
 * nulls it again on unbind. Since target is set to null at the end, a repeated unbind throws
 * IllegalStateException.
 */
package com.welmelin.telmevel.ui.my.invoice;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;

public class PasteTicketShowActivity_ViewBinding<T extends PasteTicketShowActivity> implements Unbinder {
  protected T target;

  public PasteTicketShowActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // A missing or wrongly typed et_content makes this constructor throw.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etContent = null;

    this.target = null;
  }
}
