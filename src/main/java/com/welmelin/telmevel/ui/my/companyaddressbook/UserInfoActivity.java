/*
 * Shows the members of one role, named by the roleId and roleName extras, fetched from the server
 * in pages of 20. Refresh, load-more and each successful add all go through getRolembrs. Besides
 * filling datas for the adapter, getRolembrs records each loaded user id in ischooses. That list
 * is passed to OfficerChooseActivity, which returns newly chosen people to onActivityResult, where
 * one add request is sent per person. A long press removes a member after confirmation, except
 * that the signed-in user cannot remove themself from role "2".
 */
package com.welmelin.telmevel.ui.my.companyaddressbook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.appcommon.Application;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.OperatorUserEntity;
import com.welmelin.telmevel.entity.PermissionUserInfoEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.Commom.OfficerChooseActivity;
import com.welmelin.telmevel.ui.my.adapter.UserInfoAdapter;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TempUtils;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.widget.CommonDialog;
import com.google.gson.Gson;

import in.srain.cube.views.loadmore.LoadMoreContainer;
import in.srain.cube.views.loadmore.LoadMoreHandler;
import in.srain.cube.views.loadmore.LoadMoreListViewContainer;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

public class UserInfoActivity extends BaseActivity implements  AdapterView.OnItemLongClickListener {

