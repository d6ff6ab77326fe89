/*
 * Binds seven views of BaiWCheckByUserActivity's layout to its package-private fields by id, and
 * clears them again on unbind.
 */
package com.welmelin.telmevel.ui.expenses;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;

public class BaiWCheckByUserActivity_ViewBinding<T extends BaiWCheckByUserActivity> implements Unbinder {
    protected T target;


    public BaiWCheckByUserActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType looks up each id in source and casts it; ButterKnife throws if a
        // view is missing or has the wrong type, so the layout must contain all seven.
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        target.etNo = Utils.findRequiredViewAsType(source, R.id.et_no, "field 'etNo'", EditText.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.etNotax = Utils.findRequiredViewAsType(source, R.id.et_notax, "field 'etNotax'", EditText.class);
        target.etLastcode = Utils.findRequiredViewAsType(source, R.id.et_lastcode, "field 'etLastcode'", EditText.class);
        target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
        target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);


    }

    @Override
    public void unbind() {
        T target = this.target;
        // target is nulled at the end, so a second unbind call hits this check and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.etCode = null;
        target.etNo = null;
        target.tvDate = null;
        target.etNotax = null;
        target.etLastcode = null;
        target.tvSave = null;
        target.tvHint = null;



        this.target = null;
    }
}
