/*
 * Dialog click handler that removes the car entry at a captured position and refreshes the car
 * adapter.
 */
package com.welmelin.telmevel.ui.travel;

import com.welmelin.telmevel.widget.CommonDialog;

class TravelFormActivityClosure18 implements CommonDialog.onDialogBtnClick {
    final int position;
    final TravelFormActivity activity;

    TravelFormActivityClosure18(TravelFormActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick() {
        // The captured position must still be in range when the button is clicked.
        activity.travelCarDetailEntities.remove(position);
        activity.travelCarAdapter.notifyDataSetChanged();
    }
}
