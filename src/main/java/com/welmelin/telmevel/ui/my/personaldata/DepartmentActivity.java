/*
 * Lists the departments (user groups) of the current user. An empty list is bound to the adapter
 * first. The person-info response then appends that user's groups to the same list instance and
 * refreshes the view. The request is made once, from initData.
 */
package com.welmelin.telmevel.ui.my.personaldata;

import android.view.View;
import android.widget.ListView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.PersonMessageEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.my.adapter.DepartmentAdapter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class DepartmentActivity extends BaseActivity {

    private ListView lv;
    private DepartmentAdapter adapter;
    /**
     * Shared with the adapter; it is only appended to, so the rows come from the single request
     * made in initData.
     */
    List<PersonMessageEntity.UserGroupBean> list;

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.department));
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_my_many);
        lv = (ListView) findViewById(R.id.lv_many);
    }

    @Override
    public void initData() {
        list = new ArrayList<>();
        adapter = new DepartmentAdapter(this, list);
        lv.setAdapter(adapter);

        NetAPI.getPersonMessage(new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void complite() {

            }

            @Override
            public void onErro(String erroMessage, Exception e) {

            }

            @Override
            public void onSuccess(String result) {
                PersonMessageEntity person = new Gson().fromJson(result, PersonMessageEntity.class);
                if (person != null && !person.equals("")) {
                    // Appended to the list the adapter already holds, so notifyDataSetChanged is
                    // enough to show the groups.
                    list.addAll(person.getUserGroup());
                }
                // Called even when parsing gave no person, so the list is redrawn either way.
                adapter.notifyDataSetChanged();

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
