/*
 * Shows a searchable, paged list of clearing banks and hands the user's bank-and-province choice
 * back to the caller. The refresh layout and the search box both call getData. It asks for 20
 * banks per page using the current search text and merges the parsed page into the shared
 * bankInfoEntities list that the adapter displays. Tapping a row opens ProvinceChooseActivity with
 * request code 1. When that screen returns RESULT_OK, its data is passed straight back as this
 * activity's result and the activity closes.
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
import com.welmelin.telmevel.entity.BankInfoEntity;
import com.welmelin.telmevel.entity.MainLoadEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.Commom.adapter.ClearingBankdapter;
import com.welmelin.telmevel.ui.Commom.adapter.ProvinceChooseActivity;
import com.welmelin.telmevel.widget.RecycleDrividerView;
import com.welmelin.telmevel.widget.SearchEditText;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class ClearingBankActivity extends BaseActivity {
    private ClearingBankdapter adapter;
    private List<BankInfoEntity> bankInfoEntities;

    SearchEditText setSearch;
    RecyclerView rvDatas;
    SmartRefreshLayout srlLayout;
    /**
     * Last page that loaded successfully. It changes only in onSuccess, so a failed load-more
     * leaves it unchanged and the next load-more asks for the same page again.
     */
    private int pageIndex = 1;

    /**
     * The context is cast to Activity, so it must be one; any other Context throws
     * ClassCastException here.
     */
    public static void launchForResult(Context context, int requestCode) {
        Intent intent = new Intent(context, ClearingBankActivity.class);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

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
        titleBar.setTitle(R.string.xuanzekaihuahng);
    }


    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_staff_out_choose);
        rvDatas.setLayoutManager(new LinearLayoutManager(this));
        rvDatas.addItemDecoration(new RecycleDrividerView(this, R.drawable.divider_line_padding_left48));
    }

    @Override
    public void initData() {
        bankInfoEntities = new ArrayList<>();
        adapter = new ClearingBankdapter(R.layout.item_choose_type, bankInfoEntities);
        rvDatas.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        setSearch.setToolsListener(new SearchEditText.SearchEditTextToolsListener() {
            @Override
            public void search() {
                getData(1);
            }

            @Override
            public void editTextChange(String s) {

            }

            @Override
            public void deleteOnCLick() {

            }
        });
        srlLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                getData(pageIndex + 1);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData(1);
            }
        });
        // The listener is registered first so that this automatic refresh reaches onRefresh and
        // loads page 1.
        srlLayout.autoRefresh();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Request code 1 here is the code onActivityResult checks before forwarding the
                // province screen's result.
                ProvinceChooseActivity.launchForResult(ClearingBankActivity.this, bankInfoEntities.get(position),1);
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    private void getData(final int index) {
        NetAPI.getClearingBanks(setSearch.getText(), index, 20, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String result) {
                pageIndex = index;
                // The TypeToken keeps the generic argument, so Gson builds the items as
                // BankInfoEntity objects.
                MainLoadEntity entity = new Gson().fromJson(result, new TypeToken<MainLoadEntity<BankInfoEntity>>() {
                }.getType());
                // Load-more stops once the loaded page reaches the total: page 3 of 3 sets
                // no-more-data, while page 2 of 3 still allows another load.
                srlLayout.setNoMoreData(pageIndex >= entity.getTotalPages());
                // Page 1 means a refresh or a new search, so the older rows are dropped instead of
                // being added to.
                if (pageIndex == 1) {
                    bankInfoEntities.clear();
                }
                bankInfoEntities.addAll(entity.getItems());
                adapter.setNewData(bankInfoEntities);
            }

            @Override
            public void onErro(String erromsg, Exception exception) {

            }

            @Override
            public void complite() {
                // The view binding's unbind sets these fields to null, so this guard skips a
                // response that arrives after the views are released.
                if (srlLayout != null) {
                    srlLayout.finishRefresh();
                    srlLayout.finishLoadMore();
                }
            }
        }, TAG);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result on request code 1 is forwarded; a cancelled province choice leaves
        // this list open.
        if(resultCode == RESULT_OK && requestCode == 1){
            setResult(RESULT_OK,data);
            finish();
        }
    }
}
