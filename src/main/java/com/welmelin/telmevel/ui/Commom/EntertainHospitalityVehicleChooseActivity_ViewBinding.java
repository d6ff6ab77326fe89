/*
 * Connects the activity's five view fields to views found by id in the given root view, and
 * disconnects them again. The constructor fails for any id that is missing or has the wrong view
 * type, and unbind nulls each field and then the stored target.
 */
package com.welmelin.telmevel.ui.Commom;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EntertainHospitalityVehicleChooseActivity_ViewBinding<T extends EntertainHospitalityVehicleChooseActivity> implements Unbinder {
    protected T target;


    public EntertainHospitalityVehicleChooseActivity_ViewBinding(T target, View source) {
        this.target = target;


        // Each lookup passes a field description that is used in the error raised if the view is
        // absent.
        target.rvContract = Utils.findRequiredViewAsType(source, R.id.rv_contract, "field 'rvContract'", RecyclerView.class);
        target.srlLayout = Utils.findRequiredViewAsType(source, R.id.srl_layout, "field 'srlLayout'", SmartRefreshLayout.class);
        target.etSeachInput = Utils.findRequiredViewAsType(source, R.id.et_seach_input, "field 'etSeachInput'", EditText.class);
        target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    }


    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.rvContract = null;
        target.srlLayout = null;
        target.etSeachInput = null;
        target.ivDelete = null;
        target.back = null;


        this.target = null;
    }
}
