/*
 * Lists travel application forms page by page from the server and returns the chosen form or forms
 * to the calling activity. launchForResult packs the filter values into the intent, and onCreate
 * reads them into fields before calling super.onCreate, so they are already set for whatever that
 * call runs. Pull-to-refresh and load-more both go through getData, whose success callback
 * replaces or extends the shared list that the adapter shows. With chooseType 2, taps toggle check
 * marks and the title bar's right button returns every checked form; otherwise a tap returns one
 * form at once.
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
import com.welmelin.telmevel.entity.MainLoadEntity;
import com.welmelin.telmevel.entity.TravelFormsEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.Commom.adapter.TravelFormChooseAdapter;
import com.welmelin.telmevel.widget.RecycleDrividerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 出差申请单选择；chooseType 1 单选（CHOOSEITEM 返回一个），2 多选（CHOOSEITEM 返回列表）
 */
public class TravelFormChooseActivity extends BaseActivity {

    /**
     * Result extra key: it holds one Parcelable form in single choice, or an ArrayList of forms in
     * multiple choice.
     */
    public static final String CHOOSE_ITEM = "CHOOSEITEM";

    RecyclerView rvDatas;
    SmartRefreshLayout srlLayout;
    /**
     * Comes from the CHOOSE extra and is sent with every page request; in multiple choice it is
     * matched as a comma-separated list of task ids.
     */
    private String choose;
    private int chooseType;//1 单选，2多选
    private int formListType;
    private String userId;
    private String flowGuid;
    /**
     * Last page that arrived successfully; load-more asks for pageIndex + 1, and the value only
     * changes in onSuccess.
     */
    private int pageIndex = 1;
    private List<TravelFormsEntity> list;
    private TravelFormChooseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Bundle b = getIntent().getExtras();
        // Without extras chooseType stays 0, which no branch treats as 2, so the screen behaves as
        // single choice.
        if (b != null) {
            choose = b.getString("CHOOSE");
            // ChooseType and ChooseListType default to 1 when the extra is absent.
            chooseType = b.getInt("ChooseType", 1);
            formListType = b.getInt("ChooseListType", 1);
            userId = b.getString("UserId");
            flowGuid = b.getString("FlowGuid");
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * context must be an Activity, because it is cast to start the screen for a result.
     */
    public static void launchForResult(Context context, String choose, int chooseType, int formListType, String userId,
                                       String flowGuid, int requestCode) {
        Intent intent = new Intent(context, TravelFormChooseActivity.class);
        intent.putExtra("CHOOSE", choose);
        intent.putExtra("ChooseType", chooseType);
        intent.putExtra("ChooseListType", formListType);
        intent.putExtra("UserId", userId);
        intent.putExtra("FlowGuid", flowGuid);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.xuanzechuchaishenqingdan));
        // Only multiple choice gets a confirm button; single choice returns on the item tap
        // instead.
        if (2 == chooseType) {
            titleBar.setRightTextView(getString(R.string.sure));
            titleBar.setRigthViewClickListner(v -> {
                // Collects every checked entry across all loaded pages, including those
                // pre-checked from choose; an empty selection still returns RESULT_OK with an
                // empty list.
                List<TravelFormsEntity> selects = Stream.of(list).filter(entity -> entity.isCheck()).toList();
                Intent intent = new Intent();
                // Copied into an ArrayList because putParcelableArrayListExtra takes that type.
                intent.putParcelableArrayListExtra(CHOOSE_ITEM, new ArrayList<>(selects));
                setResult(Activity.RESULT_OK, intent);
                finish();
            });
        }
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_travel_form_choose);
        rvDatas = (RecyclerView) findViewById(R.id.rv_datas);
        srlLayout = (SmartRefreshLayout) findViewById(R.id.srl_layout);
        rvDatas.setLayoutManager(new LinearLayoutManager(this));
        rvDatas.addItemDecoration(new RecycleDrividerView(this, R.drawable.divider_line_padding_left48));
    }

    @Override
    public void initData() {
        list = new ArrayList<>();
        // 多选时已选项在getData中设置check标记
        adapter = new TravelFormChooseAdapter(list, 2 == chooseType ? "" : choose);
        rvDatas.setAdapter(adapter);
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
        // Starts the first load by triggering onRefresh and thus getData(1).
        srlLayout.autoRefresh();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (2 == chooseType) {
                    // The flag is toggled on the list entry itself, so it survives later pages
                    // being appended, but a refresh replaces the entries and keeps only those
                    // marked from choose.
                    list.get(position).setCheck(!list.get(position).isCheck());
                    adapter.notifyDataSetChanged();
                } else {
                    Intent intent = new Intent();
                    intent.putExtra(CHOOSE_ITEM, (Parcelable) list.get(position));
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    private void getData(final int index) {
        // Requests page index with 10 entries, filtered by choose, formListType, userId and
        // flowGuid.
        NetAPI.getTravelFormsList(index, 10, choose, formListType, userId, flowGuid, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String response) {
                pageIndex = index;
                MainLoadEntity<TravelFormsEntity> data = new Gson().fromJson(response, new TypeToken<MainLoadEntity<TravelFormsEntity>>() {
                }.getType());
                // For example, with 3 total pages, page 3 arriving marks no more data and stops
                // further load-more.
                srlLayout.setNoMoreData(pageIndex >= data.getTotalPages());
                // Page 1 means a refresh, so the old entries are dropped before the new ones are
                // added.
                if (pageIndex == 1) {
                    list.clear();
                }
                if (data.getItems() != null) {
                    //如果是多选则判断已经选项
                    if (choose != null && 2 == chooseType) {
                        for (TravelFormsEntity entity : data.getItems()) {
                            // Wrapping both sides in commas matches whole ids only: for choose
                            // "12,30" the text ",12,30," contains ",30," but not ",3,".
                            if (("," + choose + ",").contains("," + entity.getTaskId() + ",")) {
                                entity.setCheck(true);
                            }
                        }
                    }
                    list.addAll(data.getItems());
                }
                // The empty view is set only when nothing at all has been loaded.
                if (list.size() == 0) {
                    adapter.setEmptyView(R.layout.layout_recyclerview_empty);
                }
                adapter.setNewData(list);
            }

            @Override
            public void onErro(String msg, Exception e) {

            }

            @Override
            public void complite() {
                // Both indicators are stopped, since the same getData serves refresh and
                // load-more.
                srlLayout.finishRefresh();
                srlLayout.finishLoadMore();
            }
        }, TAG);
    }
}
