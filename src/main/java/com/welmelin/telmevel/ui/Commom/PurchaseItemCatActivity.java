/*
 * Shows a paged, pull-to-refresh list of purchase item categories from the server and hands the
 * one the user taps back to the caller as an activity result. launch starts the screen for a
 * result and passes an "Id" extra, which initData gives to the adapter. Refresh and load-more both
 * go through getData. On page 1 getData replaces the shared list; on later pages it appends to it.
 * pageIndex records the last page that loaded.
 */
package com.welmelin.telmevel.ui.Commom;

import android.app.Activity;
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
import com.welmelin.telmevel.entity.PurchaseItemEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.Commom.adapter.PurchaseItemChooseAdapter;
import com.welmelin.telmevel.widget.RecycleDrividerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class PurchaseItemCatActivity extends BaseActivity {


    RecyclerView rvDatas;
    SmartRefreshLayout srlLayout;

    private List<PurchaseItemEntity> list;
    private PurchaseItemChooseAdapter adapter;
    /**
     * pageIndex changes only in onSuccess, so a failed load-more leaves it alone and the next
     * load-more asks for the same page again.
     */
    private int pageIndex = 1, pageSize = 15;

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
        titleBar.setTitle(getString(R.string.xuanzechanpinleixing));
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_purchase_item_cat);
    }

    @Override
    public void initData() {
        list = new ArrayList<>();
        // The adapter gets the same list instance that getData fills, so rows change only when
        // notifyDataSetChanged is called.
        adapter = new PurchaseItemChooseAdapter(R.layout.item_form, list, getIntent().getStringExtra("Id"));
        rvDatas.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvDatas.addItemDecoration(new RecycleDrividerView(this, LinearLayoutManager.VERTICAL, R.drawable.divider_line_padding_left48));
        rvDatas.setAdapter(adapter);
        adapter.bindToRecyclerView(rvDatas);
        // autoRefresh starts the same refresh path as a pull gesture, which reaches getData(1)
        // through the listener set in initListener.
        srlLayout.autoRefresh();
    }

    @Override
    public void initListener() {
        srlLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getData(pageIndex + 1);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData(1);
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // The tapped row is returned under "DATA" with RESULT_OK. PurchaseItemEditActivity
                // reads it under request code 1 and takes the name and id.
                intent.putExtra("DATA", list.get(position));
                setResult(RESULT_OK, intent);
                finish();
            }
        });

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * The context is cast to Activity so that startActivityForResult can be called, so passing any
     * other Context throws ClassCastException.
     */
    public static void launch(Context context, int requestcode, String id) {
        Intent intent = new Intent(context, PurchaseItemCatActivity.class);
        intent.putExtra("Id", id);
        ((Activity) context).startActivityForResult(intent, requestcode);
    }

    public void getData(int page) {
        NetAPI.getPurchaseItemCatList("", page, pageSize, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String json) {
                // The page is recorded before parsing, so a body that fails to parse still
                // advances pageIndex.
                pageIndex = page;
                List<PurchaseItemEntity> list = new Gson().fromJson(json, new TypeToken<List<PurchaseItemEntity>>() {
                }.getType());
                // Every successful load marks the layout as having no more data, so the footer
                // reports the end after the first page.
                srlLayout.setNoMoreData(true);
                // A refresh clears the list first. For example, refreshing after page 3 has loaded
                // leaves only page 1 rows, while page 2 would append.
                if (pageIndex == 1)
                    PurchaseItemCatActivity.this.list.clear();
                PurchaseItemCatActivity.this.list.addAll(list);
                // The empty view is set only when the combined list has no rows.
                if (PurchaseItemCatActivity.this.list.size() == 0) {
                    adapter.setEmptyView(R.layout.lv_emptyview);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void complite() {
                // Both finish calls run, so the spinner stops whichever gesture started the
                // request.
                srlLayout.finishLoadMore();
                srlLayout.finishRefresh();
            }

            @Override
            public void onErro(String json, Exception e) {

            }
        }, TAG);
    }


}
