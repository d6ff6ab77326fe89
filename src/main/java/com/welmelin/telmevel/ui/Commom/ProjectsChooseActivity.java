/*
 * Shows a searchable, paged list of projects from the server and lets the user tick several of
 * them, returning the ticked ones to the caller. launchForResult passes the projects already
 * chosen, and setDefaultChoose ticks the matching rows each time a page arrives; unticking a row
 * drops it from that list. Search, pull-to-refresh and load-more all go through getProject with
 * the shared PageIndex: page 1 replaces the list and later pages append to it. The confirm button
 * returns the ticked rows under "DATA" and finishes.
 */
package com.welmelin.telmevel.ui.Commom;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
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

import com.annimon.stream.Stream;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.ProjectEntity;
import com.welmelin.telmevel.entity.ProjsEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.Commom.adapter.ProjectsChooseAdapter;
import com.welmelin.telmevel.ui.my.financialsetting.ProjectVipActivity;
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

/**
 * 项目选择
 */

public class ProjectsChooseActivity extends BaseActivity {
    public static final String CHOOSE_ITEM = "CHOOSEITEM";
    TextView tvSure;
    EditText etSeachInput;
    ImageView ivDelete;
    RecyclerView rvDatas;
    SmartRefreshLayout srlLayout;
    ProjectsChooseAdapter projectAdapter;
    /**
     * Rows currently shown. The adapter wraps this same list, so it is only changed in place with
     * clear and addAll and is never reassigned.
     */
    List<ProjsEntity> datas = new ArrayList<>();
    /**
     * 项目管理参数
     */
    int ProjMgrUserId;

