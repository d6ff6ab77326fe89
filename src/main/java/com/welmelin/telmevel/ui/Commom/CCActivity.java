/*
 * Lets the user choose carbon-copy recipients and type or dictate a reason, then submits both for
 * a task. entityList keeps a trailing blank OperatorUserEntity that acts as the add cell: tapping
 * the last cell opens OfficerChooseActivity with request 7, and its returned list replaces
 * entityList with a new blank added after it. The voice button starts VioceSpeechActivity with
 * request 16, and the recognized text is added to the reason. The confirm button checks that a
 * real recipient exists and calls bpmCC, which sends the recipients as Handleuser JSON and closes
 * with RESULT_OK on success.
 */
package com.welmelin.telmevel.ui.Commom;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.OperatorUserEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.http.RequestMsgBean;
import com.welmelin.telmevel.ui.Commom.adapter.CCChooseHandlerAdapter;
import com.welmelin.telmevel.utils.AppInfoUtil;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.widget.VoiceEditText;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 抄送---活动
 */
public class CCActivity extends BaseActivity {

    /**
     * Extra key for the task id string that launchForResult puts and onCreate reads.
     */
    public static String TASKID = "TASKID";
    VoiceEditText vetReason;
    TextView tvTitle;
    RecyclerView rvHandler;

    CCChooseHandlerAdapter adapter;
    private List<OperatorUserEntity> entityList;
    private String taskId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            // Read before super.onCreate so the task id is set before the base class builds the
            // screen; without extras taskId stays null.
            taskId = bundle.getString(TASKID);
        }
        super.onCreate(savedInstanceState);
    }

    public static void launchForResult(BaseActivity activity, String taskId) {
        Bundle bundle = new Bundle();
        bundle.putString(TASKID, taskId);
        Intent intent = new Intent(activity, CCActivity.class);
        intent.putExtras(bundle);
        // Uses a fixed request code of 173, which the caller must match in its own
        // onActivityResult.
        activity.startActivityForResult(intent, 173);
    }

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.chaosong));

        // The confirm button is a TextView built in code and set as the title bar's right view.
        TextView rightView = new TextView(this);
        rightView.setText(getString(R.string.sure));
        rightView.setTextColor(getResources().getColor(R.color.titlebar1));
        titleBar.setRigthView(rightView);
        //提交抄送
        rightView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // bpmCC runs only when isNull returns true, which means at least one entry besides
                // the trailing blank is present.
                if (isNull()) {
                    bpmCC();
                }
            }
        });
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_cc);
        // Hides the voice editor's own title and sets the content padding to 15/12/15 dp,
        // converted to pixels for this screen.
        vetReason.getInput().getTitleView().setVisibility(View.GONE);
        vetReason.getInput().getRl_content().setPadding(0, AppInfoUtil.dptopx(this, 15),
                AppInfoUtil.dptopx(this, 12), AppInfoUtil.dptopx(this, 15));
    }

    @Override
    public void initData() {
        entityList = new ArrayList<>();
        // Placeholder entry shown as the add cell; isNull counts it, so a size of 1 means no
        // recipient has been chosen.
        entityList.add(new OperatorUserEntity());
        // Recipients are shown in one horizontal row.
        rvHandler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        adapter = new CCChooseHandlerAdapter(R.layout.item_cc_handler, entityList);
        rvHandler.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        vetReason.setVioceOnClickListener(new VoiceEditText.VioceOnClickListener() {
            @Override
            public void vioceOnClickListener() {
                startActivityForResult(VioceSpeechActivity.class, null, 16);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A child view tap removes that entry and hands the list back to the adapter to
                // redraw.
                entityList.remove(position);
                adapter.setNewData(entityList);
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the last position, the add cell, opens the chooser. It passes the current
                // list, blank included, under CHOOSE_OFFICERS.
                if (position == entityList.size() - 1) {
                    Bundle mBundle = new Bundle();
                    mBundle.putInt("CHOOSE_TYPE", 1);
                    mBundle.putInt("OFTENUSER_TYPE", 1);
                    mBundle.putInt("TYPE", 2);
                    mBundle.putInt("KEY_TITLE", 10);
                    mBundle.putParcelableArrayList("CHOOSE_OFFICERS",
                            (ArrayList<? extends Parcelable>) entityList);
                    startActivityForResult(OfficerChooseActivity.class, mBundle, 7);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results and results without data are ignored.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case 16:
                    String result = data.getStringExtra("result");
                    // Adds the recognized speech text to the end of the existing reason instead of
                    // replacing it.
                    vetReason.setText(vetReason.getText() + result);
                    break;
                case 7:
                    // The chooser's list replaces entityList outright; a missing list becomes
                    // empty, and a new blank is added so the add cell comes back.
                    entityList = data.getParcelableArrayListExtra("CHOOSE_OFFICERS");
                    if (entityList == null) {
                        entityList = new ArrayList<>();
                    }
                    entityList.add(new OperatorUserEntity());
                    adapter.setNewData(entityList);
                    break;
            }
        }
    }

    private boolean isNull() {
        // Example: [blank] has size 1 and shows the prompt; [A, blank] has size 2 and passes.
        if (entityList.size() <= 1) {
            TostUtil.show(getString(R.string.please_select) + getString(R.string.chaosongren));
            return false;
        } else {
            return true;
        }
    }

    /**
     * 任务抄送
     */
    private void bpmCC() {
        List<Handleuser> handleuserList = new ArrayList<>();
        for (OperatorUserEntity operatorUserEntity : entityList) {
            // Entries whose requestor user id is 0 are skipped. Ids become strings through + "",
            // so 12 becomes "12".
            if (operatorUserEntity.getRequestorUserId() != 0) {
                Handleuser handleuser = new Handleuser();
                handleuser.setHandlerUserId(operatorUserEntity.getRequestorUserId() + "");
                handleuser.setHandlerUserName(operatorUserEntity.getRequestor());
                handleuserList.add(handleuser);
            }
        }


        // Sends the task id, the reason text and a JSON array whose keys come from the Handleuser
        // field names.
        NetAPI.bpmcc(taskId, vetReason.getText(), new Gson().toJson(handleuserList), new OkHttpHelper.MsgCallBack() {
            @Override
            public void onSuccess(RequestMsgBean bean) {
                // On success the server's message is shown and the screen returns RESULT_OK with
                // an empty intent.
                TostUtil.show(bean.getMsg());
                setResult(RESULT_OK, new Intent());
                finish();
            }

            @Override
            public void onErro(String msg, Exception e) {
                // On failure a generic toast is shown and the screen stays open, so the user can
                // retry.
                TostUtil.show(getString(R.string.failed));
            }

            @Override
            public void start() {
                // The progress dialog is shown when the request starts and dismissed in complite.
                showProgress();
            }

            @Override
            public void complite() {
                dissmisProgress();
            }
        }, TAG);
    }

    /**
     * Gson serializes the two fields by name, so handlerUserId and handlerUserName become the keys
     * of each JSON object.
     */
    class Handleuser {
        String handlerUserId;
        String handlerUserName;

        public String getHandlerUserId() {
            return handlerUserId;
        }

        public void setHandlerUserId(String handlerUserId) {
            this.handlerUserId = handlerUserId;
        }

        public String getHandlerUserName() {
            return handlerUserName;
        }

        public void setHandlerUserName(String handlerUserName) {
            this.handlerUserName = handlerUserName;
        }

    }


}
