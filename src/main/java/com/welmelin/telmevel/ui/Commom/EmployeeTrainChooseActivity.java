/*
 * Shows employee training entries from the server in a paged pull-to-refresh list and returns a
 * choice to the caller. A chooseType of 2 allows several items; any other value returns one item.
 * autoRefresh starts the first load. Search, refresh and load-more all go through getData, which
 * merges pages into staffOutEntities, the list the adapter displays. A tap returns the tapped
 * item, or in multi mode toggles its check mark, and the title-bar button returns every checked
 * item under the "DATA" extra.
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

public class EmployeeTrainChooseActivity extends BaseActivity {

    SearchEditText setSearch;
    RecyclerView rvDatas;
    SmartRefreshLayout srlLayout;

    /**
     * In multi mode this holds comma-separated task ids used to pre-check items; in single mode it
     * goes to the adapter instead.
     */
    private String choose;
    private int chooseType;
    private int formListType;

    private List<StaffOutEntity> staffOutEntities;
    private StaffOutChooseAdapter adapter;
    /**
     * Last page the server returned; it is set only on success, so a failed load-more asks for the
     * same next page again.
     */
    private int pageIndex = 1;
    private String userId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // getExtras() must be non-null here; ChooseType and ChooseListType fall back to 1 when
        // absent.
        choose = getIntent().getExtras().getString("CHOOSE");
        chooseType = getIntent().getExtras().getInt("ChooseType", 1);//单选 or 多选
        formListType = getIntent().getExtras().getInt("ChooseListType", 1);
        userId = getIntent().getStringExtra("UserId");
        super.onCreate(savedInstanceState);
    }

    /**
     * mContext must be an Activity, because the result is delivered to that activity through
     * startActivityForResult.
     */
    public static void launchForResult(Context mContext, String choose, int chooseType, int formListType, String userId, int requestCode) {
        Intent intent = new Intent(mContext, EmployeeTrainChooseActivity.class);
        intent.putExtra("CHOOSE", choose);
        intent.putExtra("ChooseType", chooseType);
        intent.putExtra("ChooseListType", formListType);
        intent.putExtra("UserId", userId);
        ((Activity) mContext).startActivityForResult(intent, requestCode);
    }

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.xuanzewaichupeixunshenqingdan));
        // Only multi mode gets a confirm button; single mode returns on tap.
        if (2 == chooseType) {
            titleBar.setRightTextView(getString(R.string.sure));
            titleBar.setRigthViewClickListner(v -> {
                // Picks checked items from every page loaded since the last page-1 load, because
                // staffOutEntities holds all of them.
                List<StaffOutEntity> typeEntities = Stream.of(staffOutEntities).filter(value -> value.isCheck()).toList();
                Intent intent = new Intent();
                // putParcelableArrayListExtra takes an ArrayList of Parcelables, so the filtered
                // list is passed as one.
                intent.putParcelableArrayListExtra("DATA", (ArrayList<? extends Parcelable>) typeEntities);
                setResult(RESULT_OK, intent);
                finish();
            });
        }

    }


    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_employee_train_choose);
        rvDatas.setLayoutManager(new LinearLayoutManager(this));
        rvDatas.addItemDecoration(new RecycleDrividerView(this, R.drawable.divider_line_padding_left48));
    }

    @Override
    public void initData() {
        staffOutEntities = new ArrayList<>();
        adapter = new StaffOutChooseAdapter(R.layout.item_choose_type, staffOutEntities
                , chooseType == 2 ? "" : choose);
        rvDatas.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        setSearch.setToolsListener(new SearchEditText.SearchEditTextToolsListener() {
            @Override
            public void deleteOnCLick() {

            }

            @Override
            public void editTextChange(String content) {

            }

            // A search restarts at page 1 using the current search text.
            @Override
            public void search() {
                getData(1);
            }
        });

        srlLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Asks for the page after the last one that loaded successfully.
                getData(pageIndex + 1);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData(1);
            }
        });
        srlLayout.autoRefresh();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (2 == chooseType) {
                    // The adapter shows this same list, so flipping isCheck and calling
                    // notifyDataSetChanged redraws the mark.
                    staffOutEntities.get(position).setCheck(!staffOutEntities.get(position).isCheck());
                    adapter.notifyDataSetChanged();
                    return;
                }
                Intent data = new Intent();
                // In single mode the tapped entry is returned at once as a Parcelable.
                data.putExtra("DATA", (Parcelable) staffOutEntities.get(position));
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Requests page index with 10 rows per page, filtered by the search text, list type and user
     * id.
     */
    private void getData(int index) {
        NetAPI.getEmployeeTrain(index, 10, setSearch.getText(), formListType, userId, new
                OkHttpHelper.DefaultCallBack() {

                    @Override
                    public void start() {

                    }

                    @Override
                    public void onSuccess(String entity) {
                        // Example: with 3 total pages, loading page 3 marks no more data, while
                        // loading page 2 keeps load-more enabled.
                        pageIndex = index;
                        MainLoadEntity<StaffOutEntity> staffOutPager = new Gson().fromJson(entity
                                , new TypeToken<MainLoadEntity<StaffOutEntity>>() {
                                }.getType());
                        srlLayout.setNoMoreData(pageIndex >= staffOutPager.getTotalPages());
                        // Page 1 replaces the list, so a refresh or a new search drops older
                        // pages; later pages are appended.
                        if (pageIndex == 1) {
                            staffOutEntities.clear();
                        }
                        if (null != choose && chooseType == 2 && staffOutPager.getItems() != null) {
                            // Example: a choose value of "12,5" becomes ",12,5,", so task id 5
                            // matches ",5," while id 1 does not match ",1,".
                            for (StaffOutEntity item : staffOutPager.getItems()) {
                                // A task id is matched whole against the comma-separated chosen ids.
                                if (("," + choose + ",").contains("," + item.getTaskId() + ",")) {
                                    item.setCheck(true);
                                }
                            }
                        }
                        // A page whose getItems() is null adds nothing, as the loop above also
                        // checks for null.
                        if (staffOutPager.getItems() != null) {
                            staffOutEntities.addAll(staffOutPager.getItems());
                        }
                        // The adapter is given the same list object that was just cleared or
                        // extended.
                        adapter.setNewData(staffOutEntities);
                    }

                    @Override
                    public void onErro(String msg, Exception e) {

                    }

                    @Override
                    public void complite() {
                        // Both finish calls run whichever action started the load, so whichever
                        // indicator is showing stops.
                        srlLayout.finishRefresh();
                        srlLayout.finishLoadMore();
                    }
                }, TAG);
    }
}
