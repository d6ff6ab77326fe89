/*
 * Binds the three splash views from the inflated layout into the activity's fields, and clears
 * them again on unbind.
 */
package com.welmelin.telmevel.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;

public class SplashActivity_ViewBinding<T extends SplashActivity> implements Unbinder {
  protected T target;

  public SplashActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent or has the wrong type; the string names the
    // field in that error.
    target.imageView3 = Utils.findRequiredViewAsType(source, R.id.imageView3, "field 'imageView3'", ImageView.class);
    target.tvCompanyname = Utils.findRequiredViewAsType(source, R.id.tv_companyname, "field 'tvCompanyname'", TextView.class);
    target.ivXibaoLogo = Utils.findRequiredViewAsType(source, R.id.iv_xibao_logo, "field 'ivXibaoLogo'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageView3 = null;
    target.tvCompanyname = null;
    target.ivXibaoLogo = null;

    this.target = null;
  }
}
