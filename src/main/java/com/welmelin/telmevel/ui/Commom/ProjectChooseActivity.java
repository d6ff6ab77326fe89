/*
 * Lets the user pick a project from a searchable, paged list and hands the choice back both as an
 * activity result and as an EventBus event. Launch methods pack a task id, and optionally a cost
 * center or department id, into extras that onCreate reads. These filters, the search text,
 * PageIndex and PageSize feed every NetAPI.getProjects call made by getProject. getLvData restarts
 * at page 1 and loadMore advances one page, while the shared datas list is cleared on page 1 and
 * appended to otherwise. Each response also decides whether the add button and title-bar action
 * stay visible, and stores procCodeIsSyStem for the add screen.
 */
package com.welmelin.telmevel.ui.Commom;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.ProjectEntity;
import com.welmelin.telmevel.entity.ProjsEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.Commom.adapter.ProjectChooseAdapter;
import com.welmelin.telmevel.ui.my.financialsetting.AddOrUpdateProjectVipActivity;
import com.welmelin.telmevel.ui.my.financialsetting.ProjectVipActivity;
import com.welmelin.telmevel.utils.CompanyUtil;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.widget.EmptyView;
import com.welmelin.telmevel.widget.RecycleDrividerView;
import com.welmelin.telmevel.utils.TostUtil;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 项目选择
 */

public class ProjectChooseActivity extends BaseActivity {

    TextView tvAdd;
    EditText etSeachInput;
    ImageView ivDelete;
    RecyclerView rvDatas;
    SmartRefreshLayout srlLayout;
    /**
     * Sent as a filter with every getProjects request.
     */
    int ProjMgrUserId;
    /**
     * The list the adapter displays; getProject clears and fills it in place.
     */
    List<ProjsEntity> datas;
    ProjectChooseAdapter projectAdapter;
    /**
     * Page to request next, starting at 1. getLvData resets it, and loadMore and onErro move it.
     */
    int PageIndex = 1;
    int PageSize = 20;

    private int taskId;
    private int costCenterId;
    /**
     * Extra key under which the chosen ProjsEntity is returned to the caller.
     */
    public static final String CHOOSE_ITEM = "CHOOSEITEM";

    /**
     * Extra key for the department filter; onCreate reads the same key by its literal string.
     */
    private static final String BUSDEPTID = "BUSDEPTID";
    private int departmentId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Bundle intent = getIntent().getExtras();
        // With no extras, every filter field stays 0.
        if (intent != null) {
            taskId = intent.getInt("ID");
            costCenterId = intent.getInt("COSTCENTERID", 0);
            // The department id is read only when CompanyUtil.KeXing1() returns true; otherwise
            // departmentId stays 0 even if the extra was sent.
            if (CompanyUtil.KeXing1()) {
                departmentId = intent.getInt("BUSDEPTID", 0);
            }
        }

