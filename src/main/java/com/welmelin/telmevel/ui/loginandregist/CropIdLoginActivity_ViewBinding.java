/*
 * Binds three views of CropIdLoginActivity, looked up by id under the given root view, into the
 * target's fields when constructed, and fails if any is missing or of the wrong type. unbind nulls
 * those fields and drops the target, so it works once only.
 */
package com.welmelin.telmevel.ui.loginandregist;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;

public class CropIdLoginActivity_ViewBinding<T extends CropIdLoginActivity> implements Unbinder {
  protected T target;

  public CropIdLoginActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tvPrivacy = Utils.findRequiredViewAsType(source, R.id.tv_privacy, "field 'tvPrivacy'", TextView.class);
    target.tvUseragreement = Utils.findRequiredViewAsType(source, R.id.tv_useragreement, "field 'tvUseragreement'", TextView.class);
    target.cbAgreeUserPry = Utils.findRequiredViewAsType(source, R.id.cb_agreeUserPry, "field 'cbAgreeUserPry'", CheckBox.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws rather than quietly succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvPrivacy = null;
    target.tvUseragreement = null;
    target.cbAgreeUserPry = null;

    this.target = null;
  }
}
