/*
 * Date-picker callback that writes the picked date string into the ttvBudDate view of the
 * AdvanceInfoActivity it was built with.
 */
package com.welmelin.telmevel.ui.work;

import com.welmelin.telmevel.utils.DateTimePickerTools;

class AdvanceInfoActivityClosure7 implements DateTimePickerTools.SingleDatePickerListener {
    final AdvanceInfoActivity activity;

    AdvanceInfoActivityClosure7(AdvanceInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void singleDatePicker(String date) {
        activity.ttvBudDate.setText(date);
    }
}
