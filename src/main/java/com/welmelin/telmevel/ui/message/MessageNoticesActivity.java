/*
 * Shows a paged list of notices with pull-to-refresh and load-more. initData builds the adapter
 * over the shared remindEntities list. initListener wires item taps and the refresh callbacks,
 * then autoRefresh starts the first load. getData fetches one page, replaces the list on page 1
 * and appends on later pages. Tapping an unread notice first reports it read and opens the detail
 * screen only if that call succeeds. rvDatas and srlLayout are filled in by
 * MessageNoticesActivity_ViewBinding and must be set before initData uses them.
 */
package com.welmelin.telmevel.ui.message;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.ApprovalRemindEntity;
import com.welmelin.telmevel.entity.MainLoadEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.message.adapter.MessageNoticesAdapter;
import com.welmelin.telmevel.ui.work.notices.NoticesInfoActivity;
import com.welmelin.telmevel.widget.RecycleDrividerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class MessageNoticesActivity extends BaseActivity {


    /**
     * Written by the view binding from R.id.rv_datas, so it cannot be private.
     */
    RecyclerView rvDatas;

    SmartRefreshLayout srlLayout;

    private MessageNoticesAdapter adapter;

    /**
     * Backing list shared with the adapter; it is changed in place and then followed by
     * notifyDataSetChanged.
     */
    private List<ApprovalRemindEntity> remindEntities;
    /**
     * Last page loaded without error; it changes only in onSuccess, so a failed load-more asks for
     * the same next page again.
     */
    private int pageIndex = 1;
    private int pageSize = 15;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.gonggao));
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_message_notices);
    }

    @Override
    public void initData() {
        // The list must exist before the adapter is built, because the adapter keeps this same
        // instance.
        remindEntities = new ArrayList<>();
        rvDatas.setLayoutManager(new LinearLayoutManager(this));
        rvDatas.addItemDecoration(new RecycleDrividerView(this, R.drawable.divider));
        adapter = new MessageNoticesAdapter(R.layout.item_message_notices, remindEntities);
        // Binding ties the adapter to this RecyclerView, which lets getData set the empty view by
        // layout id later.
        adapter.bindToRecyclerView(rvDatas);
        rvDatas.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {


            @Override

            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Any value other than 1, including 0, counts as unread. The detail screen opens
                // only in onSuccess, so after a failed read call nothing opens and a second tap
                // tries again.
                if (remindEntities.get(position).getIsRead() != 1) {
                    NetAPI.getMsghistISRead(remindEntities.get(position).getId(), remindEntities.get(position).getCompanyId(), new OkHttpHelper.DefaultCallBack() {
                        @Override
                        public void onSuccess(String result) {
                            NoticesInfoActivity.launch(MessageNoticesActivity.this, remindEntities.get(position).getTaskId());
                        }

                        @Override
                        public void start() {

                        }

                        @Override
                        public void complite() {

                        }

                        @Override
                        public void onErro(String msg, Exception e) {

                        }
                    }, TAG);
                } else {
                    NoticesInfoActivity.launch(MessageNoticesActivity.this, remindEntities.get(position).getTaskId());
                }


            }
        });


        srlLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Asks for the page after the last one loaded; pageIndex advances only when that
                // page arrives.
                getData(pageIndex + 1);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh restarts at page 1, and getData clears the old rows for that page.
                getData(1);
            }
        });
        // Fires onRefresh, so the first load goes through the same getData(1) path as a manual
        // refresh.
        srlLayout.autoRefresh();
    }


    /**
     * index is the 1-based page to fetch; pageSize caps the rows per page.
     */
    public void getData(final int index) {
        NetAPI.getNoticesList(index, pageSize, 0, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void onSuccess(String result) {
                // The response can arrive after the activity is gone, so the views are left alone.
                if (isDestroy()) {
                    return;
                }

                MessageNoticesActivity.this.pageIndex = index;
                Gson gson = new Gson();
                MainLoadEntity<ApprovalRemindEntity> entity = gson.fromJson(result, new TypeToken<MainLoadEntity<ApprovalRemindEntity>>() {
                }.getType());
                // With getTotalPages() of 3, loading page 3 turns off further load-more.
                if (pageIndex >= entity.getTotalPages()) {
                    srlLayout.setNoMoreData(true);
                }

                if (pageIndex == 1) {
                    remindEntities.clear();
                }
                remindEntities.addAll(entity.getItems());
                // The empty view is set only when no rows are left after merging.
                if (remindEntities.size() == 0) {
                    adapter.setEmptyView(R.layout.lv_emptyview);
                }
                adapter.notifyDataSetChanged();

            }

            @Override
            public void start() {

            }

            @Override
            public void complite() {
                // Stops both indicators whichever one started the request; the null check covers
                // fields cleared by unbind.
                if (srlLayout != null) {
                    srlLayout.finishLoadMore();
                    srlLayout.finishRefresh();
                }

            }

            @Override
            public void onErro(String msg, Exception e) {

            }
        }, TAG);

    }

    @Override
    public void onClick(View v) {

    }
}
