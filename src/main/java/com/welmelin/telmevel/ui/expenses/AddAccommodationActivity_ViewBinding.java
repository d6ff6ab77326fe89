/*
 * Assigns the layout's ll_main container and ttv_isInternational row to the activity's fields,
 * failing if either is missing or of another type. unbind nulls both fields and the target.
 */
package com.welmelin.telmevel.ui.expenses;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.widget.TitleTextView;

public class AddAccommodationActivity_ViewBinding<T extends AddAccommodationActivity> implements Unbinder
{
    protected T target;

    public AddAccommodationActivity_ViewBinding(T target, View source)
    {
        this.target = target;

        target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
        target.ttvIsInternational = Utils.findRequiredViewAsType(source, R.id.ttv_isInternational, "field 'ttvIsInternational'",TitleTextView.class);
    }

    @Override
    public void unbind()
    {
        T target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.llMain = null;
        target.ttvIsInternational = null;

        this.target = null;
    }
}
