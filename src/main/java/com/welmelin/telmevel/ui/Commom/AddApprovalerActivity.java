/*
 * Collects a reason and a set of users and submits them with bpmEndorse for the process id given
 * in the PROCID extra. The user list is built with a default-constructed OperatorUserEntity at its
 * end that acts as an add tile. Tapping that tile opens OfficerChooseActivity, whose result
 * replaces the list and gets a new tile appended, while a child click removes an entry. The reason
 * can be typed, or extended with text from VioceSpeechActivity. The title bar's confirm view sends
 * the request only when isNull returns true, and the screen finishes with RESULT_OK on success.
 */
package com.welmelin.telmevel.ui.Commom;

import android.content.Intent;
import android.os.Bundle;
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

public class AddApprovalerActivity extends BaseActivity {

    /**
     * Extra keys read in onCreate to fill flowcode, taskId and procId.
     */
    public static String FLOWCODE = "FLOWCODE";
    public static String TASKID = "TASKID";
    public static String PROCID = "PROCID";

    VoiceEditText vetReason;
    RecyclerView rvHandler;
    CCChooseHandlerAdapter adapter;
    /**
     * The selected users followed by one trailing placeholder entry; initData and onActivityResult
     * both add that trailing entry.
     */
    private List<OperatorUserEntity> entityList;
    private String flowcode;
    private String taskId;
    private String procId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Bundle b = getIntent().getExtras();
        // Without extras, the three ids stay null.
        if (b != null) {
            flowcode = b.getString(FLOWCODE);
            taskId = b.getString(TASKID);
            procId = b.getString(PROCID);
        }
        super.onCreate(savedInstanceState);
    }


    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.addapprovaler_title));

        TextView tv = new TextView(this);
        tv.setText(getString(R.string.sure));
        tv.setTextColor(getResources().getColor(R.color.titlebar1));
        titleBar.setRigthView(tv);

        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isNull returns true only when both checks pass, so the request is sent only
                // then.
                if (isNull()) {
                    bpmEndorse();
                }
            }
        });
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_add_approvaler);
        vetReason.setTitle(getString(R.string.addapprovaler_reason));
        vetReason.setHint(getString(R.string.addapproval_reason_hint));
        vetReason.getInput().getTitleView().setVisibility(View.GONE);
        // The padding is in pixels converted from dp: 0 left, 15dp top, 12dp right, 15dp bottom.
        vetReason.getInput().getRl_content().setPadding(0, AppInfoUtil.dptopx(this, 15), AppInfoUtil.dptopx(this, 12), AppInfoUtil.dptopx(this, 15));
    }

    @Override
    public void initData() {
        entityList = new ArrayList<>();
        // Starts with only the placeholder, so the list shows just the add tile.
        entityList.add(new OperatorUserEntity());
        rvHandler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        adapter = new CCChooseHandlerAdapter(R.layout.item_cc_handler, entityList);
        rvHandler.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {

    }

    public void onClick() {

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
                // Removes whichever row's child view was clicked, then republishes the list.
                entityList.remove(position);
                adapter.setNewData(entityList);
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // the last item is the placeholder for adding more approvers
                if (position == entityList.size() - 1) {
                    Bundle bundle = new Bundle();
                    // Request code 7 is handled in onActivityResult, where the chosen officers
                    // come back under CHOOSE_OFFICERS.
                    bundle.putInt("CHOOSE_TYPE", 1);
                    bundle.putInt("OFTENUSER_TYPE", 1);
                    bundle.putInt("TYPE", 2);
                    bundle.putInt("KEY_TITLE", 8);
                    startActivityForResult(OfficerChooseActivity.class, bundle, 7);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or empty results leave the form unchanged.
        if (resultCode != RESULT_OK || data == null)
            return;
        switch (requestCode) {
            case 7:
                // The returned list replaces the old selection rather than adding to it; a missing
                // list becomes empty, so the placeholder is still appended.
                entityList = data.getParcelableArrayListExtra("CHOOSE_OFFICERS");
                if (entityList == null)
                    entityList = new ArrayList<>();
                entityList.add(new OperatorUserEntity());
                adapter.setNewData(entityList);
                break;
            case 16:
                String result = data.getStringExtra("result");
                // Speech text is appended to what is already in the reason field, e.g. "late" plus
                // " train" gives "late train".
                vetReason.setText(vetReason.getText() + result);
                break;
        }
    }

    private boolean isNull() {
        // An empty reason shows the reason hint as a toast and blocks sending.
        if (vetReason.getText().equals("")) {
            TostUtil.show(getString(R.string.addapproval_reason_hint));
            return false;
        }
        // A size of 1 means only the placeholder remains, so at least one real user is required.
        if (entityList.size() <= 1) {
            TostUtil.show(getString(R.string.please_select) + getString(R.string.chaosongren));
            return false;
        }
        return true;
    }

    private void bpmEndorse() {
        List<Handleuser> handleuserList = new ArrayList<>();
        for (OperatorUserEntity entity : entityList) {
            // Only entries with a non-zero requestor id become handlers; the id is turned into
            // text, e.g. 42 becomes "42".
            if (entity.getRequestorUserId() != 0) {
                Handleuser handleuser = new Handleuser();
                handleuser.setHandlerUserId(entity.getRequestorUserId() + "");
                handleuser.setHandlerUserName(entity.getRequestor());
                handleuserList.add(handleuser);
            }
        }
        // The handlers are sent as a Gson JSON array of objects with handlerUserId and
        // handlerUserName fields, together with the reason text and procId.
        NetAPI.bpmEndorse(vetReason.getText(), procId, new Gson().toJson(handleuserList), new OkHttpHelper.MsgCallBack() {
            @Override
            public void start() {
                // The progress shown here is dismissed in complite.
                showProgress();
            }

            @Override
            public void onSuccess(RequestMsgBean response) {
                TostUtil.show(response.getMsg());
                Intent intent = new Intent();
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onErro(String erro, Exception e) {
                TostUtil.show(getString(R.string.failed));
            }

            @Override
            public void complite() {
                dissmisProgress();
            }
        }, TAG);
    }

    /**
     * Plain holder that Gson serializes; its field names become the JSON keys of each handler.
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
