/*
 * Binds the unbound-accounts container and list of OtherExpenseActivity by id, and clears both
 * fields on unbind. The constructor throws if either id is missing or holds the wrong view type. A
 * second unbind throws because target is already null.
 */
package com.welmelin.telmevel.ui.expenses;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;

public class OtherExpenseActivity_ViewBinding<T extends OtherExpenseActivity> implements Unbinder {
    protected T target;

    public OtherExpenseActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.llUnbound = Utils.findRequiredViewAsType(source, R.id.ll_unbound, "field 'llUnbound'", LinearLayout.class);
        target.lvUnbound = Utils.findRequiredViewAsType(source, R.id.lv_unbound, "field 'lvUnbound'", ListView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llUnbound = null;
        target.lvUnbound = null;
    }
}
