/*
 * Shows a searchable, paged list of contracts and returns the one the user taps to the calling
 * activity. The TASKID extra is read before the base onCreate and handed to the adapter. Refresh,
 * load-more and search all call getData, which replaces the list on page 1 and appends otherwise.
 * A tap puts the row under DATA with RESULT_OK and finishes.
 */
package com.welmelin.telmevel.ui.Commom;

import android.app.Activity;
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
import com.welmelin.telmevel.entity.MainLoadEntity;
import com.welmelin.telmevel.entity.RelateContEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.Commom.adapter.RelateContChooseAdapter;
import com.welmelin.telmevel.widget.RecycleDrividerView;
import com.welmelin.telmevel.widget.SearchEditText;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

public class RelateContChooseActivity extends BaseActivity {
    SearchEditText setSearch;
    RecyclerView rvForms;
    SmartRefreshLayout srlLayout;
    /**
     * Last page that loaded; it changes only in onSuccess, so after a failed load-more the same
     * next page is requested again.
     */
    private int pageIndex = 1;
    private int pageSize = 15;
    private ArrayList<RelateContEntity> list;
    private RelateContChooseAdapter adapter;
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
     * The picked contract comes back in the caller's onActivityResult under requestCode.
     */
    public static void launchForResult(Activity context, String taskId, int requestCode) {
        Bundle bundle = new Bundle();
        bundle.putString("TASKID", taskId);
        Intent i = new Intent(context, RelateContChooseActivity.class);
        i.putExtras(bundle);
        context.startActivityForResult(i, requestCode);
    }

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(R.string.hetongmingcheng);
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_relate_cont_choose);
    }

    @Override
    public void initData() {
        list = new ArrayList<>();
        adapter = new RelateContChooseAdapter(R.layout.item_form,list, taskId);
        rvForms.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvForms.addItemDecoration(new RecycleDrividerView(this, LinearLayoutManager.VERTICAL, R.drawable.divider_line_padding_left48));
        rvForms.setAdapter(adapter);
        adapter.bindToRecyclerView(rvForms);

        srlLayout.autoRefresh();
    }

    @Override
    public void initListener() {
        // Pull-to-refresh reloads page 1; load-more asks for the page after the last one that
        // loaded.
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
                Intent i = new Intent();
                // The cast needs RelateContEntity to be Parcelable, or it throws
                // ClassCastException.
                i.putExtra("DATA",(Parcelable) list.get(position));
                setResult(Activity.RESULT_OK,i);
                finish();
            }
        });




    }

    @Override
    public void onClick(View v) {

    }

    public void getData(final int index) {
        NetAPI.getRelateContList(setSearch.getText(), index, pageSize, new OkHttpHelper.DefaultCallBack(){

            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String t) {
                pageIndex = index;
                // The TypeToken subclass keeps the generic type so Gson builds RelateContEntity
                // items rather than plain maps.
                MainLoadEntity entity = new Gson().fromJson(t, new TypeToken<MainLoadEntity<RelateContEntity>>() {
                }.getType());

                // Once the last page is reached, further load-more is disabled.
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A child activity started with request code 1 that returns RESULT_OK closes this screen
        // too; other codes and cancelled results leave it open.
        if (resultCode == Activity.RESULT_OK){
            if (requestCode == 1){
                finish();
            }
        }
    }
}
