/*
 * Shows an invoice web page in a Tencent X5 WebView and hands it OCR text together with the
 * signed-in user's id, company id, token and language. Opened with an image path, it compresses
 * the image on a worker thread and passes the file through a Handler to NetAPI.intCloudOcrScan.
 * When that succeeds, it loads the page, and onPageFinished calls the page's getData function.
 * Opened with a URL and OCR data, it loads the page straight away. File choosers raised by the
 * page open PhotoPicker with request code 2, and the pending callback is kept until
 * onActivityResult answers it. The "galaxy" bridge lets the page close the activity.
 */
package com.welmelin.telmevel.ui.Commom;

import com.welmelin.telmevel.config.ApiConfig;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.JavascriptInterface;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.OcrToH5Entity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.Commom.webview.BaseWebViewActivity;
import com.welmelin.telmevel.utils.LogUtil;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.utils.UserHelper;
import com.welmelin.telmevel.utils.imageCompress.Compressor;
import com.welmelin.telmevel.widget.X5WebView;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.PhotoPicker;

public class H5BrowserActivity extends BaseActivity {


    X5WebView x5WebView;
    /**
     * Pending chooser callbacks from the page: uploadFile receives a single Uri, uploadFiles an
     * array, and each is set back to null once answered.
     */
    private ValueCallback<Uri> uploadFile;
    private ValueCallback<Uri[]> uploadFiles;

    /**
     * Default page, replaced when a "URL" extra is supplied.
     */
    private String address = ApiConfig.PAGE_SERVER_IP + "home/note/invoice";


