/*
 * Shows a remote document inside the screen with the Tencent X5 TbsReaderView, downloading it
 * first when needed. initData derives a local file name from the URL and from the extension of the
 * given name. A file already in the download directory is shown at once. Otherwise a
 * DownloadManager request is queued, and a ContentObserver on the downloads provider writes
 * progress into the download button. On success that button is hidden and clicked in code, which
 * reaches onViewClicked and so displayFile. Archive and CSV files are not rendered; a panel offers
 * to open them in another app instead.
 */
package com.welmelin.telmevel.ui.Commom;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StrictMode;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.utils.LogUtil;
import com.welmelin.telmevel.utils.MIMETypeUtil;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TostUtil;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsReaderView;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebView;

import java.io.File;
import java.util.HashMap;

/**
 * 腾讯文件解析
 */
public class TBSReadViewActivity extends BaseActivity implements TbsReaderView.ReaderCallback {


    /**
     * The remote URL and display name come from the FILEURL and FILENAME extras set by launch.
     */
    private String mFileUrl = "";
    /**
     * The local file name inside the download directory, built in initData; its extension decides
     * how displayFile treats the file.
     */
    private String mFileLocalPath = "";
    private String mFileName = "";

    /**
     * These five view fields are set by TBSReadViewActivity_ViewBinding.
     */
    TextView tvFileName;
    Button btnOpenByOther;
    LinearLayout llUnknow;
    RelativeLayout rlMain;
    WebView wvWebview;

