/*
 * Shows the signed-in user's schedule as a paged list with pull-to-refresh and load-more. initData
 * builds the adapter over entityList and calls autoRefresh, whose refresh callback loads page 1.
 * Load-more asks getData for the page after pageIndex. getData parses the JSON page, replaces or
 * extends entityList, and turns load-more on or off from the total page count. Tapping a row opens
 * ScheduleInfoActivity with that row's id.
 */
package com.welmelin.telmevel.ui.work.schedule;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.MainLoadEntity;
import com.welmelin.telmevel.entity.ScheduleEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.work.schedule.adapter.TellMeScheduleAdapter;
import com.welmelin.telmevel.widget.SearchEditText;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class TellMeScheduleActivity extends BaseActivity {

    SearchEditText setSearch;

    SmartRefreshLayout srlLayout;

    RecyclerView rvTellMe;


    private TellMeScheduleAdapter adapter;
    private List<ScheduleEntity> entityList;
    /**
     * 1-based number of the last page that loaded successfully; it only changes in onSuccess, so a
     * failed load-more asks for the same next page again.
     */
    private int pageIndex = 1;
    private int pageSize = 15;


    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.zhihuiwodericheng));
    }




    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_tell_me_schedule);


    }



    @Override
    public void initData() {
        entityList=new ArrayList<>();
        rvTellMe.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The adapter is handed entityList itself, so getData changes rows by editing this list
        // and then calling notifyDataSetChanged.
        adapter=new TellMeScheduleAdapter(R.layout.item_tell_me_schedule,entityList);
        adapter.bindToRecyclerView(rvTellMe);
        rvTellMe.setAdapter(adapter);
        // Triggers the refresh listener set in initListener, which makes the first request for
        // page 1.
        srlLayout.autoRefresh();





    }

    @Override
    public void initListener() {
        //上拉加载 下拉刷新
        srlLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                getData(pageIndex+1);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getData(1);
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes entityList directly, which works because the adapter's data is
                // this same list.
                ScheduleInfoActivity.launch(TellMeScheduleActivity.this,entityList.get(position).getId(),2);
            }
        });



    }
    public void getData(final int index){
        NetAPI.getScheduleForMe(index, pageSize, new OkHttpHelper.DefaultCallBack()  {
            @Override
            public void onSuccess(String result) {
                // index is final so this callback sees the page it asked for; pageIndex moves only
                // once that page has arrived.
                pageIndex=index;
                MainLoadEntity<ScheduleEntity> list = new Gson().fromJson(result, new TypeToken<MainLoadEntity<ScheduleEntity>>() {
                }.getType());
                // Example: with totalPages 3, loading page 3 gives 3 <= 3 and disables load-more,
                // while page 2 leaves it on; a total of 0 also disables it.
                if (list.getTotalPages()<=pageIndex){
                    srlLayout.setEnableLoadMore(false);
                }else {
                    srlLayout.setEnableLoadMore(true);
                }
                // Page 1 means a refresh, so the old rows are dropped before the new ones are
                // added.
                if (pageIndex==1){
                    //刷新
                    entityList.clear();
                }
                entityList.addAll(list.getItems());
                // entityList is created in initData and is never null here, so only the size check
                // matters; the empty view shows when no page has any items.
                if (entityList==null||entityList.size()==0){
                    adapter.setEmptyView(R.layout.layout_recyclerview_empty);
                }

                adapter.notifyDataSetChanged();

            }

            @Override
            public void complite() {
                // Both indicators are finished because the callback does not record whether a
                // refresh or a load-more started the request.
                srlLayout.finishRefresh();
                srlLayout.finishLoadMore();

            }

            @Override
            public void onErro(String errString, Exception e) {

            }

            @Override
            public void start() {

            }
        },TAG);
    }

    @Override
    public void onClick(View view) {

    }

}
