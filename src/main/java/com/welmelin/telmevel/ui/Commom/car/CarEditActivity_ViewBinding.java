/*
 * Connects CarEditActivity's view fields to the views in its layout and routes add-button taps to
 * onViewClicked; unbind undoes both. The constructor throws if any required id is missing or is of
 * the wrong type, and unbind may run only once per instance.
 */
package com.welmelin.telmevel.ui.Commom.car;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.widget.TitleEditText;

public class CarEditActivity_ViewBinding<T extends CarEditActivity> implements Unbinder {
    protected T target;

    /**
     * Kept separately so unbind can still remove the click listener after target.btnAdd has been
     * set to null.
     */
    private View btnAddView;

    public CarEditActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.tetCarNo = Utils.findRequiredViewAsType(source, R.id.tet_car_no, "field 'tetCarNo'", TitleEditText.class);
        target.tetCarModel = Utils.findRequiredViewAsType(source, R.id.tet_car_model, "field 'tetCarModel'", TitleEditText.class);
        target.tetCarNum = Utils.findRequiredViewAsType(source, R.id.tet_car_num, "field 'tetCarNum'", TitleEditText.class);
        target.tetCarDesc = Utils.findRequiredViewAsType(source, R.id.tet_car_desc, "field 'tetCarDesc'", TitleEditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onViewClicked'");
        target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", Button.class);
        btnAddView = view;
        // The debouncing listener ignores taps that arrive in quick succession, so a fast double
        // tap does not start two saves.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tetCarNo = null;
        target.tetCarModel = null;
        target.tetCarNum = null;
        target.tetCarDesc = null;
        target.btnAdd = null;

        btnAddView.setOnClickListener(null);
        btnAddView = null;

        this.target = null;
    }
}
