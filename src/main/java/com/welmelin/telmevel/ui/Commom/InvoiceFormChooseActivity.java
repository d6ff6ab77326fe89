/*
 * Shows a paged, searchable list of invoice application forms and lets the user pick one or
 * several. onCreate reads the launch extras, initData builds the adapter over a shared list and
 * starts a refresh, and every refresh, load-more or search goes through getData, which replaces or
 * appends to that list. When chooseType is 2, rows toggle a check mark and the title-bar confirm
 * button returns the checked ones as a result; otherwise tapping a row posts it on the EventBus
 * and closes the screen.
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

import com.annimon.stream.Stream;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.InvoiceFormEntity;
import com.welmelin.telmevel.entity.MainLoadEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.Commom.adapter.InvoiceFormChooseAdapter;
import com.welmelin.telmevel.widget.RecycleDrividerView;
import com.welmelin.telmevel.widget.SearchEditText;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Desc : 选择表单
 */

public class InvoiceFormChooseActivity extends BaseActivity{
    private InvoiceFormChooseAdapter adapter;
    /**
     * Rows shown by the adapter; getData clears it on page 1 and appends on later pages, and the
     * click handlers index into it by position.
     */
    private ArrayList<InvoiceFormEntity> list;
    SearchEditText setSearch;
    RecyclerView rvForms;
    SmartRefreshLayout srlLayout;

    private int pageIndex = 1;
    private int pageSize = 15;
    private String taskId;
    /**
     * 2 means multi-choice; any other value, including the 0 left when no extras arrive, means
     * single choice.
     */
    private int chooseType;
    private int formListType;//表单类型
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are read before super.onCreate so the fields are already set if the base class's
        // creation step reaches initTitle or initData. With no extras at all, chooseType stays 0
        // rather than the default 1 given to getInt.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            taskId = bundle.getString("ID");
            chooseType = bundle.getInt("ChooseType",1);
            formListType = bundle.getInt("FormlistType");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.xuanzekaipiaoshenqingdan));
        // The confirm button exists only in multi-choice mode; it returns every row whose check
        // flag is set, under the key DATA, which is an empty list if nothing is checked.
        if (2 == chooseType) {
            titleBar.setRightTextView(getString(R.string.sure));
            titleBar.setRigthViewClickListner(v -> {
               List<InvoiceFormEntity> result = Stream.of(list).filter(t -> t.isCheck()).toList();
                Intent intent = new Intent();
                intent.putParcelableArrayListExtra("DATA", (ArrayList<? extends Parcelable>) result);
                setResult(RESULT_OK, intent);
                finish();
            });
        }
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_invoice_form_choose);
    }

    @Override
    public void initData() {
        list = new ArrayList<>();
        adapter = new InvoiceFormChooseAdapter(R.layout.item_form, list, taskId);
        rvForms.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvForms.addItemDecoration(new RecycleDrividerView(this, 1, R.drawable.divider_line_padding_left48));
        rvForms.setAdapter(adapter);
        adapter.bindToRecyclerView(rvForms);
        // Fires the refresh listener, so the first page is fetched through getData(1).
        srlLayout.autoRefresh();
    }

    @Override
    public void initListener() {
        srlLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Asks for the page after the last successful one: with pageIndex 2 this requests
                // page 3, and if that fails pageIndex stays 2, so the next pull asks for page 3
                // again.
                getData(pageIndex + 1);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getData(1);
            }
        });
        // Both the search action and clearing the box reload from page 1 with the current text;
        // typing alone sends no request.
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
            public void editTextChange(String keyword) {

            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Multi-choice flips the row's flag in place; single choice hands the entity to
                // EventBus subscribers and finishes without setting a result.
                if (2 == chooseType) {
                    list.get(position).setCheck(!list.get(position).isCheck());
                    adapter.notifyDataSetChanged();
                } else {
                    EventBus.getDefault().post(list.get(position));
                    finish();
                }
            }
        });
    }

    public void getData(int index) {
        NetAPI.getInvoiceForms(setSearch.getText(), index, pageSize, formListType, new OkHttpHelper.DefaultCallBack() {

            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String response) {
                pageIndex = index;
                MainLoadEntity<InvoiceFormEntity> mainLoadEntity = new Gson().fromJson(response, new TypeToken<MainLoadEntity<InvoiceFormEntity>>() {
                }.getType());
                // Load-more stays on unless the page reaches totalPages; if the server reports
                // 0 pages, page 1 turns load-more off.
                if (pageIndex >= mainLoadEntity.getTotalPages()) {
                    srlLayout.setEnableLoadMore(false);
                } else {
                    srlLayout.setEnableLoadMore(true);
                }
                // Page 1 means a refresh or a new search, so old rows are dropped before the new
                // ones are added.
                if (pageIndex == 1) {
                    list.clear();
                }
                // Forms named in taskId are pre-checked only in multi-choice mode.
                if (null != taskId && 2 == chooseType && null != mainLoadEntity.getItems()) {
                    for (InvoiceFormEntity entity : mainLoadEntity.getItems()) {
                        // A task id is matched whole against the comma-separated chosen ids.
                        if (("," + taskId + ",").contains("," + entity.getTaskId() + ",")) {
                            entity.setCheck(true);
                        }
                    }
                }
                // Like the multi-choice block, this line checks for null items.
                if (null != mainLoadEntity.getItems())
                    list.addAll(mainLoadEntity.getItems());
                // The empty view is attached only when nothing at all has loaded.
                if (list.size() == 0)
                    adapter.setEmptyView(R.layout.lv_emptyview);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onErro(String msg, Exception exception) {

            }

            @Override
            public void complite() {
                // Both indicators are stopped because the same callback serves refresh and
                // load-more.
                srlLayout.finishLoadMore();
                srlLayout.finishRefresh();
            }
        }, TAG);
    }


    /**
     * context is cast to Activity, so it must be one. Only multi-choice mode sends a result back
     * for requestCode; single choice reports through EventBus instead.
     */
    public static void launchForResult(Context context, int chooseType, int formListType, String id, int requestCode) {
        Intent intent = new Intent(context, InvoiceFormChooseActivity.class);
        intent.putExtra("ID",id);
        intent.putExtra("ChooseType", chooseType);
        intent.putExtra("FormlistType", formListType);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }
}
