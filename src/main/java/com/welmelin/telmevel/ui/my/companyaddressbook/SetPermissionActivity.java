/*
 * Lists roles fetched from the server and switches between a view mode and an edit mode using a
 * text view in the title bar. The text of tv is the mode flag that both list listeners read. In
 * view mode, tapping a role opens UserInfoActivity with its id and name. In edit mode, tapping
 * opens AddPermissionActivity to edit the role, and a long press deletes it after a confirmation.
 * Roles whose companyId is "0" are protected from both actions. tvAdd is bound by ButterKnife in
 * onCreate and opens AddPermissionActivity in mode 1, and the list reloads on every onResume.
 */
package com.welmelin.telmevel.ui.my.companyaddressbook;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.PermissionEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.my.adapter.PermissionAdapter;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.widget.CommonDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class SetPermissionActivity extends BaseActivity {

    private ListView lv;
    PermissionAdapter permissionAdapter;

    /**
     * Backing list of the adapter; getData replaces its contents and a confirmed delete removes
     * one entry by position.
     */
    List<PermissionEntity> entitys;

    @Override
    protected String getTag() {
        return getLocalClassName();
    }


    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.set_permission));
        Drawable drawable = getResources().getDrawable(R.mipmap.my_wenhao);
        drawable.setBounds(0, 0, drawable.getMinimumHeight(), drawable.getMinimumHeight());
        titleBar.getTitleTv().setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        titleBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(SystemManagerHelpActivity.class);
            }
        });
        // The label of tv doubles as the mode: the edit label means viewing and the cancel label
        // means editing.
        tv = new TextView(this);
        tv.setText(getString(R.string.edit));
        tv.setTextColor(getResources().getColor(R.color.menu_text_blue));
        titleBar.setRigthView(tv);
        titleBar.setRigthViewClickListner(v -> {
            // Entering edit mode hides tvAdd and leaving it shows tvAdd again, so tvAdd must
            // already be bound when the toggle is tapped.
            if (tv.getText().equals(getString(R.string.edit))) {
                tv.setText(getString(R.string.cancel));
                tvAdd.setVisibility(View.GONE);
            } else {
                tv.setText(getString(R.string.edit));
                tvAdd.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void initView() {

        setContentViewMy(R.layout.activity_my_setpermission);
        lv = ((ListView) findViewById(R.id.lv_permission));


    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initData() {
        // Created before the adapter so the adapter and getData share one list.
        entitys = new ArrayList<>();
        permissionAdapter = new PermissionAdapter(this, entitys);
        lv.setAdapter(permissionAdapter);
    }

    @Override
    public void initListener() {
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                PermissionEntity entity = permissionAdapter.getItem(position);
                // View mode opens the role's member screen.
                if (SetPermissionActivity.this.tv.getText().equals(getString(R.string.edit))) {
                    Bundle mBundle = new Bundle();
                    String roleId = entity.getRoleId();
                    String roleName = entity.getRoleName();
                    mBundle.putString("roleId", roleId);
                    mBundle.putString("roleName", roleName);
                    startActivity(UserInfoActivity.class, mBundle);
                } else {
                    // In edit mode, a role with companyId "0" only shows a toast and opens
                    // nothing.
                    if (entity.getCompanyId().equals("0")) {
                        TostUtil.show(getString(R.string.xitongjuesewufabianji));
                        return;
                    }
                    // Mode 2 passes the tapped role to be edited.
                    AddPermissionActivity.launch(SetPermissionActivity.this, 2, permissionAdapter.getItem(position));

                }

            }
        });
        lv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // A long press on a companyId "0" role is consumed silently, with no dialog.
                if (entitys.get(position).getCompanyId().equals("0")) {
                    return true;
                }
                // The delete dialog appears only in edit mode; in view mode the long press is
                // consumed and does nothing.
                if (SetPermissionActivity.this.tv.getText().equals(getString(R.string.cancel))) {
                    new CommonDialog(SetPermissionActivity.this, getString(R.string.delete_message), null, getString(R.string.cancel), getString(R.string.sure), new CommonDialog.onDialogBtnClick() {
                        @Override
                        public void onClick() {

                            // Uses the position captured at the long press to pick the role id and
                            // name sent to the server.
                            NetAPI.deletePermission(entitys.get(position).getRoleId(), entitys.get(position).getRoleName(), new OkHttpHelper.DefaultCallBack() {
                                        @Override
                                        public void onSuccess(String t) {

                                            // A body of "-1" shows a toast and keeps the role; any
                                            // other body removes the row at the captured position.
                                            if (t.equals("-1")) {
                                                TostUtil.show(getString(R.string.cijuesexiayouchengyuanwufashanchu));
                                            } else {
                                                entitys.remove(position);
                                                permissionAdapter.notifyDataSetChanged();
                                            }

                                        }

                                        @Override
                                        public void onErro(String t, Exception e) {
                                            TostUtil.show(t);
                                        }

                                        @Override
                                        public void complite() {

                                        }

                                        @Override
                                        public void start() {

                                        }
                                    }
                                    , TAG);
                        }
                    }).show();
                }

                return true;
            }
        });
    }
    /**
     * Package-private so SetPermissionActivity_ViewBinding can assign it.
     */
    TextView tvAdd;
    private TextView tv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate and looks up tv_add among the activity's views to set
        // tvAdd and its click handler.
        ButterKnife.bind(this);

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloads each time the screen is shown, so roles added or edited elsewhere appear.
        getData();
    }

    /**
     * Called by the binding when tv_add is clicked; mode 1 with no role to edit.
     */
    public void onViewClicked() {
        AddPermissionActivity.launch(this, 1, null);
    }

    public void getData() {
        // Fetches page 1 with up to 100 roles in a single request, with no further paging.
        NetAPI.getPermission(1, 100, "roles", "", new OkHttpHelper.DefaultCallBack() {
            @Override
            public void onSuccess(String t) {
                List<PermissionEntity> list = new ArrayList<>();
                list = new Gson().fromJson(t, new TypeToken<List<PermissionEntity>>() {
                }.getType());
                // Rows are replaced only by a non-empty result; a null or empty result keeps the
                // previous rows.
                if (list != null && !list.isEmpty()) {
                    entitys.clear();
                    entitys.addAll(list);
                }
                if (list != null) {
                    // the role with id "8" is never listed
                    for (PermissionEntity permissionEntity : list) {
                        if (permissionEntity.getRoleId().equals("8")) {
                            entitys.remove(permissionEntity);
                        }
                    }
                }
                permissionAdapter.notifyDataSetChanged();
            }

            // Failures are ignored and the list is left unchanged.
            @Override
            public void onErro(String t, Exception e) {

            }

            @Override
            public void complite() {

            }

            @Override
            public void start() {

            }
        }, TAG);
    }
}
