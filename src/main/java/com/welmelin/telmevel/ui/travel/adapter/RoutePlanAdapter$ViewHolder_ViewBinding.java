/*
 * Looks up the six text views of a route plan row by id and stores them in the fields of a
 * RoutePlanAdapter.ViewHolder. unbind clears those fields again and drops the holder. The lookup
 * fails at construction if a required id is absent or holds a view of another type. A second
 * unbind call throws because the target has already been cleared.
 */
package com.welmelin.telmevel.ui.travel.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;

public class RoutePlanAdapter$ViewHolder_ViewBinding<T extends RoutePlanAdapter.ViewHolder> implements Unbinder {
    /**
     * Set to null by unbind; a null value marks bindings that were already released.
     */
    protected T target;

    public RoutePlanAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.tvFromCity = Utils.findRequiredViewAsType(source, R.id.tv_fromcity, "field 'tvFromCity'", TextView.class);
        target.tvToCity = Utils.findRequiredViewAsType(source, R.id.tv_tocity, "field 'tvToCity'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvTrans = Utils.findRequiredViewAsType(source, R.id.tv_trans, "field 'tvTrans'", TextView.class);
        target.tvHotelStd = Utils.findRequiredViewAsType(source, R.id.tv_hotelStd, "field 'tvHotelStd'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Makes a repeated unbind fail loudly instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvFromCity = null;
        target.tvToCity = null;
        target.tvDate = null;
        target.tvTrans = null;
        target.tvHotelStd = null;
        target.tvContent = null;

        // Dropping the holder reference lets it be collected and arms the repeat check above.
        this.target = null;
    }
}
