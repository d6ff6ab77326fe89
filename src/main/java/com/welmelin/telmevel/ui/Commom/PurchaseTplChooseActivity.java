/*
 * Lets the user pick a purchase template from a searchable, paged server list. Tapping a row posts
 * that template entity on the default EventBus and closes the screen. Paging works like this:
 * refresh and search call getData(1), load-more calls getData(pageIndex + 1), and onSuccess merges
 * the page into the list that the adapter shares and switches load-more. The taskId from the
 * launch extras is handed to the adapter.
 */
package com.welmelin.telmevel.ui.Commom;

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
import com.welmelin.telmevel.entity.MainLoadEntity;
import com.welmelin.telmevel.entity.PurchaseTplEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.Commom.adapter.PurchaseTplChooseAdapter;
import com.welmelin.telmevel.widget.RecycleDrividerView;
import com.welmelin.telmevel.widget.SearchEditText;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class PurchaseTplChooseActivity extends BaseActivity {
    /**
     * The last page that loaded successfully, and it is updated only in onSuccess.
     */
    private int pageIndex = 1;
    private int pageSize = 15;
    private PurchaseTplChooseAdapter adapter;
    /**
     * Shared with the adapter, so getData edits it in place and then notifies.
     */
    private ArrayList<PurchaseTplEntity> list;
    SearchEditText setSearch;
    RecyclerView rvForms;
    SmartRefreshLayout srlLayout;


    /**
     * Read from the "TASKID" extra before super.onCreate and passed to the adapter in initData; it
     * stays null when there are no extras.
     */
    private String taskId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            taskId = bundle.getString("TASKID");
        }
        super.onCreate(savedInstanceState);
    }

    public static void launch(Context context, String taskId) {
        Bundle bundle = new Bundle();
        bundle.putString("TASKID", taskId);
        Intent intent;
        intent = new Intent(context, PurchaseTplChooseActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.xuanzecaigoumuban));
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_purchase_tpl_choose);
    }

    @Override
    public void initData() {
        list = new ArrayList<>();
        // Unlike a plain list adapter, this one also receives taskId.
        adapter = new PurchaseTplChooseAdapter(R.layout.item_form, list,taskId);
        rvForms.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvForms.addItemDecoration(new RecycleDrividerView(this, LinearLayoutManager.VERTICAL, R.drawable.divider_line_padding_left48));
        rvForms.setAdapter(adapter);
        adapter.bindToRecyclerView(rvForms);
        // Starts the first load through onRefresh, which calls getData(1).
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
        // Clearing or submitting the search reloads page 1 with the current text, while typing
        // alone does nothing.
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
                // The chosen entity is delivered only through EventBus, and finish then returns to
                // the previous screen without an activity result.
                EventBus.getDefault().post(list.get(position));
                finish();
            }
        });
    }

    public void getData(final int index) {
        // The search text is read again on every call, so load-more pages use whatever text the
        // box holds at that moment.
        NetAPI.getPurchaseTplsList(setSearch.getText(), index, pageSize, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
            }

            @Override
            public void onSuccess(String result) {
                pageIndex = index;
                Gson gson = new Gson();
                MainLoadEntity<PurchaseTplEntity> entity = gson.fromJson(result, new TypeToken<MainLoadEntity<PurchaseTplEntity>>() {
                }.getType());
                // Load-more stops once the page reaches totalPages; a result with zero total
                // pages turns it off after page 1.
                if (pageIndex >= entity.getTotalPages()) {
                    srlLayout.setEnableLoadMore(false);
                } else {
                    srlLayout.setEnableLoadMore(true);
                }
                // Page 1 replaces the rows and later pages append to them.
                if (pageIndex == 1) {
                    list.clear();
                }
                list.addAll(entity.getItems());
                // The empty view is shown only when the merged list has no rows.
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
                // Both indicators are finished because either refresh or load-more may have
                // started this request.
                srlLayout.finishLoadMore();
                srlLayout.finishRefresh();
            }
        }, TAG);
    }

    @Override
    public void onClick(View v) {

    }
}
