/*
 * Lets the user pick one account item from a searchable, paged list fetched from the server, and
 * returns it to the caller as an activity result. The refresh layout drives loading:
 * pull-to-refresh and the search action fetch page 1, and load-more fetches the page after the
 * last one that arrived. getData merges each page into the shared accountItemEntities list that
 * the adapter displays. Tapping a row finishes the activity with that row's entity. Callers start
 * it through launchForResult, which supplies the CHOOSE extra that is passed to the adapter.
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
import com.welmelin.telmevel.entity.AccountItemEntity;
import com.welmelin.telmevel.entity.MainLoadEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.Commom.adapter.AccountitemChooseAdapter;
import com.welmelin.telmevel.widget.RecycleDrividerView;
import com.welmelin.telmevel.widget.SearchEditText;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class AccountitemChooseActivity extends BaseActivity {

    /**
     * These three view fields are assigned by AccountitemChooseActivity_ViewBinding, so they stay
     * null until that binding has run against the inflated layout.
     */
    SearchEditText setSearch;
    RecyclerView rvDatas;
    SmartRefreshLayout srlLayout;
    private String userId;
    /**
     * Last page number that loaded successfully; load-more asks for pageIndex + 1.
     */
    private int pageIndex = 1;
    private int chooseType;
    private String choose;
    private AccountitemChooseAdapter adapter;
    /**
     * Backing list shared with the adapter; getData appends to it or clears it for page 1, and
     * item clicks index into it by adapter position.
     */
    private List<AccountItemEntity> accountItemEntities;
    private int formListType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are read before super.onCreate, so the fields already hold their values if the
        // base setup uses them; launchForResult only puts CHOOSE, so the int keys fall back to 1
        // and userId to null.
        choose = getIntent().getExtras().getString("CHOOSE");
        chooseType = getIntent().getExtras().getInt("ChooseType", 1);
        formListType = getIntent().getExtras().getInt("ChooseListType", 1);
        userId = getIntent().getStringExtra("UserId");
        super.onCreate(savedInstanceState);
    }

    /**
     * The context must be an Activity because it is cast to start for a result; the picked entity
     * comes back under DATA with RESULT_OK.
     */
    public static void launchForResult(Context context, String choose, int requestCode) {
        Intent intent = new Intent(context, AccountitemChooseActivity.class);
        intent.putExtra("CHOOSE", choose);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }


    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.xuanzefuzhuhesuanxiangmu));
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_accountitem_choose);
        rvDatas.setLayoutManager(new LinearLayoutManager(this));
        rvDatas.addItemDecoration(new RecycleDrividerView(this, R.drawable.divider_line_padding_left48));
    }

    @Override
    public void initData() {
        accountItemEntities = new ArrayList<>();
        // The adapter gets the same list instance that getData fills, plus the CHOOSE value from
        // the intent.
        adapter = new AccountitemChooseAdapter(R.layout.item_choose_type, accountItemEntities, choose);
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
                // Searching restarts from page 1, so the current query replaces the old results.
                getData(1);
            }

            @Override
            public void editTextChange(String value) {

            }
        });
        srlLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getData(1);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // pageIndex only advances on success, so a failed load-more asks for the same page
                // again next time.
                getData(pageIndex + 1);
            }
        });
        // Called after the listener is set, so the automatic refresh reaches onRefresh and loads
        // page 1 when the screen opens.
        srlLayout.autoRefresh();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // The row entity is cast to Parcelable so it can travel in the result intent under
                // DATA.
                intent.putExtra("DATA", (Parcelable) accountItemEntities.get(position));
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }

    private void getData(final int index) {
        // Requests 20 items per page, filtered by the search box text, and passes TAG with the
        // request.
        NetAPI.getAccountItemList(setSearch.getText(), index, 20, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String response) {
                // Set only here, so pageIndex reflects the last page that actually arrived.
                pageIndex = index;
                MainLoadEntity<AccountItemEntity> list = new Gson().fromJson(response, new TypeToken<MainLoadEntity<AccountItemEntity>>() {
                }.getType());
                // With 3 total pages, pages 1 and 2 leave load-more open and page 3 marks no more
                // data; with 0 total pages, page 1 already marks it.
                srlLayout.setNoMoreData(pageIndex >= list.getTotalPages());
                // Page 1 replaces the list instead of appending, so refresh and search do not
                // duplicate rows.
                if (pageIndex == 1)
                    accountItemEntities.clear();
                accountItemEntities.addAll(list.getItems());
                adapter.setNewData(accountItemEntities);
            }

            @Override
            public void onErro(String erro, Exception ex) {

            }

            @Override
            public void complite() {
                // Both indicators are finished because either gesture, refresh or load-more, may
                // have started this request.
                srlLayout.finishRefresh();
                srlLayout.finishLoadMore();
            }
        }, TAG);
    }

    @Override
    public void onClick(View v) {

    }
}
