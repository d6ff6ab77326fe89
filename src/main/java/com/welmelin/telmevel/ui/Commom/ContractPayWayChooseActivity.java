/*
 * Shows a caller-supplied list of contract payment-type entries, marks the current choice, and
 * returns the tapped entry as the activity result. launchForResult puts the current choice and the
 * list into extras, onCreate reads them back, and initData builds the adapter from them; a tap
 * puts the entry under RESULT and finishes with RESULT_OK.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.entity.ContractPmtTypsEntity;
import com.welmelin.telmevel.ui.Commom.adapter.ContractPayWayChooseAdapter;
import com.welmelin.telmevel.widget.RecycleDrividerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Descriptions:合同,支付,收款选择
 *
 */

public class ContractPayWayChooseActivity extends BaseActivity {
    public final static String RESULT = "result";
    RecyclerView rvDatas;
    private List<ContractPmtTypsEntity> list;
    /**
     * Starts empty but is replaced by the CHOOSE extra whenever extras exist, which gives null if
     * the caller did not provide it.
     */
    private String chooseItem = "";

    private ContractPayWayChooseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            chooseItem = bundle.getString("CHOOSE");
            // The list comes only from extras; nothing is fetched from the network.
            list = bundle.getParcelableArrayList("DATA");
        }
        super.onCreate(savedInstanceState);
    }


    public static void launchForResult(Context context, String chooseItem, List<ContractPmtTypsEntity> list, int requestCode) {
        Intent intent = new Intent(context, ContractPayWayChooseActivity.class);
        intent.putExtra("CHOOSE", chooseItem);
        // The caller must pass an ArrayList and the context must be an Activity, otherwise these
        // casts throw ClassCastException.
        intent.putParcelableArrayListExtra("DATA", (ArrayList<? extends Parcelable>) list);
        ((Activity)context).startActivityForResult(intent, requestCode);
    }

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.xuanzehetongfukuanfangshi));
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_contract_pay_way_choose);
        rvDatas.setLayoutManager(new LinearLayoutManager(this));
        rvDatas.addItemDecoration(new RecycleDrividerView(this, R.drawable.divider_line_padding_left48));

    }

    @Override
    public void initData() {
        // Falls back to an empty list when no DATA extra arrived, so the adapter and the click
        // handler always have a list to use.
        if (list == null) {
            list = new ArrayList<>();
        }
        adapter = new ContractPayWayChooseAdapter(R.layout.item_choose_type, list, chooseItem);
        rvDatas.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // position indexes the same list the adapter was built with, so the returned entry
                // is exactly the tapped row.
                intent.putExtra(RESULT, list.get(position));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void onClick(View view) {

    }
}
