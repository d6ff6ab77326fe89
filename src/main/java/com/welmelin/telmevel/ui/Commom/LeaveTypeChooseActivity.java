/*
 * Shows a paged list of leave types with pull-to-refresh and load-more, marking the currently
 * chosen type passed in at launch. initData builds the adapter over a shared list and triggers a
 * refresh; getData fetches a page, replaces the list on page 1 or appends otherwise, and toggles
 * load-more against the reported page count. Tapping a row posts that entity on the EventBus and
 * closes the screen, so the caller receives the choice as an event rather than an activity result.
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
import com.welmelin.telmevel.entity.LeaveTypeEntity;
import com.welmelin.telmevel.entity.RefreshMainEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.work.adapter.LeaveTypeChooseAdapter;
import com.welmelin.telmevel.widget.RecycleDrividerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Desc : 类型选择
 */

public class LeaveTypeChooseActivity extends BaseActivity{
    RecyclerView rvLes;
    SmartRefreshLayout srlRefresh;
    private int pageIndex = 1;
    private int pageSize = 15;
    private List<LeaveTypeEntity> list;
    private LeaveTypeChooseAdapter adapter;
    /**
     * Value from the CHOOSE extra, handed to the adapter to mark the current type; null if the
     * activity starts without extras.
     */
    private String chooseItem;

    public static void launch(Context context, String chooseItem) {
        Bundle bundle = new Bundle();
        bundle.putString("CHOOSE", chooseItem);
        Intent intent = new Intent(context, LeaveTypeChooseActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate so chooseItem is already set if the base class's creation
        // step builds the adapter.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            chooseItem = bundle.getString("CHOOSE");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(R.string.leave_my_leave_type);
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_leave_choose);
    }

    @Override
    public void initData() {
        list = new ArrayList<>();
        rvLes.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new LeaveTypeChooseAdapter(R.layout.item_choose_type, list, chooseItem);
        rvLes.addItemDecoration(new RecycleDrividerView(this, 1, R.drawable.divider_line_padding_left48));
        rvLes.setAdapter(adapter);
        adapter.bindToRecyclerView(rvLes);
        srlRefresh.autoRefresh();
    }

    @Override
    public void initListener() {
        srlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getData(1);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Requests the page after the last one that loaded; pageIndex changes only on
                // success, so a failed load-more is retried with the same page number.
                getData(pageIndex + 1);
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                EventBus.getDefault().post(list.get(position));
                LeaveTypeChooseActivity.this.finish();
            }
        });
    }

    private void getData(int index) {
        NetAPI.getLeaveType(index, pageSize,"", new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String response) {
                pageIndex = index;
                RefreshMainEntity<LeaveTypeEntity> refreshMainEntity = new Gson().fromJson(response, new TypeToken<RefreshMainEntity<LeaveTypeEntity>>() {
                }.getType());
                // Load-more is turned off once this page reaches the reported total, such as page
                // 4 of 4, and turned back on for page 1 of 4.
                if (refreshMainEntity.getTotalPages() <= pageIndex) {
                    srlRefresh.setEnableLoadMore(false);
                } else {
                    srlRefresh.setEnableLoadMore(true);
                }
                if (pageIndex == 1) {
                    list.clear();
                }
                list.addAll(refreshMainEntity.getItems());
                // The empty placeholder is set only when the kept rows and the new rows together
                // come to nothing.
                if (list.size() == 0)
                    adapter.setEmptyView(R.layout.layout_recyclerview_empty);
                adapter.setNewData(list);
            }

            @Override
            public void onErro(String msg, Exception exception) {

            }

            @Override
            public void complite() {
                // Stops both indicators since one callback serves refresh and load-more.
                srlRefresh.finishRefresh();
                srlRefresh.finishLoadMore();
            }
        }, TAG);
    }

}
