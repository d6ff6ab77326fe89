/*
 * Shows the user's positions in a list. initData connects an empty list to a PositionAdapter and
 * then requests the person's details with NetAPI.getPersonMessage. On success, the userGroup
 * entries from the parsed PersonMessageEntity are added to that same list and the adapter is
 * refreshed. Errors are ignored, so the list stays empty.
 */
package com.welmelin.telmevel.ui.my.personaldata;

import android.view.View;
import android.widget.ListView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.PersonMessageEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.my.adapter.PositionAdapter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class PositionActivtiy extends BaseActivity {
    private ListView lv;
    PositionAdapter adapter;
    /**
     * This list is shared with the adapter, so adding entries here changes what the ListView shows
     * once notifyDataSetChanged is called.
     */
    List<PersonMessageEntity.UserGroupBean> list;

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.position));
    }
    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_my_many);
        lv=(ListView)findViewById(R.id.lv_many);
    }

    @Override
    public void initData() {
        // The list is created before the adapter because the adapter keeps a reference to it.
        list =new ArrayList<>();
        adapter=new PositionAdapter(this,list);
        lv.setAdapter(adapter);
        //查询人员信息
        NetAPI.getPersonMessage(new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String result) {
                Gson gson =new Gson();
                PersonMessageEntity personMessageEntity=gson.fromJson(result,PersonMessageEntity.class);
                if (personMessageEntity!=null&&!personMessageEntity.equals("")){
                    list.addAll(personMessageEntity.getUserGroup());
                }
                // The adapter is refreshed even when nothing was added, because the entity was
                // null.
                adapter.notifyDataSetChanged();
            }

            // A failed request leaves the list empty, and the user is not told.
            @Override
            public void onErro(String info, Exception e) {

            }

            @Override
            public void complite() {

            }
        },TAG);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onClick(View v) {

    }
}
