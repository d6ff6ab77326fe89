/*
 * Lets the user search a paged inventory list and returns the tapped InventoryEntity as the "DATA"
 * result. Pull-to-refresh and searching load page 1 and replace the list, while load-more appends
 * the page after pageIndex. pageIndex moves only when a response succeeds, and the "no more data"
 * state comes from the server's total page count.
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
import com.welmelin.telmevel.entity.InventoryEntity;
import com.welmelin.telmevel.entity.MainLoadEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.Commom.adapter.InventoryChooseAdapter;
import com.welmelin.telmevel.widget.RecycleDrividerView;
import com.welmelin.telmevel.widget.SearchEditText;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class InventoryChooseActivity extends BaseActivity {
    SearchEditText setSearch;
    RecyclerView rvDatas;
    SmartRefreshLayout srlLayout;

    private List<InventoryEntity> inventoryEntities;
    private InventoryChooseAdapter adapter;
    private String choose;
    /**
     * Last page loaded successfully; load-more asks for the one after it.
     */
    private int pageIndex = 1;

    public static void launchForResult(Context context, String choose, int requestCode) {
        Intent intent = new Intent(context, InventoryChooseActivity.class);
        intent.putExtra("CHOOSE", choose);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // getExtras() is non-null when launched through launchForResult, which always puts
        // "CHOOSE".
        choose = this.getIntent().getExtras().getString("CHOOSE");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getTag() {
        return this.getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.xuanzekucun));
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
        // The launch-time choose string is handed to the adapter along with the shared list.
        adapter=new InventoryChooseAdapter(com.welmelin.telmevel.R.layout.item_choose_type,inventoryEntities,choose);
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
                getData(1);
            }

            @Override
            public void editTextChange(String text) {

            }
        });
        srlLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // For example, after pages 1 and 2 have loaded, load-more requests page 3.
                getData(pageIndex+1);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData(1);
            }
        });
        srlLayout.autoRefresh();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent=new Intent();
                // Returns the entity from the list at the tapped position and closes the screen.
                intent.putExtra("DATA",(Parcelable) inventoryEntities.get(position));
                setResult(RESULT_OK,intent);
                finish();
            }
        });
    }

    private void getData(final int index){
        NetAPI.getInventory(index, 20, 0,setSearch.getText(), new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String result) {
                // Set only on success, so a failed load-more keeps the old pageIndex and the next
                // attempt requests the same page again.
                pageIndex = index;
                MainLoadEntity<InventoryEntity> invEntity= new Gson().fromJson(result,new TypeToken<MainLoadEntity<InventoryEntity>>(){}.getType());
                // With 3 total pages, loading page 3 gives 3 >= 3, so load-more is turned off;
                // loading page 1 again re-enables it.
                srlLayout.setNoMoreData(pageIndex >= invEntity.getTotalPages());
                // A first-page load replaces the list, while later pages append to it.
                if (pageIndex == 1) {
                    inventoryEntities.clear();
                }
                inventoryEntities.addAll(invEntity.getItems());
                adapter.setNewData(inventoryEntities);
            }

            @Override
            public void complite() {
                // Both indicators are finished because this callback serves refresh and load-more
                // requests alike.
                srlLayout.finishRefresh();
                srlLayout.finishLoadMore();
            }

            @Override
            public void onErro(String info, Exception e) {

            }
        },TAG);
    }

    @Override
    public void onClick(View v) {

    }
}
