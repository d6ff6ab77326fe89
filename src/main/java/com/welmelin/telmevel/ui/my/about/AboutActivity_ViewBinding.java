/*
 * Binds seven package-visible view fields of AboutActivity by id from the given root view. Each
 * lookup is required and type-checked, and unbind sets them all back to null.
 */
package com.welmelin.telmevel.ui.my.about;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;

public class AboutActivity_ViewBinding<T extends AboutActivity> implements Unbinder {
  protected T target;

  /**
   * findRequiredViewAsType fails when a view is missing from the layout or has a different type,
   * naming the field in the message.
   */
  public AboutActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tvChangeCompany = Utils.findRequiredViewAsType(source, R.id.tv_changeCompany, "field 'tvChangeCompany'", LinearLayout.class);
    target.btnLogOut = Utils.findRequiredViewAsType(source, R.id.btn_log_out, "field 'btnLogOut'", TextView.class);
    target.btnLogOutagent = Utils.findRequiredViewAsType(source, R.id.btn_log_outagent, "field 'btnLogOutagent'", TextView.class);
    target.tvCpname = Utils.findRequiredViewAsType(source, R.id.tv_cpname, "field 'tvCpname'", TextView.class);
    target.llAnquan = Utils.findRequiredViewAsType(source, R.id.ll_anquan, "field 'llAnquan'", LinearLayout.class);
    target.tvPrivacy = Utils.findRequiredViewAsType(source, R.id.tv_privacy, "field 'tvPrivacy'", TextView.class);
    target.tvUseragreement = Utils.findRequiredViewAsType(source, R.id.tv_useragreement, "field 'tvUseragreement'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws, because the target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvChangeCompany = null;
    target.btnLogOut = null;
    target.btnLogOutagent = null;
    target.tvCpname = null;
    target.llAnquan = null;
    target.tvPrivacy = null;
    target.tvUseragreement = null;

    // Dropping the target marks the bindings as cleared.
    this.target = null;
  }
}
