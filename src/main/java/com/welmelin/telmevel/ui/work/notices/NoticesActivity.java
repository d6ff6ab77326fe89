/*
 * Shows a paged list of notices in a pull-to-refresh RecyclerView. initData picks the mode from
 * whether the user is a manager and builds one shared callback for every page request.
 * initListener wires refresh and load-more to getData, which calls the published-only or the
 * all-notices endpoint by mode, and then starts the first refresh. Managers also get the add
 * button, tap-to-edit for status 0 notices and long-press delete. A ResultOkEvent from the bus
 * reloads page one.
 */
package com.welmelin.telmevel.ui.work.notices;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.MainLoadEntity;
import com.welmelin.telmevel.entity.NoticesEntity;
import com.welmelin.telmevel.event.ResultOkEvent;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.work.notices.adapter.NoticesAdapter;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.utils.UserHelper;
import com.welmelin.telmevel.widget.CommonDialog;
import com.welmelin.telmevel.widget.RecycleDrividerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NoticesActivity extends BaseActivity {

    RecyclerView rvNotices;
    SmartRefreshLayout srlLayout;
    Button btnAdd;
    // 1 = regular user (published notices only), 2 = manager (all notices, editable)
    private int type = 1;
    /**
     * Items asked for per page; every request sends it together with pageIndex.
     */
    private int pageSize = 15;
    /**
     * The 1-based page last requested. The shared callback reads it to decide whether to replace
     * or append and whether more pages remain.
     */
    private int pageIndex = 1;
    private NoticesAdapter adapter;
    private List<NoticesEntity> noticesEntities;
    /**
     * One instance serves refresh, load-more and event-driven reloads, so what it does depends on
     * pageIndex at the time the response arrives.
     */
    private OkHttpHelper.DefaultCallBack callBack;
    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.gonggao));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getTag() {
        return this.getLocalClassName();
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_notices);
    }

    @Override
    public void initData() {
        // Managers switch to mode 2, which getData and both item listeners check.
        if (UserHelper.getInstance().isManger()){
            type =2;
            btnAdd.setVisibility(View.VISIBLE);
        }
        noticesEntities = new ArrayList<>();
        rvNotices.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvNotices.addItemDecoration(new RecycleDrividerView(this,
                LinearLayoutManager.VERTICAL, R.drawable.divider));
        adapter = new NoticesAdapter(R.layout.item_notices, noticesEntities);
        rvNotices.setAdapter(adapter);
        adapter.bindToRecyclerView(rvNotices);

        callBack =new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String info) {
                MainLoadEntity<NoticesEntity> loadEntity = new Gson().fromJson(info, new TypeToken<MainLoadEntity<NoticesEntity>>() {
                }.getType());
                // Load-more stays on only while pages remain. With 3 total pages, the check is 3
                // <= 3 after page 3 arrives, which turns it off; after page 2 it stays on.
                if (loadEntity.getTotalPages() <= pageIndex) {
                    srlLayout.setEnableLoadMore(false);
                } else {
                    srlLayout.setEnableLoadMore(true);
                }
                // Page 1 replaces the list, as on refresh or reload; later pages are appended.
                if (pageIndex == 1) {
                    noticesEntities.clear();
                }
                noticesEntities.addAll(loadEntity.getItems());
                if (noticesEntities == null || noticesEntities.size() == 0) {
                    adapter.setEmptyView(getView());
                }
                adapter.notifyDataSetChanged();

            }

            @Override
            public void onErro(String info, Exception e) {
                // Undoes the increment made in onLoadMore. Page 1 is never lowered.
                if (pageIndex > 1) {
                    pageIndex--;
                }

            }

            @Override
            public void complite() {
                // Skips the refresh layout once the activity is destroyed, since a response can
                // arrive after the screen has closed.
                if (isDestroy()) {
                    return;
                }
                if (srlLayout != null) {
                    srlLayout.finishLoadMore();
                    srlLayout.finishRefresh();
                }

            }
        };

    }

    @Override
    public void initListener() {
        btnAdd.setOnClickListener(this);
        srlLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // pageIndex is raised before the request. If the request fails, the callback lowers
                // it again, so the next load-more asks for the same page.
                getData(++pageIndex);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageIndex =1;
                getData(pageIndex);
            }
        });
        // Triggers the refresh listener, so page one loads when the screen opens.
        srlLayout.autoRefresh();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Regular users always open the detail screen. Managers open status 1 notices in
                // the detail screen and status 0 notices in the editor in mode 2. Any other status
                // does nothing.
                if (type ==1){
                    NoticesInfoActivity.launch(NoticesActivity.this,noticesEntities.get(position).getId());
                }else if (type ==2){
                    if (noticesEntities.get(position).getStatus()==1){
                        NoticesInfoActivity.launch(NoticesActivity.this,noticesEntities.get(position).getId());
                    }else if (noticesEntities.get(position).getStatus()==0){
                        NewNoticesActivity.launch(NoticesActivity.this,2,noticesEntities.get(position));
                    }

                }

            }
        });
        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                if (type ==2){
                    new CommonDialog(NoticesActivity.this, getString(R.string.delete_message), null,
                            getString(R.string.cancel), getString(R.string.sure), new CommonDialog.onDialogBtnClick() {
                        @Override
                        public void onClick() {
                            // Deletes by the position captured at long-press time. The row is
                            // removed locally only after the server reports success; on failure
                            // the server's message is shown.
                            NetAPI.deleteNotices(noticesEntities.get(position).getId(),new OkHttpHelper.DefaultCallBack(){
                                        @Override
                                        public void start() {

                                        }

                                        @Override
                                        public void onSuccess(String info) {
                                            noticesEntities.remove(position);
                                            adapter.notifyDataSetChanged();
                                        }

                                        @Override
                                        public void onErro(String info, Exception e) {
                                            TostUtil.show(info);
                                        }

                                        @Override
                                        public void complite() {

                                        }
                                    }, TAG
                            );
                        }
                    }).show();
                }
                // For a manager the long press is consumed so the item click does not also fire.
                return type == 2;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_add:
                startActivity(NewNoticesActivity.class);
                break;
        }
    }
    /**
     * Any type other than 1 or 2 sends no request.
     */
    public void getData(int page){
        if (type ==1){
            NetAPI.getNotices(page,pageSize,callBack,TAG);
        }else if (type ==2){
            NetAPI.getAllNotices(page,pageSize,callBack,TAG);
        }
    }
    /**
     * Posted by NewNoticesActivity after a successful save or update. Resetting to page 1 makes
     * the callback replace the list with fresh data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void resultData(ResultOkEvent entity){
        pageIndex =1;
        getData(pageIndex);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    /**
     * Inflates a new empty-state view with no parent each time it is called.
     */
    public View getView() {
        return LayoutInflater.from(this).inflate(R.layout.layout_recyclerview_empty, null, false);
    }
}
