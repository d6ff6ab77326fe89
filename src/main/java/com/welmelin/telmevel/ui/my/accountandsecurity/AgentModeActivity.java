/*
 * Manages agent links in two lists: a ListView of accounts that have granted the current user
 * access, and a RecyclerView of agents the user has appointed. initData fills both lists from the
 * server. Tapping a granted account logs in as that account through intoAgent, and tapping one of
 * the user's agents opens NewAgentActivity to edit it. A long press asks for confirmation before
 * deleteAgent removes the agent. Adding and editing both use request code 1, and onActivityResult
 * reloads the user's agents on that code, while a tap on the title opens the help screen.
 */
package com.welmelin.telmevel.ui.my.accountandsecurity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.appcommon.Application;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.AgentListEntity;
import com.welmelin.telmevel.entity.AgentUserEntity;
import com.welmelin.telmevel.event.FinishEvent;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.MainActivity;
import com.welmelin.telmevel.ui.my.adapter.AgentAdapter;
import com.welmelin.telmevel.ui.my.adapter.MyAgentAdapter;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.utils.UserHelper;
import com.welmelin.telmevel.widget.CommonDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 人代理人
 */
public class AgentModeActivity extends BaseActivity {

    private AgentUserEntity agentUserEntity;
    private SharedPreferences userInfo;
    SharedPreferences.Editor usereditor;
    /**
     * Backs agentAdapter; it is only appended to, and ListView positions index straight into it.
     */
    private List<AgentListEntity.ResultEntity> agentListEntity;
    AgentAdapter agentAdapter;
    private ListView lv;
    private RecyclerView rvMyAgent;
    MyAgentAdapter myAgentAdapter;
    /**
     * Backs myAgentAdapter. getAgent replaces its contents in place, so the adapter keeps the same
     * list reference.
     */
    List<AgentUserEntity> agentUserEntities;

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.agent_setting));
        titleBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(AgentModeHelpActivity.class);
            }
        });
        titleBar.setRightTextView(getString(R.string.xinzengdailiren));
        // Request code 1 is shared with the edit path, so onActivityResult reloads after both
        // adding and editing.
        titleBar.setRigthViewClickListner(v -> NewAgentActivity.launchForResult(this, 1));
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_my_agentmode);
        lv = (ListView) findViewById(R.id.lv_agentlist);
        rvMyAgent = (RecyclerView) findViewById(R.id.rv_my_agentlist);
        rvMyAgent.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void initData() {
        agentUserEntities = new ArrayList<>();
        myAgentAdapter = new MyAgentAdapter(R.layout.item_my_agent, agentUserEntities);
        rvMyAgent.setAdapter(myAgentAdapter);

        // getAgent runs only after myAgentAdapter is attached, so its reply can fill
        // agentUserEntities and notify the adapter.
        getAgent();
        agentListEntity = new ArrayList<>();
        agentAdapter = new AgentAdapter(this, agentListEntity);
        lv.setAdapter(agentAdapter);

        userInfo = getSharedPreferences("userinfo", MODE_PRIVATE);
        usereditor = userInfo.edit();
        NetAPI.getAgentList(new OkHttpHelper.DefaultCallBack() {
            @Override
            public void onSuccess(String result) {
                List<AgentListEntity.ResultEntity> resultEntityList = new ArrayList<>();
                Gson gson = new Gson();
                // Gson returns null for an empty or "null" body, so the result is checked before
                // size() is called.
                resultEntityList = gson.fromJson(result, new TypeToken<List<AgentListEntity.ResultEntity>>() {
                }.getType());
                if (resultEntityList != null && resultEntityList.size() > 0) {
                    // A list holding one null lets removeAll strip every null element the parse
                    // produced. For example, a JSON array of the form [a, null, b] reaches the
                    // adapter as [a, b].
                    List<AgentListEntity.ResultEntity> resultEntities = new ArrayList<>();
                    resultEntities.add(null);
                    resultEntityList.removeAll(resultEntities);
                    // The list view is made visible only when at least one account came back,
                    // while notifyDataSetChanged below runs either way.
                    lv.setVisibility(View.VISIBLE);
                    agentListEntity.addAll(resultEntityList);
                }
                agentAdapter.notifyDataSetChanged();
            }

            @Override
            public void onErro(String erroinfo, Exception e) {

            }

            @Override
            public void start() {
            }

            @Override
            public void complite() {
            }
        }, TAG);


    }

    @Override
    public void initListener() {
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes agentListEntity, which holds the same filtered entries the
                // adapter shows. The current user's id goes in as ownerId, together with the
                // granting account's name, its user id and its task approval.
                AgentListEntity.ResultEntity resultEntity = agentListEntity.get(position);
                int mUserId = UserHelper.getInstance().getUserInfoEntity().getUserId();
                intoAgent(resultEntity.getRequestorAccount(), mUserId, resultEntity.getRequestorUserId(), resultEntity.getTaskApproval());
            }
        });
        myAgentAdapter.setOnItemClickListener((adapter, view, position) -> {
            //编辑
            NewAgentActivity.launchForResult(this, agentUserEntities.get(position), 1);
        });
        // The long press confirms through CommonDialog and only then calls deleteAgent with this
        // position; returning true consumes the event so no click follows.
        myAgentAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            new CommonDialog(this,
                    getString(R.string.delete_message), null, getString(R.string.cancel), getString(R.string.sure), new CommonDialog.onDialogBtnClick() {
                @Override
                public void onClick() {
                    deleteAgent(position);
                }
            }).show();
            return true;
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code is checked and the result code is ignored, so even a cancelled
        // NewAgentActivity triggers a reload.
        if (requestCode == 1 ) {
            getAgent();
        }
    }

    public void getAgent() {
        NetAPI.getAgent(new OkHttpHelper.DefaultCallBack() {
            @Override
            public void onSuccess(String result) {
                // A null reply or a null parse leaves the list unchanged; otherwise the list is
                // cleared and refilled, so repeated loads never duplicate entries.
                if (result != null) {
                    List<AgentUserEntity> returnType = null;
                    Gson gson = new Gson();
                    returnType = gson.fromJson(result, new TypeToken<List<AgentUserEntity>>() {
                    }.getType());
                    if (returnType != null) {
                        agentUserEntities.clear();
                        agentUserEntities.addAll(returnType);
                        myAgentAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onErro(String erroinfo, Exception e) {
            }

            @Override
            public void start() {

            }

            @Override
            public void complite() {
            }
        }, TAG);
    }

    @Override
    public void onClick(View v) {

    }

    //进入代理人
    public void intoAgent(String requestorAccount, int ownerId, int requestorUserId, int taskApproval) {
        NetAPI.loginAgent(requestorAccount, ownerId, requestorUserId, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void onSuccess(String result) {
                // The order matters. The agent's user info first replaces the session, and the
                // taskApproval from the chosen grant is stored on it. Then the old main screen is
                // closed and agent mode is flagged. Last, a fresh MainActivity starts, FinishEvent
                // closes AccountSecurityActivity, and this activity finishes.
                UserHelper.getInstance().setUserInfo(result);
                UserHelper.getInstance().getUserInfoEntity().setTaskApproval(taskApproval);
                deleteAlias();
                if (MainActivity.instance != null) {
                    MainActivity.instance.finish();
                }

                Application.getApplication().setIsAgent(true);
                startActivity(MainActivity.class);
                EventBus.getDefault().post(new FinishEvent());
                finish();
            }

            @Override
            public void onErro(String erroinfo, Exception e) {
                TostUtil.show(erroinfo);
            }

            @Override
            public void start() {
                // A progress indicator covers the login request and is dismissed again in
                // complite, on success and on error alike.
                showProgress();
            }

            @Override
            public void complite() {
                dissmisProgress();

            }

        }, TAG);
    }

    //删除自己的代理人
    public void deleteAgent(int position) {
        // The id is read from this position when the request starts, and on success the same
        // position is removed. The list must not change between the two steps.
        NetAPI.deleteAgent(agentUserEntities.get(position).getId(), new OkHttpHelper.DefaultCallBack() {
            @Override
            public void onSuccess(String result) {
                TostUtil.show(AgentModeActivity.this.getString(R.string.succeed));
                agentUserEntities.remove(position);
                myAgentAdapter.notifyDataSetChanged();
            }

            @Override
            public void onErro(String erroinfo, Exception e) {
                TostUtil.show(AgentModeActivity.this.getString(R.string.failed));
            }

            @Override
            public void start() {

            }

            @Override
            public void complite() {

            }
        }, TAG);
    }
}
