/*
 * Shows a searchable, paged list of areas or offices and returns the tapped entry to the caller.
 * The type extra picks which list the server is asked for and which title is shown, and the id
 * extra is handed to the adapter. Refresh and search load page 1, while load-more asks for the
 * page after pageIndex. Each successful response either replaces or extends the shared list the
 * adapter displays. Tapping a row puts that entry in the result as a Parcelable under CHOOSE_ITEM
 * and finishes with RESULT_OK.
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
import com.welmelin.telmevel.entity.AreaOfficeEntity;
import com.welmelin.telmevel.entity.MainLoadEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.Commom.adapter.AreaOfficeChooseAdapter;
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
 * 地区（type 1）、办事处/地点（type 2）选择，选中项以CHOOSE_ITEM返回
 */
public class AreaOfficeChooseActivity extends BaseActivity {

    public static final String CHOOSE_ITEM = "CHOOSE_ITEM";
    public static final String TYPE = "TYPE";
    public static final String ID = "ID";

    SearchEditText setSearch;
    RecyclerView rvDatas;
    SmartRefreshLayout srlLayout;
    private int type;
    private int id;
    /**
     * Last page loaded successfully. It moves only inside onSuccess, so a failed load-more leaves
     * it unchanged and the next attempt asks for the same page again.
     */
    private int pageIndex = 1;
    /**
     * Every request asks for 20 rows per page.
     */
    private int pageSize = 20;
    private List<AreaOfficeEntity> list;
    private AreaOfficeChooseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Bundle b = getIntent().getExtras();
        if (b != null) {
            // TYPE falls back to 1 only when extras exist; with no extras at all, type stays 0,
            // which the title treats like any type other than 1.
            type = b.getInt(TYPE, 1);
            id = b.getInt(ID);
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * 地区以16返回，办事处以17返回
     */
    public static void launchForResult(Activity activity, int type, int id) {
        // Derives the request code from the type: type 1 gives 16 and anything else gives 17, e.g.
        // type 2 gives 17, so the caller can tell the two picks apart.
        launchForResult(activity, type, id, type == 1 ? 16 : 17);
    }

    public static void launchForResult(Activity activity, int type, int id, int requestCode) {
        Intent intent = new Intent(activity, AreaOfficeChooseActivity.class);
        intent.putExtra(TYPE, type);
        intent.putExtra(ID, id);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(type == 1 ? R.string.xuanzediqu : R.string.xuanzebanshichu));
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_area_office_choose);
        setSearch = (SearchEditText) findViewById(R.id.set_search);
        rvDatas = (RecyclerView) findViewById(R.id.rv_datas);
        srlLayout = (SmartRefreshLayout) findViewById(R.id.srl_layout);
        rvDatas.setLayoutManager(new LinearLayoutManager(this));
        rvDatas.addItemDecoration(new RecycleDrividerView(this, R.drawable.divider_line_padding_left48));
    }

    @Override
    public void initData() {
        list = new ArrayList<>();
        // The adapter gets this same list object, and setNewData later hands it the same list
        // again after each load.
        adapter = new AreaOfficeChooseAdapter(R.layout.item_choose_type, list, id);
        rvDatas.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        setSearch.setToolsListener(new SearchEditText.SearchEditTextToolsListener() {
            @Override
            public void search() {
                // A search restarts at page 1 with the text currently in the search box.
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
                // Asks for the page after the last loaded one, e.g. pageIndex 2 requests page 3.
                getData(pageIndex + 1);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getData(1);
            }
        });
        // Starts the first refresh once the refresh listener is set, which loads page 1.
        srlLayout.autoRefresh();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // position indexes the list field, which is the adapter's data. The cast needs
                // AreaOfficeEntity to be Parcelable, or it throws before anything is returned.
                intent.putExtra(CHOOSE_ITEM, (Parcelable) list.get(position));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    private void getData(final int index) {
        // Each request sends the type, the requested page, the page size and the current search
        // text.
        NetAPI.getAreaOfficeList(type, index, pageSize, setSearch.getText(), new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String response) {
                // pageIndex takes the requested page only after the server answers, so it tracks
                // the newest page actually received.
                pageIndex = index;
                MainLoadEntity<AreaOfficeEntity> data = new Gson().fromJson(response, new TypeToken<MainLoadEntity<AreaOfficeEntity>>() {
                }.getType());
                // No-more-data is set once the loaded page reaches the total, e.g. page 3 of 3
                // stops further load-more while page 2 of 3 allows it. A total of 0 also stops it
                // at page 1.
                srlLayout.setNoMoreData(pageIndex >= data.getTotalPages());
                // Page 1 replaces the old rows, which is what lets refresh and a new search start
                // over; later pages are appended.
                if (pageIndex == 1) {
                    list.clear();
                }
                // A null items list adds nothing instead of failing.
                if (data.getItems() != null) {
                    list.addAll(data.getItems());
                }
                // The empty layout is attached only when no rows exist after this load.
                if (list.size() == 0) {
                    adapter.setEmptyView(R.layout.layout_recyclerview_empty);
                }
                adapter.setNewData(list);
            }

            // Errors change nothing here; the list keeps whatever rows it already had.
            @Override
            public void onErro(String msg, Exception e) {

            }

            @Override
            public void complite() {
                // Both indicators are ended because the same callback serves refresh and
                // load-more, and either one may be running.
                srlLayout.finishRefresh();
                srlLayout.finishLoadMore();
            }
        }, TAG);
    }
}
