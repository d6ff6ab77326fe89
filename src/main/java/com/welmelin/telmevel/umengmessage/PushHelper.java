package com.welmelin.telmevel.umengmessage;

import android.content.Context;

import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.welmelin.telmevel.utils.LogUtil;
import com.welmelin.telmevel.utils.SharedpreferenceUtil;

/**
 * 友盟推送：用户同意隐私协议后注册，保存设备 token（"UMENG" / "Device-Token"）
 */
public class PushHelper {

    public static void init(final Context context) {
        PushAgent pushAgent = PushAgent.getInstance(context);
        pushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                LogUtil.E("Umeng_DEVICE_TOKEN", deviceToken);
                SharedpreferenceUtil.setParam(context, "UMENG", "Device-Token", deviceToken);
            }

            @Override
            public void onFailure(String s, String s1) {
                LogUtil.E("Umeng_register", s + " " + s1);
            }
        });
        pushAgent.onAppStart();
    }
}
