/*
 * Receives the date chosen in a single-date picker and writes the returned string, unchanged, into
 * the FeeinfoActivity's ttvBudDate field.
 */
package com.welmelin.telmevel.ui.expenses;

import com.welmelin.telmevel.utils.DateTimePickerTools;

class FeeinfoActivityClosure6 implements DateTimePickerTools.SingleDatePickerListener {
    final FeeinfoActivity activity;

    FeeinfoActivityClosure6(FeeinfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void singleDatePicker(String str) {
        activity.ttvBudDate.setText(str);

    }
}
