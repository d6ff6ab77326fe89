/*
 * Shows a paged, searchable list of entertainment-vehicle records in one of two forms and returns
 * the user's choice through the activity result. The request code passed at launch decides the
 * form: 40 uses the hospitality adapter and NetAPI.getEntertainmentList, and any other value uses
 * the vehicle adapter and NetAPI.getEntertainVehicle. onCreate copies the launch extras into
 * fields, initData builds only the chosen adapter over the shared list, and one callback merges
 * each page into that list for getData and getMoreData alike. With chooseType 2 rows are toggled
 * and a confirm button returns the checked ones; otherwise one tap returns one row.
 */
package com.welmelin.telmevel.ui.Commom;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.annimon.stream.Stream;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.EntertainVehicleEntity;
import com.welmelin.telmevel.entity.MainLoadEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.Commom.adapter.EntertainHospitalityVehicleChooseAdapter;
import com.welmelin.telmevel.ui.Commom.adapter.EntertainVehicleChooseAdapter;
import com.welmelin.telmevel.utils.TextWatherUtils;
import com.welmelin.telmevel.widget.RecycleDrividerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class EntertainVehicleChooseActivity extends BaseActivity {
    /**
     * Key for the chosen-number extra, shared by launchForResult and onCreate.
     */
    public static String NO = "NO";
    RecyclerView rvContract;
    SmartRefreshLayout srlLayout;
    EditText etSeachInput;
    ImageView ivDelete;
    ImageView back;
    /**
     * Single backing list for whichever adapter is built; the callback fills it and the click
     * handlers read it by position.
     */
    private List<EntertainVehicleEntity> list;
    private OkHttpHelper.DefaultCallBack callBack;
    /**
     * Only one of adapter and adapter_Hospitality is created, depending on requestCode, and the
     * other stays null, so every use below repeats the same requestCode test to pick the live one.
     */
    private EntertainVehicleChooseAdapter adapter;
    private EntertainHospitalityVehicleChooseAdapter adapter_Hospitality;
    /**
     * 1-based page number read by the callback: 1 means replace the rows, and a higher value means
     * append.
     */
    private int pageIndex = 1;
    private int pageSize = 15;
    private int chooseType;
    private String no;
    private String userId;
    private String flowCode;
    private int formListType;

    @Override
    protected void onCreate(Bundle saveInstance) {
        // requestCode is read here, before any init step uses it to choose the adapter and
        // endpoint. Without extras it stays 0, which selects the vehicle form, and chooseType
        // stays 0 (single-select).
        Bundle bundle = getIntent().getExtras();
        if(bundle != null) {
            no = bundle.getString(NO);
            flowCode=bundle.getString("FLOWCODE");
            userId=bundle.getString("UserId");
            chooseType = bundle.getInt("ChooseType", 1);
            formListType = bundle.getInt("ChooseListType");
            requestCode=bundle.getInt("requestCode");
        }

        super.onCreate(saveInstance);
    }

    /**
     * request is stored under "requestCode" as well as used as the result request code, so passing
     * 40 here switches the screen to the hospitality form.
     */
    public static void launchForResult(BaseActivity activity, int chooseType, int formListType, String flowCode, String no,String userId, int request) {
        Bundle bundle = new Bundle();
        bundle.putString(EntertainVehicleChooseActivity.NO, no);
        bundle.putString("FLOWCODE", flowCode);
        bundle.putString("UserId", userId);
        bundle.putInt("ChooseType", chooseType);
        bundle.putInt("ChooseListType", formListType);
        bundle.putInt("requestCode", request);
        activity.startActivityForResult(EntertainVehicleChooseActivity.class, bundle, request);
    }
    private int requestCode;
    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        // flowCode must not be null because equals is called on it; the title depends only on
        // flowCode, not on requestCode.
        if(flowCode.equals("F0023"))
            titleBar.setTitle(getString(R.string.xuanzeyewuzhaodaifeishenqingdan));
        else
            titleBar.setTitle(getString(R.string.xuanzecheliangweixiushenqingdan));
        if (2 == chooseType) {
            titleBar.setRightTextView(getString(R.string.sure));
            titleBar.setRigthViewClickListner(v -> {
                // Gathers the checked rows across all loaded pages, since list keeps appending
                // until a refresh.
                List<EntertainVehicleEntity> result = Stream.of(list).filter((obj)->obj.isCheck()).toList();
                Intent intent = new Intent();
                // Multi-select returns a parcelable list under "DATA"; single-select uses the same
                // key for one entity.
                intent.putParcelableArrayListExtra("DATA", (ArrayList<? extends android.os.Parcelable>) result);
                setResult(RESULT_OK, intent);
                finish();
            });
        }
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_entertain_vehicle);
        // The clear icon stays hidden until the search box has text, and the back icon is hidden.
        ivDelete.setVisibility(View.GONE);
        etSeachInput.setHint(R.string.search);
        back.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        list = new ArrayList<>();
        // request code 40 selects the hospitality list, anything else the vehicle list
        if(requestCode==40){
            // The adapter gets "0" in multi-select mode and the chosen number otherwise.
            adapter_Hospitality = new EntertainHospitalityVehicleChooseAdapter(R.layout.item_entertain_hospitality,list, chooseType == 2 ? "0" : no);
        }else{
            adapter = new EntertainVehicleChooseAdapter(R.layout.item_contract_invoice, list, chooseType == 2 ? "0" : no);
        }
        rvContract.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvContract.addItemDecoration(new RecycleDrividerView(this, LinearLayoutManager.VERTICAL, R.drawable.divider_line_padding_left48));
        // This test must agree with the one above, or the RecyclerView would be given the adapter
        // that was never built.
        if(requestCode==40){
            rvContract.setAdapter(adapter_Hospitality);
            adapter_Hospitality.bindToRecyclerView(rvContract);
        }else{
            rvContract.setAdapter(adapter);
            adapter.bindToRecyclerView(rvContract);
        }

        callBack = new OkHttpHelper.DefaultCallBack() {
            @Override
            public void onSuccess(String json) {
                // Both endpoints are parsed into the same page wrapper of EntertainVehicleEntity.
                MainLoadEntity<EntertainVehicleEntity> result = new Gson().fromJson(json, new TypeToken<MainLoadEntity<EntertainVehicleEntity>>() {
                }.getType());
                if(pageIndex == 1) {
                    list.clear();
                }
                // With 4 total pages, pages 1 to 3 leave load-more on and page 4 turns it off.
                if(pageIndex >= result.getTotalPages()) {
                    srlLayout.setEnableLoadMore(false);
                } else {
                    srlLayout.setEnableLoadMore(true);
                }

                // pre-check the items whose task id is among the already chosen ones
                if(no != null && chooseType == 2 && result.getItems() != null) {
                    for(EntertainVehicleEntity entity : result.getItems()) {
                        // A task id is matched whole against the comma-separated chosen ids.
                        if(("," + no + ",").contains("," + entity.getTaskId() + ",")) {
                            entity.setCheck(true);
                        }
                    }
                }

                // getItems is used with the null check applied above.
                if(result.getItems() != null) {
                    list.addAll(result.getItems());
                }
               // The empty view goes on whichever adapter exists, and only when no rows have
               // loaded.
               if(list == null || list.size() == 0){
                   if(requestCode==40){
                       adapter_Hospitality.setEmptyView(R.layout.layout_recyclerview_empty);
                   }else{
                       adapter.setEmptyView(R.layout.layout_recyclerview_empty);
                   }
               }
               // The shared list is handed back to the live adapter so it redraws with every page
               // so far.
               if(requestCode==40){
                   adapter_Hospitality.setNewData(list);
               }else{
                   adapter.setNewData(list);
               }
            }

            @Override
            public void complite() {
                // Stopping both indicators lets this callback end either a refresh or a load-more.
                srlLayout.finishRefresh();
                srlLayout.finishLoadMore();
            }

            @Override
            public void onErro(String msg, Exception e) {
                // No message is shown; only getMoreData's increment is undone so the same page is
                // asked for next time, and page 1 stays 1.
                if(pageIndex > 1) pageIndex--;
            }

            @Override
            public void start() {

            }
        };

        // The first load comes from the refresh listener, which calls getData.
        srlLayout.autoRefresh();
    }

    @Override
    public void initListener() {
        srlLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getMoreData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
            }
        });

        etSeachInput.addTextChangedListener(new TextWatherUtils() {
            @Override
            public void afterTextChanged(Editable s) {
                if(s.length() > 0) ivDelete.setVisibility(View.VISIBLE);
                else ivDelete.setVisibility(View.GONE);
            }
        });
        // Clear-icon clicks go to onClick.
        ivDelete.setOnClickListener(this);
        etSeachInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search action or an Enter key reloads from page 1 with the typed text and
                // consumes the event.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    getData();
                    return true;
                }
                return false;
            }
        });
        // Item clicks are wired on whichever adapter exists; both branches behave the same way.
        if(requestCode==40){
            adapter_Hospitality.setOnItemClickListener((adapter, view, position) -> {
                if(2 == chooseType) {
                    // In multi-select a tap only flips the check flag; the title button returns
                    // the result.
                    list.get(position).setCheck(!list.get(position).isCheck());
                    adapter.notifyDataSetChanged();
                } else {
                    Intent intent = new Intent();
                    // Single-select returns the tapped row under "DATA" and closes.
                    intent.putExtra("DATA", list.get(position));
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });
        }else{
            adapter.setOnItemClickListener((adapter, view, position) -> {
                if(2 == chooseType) {
                    list.get(position).setCheck(!list.get(position).isCheck());
                    adapter.notifyDataSetChanged();
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("DATA", list.get(position));
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });
        }

    }

    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.iv_delete){
            // Setting empty text and then calling getData reloads page 1 unfiltered.
            etSeachInput.setText("");
            getData();
        }
    }

    public void getMoreData(){
        // Incremented before the call and undone on error.
        pageIndex ++;
        // Paging must hit the same endpoint as the first page, so the requestCode test is repeated
        // here.
        if(requestCode==40) {
            NetAPI.getEntertainmentList(pageIndex,pageSize,etSeachInput.getText().toString(), flowCode,formListType, userId, callBack, TAG);
        }else {
            NetAPI.getEntertainVehicle(pageIndex, pageSize, etSeachInput.getText().toString(), flowCode,formListType, userId, callBack, TAG);
        }
    }

    public void getData(){
        // Resetting to 1 first makes the callback replace the list when the reply arrives.
        pageIndex = 1;
        if(requestCode==40) {
            NetAPI.getEntertainmentList(pageIndex,pageSize,etSeachInput.getText().toString(), flowCode, formListType, userId, callBack, TAG);
        }else {
            NetAPI.getEntertainVehicle(pageIndex,pageSize,etSeachInput.getText().toString(), flowCode,formListType, userId, callBack, TAG);
        }

    }
}
