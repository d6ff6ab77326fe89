/*
 * Lets the user tick any number of permission roles from a server list and returns the ticked ones
 * to the caller as an activity result. The caller passes a comma-joined id string through
 * launchForResult. initData creates an empty list that the adapter shares, and autoRefresh in
 * initListener sends the first getData(1). Each successful page is appended to that shared list,
 * and roles named in the caller's string are ticked. Row taps flip ticks, and the title's confirm
 * button returns every ticked role under "DATA" with RESULT_OK.
 */
package com.welmelin.telmevel.ui.Commom;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.annimon.stream.Stream;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.PermissionEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.Commom.adapter.RoleChooseAdapter;
import com.welmelin.telmevel.widget.RecycleDrividerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 权限角色列表
 */

public class RoleChooseActivity extends BaseActivity   {
     RecyclerView rvDatas;
     SmartRefreshLayout srlLayout;
     /**
      * Starts at 0 and only moves when a non-empty page arrives.
      */
     private int pageIndex;
     /**
      * Raw "ID" extra from the caller, role ids joined by commas; a role is pre-checked when its
      * role id is one of them.
      */
     private String chooseIds;
    List<PermissionEntity> entitys;
    RoleChooseAdapter adapter;
    /**
     * The context is cast to Activity, so it must be one. A null ids string is allowed and simply
     * leaves every role unticked.
     */
    public static void launchForResult(Context context,String ids,int requestCode){
        Intent intent=new Intent(context,RoleChooseActivity.class);
        intent.putExtra("ID",ids);
        ((Activity) context).startActivityForResult(intent,requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate so the ids are already set when the base class's setup runs.
        chooseIds=getIntent().getStringExtra("ID");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.xuanzecanyujuese));
        titleBar.setRightTextView(getString(R.string.sure));
        titleBar.setRigthViewClickListner(v -> {
            // Filters the whole shared list, so ticked rows from every page loaded so far are
            // returned.
            List<PermissionEntity> select= Stream.of(entitys).filter(permissionEntity -> permissionEntity.isCheck()).toList();
            Intent intent=new Intent();
            intent.putParcelableArrayListExtra("DATA",(ArrayList)select);
            setResult(Activity.RESULT_OK,intent);
            finish();
        });
    }
    @Override
    public void onClick(View v) {

    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_role_choose);
        rvDatas.setLayoutManager(new LinearLayoutManager(this));
        rvDatas.addItemDecoration(new RecycleDrividerView(this,R.drawable.divider_line_padding_left));
    }

    @Override
    public void initData() {
        entitys=new ArrayList<>();
        // The adapter holds the same list instance that getData fills, so appended rows appear
        // after notifyDataSetChanged.
        adapter=new RoleChooseAdapter(R.layout.item_choose_type,entitys,chooseIds);
        rvDatas.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        srlLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // pageIndex holds the last page loaded successfully, so load-more requests the next
                // one.
                getData(pageIndex+1);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getData(1);
            }
        });
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // The tick is stored on the entity itself, which is what the confirm button filters
            // on.
            entitys.get(position).setCheck(!entitys.get(position).isCheck());
            this.adapter.notifyDataSetChanged();
        });
        // Fires the refresh listener, which requests page 1.
        srlLayout.autoRefresh();
    }

    public void getData(int index){
        // Requests page index with up to 100 roles per page. The other two arguments are passed as
        // they stand.
        NetAPI.getPermission(index, 100, "roles", "", new OkHttpHelper.DefaultCallBack() {
            @Override
            public void onSuccess(String response) {
                List<PermissionEntity> permissionEntities=new ArrayList<>();
                permissionEntities=new Gson().fromJson(response,new TypeToken<List<PermissionEntity>>(){}.getType());
                // A null or empty page leaves both the list and pageIndex untouched, so the next
                // load-more asks for the same page again.
                if(permissionEntities!=null&&!permissionEntities.isEmpty()) {
                    // Only a page-1 response replaces the old rows; later pages append.
                    if(index==1) {
                        entitys.clear();
                    }
                    entitys.addAll(permissionEntities);
                    pageIndex=index;
                }
                // Ticking after addAll still reaches the shown rows because the list holds these
                // same objects. Example: chooseIds "4,7" becomes ",4,7,", which contains ",7," but
                // not ",47,".
                if(chooseIds!=null&&permissionEntities!=null) {
                    for (PermissionEntity entity : permissionEntities) {
                        // Whole-id match within the comma-joined ids, so "1" does not match "12".
                        if (("," + chooseIds + ",").contains("," + entity.getRoleId() + ",")) {
                            entity.setCheck(true);
                        }
                    }
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void start() {

            }

            @Override
            public void complite() {
                // Both indicators are stopped because this callback cannot tell whether a refresh
                // or a load-more started the request.
                srlLayout.finishRefresh();
                srlLayout.finishLoadMore();
            }

            @Override
            public void onErro(String res, Exception e) {

            }
        },TAG);
    }
}
