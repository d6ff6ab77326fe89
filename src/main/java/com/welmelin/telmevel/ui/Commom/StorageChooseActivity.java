/*
 * Shows a searchable, paged list of storage entries and hands the one the user taps back to the
 * calling screen as an activity result. launchForResult passes the caller's current choice in, and
 * the adapter receives it. The refresh layout drives getData, which fetches pages of 15 and either
 * replaces or extends the shared storageEntities list. Tapping an item returns that entity under
 * "DATA" with RESULT_OK and closes the screen.
 */
package com.welmelin.telmevel.ui.Commom;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.MainLoadEntity;
import com.welmelin.telmevel.entity.StorageEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.Commom.adapter.StorageChooseAdapter;
import com.welmelin.telmevel.widget.RecycleDrividerView;
import com.welmelin.telmevel.widget.SearchEditText;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Des ：  仓库选择（1个）
 */
public class StorageChooseActivity extends BaseActivity {

    @BindView(R.id.set_search)
    SearchEditText setSearch;
    @BindView(R.id.rv_datas)
    RecyclerView rvDatas;
    @BindView(R.id.srl_layout)
    SmartRefreshLayout srlLayout;

    private List<StorageEntity> storageEntities;
    private StorageChooseAdapter adapter;
    /**
     * Last page loaded successfully; load-more asks for the page after it.
     */
    private int pageIndex = 1;
    /**
     * Caller's current selection, handed unchanged to the adapter.
     */
    private String choose;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
      // Read before super.onCreate so the field is already set when the inherited setup runs;
      // getExtras() is only sure to be non-null when started through launchForResult.
      choose = getIntent().getExtras().getString("CHOOSE");
        super.onCreate(savedInstanceState);
    }

    /**
     * The context is cast to Activity, so passing any other context throws ClassCastException; the
     * result comes back to that activity under requestcode.
     */
    public static void launchForResult(Context context, String choose, int requestcode) {
        Intent intent = new Intent(context, StorageChooseActivity.class);
        intent.putExtra("CHOOSE", choose);
        ((Activity) context).startActivityForResult(intent, requestcode);
    }

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(R.string.xuanzecangku);
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_staff_out_choose);
        rvDatas.setLayoutManager(new LinearLayoutManager(this));
        rvDatas.addItemDecoration(new RecycleDrividerView(this, R.drawable.divider_line_padding_left48));
    }

    @Override
    public void initData() {
        storageEntities = new ArrayList<>();
        // Adapter and activity share one list instance, so what getData puts in storageEntities is
        // what the adapter shows.
        adapter = new StorageChooseAdapter(R.layout.item_choose_type, storageEntities,choose);
        rvDatas.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        setSearch.setToolsListener(new SearchEditText.SearchEditTextToolsListener() {
            @Override
            public void deleteOnCLick() {

            }

            @Override
            public void editTextChange(String editTextString) {

            }

            @Override
            public void search() {
                // A new search restarts from page 1 with the current text.
                getData(1);
            }
        });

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
        // Called after the listener is set, so the first load runs through onRefresh and fetches
        // page 1.
        srlLayout.autoRefresh();

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent();
                    // position indexes the shared list, which matches the adapter's rows because
                    // both hold the same list.
                    intent.putExtra("DATA", storageEntities.get(position));
                    setResult(RESULT_OK, intent);
                    finish();
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    private void getData(final int index) {
        NetAPI.getStorageList(setSearch.getText(), index, 15, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String response) {
                // Set only in onSuccess, so a request that never reaches it leaves the page number
                // as it was and the next load-more asks for the same page.
                pageIndex = index;
                MainLoadEntity<StorageEntity> result = new Gson().fromJson(response, new TypeToken<MainLoadEntity<StorageEntity>>() {
                }.getType());
                // Example: with 3 total pages, loading page 3 sets no-more-data and stops further
                // load-more; a result of only 1 page does so at once.
                srlLayout.setNoMoreData(pageIndex >= result.getTotalPages());
                // Page 1 comes from a refresh or a new search, so the old rows are dropped before
                // the fresh ones are added.
                if (pageIndex == 1)
                    storageEntities.clear();
                storageEntities.addAll(result.getItems());
                adapter.setNewData(storageEntities);
            }

            @Override
            public void complite() {
                // Ends the refresh and load-more animations once the request finishes.
                srlLayout.finishRefresh();
                srlLayout.finishLoadMore();
            }

            @Override
            public void onErro(String error, Exception ex) {

            }
        }, TAG);


    }
}
