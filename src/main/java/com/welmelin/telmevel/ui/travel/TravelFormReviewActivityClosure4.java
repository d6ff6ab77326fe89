/*
 * Date picker listener that writes the picked date string straight into the review activity's
 * ttvBudDate field, with no parsing or checks.
 */
package com.welmelin.telmevel.ui.travel;

import com.welmelin.telmevel.utils.DateTimePickerTools;

class TravelFormReviewActivityClosure4 implements DateTimePickerTools.SingleDatePickerListener {
    final TravelFormReviewActivity activity;

    TravelFormReviewActivityClosure4(TravelFormReviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void singleDatePicker(String str) {
        activity.ttvBudDate.setText(str);
    }
}
