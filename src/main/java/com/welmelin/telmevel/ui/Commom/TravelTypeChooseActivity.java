/*
 * Shows travel categories from the server, twenty per page, filtered by the search box text, and
 * returns the tapped category to the caller under the DATA extra. A search, a pull-to-refresh and
 * the initial autoRefresh all call getData(1), while load-more calls getData(pageIndex + 1). The
 * success callback updates pageIndex, the no-more-data state and the shared list that the adapter
 * shows. The id passed in CHOOSE only goes to the adapter; the choice itself is a single tap.
 */
package com.welmelin.telmevel.ui.Commom;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.TravelTypeEntity;
import com.welmelin.telmevel.entity.TravelTypeListEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.Commom.adapter.TravelTypeChooseAdapter;
import com.welmelin.telmevel.widget.RecycleDrividerView;
import com.welmelin.telmevel.widget.SearchEditText;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 出差分类选择，选中项以DATA返回
 */
public class TravelTypeChooseActivity extends BaseActivity {

    /**
     * Intent extra key for the id of the category already chosen.
     */
    public static final String CHOOSE = "CHOOSE";

    SearchEditText setSearch;
    RecyclerView rvDatas;
    SmartRefreshLayout srlLayout;
    private String choose;
    /**
     * Last page received; it moves only when a response arrives.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    private List<TravelTypeEntity> list;
    private TravelTypeChooseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Bundle b = getIntent().getExtras();
        if (b != null) {
            // Without extras, choose stays null and is handed to the adapter as is.
            choose = b.getString(CHOOSE);
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * @param choose 已选出差分类的id
     */
    public static void launchForResult(Activity activity, String choose, int requestCode) {
        Intent intent = new Intent(activity, TravelTypeChooseActivity.class);
        intent.putExtra(CHOOSE, choose);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.xuanzechuchaifenlei));
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_travel_type_choose);
        setSearch = (SearchEditText) findViewById(R.id.set_search);
        rvDatas = (RecyclerView) findViewById(R.id.rv_datas);
        srlLayout = (SmartRefreshLayout) findViewById(R.id.srl_layout);
        rvDatas.setLayoutManager(new LinearLayoutManager(this));
        rvDatas.addItemDecoration(new RecycleDrividerView(this, R.drawable.divider_line_padding_left48));
    }

    @Override
    public void initData() {
        list = new ArrayList<>();
        // choose goes to the adapter unchanged, together with the item_choose_type row layout.
        adapter = new TravelTypeChooseAdapter(R.layout.item_choose_type, list, choose);
        rvDatas.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        setSearch.setToolsListener(new SearchEditText.SearchEditTextToolsListener() {
            @Override
            public void search() {
                // A new search restarts at page 1, so onSuccess clears the old results first.
                getData(1);
            }

            @Override
            public void deleteOnCLick() {
            }

            @Override
            public void editTextChange(String s) {
            }
        });
        srlLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Asks for the page after the last one received.
                getData(pageIndex + 1);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getData(1);
            }
        });
        // Triggers onRefresh and with it the first page load.
        srlLayout.autoRefresh();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // The tapped entry goes back as a Parcelable under DATA, not under the CHOOSE key.
                intent.putExtra("DATA", (Parcelable) list.get(position));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    private void getData(final int index) {
        // The search text is read at request time, so a load-more after editing the box without
        // searching fetches the next page with the new text.
        NetAPI.getTravelType(index, pageSize, setSearch.getText(), new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String response) {
                pageIndex = index;
                TravelTypeListEntity data = new Gson().fromJson(response, TravelTypeListEntity.class);
                // For example, with totalPages 2, page 2 arriving marks no more data.
                srlLayout.setNoMoreData(pageIndex >= data.getTotalPages());
                // A first page replaces the list; later pages append to it.
                if (pageIndex == 1) {
                    list.clear();
                }
                if (data.getItems() != null) {
                    list.addAll(data.getItems());
                }
                // The empty view appears only when the whole list is empty after the update.
                if (list.size() == 0) {
                    adapter.setEmptyView(R.layout.layout_recyclerview_empty);
                }
                adapter.setNewData(list);
            }

            @Override
            public void onErro(String msg, Exception e) {

            }

            @Override
            public void complite() {
                // Both are stopped because the callback does not know whether refresh or load-more
                // started it.
                srlLayout.finishRefresh();
                srlLayout.finishLoadMore();
            }
        }, TAG);
    }
}
