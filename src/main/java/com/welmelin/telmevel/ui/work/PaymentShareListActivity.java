/*
 * Displays a list fetched for one task and department in a CostShareView. launch packs the task
 * id, department id and a list of ViewInfoEntity items into an intent, and onCreate unpacks them.
 * initView hands the view-info list to the view. initData then requests the list from the server,
 * parses the JSON reply into CostShareEntity objects and passes them, with the same view-info
 * list, to that view.
 */
package com.welmelin.telmevel.ui.work;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.CostShareEntity;
import com.welmelin.telmevel.entity.ViewInfoEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.widget.CostShareView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class PaymentShareListActivity extends BaseActivity {
    @BindView(R.id.rvDatas)
    RecyclerView rvDatas;
    @BindView(R.id.csvDetails)
    CostShareView csvDetails;
    private int taskId;
    private int deptId;
    /**
     * Never changed here, so every request sends 0 for this value.
     */
    private int requestUserId = 0;
    //详情信息
    private List<ViewInfoEntity> viewInfoEntities;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are read before super.onCreate, so these fields already hold their values while
        // the base class runs its creation steps. With no extras they stay 0 and null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            taskId = bundle.getInt("TaskId");
            deptId = bundle.getInt("DeptId");
            viewInfoEntities = bundle.getParcelableArrayList("ViewInfo");
        }
        super.onCreate(savedInstanceState);
    }

    public static void launch(Context context, int taskId, int deptId, List<ViewInfoEntity> viewInfo) {
        Intent intent = new Intent(context, PaymentShareListActivity.class);
        intent.putExtra("TaskId", taskId);
        intent.putExtra("DeptId", deptId);
        // The raw cast requires callers to pass an ArrayList; any other List type throws
        // ClassCastException here.
        intent.putParcelableArrayListExtra("ViewInfo", (ArrayList) viewInfo);
        context.startActivity(intent);
    }

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.feiyongfentan));
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_payment_share_list);
        csvDetails.setInfoList(viewInfoEntities);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        NetAPI.getPaymentShareListByDept(taskId, deptId, requestUserId, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void onErro(String error, Exception e) {

            }

            @Override
            public void onSuccess(String data) {
                Gson gson = new Gson();
                // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
                // CostShareEntity objects rather than maps.
                List<CostShareEntity> costShareEntities = gson.fromJson(data, new TypeToken<List<CostShareEntity>>() {
                }.getType());
                csvDetails.setData(1, viewInfoEntities, costShareEntities);
            }

            @Override
            public void start() {

            }

            @Override
            public void complite() {

            }
        }, TAG);


    }


}
