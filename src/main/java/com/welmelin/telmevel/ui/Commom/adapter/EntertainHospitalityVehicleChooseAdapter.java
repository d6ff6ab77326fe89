/*
 * Binds vehicle entertainment records. Each row shows the serial number and reason joined by a
 * slash, plus a customer code, with a checkbox ticked for the preselected task or for any record
 * already flagged as checked.
 */
package com.welmelin.telmevel.ui.Commom.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.EntertainVehicleEntity;
import com.welmelin.telmevel.utils.StringUtil;

import java.util.List;

public class EntertainHospitalityVehicleChooseAdapter extends BaseQuickAdapter<EntertainVehicleEntity, BaseViewHolder> {

    private String id;

    public EntertainHospitalityVehicleChooseAdapter(int layoutResId, List<EntertainVehicleEntity> data, String id) {
        super(layoutResId, data);
        this.id = id;
    }

    @Override
    protected void convert(BaseViewHolder helper, EntertainVehicleEntity item) {
        helper.setText(R.id.tv_name, StringUtil.addStr(item.getSerialNo(), item.getReason(), "/"));
        helper.setText(R.id.ttv_CustomerCode, item.getCustomerCode());

        // This reads as (id not blank and id equals taskId) or item.isCheck(). With id "7", the
        // row with taskId 7 is ticked, and so is every flagged row. Both branches set the box
        // because recycled rows keep their old state.
        if (!StringUtil.isBlank(id) && id.equals(item.getTaskId() + "") || item.isCheck()) {
            ((CheckBox) helper.getView(R.id.cb_choose)).setChecked(true);
        } else {
            ((CheckBox) helper.getView(R.id.cb_choose)).setChecked(false);
        }
    }
}
