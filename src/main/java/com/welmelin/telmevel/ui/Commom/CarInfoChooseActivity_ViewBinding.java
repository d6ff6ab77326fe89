/*
 * Binds the car-info choosing screen's list view and search field to its activity's fields, and
 * clears them again on unbind.
 */
package com.welmelin.telmevel.ui.Commom;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.widget.SearchEditText;

public class CarInfoChooseActivity_ViewBinding<T extends CarInfoChooseActivity> implements Unbinder {
    protected T target;

    public CarInfoChooseActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from source or the view has another type, so
        // construction succeeds only when both views are present.
        target.lvCarinfo = Utils.findRequiredViewAsType(source, R.id.lv_carinfo, "field 'lvCarinfo'", ListView.class);
        target.setSearch = Utils.findRequiredViewAsType(source, R.id.set_search, "field 'setSearch'", SearchEditText.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.lvCarinfo = null;
        target.setSearch = null;

        this.target = null;
    }
}
