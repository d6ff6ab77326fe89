/*
 * Edits one agent record and saves it through NetAPI.saveAgent. An existing record arrives as JSON
 * under DATA and fills the form in initData; otherwise the form starts empty. The agent is picked
 * from OfficerChooseActivity under request code 1, which sets the id, account and name together.
 * The two dates come from date pickers seeded with the current text. Saving checks that a name and
 * both dates are present, sends TaskApproval as 1 or 0 from the checkbox, and finishes with
 * RESULT_OK on success.
 */
package com.welmelin.telmevel.ui.my.accountandsecurity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import com.google.gson.Gson;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.AgentUserEntity;
import com.welmelin.telmevel.entity.OperatorUserEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.Commom.OfficerChooseActivity;
import com.welmelin.telmevel.utils.DateTimePickerTools;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.widget.TitleTextView;

/**
 * 新增或修改代理人: the agent (picked from the staff list), whether the agent may approve
 * documents (TaskApproval 1) or only submit them (0), and the start and end dates; the title
 * bar's save posts delegated/save. An existing agent comes in as DATA (its JSON).
 */
public class NewAgentActivity extends BaseActivity {
    /**
     * Intent extra key for the record's JSON, used by the second launchForResult and read in
     * onCreate.
     */
    private static final String DATA = "DATA";
    private TitleTextView ttvAgent, ttvStartDate, ttvEndDate;
    private CheckBox cbTaskApproval;
    private AgentUserEntity entity;
    /**
     * agentUserId and agentUserAccount are not shown on screen. They are only set together with
     * the displayed name, from the record or from the picker result, and stay 0 and null until
     * then.
     */
    private int agentUserId;
    private String agentUserAccount;

    public static void launchForResult(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, NewAgentActivity.class), requestCode);
    }

    /**
     * Passes the record as JSON text rather than as a parcelable; onCreate turns it back into an
     * AgentUserEntity.
     */
    public static void launchForResult(Activity activity, AgentUserEntity entity, int requestCode) {
        Intent intent = new Intent(activity, NewAgentActivity.class);
        intent.putExtra(DATA, new Gson().toJson(entity));
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Parsed before super.onCreate so entity is ready before any init step runs.
        String json = getIntent().getStringExtra(DATA);
        if (json != null) {
            entity = new Gson().fromJson(json, AgentUserEntity.class);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.agent_setting));
        titleBar.setRightTextView(getString(R.string.save));
        titleBar.setRigthViewClickListner(v -> save());
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_new_agent);
        ttvAgent = (TitleTextView) findViewById(R.id.ttv_agent);
        cbTaskApproval = (CheckBox) findViewById(R.id.cb_task_approval);
        ttvStartDate = (TitleTextView) findViewById(R.id.ttv_start_date);
        ttvEndDate = (TitleTextView) findViewById(R.id.ttv_end_date);
    }

    @Override
    public void initData() {
        if (entity != null) {
            agentUserId = entity.getAgentUserId();
            agentUserAccount = entity.getAgentUserAccount();
            ttvAgent.setText(entity.getAgentUserName());
            // Only the value 1 checks the box; any other value leaves it unchecked.
            cbTaskApproval.setChecked(entity.getTaskApproval() == 1);
            ttvStartDate.setText(entity.getStartDate());
            ttvEndDate.setText(entity.getEndDate());
        }
    }

    @Override
    public void initListener() {
        ttvAgent.setOnClickListener(this);
        ttvStartDate.setOnClickListener(this);
        ttvEndDate.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ttv_agent:
                Bundle bundle = new Bundle();
                bundle.putInt("TYPE", 1);
                bundle.putInt("CHOOSE_TYPE", 0);
                bundle.putInt("OFTENUSER_TYPE", 0);
                // Request code 1 is the one onActivityResult checks for the chosen staff member.
                startActivityForResult(OfficerChooseActivity.class, bundle, 1);
                break;
            case R.id.ttv_start_date:
                // The picker opens on the field's current text and writes the chosen date back to
                // the same field.
                new DateTimePickerTools(this, ttvStartDate.getTitle(), ttvStartDate.getText(), new DateTimePickerTools.SingleDatePickerListener() {
                    @Override
                    public void singleDatePicker(String dateStr) {
                        ttvStartDate.setText(dateStr);
                    }
                });
                break;
            case R.id.ttv_end_date:
                new DateTimePickerTools(this, ttvEndDate.getTitle(), ttvEndDate.getText(), new DateTimePickerTools.SingleDatePickerListener() {
                    @Override
                    public void singleDatePicker(String dateStr) {
                        ttvEndDate.setText(dateStr);
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a result without data leaves the current agent unchanged.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            OperatorUserEntity user = data.getParcelableExtra(OfficerChooseActivity.CHOOSE_OFFICER);
            if (user != null) {
                agentUserId = user.getRequestorUserId();
                agentUserAccount = user.getRequestorAccount();
                ttvAgent.setText(user.getRequestor());
            }
        }
    }

    private void save() {
        // Checks run in order: a missing agent name is reported before missing dates, and either
        // blank date stops the save.
        if (StringUtil.isBlank(ttvAgent.getText())) {
            TostUtil.show(getString(R.string.choose_agent));
            return;
        }
        if (StringUtil.isBlank(ttvStartDate.getText()) || StringUtil.isBlank(ttvEndDate.getText())) {
            TostUtil.show(getString(R.string.choose_agent_date));
            return;
        }
        // A checked box sends 1 and an unchecked one 0. The dates go as the text shown in the
        // fields.
        NetAPI.saveAgent(agentUserId, agentUserAccount, ttvAgent.getText(), cbTaskApproval.isChecked() ? 1 : 0,
                ttvStartDate.getText(), ttvEndDate.getText(), new OkHttpHelper.DefaultCallBack() {
                    @Override
                    public void start() {
                        showProgress();
                    }

                    @Override
                    public void complite() {
                        dissmisProgress();
                    }

                    @Override
                    public void onSuccess(String result) {
                        TostUtil.show(getString(R.string.succeed));
                        // RESULT_OK tells the page that started this one for a result that a
                        // record was saved. On error this page stays open with the entered values.
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onErro(String erroinfo, Exception e) {
                        TostUtil.show(erroinfo);
                    }
                }, TAG);
    }
}
