/*
 * Request callback for submitting the travel form. start and complite show and hide the progress
 * indicator. A failure re-enables the commit button and toasts the message. A success toasts the
 * message, asks for the calendar permissions, then opens the review screen for the returned task.
 */
package com.welmelin.telmevel.ui.travel;

import android.Manifest;
import android.os.Bundle;

import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.http.RequestMsgBean;
import com.welmelin.telmevel.utils.PermissionUtil;
import com.welmelin.telmevel.utils.TostUtil;

class TravelFormActivityClosure36 implements OkHttpHelper.MsgCallBack {
    final TravelFormActivity activity;

    TravelFormActivityClosure36(TravelFormActivity activity) {
        this.activity = activity;
    }

    @Override
    public void start() {
        activity.showProgress();
    }

    @Override
    public void onSuccess(RequestMsgBean requestMsgBean) {
        TostUtil.show(requestMsgBean.getMsg());
        PermissionUtil.permission(activity, new CalendarPermissionOk(this),
                Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        Bundle bundle = new Bundle();
        // The task id string is parsed to an int, so a non-numeric id makes parseInt throw
        // NumberFormatException before the review screen opens.
        bundle.putInt("TASKID", Integer.parseInt(requestMsgBean.getTaskId()));
        bundle.putInt("TYPE", 0);
        activity.startActivity(TravelFormReviewActivity.class, bundle);
        activity.finish();
    }

    @Override
    public void onErro(String str, Exception e) {
        activity.setCommitAbled();
        TostUtil.show(str);
    }

    @Override
    public void complite() {
        activity.dissmisProgress();
    }
}
