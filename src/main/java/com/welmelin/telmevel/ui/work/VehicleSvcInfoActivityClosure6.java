/*
 * Date-picker callback tied to one VehicleSvcInfoActivity: the picked date string replaces the
 * text of that activity's ttvBudDate view.
 */
package com.welmelin.telmevel.ui.work;

import com.welmelin.telmevel.utils.DateTimePickerTools;

class VehicleSvcInfoActivityClosure6 implements DateTimePickerTools.SingleDatePickerListener {
    final VehicleSvcInfoActivity activity;

    VehicleSvcInfoActivityClosure6(VehicleSvcInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void singleDatePicker(String date) {
        activity.ttvBudDate.setText(date);
    }
}
