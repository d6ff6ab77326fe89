/*
 * Lets the user tick any number of forms from a paged, searchable server list and hands the ticked
 * ones back through EventBus rather than as an activity result. launch puts a task id under
 * "TASKID"; onCreate reads it before super.onCreate and initData passes it to FormChooseAdapter.
 * Refresh, search and clearing the search reload page 1, while load-more asks for pageIndex + 1.
 * Each reply replaces or extends list, and the title confirm view gathers every entry whose
 * isCheck is set.
 */
package com.welmelin.telmevel.ui.Commom;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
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

public class OtherFormChooseActivity extends BaseActivity {
    /**
     * Backing list of FormChooseAdapter, filled in place by getData; it keeps tick state across
     * pages until page 1 is reloaded.
     */
    private ArrayList<FormEntity> list;
    SearchEditText setSearch;
    RecyclerView rvForms;
    SmartRefreshLayout srlLayout;

    private int pageIndex = 1;
    /**
     * Forms asked for per request.
     */
    private int pageSize = 15;
    private FormChooseAdapter adapter;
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
        Intent intent = new Intent(context, OtherFormChooseActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.xuanzeshenqingdan1));
        titleBar.setRightTextView(getString(R.string.sure));
        // Posts a new list of the checked forms, which may be empty, to the default bus and
        // closes; subscribers receive a List.
        titleBar.setRigthViewClickListner(view -> {
            List<FormEntity> entityList = new ArrayList<>();
            for (FormEntity entity : list) {
                if (entity.isCheck()) {
                    entityList.add(entity);
                }
            }
            EventBus.getDefault().post(entityList);
            finish();
        });
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_other_form_choose);
    }

    @Override
    public void initData() {
        list = new ArrayList<>();
        adapter = new FormChooseAdapter(R.layout.item_form, list,taskId);

        rvForms.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));
        rvForms.addItemDecoration(new RecycleDrividerView(this,
          1, R.drawable.divider_line_padding_left48));
        rvForms.setAdapter(adapter);
        // Binding gives the adapter its RecyclerView, which setEmptyView with a layout id in
        // getData inflates against.
        adapter.bindToRecyclerView(rvForms);

        // Starts a refresh without user input, which runs onRefresh and therefore getData(1).
        srlLayout.autoRefresh(300, 500, 1.0f);
    }

    @Override
    public void initListener() {
        srlLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override public void onLoadMore(RefreshLayout refreshLayout) {
                getData(pageIndex + 1);
            }

            @Override public void onRefresh(RefreshLayout refreshLayout) {
                getData(1);
            }
        });
        setSearch.setToolsListener(new SearchEditText.SearchEditTextToolsListener() {
            @Override
            public void deleteOnCLick() {
                getData(1);
            }

            @Override
            public void editTextChange(String s) {

            }

            @Override
            public void search() {
                getData(1);

            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap only flips the entity's check flag; nothing is sent until the confirm view
                // is pressed.
                list.get(position).setCheck(!list.get(position).isCheck());
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onClick(View v) {

    }
    public void getData(int index) {
        NetAPI.getOtherFormsList(setSearch.getText(),"",index,pageSize, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
            }

            @Override
            public void onSuccess(String json) {
                // The page counter follows the reply, so load-more asks for the page after the
                // last one received.
                pageIndex=index;
                MainLoadEntity<FormEntity> mainEntity = new Gson()
                  .fromJson(json, new TypeToken<MainLoadEntity<FormEntity>>(){}.getType());
                // Load-more is turned off on the last page, and also if a later page ever went
                // past getTotalPages.
                if (pageIndex>=mainEntity.getTotalPages()){
                    srlLayout.setEnableLoadMore(false);
                }else {
                    srlLayout.setEnableLoadMore(true);
                }

                // Page 1 replaces the list and later pages append to it.
                if (pageIndex == 1) {
                    list.clear();
                }
                list.addAll(mainEntity.getItems());

                // The empty view is set only when the list is still empty after this reply, for
                // example a first page with zero items.
                if (list.size()==0){
                    adapter.setEmptyView(R.layout.lv_emptyview);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onErro(String url, Exception e) {
            }

            @Override
            public void complite() {
                // Both indicators are stopped, whichever one started the request.
                srlLayout.finishLoadMore();
                srlLayout.finishRefresh();

            }
        }, TAG);
        }

}