    /**
     * OCR text, taken from the DATA extra or from the OCR response, and escaped into the getData
     * call.
     */
    private String resultData;
    /**
     * Becomes null when the extras lack "PATH", which makes initData load the page without an
     * upload.
     */
    private String picPath = "";
    // 当前页面的地址：galaxy 只听服务器自己的页面
    private volatile String pageUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The fields are filled before super.onCreate is called, so any setup it triggers already
        // sees them.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            picPath = bundle.getString("PATH");
            // The two-argument getString keeps the default address when no URL extra exists.
            address = bundle.getString("URL", address);
            OcrToH5Entity ocr = bundle.getParcelable("DATA");
            if (ocr != null) {
                resultData = ocr.getData();
            }
        }
        super.onCreate(savedInstanceState);

    }

    /**
     * Entry for data that was already recognised: no PATH is put, so the page loads directly.
     */
    public static void launch(Context context, String url, OcrToH5Entity o) {
        Intent intent = new Intent(context, H5BrowserActivity.class);
        intent.putExtra("URL", url);
        intent.putExtra("DATA", o);
        context.startActivity(intent);
    }

    /**
     * Entry for a photo: the default address is loaded only after OCR succeeds.
     */
    public static void launch(Context context, String path) {
        Intent intent = new Intent(context, H5BrowserActivity.class);
        intent.putExtra("PATH", path);
        context.startActivity(intent);
    }

    @Override
    protected void initTitle() {
        hintTitlebar();
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_h5_browser);

        initWebView();
    }

    @SuppressLint("SetJavaScriptEnabled")
    void initWebView() {
        WebSettings settings = x5WebView.getSettings();
        settings.setAllowFileAccess(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);

        settings.setUseWideViewPort(true);
        settings.setSupportMultipleWindows(false);
        settings.setAppCacheEnabled(true);

        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);
        //开启定位
        settings.setGeolocationEnabled(true);
        settings.setAppCacheMaxSize(Long.MAX_VALUE);
        //设置缓存路径
        settings.setAppCachePath(getDir("appcache", 0).getPath());
        //设置数据库缓存路径
        settings.setDatabasePath(getDir("databases", 0).getPath());
        //设置定位的数据库路径
        settings.setGeolocationDatabasePath(getDir("geolocation", 0).getPath());
        //插件按需加载
        settings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        System.currentTimeMillis();

        // Page scripts reach the bridge as galaxy.exit().
        x5WebView.addJavascriptInterface(new AndroidtoJs(), "galaxy");


        CookieSyncManager.createInstance(this);
        CookieSyncManager.getInstance().sync();

        x5WebView.setWebViewClient(new WebViewClient() {


            @Override
            public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
                super.onPageStarted(webView, url, bitmap);
                // Remembered for the exit check; volatile because bridge methods are called off
                // the UI thread.
                pageUrl = url;


            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {

                // Returning false lets the WebView load every navigation itself.
                return false;
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);

                // The first argument is escaped because it sits in single quotes; a null
                // resultData is formatted as the text null.
                String data = String.format("getData('%s','%s','%s','%s','%s','%s')", escapeJs(resultData), UserHelper.getInstance().getUserInfoEntity().getUserId(), UserHelper.getInstance().getUserInfoEntity().getCompanyId(), UserHelper.getInstance().getUserInfoEntity().getToken(), "Invoice", UserHelper.getInstance().getUserInfoEntity().getH5Language());
                // 不把令牌写进日志
                LogUtil.E("数据", resultData);
                // The progress shown when the OCR request started is dismissed only after the
                // injected call returns.
                x5WebView.evaluateJavascript("javascript:" + data, new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {
                        dissmisProgress();
                    }
                });

            }

        });

        x5WebView.setWebChromeClient(new WebChromeClient() {

            // These openFileChooser forms use mode 1, so up to 5 photos can be picked, but
            // onActivityResult passes only the first one to uploadFile.
            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType) {
                uploadFile = valueCallback;
                openFileChooseProcess();
            }

            public void openFileChooser(ValueCallback<Uri> valueCallback) {
                uploadFile = valueCallback;
                openFileChooseProcess();
            }

            @Override
            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                uploadFile = valueCallback;
                openFileChooseProcess();
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {
                uploadFiles = filePathCallback;
                // Mode 1 allows 5 photos, any other mode allows 1.
                openFileChooseProcess(fileChooserParams.getMode());
                // Returning true means this activity must answer filePathCallback, which
                // onActivityResult does.
                return true;
            }
        });

    }

    // 转义后放进单引号的 JS 字符串
    private static String escapeJs(String value) {
        // Example: it's becomes it\'s, and a line break becomes \n, so the quoted JS string stays
        // closed.
        if (value == null) {
            return null;
        }
        return value.replace("\\", "\\\\").replace("'", "\\'")
                .replace("\n", "\\n").replace("\r", "\\r");
    }

    private void openFileChooseProcess() {
        openFileChooseProcess(1);
    }

    //mode == 1 为多选模式，其余为单选模式
    private void openFileChooseProcess(int mode) {
        // Request code 2 must match the case handled in onActivityResult.
        PhotoPicker.builder()
                .setPhotoCount(mode == 1 ? 5 : 1)
                .setSelected(new ArrayList<String>())
                .setShowCamera(true)
                .setPreviewEnabled(false)
                .start(H5BrowserActivity.this, 2);
    }

    @Override
    public void initData() {
        // 带网址和数据打开时没有图片，直接打开页面
        if (picPath != null) {
            // Image flow: compress, upload for OCR, then load the page.
            compressImage(picPath);
        } else {
            x5WebView.loadUrl(address);
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    protected void back() {
        finish();
    }

    @Override
    protected String getTag() {
        return "";
    }

    /**
     * Compression runs on a new thread, and the result is passed back through handler.
     */
    public void compressImage(final String pics) {
        new Thread(new Runnable() {
            @Override
            public void run() {

                File imgFile = null;

                try {
                    // Quality 75; if compression throws, the original file is uploaded unchanged.
                    imgFile = new Compressor(H5BrowserActivity.this).compressToFile(new File(pics), 75);
                } catch (IOException e) {
                    e.printStackTrace();
                    imgFile = new File(pics);
                }

                Message message = new Message();
                message.obj = imgFile;
                handler.sendMessage(message);

            }
        }).start();
    }

    /**
     * handleMessage runs on the thread that created the handler, so the OCR request and its
     * callbacks start from there.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            final File file = (File) message.obj;

            NetAPI.intCloudOcrScan(file, new OkHttpHelper.DefaultCallBack() {
                @Override
                public void onSuccess(String result) {
                    // Storing the result before loadUrl ensures onPageFinished injects the
                    // recognised data.
                    resultData = result;
                    x5WebView.loadUrl(address);
                }

                @Override
                public void start() {
                    showProgress();
                }

                @Override
                public void onErro(String msg, Exception e) {
                    TostUtil.show(msg);
                    dissmisProgress();
                    // A failed OCR closes the activity instead of showing the page without data.
                    H5BrowserActivity.this.finish();
                }

                @Override
                public void complite() {

                }
            }, TAG);


        }
    };

    @Override
    public void onClick(View v) {


    }

    public class AndroidtoJs {

        @JavascriptInterface
        public void exit() {
            // The call is ignored unless BaseWebViewActivity.isServerPage accepts the URL of the
            // last page that started loading.
            if (!BaseWebViewActivity.isServerPage(pageUrl)) return;
            finish();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 根据request code判断是哪个图片选择器返回值
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Photos returned by the PhotoPicker started in openFileChooseProcess.
                case 2:
                    //获取选择图片的列表
                    List<String> files = data.getStringArrayListExtra("SELECTED_PHOTOS");
                    // With an empty or absent list, both pending callbacks stay unanswered and are
                    // not cleared.
                    if (files != null && files.size() > 0) {
                        Uri[] uris = new Uri[files.size()];
                        for (int i = 0; i < files.size(); i++) {
                            uris[i] = Uri.fromFile(new File(files.get(i)));
                        }
                        if (uploadFile != null) {
                            // The single-Uri callback receives only the first selected photo.
                            uploadFile.onReceiveValue(uris[0]);
                            uploadFile = null;
                        }
                        if (uploadFiles != null) {
                            uploadFiles.onReceiveValue(uris);
                            uploadFiles = null;
                        }
                    }
                    break;
            }
        } else if (resultCode == RESULT_CANCELED) {
            // A cancelled pick answers with null so the page's chooser is released, and the
            // callbacks are cleared.
            if (uploadFile != null) {
                uploadFile.onReceiveValue(null);
                uploadFile = null;
            }
            if (uploadFiles != null) {
                uploadFiles.onReceiveValue(null);
                uploadFiles = null;
            }
        }
    }
}
