/*
 * Binds four LoginActivity fields from the given root view by id and clears them on unbind.
 * Utils.findRequiredViewAsType fails when an id is missing or has the wrong type, and reports the
 * field name passed to it. unbind sets target to null at its end, so a second call throws
 * IllegalStateException.
 */
package com.welmelin.telmevel.ui.loginandregist;

import com.welmelin.telmevel.R;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;


public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
    /**
     * Becomes null after unbind, which is how a repeated unbind is detected.
     */
    protected T target;

    public LoginActivity_ViewBinding(T target, View view) {
        this.target = target;
        target.cbPassword = Utils.findRequiredViewAsType(view, R.id.cb_password, "field 'cbPassword'", CheckBox.class);
        target.tvPrivacy = Utils.findRequiredViewAsType(view, R.id.tv_privacy, "field 'tvPrivacy'", TextView.class);
        target.tvUseragreement = Utils.findRequiredViewAsType(view, R.id.tv_useragreement, "field 'tvUseragreement'", TextView.class);
        target.cbAgreeUserPry = Utils.findRequiredViewAsType(view, R.id.cb_agreeUserPry, "field 'cbAgreeUserPry'", CheckBox.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target.cbPassword = null;
            target.tvPrivacy = null;
            target.tvUseragreement = null;
            target.cbAgreeUserPry = null;
            this.target = null;
        }
    }
}
