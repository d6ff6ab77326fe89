/*
 * Shows a paged, pull-to-refresh list of vehicles whose behaviour depends on the "Type" extra.
 * With type 3, a tapped car is returned to the caller under RESULT, and the title bar gains a text
 * that reopens this screen with type 2 plus a sort icon that opens CarSortActivity. With type 2, a
 * tap opens CarEditActivity and a long press offers deletion. getData fetches one page through
 * NetAPI.getVehicleInfosRecords, using type, taskId and the current model/seat filters.
 * onActivityResult reloads page 1 after an edit or a filter change.
 */
package com.welmelin.telmevel.ui.Commom.car;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.CarInfoEntity;
import com.welmelin.telmevel.entity.MainLoadEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.utils.AppInfoUtil;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.widget.CommonDialog;
import com.welmelin.telmevel.widget.RecycleDrividerView;
import com.welmelin.telmevel.widget.SearchEditText;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class CarListActivity extends BaseActivity {


    RecyclerView rvDatas;
    SmartRefreshLayout srlLayout;
    Button btnAdd;
    SearchEditText setSearch;

    /**
     * Backing list shared with the adapter. getData replaces or appends to its contents, and the
     * click handlers index into it by adapter position.
     */
    List<CarInfoEntity> list;
    CarListAdapter adapter;
    /**
     * Last page that loaded successfully; a load-more asks for the page after it.
     */
    private int pageIndex = 1;
    private int pageSize = 15;
    /**
     * Filters sent with each request. A pull-to-refresh restores these starting values.
     */
    private String carModel = "", carSeats = "0";
    /**
     * Defaults to 3 when no "Type" extra is given. Only types 2 and 3 react to item taps.
     */
    private int type = 3;
    /**
     * Created only for type 3, so it stays null for other types and is null-checked in getData.
     */
    private TextView manager;


    public final static String RESULT = "RESULT";
    /**
     * Task id passed through to the vehicle query; it is 0 when the extra is absent.
     */
    private  int taskId ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The extras are read before super.onCreate, so type and taskId already hold their values
        // during any setup that super.onCreate performs.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getInt("Type", 3);
            taskId = bundle.getInt("TaskId", 0);
        }
        super.onCreate(savedInstanceState);

    }

    public static void launch(Context context, int type) {
        Intent starter = new Intent(context, CarListActivity.class);
        starter.putExtra("Type", type);
        context.startActivity(starter);
    }


    /**
     * resultCode is passed as the request code, so the caller reads it as requestCode in
     * onActivityResult.
     */
    public static void launchForResult(Context context, int taskId, int type, int resultCode) {
        Intent starter = new Intent(context, CarListActivity.class);
        starter.putExtra("Type", type);
        starter.putExtra("TaskId", taskId);
        ((Activity) context).startActivityForResult(starter, resultCode);
    }

    @Override
    protected String getTag() {
        return this.getLocalClassName();
    }

    @Override
    protected void initTitle() {

        titleBar.setTitle(getString(type == 2 ? R.string.guanlicheliang : R.string.xuanzecheliang));
        if (type == 3) {
            LinearLayout linearLayout = new LinearLayout(this);
            manager = new TextView(this);
            manager.setText(getString(R.string.guanli));
            manager.setTextColor(getResources().getColor(R.color.menu_text_blue));
            manager.setPadding(AppInfoUtil.dptopx(this, 10), 0, AppInfoUtil.dptopx(this, 10), 0);
            // Stays hidden until a response reports paramValue 1; see getData.
            manager.setVisibility(View.GONE);
            manager.setOnClickListener(view -> {
                // Reopens this screen with type 2 and request code 1, so coming back from it
                // reloads page 1 in onActivityResult.
                launchForResult(this, taskId, 2, 1);
            });

            ImageView imageView = new ImageView(this);
            imageView.setImageResource(R.mipmap.ic_sort);
            imageView.setOnClickListener(view -> {
                // Opens the sort screen with request code 2 and passes the current filters. Its
                // reply is handled as case 2 in onActivityResult.
                CarSortActivity.launchForResult(this, carModel, carSeats, 2);
            });
            linearLayout.addView(manager);
            linearLayout.addView(imageView);
            linearLayout.setGravity(Gravity.CENTER_VERTICAL);
            linearLayout.setPadding(AppInfoUtil.dptopx(this, 10),
                    AppInfoUtil.dptopx(this, 10),
                    AppInfoUtil.dptopx(this, 10),
                    AppInfoUtil.dptopx(this, 10)
            );
            titleBar.setRigthView(linearLayout);

        }

    }


    @Override
    public void initView() {

        setContentViewMy(R.layout.activity_car_list);
        // Hidden until the first response sets its visibility.
        btnAdd.setVisibility(View.GONE);
        rvDatas.setLayoutManager(new LinearLayoutManager(this));
        rvDatas.addItemDecoration(new RecycleDrividerView(this, R.drawable.divider));

    }

    @Override
    public void initData() {
        list = new ArrayList<>();

        adapter = new CarListAdapter(R.layout.item_car_list, list);
        // bindToRecyclerView attaches the adapter to the list, which the adapter's setEmptyView
        // call in getData needs.
        adapter.bindToRecyclerView(rvDatas);
        rvDatas.setAdapter(adapter);

        // Shows the refresh indicator and fires onRefresh, which resets the filters and loads page
        // 1.
        srlLayout.autoRefresh();
    }

    @Override
    public void initListener() {

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Type 2 opens the tapped car for editing with request code 1. Type 3 returns the
                // car as the RESULT extra and closes. Any other type ignores taps.
                if (type == 2)
                    CarEditActivity.launchForResult(CarListActivity.this, list.get(position), 1);
                else if (type == 3) {
                    Intent intent = new Intent();
                    intent.putExtra(RESULT, list.get(position));
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });


        // Deletion by long press is offered only for type 2.
        if (type == 2)
            adapter.setOnItemLongClickListener((adapter, view, position) -> {

                new CommonDialog(CarListActivity.this, getString(R.string.delete_message),
                        null, getString(R.string.cancel),
                        getString(R.string.sure), new CommonDialog.onDialogBtnClick() {
                    @Override
                    public void onClick() {

                        // The car is removed from the local list only after the server call
                        // succeeds, and the same captured position indexes the list in both
                        // places.
                        NetAPI.deleteVehicle(list.get(position).getId(), new OkHttpHelper.DefaultCallBack() {
                            @Override
                            public void start() {

                            }

                            @Override
                            public void onSuccess(String data) {
                                list.remove(position);
                                CarListActivity.this.adapter.setNewData(list);
                            }

                            @Override
                            public void onErro(String error, Exception e) {

                            }

                            @Override
                            public void complite() {

                            }
                        }, TAG);
                    }
                }).show();


                return true;
            });

        srlLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // pageIndex advances only on success, so a failed load-more asks for the same page
                // again.
                getData(pageIndex + 1);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull-to-refresh clears any sort filter before reloading.
                carModel = "";
                carSeats = "0";
                getData(1);
            }
        });

        setSearch.setToolsListener(new SearchEditText.SearchEditTextToolsListener() {
            @Override
            public void editTextChange(String text) {

            }

            @Override
            public void search() {

            }

            @Override
            public void deleteOnCLick() {

            }
        });

    }


    @Override
    public void onClick(View v) {

    }

    public void onViewClicked() {
        CarEditActivity.launchForResult(this, 1);
    }


    /**
     * The parameter shadows the field, and the field is updated only when a response succeeds.
     * complite ends both the refresh and the load-more indicators, whichever one was running.
     */
    public void getData(final int pageIndex) {

        NetAPI.getVehicleInfosRecords(type, this.taskId , pageIndex, pageSize, carModel, carSeats, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String data) {
                CarListActivity.this.pageIndex = pageIndex;
                MainLoadEntity<CarInfoEntity> entity = new Gson().fromJson(data, new TypeToken<MainLoadEntity<CarInfoEntity>>() {
                }.getType());

                if (entity != null) {
                    // There are no more pages once the loaded page reaches the total; for example,
                    // page 2 of 2 stops paging, and a total of 0 stops it after page 1.
                    srlLayout.setNoMoreData(CarListActivity.this.pageIndex >= entity.getTotalPages());
                    // Page 1 replaces the list contents, while later pages are appended.
                    if (CarListActivity.this.pageIndex == 1) {
                        list.clear();
                    }
                    list.addAll(entity.getItems());
                    if (list.size() == 0) {
                        adapter.setEmptyView(R.layout.layout_recyclerview_empty);
                    }
                    adapter.setNewData(list);

                    // paramValue 1 shows the add button and, for type 3, the text that leads to
                    // type 2; any other value hides both.
                    if (entity.getParamValue() == 1) {
                        btnAdd.setVisibility(View.VISIBLE);
                        if (manager != null)
                            manager.setVisibility(View.VISIBLE);
                    } else {
                        btnAdd.setVisibility(View.GONE);
                        if (manager != null)
                            manager.setVisibility(View.GONE);
                    }

                }
            }

            @Override
            public void onErro(String error, Exception e) {

            }

            @Override
            public void complite() {
                srlLayout.finishRefresh();
                srlLayout.finishLoadMore();
            }
        }, TAG);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 comes back from editing or from the type-2 screen. Request code 2 comes
        // back from CarSortActivity with the "CarType" and "Seats" extras.
        switch (requestCode) {

            case 1://编辑或管理车辆后返回
                getData(1);
                break;

            case 2:
                if (data != null) {
                    carModel = data.getStringExtra("CarType");
                    carSeats = data.getStringExtra("Seats");
                    // A blank seat count falls back to "0", the reset value. Filters set here stay
                    // in force until the next pull-to-refresh.
                    if (StringUtil.isBlank(carSeats))
                        carSeats = "0";
                    getData(1);
                }

                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (type == 2)
            setResult(RESULT_OK);
    }
}
