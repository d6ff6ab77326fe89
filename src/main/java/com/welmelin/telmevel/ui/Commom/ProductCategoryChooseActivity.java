/*
 * Lets the user pick a product category from a paged, searchable list and returns the chosen
 * entity to the calling activity. launchForResult passes the current choice under "CHOOSE", and
 * onCreate reads it before super.onCreate. initData builds the adapter over a shared list.
 * initListener, which needs that adapter, wires search, refresh and load-more to getData, and
 * starts an automatic refresh. getData fetches pages of 50, replacing the list on page 1 and
 * appending on later pages. Tapping an item sends it back under "DATA" with RESULT_OK and closes
 * the screen.
 */
package com.welmelin.telmevel.ui.Commom;

import android.app.Activity;
import android.content.Context;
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
import com.welmelin.telmevel.entity.MainLoadEntity;
import com.welmelin.telmevel.entity.ProductCategoryEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.Commom.adapter.ProductCategoryChooseAdapter;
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
 * 选择产品分类
 */
public class ProductCategoryChooseActivity extends BaseActivity {

    RecyclerView rvDatas;
    SmartRefreshLayout srlLayout;
    SearchEditText setSearch;
    private ProductCategoryChooseAdapter adapter;

    /**
     * The last page that loaded successfully; only onSuccess changes it, so a failed load-more
     * asks again for the same next page.
     */
    private int pageIndex = 1;

    /**
     * The one list shown by the adapter and read by the item-click handler, so a click position
     * indexes straight into it.
     */
    private List<ProductCategoryEntity> inventoryEntities;
    private String choose;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Reads the key that launchForResult writes; the value is passed to the adapter in
        // initData.
        choose = getIntent().getExtras().getString("CHOOSE");
        super.onCreate(savedInstanceState);
    }

    /**
     * @param choose 传入当前已选择的
     */
    public static void launchForResult(Context mContext, String choose, int ACTIVITY_EDIT) {
        // mContext is cast to Activity, so it must be one; the result comes back to it with
        // request code ACTIVITY_EDIT.
        Intent intent = new Intent(mContext, ProductCategoryChooseActivity.class);
        intent.putExtra("CHOOSE", choose);
        ((Activity) mContext).startActivityForResult(intent, ACTIVITY_EDIT);
    }

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.xuanzefenleimingcheng));
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_inventory_choose);
        rvDatas.setLayoutManager(new LinearLayoutManager(this));
        rvDatas.addItemDecoration(new RecycleDrividerView(this, R.drawable.divider_line_padding_left48));
    }

    @Override
    public void initData() {
        inventoryEntities = new ArrayList<>();
        // The adapter is given the same list instance that getData fills, plus the current choice
        // from the caller.
        adapter = new ProductCategoryChooseAdapter(R.layout.item_choose_type, inventoryEntities, choose);
        rvDatas.setAdapter(adapter);
    }

    @Override
    public void initListener() {

        setSearch.setToolsListener(new SearchEditText.SearchEditTextToolsListener() {
            @Override
            public void deleteOnCLick() {
            }

            @Override
            public void search() {
                // A search always restarts at page 1 with the current search text, so old results
                // are cleared when it succeeds.
                getData(1);
            }

            @Override
            public void editTextChange(String newText) {
            }
        });

        srlLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                getData(pageIndex + 1);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getData(1);
            }
        });
        // Triggers onRefresh, so the first page loads as soon as the listeners are in place.
        srlLayout.autoRefresh();

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // The entity is cast to Parcelable to go into the intent, so ProductCategoryEntity
                // must implement it or the tap throws.
                intent.putExtra("DATA", (Parcelable) inventoryEntities.get(position));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }


    private void getData(final int index) {
        // Requests page index with a page size of 50, passing 0 and the current search text as the
        // remaining query values.
        NetAPI.getPurchase(index, 50, 0, setSearch.getText(), new OkHttpHelper.DefaultCallBack() {

            @Override
            public void onSuccess(String data) {
                // Updated only when a page arrives, so the next load-more computes from the last
                // page actually shown.
                pageIndex = index;
                Gson gson = new Gson();
                MainLoadEntity<ProductCategoryEntity> dataItem = gson.fromJson(data, new TypeToken<MainLoadEntity<ProductCategoryEntity>>() {
                }.getType());
                // With 3 total pages, loading page 3 gives 3 >= 3 and turns off load-more; a
                // result reporting 0 pages does the same from page 1.
                srlLayout.setNoMoreData(pageIndex >= dataItem.getTotalPages());
                // Page 1 comes from a refresh or a search, so the old rows are dropped and
                // replaced; later pages are appended.
                if (pageIndex == 1) {
                    inventoryEntities.clear();
                }
                inventoryEntities.addAll(dataItem.getItems());
                // Hands the adapter the same list object it already holds, after the list's
                // contents were changed above.
                adapter.setNewData(inventoryEntities);
            }

            @Override
            public void complite() {
                // One callback serves both refresh and load-more, so both are finished and
                // whichever is running stops its indicator.
                srlLayout.finishRefresh();
                srlLayout.finishLoadMore();
            }

            @Override
            public void onErro(String s, Exception e) {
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
