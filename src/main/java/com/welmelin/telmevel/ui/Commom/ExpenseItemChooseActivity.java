/*
 * Lets the user pick one expense item from a paged, searchable server list filtered by the
 * category code and code the caller passes, and returns it to the caller as an activity result.
 * Refresh, the search action and clearing the search all load page 1, which replaces the list;
 * load-more asks for the page after pageIndex and appends it. pageIndex changes only inside a
 * successful response, and every response ends both the refresh and load-more indicators. The
 * first load is started by autoRefresh at the end of initData.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.ExpenseItemEntity;
import com.welmelin.telmevel.entity.MainLoadEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.Commom.adapter.ExpenseItemdapter;
import com.welmelin.telmevel.widget.RecycleDrividerView;
import com.welmelin.telmevel.widget.SearchEditText;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

public class ExpenseItemChooseActivity extends BaseActivity {


    SearchEditText setSearch;
    RecyclerView rvForms;
    SmartRefreshLayout srlLayout;

    /**
     * pageIndex is the last page that loaded successfully; each request asks for pageSize items.
     */
    private int pageIndex = 1;
    private int pageSize = 15;
    private ArrayList<ExpenseItemEntity> list;
    private ExpenseItemdapter adapter;

    private String expenseCatCode;
    private String expenseCode;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        Bundle mBundle = getIntent().getExtras();
        // Without extras both codes stay null and are sent as such.
        if (mBundle != null) {
            expenseCatCode = mBundle.getString("CATCODE");
            expenseCode = mBundle.getString("CODE");
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * from must be an Activity, because the start goes through a cast to Activity; any other
     * Context makes the cast throw ClassCastException.
     */
    public static void launchForResult(Context from, String catCode, String code, int requestCode) {
        Intent starter = new Intent(from, ExpenseItemChooseActivity.class);
        starter.putExtra("CATCODE", catCode);
        starter.putExtra("CODE", code);
        ((Activity) from).startActivityForResult(starter, requestCode);
    }

    @Override
    protected String getTag() {
        return this.getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle("选择消费明细项");
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_expense_item_choose);
    }

    @Override
    public void initData() {
        list = new ArrayList<>();
        adapter = new ExpenseItemdapter(R.layout.item_form, list);
        rvForms.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvForms.addItemDecoration(new RecycleDrividerView(this, LinearLayoutManager.VERTICAL, R.drawable.divider_line_padding_left48));
        rvForms.setAdapter(adapter);
        // Binding the adapter to the RecyclerView lets setEmptyView take a layout id later in
        // getData.
        adapter.bindToRecyclerView(rvForms);
        // autoRefresh fires the refresh listener, which loads page 1.
        srlLayout.autoRefresh();
    }

    @Override
    public void initListener() {
        srlLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // pageIndex is updated to the loaded page once the request succeeds
                getData(pageIndex + 1);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getData(1);
            }
        });

        setSearch.setToolsListener(new SearchEditText.SearchEditTextToolsListener() {
            // Typing alone sends no request; only the search action or the delete button reloads.
            @Override
            public void editTextChange(String text) {

            }

            @Override
            public void deleteOnCLick() {
                // Clearing the field reloads page 1 with the now empty search text.
                getData(1);
            }

            @Override
            public void search() {
                getData(1);
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // The chosen item goes back under the key DATA, taken from list at the clicked
                // position.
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
     * index is the page to fetch; the search text is read at call time, so each page uses whatever
     * is in the field when it is requested.
     */
    public void getData(int index) {
        NetAPI.getExpenseItems(setSearch.getText(), expenseCatCode, expenseCode, index, pageSize, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void onSuccess(String jsonStr) {
                // Setting pageIndex only here means a failed load-more leaves it unchanged, so the
                // next load-more asks for the same page again.
                pageIndex = index;
                MainLoadEntity entity = new Gson().fromJson(jsonStr, new TypeToken<MainLoadEntity<ExpenseItemEntity>>() {
                }.getType());
                // Load more is turned off once the last page is reached; for example, with 3
                // pages, loading page 3 disables it. A result of 0 total pages disables it on
                // page 1.
                if (pageIndex >= entity.getTotalPages()) {
                    srlLayout.setEnableLoadMore(false);
                } else {
                    srlLayout.setEnableLoadMore(true);
                }
                // Page 1 replaces the list; later pages append to it.
                if (pageIndex == 1) {
                    list.clear();
                }
                list.addAll(entity.getItems());
                // The empty view is set only when no item at all has been loaded.
                if (list.size() == 0) {
                    adapter.setEmptyView(R.layout.lv_emptyview);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void start() {

            }

            @Override
            public void complite() {
                // Both indicators are finished here, whichever one started the request.
                srlLayout.finishLoadMore();
                srlLayout.finishRefresh();
            }

            // On failure nothing changes: list and pageIndex keep their previous values.
            @Override
            public void onErro(String erro, Exception e) {

            }
        }, TAG);
    }
}
