/*
 * Connects the app to Umeng push. init should be called once with a context. It sets the
 * notification click handler before registering, then reports the app start. When a notification
 * is tapped, its custom JSON is parsed into an ApprovalRemindEntity and handed to SplashActivity
 * as the "Data" extra. A successful registration saves the device token in shared preferences
 * under "UMENG" / "Device-Token", where other code can read it.
 */
package com.welmelin.telmevel.umengmessage;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;
import com.welmelin.telmevel.entity.ApprovalRemindEntity;
import com.welmelin.telmevel.ui.SplashActivity;
import com.welmelin.telmevel.utils.LogUtil;
import com.welmelin.telmevel.utils.SharedpreferenceUtil;

/**
 * 友盟推送：用户同意隐私协议后注册，保存设备 token（"UMENG" / "Device-Token"）；
 * 点击推送时其自定义内容（提醒）作为 "Data" 交给 SplashActivity，登录后打开该提醒
 */
public class PushHelper {

    public static void init(final Context context) {
        PushAgent pushAgent = PushAgent.getInstance(context);
        pushAgent.setNotificationClickHandler(new UmengNotificationClickHandler() {
            @Override
            public void dealWithCustomAction(Context context, UMessage msg) {
                // Gson returns null for a null custom payload, so SplashActivity can receive a
                // null "Data" extra.
                ApprovalRemindEntity remind = new Gson().fromJson(msg.custom, ApprovalRemindEntity.class);
                Intent intent = new Intent(context, SplashActivity.class);
                intent.putExtra("Data", remind);
                // The handler's context need not be an Activity, and starting an activity from a
                // non-Activity context needs a new task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });
        pushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                LogUtil.E("Umeng_DEVICE_TOKEN", deviceToken);
                SharedpreferenceUtil.setParam(context, "UMENG", "Device-Token", deviceToken);
            }

            @Override
            public void onFailure(String errCode, String errDesc) {
                // A failure is only logged, so setParam is not called and any token saved earlier
                // stays in preferences.
                LogUtil.E("Umeng_register", errCode + " " + errDesc);
            }
        });
        pushAgent.onAppStart();
    }
}
