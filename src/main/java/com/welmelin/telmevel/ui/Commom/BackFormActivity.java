/*
 * Builds a return request for a workflow task. The user can pick a common reason, type or dictate
 * a reason, and pick the node to send the task back to, then submit. Each pick is a separate
 * screen started for a result, and onActivityResult copies what comes back into fields and labels:
 * code 1 for the reason, 2 for the target node and 16 for speech. The confirm text in the title
 * bar sends those fields together with the task, process and flow ids from the launching intent,
 * and a successful call finishes with RESULT_OK.
 */
package com.welmelin.telmevel.ui.Commom;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.BackPersonEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.widget.VoiceEditText;

/**
 * 退回页面：选择常用退回原因、填写退回原因、选择退回到的节点，提交bpm/Return
 */
public class BackFormActivity extends BaseActivity {

    public static final String TASKID = "TASKID";
    public static final String PROCID = "PROCID";
    public static final String FLOWCODE = "FLOWCODE";
    /**
     * 关联的费用申请单号
     */
    public static final String ID1 = "ID1";
    /**
     * 关联的合同申请单号
     */
    public static final String ID2 = "ID2";

    TextView tvLastResaon;
    VoiceEditText vetResaon;
    TextView tvBackname;

    /**
     * Task and process ids are kept as strings and passed on as strings, both to the node picker
     * and to the return call.
     */
    private String taskId;
    private String procId;
    private String flowCode;
    private String feeNumber = "";
    private String contractNumber = "";
    /**
     * Id of the chosen common reason; it stays 0 until one is picked, and that 0 is what gets
     * sent.
     */
    private int commentItemId;
    /**
     * Process id of the chosen target node as text; it is "" until a node is picked and is fed
     * back to the node picker as LPROCID.
     */
    private String toProcId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Bundle b = getIntent().getExtras();
        if (b != null) {
            taskId = b.getString(TASKID);
            procId = b.getString(PROCID);
            flowCode = b.getString(FLOWCODE);
            // The linked application numbers default to "" when the intent does not carry them.
            feeNumber = b.getString(ID1, "");
            contractNumber = b.getString(ID2, "");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.tuihui));
        titleBar.setRightTextView(getString(R.string.sure));
        // Submits with the current reason text, the picked reason id and the target node.
        titleBar.setRigthViewClickListner(v -> bpmReturn());
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_back_form);
        vetResaon.setTitle(getString(R.string.tuihuiyuanyin));
        vetResaon.setHint(getString(R.string.qingshuruyuanyin));
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        vetResaon.setVioceOnClickListener(new VoiceEditText.VioceOnClickListener() {
            @Override
            public void vioceOnClickListener() {
                startActivityForResult(VioceSpeechActivity.class, null, 16);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_lastResaon:
                Bundle reason = new Bundle();
                reason.putString("data", tvLastResaon.getText().toString());
                // Passes the label's current text under "data", so the reason picker sees the
                // previous choice; the result returns under code 1.
                startActivityForResult(BackLastResaonActivity.class, reason, 1);
                break;
            case R.id.tv_backname:
                Bundle person = new Bundle();
                person.putString("TASKID", taskId);
                person.putString("PROCID", procId);
                // The previous pick, if any, goes along as LPROCID; before any pick it is "".
                person.putString("LPROCID", toProcId);
                startActivityForResult(BackPersonActivity.class, person, 2);
                break;
        }
    }

    private void bpmReturn() {
        // Arguments in order: reason text, reason id, flow code, task id, process id, target
        // process id, the two linked numbers and an empty string, with TAG after the callback.
        NetAPI.bpmreturn(vetResaon.getText(), commentItemId, flowCode, taskId, procId, toProcId, feeNumber, contractNumber, "",
                new OkHttpHelper.DefaultCallBack() {
                    @Override
                    public void start() {
                        showProgress();
                    }

                    @Override
                    public void onSuccess(String data) {
                        // The response body is not read; a fixed success string is shown instead.
                        TostUtil.show(getString(R.string.tuihuichenggong));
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick or a result without data is ignored, so earlier choices stay.
        if (resultCode != RESULT_OK || data == null)
            return;
        switch (requestCode) {
            case 1:
                // 常用原因：显示并填入退回原因
                String reason = data.getStringExtra("data");
                // A reason result without an "id" gives 0, the same as no pick.
                commentItemId = data.getIntExtra("id", 0);
                tvLastResaon.setText(reason);
                // Picking a common reason replaces the whole typed reason, unlike speech, which
                // appends.
                vetResaon.setText(reason);
                break;
            case 2:
                BackPersonEntity.ItemsEntity item = data.getParcelableExtra("data");
                // Concatenating with "" turns the numeric process id into the string form the
                // return call takes, e.g. 12 becomes "12".
                toProcId = item.getProcId() + "";
                // The label joins node name and handler with a slash, e.g. node N and handler H
                // give "N/H".
                tvBackname.setText(item.getNodeName() + "/" + item.getHandlerUserName());
                break;
            case 16:
                // Speech text is appended after what is already typed.
                vetResaon.setText(vetResaon.getText() + data.getStringExtra("result"));
                break;
        }
    }
}
