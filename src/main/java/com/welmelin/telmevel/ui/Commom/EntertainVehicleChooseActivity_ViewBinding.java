/*
 * Fills the activity's five view fields from the given root view by id and clears them again on
 * unbind. A missing id or a wrong view type makes the constructor fail with an error naming the
 * field.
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

public class EntertainVehicleChooseActivity_ViewBinding<T extends EntertainVehicleChooseActivity> implements Unbinder {
    protected T target;


    public EntertainVehicleChooseActivity_ViewBinding(T target, View source) {
        this.target = target;


        // The quoted field name appears only in the error raised when the view cannot be found.
        target.rvContract = Utils.findRequiredViewAsType(source, R.id.rv_contract, "field 'rvContract'", RecyclerView.class);
        target.srlLayout = Utils.findRequiredViewAsType(source, R.id.srl_layout, "field 'srlLayout'", SmartRefreshLayout.class);
        target.etSeachInput = Utils.findRequiredViewAsType(source, R.id.et_seach_input, "field 'etSeachInput'", EditText.class);
        target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    }


    @Override
    public void unbind() {
        T target = this.target;
        // target is nulled at the end of unbind, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.rvContract = null;
        target.srlLayout = null;
        target.etSeachInput = null;
        target.ivDelete = null;
        target.back = null;


        // Clearing the target last is what lets the check above detect a repeated unbind.
        this.target = null;
    }
}
