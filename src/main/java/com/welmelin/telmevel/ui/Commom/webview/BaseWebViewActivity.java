/*
 * Shows a web page in an X5 WebView, optionally served through a Sonic session, and bridges the
 * page to native screens. onCreate reads the URL, title, post data, mode and progress flag from
 * the launching Intent. In mode 1 it creates the Sonic session and its client; initView registers
 * the sonic bridge only if that client already exists. The WebViewClient routes navigations,
 * passes resource requests through Sonic and drives the indicator and progress dialog. File
 * chooser callbacks are stored, served by PhotoPicker with request code 2 and answered in
 * onActivityResult, while the galaxy JavaScript object acts only for pages on the configured page
 * server.
 */
package com.welmelin.telmevel.ui.Commom.webview;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.appcommon.Application;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.ApiConfig;
import com.welmelin.telmevel.ui.Commom.TBSReadViewActivity;
import com.welmelin.telmevel.ui.Commom.webview.coolIndicator.CoolIndicator;
import com.welmelin.telmevel.ui.work.MyApplyActivity;
import com.welmelin.telmevel.widget.PrintLinkDialog;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.tencent.sonic.sdk.SonicConfig;
import com.tencent.sonic.sdk.SonicEngine;
import com.tencent.sonic.sdk.SonicSession;
import com.tencent.sonic.sdk.SonicSessionConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.PhotoPicker;
import me.iwf.photopicker.PhotoPreview;

/**
 * Web显示
 */
