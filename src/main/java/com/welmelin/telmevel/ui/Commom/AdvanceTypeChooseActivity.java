/*
 * Shows a paged list of advance types from the server and, on tap, posts the chosen entity on
 * EventBus and closes. No activity result is set, so callers must be EventBus subscribers to
 * receive the choice. pageIndex changes only after a successful response.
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
import com.welmelin.telmevel.entity.AdvanceTypeEntity;
import com.welmelin.telmevel.entity.RefreshMainEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.Commom.adapter.AdvanceTypeChooseAdapter;
import com.welmelin.telmevel.widget.RecycleDrividerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 预支付类别选择
 */

public class AdvanceTypeChooseActivity extends BaseActivity {
    RecyclerView rvLes;
    SmartRefreshLayout srlRefresh;

    private AdvanceTypeChooseAdapter adapter;
    private List<AdvanceTypeEntity> list;
    /**
     * Passed to the adapter as the currently chosen type.
     */
    private String chooseItem;
    /**
     * Holds the last page that loaded successfully, not the page being requested.
     */
    private int pageIndex = 1;
    private int pageSize = 15;

    /**
     * Uses plain startActivity, because the choice comes back only through EventBus.
     */
    public static void launch(Context context, String chooseItem) {
        Bundle bundle = new Bundle();
        bundle.putString("CHOOSE", chooseItem);
        Intent mIntent = new Intent(context, AdvanceTypeChooseActivity.class);
        mIntent.putExtras(bundle);
        context.startActivity(mIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            chooseItem = bundle.getString("CHOOSE");
        }


        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getTag() {
        return this.getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.choose_advancetype));
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_leave_choose);
    }

    @Override
    public void initData() {
        list = new ArrayList<>();
        rvLes.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new AdvanceTypeChooseAdapter(R.layout.item_choose_type, list, chooseItem);
        rvLes.addItemDecoration(new RecycleDrividerView(this, LinearLayoutManager.VERTICAL, R.drawable.divider_line_padding_left48));
        rvLes.setAdapter(adapter);
        adapter.bindToRecyclerView(rvLes);

        // Starts a refresh, which reaches onRefresh and loads page 1.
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
                // Asks for the page after the last one that loaded; a failed request leaves
                // pageIndex as it was, so a retry asks for the same page.
                getData(pageIndex + 1);
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                EventBus.getDefault().post(list.get(position));
                finish();
            }
        });
    }

    private void getData(int pageNo) {
        NetAPI.getAdvanceType(pageNo, pageSize, "", new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String respo) {
                // The page is taken as current only on success, and the clear-or-append choice
                // below depends on it.
                pageIndex = pageNo;
                Gson gson = new Gson();
                Type type = new TypeToken<RefreshMainEntity<AdvanceTypeEntity>>() {
                }.getType();
                RefreshMainEntity<AdvanceTypeEntity> entity = gson.fromJson(respo, type);
                // For example, with pageNo 2 and totalPages 2, load-more is turned off.
                srlRefresh.setNoMoreData(pageIndex >= entity.getTotalPages());
                if (pageIndex == 1)
                    list.clear();
                list.addAll(entity.getItems());
                if (list.size() == 0) {
                    adapter.setEmptyView(R.layout.layout_recyclerview_empty);
                }
                // Gives the adapter the same list instance it already holds, after the clear or
                // append above.
                adapter.setNewData(list);
            }

            // Errors are ignored here; complite still ends the spinners, and pageIndex keeps its
            // old value.
            @Override
            public void onErro(String error, Exception e) {

            }

            @Override
            public void complite() {
                srlRefresh.finishRefresh();
                srlRefresh.finishLoadMore();
            }
        }, TAG);
    }

    @Override
    public void onClick(View view) {

    }
}
