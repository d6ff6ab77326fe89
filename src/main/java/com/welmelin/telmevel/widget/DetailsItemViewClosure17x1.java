/*
 * Date-picker callback that writes each picked date string into the entertainDate view of the
 * DetailsItemViewClosure17 it was created with.
 */
package com.welmelin.telmevel.widget;

import com.welmelin.telmevel.utils.DateTimePickerTools;

class DetailsItemViewClosure17x1 implements DateTimePickerTools.SingleDatePickerListener{
    final DetailsItemViewClosure17 epiText;
    DetailsItemViewClosure17x1(DetailsItemViewClosure17 epiText){
        this.epiText = epiText;
    }

    @Override
    public void singleDatePicker(String dateTime) {
        epiText.entertainDate.setText(dateTime);
    }
}
