/*
 * Offers an app update in three stages. createDialogUpdate shows a prompt that cannot be
 * cancelled, and confirming it calls gotoUpdate. gotoUpdate clears the private apk folder, queues
 * the download with the system DownloadManager and registers a DownCompleteReceiver for the
 * completion broadcast. The receiver ignores other download ids, checks the finished entry and, on
 * success, passes the file to installAPP, which launches the package installer. The one shared
 * instance keeps only the latest receiver, so a second gotoUpdate replaces the reference to the
 * first one.
 */
package com.welmelin.telmevel.utils;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.util.Log;

import com.welmelin.telmevel.R;

import java.io.File;

public class VersionUpdateUtils {
    /**
     * Created eagerly, and the private constructor leaves newInstance as the only way to reach it.
     */
    private static VersionUpdateUtils versionUpdate = new VersionUpdateUtils();
    /**
     * Only gotoUpdate sets this field, so unregisterReceiver does nothing before the first
     * download.
     */
    private DownCompleteReceiver downCompleteReceiver;

    public static VersionUpdateUtils newInstance() {
        return versionUpdate;
    }

    private VersionUpdateUtils() {

    }

    public void gotoUpdate(Context context, String url) {
        final String title = context.getResources().getString(R.string.app_name);
        DownloadManager downloadManager = (DownloadManager)
                context.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(title);
        //设置用于下载时的通知的可见性
        //VISIBILITY_HIDDEN：隐藏，VISIBILITY_VISIBLE_NOTIFY_COMPLETED：完成时可见
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        //设置通知描述
        request.setDescription(title + "升级中...");
        //在“系统中的下载”页面中显示下载项
        request.setVisibleInDownloadsUi(true);
        // Clears earlier downloads from the apk folder before the new file is written under the
        // fixed name xibao.apk.
        delAllFile(context.getExternalFilesDir("apk").getPath());
        request.setDestinationInExternalFilesDir(context, "apk", "xibao.apk");

        // The receiver compares this id against the download id carried by each completion
        // broadcast.
        long enqueueId = downloadManager.enqueue(request);

        downCompleteReceiver = new DownCompleteReceiver(enqueueId);
        // Registered on the caller's context, so unregisterReceiver must later be called with that
        // same context.
        context.registerReceiver(downCompleteReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    //删除指定文件夹下所有文件
//param path 文件夹完整绝对路径
    public void delAllFile(String path) {
        File file = new File(path);
        if (!file.exists()) {
            return;
        }
        if (!file.isDirectory()) {
            return;
        }
        String[] tempList = file.list();
        File temp = null;
        // A separator is added only when path has no trailing one, for example /x/apk plus a.apk
        // gives /x/apk/a.apk.
        for (int i = 0; i < tempList.length; i++) {
            if (path.endsWith(File.separator)) {
                temp = new File(path + tempList[i]);
            } else {
                temp = new File(path + File.separator + tempList[i]);
            }
            if (temp.isFile()) {
                temp.delete();
            }
            // Subfolders are emptied first because File.delete does nothing to a non-empty
            // directory. delFolder empties each subfolder again before removing it.
            if (temp.isDirectory()) {
                delAllFile(path + "/" + tempList[i]);//先删除文件夹里面的文件
                delFolder(path + "/" + tempList[i]);//再删除空文件夹
            }
        }
    }

    //删除文件夹
//param folderPath 文件夹完整绝对路径
    public void delFolder(String folderPath) {
        // Any exception is printed and swallowed. The boolean result of delete is never checked.
        try {
            delAllFile(folderPath); //删除完里面所有内容
            String filePath = folderPath.toString();
            File myFilePath = new File(filePath);
            myFilePath.delete(); //删除空文件夹
        } catch (Exception e) {
            System.out.println("删除文件夹操作出错");
            e.printStackTrace();
        }
    }


    public void createDialogUpdate(final Context context, final String url) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // setCancelable(false) keeps the back key and outside taps from closing the prompt, so the
        // user must press one of the two buttons.
        builder.setTitle("更新提示")
               .setMessage("发现新版本，是否立即更新?")
               .setCancelable(false)
               .setNeutralButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // When url is null, no download starts and the dialog simply closes.
                        if (url != null) {
                            gotoUpdate(context, url);
                        }
                        dialog.dismiss();
                    }
                });
        builder.create()
                .show();
    }

    public void unregisterReceiver(Context context) {
        if (downCompleteReceiver != null) {
            context.unregisterReceiver(downCompleteReceiver);
        }
    }

    /**
     * A static nested class, so it holds no reference to the outer singleton. The no-argument
     * constructor leaves enqueueId at 0.
     */
    public static class DownCompleteReceiver extends BroadcastReceiver {

        long enqueueId;

        public DownCompleteReceiver() {
        }

        public DownCompleteReceiver(long enqueueId) {
            this.enqueueId = enqueueId;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            //获取下载任务的id
            Bundle extras = intent.getExtras();
            // Reads the standard download-id extra. If the extra is missing, the id is -1.
            long id = extras.getLong("extra_download_id", -1);


            Log.d(DownCompleteReceiver.class.getSimpleName(), "id = " + id + " , ");
            // Drops completion broadcasts that belong to downloads other than the one this
            // receiver queued.
            if (enqueueId != id)
                return;


            DownloadManager.Query query = new DownloadManager.Query();
            //设置过滤条件为下载ID
            query.setFilterById(enqueueId);
            Cursor cursor = downloadManager.query(query);
            // Only the first row is read because the query filters on a single id.
            if (null != cursor && cursor.moveToFirst()) {

                // 下载任务的状态,成功，失败，未完成
                int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                // 判断下载状态是否为下载完成
                if (DownloadManager.STATUS_SUCCESSFUL == status) {
                    // 安装应用
                    try {
                        String path = "";
                        // Build.VERSION_CODES.N 这里为了遇到 android7.0 版本兼容问题
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            path = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                        } else {
                            path = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_FILENAME));
                        }
                        installAPP(path, context);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                cursor.close();
            }
        }

        private void installAPP(String downloadFileLocalUri, Context context) {
            String status = Environment.getExternalStorageState();
            //判断内置SD卡是否可用
            if (status.equals(Environment.MEDIA_MOUNTED)) {

                Uri uri = Uri.parse(downloadFileLocalUri);
                String path = uri.getPath();
                File file = new File(path);
                if (file.exists()) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a receiver's
                    // context. The read grant lets the installer open the content URI.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        context.getApplicationContext().getPackageName();
                        //Android 7.0 及以上通过 FileProvider 提供安装包的 Uri
                        uri = FileProvider.getUriForFile(context, "com.welmelin.telmevel.fileprovider", file);

                        intent.setDataAndType(uri, "application/vnd.android.package-archive");
                    } else {
                        uri = Uri.fromFile(file);
                        intent.setDataAndType(uri, "application/vnd.android.package-archive");
                    }
                    context.startActivity(intent);

                } else {
                    // Reached when the downloaded file is not found at the parsed path, and it
                    // asks the user to retry.
                    TostUtil.show("更新失败" + "\n" + "请重新尝试");
                }
            }
        }
    }

}