    /**
     * PageIndex starts at 1 and is shared by refresh, load-more and the error rollback. Each
     * request asks for 20 rows.
     */
    int PageIndex = 1, PageSize = 20;
    /**
     * SelectedList
     */
    private ArrayList<ProjsEntity> mDataSelectedList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The preselected list is read after super.onCreate. It is only used once a page has
        // loaded or a row is tapped.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mDataSelectedList = bundle.getParcelableArrayList("DataSelectedList");
        }
    }

    /**
     * Starts the chooser with the projects already chosen. The ticked projects come back to the
     * caller's onActivityResult under "DATA" with this requestCode.
     */
    public static void launchForResult(Activity activity, ArrayList<ProjsEntity> list ,int requestCode) {
        Intent intent = new Intent(activity, ProjectsChooseActivity.class);
        intent.putParcelableArrayListExtra("DataSelectedList", list);
        activity.startActivityForResult(intent, requestCode);
    }
    @Override
    protected String getTag() {
        return this.getLocalClassName();
    }

    @Override
    protected void initTitle() {
        // The right-hand button opens ProjectVipActivity with Type 2. getProject may hide it once
        // the first page arrives.
        titleBar.setTitle(getString(R.string.expense_selectproj));
        titleBar.setRightTextView(getString(R.string.guanli));
        titleBar.setRigthViewClickListner((v) -> {
            Bundle ExTime = new Bundle();
            ExTime.putInt("Type", 2);
            startActivity(ProjectVipActivity.class, ExTime);
        });
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_projects_choose);
        findViewById(R.id.back).setVisibility(View.GONE);
        etSeachInput.setHint(getString(R.string.search));
        rvDatas.setLayoutManager(new LinearLayoutManager(this));
        rvDatas.addItemDecoration(new RecycleDrividerView(this, R.drawable.divider_line_padding_left48));
    }

    @Override
    public void initData() {
        // The adapter holds the datas list itself, so later changes to datas show after
        // notifyDataSetChanged.
        projectAdapter = new ProjectsChooseAdapter(datas, 0);
        rvDatas.setAdapter(projectAdapter);
        projectAdapter.bindToRecyclerView(rvDatas);
        projectAdapter.notifyDataSetChanged();
    }

    @Override
    public void initListener() {
        tvSure.setOnClickListener(this);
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
                // Clearing the box reloads page 1 with no filter, which restores the full list.
                // Typing alone sends no request.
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
                // A search runs only on the keyboard's search action or an Enter key. Returning
                // true consumes the event.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    getLvData();
                    return true;
                }
                return false;
            }
        });
        srlLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                loadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getLvData();
            }
        });
        // autoRefresh fires onRefresh, so the first page is fetched through getLvData. For that
        // reason the listener above is set first.
        srlLayout.autoRefresh();
        // Needs the projectAdapter created in initData. Unticking also removes the row from
        // mDataSelectedList, so setDefaultChoose does not tick it again when pages reload.
        projectAdapter.setOnItemClickListener(((adapter, view, position) -> {
            datas.get(position).setCheck(!datas.get(position).isCheck());
            if (!datas.get(position).isCheck() && mDataSelectedList != null) {
                mDataSelectedList.remove(datas.get(position));
            }
            projectAdapter.notifyDataSetChanged();
        }));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_delete:
                etSeachInput.setText("");
                getLvData();
                break;
            case R.id.tv_sure:
                // Only rows loaded so far are counted. A preselected project that is not on any
                // loaded page is left out of the result.
                List<ProjsEntity> checkDatas = Stream.of(datas).filter(ProjsEntity::isCheck).toList();

                Intent intent = new Intent();
                intent.putParcelableArrayListExtra("DATA", (ArrayList<? extends Parcelable>) checkDatas);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    private void getLvData() {
        // Resetting to page 1 makes the next successful response clear datas instead of appending
        // to it.
        PageIndex = 1;
        getProject();
    }

    /**
     * PageIndex goes up before the request and is rolled back if it fails.
     */
    private void loadMore() {
        PageIndex++;
        getProject();
    }

    /**
     * 获取项目列表
     */
    public void getProject() {
        String seachContent = etSeachInput.getText().toString();
        // The current search text and PageIndex are read at the moment the request is sent.
        NetAPI.getProjects(seachContent, PageIndex, PageSize, "", ProjMgrUserId, "", "", 0, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void onSuccess(String result) {
                // Skips all view work once the activity is destroyed.
                if (isDestroy())
                    return;
                if (!StringUtil.getInstance().isNullStr(result)) {
                    Gson gson = new Gson();
                    ProjectEntity entity = gson.fromJson(result, ProjectEntity.class);
                    // Any ParamValue other than 1 hides the title bar's manage button for the rest
                    // of this screen. Nothing here shows it again.
                    if (entity.getParamValue() != 1) {
                        titleBar.setGoneRightView();
                    }
                    // For example, with 3 total pages, page 2 keeps load-more on and page 3 turns
                    // it off.
                    srlLayout.setEnableLoadMore(PageIndex < entity.getTotalPages() ? true : false);
                    if (PageIndex == 1) {
                        datas.clear();
                    }
                    datas.addAll(entity.getItems());
                    if (datas == null || datas.size() == 0) {
                        projectAdapter.setEmptyView(new EmptyView(ProjectsChooseActivity.this));
                    }
                }
                // This runs even when the result is empty. It ticks preselected rows among
                // everything loaded so far, not just the new page.
                setDefaultChoose();

                projectAdapter.notifyDataSetChanged();
            }

            @Override
            public void onErro(String erro, Exception exception) {
                // For example, if load-more from page 2 to 3 fails, PageIndex returns to 2, so the
                // next load-more asks for page 3 again. This happens before the destroyed check.
                if (PageIndex > 1) {
                    PageIndex--;
                }
                if (isDestroy())
                    return;
                TostUtil.show(erro);
            }

            @Override
            public void complite() {
                // Called after either outcome. It ends whichever refresh or load-more animation is
                // running.
                srlLayout.finishLoadMore();
                srlLayout.finishRefresh();
            }

            @Override
            public void start() {
            }
        }, TAG);
    }

    /**
     * 设置默认的选择
     */
    private void setDefaultChoose() {
        // Each loaded row that equals a preselected one, by ProjsEntity's equals, is ticked. The
        // stored entry is then replaced by the loaded object, placed at the end of the list. The
        // loop walks datas, so changing mDataSelectedList inside it is allowed.
        if (mDataSelectedList != null && mDataSelectedList.size() > 0) {
            for (ProjsEntity projsEntity : datas) {
                if (mDataSelectedList.contains(projsEntity)) {
                    projsEntity.setCheck(true);
                    mDataSelectedList.remove(projsEntity);
                    mDataSelectedList.add(projsEntity);
                }
            }
        }
    }

}
