/*
 * Shows a web page inside a Tencent X5 WebView, with Tencent Sonic loading and caching it, and
 * watches the page's navigations for a callback address. The Sonic engine and session are set up
 * in onCreate, the view and its clients in initView, and the session client is bound to the view
 * in initiData, so that order must hold. When a callback address with code=0 arrives,
 * getValueByName reads the authorize_code, state and account_no parameters from its query.
 * getPToken then sends them to the server and opens the invoice list with the returned account
 * data.
 */
package com.welmelin.telmevel.ui.expenses.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.appcommon.Application;
import com.welmelin.telmevel.base.BaseTitleMenuFragment;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.BaiWangEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.Commom.webview.SonicJavaScriptInterface;
import com.welmelin.telmevel.ui.Commom.webview.SonicRuntimeImpl;
import com.welmelin.telmevel.ui.Commom.webview.SonicSessionClientImpl;
import com.welmelin.telmevel.ui.Commom.webview.coolIndicator.CoolIndicator;
import com.welmelin.telmevel.ui.expenses.invoice.InvoiceListActivity;
import com.welmelin.telmevel.ui.expenses.invoice.QueryInvoiceActivity;
import com.welmelin.telmevel.utils.LogUtil;
import com.welmelin.telmevel.utils.StringUtil;
import com.google.gson.Gson;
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

public class QueryPersonFragment extends BaseTitleMenuFragment implements CoolIndicator.CompleteListener {
    public WebView webView;
    /**
     * Argument key for the page address, stored by newInstance and read back in onCreate.
     */
    public static final String BASEURL = "BASEURL";
    Intent intent;
    private CoolIndicator mCoolIndicator;
    private SonicSession sonicSession;
    /**
     * 0 hides the title, 2 (the default when no "TITLETYPE" argument is given) hides it and then
     * shows the main title, and any other value leaves the title as the base class sets it.
     */
    private int titleType = 2;
    String baseUrl;
    /**
     * Created in initiData and filled by the token callback, so initiData must run before a
     * callback address is handled.
     */
    BaiWangEntity entity;
    /**
     * Stays null when Sonic returns no session, and then the JavaScript bridge and view binding
     * are skipped.
     */
    SonicSessionClientImpl sonicSessionClient = null;

    public static QueryPersonFragment newInstance(String url) {
        Bundle args = new Bundle();
        args.putString(BASEURL, url);
        QueryPersonFragment fragment = new QueryPersonFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // newInstance never stores "TITLETYPE", so titleType stays 2 unless the caller adds that
        // key itself.
        if (getArguments() != null) {
            baseUrl = getArguments().getString(BASEURL);
            titleType = getArguments().getInt("TITLETYPE", 2);
        }
        // The Sonic engine is process-wide and must exist before getInstance below, so it is
        // created only on first use.
        if (!SonicEngine.isGetInstanceAllowed()) {
            SonicEngine.createInstance(new SonicRuntimeImpl(Application.getApplication()), new SonicConfig.Builder().build());
        }


        SonicSessionConfig.Builder builder = new SonicSessionConfig.Builder();
        builder.setSupportLocalServer(true);

        // create sonic session and run sonic flow
        sonicSession = SonicEngine.getInstance().createSession(baseUrl, builder.build());
        if (null != sonicSession) {
            // The field is assigned inside the call, so the same client object is later exposed to
            // JavaScript and bound to the WebView.
            sonicSession.bindClient(sonicSessionClient = new SonicSessionClientImpl());
        }
        // The session is prepared before the base onCreate, which may build the view, so that
        // sonicSessionClient is already set when initView checks it.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        if (titleType == 0) {
            hintTitle();
        }
        if (titleType == 2) {
            hintTitle();
            showMainTitle();
        }
        mysetContentView(R.layout.fragment_base_webview);
        mCoolIndicator = (CoolIndicator) findViewByID(R.id.indicator);
        // The indicator reports back to onCompleted, which does nothing here.
        mCoolIndicator.setCompleteListener(this);
        mCoolIndicator.setMax(100);
        webView = (WebView) findViewByID(R.id.webview);
        webView.getView().setClickable(true);
        WebSettings webSetting = webView.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setAllowContentAccess(true); // 是否可访问Content Provider的资源，默认值 true
        webSetting.setDatabaseEnabled(true);
        webSetting.setAppCacheEnabled(true);
        webSetting.setDomStorageEnabled(true);// 开启 DOM storage API 功能
        webSetting.setSavePassword(false);//禁止保存密码
        webSetting.setSaveFormData(false);// 禁止保存表单数据
        webSetting.setUseWideViewPort(true);// 设定支持viewport

        webSetting.setUseWideViewPort(true);
        webSetting.setBlockNetworkImage(false);

        CookieSyncManager.createInstance(getActivityContext());
        CookieSyncManager.getInstance().sync();
        webView.removeJavascriptInterface("searchBoxJavaBridge_");

