/*
 * Shows a searchable, paged list of purchase items loaded from the server. From it the user can
 * open an item for editing, add a new one, or delete one after a long-press confirmation. A
 * refresh or a search calls getData(1) and load-more calls getData(pageIndex + 1). onSuccess
 * parses the JSON page and then replaces or extends the list that the adapter shares, and it also
 * switches load-more on or off. A delete, or any child screen that returns RESULT_OK, reloads page
 * 1 and passes RESULT_OK back to the caller.
 */
package com.welmelin.telmevel.ui.Commom;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.MainLoadEntity;
import com.welmelin.telmevel.entity.PurchaseItemEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.Commom.adapter.PurchaseItemManagerAdapter;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.widget.CommonDialog;
import com.welmelin.telmevel.widget.RecycleDrividerView;
import com.welmelin.telmevel.widget.SearchEditText;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

public class PurchaseItemManagerActivity extends BaseActivity {
    /**
     * The last page that loaded successfully; it starts at 1 and changes only inside onSuccess.
     */
    private int pageIndex = 1;
    /**
     * Rows requested per page, sent with every getData call.
     */
    private int pageSize = 15;
    private PurchaseItemManagerAdapter adapter;
    /**
     * This list instance is also the adapter's data, so getData edits it in place and then calls
     * notifyDataSetChanged.
     */
    private ArrayList<PurchaseItemEntity> list;
    /**
     * These four views are filled by PurchaseItemManagerActivity_ViewBinding, and btnAdd's click
     * goes to onViewClicked().
     */
    SearchEditText setSearch;
    RecyclerView rvForms;
    SmartRefreshLayout srlLayout;
    Button btnAdd;


    private String taskId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are read before super.onCreate, so taskId is already set while the base class
        // sets up.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            taskId = bundle.getString("TASKID");
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * Stores taskId under the same "TASKID" key that onCreate reads.
     */
    public static void launch(Context context, String taskId) {
        Bundle bundle = new Bundle();
        bundle.putString("TASKID", taskId);
        Intent intent;
        intent = new Intent(context, PurchaseItemManagerActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.guanlichanpin));
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_purchase_item_manager);
    }

    @Override
    public void initData() {
        list = new ArrayList<>();
        adapter = new PurchaseItemManagerAdapter(R.layout.item_rv_textview, list);
        rvForms.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvForms.addItemDecoration(new RecycleDrividerView(this, LinearLayoutManager.VERTICAL, R.drawable.divider_line_padding_left48));
        rvForms.setAdapter(adapter);
        // Binding the adapter to the RecyclerView lets the later setEmptyView(layoutId) call in
        // getData inflate its view against it.
        adapter.bindToRecyclerView(rvForms);
        // Starts the first load, which goes through onRefresh and so through getData(1).
        srlLayout.autoRefresh();
    }

    @Override
    public void initListener() {
        srlLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // pageIndex holds the last loaded page; it is updated on success
                getData(pageIndex + 1);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getData(1);
            }
        });
        // Clearing or submitting the search restarts at page 1 with the current text; typing alone
        // triggers no request.
        setSearch.setToolsListener(new SearchEditText.SearchEditTextToolsListener() {
            @Override
            public void deleteOnCLick() {
                getData(1);
            }

            @Override
            public void search() {
                getData(1);
            }

            @Override
            public void editTextChange(String content) {
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the clicked entity to the edit screen, where the add button passes null
                // instead.
                PurchaseItemEditActivity.launch(PurchaseItemManagerActivity.this, 1, 2,list.get(position));

            }
        });

        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, final int position) {
                // Confirming the dialog deletes by the id of the item at the position captured
                // when the long press happened.
                CommonDialog templateDialog = new CommonDialog(PurchaseItemManagerActivity.this, getString(R.string.delete), null, getString(R.string.cancel), getString(R.string.sure), new CommonDialog.onDialogBtnClick() {
                    @Override
                    public void onClick() {
                        deleteItem(list.get(position).getId());
                    }
                });
                templateDialog.show();
                // Returning true marks the long press as handled.
                return true;
            }
        });
    }

    /**
     * Each request reads the current search text. The index is applied to pageIndex only after
     * success, so a failed load-more retries the same page next time.
     */
    public void getData(final int index) {
        NetAPI.getPurchaseList(1, setSearch.getText(), index, pageSize, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
            }

            @Override
            public void onSuccess(String result) {
                pageIndex = index;
                Gson gson = new Gson();
                MainLoadEntity<PurchaseItemEntity> entity = gson.fromJson(result, new TypeToken<MainLoadEntity<PurchaseItemEntity>>() {
                }.getType());
                // Load-more turns off once the page reaches totalPages. For example, with
                // totalPages 3, loading page 3 disables it. If totalPages is 0 (no results),
                // page 1 disables it too.
                if (pageIndex >= entity.getTotalPages()) {
                    srlLayout.setEnableLoadMore(false);
                } else {
                    srlLayout.setEnableLoadMore(true);
                }
                // Page 1 replaces the list and later pages append to it. For example, page 1 gives
                // 15 rows, and page 2 adds up to 15 more for a total of up to 30.
                if (pageIndex == 1) {
                    list.clear();
                }
                list.addAll(entity.getItems());
                // The empty view is set only when no rows are left after the merge.
                if (list.size() == 0) {
                    adapter.setEmptyView(R.layout.lv_emptyview);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onErro(String result, Exception e) {
            }

            @Override
            public void complite() {
                srlLayout.finishLoadMore();
                srlLayout.finishRefresh();
            }
        }, TAG);
    }

    /**
     * Called by the bound add button; a null entity is passed because there is no existing item.
     */
    public void onViewClicked() {
        PurchaseItemEditActivity.launch(this, 1, 1,null);

    }

    public void deleteItem(int id) {
        // The numeric id is sent as its decimal string, so 42 becomes "42".
        NetAPI.deletePurchaseItem(id + "", new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String result) {
                // After a delete, the list reloads from page 1 and RESULT_OK tells the caller that
                // items changed.
                getData(1);
                setResult(RESULT_OK);
            }

            @Override
            public void onErro(String result, Exception e) {
                // Shows the text the server returned for the failure.
                TostUtil.show(result);

            }

            @Override
            public void complite() {

            }
        }, TAG);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any child that returns RESULT_OK causes a reload from page 1, and the result is passed
        // on to this activity's own caller.
        if (resultCode == RESULT_OK) {
            getData(1);
            setResult(RESULT_OK);
        }
    }

    @Override
    public void onClick(View v) {

    }
}