        super.onCreate(savedInstanceState);
    }

    /**
     * Starts the screen without asking for a result, so the choice reaches the caller only through
     * the EventBus post.
     */
    public static void launch(Context context, int id) {
        Bundle bundle = new Bundle();
        bundle.putInt("ID", id);
        Intent intent = new Intent(context, ProjectChooseActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void launchForResult(Activity activity, int id, int resultCode) {
        Bundle bundle = new Bundle();
        bundle.putInt("ID", id);
        Intent intent = new Intent(activity, ProjectChooseActivity.class);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, resultCode);
    }

    /**
     * Adds a cost center filter, which onCreate reads as COSTCENTERID with a default of 0.
     */
    public static void launchForResult(Activity activity, int id, int costCenterId, int resultCode) {
        Bundle bundle = new Bundle();
        bundle.putInt("ID", id);
        bundle.putInt("COSTCENTERID", costCenterId);
        Intent intent = new Intent(activity, ProjectChooseActivity.class);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, resultCode);
    }

    public static void launchForResultByDept(Activity activity, int id, int departmentId, int resultCode) {
        Bundle bundle = new Bundle();
        bundle.putInt("ID", id);
        bundle.putInt(BUSDEPTID, departmentId);//部门
        Intent intent = new Intent(activity, ProjectChooseActivity.class);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, resultCode);
    }

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.expense_selectproj));
        titleBar.setRightTextView(getString(R.string.guanli));
        // The title-bar action opens project management with Type 2; getProject hides it when the
        // server's ParamValue is not 1.
        titleBar.setRigthViewClickListner(v -> {
            Bundle codeBundle = new Bundle();
            codeBundle.putInt("Type", 2);
            startActivity(ProjectVipActivity.class, codeBundle);
        });
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_project_choose);
        findViewById(R.id.back).setVisibility(View.GONE);
        etSeachInput.setHint(getString(R.string.search));
        rvDatas.setLayoutManager(new LinearLayoutManager(this));
        rvDatas.addItemDecoration(new RecycleDrividerView(this, R.drawable.divider_line_padding_left48));
    }

    @Override
    public void initData() {
        datas = new ArrayList<>();
        // The adapter gets the same datas list, so notifyDataSetChanged in getProject shows
        // whatever was added to or cleared from it.
        projectAdapter = new ProjectChooseAdapter(datas, taskId);
        rvDatas.setAdapter(projectAdapter);
        projectAdapter.bindToRecyclerView(rvDatas);
    }

    @Override
    public void initListener() {
        tvAdd.setOnClickListener(this);
        ivDelete.setOnClickListener(this);
        etSeachInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing only shows the delete icon. A search runs on the keyboard search action
                // or Enter, while emptying the field reloads page 1 without a filter text.
                if (s.length() > 0) {
                    ivDelete.setVisibility(View.VISIBLE);
                } else {
                    ivDelete.setVisibility(View.GONE);
                    getLvData();
                }
            }
        });
        etSeachInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // event can be null for IME actions, so it is checked before its key code is read;
                // returning true consumes the action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    getLvData();
                    return true;
                }
                return false;
            }
        });

        srlLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getLvData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                loadMore();
            }
        });
        // Starts the refresh animation and calls onRefresh, which loads the first page.
        srlLayout.autoRefresh();

        projectAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent();
            // The same ProjsEntity is put in the result extra and posted on EventBus, so result
            // receivers and event subscribers get the same object.
            intent.putExtra(CHOOSE_ITEM, datas.get(position));
            setResult(RESULT_OK, intent);
            EventBus.getDefault().post(datas.get(position));
            finish();
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_add:
                Bundle codeBundle = new Bundle();
                codeBundle.putInt("Type", 2);
                // procCodeIsSyStem comes from the latest getProject response and is 0 before any
                // response has arrived.
                codeBundle.putInt("ProcCodeIsSyStem", procCodeIsSyStem);
                startActivity(AddOrUpdateProjectVipActivity.class, codeBundle);
                break;
            case R.id.iv_delete:
                etSeachInput.setText("");
                getLvData();
                break;
        }
    }

    /**
     * 刷新项目列表
     */
    private void getLvData() {
        // Resetting to 1 makes getProject replace the list instead of appending to it.
        PageIndex = 1;
        getProject();
    }

    /**
     * 加载更多项目列表
     */
    private void loadMore() {
        // Moves to the next page before the request; a failed request moves the index back.
        PageIndex++;
        getProject();
    }

    /**
     * Server flag forwarded to AddOrUpdateProjectVipActivity; it is set on each successful parse.
     */
    private int procCodeIsSyStem;

    public void getProject() {
        NetAPI.getProjects(etSeachInput.getText().toString(), PageIndex, PageSize, "",
                ProjMgrUserId, "", "", costCenterId, departmentId, new OkHttpHelper.DefaultCallBack() {
                    @Override
                    public void start() {

                    }

                    @Override
                    public void onSuccess(String response) {
                        // Stops if the activity was destroyed while the request was running, so
                        // the views of a finished screen are not touched.
                        if (isDestroy()) return;
                        // A null or empty response skips parsing and leaves the list as it was,
                        // though the adapter is still notified.
                        if (!StringUtil.getInstance().isNullStr(response)) {
                            ProjectEntity projectEntity = new Gson().fromJson(response,
                                    ProjectEntity.class);
                            procCodeIsSyStem = projectEntity.getProcCodeIsSyStem();
                            //1=可以，0=不能
                            if (projectEntity.getParamValue() == 1) {
                                tvAdd.setVisibility(View.VISIBLE);
                            } else {
                                tvAdd.setVisibility(View.GONE);
                                titleBar.setGoneRightView();
                            }
                            // Example: PageIndex 1 with totalPages 3 leaves load-more enabled; at
                            // PageIndex 3 it turns off.
                            srlLayout.setEnableLoadMore(PageIndex < projectEntity.getTotalPages() ? true : false);//是否启用上拉加载功能
                            if (PageIndex == 1) {
                                datas.clear();
                            }
                            datas.addAll(projectEntity.getItems());

                            // The empty view is installed only when the list is still empty after
                            // this page was added.
                            if (datas == null || datas.size() == 0) {
                                projectAdapter.setEmptyView(new EmptyView(ProjectChooseActivity.this));
                            }
                        }

                        projectAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onErro(String des, Exception e) {
                        // Undoes loadMore's advance, so a failed page 3 puts PageIndex back to 2,
                        // and page 1 is never lowered. This runs before the destroyed check, so
                        // the index is restored either way.
                        if (PageIndex > 1) {
                            PageIndex--;
                        }
                        if (isDestroy()) return;
                        TostUtil.show(des);
                    }

                    @Override
                    public void complite() {
                        // Runs after success or failure and ends whichever of refresh or load-more
                        // is showing.
                        srlLayout.finishLoadMore();
                        srlLayout.finishRefresh();
                    }
                }, TAG);
    }
}
