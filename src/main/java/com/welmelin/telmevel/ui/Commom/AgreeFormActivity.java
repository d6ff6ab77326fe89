/*
 * Collects an approval opinion and submits it as an approve call for one workflow task, then
 * reports success to the screen that opened it. A caller starts it through launchForResult, which
 * packs the flow, task, process and form data into extras under the public keys, and onCreate
 * unpacks them into fields before the base setup runs. The title bar's confirm text calls approve,
 * which sends the typed opinion with those fields and finishes with RESULT_OK on success. A voice
 * button opens a speech screen under request code 16, and the text it returns is appended to the
 * opinion.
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
import com.welmelin.telmevel.widget.VoiceEditText;

/**
 * 同意页面：填写审批意见后同意（bpm/approve），成功后以172返回给单据详情
 */
public class AgreeFormActivity extends BaseActivity {

    /**
     * Extra keys shared by launchForResult and onCreate; each value must be written and read under
     * the same constant.
     */
    public static final String FLOWCODE = "FLOWCODE";
    public static final String TASKID = "TASKID";
    public static final String PROCID = "PROCID";
    public static final String FORMDATA = "FORMDATA";
    public static final String FLOWGUID = "FLOWGUID";
    public static final String EXPIDS = "EXPIDS";
    public static final String COMMONFIELD = "COMMONFIELD";

    VoiceEditText vetReason;
    private String flowCode = "";
    private int taskId;
    private int procId;
    private String formData = "";
    private String flowGuid = "";
    private String expIds = "";
    private String commonField = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // With no extras at all, every field keeps its initializer: "" for text and 0 for the two
        // ids.
        Bundle b = getIntent().getExtras();
        if (b != null) {
            // getString without a default yields null for a missing key and so replaces the ""
            // initializer; the EXPIDS and COMMONFIELD reads below pass "" as the default, so those
            // two stay non-null.
            flowCode = b.getString(FLOWCODE);
            taskId = b.getInt(TASKID);
            procId = b.getInt(PROCID);
            formData = b.getString(FORMDATA);
            flowGuid = b.getString(FLOWGUID);
            expIds = b.getString(EXPIDS, "");
            commonField = b.getString(COMMONFIELD, "");
        }
        // super.onCreate runs after the extras are read, so the fields are already filled for any
        // setup it starts.
        super.onCreate(savedInstanceState);
    }

    /**
     * Shorter entry point for flows without expense ids or a common field; it forwards "" for
     * both.
     */
    public static void launchForResult(Activity activity, String flowCode, int taskId, int procId, String formData, String flowGuid) {
        launchForResult(activity, flowCode, taskId, procId, formData, flowGuid, "", "");
    }

    public static void launchForResult(Activity activity, String flowCode, int taskId, int procId, String formData, String flowGuid,
                                       String expIds, String commonField) {
        Intent intent = new Intent(activity, AgreeFormActivity.class);
        intent.putExtra(FLOWCODE, flowCode);
        intent.putExtra(TASKID, taskId);
        intent.putExtra(PROCID, procId);
        intent.putExtra(FORMDATA, formData);
        intent.putExtra(FLOWGUID, flowGuid);
        intent.putExtra(EXPIDS, expIds);
        intent.putExtra(COMMONFIELD, commonField);
        // The caller's onActivityResult must match request code 172 to pick up this screen's
        // RESULT_OK.
        activity.startActivityForResult(intent, 172);
    }

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.tongyi));
        titleBar.setRightTextView(getString(R.string.sure));
        // Tapping the right-hand confirm text submits the approval with whatever opinion is
        // currently typed, which may be empty.
        titleBar.setRigthViewClickListner(v -> approve());
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_agree_form);
        vetReason = (VoiceEditText) findViewById(R.id.vet_reason);
        vetReason.setTitle(getString(R.string.shenpiyijian));
        vetReason.setHint(getString(R.string.qingshurushenpiyijian));
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        vetReason.setVioceOnClickListener(new VoiceEditText.VioceOnClickListener() {
            @Override
            public void vioceOnClickListener() {
                // Opens the speech screen under request code 16; its recognized text comes back
                // through onActivityResult.
                startActivityForResult(VioceSpeechActivity.class, null, 16);
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    private void approve() {
        // Sends the fixed text "同意" as the first argument, then the typed opinion, the task and
        // process ids, the flow code, the form data, the expense ids, an empty string and the
        // common field, with TAG passed after the callback.
        NetAPI.bpmapprove("同意", vetReason.getText(), taskId, procId, flowCode, formData, expIds, "", commonField,
                new OkHttpHelper.MsgCallBack() {
                    @Override
                    public void start() {
                        showProgress();
                    }

                    @Override
                    public void onSuccess(RequestMsgBean bean) {
                        TostUtil.show(bean.getMsg());
                        // The result Intent carries no data; RESULT_OK itself is the signal to the
                        // opener.
                        setResult(RESULT_OK, new Intent());
                        finish();
                    }

                    @Override
                    public void onErro(String msg, Exception e) {
                        // On failure the screen stays open with the opinion intact, so the user
                        // can submit again.
                        TostUtil.show(msg);
                    }

                    @Override
                    public void complite() {
                        // Hides the progress shown in start; the dialog is dismissed here rather
                        // than in onSuccess or onErro.
                        dissmisProgress();
                    }
                }, TAG);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful speech result under code 16 that carries data is handled. The text
        // under "result" is appended to what is already typed rather than replacing it, e.g. typed
        // "ok" plus spoken " agreed" gives "ok agreed".
        if (resultCode == RESULT_OK && data != null && requestCode == 16) {
            vetReason.setText(vetReason.getText() + data.getStringExtra("result"));
        }
    }
}
