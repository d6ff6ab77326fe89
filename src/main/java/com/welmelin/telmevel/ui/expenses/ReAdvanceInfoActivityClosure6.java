/*
 * Date-picker callback that writes the chosen date string straight into ttvBudDate on the activity
 * passed at construction.
 */
package com.welmelin.telmevel.ui.expenses;

import com.welmelin.telmevel.utils.DateTimePickerTools;

class ReAdvanceInfoActivityClosure6 implements DateTimePickerTools.SingleDatePickerListener {

    private final ReAdvanceInfoActivity activity;

    ReAdvanceInfoActivityClosure6(ReAdvanceInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void singleDatePicker(String date) {
        activity.ttvBudDate.setText(date);
    }
}
