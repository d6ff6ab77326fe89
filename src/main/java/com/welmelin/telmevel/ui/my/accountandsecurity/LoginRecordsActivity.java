/*
 * Shows login records in a RecyclerView, one row per record with its login time and device type.
 * The adapter wraps the datas list itself. The request callback adds the parsed records to that
 * list and then notifies the adapter.
 */
package com.welmelin.telmevel.ui.my.accountandsecurity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.LoginLogEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.utils.TostUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 登录记录: the user's recent logins, newest as the server orders them.
 */
public class LoginRecordsActivity extends BaseActivity {
    private RecyclerView rvRecords;
    /**
     * Shared with the adapter. Replacing this list instead of adding to it would leave the adapter
     * showing the old one.
     */
    private List<LoginLogEntity> datas = new ArrayList<>();
    private BaseQuickAdapter<LoginLogEntity, BaseViewHolder> adapter;

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.login_records));
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_login_records);
        rvRecords = (RecyclerView) findViewById(R.id.rv_login_records);
        rvRecords.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void initData() {
        // The adapter is attached before the request starts, so the list shows empty until the
        // reply arrives.
        adapter = new BaseQuickAdapter<LoginLogEntity, BaseViewHolder>(R.layout.item_login_records, datas) {
            @Override
            protected void convert(BaseViewHolder helper, LoginLogEntity item) {
                helper.setText(R.id.tv_login_time, item.getLoginTime());
                helper.setText(R.id.tv_login_device, item.getMobileType());
            }
        };
        rvRecords.setAdapter(adapter);
        NetAPI.getLoginLog(new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void complite() {
                dissmisProgress();
            }

            @Override
            public void onSuccess(String result) {
                List<LoginLogEntity> list = new Gson().fromJson(result, new TypeToken<List<LoginLogEntity>>() {
                }.getType());
                // A null parse result adds nothing, and the notify call below then just redraws
                // the current rows.
                if (list != null) {
                    datas.addAll(list);
                }
                // Needed because the list was changed directly, not through the adapter.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onErro(String erroinfo, Exception e) {
                // On error the list stays as it was and only the message is shown.
                TostUtil.show(erroinfo);
            }
        }, TAG);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onClick(View v) {

    }
}