    private TbsReaderView mTbsReaderView;
    private TextView mDownloadBtn;
    private DownloadManager mDownloadManager;
    /**
     * The id returned by enqueue; queryDownloadStatus filters on it.
     */
    private long mRequestId;
    /**
     * Only created when a download starts, so onDestroy unregisters it only in that case.
     */
    private DownloadObserver mDownloadObserver;
    private final String DOWNLOAD_PATH = Environment.getExternalStorageDirectory().getPath().toString();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are read before super.onCreate, so they are set before anything the superclass
        // call runs.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mFileUrl = bundle.getString("FILEURL");
            mFileName = bundle.getString("FILENAME");
        }
        super.onCreate(savedInstanceState);
    }

    public static void launch(Context activity, String fileUrl, String fileName) {
        Bundle bundle = new Bundle();
        bundle.putString("FILEURL", fileUrl);
        bundle.putString("FILENAME", fileName);
        Intent intent = new Intent(activity, TBSReadViewActivity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(mFileName);
        // setEms(10) fixes the title view at about ten character widths, so long file names do not
        // widen it.
        titleBar.getTitleTv().setEms(10);
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_tbsread_view);

        // The reader is created in code with this activity as its ReaderCallback and added to fill
        // rl_main.
        mTbsReaderView = new TbsReaderView(this, this);

        // The same btn_download view also gets onViewClicked from the binding; queryDownloadStatus
        // writes progress into it and clicks it on success.
        mDownloadBtn = (TextView) findViewById(R.id.btn_download);

        RelativeLayout rl = (RelativeLayout) findViewById(R.id.rl_main);
        rl.addView(mTbsReaderView, new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void initData() {

        // Example: a FILENAME of "report.pdf" gives md5Decode32(url) + ".pdf"; a name with no dot,
        // such as "report", gives md5Decode32(url) + ".report".
        mFileLocalPath = StringUtil.md5Decode32(mFileUrl) + "." + parseFormat(mFileName);

        // 创建DOWNLOAD_PATH文件夹
        File file = new File(DOWNLOAD_PATH);
        if (!file.exists()) {
            file.mkdirs();
        }
        // A file already at getLocalFile() is shown directly with the progress button hidden;
        // otherwise it is downloaded and shown later from queryDownloadStatus.
        if (isLocalExist()) {
            mDownloadBtn.setVisibility(View.GONE);
            displayFile();
        } else {
            startDownload();
        }


    }

    @Override
    public void initListener() {
        btnOpenByOther.setOnClickListener(this);
    }


    private void displayFile() {

        // These types skip the reader: the button is hidden and the panel with the name and the
        // open-in-another-app button is shown. The last test has no dot, so any name ending in
        // "rar" matches.
        if (mFileLocalPath.endsWith(".csv")
                || mFileLocalPath.endsWith(".zip")
                || mFileLocalPath.endsWith(".7z")
                || mFileLocalPath.endsWith("rar")) {
            mDownloadBtn.setVisibility(View.GONE);
            llUnknow.setVisibility(View.VISIBLE);
            tvFileName.setText(mFileName);
            return;
        }

        Bundle bundle = new Bundle();
        // filePath points at the downloaded file and tempPath at the external storage root, the
        // two keys passed to TbsReaderView.openFile.
        bundle.putString("filePath", getLocalFile().getPath());
        bundle.putString("tempPath", Environment.getExternalStorageDirectory().getPath());
        // preOpen is given the extension, for example "pdf"; when it returns false nothing is
        // opened and no title action is set.
        boolean result = mTbsReaderView.preOpen(parseFormat(mFileLocalPath), false);
        if (result) {
            mTbsReaderView.openFile(bundle);
            titleBar.setRigthViewDraw(R.mipmap.my_wenhao);
            titleBar.setRigthViewClickListner(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TostUtil.show("文件保存于:" + getLocalFile().getPath());
                }
            });
        }

    }

    /**
     * Text after the last dot: "a.b.docx" gives "docx"; with no dot, lastIndexOf returns -1 and
     * the whole string comes back.
     */
    private String parseFormat(String fileName) {
        return fileName.substring(fileName.lastIndexOf(".") + 1);
    }

    /**
     * Last path segment of url, so ".../files/a.pdf" gives "a.pdf"; an empty segment, as for a url
     * ending in "/", falls back to the current time in milliseconds.
     */
    private String parseName(String url) {
        String fileName = null;
        try {
            fileName = url.substring(url.lastIndexOf("/") + 1);
        } finally {
            if (TextUtils.isEmpty(fileName)) {
                fileName = String.valueOf(System.currentTimeMillis());
            }
        }
        return fileName;

    }

    private boolean isLocalExist() {
        return getLocalFile().exists();
    }

    private File getLocalFile() {
        // Resolves mFileLocalPath inside getExternalStoragePublicDirectory(DOWNLOAD_PATH), the
        // same location setDestinationInExternalPublicDir uses for the download.
        return new File(Environment.getExternalStoragePublicDirectory(DOWNLOAD_PATH), mFileLocalPath);
    }

    private void startDownload() {

        // The observer is registered before enqueue so no change from the new request is missed; a
        // Handler made on the current thread delivers onChange there.
        mDownloadObserver = new DownloadObserver(new Handler());
        getContentResolver().registerContentObserver(Uri.parse( "content://downloads/my_downloads"), true, mDownloadObserver);

        mDownloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);

        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(mFileUrl));
        request.setDestinationInExternalPublicDir(DOWNLOAD_PATH, mFileLocalPath);
        request.allowScanningByMediaScanner();
        // The system notification is hidden, so progress shows only in mDownloadBtn.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN);
        mRequestId = mDownloadManager.enqueue(request);
    }

    private void queryDownloadStatus() {
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(mRequestId);
        Cursor c = null;
        try {
            c = mDownloadManager.query(query);
            // moveToFirst fails when no row matches mRequestId, and nothing is updated then.
            if (c != null && c.moveToFirst()) {
                // Sizes are read as int; the total column is -1 until the size is known, giving
                // text such as "4096/-1".
                int bytesDL = c.getInt(c.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                int bytesTotal = c.getInt(c.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));

                LogUtil.E("downloadUpdate: ", bytesDL + " " + bytesTotal + " " + status);
                mDownloadBtn.setText("正在下载：" + bytesDL + "/" + bytesTotal);
                // Hiding the button first makes this branch run only once, because later onChange
                // calls fail the visibility test. performClick still runs the listener on the
                // hidden view, which reaches onViewClicked and displayFile.
                if (DownloadManager.STATUS_SUCCESSFUL == status && mDownloadBtn.getVisibility() == View.VISIBLE) {
                    mDownloadBtn.setVisibility(View.GONE);
                    mDownloadBtn.performClick();
                }
            }
        } finally {
            // The cursor is closed even when a column lookup throws.
            if (c != null) {
                c.close();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        mTbsReaderView.onStop();

        // mDownloadObserver is null when the file already existed, since only startDownload
        // creates it.
        if (mDownloadObserver != null) {
            getContentResolver().unregisterContentObserver(mDownloadObserver);
        }
    }

    @Override
    public void onCallBackAction(Integer arg0, Object arg1, Object arg2) {

    }

    private class DownloadObserver extends ContentObserver {
        private DownloadObserver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange, Uri uri) {
            LogUtil.E("downloadUpdate: ", "onChange(boolean selfChange, Uri uri)");
            queryDownloadStatus();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_open_by_other:

                Intent intent = new Intent("android.intent.action.VIEW");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
                }

                // MIMETypeUtil picks the type from the local file, so the system offers apps that
                // handle that type.
                intent.setDataAndType(Uri.fromFile(getLocalFile()), MIMETypeUtil.getMIMEType(getLocalFile()));
                startActivity(intent);

                break;
            default:
                break;
        }
    }

    /**
     * Bound to btn_download by the view binding, and also reached through performClick in
     * queryDownloadStatus after a download succeeds.
     */
    public void onViewClicked() {
        displayFile();
    }

    /**
     * Opens the local file in this screen's reader view: the served X5 SDK has no
     * QbSdk.openFileReader, its file reader is TbsReaderView.
     */
    public void showZip() {
        // Same open sequence as displayFile, without the archive check or the title action.
        Bundle bundle = new Bundle();
        bundle.putString("filePath", getLocalFile().getPath());
        bundle.putString("tempPath", Environment.getExternalStorageDirectory().getPath());
        if (mTbsReaderView.preOpen(parseFormat(mFileLocalPath), false)) {
            mTbsReaderView.openFile(bundle);
        }
    }

}
