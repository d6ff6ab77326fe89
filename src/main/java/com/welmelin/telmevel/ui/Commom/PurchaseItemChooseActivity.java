/*
 * Lets the user search a paged product list and pick one product. The pick is posted on the
 * default EventBus and the screen closes. launch passes "TASKID", and onCreate reads it before
 * calling super.onCreate. getData sends the search text and page number to the server. Each
 * response decides whether the add button and the "manage" title action are shown and whether
 * load-more stays enabled. Results from the add and manage screens come back through
 * onActivityResult.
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
import com.welmelin.telmevel.ui.Commom.adapter.PurchaseItemChooseAdapter;
import com.welmelin.telmevel.widget.RecycleDrividerView;
import com.welmelin.telmevel.widget.SearchEditText;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择产品页面
 */
public class PurchaseItemChooseActivity extends BaseActivity {


    SearchEditText setSearch;
    RecyclerView rvForms;
    SmartRefreshLayout srlLayout;
    Button btnAdd;
    private String taskId;
    private ArrayList<PurchaseItemEntity> list;
    private PurchaseItemChooseAdapter adapter;
    /**
     * pageIndex is the last page that loaded. Load-more asks for pageIndex + 1, and the value
     * changes only in onSuccess.
     */
    private int pageIndex = 1, pageSize = 15;

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.xuanzechanpin));
        titleBar.setRightTextView(getString(R.string.guanli));
        // The manage action starts hidden. It appears only after a response whose paramValue is 1.
        titleBar.setGoneRightView();
        // Request code 2: when the manage screen returns RESULT_OK, onActivityResult reloads from
        // page 1.
        titleBar.setRigthViewClickListner(v -> startActivityForResult(PurchaseItemManagerActivity.class, null, 2));
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_purchase_item_choose);
    }

    @Override
    public void initData() {
        list = new ArrayList<>();
        adapter = new PurchaseItemChooseAdapter(R.layout.item_form, list, taskId);
        rvForms.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvForms.addItemDecoration(new RecycleDrividerView(this, LinearLayoutManager.VERTICAL, R.drawable.divider_line_padding_left48));
        rvForms.setAdapter(adapter);
        adapter.bindToRecyclerView(rvForms);
        srlLayout.autoRefresh();
    }

    @Override
    public void initListener() {
        srlLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getData(pageIndex + 1);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData(1);
            }
        });
        // Running a search and clearing the box both reload page 1 with the current text, so the
        // old rows are replaced. Typing alone starts no request.
        setSearch.setToolsListener(new SearchEditText.SearchEditTextToolsListener() {
            @Override
            public void editTextChange(String s) {
            }

            @Override
            public void search() {
                getData(1);
            }

            @Override
            public void deleteOnCLick() {
                getData(1);
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The chosen entity is posted as an event instead of being set as an activity
                // result, and the screen then closes.
                EventBus.getDefault().post(list.get(position));
                finish();
            }
        });

    }

    @Override
    public void onClick(View v) {

    }

    public static void launch(Context context, String taskid) {
        Bundle bundle = new Bundle();
        bundle.putString("TASKID", taskid);
        Intent intent = new Intent(context, PurchaseItemChooseActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // If no extras were passed, taskId stays null and the adapter is given null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null)
            taskId = bundle.getString("TASKID");
        super.onCreate(savedInstanceState);
    }

    public void getData(int page) {
        NetAPI.getPurchaseList(2, setSearch.getText(), page, pageSize, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String json) {
                pageIndex = page;
                // The response is read as a MainLoadEntity that carries the items, a total page
                // count and a paramValue flag.
                MainLoadEntity list = new Gson().fromJson(json, new TypeToken<MainLoadEntity<PurchaseItemEntity>>() {
                }.getType());
                // A paramValue of 1 shows both the add button and the manage action; any other
                // value hides both.
                if (list.getParamValue() == 1) {
                    btnAdd.setVisibility(View.VISIBLE);
                    titleBar.setVisiableRightView();
                } else {
                    btnAdd.setVisibility(View.GONE);
                    titleBar.setGoneRightView();
                }
                // Load-more is turned off on the last page, e.g. page 3 of 3. If totalPages is 0
                // it is turned off too.
                if (pageIndex >= list.getTotalPages())
                    srlLayout.setEnableLoadMore(false);
                else
                    srlLayout.setEnableLoadMore(true);
                // Page 1 replaces the rows and later pages append to them. For example, a search
                // reset followed by load-more yields pages 1 and 2 for the new text.
                if (pageIndex == 1)
                    PurchaseItemChooseActivity.this.list.clear();
                PurchaseItemChooseActivity.this.list.addAll(list.getItems());
                if (PurchaseItemChooseActivity.this.list.size() == 0) {
                    adapter.setEmptyView(R.layout.lv_emptyview);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void complite() {
                srlLayout.finishLoadMore();
                srlLayout.finishRefresh();
            }

            @Override
            public void onErro(String json, Exception e) {

            }
        }, TAG);
    }

    public void onViewClicked() {
        // Opens the editor for a new product with request code 1 and type 3. On success the editor
        // posts the new entity and returns RESULT_OK, and case 1 below then closes this screen
        // too.
        PurchaseItemEditActivity.launch(PurchaseItemChooseActivity.this, 1, 3, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Only RESULT_OK is handled: code 1 (add) finishes this screen and code 2 (manage)
            // reloads page 1. Other codes are ignored.
            switch (requestCode) {
                case 1:
                    finish();
                    break;
                case 2:
                    getData(1);
                    break;
            }

        }


    }
}
