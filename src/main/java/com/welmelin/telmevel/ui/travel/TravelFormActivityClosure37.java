/*
 * Same request callback as TravelFormActivityClosure36 but without the calendar step. On success
 * it toasts the message and replaces the form with the review screen for the returned task.
 */
package com.welmelin.telmevel.ui.travel;

import android.os.Bundle;

import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.http.RequestMsgBean;
import com.welmelin.telmevel.utils.TostUtil;

class TravelFormActivityClosure37 implements OkHttpHelper.MsgCallBack {
    final TravelFormActivity activity;

    TravelFormActivityClosure37(TravelFormActivity activity) {
        this.activity = activity;
    }

    @Override
    public void start() {
        activity.showProgress();
    }

    @Override
    public void onSuccess(RequestMsgBean requestMsgBean) {
        TostUtil.show(requestMsgBean.getMsg());
        Bundle bundle = new Bundle();
        // TASKID carries the parsed task id and TYPE is 0, and finish() removes the form so back
        // does not return to it.
        bundle.putInt("TASKID", Integer.parseInt(requestMsgBean.getTaskId()));
        bundle.putInt("TYPE", 0);
        activity.startActivity(TravelFormReviewActivity.class, bundle);
        activity.finish();
    }

    @Override
    public void onErro(String str, Exception e) {
        // Re-enabling commit lets the user retry after a failed submission.
        activity.setCommitAbled();
        TostUtil.show(str);
    }

    @Override
    public void complite() {
        activity.dissmisProgress();
    }
}
