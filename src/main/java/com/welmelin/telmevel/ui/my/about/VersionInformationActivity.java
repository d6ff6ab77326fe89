/*
 * Shows the installed version, checks the server for a newer build and clears the app's working
 * folders on external storage. A tap on the update row sends an "Android" version request. Gson
 * parses the reply, and its numeric ver is compared with the installed app code; the update dialog
 * opens only when the server's number is higher. A tap on the clean row empties six directories
 * under ACCOUNT_DIR through deleteFolderFile, which also posts a message to cleanSuccessHandler
 * when it works on the exception directory. Each pause asks VersionUpdateUtils to release its
 * receiver for this activity.
 */
package com.welmelin.telmevel.ui.my.about;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.VersionUpDataEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.utils.AppInfoUtil;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.utils.VersionUpdateUtils;
import com.google.gson.Gson;

import java.io.File;

/**
 * 版本信息
 */
public class VersionInformationActivity extends BaseActivity {

    public static final String UPDATE = "update";

    private TextView versioninformation, mUpdate, mClean;
    private String version;//当前软件版本号
    private String mVersion;
    private Boolean mIsUpData;
    private Context ctx = this;


    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.about_versioninformation));
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_my_version);
        versioninformation = (TextView) findViewById(R.id.tv_versioninformation);
        mUpdate = (TextView) findViewById(R.id.tv_checkupdate);
        mClean = (TextView) findViewById(R.id.tv_clean);
    }

    @Override
    public void initData() {
        // The string from getAppVersionCode is only formatted into the R.string.version template;
        // the update check below compares against getAppCode instead.
        version = AppInfoUtil.getInstance(this).getAppVersionCode();
        versioninformation.setText(new String(getString(R.string.version, version)));


    }

    @Override
    public void initListener() {
        mUpdate.setOnClickListener(this);
        mClean.setOnClickListener(this);
    }


    /**
     * Every path below is the external-storage root plus "/telmevel/" and one folder name, and the
     * clean action only touches folders built from it.
     */
    public static final String ACCOUNT_DIR = Environment.getExternalStorageDirectory().getPath() + "/telmevel/";
    public static final String ACCOUNT_MAINTRANCE_ICON_CACHE = "cache";
    public static final String ACCOUNT_MAINTRANCE_ICON_CITY = "data";
    public static final String ACCOUNT_MAINTRANCE_ICON_EXCEPTION = "exception";
    public static final String ACCOUNT_MAINTRANCE_ICON_FILE = "file";
    /**
     * FILEPATH and UPPATH both resolve to ACCOUNT_DIR + "update", so clearing UPPATH also clears
     * whatever sits under FILEPATH.
     */
    public static final String FILEPATH = ACCOUNT_DIR + "update";
    public static final String IMGPATH = ACCOUNT_DIR + ACCOUNT_MAINTRANCE_ICON_CACHE;
    public static final String UPPATH = ACCOUNT_DIR + "update";
    public static final String DATAPATH = ACCOUNT_DIR + ACCOUNT_MAINTRANCE_ICON_CITY;
    public static final String EXPATH = ACCOUNT_DIR + ACCOUNT_MAINTRANCE_ICON_EXCEPTION;
    public static final String ACCOUNT_MAINTRANCE_ICON_INVOICE = "invoice";
    public static final String INVOICE = ACCOUNT_DIR + ACCOUNT_MAINTRANCE_ICON_INVOICE + "";
    public static final String FILE = ACCOUNT_DIR + ACCOUNT_MAINTRANCE_ICON_FILE + "";

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_checkupdate:
                NetAPI.getUpDataVer("Android", new OkHttpHelper.DefaultCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        Gson gson = new Gson();
                        VersionUpDataEntity versionUpData = gson.fromJson(result, VersionUpDataEntity.class);
                        if (versionUpData != null && versionUpData.getVer() != null) {
                            // Both sides are integers. For example, a server ver of "12" against
                            // an installed code of 11 opens the update dialog with the download
                            // url, while 11 or lower shows the up-to-date toast. A null entity or
                            // a null ver does nothing.
                            if (Integer.parseInt(versionUpData.getVer()) > AppInfoUtil.getInstance(getApplicationContext()).getAppCode()) {
                                VersionUpdateUtils.newInstance().createDialogUpdate(VersionInformationActivity.this, versionUpData.getUrl());
                            } else {
                                TostUtil.show("当前版本是最新的");
                            }
                        }
                    }

                    // The error, start and completion callbacks are empty, so a failed check gives
                    // the user no feedback.
                    @Override
                    public void onErro(String erroinfo, Exception e) {
                    }

                    @Override
                    public void start() {
                    }

                    @Override
                    public void complite() {
                    }
                }, "");
                break;
            case R.id.tv_clean:
                // Each call passes false, so the six top folders stay in place and only their
                // contents are removed.
                deleteFolderFile(IMGPATH, false);
                deleteFolderFile(UPPATH, false);
                deleteFolderFile(DATAPATH, false);
                deleteFolderFile(EXPATH, false);
                deleteFolderFile(INVOICE, false);
                deleteFolderFile(FILE, false);
                TostUtil.show(this.getString(R.string.clean_success));
                break;
            default:
                break;
        }
    }

    /**
     * 递归删除文件
     * deleteSelf为true并且删除目录下的所有文件
     */
    public void deleteFolderFile(String filePath, boolean deleteSelf) {
        // Each child of a directory is handled with deleteSelf true before the directory itself is
        // considered. Files therefore go first, and a child directory is removed only once it has
        // become empty; the top-level call with false keeps the root. Blank paths are skipped, and
        // any exception is caught and printed.
        if (!StringUtil.isBlank(filePath)) {
            try {
                File file = new File(filePath);
                if (file.isDirectory()) {
                    // 处理目录
                    File files[] = file.listFiles();
                    // For EXPATH only, message 4 is sent either when the folder is already empty
                    // or right after its last child has been processed.
                    if (files.length == 0 && filePath.equals(EXPATH)) {//清理异常文件路径下文件为空时显示清理成功
                        Message message = new Message();
                        message.what = 4;
                        cleanSuccessHandler.sendMessage(message);
                        return;
                    }
                    for (int i = 0; i < files.length; i++) {
                        deleteFolderFile(files[i].getAbsolutePath(), true);
                        if (i == files.length - 1 &&
                                filePath.equals(EXPATH)) {
                            Message message = new Message();
                            message.what = 4;
                            cleanSuccessHandler.sendMessage(message);
                        }
                    }
                }
                // isDirectory and listFiles are checked again here because the recursive calls
                // above may have emptied the directory. A directory that still has entries is
                // kept.
                if (deleteSelf) {
                    if (!file.isDirectory()) {
                        // 如果是文件，删除
                        file.delete();
                    } else {
                        // 目录
                        if (file.listFiles().length == 0) {
                            // 目录下没有文件，删除自己
                            file.delete();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 清理完成
     */
    Handler cleanSuccessHandler = new Handler() {
        // Only what 4, which deleteFolderFile sends for the exception folder, shows the
        // clean-success toast; any other code is ignored.
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 4) {
                TostUtil.show(VersionInformationActivity.this.getString(R.string.clean_success));
            }
            return;
        }

        ;
    };

    @Override
    protected void onPause() {
        super.onPause();
        // The release happens on every pause, not only when the activity is destroyed.
        VersionUpdateUtils.newInstance().unregisterReceiver(this);
    }
}
