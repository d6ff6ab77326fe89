package com.welmelin.telmevel.ui.loginandregist;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmelin.telmevel.ViewIds;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
    protected T target;

    public LoginActivity_ViewBinding(T target, View view) {
        this.target = target;
        target.cbPassword = Utils.findRequiredViewAsType(view, ViewIds.cb_password, "field 'cbPassword'", CheckBox.class);
        target.tvPrivacy = Utils.findRequiredViewAsType(view, ViewIds.tv_privacy, "field 'tvPrivacy'", TextView.class);
        target.tvUseragreement = Utils.findRequiredViewAsType(view, ViewIds.tv_useragreement, "field 'tvUseragreement'", TextView.class);
        target.cbAgreeUserPry = Utils.findRequiredViewAsType(view, ViewIds.cb_agreeUserPry, "field 'cbAgreeUserPry'", CheckBox.class);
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
