/*
 * Dialog-button callback that removes the row at a fixed position from the given activity's
 * accrued-detail adapter, then redraws the whole list.
 */
package com.welmelin.telmevel.ui.work;

import com.welmelin.telmevel.widget.CommonDialog;

class AccruedActivityClosure2 implements CommonDialog.onDialogBtnClick{
        final AccruedActivity activity;
        /**
         * Captured when the callback is built and not rechecked when the button is pressed.
         */
        final int position;
        AccruedActivityClosure2(AccruedActivity accruedActivity, int position) {
            this.activity=accruedActivity;
            this.position =position;
        }

        @Override
        public void onClick() {
            activity.accruedDetailAdapter.remove(position);
            activity.accruedDetailAdapter.notifyDataSetChanged();
        }
}
