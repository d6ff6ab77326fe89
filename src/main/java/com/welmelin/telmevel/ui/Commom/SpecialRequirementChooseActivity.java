/*
 * Shows a searchable, paged server list of StaffOutEntity rows for special-requirement forms and
 * returns either one row or several ticked rows to the caller. The ChooseType extra picks the
 * mode. In single mode, a row tap returns that row at once. In multi mode, taps flip ticks and the
 * title's confirm button returns all ticked rows. getData fetches pages of 10 into a list that the
 * adapter shares, and pull-to-refresh and the search action both restart at page 1 with the
 * current search text. In multi mode, the caller's comma-joined task ids pre-tick matching rows as
 * each page arrives.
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
 * 特殊需求列表
 */
public class SpecialRequirementChooseActivity extends BaseActivity {
    /**
     * In multi mode this is a comma-joined task id string used for pre-ticking. In single mode it
     * is handed to the adapter unchanged.
     */
    private String choose;
    private int chooseType;//1 单选，2多选
    /**
     * Passed through to the server query; defaults to 1 when the extra is absent.
     */
    private int formListType;
    private int userId;//用户ID
    SearchEditText setSearch;
    RecyclerView rvDatas;
    SmartRefreshLayout srlLayout;
    /**
     * Holds the page of the last response received; load-more asks for the next one.
     */
    private int pageIndex = 1;
    private List<StaffOutEntity> staffOutEntities;
    private StaffOutChooseAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate so the fields are set before the base setup runs. getExtras()
        // is non-null when started through launchForResult, because that method puts extras.
        choose = getIntent().getExtras().getString("CHOOSE");
        chooseType = getIntent().getExtras().getInt("ChooseType", 1);
        formListType = getIntent().getExtras().getInt("ChooseListType", 1);
        userId=getIntent().getIntExtra("UserId",0);
        super.onCreate(savedInstanceState);
    }

    /**
     * Context must be an Activity because of the cast. The keys written here are exactly the ones
     * onCreate reads.
     */
    public static void launchForResult(Context context, String choose, int chooseType, int formListType,int userId, int requestCode) {
        Intent intent = new Intent(context, SpecialRequirementChooseActivity.class);
        intent.putExtra("CHOOSE", choose);
        intent.putExtra("ChooseType", chooseType);
        intent.putExtra("ChooseListType", formListType);
        intent.putExtra("UserId",userId);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.xuanzechaobiaoteshushixiangshenqngdan));
        // Only multi mode gets a confirm button; single mode returns on the row tap instead.
        if (2 == chooseType) {
            titleBar.setRightTextView(getString(R.string.sure));
            titleBar.setRigthViewClickListner(v -> {
                // Collects ticks from every page loaded so far, not only the latest one.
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
        setContentViewMy(R.layout.activity_special_requirement_choose);
        rvDatas.setLayoutManager(new LinearLayoutManager(this));
        rvDatas.addItemDecoration(new RecycleDrividerView(this, R.drawable.divider_line_padding_left48));
    }

    @Override
    public void initData() {
        staffOutEntities = new ArrayList<>();
        // In multi mode the adapter receives an empty string instead of choose, and ticks come
        // from each entity's own flag, set in getData.
        adapter = new StaffOutChooseAdapter(R.layout.item_choose_type, staffOutEntities, 2 == chooseType ? "" : choose);
        rvDatas.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        setSearch.setToolsListener(new SearchEditText.SearchEditTextToolsListener() {
            @Override
            public void search() {
                // A search restarts at page 1 so the list is rebuilt for the new text.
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
        // Triggers onRefresh and therefore the first request for page 1.
        srlLayout.autoRefresh();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Multi mode toggles the tapped row and stays open. Single mode sends that one row
                // back as a Parcelable under "DATA" and closes.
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
        // Sends page index, 10 rows per page, the search text as read at this moment, the list
        // type and the user id.
        NetAPI.getSpecialReForms(index, 10, setSearch.getText(), formListType, userId,new OkHttpHelper.DefaultCallBack() {
            @Override
            public void onSuccess(String response) {
                // Set before parsing, so pageIndex advances even when the page turns out to have
                // no items.
                pageIndex = index;
                MainLoadEntity<StaffOutEntity> data = new Gson().fromJson(response, new TypeToken<MainLoadEntity<StaffOutEntity>>() {
                }.getType());
                // Turns load-more off on the last page. For example, index 3 with getTotalPages()
                // 3 gives 3 >= 3, so there is no more data, while index 2 leaves it on.
                srlLayout.setNoMoreData(pageIndex >= data.getTotalPages());
                // Any page-1 response replaces the rows, whether it came from refresh or search.
                if (pageIndex == 1) {
                    staffOutEntities.clear();
                }
                //如果是多选则判断已经选项
                if (choose != null && 2 == chooseType&&data.getItems()!=null) {
                    // Ticks are set on the new items before they join the shared list. Example:
                    // choose "5,9" ticks task 9 but not task 59, since ",5,9," lacks ",59,".
                    for (StaffOutEntity staffOutEntity : data.getItems()) {
                        // A task id is matched whole against the comma-separated chosen ids.
                        if (("," + choose + ",").contains("," + staffOutEntity.getTaskId() + ",")) {
                            staffOutEntity.setCheck(true);
                        }
                    }
                }
                // A null items list adds nothing to the list.
                if (data.getItems() != null) {
                    staffOutEntities.addAll(data.getItems());
                }
                // Hands the adapter the same list it already holds so that it shows the updated
                // rows.
                adapter.setNewData(staffOutEntities);
            }

            @Override
            public void start() {

            }

            @Override
            public void complite() {
                // Both indicators are finished because the callback does not know which gesture
                // started the request.
                srlLayout.finishRefresh();
                srlLayout.finishLoadMore();
            }

            @Override
            public void onErro(String res, Exception e) {

            }
        }, TAG);
    }
}
