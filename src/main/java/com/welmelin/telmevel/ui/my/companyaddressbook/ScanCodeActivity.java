/*
 * Shows a QR code for joining the company. initData requests the company's invitations, and on
 * success the first invitation's URL is turned into a bitmap by QRCodeUtil and placed in the image
 * view. If the device is offline, a toast says so when the request starts and again if it fails;
 * other failures show the server's message.
 */
package com.welmelin.telmevel.ui.my.companyaddressbook;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.InvitationEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.utils.NetWorkUtil;
import com.welmelin.telmevel.utils.QRCodeUtil;
import com.welmelin.telmevel.utils.TostUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class ScanCodeActivity extends BaseActivity{
    private ImageView invitecode;
    private List<InvitationEntity> entity;
    @Override
    protected String getTag(){
        return getLocalClassName();
    }


    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.scan_code_to_join_the_company));
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_my_scancode);
        invitecode=(ImageView)findViewById(R.id.iv_invitecode);
    }

    @Override
    public void initData() {
        getMyCompanyInvitation();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onClick(View v) {

    }
    private void getMyCompanyInvitation() {

        NetAPI.getMyCompanyInvitation(new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                // The return only ends this start callback. What the request does next is up to
                // NetAPI and OkHttpHelper.
                if(!NetWorkUtil.isConnected(getApplication())){
                    TostUtil.show(getString(R.string.noconnect));
                    return;
                }
            }
            @Override
            public void onSuccess(String result) {
                Gson gson=new Gson();
                // The field is overwritten with each response, and only the first invitation is
                // used.
                entity=gson.fromJson(result, new TypeToken<List<InvitationEntity>>(){}.getType());
                // Only the first invitation is used; nothing is shown for an empty or null list.
                if(entity==null||entity.isEmpty()){
                    return;
                }
                Bitmap bitmap = QRCodeUtil.getInstance().createQRImage(entity.get(0).getUrl());
                // If no bitmap is produced, the image view keeps whatever it showed before.
                if(bitmap!=null){
                    invitecode.setImageBitmap(bitmap);
                }
            }

            @Override
            public void onErro(String msg, Exception e) {
                if(!NetWorkUtil.isConnected(getApplication())){
                    TostUtil.show(getString(R.string.noconnect));
                    return;
                }
                // When the device is online, the failure message passed to the callback is shown
                // as it is.
                TostUtil.show(msg);
            }

            @Override
            public void complite() {

            }
        },TAG);
    }
}
