/*
 * Shows a searchable, paged list of inbound orders and returns either one tapped order or, when
 * chooseType is 2, all the checked ones. launchForResult passes the prior choice, selection mode,
 * list type and user id. getData sends list type, search text and user id with each page request
 * and fills the shared staffOutEntities list. In multi-select mode taps toggle each entity's check
 * flag and the title bar's confirm button collects the checked entities; in any other mode a tap
 * returns that entity at once.
 */
package com.welmelin.telmevel.ui.Commom;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.annimon.stream.Stream;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.FormItemChooseEntity;
import com.welmelin.telmevel.entity.MainLoadEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.Commom.adapter.FormItemChooseAdapter;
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
 * Des ：  入库单选择（单选或多选）
 */
public class StoreAppChooseActivity extends BaseActivity {

    @BindView(R.id.set_search)
    SearchEditText setSearch;
    @BindView(R.id.rv_datas)
    RecyclerView rvDatas;
    @BindView(R.id.srl_layout)
    SmartRefreshLayout srlLayout;

    private List<FormItemChooseEntity> staffOutEntities;
    private FormItemChooseAdapter adapter;
    /**
     * Last page loaded successfully; load-more requests the next one.
     */
    private int pageIndex = 1;
    /**
     * Previously chosen value; in multi-select mode getData reads it as a comma-separated list of
     * task ids.
     */
    private String choose;
    /**
     * 2 means multi-select; any other value means a single pick.
     */
    private int chooseType;  //选择类型
    private int formListType;  //类型
    private String userId;  //工号

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // All extras are read before super.onCreate so initTitle and initData can use them; a
        // missing ChooseType or ChooseListType defaults to 1, which means single pick for
        // ChooseType.
        choose = getIntent().getExtras().getString("CHOOSE");
        userId = getIntent().getExtras().getString("UserId");
        chooseType = getIntent().getExtras().getInt("ChooseType", 1);
        formListType = getIntent().getExtras().getInt("ChooseListType", 1);

        super.onCreate(savedInstanceState);
    }

    /**
     * context must be an Activity, or the cast below throws.
     */
    public static void launchForResult(Context context, String choose, int chooseType, int formListType, String userId, int requestcode) {
        Intent intent = new Intent(context, StoreAppChooseActivity.class);
        intent.putExtra("CHOOSE", choose);
        intent.putExtra("UserId", userId);
        intent.putExtra("ChooseType", chooseType);
        intent.putExtra("ChooseListType", formListType);
        ((Activity) context).startActivityForResult(intent, requestcode);
    }

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(R.string.xuanzerukudan);
        // Only multi-select gets a confirm button; a single pick finishes on tap.
        if (2 == chooseType) {
            titleBar.setRightTextView(getString(R.string.sure));
            titleBar.setRigthViewClickListner(v -> {
                // Collects checked entries from every page currently loaded; rows dropped by a
                // refresh take their check flags with them.
                List<FormItemChooseEntity> selects = Stream.of(staffOutEntities).filter(t -> t.isCheck()).toList();
                Intent intent = new Intent();
                intent.putParcelableArrayListExtra("DATA", (ArrayList<? extends Parcelable>) selects);
                setResult(Activity.RESULT_OK, intent);
                finish();
            });

        }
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
        // In multi-select the adapter gets an empty choice, because preselection is done through
        // the check flags set in getData.
        adapter = new FormItemChooseAdapter(R.layout.item_choose_type, staffOutEntities, chooseType == 2 ? "" : choose);
        rvDatas.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        setSearch.setToolsListener(new SearchEditText.SearchEditTextToolsListener() {
            @Override
            public void deleteOnCLick() {

            }

            @Override
            public void editTextChange(String editTextString) {

            }

            @Override
            public void search() {
                getData(1);
            }
        });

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
        // The listener is registered first, so the initial page-1 load goes through onRefresh.
        srlLayout.autoRefresh();

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (2 == chooseType) {
                    // Toggles the flag in the shared list and redraws all rows.
                    staffOutEntities.get(position).setCheck(!staffOutEntities.get(position).isCheck());
                    adapter.notifyDataSetChanged();
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("DATA", staffOutEntities.get(position));
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    private void getData(final int index) {
        NetAPI.getStoreList(index, 15, formListType, setSearch.getText(), userId, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String response) {
                // Set only in onSuccess, so a load-more that never reaches it is retried with the
                // same page.
                pageIndex = index;
                MainLoadEntity<FormItemChooseEntity> result = new Gson().fromJson(response, new TypeToken<MainLoadEntity<FormItemChooseEntity>>() {
                }.getType());
                // Example: with 2 total pages, once page 2 loads, load-more is disabled.
                srlLayout.setNoMoreData(pageIndex >= result.getTotalPages());
                // Page 1 means a refresh or a new search: old rows, with any check flags toggled
                // on them, are discarded.
                if (pageIndex == 1)
                    staffOutEntities.clear();
                // Marks items already chosen before, matching each id whole.
                if (choose != null && chooseType == 2 && result.getItems() != null) {
                    for (FormItemChooseEntity chooseEntity : result.getItems()) {
                        // Example: choose "3,15" becomes ",3,15,"; task id 15 matches ",15,",
                        // while 5 does not, though "5" appears inside "15".
                        if (("," + choose + ",").contains("," + chooseEntity.getTaskId() + ",")) {
                            chooseEntity.setCheck(true);
                        }
                    }
                }
                // As in the guard above, a missing items list adds nothing.
                if (result.getItems() != null)
                    staffOutEntities.addAll(result.getItems());
                // setNewData receives the same list the adapter already holds.
                adapter.setNewData(staffOutEntities);

            }

            @Override
            public void complite() {
                // Ends the refresh and load-more animations once the request finishes.
                srlLayout.finishRefresh();
                srlLayout.finishLoadMore();
            }

            @Override
            public void onErro(String error, Exception ex) {

            }
        }, TAG);


    }
}
