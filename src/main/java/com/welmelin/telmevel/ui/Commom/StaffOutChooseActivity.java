/*
 * Shows a searchable, paged server list of staff-out entries and returns one entry or several
 * ticked entries to the caller. ChooseType selects the mode. Single mode returns the tapped row at
 * once. Multi mode toggles ticks and returns all ticked rows from the title's confirm button.
 * Pages of 10 come from getStaffOutList into a list that the adapter shares. Refresh and search
 * both restart at page 1, and in multi mode the caller's comma-joined task ids pre-tick matching
 * rows on arrival.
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
import com.welmelin.telmevel.entity.StaffOutEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.Commom.adapter.StaffOutChooseAdapter;
import com.welmelin.telmevel.widget.RecycleDrividerView;
import com.welmelin.telmevel.widget.SearchEditText;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 外出列表
 */

public class StaffOutChooseActivity extends BaseActivity {
    /**
     * Comma-joined task ids used for pre-ticking in multi mode; in single mode it goes to the
     * adapter as it is.
     */
    private String choose;
    /**
     * A string id passed straight to the list query; it is null if the caller supplied none.
     */
    private String userId;
    private int chooseType;//1 单选，2多选
    private int formListType;
    SearchEditText setSearch;
    RecyclerView rvDatas;
    SmartRefreshLayout srlLayout;
    /**
     * Page of the most recent response; onLoadMore asks for pageIndex + 1.
     */
    private int pageIndex = 1;
    private List<StaffOutEntity> staffOutEntities;
    private StaffOutChooseAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Filled before super.onCreate so the values exist before the base class sets up the
        // screen.
        choose = getIntent().getExtras().getString("CHOOSE");
        userId = getIntent().getExtras().getString("UserId");
        chooseType = getIntent().getExtras().getInt("ChooseType", 1);
        formListType = getIntent().getExtras().getInt("ChooseListType", 1);
        super.onCreate(savedInstanceState);
    }

    /**
     * Requires an Activity context for the cast. It writes the four extras that onCreate reads
     * back.
     */
    public static void launchForResult(Context context, String choose, int chooseType, int formListType,String userId, int requestCode) {
        Intent intent = new Intent(context, StaffOutChooseActivity.class);
        intent.putExtra("CHOOSE", choose);
        intent.putExtra("UserId", userId);
        intent.putExtra("ChooseType", chooseType);
        intent.putExtra("ChooseListType", formListType);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.xuanzewaichushenqingdan));
        // The confirm button exists only in multi mode.
        if (2 == chooseType) {
            titleBar.setRightTextView(getString(R.string.sure));
            titleBar.setRigthViewClickListner(v -> {
                // Gathers ticked rows across all pages loaded so far.
                List<StaffOutEntity> selects = Stream.of(staffOutEntities).filter(entity -> entity.isCheck()).toList();
                Intent intent = new Intent();
                intent.putParcelableArrayListExtra("DATA", (ArrayList<? extends Parcelable>) selects);
                setResult(Activity.RESULT_OK, intent);
                finish();
            });
        }
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_staff_out_choose);
        rvDatas.setLayoutManager(new LinearLayoutManager(this));
        rvDatas.addItemDecoration(new RecycleDrividerView(this, R.drawable.divider_line_padding_left48));
    }

    @Override
    public void initData() {
        staffOutEntities = new ArrayList<>();
        // Multi mode gives the adapter an empty string, leaving ticks to the entity flags that
        // getData sets.
        adapter = new StaffOutChooseAdapter(R.layout.item_choose_type, staffOutEntities, 2 == chooseType ? "" : choose);
        rvDatas.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        setSearch.setToolsListener(new SearchEditText.SearchEditTextToolsListener() {
            @Override
            public void search() {
                // Searching restarts from page 1 with the text currently in the box.
                getData(1);
            }
            @Override
            public void deleteOnCLick() {
            }
            @Override
            public void editTextChange(String s) {
            }
        });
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
        // Fires onRefresh, which loads page 1.
        srlLayout.autoRefresh();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Multi mode flips the tapped row's tick. Single mode returns that row under
                // "DATA" with RESULT_OK and closes.
                if (2 == chooseType) {
                    staffOutEntities.get(position).setCheck(!staffOutEntities.get(position).isCheck());
                    adapter.notifyDataSetChanged();
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("DATA", (Parcelable) staffOutEntities.get(position));
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    private void getData(final int index) {
        // The argument order here is page, size 10, list type, search text, then user id.
        NetAPI.getStaffOutList(index, 10, formListType, setSearch.getText(), userId,new OkHttpHelper.DefaultCallBack() {
            @Override
            public void onSuccess(String response) {
                // Updated before the response is parsed, whatever the page contains.
                pageIndex = index;
                MainLoadEntity<StaffOutEntity> data = new Gson().fromJson(response, new TypeToken<MainLoadEntity<StaffOutEntity>>() {
                }.getType());
                // Example: index 1 with getTotalPages() 0 gives 1 >= 0, so load-more is disabled
                // at once.
                srlLayout.setNoMoreData(pageIndex >= data.getTotalPages());
                // A page-1 response, from refresh or search, drops the old rows first.
                if (pageIndex == 1) {
                    staffOutEntities.clear();
                }
                //如果是多选则判断已经选项
                if (choose != null && 2 == chooseType&&data.getItems()!=null) {
                    // Example: choose "2,30" ticks task 30 but not task 3, since ",2,30," lacks
                    // ",3,".
                    for (StaffOutEntity staffOutEntity : data.getItems()) {
                        // A task id is matched whole against the comma-separated chosen ids.
                        if (("," + choose + ",").contains("," + staffOutEntity.getTaskId() + ",")) {
                            staffOutEntity.setCheck(true);
                        }
                    }
                }
                // getItems() may return null, and the guard above only covers the loop.
                if (data.getItems() != null) {
                    staffOutEntities.addAll(data.getItems());
                }
                // Passes the same shared list back to the adapter so the new rows are shown.
                adapter.setNewData(staffOutEntities);
            }

            @Override
            public void start() {

            }

            @Override
            public void complite() {
                // Stops both indicators, since this callback is shared by refresh and load-more.
                srlLayout.finishRefresh();
                srlLayout.finishLoadMore();
            }

            @Override
            public void onErro(String res, Exception e) {

            }
        }, TAG);
    }
}
