/*
 * Lets the user pick accrued detail entries from a searchable, paged server list and returns them
 * to the caller. The type extra selects the mode. With 1, a tap returns the single tapped entry.
 * With 2, taps toggle each entry's check flag and a confirm button in the title bar returns every
 * checked entry. Refresh, search and the search box's delete action all reload page 1, and
 * load-more fetches the next page. getData merges each response into the list field that the
 * adapter shows, and sets an empty-state layout when no rows are left.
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
import com.welmelin.telmevel.entity.DetailEntity;
import com.welmelin.telmevel.entity.MainLoadEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.Commom.adapter.AccruedChooseAdapter;
import com.welmelin.telmevel.widget.RecycleDrividerView;
import com.welmelin.telmevel.widget.SearchEditText;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class AccruedChooseActivity extends BaseActivity {

    SearchEditText setSearch;
    RecyclerView rvDatas;
    SmartRefreshLayout srlLayout;
    private AccruedChooseAdapter adapter;
    /**
     * Shared with the adapter; getData appends to it or clears it, and both selection modes read
     * entries from it by position.
     */
    private ArrayList<DetailEntity> list;
    private String taskId;
    /**
     * Last page that loaded successfully; load-more requests pageIndex + 1.
     */
    private int pageIndex = 1;
    private int pageSize = 15;//默认
    /**
     * Selection mode from the TYPE extra: 1 is single choice, 2 is multi choice, and any other
     * value makes row taps do nothing.
     */
    private int type = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        // Without extras, taskId stays null and type keeps its default of 1.
        if (bundle != null) {
            taskId = bundle.getString("TASKID");
            type = bundle.getInt("TYPE", 1);
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * 选择月提
     *
     * @param activity
     */
    public static void launchForResult(Context activity, String taskId, int code) {
        // This overload puts no TYPE extra, so the screen opens in single-choice mode.
        Intent intent = new Intent(activity, AccruedChooseActivity.class);
        intent.putExtra("TASKID", taskId);
        ((Activity) activity).startActivityForResult(intent, code);
    }

    /**
     * 选择月提
     * @param activity
     * @param type 1、选择月体明细
     * @param uid
     * @param code
     */
    public static void launchForResult(Context activity, int type, String uid, int code) {
        // The uid is stored under the same TASKID key as in the other overload, so onCreate reads
        // it into taskId.
        Intent intent = new Intent(activity, AccruedChooseActivity.class);
        intent.putExtra("TYPE", type);
        intent.putExtra("TASKID", uid);
        ((Activity) activity).startActivityForResult(intent, code);
    }

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.xuanzeyutimignxi));
        // Only multi-choice mode gets the confirm button; in single-choice mode a row tap ends the
        // screen instead.
        if (2 == type) {
            titleBar.setRightTextView(getString(R.string.sure));
            titleBar.setRigthViewClickListner(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Collects the entries whose check flag is set; if none are checked, an empty
                    // list is still returned with RESULT_OK.
                    List<DetailEntity> chooses = Stream.of(list).filter(value -> value.isCheck()).toList();
                    Intent intent = new Intent();
                    intent.putParcelableArrayListExtra("DATA", (ArrayList<? extends Parcelable>) chooses);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            });
        }

    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_accrued_choose);
    }

    @Override
    public void initData() {
        list = new ArrayList<>();
        // The adapter receives the mode and taskId along with the list instance that getData
        // fills.
        adapter = new AccruedChooseAdapter(R.layout.item_accrued, list, type, taskId);
        rvDatas.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvDatas.addItemDecoration(new RecycleDrividerView(this, LinearLayoutManager.VERTICAL, R.drawable.divider));
        rvDatas.setAdapter(adapter);
        adapter.bindToRecyclerView(rvDatas);

        srlLayout.autoRefresh();
    }

    @Override
    public void initListener() {
        srlLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getData(1);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                getData(pageIndex + 1);
            }
        });

        setSearch.setToolsListener(new SearchEditText.SearchEditTextToolsListener() {
            @Override
            public void deleteOnCLick() {
                // The delete action also reloads page 1, using whatever text the box then holds.
                getData(1);
            }

            @Override
            public void search() {
                getData(1);
            }

            @Override
            public void editTextChange(String value) {
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (type == 1) {
                    Intent intent = new Intent();
                    intent.putExtra("DATA", (Parcelable) list.get(position));
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else if (type == 2) {
                    // Flips only the tapped entry's flag; the full redraw shows the new state.
                    list.get(position).setCheck(!list.get(position).isCheck());
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    public void getData(final int index) {
        // Uses the search text as the filter and requests pageSize, 15 items, per page.
        NetAPI.getAccruedDetailList(setSearch.getText(), index, pageSize, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String response) {
                pageIndex = index;
                // This local list holds only the parsed page and shadows the field, which is why
                // the field is reached through AccruedChooseActivity.this.
                MainLoadEntity<DetailEntity> list = new Gson().fromJson(response, new TypeToken<MainLoadEntity<DetailEntity>>() {
                }.getType());
                // Load-more is disabled when the current page reaches the total page count.
                // For example, with 3 total pages, loading page 3 disables it. If the total is 0,
                // page 1 disables it too.
                if (pageIndex >= list.getTotalPages()) {
                    srlLayout.setEnableLoadMore(false);
                } else {
                    srlLayout.setEnableLoadMore(true);
                }
                // Page 1 replaces earlier rows; later pages append.
                if (pageIndex == 1)
                    AccruedChooseActivity.this.list.clear();
                AccruedChooseActivity.this.list.addAll(list.getItems());

                // The empty layout is set only when the accumulated list has no rows, for example
                // when a search has no matches on page 1.
                if (AccruedChooseActivity.this.list.size() == 0) {
                    adapter.setEmptyView(R.layout.lv_emptyview);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onErro(String erro, Exception ex) {

            }

            @Override
            public void complite() {
                // Both indicators are finished because either gesture may have started this
                // request.
                srlLayout.finishLoadMore();
                srlLayout.finishRefresh();
            }
        }, TAG);
    }

    @Override
    public void onClick(View v) {

    }
}