public abstract class BaseWebViewActivity extends BaseActivity implements CoolIndicator.CompleteListener {
    WebView webView;
    String baseUrl;
    /**
     * Read from the MODE extra; only 1 creates a Sonic session, and any other value skips Sonic
     * entirely.
     */
    int mode = 1;  // 1: sonic mode
    /**
     * Intent extra keys read in onCreate; launchers must use exactly these strings, including the
     * PROGREESS spelling.
     */
    public static final String BASEURL = "BASEURL";
    public static final String TITLE = "TITLE";
    public static final String DATA = "DATA";
    public static final String MODE = "MODE";
    public static final String PROGREESS = "PROGREESS";
    Intent intent;
    private CoolIndicator mCoolIndicator;
    String title = "";
    String postData = "";
    /**
     * Multi-Uri callback from onShowFileChooser, set to null once answered so each request gets
     * one value.
     */
    private ValueCallback<Uri[]> uploadFiles;
    /**
     * Single-Uri callback from the openFileChooser overloads, cleared the same way after it is
     * answered.
     */
    private ValueCallback<Uri> uploadFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) { //在onCreate方法里获取对应的值
        intent = getIntent();
        // The BASEURL extra must be present because trim is called on it; the trimmed value keys
        // the Sonic session and is matched with equals in onPageStarted.
        baseUrl = intent.getStringExtra(BASEURL).trim();
        title = intent.getStringExtra(TITLE);
        postData = intent.getStringExtra(DATA);
        mode = intent.getIntExtra(MODE, 1);
        useProgress = intent.getBooleanExtra(PROGREESS, true);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);

        // init sonic engine if necessary, or maybe u can do this when application created
        if (!SonicEngine.isGetInstanceAllowed()) {
            SonicEngine.createInstance(new SonicRuntimeImpl(Application.getApplication()), new SonicConfig.Builder().build());
        }
        if (mode == 1) {
            SonicSessionConfig.Builder sessionConfigBuilder = new SonicSessionConfig.Builder();
            sessionConfigBuilder.setSupportLocalServer(true);
            // if it's sonic mode , startup sonic session at first time
            sonicSession = SonicEngine.getInstance().createSession(baseUrl, sessionConfigBuilder.build()); // create sonic session and run sonic flow
            if (null != sonicSession) {
                sonicSession.bindClient(sonicSessionClient = new SonicSessionClientImpl());
            } else {
                reLoad();
            }
        }
        // Called after the extras and the Sonic session are set, so anything the base class
        // triggers sees them.
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_main_web_view);
        mCoolIndicator = (CoolIndicator) findViewById(R.id.indicator);
        mCoolIndicator.setCompleteListener(this);
        mCoolIndicator.setMax(100);
        webView = (WebView) findViewById(R.id.webview);

        webView.getView().setClickable(true);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);  //设置js可以直接打开窗口，如window.open()，默认为false
        webSettings.setAllowContentAccess(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setSavePassword(false);
        webSettings.setSaveFormData(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setBlockNetworkImage(false);

        // Creates the cookie sync manager before syncing, since getInstance needs an existing
        // instance.
        CookieSyncManager.createInstance(this);
        CookieSyncManager.getInstance().sync();

        // webview清理
        webView.removeJavascriptInterface("searchBoxJavaBridge_");

        //support sonic
        intent.putExtra("loadUrlTime", System.currentTimeMillis());
        // Non-null only in mode 1 with a created session, so the sonic bridge exists only then.
        if (null != sonicSessionClient) {
            webView.addJavascriptInterface(new SonicJavaScriptInterface(sonicSessionClient, intent), "sonic");
        }
        // Added for every mode; each of its methods checks pageUrl itself before acting.
        webView.addJavascriptInterface(new AndroidtoJs(), "galaxy");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                // Payment schemes are handed to an external app; true is returned even if
                // startActivity throws, so the WebView never tries to load the scheme.
                if (s.startsWith("weixin://wap/pay?") || s.startsWith("alipay") || s.startsWith("wechat")) {
                    try {
                        Uri uri = Uri.parse(s);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                        return true;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                } else if (s.startsWith("mailto:") || s.startsWith("tel:")) {
                    Intent mIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(s));
                    startActivity(mIntent);
                    return true;
                }
                // Every other URL is loaded in this same WebView, so links never open an outside
                // browser.
                webView.loadUrl(s);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Updated on every page start; the galaxy methods read it to decide whether to
                // act.
                pageUrl = url;
                // After back() sets isGoBack, reaching baseUrl again closes the screen: with
                // history base then A, back from A starts loading base, so finish runs instead of
                // showing the first page again.
                if (url.equals(baseUrl) && isGoBack) {
                    finish();
                } else {
                    mCoolIndicator.start();
                    if (useProgress) {
                        showProgress();
                    }
                }
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                // Lets the Sonic client know the page finished so the session can complete its
                // flow.
                if (null != sonicSession) {
                    sonicSession.getSessionClient().pageFinish(s);
                }
                mCoolIndicator.complete();
                if (useProgress) {
                    dissmisProgress();
                }
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // The request-object overload delegates to the string overload so both paths go
                // through Sonic.
                return shouldInterceptRequest(view, request.getUrl().toString());
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                // Returns Sonic's response for the URL; returning null makes the WebView fetch it
                // normally.
                if (null != sonicSession) {
                    return (WebResourceResponse) sonicSession.getSessionClient().requestResource(url);
                }
                return null;
            }

        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (newProgress == 100) {
                    // Re-enables network images once loading reaches 100.
                    view.getSettings().setBlockNetworkImage(false);
                }
            }

            @Override
            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                // The legacy overloads open the picker in mode 1 (up to 5 photos), but only the
                // first chosen photo reaches this single-Uri callback.
                uploadFile = valueCallback;
                openFileChooseProcess();
            }

            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType) {
                uploadFile = valueCallback;
                openFileChooseProcess();
            }

            public void openFileChooser(ValueCallback<Uri> valueCallback) {
                uploadFile = valueCallback;
                openFileChooseProcess();
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Returning true tells the WebView the callback is answered later, in
                // onActivityResult.
                uploadFiles = filePathCallback;
                openFileChooseProcess(fileChooserParams.getMode());
                return true;
            }

        });
    }

    private void openFileChooseProcess() {
        openFileChooseProcess(1);
    }

    /**
     * Mode 1 allows 5 photos and any other mode 1; request code 2 is matched in onActivityResult.
     */
    private void openFileChooseProcess(int _mode) {
        PhotoPicker.builder()
                .setPhotoCount(_mode == 1 ? 5 : 1)
                .setSelected(new ArrayList<String>())
                .setShowCamera(true)
                .setPreviewEnabled(false)
                .start(this, 2);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 2) {
                List<String> photos = null;
                photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                // Example: three chosen paths give three file Uris; uploadFile receives uris[0]
                // and uploadFiles all three. An OK result with an empty list answers neither
                // callback.
                if (photos != null && photos.size() > 0) {
                    Uri[] uris = new Uri[photos.size()];
                    for (int i = 0; i < photos.size(); i++) {
                        uris[i] = Uri.fromFile(new File(photos.get(i)));
                    }
                    if (null != uploadFile) {
                        uploadFile.onReceiveValue(uris[0]);
                        uploadFile = null;
                    }
                    if (null != uploadFiles) {
                        uploadFiles.onReceiveValue(uris);
                        uploadFiles = null;
                    }
                }
            }
        } else if (resultCode == RESULT_CANCELED) {
            if (null != uploadFile) {
                uploadFile.onReceiveValue(null);
                uploadFile = null;
            }
            if (null != uploadFiles) {
                uploadFiles.onReceiveValue(null);
                uploadFiles = null;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The Sonic session is destroyed and cleared before the base class tears down.
        if (null != sonicSession) {
            sonicSession.destroy();
            sonicSession = null;
        }
        super.onDestroy();
    }


    private boolean isGoBack = false;

    /**
     * Hook called when mode 1 fails to create a Sonic session; a no-op here.
     */
    public void reLoad() {
    }

    @Override
    protected void back() {
        // Walks the WebView history first and marks the step so onPageStarted can close on
        // baseUrl; with no history the activity finishes.
        if (webView.canGoBack()) {
            isGoBack = true;
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void onCompleted() {
        if (useProgress) {
            dissmisProgress();
        }
    }

    private boolean useProgress = true;

    // 当前页面的地址：galaxy 只听服务器（PAGE_SERVER_IP）自己的页面
    private volatile String pageUrl;

    public static boolean isServerPage(String url) {
        Uri page = Uri.parse(url == null ? "" : url);
        Uri server = Uri.parse(ApiConfig.PAGE_SERVER_IP);
        return server.getScheme().equalsIgnoreCase(String.valueOf(page.getScheme()))
                && server.getHost().equalsIgnoreCase(String.valueOf(page.getHost()))
                && server.getPort() == page.getPort();
    }

    /**
     * Exposed to page scripts as galaxy; its methods run on the WebView's JavaScript bridge
     * thread, and each returns at once for pages off the server.
     */
    public class AndroidtoJs {

    @JavascriptInterface
    public void toDraft() {
        if (!isServerPage(pageUrl)) return;
        Bundle bundle=new Bundle();
        bundle.putBoolean("ISNOTSUBMIT",true);
        startActivity(MyApplyActivity.class,bundle);
        finish();
    }

    @JavascriptInterface
    public void exit() {
        if (!isServerPage(pageUrl)) return;
        finish();
    }

    @JavascriptInterface
    public void photoReview(String[] images, int position) {
        if (!isServerPage(pageUrl)) return;
        ArrayList<String> list = new ArrayList<>();
        for (String item : images) {
            list.add(item);
        }
        PhotoPreview.builder()
                .setPhotos(list)
                .setShowDeleteButton(false)
                .setCurrentItem(position)
                .start(BaseWebViewActivity.this);
    }

    @JavascriptInterface
    public void share(int url, String content) {
        if (!isServerPage(pageUrl)) return;
        Message msg = new Message();
        msg.what = 1;
        msg.arg1 = url;
        msg.obj = content;
        handler.sendMessage(msg);
    }

    @JavascriptInterface
    public void openFile(String path, String fileName) {
        if (!isServerPage(pageUrl)) return;
        // Hands the path and file name to TBSReadViewActivity to display.
        TBSReadViewActivity.launch(BaseWebViewActivity.this, path, fileName);
    }

}

    /**
     * Created when the activity is constructed, so it runs on that thread's looper; only what 1,
     * from share, shows a PrintLinkDialog.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            if (message.what == 1) {
                new PrintLinkDialog(BaseWebViewActivity.this, message.arg1, (String) message.obj).showDialog();
            }
            return false;
        }
    });

    /**
     * Stays null unless mode 1 created a session, which initView and onCreate both check.
     */
    SonicSessionClientImpl sonicSessionClient = null;
    private SonicSession sonicSession;
}