    private ListView lv;
    private Button add;   //添加成员
    private PtrFrameLayout mPtrFrame;
    private LoadMoreListViewContainer loadMore;
    private UserInfoAdapter adapter;
    /**
     * Backing list shared with the adapter; getRolembrs and the delete callback change it in
     * place.
     */
    List<PermissionUserInfoEntity.ItemsEntity> datas;
    private String roleId;
    private String roleName;
    /**
     * Holds the most recent list of people returned by the chooser.
     */
    private List<OperatorUserEntity> operatorUserEntity = new ArrayList<>();
    /**
     * User ids of loaded and newly chosen members, sent to the chooser under CHOOSE_OFFICERS and
     * trimmed when a member is deleted.
     */
    private List<OperatorUserEntity> ischooses = new ArrayList<>();//选中列表
    /**
     * Scratch list used only while rebuilding datas after a delete.
     */
    private List<PermissionUserInfoEntity.ItemsEntity> list = new ArrayList<>();
    private final int KEY_INSERTROLEMBR = 0;
    int PageIndex = 1;
    int PageSize = 20;
    /**
     * Sort field name sent to the server; members come back ordered by it in ascending order.
     */
    String UserDspName = "UserDspName";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extras are read before super.onCreate, so roleId and roleName are set before any
        // base-class setup that runs there. Without extras, roleId stays null and getRolembrs
        // sends no request.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            roleId = bundle.getString("roleId");
            roleName = bundle.getString("roleName");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        // The screen title is the role name passed in by the caller.
        titleBar.setTitle(roleName);
    }

    @Override
    public void initView() {
        // Uses the same layout and view ids as SystemadministratorActivity.
        setContentViewMy(R.layout.activity_my_systemadministrator);
        lv = (ListView) findViewById(R.id.lv_systemadministrator);
        mPtrFrame = (PtrFrameLayout) findViewById(R.id.pcfl_ptrFrame);
        loadMore = (LoadMoreListViewContainer) findViewById(R.id.loadMore);
        add = (Button) findViewById(R.id.btn_addmember);
        initPtrframe();
    }

    @Override
    public void initData() {
        datas = new ArrayList<>();
        adapter = new UserInfoAdapter(this, datas);
        lv.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        add.setOnClickListener(this);
        lv.setOnItemLongClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_addmember) {
            //跳转到添加成员页面
            Bundle bundle = new Bundle();
            bundle.putInt("TYPE", 1);//1单选 2多选
            bundle.putInt("CHOOSE_TYPE", 2); //1按组织选人  2按人员选人
            bundle.putInt("OFTENUSER_TYPE", 0); //0 查全部  1只查常用 单 2只查常用 多
            bundle.putInt("KEY_TITLE", 2);  //1为申请人  2为系统管理员
            // ischooses is created as an ArrayList, so the cast holds.
            bundle.putParcelableArrayList("CHOOSE_OFFICERS", (ArrayList<? extends Parcelable>) ischooses);
            // Request code 0 is the only one onActivityResult handles.
            startActivityForResult(OfficerChooseActivity.class, bundle, 0);
        }
    }

    private void initPtrframe() {
        TempUtils.setRefreshParams(getApplicationContext(), mPtrFrame);
        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Refresh is allowed only when the first row is at position 0 with its top not
                // above the list's edge. Otherwise the library's default check decides.
                int firstVisibleItem = lv.getFirstVisiblePosition();
                if (firstVisibleItem == 0) {
                    View firstVisibleChild = lv.getChildAt(firstVisibleItem);
                    if (firstVisibleChild != null) {
                        return firstVisibleChild.getTop() >= 0;

                    }
                }
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, lv, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                getLvData();
            }
        });
        mPtrFrame.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Starts the first load 100ms after setup through onRefreshBegin.
                mPtrFrame.autoRefresh(false);
            }
        }, 100);
        TempUtils.setLoadMoreParams(getApplicationContext(), loadMore);
        loadMore.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                loadMore();
            }
        });
    }

    private void getRolembrs() {
        // With a null roleId nothing is requested, so neither the list nor the footer changes.
        if (roleId != null) {
            NetAPI.getRolembrs(roleId, UserDspName, "asc", PageIndex, PageSize, new OkHttpHelper.DefaultCallBack() {
                @Override
                public void start() {
                }

                @Override
                public void onSuccess(String text) {
                    if (!StringUtil.getInstance().isNullStr(text)) {
                        PermissionUserInfoEntity permissionUserInfoEntity = new Gson().fromJson(text, PermissionUserInfoEntity.class);
                        // The footer stays active while PageIndex is below the server's total page
                        // count. With 2 pages, it stops after page 2.
                        if (PageIndex >= permissionUserInfoEntity.getTotalPages()) {
                            loadMore.loadMoreFinish(false, false);
                        } else {
                            loadMore.loadMoreFinish(false, true);
                        }
                        if (permissionUserInfoEntity.getItems().size() == 0) {
                            TempUtils.setEmptyView2(UserInfoActivity.this, lv, 16);
                        }
                        // Page 1 replaces the list; later pages append.
                        if (PageIndex == 1) {
                            datas.clear();
                        }
                        datas.addAll(permissionUserInfoEntity.getItems());

                        for(PermissionUserInfoEntity.ItemsEntity itemsEntity:permissionUserInfoEntity.getItems()){
                            OperatorUserEntity operatorUserEntity=new OperatorUserEntity();
                            // Integer.parseInt throws NumberFormatException if a user id is not
                            // numeric.
                            operatorUserEntity.setRequestorUserId(Integer.parseInt(itemsEntity.getUserId()));
                            ischooses.add(operatorUserEntity);
                        }

                    }
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onErro(String message, Exception e) {
                    TostUtil.show(message);
                    // Steps back the page that failed, so the next load-more asks for it again.
                    if (PageIndex > 1) {
                        PageIndex--;
                    }
                    // Re-enables the footer after a failure so the user can retry.
                    loadMore.loadMoreFinish(false, true);
                }

                @Override
                public void complite() {
                    mPtrFrame.refreshComplete();
                }
            }, TAG);
        }
    }

    private void getLvData() {
        PageIndex = 1;
        getRolembrs();
    }

    private void loadMore() {
        PageIndex++;
        getRolembrs();
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Indexes datas directly, which works because the adapter was built on this list.
        final PermissionUserInfoEntity.ItemsEntity entity = datas.get(position);
        // Compares the signed-in user's numeric id with the row's parsed id. With signed-in user
        // 57, a row with userId "57" and roleId "2", a toast is shown instead of the dialog.
        if (Application.getApplication().getUserInfoEntity().getUserId() == Integer.parseInt(entity.getUserId())  && roleId.equals("2")
                ) {
            TostUtil.show(getString(R.string.delmyself));
        } else {
            CommonDialog dialog = new CommonDialog(UserInfoActivity.this, getString(R.string.delete_message), null, getString(R.string.cancel),
                    getString(R.string.sure), new CommonDialog.onDialogBtnClick() {
                @Override
                public void onClick() {
                    // The delete request sends the role id, the user's id and name, and the role
                    // name.
                    NetAPI.deleteRolembrs(roleId, entity.getUserId(), entity.getUserName(), roleName, new OkHttpHelper.DefaultCallBack() {
                        @Override
                        public void start() {
                        }

                        @Override
                        public void onSuccess(String text) {
                            TostUtil.show(UserInfoActivity.this.getString(R.string.del_success));
                            // Removes the entry, then copies datas through list and back, keeping
                            // the same instance the adapter and getRolembrs share.
                            datas.remove(entity);
                            list.clear();
                            list.addAll(datas);
                            datas.clear();
                            datas.addAll(list);
                            adapter.resetData(datas);

                            List <OperatorUserEntity> l = new ArrayList<OperatorUserEntity>();
                            // Iterates over a copy so removing from ischooses inside the loop does
                            // not throw ConcurrentModificationException. Ids are compared as
                            // strings, so "57" matches an entry whose requestor id is 57.
                            l.addAll(ischooses);
                            for(OperatorUserEntity oue:l){
                                if(entity.getUserId().equals(""+oue.getRequestorUserId())){
                                    ischooses.remove(oue);
                                }
                            }


                        }
                        @Override
                        public void onErro(String message, Exception e) {

                        }
                        @Override
                        public void complite() {
                            // Ends the pull-to-refresh header once the delete call finishes.
                            mPtrFrame.refreshComplete();
                        }
                    }, TAG);
                }
            });
            dialog.show();
        }
        // Returning false leaves the long press unconsumed.
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result for request code 0 that carries data is handled.
        if (resultCode == Activity.RESULT_OK && data != null && requestCode == 0) {
            operatorUserEntity = data.getParcelableArrayListExtra("CHOOSE_OFFICERS");
            // Chosen people join ischooses right away, before any add request succeeds.
            ischooses.addAll(operatorUserEntity);

            // Sends one add request per chosen person. Each success reloads the current page, so
            // choosing 3 people gives 3 requests and up to 3 reloads.
            for(int i=0;i<operatorUserEntity.size();i++){
                NetAPI.addRolembrs(roleId, operatorUserEntity.get(i).getRequestorUserId() + "", operatorUserEntity.get(i).getRequestor(), roleName, new OkHttpHelper.DefaultCallBack() {
                    @Override
                    public void start() {
                        // Each request shows the progress indicator on start and hides it in
                        // complite.
                        showProgress();
                    }

                    @Override
                    public void onSuccess(String text) {
                        TostUtil.show(UserInfoActivity.this.getString(R.string.add_success));
                        getRolembrs();
                    }

                    @Override
                    public void onErro(String message, Exception e) {
                        TostUtil.show(message);
                    }

                    @Override
                    public void complite() {
                        dissmisProgress();

                    }
                }, TAG);

            }

        }
    }

    @Override
    protected void onResume() {
        // getLvData restarts at page 1, so returning to the screen after paging replaces the list
        // with the first page.
        getLvData();
        super.onResume();
    }

}
