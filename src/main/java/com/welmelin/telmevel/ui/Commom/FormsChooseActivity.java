/*
 * Shows a searchable, paged list of application forms, and hands the one the user taps back to the
 * caller. The caller starts it through launch, passing a task id and optionally a flow guid as
 * intent extras. Refresh, search and clearing the search all reload page 1, and scrolling to the
 * end loads the next page. getData merges each response into the shared list. Tapping a row posts
 * that FormEntity on the default EventBus and closes the screen.
 */
package com.welmelin.telmevel.ui.Commom;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.FormEntity;
import com.welmelin.telmevel.entity.MainLoadEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.Commom.adapter.FormChooseAdapter;
import com.welmelin.telmevel.widget.RecycleDrividerView;
import com.welmelin.telmevel.widget.SearchEditText;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * @function选择关联申请单
 */

public class FormsChooseActivity extends BaseActivity {

    SearchEditText setSearch;
    RecyclerView rvForms;
    SmartRefreshLayout srlLayout;

    private FormChooseAdapter adapter;
    /**
     * Backing list shared with the adapter; getData changes it in place and then notifies the
     * adapter.
     */
    private ArrayList<FormEntity> list;
    private String taskId;
    private String flowGuid;
    /**
     * Last page that loaded successfully. It changes only in onSuccess, so a failed load-more asks
     * for the same next page again.
     */
    private int pageIndex = 1;
    private int pageSize = 15;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are read before super.onCreate runs, so taskId and flowGuid are already set when
        // later setup such as initData uses them.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            taskId = bundle.getString("TASKID");
            flowGuid = bundle.getString("FLOWGUID");
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * Puts no FLOWGUID extra, so flowGuid stays null and is sent that way to the forms query.
     */
    public static void launch(Context context, String taskId) {
        Bundle bundle = new Bundle();
        bundle.putString("TASKID", taskId);
        Intent intent = new Intent(context, FormsChooseActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
    public static void launch(Context context, String flowGuid, String taskId) {
        Intent intent = new Intent(context, FormsChooseActivity.class);
        intent.putExtra("FLOWGUID", flowGuid);
        intent.putExtra("TASKID", taskId);
        context.startActivity(intent);
    }
    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.xuanzeshenqingdan));
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_forms_choose);
    }

    @Override
    public void initData() {
        list = new ArrayList<>();
        adapter = new FormChooseAdapter(R.layout.item_form, list, taskId);
        rvForms.setLayoutManager(new LinearLayoutManager(FormsChooseActivity.this, LinearLayoutManager.VERTICAL, false));
        rvForms.addItemDecoration(new RecycleDrividerView(FormsChooseActivity.this, LinearLayoutManager.VERTICAL, R.drawable.divider_line_padding_left48));
        rvForms.setAdapter(adapter);
        adapter.bindToRecyclerView(rvForms);

        // Starts the first load through the onRefresh listener set in initListener, which asks for
        // page 1.
        srlLayout.autoRefresh();
    }

    @Override
    public void initListener() {
        srlLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Asks for the page after the last one loaded; for example, with pageIndex 2 this
                // requests page 3.
                getData(pageIndex + 1);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getData(1);
            }
        });
        setSearch.setToolsListener(new SearchEditText.SearchEditTextToolsListener() {
            @Override
            public void search() {
                // A new search restarts at page 1 so onSuccess replaces the old results instead of
                // appending.
                getData(1);
            }

            @Override
            public void deleteOnCLick() {
                getData(1);
            }

            @Override
            public void editTextChange(String inputText) {

            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Posts the tapped FormEntity itself; list and adapter share the same items, so
                // position indexes it directly.
                EventBus.getDefault().post(list.get(position));
                finish();
            }
        });
    }


    public void getData(final int index) {
        //列表查询申请单

        NetAPI.getFormsList(setSearch.getText(), "", index, pageSize, flowGuid, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void onSuccess(String result) {
                // Recorded only after a successful response.
                pageIndex = index;
                MainLoadEntity<FormEntity> formsList = new Gson().fromJson(result, new TypeToken<MainLoadEntity<FormEntity>>() {
                }.getType());
                // Turns off load-more once the last page is reached; with 3 total pages, loading
                // page 3 gives 3 >= 3 and disables it.
                if (pageIndex >= formsList.getTotalPages()) {
                    srlLayout.setEnableLoadMore(false);
                } else {
                    srlLayout.setEnableLoadMore(true);
                }

                // Page 1 replaces the list and later pages append to it. The clear waits for a
                // successful response, so a failed refresh leaves the old rows showing.
                if (pageIndex == 1) {
                    list.clear();
                }
                list.addAll(formsList.getItems());
                // The empty view is set only when the list is empty after merging, which can
                // happen only on a page 1 load.
                if (list.size() == 0) {
                    adapter.setEmptyView(R.layout.lv_emptyview);
                }
                adapter.notifyDataSetChanged();

            }

            @Override
            public void onErro(String msg, Exception e) {

            }

            @Override
            public void complite() {
                srlLayout.finishLoadMore();
                srlLayout.finishRefresh();
            }

            @Override
            public void start() {

            }
        }, TAG);
    }

    @Override
    public void onClick(View v) {

    }
}
