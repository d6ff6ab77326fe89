/*
 * Binds BackReasonActivity's single VoiceEditText from the inflated layout into its vetReason
 * field; unbind clears that field and throws if it is called a second time.
 */
package com.welmelin.telmevel.ui.Commom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.widget.VoiceEditText;

public class BackReasonActivity_ViewBinding<T extends BackReasonActivity> implements Unbinder {
  protected T target;

  @UiThread
  public BackReasonActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the layout has no view with id vet_reason or if that view is not a VoiceEditText.
    target.vetReason = Utils.findRequiredViewAsType(source, R.id.vet_reason, "field 'vetReason'", VoiceEditText.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vetReason = null;

    this.target = null;
  }
}
