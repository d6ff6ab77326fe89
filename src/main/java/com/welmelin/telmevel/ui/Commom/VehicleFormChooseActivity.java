/*
 * Lets the user pick vehicle request forms from a paged, searchable list, either one form
 * (chooseType 1, the default) or several (chooseType 2). launchForResult passes the already chosen
 * value, the selection mode, the list type and a user id, and onCreate reads them all before
 * super.onCreate. In single mode a tap returns that form as "DATA". In multi mode taps toggle each
 * form's check flag, and the title-bar confirm returns every checked form as a parcelable list
 * under "DATA". getData loads ten forms per page, filtered by list type, search text and user id.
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

public class VehicleFormChooseActivity extends BaseActivity {
    SearchEditText setSearch;
    RecyclerView rvDatas;
    SmartRefreshLayout srlLayout;
    private String choose;

    private int pageIndex = 1;

    private StaffOutChooseAdapter adapter;
    private List<StaffOutEntity> staffOutEntities;

    /**
     * 选择类型 1单选 2多选
     */
    private int chooseType;

    private String userId;
    private int formListType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        choose = getIntent().getExtras().getString("CHOOSE");
        userId = getIntent().getExtras().getString("UserId");
        // Missing ChooseType or ChooseListType extras fall back to 1, and any chooseType other
        // than 2 behaves as single selection.
        chooseType = getIntent().getExtras().getInt("ChooseType",1);
        formListType= getIntent().getExtras().getInt("ChooseListType",1);
        super.onCreate(savedInstanceState);
    }

    public static void launchForResult(Context context, String choose, int chooseType,int listType, String userId, int requestCode) {
        Intent intent = new Intent(context, VehicleFormChooseActivity.class);
        intent.putExtra("CHOOSE", choose);
        intent.putExtra("UserId", userId);
        intent.putExtra("ChooseType", chooseType);
        intent.putExtra("ChooseListType", listType);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    @Override
    protected String getTag() {
        return this.getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.xuanzeyongcheshenqingdan));
        if(2==chooseType) {
            titleBar.setRightTextView(getString(R.string.sure));
            titleBar.setRigthViewClickListner(view -> {
                // Scans only the forms already loaded, across every loaded page. When nothing is
                // checked, an empty list is still returned with RESULT_OK.
                List<StaffOutEntity> datas= Stream.of(staffOutEntities).filter(s->s.isCheck()).toList();
                Intent intent = new Intent();
                intent.putParcelableArrayListExtra("DATA", (ArrayList<? extends Parcelable>) datas);
                setResult(RESULT_OK, intent);
                finish();
            });
        }
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_vehicle_form_choose);
        rvDatas.setLayoutManager(new LinearLayoutManager(this));
        rvDatas.addItemDecoration(new RecycleDrividerView(this,R.drawable.divider_line_padding_left48));
    }

    @Override
    public void initData() {
        staffOutEntities = new ArrayList<>();
        // In multi mode the adapter receives an empty string in place of choose, and the chosen
        // ids reach the list as check flags set in getData.
        adapter = new StaffOutChooseAdapter(R.layout.item_choose_type, staffOutEntities,chooseType==2?"":choose);
        rvDatas.setAdapter(adapter);
    }

    @Override
    public void initListener() {

        setSearch.setToolsListener(new SearchEditText.SearchEditTextToolsListener() {

            @Override
            public void search() {
                getData(1);
            }

            @Override
            public void editTextChange(String s) {
            }

            @Override
            public void deleteOnCLick() {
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
        srlLayout.autoRefresh();
        adapter.setOnItemClickListener((adapter, view, position) -> {
            if(2==chooseType){
                // The flag lives on the entity, so a toggle survives load-more. A refresh or
                // search replaces the entities with freshly parsed ones, which keeps only the
                // ticks restored from choose.
                staffOutEntities.get(position).setCheck(!staffOutEntities.get(position).isCheck());
                adapter.notifyDataSetChanged();
            }else {
                Intent intent = new Intent();
                intent.putExtra("DATA", staffOutEntities.get(position));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    private void getData(int i) {
        NetAPI.getVehicleForms(i, 10,formListType, setSearch.getText(), userId,new OkHttpHelper.DefaultCallBack() {
            @Override
            public void onSuccess(String t) {
                // pageIndex changes only on success, so a failed load-more is retried with the
                // same page number next time.
                pageIndex = i;
                MainLoadEntity<StaffOutEntity> result = new Gson().fromJson(t,
                        new TypeToken<MainLoadEntity<StaffOutEntity>>() {
                        }.getType()
                );
                // Load-more is turned off once the loaded page reaches the server's total page
                // count.
                srlLayout.setNoMoreData(pageIndex >= result.getTotalPages());
                if (pageIndex == 1)
                    staffOutEntities.clear();
                // Items already named in choose are pre-ticked, matching each task id whole.
                if(null!=choose&&2==chooseType&&null!=result.getItems()){
                    for (StaffOutEntity item : result.getItems()){
                        // With choose "3,15" the wrapped string is ",3,15,". It contains ",15,"
                        // but not ",5,", so task 15 is ticked and task 5 is not.
                        if(("," + choose + ",").contains("," + item.getTaskId() + ",")){
                            item.setCheck(true);
                        }
                    }
                }
                // A null item list adds nothing, but on page 1 the list has already been cleared.
                if (null != result.getItems())
                    staffOutEntities.addAll(result.getItems());
                adapter.setNewData(staffOutEntities);
            }

            @Override
            public void onErro(String id, Exception ex) {

            }

            @Override
            public void start() {

            }

            @Override
            public void complite() {
                // Both finish calls are made so that whichever gesture started the request stops
                // its spinner.
                srlLayout.finishRefresh();
                srlLayout.finishLoadMore();
            }
        }, TAG);
    }

    @Override
    public void onClick(View v) {

    }
}
