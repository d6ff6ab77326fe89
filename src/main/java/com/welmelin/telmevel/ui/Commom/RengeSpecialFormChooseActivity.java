/*
 * Lists other forms from the server in pages with a search box and hands the chosen forms to the
 * rest of the app through EventBus rather than an activity result. Refresh, load-more and search
 * all call getData, which replaces the list on page 1 and appends otherwise. Tapping a row posts
 * that single FormEntity and closes. The Sure button posts a List of the checked rows, so
 * subscribers tell the two apart by event type.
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
import com.welmelin.telmevel.entity.FormEntity;
import com.welmelin.telmevel.entity.MainLoadEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.Commom.adapter.FormChooseAdapter;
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
 * @description：其他单据选择
 */
public class RengeSpecialFormChooseActivity extends BaseActivity {
    SearchEditText setSearch;
    RecyclerView rvForms;
    SmartRefreshLayout srlLayout;
    /**
     * Last page that loaded; it changes only in onSuccess, so after a failed load-more the same
     * next page is requested again.
     */
    private int pageIndex = 1;
    private int pageSize = 15;
    private ArrayList<FormEntity> list;
    private FormChooseAdapter adapter;
    /**
     * Given to the adapter only; the server query in getData does not use it.
     */
    private String taskId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null){
            // Read before super.onCreate so taskId is set during any setup the base class runs.
            taskId = bundle.getString("TASKID");
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * Plain startActivity, so nothing comes back through onActivityResult; callers must subscribe
     * on EventBus.
     */
    public static void launch(Context context, String taskId) {
        Bundle bundle = new Bundle();
        bundle.putString("TASKID", taskId);
        Intent i = new Intent(context, RengeSpecialFormChooseActivity.class);
        i.putExtras(bundle);
        context.startActivity(i);
    }


    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_other_form_choose);
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.xuanzeshenqingdan1));
        titleBar.setRightTextView(getString(R.string.sure));
        titleBar.setRigthViewClickListner(v -> {
            // Checked rows are gathered in list order, and an empty List is still posted when none
            // is checked.
            List<FormEntity> choosedList = new ArrayList<>();
            for (FormEntity entity:list) {
                if (entity.isCheck()){
                    choosedList.add(entity);
                }
            }
            EventBus.getDefault().post(choosedList);
            finish();
        });
    }

    @Override
    public void initData() {
        list = new ArrayList<>();
        adapter = new FormChooseAdapter(R.layout.item_form,list, taskId);
        rvForms.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvForms.addItemDecoration(new RecycleDrividerView(this, LinearLayoutManager.VERTICAL, R.drawable.divider_line_padding_left48));
        rvForms.setAdapter(adapter);
        adapter.bindToRecyclerView(rvForms);

        // Unlike the other pickers, the refresh starts with explicit timing arguments; reaching
        // onRefresh loads page 1.
        srlLayout.autoRefresh(300, 500,1f);
    }

    @Override
    public void initListener() {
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

        // Clearing or submitting the search reloads page 1 with the current text; typing alone
        // fetches nothing.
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
            public void editTextChange(String editTextChar) {

            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // One tap delivers a single FormEntity, so FormEntity subscribers and List
                // subscribers are reached separately.
                EventBus.getDefault().post(list.get(position));
                finish();
            }
        });




    }

    @Override
    public void onClick(View v) {

    }

    public void getData(final int index) {
        NetAPI.getRengeOtherFormsList(setSearch.getText(), "", index, pageSize, new OkHttpHelper.DefaultCallBack(){

            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String t) {
                pageIndex = index;
                // The TypeToken subclass keeps the generic type so Gson builds FormEntity items
                // rather than plain maps.
                MainLoadEntity entity = new Gson().fromJson(t, new TypeToken<MainLoadEntity<FormEntity>>() {
                }.getType());

                // Load-more stops when the loaded page reaches the total page count.
                if (pageIndex >= entity.getTotalPages()) {
                    srlLayout.setEnableLoadMore(false);
                } else {
                    srlLayout.setEnableLoadMore(true);
                }

                // Page 1 replaces the rows so refresh and search start fresh; later pages append.
                if (pageIndex == 1) {
                    list.clear();
                }
                list.addAll(entity.getItems());

                if (list.size() == 0) {
                    adapter.setEmptyView(R.layout.lv_emptyview);
                }

                adapter.notifyDataSetChanged();
            }

            @Override
            public void onErro(String t, Exception e) {

            }

            @Override
            public void complite() {
                // Stops both indicators, whichever of refresh or load-more started this request.
                srlLayout.finishLoadMore();
                srlLayout.finishRefresh();
            }
        },TAG);
    }
}