        // set the relate data to the intent, and use it to sync cache when OnPageFinished.
        intent = new Intent();
        // The load start time travels with this intent to the "sonic" JavaScript interface for
        // cache syncing after the page finishes.
        intent.putExtra("loadUrlTime", System.currentTimeMillis());
        if (null != sonicSessionClient) {
            webView.addJavascriptInterface(new SonicJavaScriptInterface(sonicSessionClient, intent), "sonic");
        }
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                WebView.HitTestResult hitTestResult = webView.getHitTestResult();
                //如果hitTestResult为null,则可以推测这个url是页面自动加载而不是用户操作而来,所以没有用户手势
                //所以我们在此进行拦截
                if ((!StringUtil.isBlank(url)) && (hitTestResult == null)) {
                    webView.loadUrl(url);
                    return true;
                } else if (url.contains("https://web.reimburse.example/#/index/reimbursement/elinvirecell")) {
                    // A callback with code=0 carries the authorization parameters. Any other code
                    // sends the view back to baseUrl so the flow can start again.
                    if (url.contains("code=0")) {
                        getValueByName(url);
                    } else {
                        QueryPersonFragment.this.webView.loadUrl(baseUrl);
                    }
                    return true;
                } else {
                    return super.shouldOverrideUrlLoading(webView, url);
                }
            }


            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
                mCoolIndicator.start();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (null != sonicSession) {
                    // Tells Sonic the page is done so it can finish its cache and diff work for
                    // this url.
                    sonicSession.getSessionClient().pageFinish(url);
                }
                mCoolIndicator.complete();
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest request) {
                // Newer request-based interceptions are routed to the string form, so both paths
                // share the Sonic lookup.
                return shouldInterceptRequest(webView, request.getUrl().toString());
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView webView, String url) {
                if (null != sonicSession) {
                    // Returns Sonic's cached or local response when it has one, and null
                    // otherwise, which lets the WebView fetch from the network.
                    return (WebResourceResponse) sonicSession.getSessionClient().requestResource(url);
                }
                return null;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int i) {
                super.onProgressChanged(webView, i);
                if (i == 100) {
                    // Images are already unblocked in initView. This repeats the setting once
                    // loading reaches 100 percent.
                    webView.getSettings().setBlockNetworkImage(false);
                }
            }
        });
    }

    @Override
    protected void initiData() {
        entity = new BaiWangEntity();
        if (null != sonicSessionClient) {
            // webview is ready now, just tell session client to bind
            sonicSessionClient.bindWebView(webView);
            sonicSessionClient.clientReady();
        }
    }

    @Override
    public void onDestroy() {
        if (null != sonicSession) {
            // Setting the field to null after destroy makes the null checks in the WebView
            // callbacks skip Sonic for late events.
            sonicSession.destroy();
            sonicSession = null;
        }
        super.onDestroy();
    }

    protected void back() {
        // With no history left this does nothing, and the fragment stays on the current page.
        if (this.webView.canGoBack()) {
            this.webView.goBack();
        }
    }

    @Override
    protected void initListenes() {
        // setWebViewClient replaces any earlier client. Whichever of initView and initListenes
        // runs last decides whether page-start, page-finish and interception handling stay active.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                WebView.HitTestResult hitTestResult = webView.getHitTestResult();
                //如果hitTestResult为null,则可以推测这个url是页面自动加载而不是用户操作而来,所以没有用户手势
                //所以我们在此进行拦截
                if ((!StringUtil.isBlank(url)) && (hitTestResult == null)) {
                    webView.loadUrl(url);
                    return true;
                } else if (url.contains("https://web.reimburse.example/#/index/reimbursement/elinvirecell")) {
                    if (url.contains("code=0")) {
                        getValueByName(url);
                    } else {
                        QueryPersonFragment.this.webView.loadUrl(baseUrl);
                    }
                    return true;
                } else {
                    return super.shouldOverrideUrlLoading(webView, url);
                }
            }
        });
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        }
    }


    public void getValueByName(String url) {
        BaiWangEntity entity = new BaiWangEntity();
        // With no "?" in the address, indexOf gives -1 and substring(0) keeps the whole address,
        // so the first parameter still carries the path.
        int num = url.indexOf("?");
        String jsonstr = url.substring(num + 1);
        String[] params = jsonstr.split("&");
        String authorizecode = "";
        String state = "";
        String accountno = "";
        // Example: "...?authorize_code=a1&state=s2&account_no=n3" gives "a1", "s2" and "n3". A
        // parameter whose key is missing keeps the empty string. The checks use contains in order,
        // so a parameter is taken by the first key name it includes.
        for (String param : params) {
            if (param.contains("authorize_code")) {
                authorizecode = param.replace("authorize_code=", "");
            } else if (param.contains("state")) {
                state = param.replace("state=", "");
            } else if (param.contains("account_no")) {
                accountno = param.replace("account_no=", "");
            }
        }
        getPToken(authorizecode, state, accountno);
    }

    public void getPToken(String authorizecode, String state, String accountno) {


        NetAPI.baiwanggetptoken(authorizecode, state, accountno,
                new OkHttpHelper.DefaultCallBack() {
                    @Override
                    public void start() {
                        ((QueryInvoiceActivity) getActivity()).showProgress();

                    }

                    @Override
                    public void onSuccess(String result) {
                        // the response carries the access token, so it is not written to the log
                        LogUtil.E("sdss", "ptoken response received");
                        BaiWangEntity entity = new Gson().fromJson(result, BaiWangEntity.class);
						// Only these three fields are copied into the fragment's entity, which is
						// what the invoice list receives.
						QueryPersonFragment.this.entity.setAccessToken(entity.getAccessToken());
						QueryPersonFragment.this.entity.setAccountNo(entity.getAccountNo());
						QueryPersonFragment.this.entity.setAccountType(entity.getAccountType());

                        // Opens the invoice list in mode 1 with the account data, then closes the
                        // host activity so the user does not return to the authorization page.
                        InvoiceListActivity.launch(getActivityContext(), 1, QueryPersonFragment.this.entity);
                        getActivity().finish();
                    }

                    @Override
                    public void complite() {
                        ((QueryInvoiceActivity) getActivity()).dissmisProgress();
                    }

                    @Override
                    public void onErro(String errorNo, Exception strMsg) {

                    }


                }, TAG);
    }

    @Override
    protected String getFragmentTag() {
        // Returns null instead of a tag. How the base class uses this value is outside this class.
        return null;
    }
}
