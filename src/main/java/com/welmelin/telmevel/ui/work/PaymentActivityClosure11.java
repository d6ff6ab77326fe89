/*
 * Dialog button callback that removes the entry at the captured position from PaymentActivity's
 * paymentFeeList, refreshes paymentFeeAdapter, then calls setPayAmount.
 */
package com.welmelin.telmevel.ui.work;

import com.welmelin.telmevel.widget.CommonDialog;

class PaymentActivityClosure11 implements CommonDialog.onDialogBtnClick {
    final PaymentActivity activity;
    final int position;

    PaymentActivityClosure11(PaymentActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick() {
        activity.paymentFeeList.remove(position);
        activity.paymentFeeAdapter.notifyDataSetChanged();
        activity.setPayAmount();
    }
}
