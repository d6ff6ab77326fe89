/*
 * Date-picker callback that is built with a DetailsItemView and a TitleTextView, and puts each
 * picked date string into that TitleTextView as its text.
 */
package com.welmelin.telmevel.widget;

import com.welmelin.telmevel.utils.DateTimePickerTools;

class DetailsItemViewClosure29 implements DateTimePickerTools.SingleDatePickerListener {
    final DetailsItemView epiText;final TitleTextView payDate;
    DetailsItemViewClosure29(DetailsItemView epiText,TitleTextView payDate) {
        this.epiText = epiText;
        this.payDate = payDate;
    }


    @Override
    public void singleDatePicker(String dateTime) {
        payDate.setText(dateTime);
    }
}
