/*
 * Promotes itself to a foreground service with a low-importance "location" notification each time
 * it is started, and removes that notification when destroyed. It offers no binding.
 */
package com.welmelin.telmevel.ui.map;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import com.welmelin.telmevel.R;

/**
 * 自驾行程进行中退到后台时的前台服务, 使持续定位不被系统停止
 */
public class LocationForegoundService extends Service {

    /**
     * startForeground needs a non-zero id. The same id is reused, so repeated starts update one
     * notification rather than adding more.
     */
    private static final int NOTIFICATION_ID = 1001;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // 8.0 起前台通知须有通知渠道
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            // Creating a channel with an id that already exists does not add a second one, so this
            // can run on every start.
            manager.createNotificationChannel(new NotificationChannel("location", getString(R.string.xingchengjinxingzhong), NotificationManager.IMPORTANCE_LOW));
        }
        Notification notification = new NotificationCompat.Builder(this, "location")
                .setSmallIcon(R.mipmap.selfdrive_head)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(getString(R.string.xingchengjinxingzhong))
                .build();
        startForeground(NOTIFICATION_ID, notification);
        // START_STICKY asks the system to recreate the service after it kills it for memory.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        stopForeground(true);
        super.onDestroy();
    }
}
