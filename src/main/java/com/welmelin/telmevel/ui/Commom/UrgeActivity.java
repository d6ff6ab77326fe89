/*
 * Shows a confirmation page and, when the title bar's right button is pressed, sends an urge
 * request for the task id and flow code it was started with. On success it toasts the server
 * message, sets RESULT_OK and closes; on error it toasts the message and stays open, so the button
 * can be pressed again. The progress dialog is shown when the request starts and dismissed in
 * complite.
 */
package com.welmelin.telmevel.ui.Commom;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.http.RequestMsgBean;
import com.welmelin.telmevel.utils.TostUtil;

/**
 * 催办页面：确认后催办当前审批人（bpm/Urge），成功后以175返回给单据详情
 */
public class UrgeActivity extends BaseActivity {

    public static final String TASKID = "TASKID";
    public static final String FLOWCODE = "FLOWCODE";

    /**
     * 0 when the extra is missing, since getInt then returns 0.
     */
    private int taskId;
    /**
     * Starts as an empty string but becomes null if the extras exist without FLOWCODE.
     */
    private String flowCode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Bundle b = getIntent().getExtras();
        if (b != null) {
            taskId = b.getInt(TASKID);
            flowCode = b.getString(FLOWCODE);
        }
        super.onCreate(savedInstanceState);
    }

    public static void launchForResult(Activity activity, int taskId, String flowCode) {
        Intent intent = new Intent(activity, UrgeActivity.class);
        intent.putExtra(TASKID, taskId);
        intent.putExtra(FLOWCODE, flowCode);
        // The request code is fixed at 175, so the caller must check for 175 in onActivityResult.
        activity.startActivityForResult(intent, 175);
    }

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.cuiban));
        titleBar.setRightTextView(getString(R.string.sure));
        titleBar.setRigthViewClickListner(v -> urge());
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_urge);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void onClick(View v) {

    }

    private void urge() {
        NetAPI.bpmUrge(taskId, flowCode, new OkHttpHelper.MsgCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(RequestMsgBean bean) {
                TostUtil.show(bean.getMsg());
                // An empty intent: the caller learns only that the urge succeeded.
                setResult(RESULT_OK, new Intent());
                finish();
            }

            @Override
            public void onErro(String msg, Exception e) {
                TostUtil.show(msg);
            }

            @Override
            public void complite() {
                dissmisProgress();
            }
        }, TAG);
    }
}
