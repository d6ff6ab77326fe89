/*
 * Hosts a web page in a WebView from the smtt SDK, optionally sped up by a Sonic session that can
 * serve the page and its resources. onCreate reads the URL and title style from the arguments,
 * creates the shared Sonic engine if needed, and opens a session bound to a client. initView
 * builds the layout, configures the WebView and routes page events and resource requests through
 * that session. initiData then either hands the WebView to the session client or loads the URL
 * directly. onDestroy releases the session.
 */
package com.welmelin.telmevel.ui.Commom.webview;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.appcommon.Application;
import com.welmelin.telmevel.base.BaseTitleMenuFragment;
import com.welmelin.telmevel.ui.Commom.webview.coolIndicator.CoolIndicator;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.tencent.sonic.sdk.SonicConfig;
import com.tencent.sonic.sdk.SonicEngine;
import com.tencent.sonic.sdk.SonicSession;
import com.tencent.sonic.sdk.SonicSessionConfig;

/**
 * Web显示
 */
public class BaseWebviewFragment extends BaseTitleMenuFragment implements CoolIndicator.CompleteListener {
    public WebView webView;
    String baseUrl;
    public static final String BASEURL = "BASEURL";
    Intent intent;
    private CoolIndicator mCoolIndicator;
    private int titleType=2;//0,没有头，1，默认头、2，显示主标题样式的title

    public BaseWebviewFragment() {

    }

    public static BaseWebviewFragment newInstance(String url) {
        Bundle args = new Bundle();
        args.putString(BASEURL, url);
        BaseWebviewFragment fragment = new BaseWebviewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stores the title style under "TITLETYPE". onCreate reads it with a default of 2, so the
     * one-argument factory always gets the main-title style.
     */
    public static BaseWebviewFragment newInstance(String url,int titletype) {
        Bundle args = new Bundle();
        args.putString(BASEURL, url);
        args.putInt("TITLETYPE", titletype);
        BaseWebviewFragment fragment = new BaseWebviewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected String getFragmentTag() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) { //在onCreate方法里获取对应的值
        // Arguments exist only when the fragment is built through newInstance. Otherwise baseUrl
        // stays null and titleType keeps 2.
        if (getArguments() != null) {
            baseUrl = this.getArguments().getString(BASEURL);
            titleType = this.getArguments().getInt("TITLETYPE",2);
        }
        // init sonic engine if necessary, or maybe u can do this when application created
        if (!SonicEngine.isGetInstanceAllowed()) {
            SonicEngine.createInstance(new SonicRuntimeImpl(Application.getApplication()), new SonicConfig.Builder().build());
        }
        SonicSessionConfig.Builder sessionConfigBuilder = new SonicSessionConfig.Builder();
        sessionConfigBuilder.setSupportLocalServer(true);
        // if it's sonic mode , startup sonic session at first time
        sonicSession = SonicEngine.getInstance().createSession(baseUrl, sessionConfigBuilder.build()); // create sonic session and run sonic flow
        // When no session comes back, sonicSessionClient stays null. Every later Sonic step is
        // then skipped, and initiData falls back to a plain loadUrl.
        if (null != sonicSession) {
            sonicSession.bindClient(sonicSessionClient = new SonicSessionClientImpl());
        }
        // The session and client fields are assigned before the base class's onCreate runs.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initListenes() {

    }

    @Override
    protected void initView() {
        // Style 1 leaves the title bar as it is, 0 only hides it, and 2 hides it and then shows
        // the main-title variant.
        if(titleType==0){
            hintTitle();
        }
        if(titleType==2){
            hintTitle();
            showMainTitle();
        }
        // The content view must be set before the findViewByID lookups below, or they cannot find
        // the indicator and WebView.
        mysetContentView(R.layout.fragment_base_webview);
        mCoolIndicator = (CoolIndicator) findViewByID(R.id.indicator);
        mCoolIndicator.setCompleteListener(this);
        mCoolIndicator.setMax(100);
        webView = (WebView) findViewByID(R.id.webview);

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

        CookieSyncManager.createInstance(getActivityContext());
        CookieSyncManager.getInstance().sync();

        // webview清理
        webView.removeJavascriptInterface("searchBoxJavaBridge_");

        // Records when loading started. The intent is handed to the "sonic" JavaScript interface,
        // which is added only when a session client exists.
        intent = new Intent();
        intent.putExtra("loadUrlTime", System.currentTimeMillis());
        if (null != sonicSessionClient) {
            webView.addJavascriptInterface(new SonicJavaScriptInterface(sonicSessionClient, intent), "sonic");
        }
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every navigation, including link clicks, loads inside this same WebView;
                // returning true marks it as handled here.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The progress indicator starts with each page load and is completed in
                // onPageFinished, whatever the page's outcome.
                mCoolIndicator.start();
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                if (null != sonicSession) {
                    // Tells the session the page finished, before the indicator is completed.
                    sonicSession.getSessionClient().pageFinish(s);
                }
                mCoolIndicator.complete();
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // Newer request callbacks are forwarded to the URL overload, so both paths share
                // one Sonic lookup.
                return shouldInterceptRequest(view, request.getUrl().toString());
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                if (null != sonicSession) {
                    return (WebResourceResponse) sonicSession.getSessionClient().requestResource(url);
                }
                // Returning null lets the WebView fetch the resource over the network itself.
                return null;
            }
        });

        webView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Network images are re-enabled once progress reaches 100.
                if (newProgress == 100) {
                    view.getSettings().setBlockNetworkImage(false);
                }
            }
        });
    }

    @Override
    protected void initiData() {
        // With a session client, the client receives the WebView and is signalled ready, and the
        // session drives the load. Without one, the URL is loaded directly.
        if (null != sonicSessionClient) {
            sonicSessionClient.bindWebView(webView);
            sonicSessionClient.clientReady();
        } else {
            webView.loadUrl(baseUrl);
        }
    }

    @Override
    public void onDestroy() {
        // The session is destroyed before the base teardown and then nulled, so the page callbacks
        // skip it afterwards.
        if (null != sonicSession) {
            sonicSession.destroy();
            sonicSession = null;
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Steps back only within the WebView's history; on the first page it does nothing.
     */
    protected void back() {
        if (webView.canGoBack()) {
            webView.goBack();
        }
    }

    @Override
    public void onCompleted() {

    }

    /**
     * Set in onCreate only when a session exists. Null here selects direct loading in initiData
     * and skips the JavaScript interface.
     */
    SonicSessionClientImpl sonicSessionClient = null;
    private SonicSession sonicSession;

}
