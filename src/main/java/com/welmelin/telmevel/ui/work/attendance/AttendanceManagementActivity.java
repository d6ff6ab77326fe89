/*
 * Manages a list of attendance entries fetched from the server. An entry can be added from the
 * title-bar button (NewAttendanceActivity mode 1, no entry), edited by tapping it (mode 2 with
 * that entry) or deleted by long-pressing it. The list is reloaded on every onResume, so changes
 * made in NewAttendanceActivity appear on return. One list instance is shared by the adapter and
 * all callbacks and is only mutated in place. A delete removes the row locally by position after
 * the server reports success.
 */
package com.welmelin.telmevel.ui.work.attendance;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.AttendanceManageEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.work.attendance.adapter.AttendanceManageAdapter;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.widget.CommonDialog;
import com.welmelin.telmevel.widget.RecycleDrividerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class AttendanceManagementActivity extends BaseActivity {

    @BindView(R.id.rv_manage)
    RecyclerView rvManage;
    /**
     * Backing list handed to the adapter in initData. getData and deleteData change its contents
     * rather than replacing it, so the adapter keeps seeing the same instance.
     */
    private List<AttendanceManageEntity> lists;
    private AttendanceManageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.kaoqinguanli));
        titleBar.setRigthViewDraw(R.mipmap.attendance_add);
        titleBar.setRigthViewClickListner(v -> {
            NewAttendanceActivity.launch(AttendanceManagementActivity.this, 1, null);
        });
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_attendance_management);
    }

    @Override
    public void initData() {
        lists = new ArrayList<>();
        adapter = new AttendanceManageAdapter(R.layout.item_attendance_manager, lists);
        rvManage.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvManage.addItemDecoration(new RecycleDrividerView(this, LinearLayoutManager.VERTICAL, R.drawable.divider));
        rvManage.setAdapter(adapter);
        // Binding lets setEmptyView(int) in getData inflate the empty layout against this
        // RecyclerView.
        adapter.bindToRecyclerView(rvManage);
    }

    @Override
    public void initListener() {
        // The long-pressed position is captured by the dialog callback and used later, both to
        // look up the id and to remove the row.
        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                new CommonDialog(AttendanceManagementActivity.this, getString(R.string.delete_message),
                        null, getString(R.string.cancel), getString(R.string.sure), new CommonDialog.onDialogBtnClick() {
                    @Override
                    public void onClick() {
                        deleteData(lists.get(position).getId(), position);
                    }
                }).show();
                // Returning true consumes the long press.
                return true;
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                NewAttendanceActivity.launch(AttendanceManagementActivity.this, 2, lists.get(position));
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * The type argument is passed straight to NetAPI, and onResume always passes 0. Errors are
     * ignored, so a failed request leaves the current rows on screen.
     */
    public void getData(int type) {
        NetAPI.getAttendanceList(type, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
            }

            @Override
            public void onSuccess(String t) {
                // A body that parses to null leaves the list empty.
                List<AttendanceManageEntity> list = new Gson().fromJson(t, new TypeToken<List<AttendanceManageEntity>>() {
                }.getType());
                lists.clear();
                if (list != null) {
                    lists.addAll(list);
                }
                adapter.notifyDataSetChanged();
                // The empty view is attached only when the reload produced zero rows. For example,
                // a body of "[]" or one parsing to null gives an empty list, so the empty layout
                // is shown.
                if (lists == null || lists.size() == 0) {
                    adapter.setEmptyView(R.layout.layout_recyclerview_empty);
                }
            }

            @Override
            public void complite() {

            }

            @Override
            public void onErro(String msg, Exception e) {

            }
        }, TAG);
    }

    /**
     * A progress indicator spans the request, shown in start and hidden in complite. On failure
     * only a toast appears and the list is untouched.
     */
    public void deleteData(int id, int position) {
        NetAPI.deleteAttendance(id, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String t) {
                TostUtil.show(getString(R.string.succeed));
                // Removal is by index, not by id, so it relies on the list order being unchanged
                // since the long press.
                lists.remove(position);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void complite() {
                dissmisProgress();
            }

            @Override
            public void onErro(String msg, Exception e) {
                TostUtil.show(getString(R.string.failed));
            }
        }, TAG);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on every resume is what makes additions and edits made in
        // NewAttendanceActivity show up when the user returns.
        getData(0);
    }
}
