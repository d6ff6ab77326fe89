/*
 * Lets the user pick an approval node for a process and saves the choice to the server. Tapping
 * the choose row opens TypeChooseActivity with request code 0; its result is stored in entity and
 * its localized name is shown. The confirm button requires entity to be set, then sends procId
 * with the node's id and name through NetAPI.updateProcNodeId and closes the screen on success.
 */
package com.welmelin.telmevel.ui.Commom;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.NodeEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.work.TypeChooseActivity;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.utils.UserHelper;

public class ChooseNewApproveActivity extends BaseActivity {
    public static final String FLOWGUID = "FLOWGUID";
    public static final String PROCID = "PROCID";
    private RelativeLayout choose_approve;
    private TextView sure;
    private NodeEntity entity;
    private String localel;
    private TextView name;
    private String chooseItemName;
    private String flowguid;
    private String procId ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // FLOWGUID and PROCID come from the launching intent before super.onCreate; without extras
        // both stay null.
        Bundle b  = getIntent().getExtras();
        if (b != null){
            flowguid  = b.getString(FLOWGUID);
            procId = b.getString(PROCID);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(R.string.select_approve);
        titleBar.setLeftTextView(getString(R.string.cancel));
        titleBar.setLeftViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_choose_new_apporve);
        choose_approve = (RelativeLayout) findViewById(R.id.choose_approve);
        sure = (TextView) findViewById(R.id.btn_sure);
        name = (TextView) findViewById(R.id.name);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        choose_approve.setOnClickListener(this);
        sure.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.choose_approve:
                Bundle b = new Bundle();
                // "choose" carries the name picked last time, or null before the first pick.
                b.putInt("choose_type", 5);
                b.putString("FLOWGUID",flowguid);
                b.putString("choose",chooseItemName);
                startActivityForResult(TypeChooseActivity.class, b, 0);
                break;
            case R.id.btn_sure:
                // Nothing is sent until a node has come back from the picker.
                if (entity == null) {
                    TostUtil.show(getString(R.string.choose_approve_hint));
                } else {
                    updateProcNodeId();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or missing data leaves the previous choice in place.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case 0:
                    entity = data.getParcelableExtra("type");
                    localel = UserHelper.getInstance().getUserInfoEntity().getLanguage();
                    String itemName;

                    // Only an "en" user language shows the English node name; any other value,
                    // including null, falls back to getNodeName.
                    if ("en".equals(localel)) {
                        itemName=entity.getNodeNameEn();
                    } else {
                        itemName=entity.getNodeName();
                    }
                    name.setText(itemName);
                    chooseItemName=itemName;
                    break;
            }
        }
    }

    private void updateProcNodeId() {
        // The node name sent is always getNodeName, whatever the display language.
        NetAPI.updateProcNodeId(procId, entity.getNodeId(), entity.getNodeName(), new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String response) {
                TostUtil.show(getString(R.string.save_succeed));
                finish();
            }

            @Override
            public void onErro(String msg, Exception e) {
                // On failure the screen stays open and shows the message, so the user can confirm
                // again.
                TostUtil.show(msg);
            }

            @Override
            public void complite() {

            }
        }, TAG);
    }
}
