/*
 * Binds the privacy link, the user-agreement link and the agreement checkbox of RegistActivity by
 * view id into its package-private fields, and unbind clears them again.
 */
package com.welmelin.telmevel.ui.loginandregist;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;

public class RegistActivity_ViewBinding<T extends RegistActivity> implements Unbinder {
  protected T target;

  public RegistActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tvPrivacy = Utils.findRequiredViewAsType(source, R.id.tv_privacy, "field 'tvPrivacy'", TextView.class);
    target.tvUseragreement = Utils.findRequiredViewAsType(source, R.id.tv_useragreement, "field 'tvUseragreement'", TextView.class);
    target.cbAgreeUserPry = Utils.findRequiredViewAsType(source, R.id.cb_agreeUserPry, "field 'cbAgreeUserPry'", CheckBox.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A binding can be cleared only once: target is set to null at the end, so a second unbind
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvPrivacy = null;
    target.tvUseragreement = null;
    target.cbAgreeUserPry = null;

    this.target = null;
  }
}
