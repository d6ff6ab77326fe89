/*
 * Shows a searchable, paged list of project activities for one project and returns the tapped
 * entry to the calling activity. The caller starts it through launchForResult with a choose value
 * and a project id. initView and initData prepare the list and adapter, and initListener wires
 * search, pull-to-refresh, load-more and item taps, then starts a refresh. Every load goes through
 * getData, which asks NetAPI for one page of 15 items matching the current search text. On success
 * it either replaces the shared list the adapter displays, for page 1, or appends to it.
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
import com.welmelin.telmevel.entity.MainLoadEntity;
import com.welmelin.telmevel.entity.ProjActivityEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.Commom.adapter.ProjActivityAdapter;
import com.welmelin.telmevel.widget.RecycleDrividerView;
import com.welmelin.telmevel.widget.SearchEditText;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class ProjActivityChooseActivity extends BaseActivity {


    SearchEditText setSearch;
    RecyclerView rvDatas;
    SmartRefreshLayout srlLayout;
    /**
     * Read from the CHOOSE extra and handed to the adapter in initData.
     */
    private String choose;
    private List<ProjActivityEntity> projActivityEntities;
    private ProjActivityAdapter adapter;
    /**
     * Project whose activities are listed; it is 0 when the PROJID extra is absent.
     */
    private int projId;
    /**
     * Last page that loaded successfully. getData updates it only in onSuccess, so a failed
     * load-more leaves it unchanged and the next attempt asks for the same page again.
     */
    private int pageIndex = 1;
    private String userId;
  @Override
  protected void onCreate(Bundle savedInstanceState) {

        // Extras are read before super.onCreate, so choose and projId already hold their values if
        // the base setup runs initData, which passes choose to the adapter.
        Bundle bundle = getIntent().getExtras();
        choose = bundle.getString("CHOOSE");
        projId = getIntent().getIntExtra("PROJID", 0);
    super.onCreate(savedInstanceState);

  }

    /**
     * context is cast to Activity, so it must be one. resultCode is used as the request code that
     * the caller's onActivityResult receives.
     */
    public static void launchForResult(Context context, String choose, int projId, int resultCode) {
        Intent intent = new Intent(context, ProjActivityChooseActivity.class);
        intent.putExtra("CHOOSE", choose);
        intent.putExtra("PROJID", projId);
        ((Activity) context).startActivityForResult(intent, resultCode);
    }


    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(R.string.xuanzexiangmuhuodong);
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_proj_activity_choose);
        rvDatas.setLayoutManager(new LinearLayoutManager(this));

        rvDatas.addItemDecoration(new RecycleDrividerView(this, R.drawable.divider_line_padding_left48));
    }

    @Override
    public void initData() {

        projActivityEntities = new ArrayList<>();
        // The adapter keeps this same list, which getData later clears and refills.
        adapter = new ProjActivityAdapter(R.layout.item_choose_type, projActivityEntities, choose);
        rvDatas.setAdapter(adapter);
    }

    @Override
    public void initListener() {

        setSearch.setToolsListener(new SearchEditText.SearchEditTextToolsListener() {
            @Override
            public void search() {

                // A search always restarts at page 1, using the text currently in the field.
                getData(1);
            }

            @Override
            public void deleteOnCLick() {

            }

            @Override
            public void editTextChange(String text) {

            }
        });

        srlLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Example: after pages 1 and 2 have loaded, pageIndex is 2 and this asks for page
                // 3.
                getData(pageIndex + 1);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getData(1);
            }
        });

        // Triggers onRefresh, which makes the first request for page 1.
        srlLayout.autoRefresh();

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // The cast requires ProjActivityEntity to be Parcelable. The chosen entry goes
                // back to the caller under the DATA key with RESULT_OK.
                intent.putExtra("DATA", (Parcelable) projActivityEntities.get(position));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {


    }

    private void getData(final int index) {

        NetAPI.getProjActivityList(setSearch.getText(), projId, index, 15, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String response) {

                // index becomes the current page only once its response has arrived.
                pageIndex = index;
                MainLoadEntity<ProjActivityEntity> entity = new Gson().fromJson(response, new TypeToken<MainLoadEntity<ProjActivityEntity>>() {
                }.getType());
                // Example: with totalPages 3 and page 2 loaded, 2 >= 3 is false, so load-more
                // stays available; once page 3 loads it is switched off.
                srlLayout.setNoMoreData(pageIndex >= entity.getTotalPages());

                // Page 1 replaces the list, so a new search or refresh drops earlier results;
                // later pages append to it.
                if (pageIndex == 1) {
                    projActivityEntities.clear();
                }
                projActivityEntities.addAll(entity.getItems());
                adapter.setNewData(projActivityEntities);
            }

            @Override
            public void onErro(String des, Exception e) {

            }

            @Override
            public void complite() {

                // Both are finished on every completion because the same callback serves both
                // refresh and load-more.
                srlLayout.finishRefresh();
                srlLayout.finishLoadMore();
            }
        }, TAG);
    }

}
