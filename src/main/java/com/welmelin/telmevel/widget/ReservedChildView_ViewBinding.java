/*
 * Assigns ReservedChildView's two annotated fields from views found by id under the source view,
 * and clears them on unbind.
 */
package com.welmelin.telmevel.widget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;

public class ReservedChildView_ViewBinding<T extends ReservedChildView> implements Unbinder {
  protected T target;

  public ReservedChildView_ViewBinding(T target, View source) {
    this.target = target;

    // If a view is missing or of another type, the lookup fails here with the quoted field name in
    // the message.
    target.ttvReseved = Utils.findRequiredViewAsType(source, R.id.ttv_reseved, "field 'ttvReseved'", TitleTextView.class);
    target.tetReseved = Utils.findRequiredViewAsType(source, R.id.tet_reseved, "field 'tetReseved'", TitleEditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target is set to null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ttvReseved = null;
    target.tetReseved = null;

    this.target = null;
  }
}
