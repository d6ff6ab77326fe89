/*
 * Collects a free-text reason, typed or dictated, and submits it with the form state passed in the
 * intent. The two launchers set TYPE: launch gives 1, which submits through NetAPI.bpmapprove with
 * the action "提交" and the main form, and launch2 gives 2, which submits through NetAPI.bpmDirect
 * with the flow GUID. Both paths start from the title bar's confirm button. On success each opens
 * the next step via ProcessUtil.processNextTo, posts a FinishEvent on EventBus and closes this
 * screen.
 */
package com.welmelin.telmevel.ui.Commom;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.event.FinishEvent;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.http.RequestMsgBean;
import com.welmelin.telmevel.utils.AppInfoUtil;
import com.welmelin.telmevel.utils.ProcessUtil;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.widget.VoiceEditText;

import org.greenrobot.eventbus.EventBus;

/**
 * 退回原因页面
 */

public class BackReasonActivity extends BaseActivity {


    @BindView(R.id.vet_reason)
    VoiceEditText vetReason;
    /**
     * Filled from the intent in onCreate; the String fields keep their "" defaults only when the
     * intent has no extras at all.
     */
    int taskId;
    int procId;
    String flowcode = "";
    int type; //1，2
    String flowGuid = "";
    String formData = "";
    String expIds = "";
    String mainform = "";
    String commonField = "";
    String[] strs = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // When extras exist, a key that neither launcher set comes back null. launch never writes
        // FLOWGUID, so flowGuid is null in mode 1, and launch2 never writes MAINFORM, so mainform
        // is null in mode 2. TYPE falls back to 1 and both ids fall back to 0.
        if (getIntent().getExtras() != null) {
            type = getIntent().getIntExtra("TYPE", 1);
            taskId = getIntent().getIntExtra("TASKID", 0);
            procId = getIntent().getIntExtra("PROCID", 0);
            flowcode = getIntent().getStringExtra("FLOWCODE");
            flowGuid = getIntent().getStringExtra("FLOWGUID");
            formData = getIntent().getStringExtra("FORMDATA");
            expIds = getIntent().getStringExtra("EXPIDS");
            mainform = getIntent().getStringExtra("MAINFORM");
            commonField = getIntent().getStringExtra("COMMONFIELD");
            strs = getIntent().getStringArrayExtra("S");
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * Mode 1 entry point. strs travel as a String[] extra, which is an empty array when no
     * trailing arguments are given, and are forwarded unchanged to the request.
     */
    public static void launch(Context context, int taskId, int procId, String flowcode,
                              String formData, String expIds, String mainform,
                              String commonField, String... strs) {
        Intent intent = new Intent(context, BackReasonActivity.class);
        intent.putExtra("TYPE", 1);
        intent.putExtra("FLOWCODE", flowcode);
        intent.putExtra("TASKID", taskId);
        intent.putExtra("PROCID", procId);
        intent.putExtra("FORMDATA", formData);
        intent.putExtra("EXPIDS", expIds);
        intent.putExtra("MAINFORM", mainform);
        intent.putExtra("COMMONFIELD", commonField);
        intent.putExtra("S", strs);
        context.startActivity(intent);
    }

    /**
     * Mode 2 entry point; unlike launch it carries FLOWGUID instead of MAINFORM.
     */
    public static void launch2(Context context, String flowcode, String flowGuid, int taskId,
                               int procId, String formData, String expIds,
                               String commonField, String... strs) {
        Intent intent = new Intent(context, BackReasonActivity.class);
        intent.putExtra("TYPE", 2);
        intent.putExtra("FLOWCODE", flowcode);
        intent.putExtra("FLOWGUID", flowGuid);
        intent.putExtra("TASKID", taskId);
        intent.putExtra("PROCID", procId);
        intent.putExtra("FORMDATA", formData);
        intent.putExtra("EXPIDS", expIds);
        intent.putExtra("COMMONFIELD", commonField);
        intent.putExtra("S", strs);
        context.startActivity(intent);
    }

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.chongxintijiao));
        titleBar.setRightTextView(getString(R.string.sure));
        titleBar.setRigthViewClickListner(v -> {

            // Any TYPE other than 1 or 2 makes the confirm button do nothing.
            if (type == 1)
                NetAPI.bpmapprove("提交", vetReason.getText(), taskId, procId, flowcode, formData, expIds, mainform,
                        commonField, new OkHttpHelper.MsgCallBack() {
                            @Override
                            public void start() {
                                showProgress();
                            }

                            @Override
                            public void onSuccess(RequestMsgBean bean) {
                                TostUtil.show(bean.getMsg());
                                Bundle bundle = new Bundle();
                                // The next step uses the task id returned by the server, so
                                // getTaskId must hold a decimal integer string for parseInt to
                                // succeed.
                                bundle.putInt("TASKID", Integer.parseInt(bean.getTaskId()));
                                bundle.putString("FLOWGUID", flowGuid);
                                // This TYPE of 0 is for the next screen's bundle and is unrelated
                                // to this activity's own TYPE of 1 or 2.
                                bundle.putInt("TYPE", 0);
                                ProcessUtil.processNextTo(BackReasonActivity.this, flowcode, 2, bundle);
                                EventBus.getDefault().post(new FinishEvent());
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
                        }, TAG, strs);
            else if (type == 2) {
                NetAPI.bpmDirect(vetReason.getText(), flowcode, flowGuid, taskId, procId, formData, expIds,
                        commonField, new OkHttpHelper.MsgCallBack() {
                            @Override
                            public void start() {
                                showProgress();
                            }

                            @Override
                            public void onSuccess(RequestMsgBean bean) {
                                TostUtil.show(bean.getMsg());
                                finish();
                                Bundle bundle = new Bundle();
                                bundle.putString("FLOWGUID", flowGuid);
                                // Mode 2 hands on the task id it was launched with rather than one
                                // taken from the response.
                                bundle.putInt("TASKID", taskId);
                                bundle.putInt("TYPE", 0);
                                ProcessUtil.processNextTo(BackReasonActivity.this, flowcode, 2, bundle);
                                EventBus.getDefault().post(new FinishEvent());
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
                        }, TAG, strs);
            }
        });
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_back_reason);
        vetReason.setHint(getString(R.string.qingshuruyuanyin));
        vetReason.getInput().getLine_top().setVisibility(View.GONE);
        vetReason.getInput().getTitleView().setVisibility(View.GONE);
        // Converts 3, 0, 12 and 15 dp to pixels for the left, top, right and bottom padding of the
        // input area.
        vetReason.getInput().getRl_content().setPadding(AppInfoUtil.dptopx(this, 3),
                AppInfoUtil.dptopx(this, 0), AppInfoUtil.dptopx(this, 12),
                AppInfoUtil.dptopx(this, 15));
        vetReason.getInput().getLine_top().setVisibility(View.GONE);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void initListener() {
        vetReason.setVioceOnClickListener(new VoiceEditText.VioceOnClickListener() {
            @Override
            public void vioceOnClickListener() {
                // Request code 16 ties the dictation screen to its branch in onActivityResult.
                startActivityForResult(VioceSpeechActivity.class, null, 16);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or empty results leave the text unchanged.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == 16) {
                String result = data.getStringExtra("result");
                // The dictated text is appended to what is already typed, so "abc" plus "def"
                // gives "abcdef". A missing "result" extra appends the word "null" through Java
                // string concatenation.
                vetReason.setText(vetReason.getText() + result);
            }
        }
    }
}
