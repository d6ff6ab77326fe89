/*
 * Creates a role or edits an existing one, with launch packing the mode ("TYPE") and the role
 * ("DATA") into the intent that onCreate reads before super.onCreate. Type 2 fills the name,
 * English name and description from the role. The add button needs a non-blank name, then calls
 * addPermission for type 1 or updatePermission with the role id for type 2. Either success shows a
 * toast and closes the screen, and any failure shows a fixed failure message.
 */
package com.welmelin.telmevel.ui.my.companyaddressbook;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.PermissionEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.widget.TitleEditText;

public class AddPermissionActivity extends BaseActivity {

    @BindView(R.id.tet_name)
    TitleEditText tetName;
    @BindView(R.id.tet_name_en)
    TitleEditText tetNameEn;
    @BindView(R.id.tet_desc)
    TitleEditText tetDesc;
    @BindView(R.id.tv_add)
    TextView tvAdd;

    /**
     * Defaults to add mode, but any bundle present replaces it through getInt, which gives 0 when
     * "TYPE" is missing.
     */
    private int type = 1;
    private PermissionEntity permissionEntity;

    /**
     * Type 1 adds and type 2 edits, and for type 2 permissionEntity must be the role to change.
     */
    public static void launch(Context context, int type, PermissionEntity permissionEntity) {
        Intent intent = new Intent(context, AddPermissionActivity.class);
        intent.putExtra("TYPE", type);
        intent.putExtra("DATA", permissionEntity);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getInt("TYPE");
            // getParcelable returns null when "DATA" is absent, as in add mode.
            permissionEntity = bundle.getParcelable("DATA");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        // The title is the same in both modes.
        titleBar.setTitle(getString(R.string.tianjiajuese));
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_add_permission);
    }

    @Override
    public void initData() {
        // Edit mode requires a non-null permissionEntity to fill the fields.
        if (type == 2) {
            tetName.setText(permissionEntity.getRoleName());
            tetNameEn.setText(permissionEntity.getRoleNameEn());
            tetDesc.setText(permissionEntity.getDescription());
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onClick(View view) {

    }

    @OnClick(R.id.tv_add)
    public void onViewClicked() {
        // A blank name reuses the field's hint text as the error message.
        if (StringUtil.isBlank(tetName.getText())) {
            TostUtil.show(tetName.getContent()
                    .getHint()
                    .toString());
        } else {
            // With a type other than 1 or 2, nothing is sent once validation passes.
            if (type == 1)
                NetAPI.addPermission(tetName.getText(), tetNameEn.getText(), tetDesc.getText(), new OkHttpHelper.DefaultCallBack() {
                    @Override
                    public void start() {

                    }

                    @Override
                    public void onSuccess(String s) {
                        TostUtil.show(getString(R.string.succeed));
                        finish();
                    }

                    @Override
                    public void complite() {

                    }

                    @Override
                    public void onErro(String e, Exception exception) {
                        // The server's error text is dropped in favour of a generic message.
                        TostUtil.show(getString(R.string.failed));
                    }
                }, TAG);
            else if (type == 2)
                NetAPI.updatePermission(permissionEntity.getRoleId(), tetName.getText(), tetNameEn.getText(), tetDesc.getText(), new OkHttpHelper.DefaultCallBack() {
                    @Override
                    public void start() {

                    }

                    @Override
                    public void onSuccess(String s) {
                        TostUtil.show(getString(R.string.succeed));
                        finish();
                    }

                    @Override
                    public void complite() {

                    }

                    @Override
                    public void onErro(String e, Exception exception) {
                        TostUtil.show(getString(R.string.failed));
                    }
                }, TAG);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The base class helper collapses the keyboard after the base teardown.
        collapseSoftInputMethod();
    }
}
