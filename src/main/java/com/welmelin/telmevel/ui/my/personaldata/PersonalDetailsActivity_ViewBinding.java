/*
 * Binds three TextViews from the inflated layout onto fields of a PersonalDetailsActivity, using
 * ButterKnife. The constructor finds each view by id with findRequiredViewAsType. unbind sets
 * those fields back to null and drops the target.
 */
package com.welmelin.telmevel.ui.my.personaldata;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;

public class PersonalDetailsActivity_ViewBinding<T extends PersonalDetailsActivity> implements Unbinder {
    protected T target;

    public PersonalDetailsActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.tvLanguage = Utils.findRequiredViewAsType(source, R.id.tv_language, "field 'tvLanguage'", TextView.class);
        target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
        target.tvOffice = Utils.findRequiredViewAsType(source, R.id.tv_office, "field 'tvOffice'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvLanguage = null;
        target.tvArea = null;
        target.tvOffice=null;

        // Clearing the target is what makes a repeat unbind call fail the check above.
        this.target = null;
    }
}
