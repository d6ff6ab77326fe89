/*
 * WebView with a thin horizontal progress bar over the top of the visible page, plus JavaScript,
 * DOM storage, database and geolocation support. init adds the bar as a child view and installs a
 * WebViewClient that keeps link navigation in this view and a WebChromeClient that drives the bar
 * and asks the user before granting location. The bar shows while a page loads and hides at 100
 * percent; onScrollChanged moves it with the scroll so it stays at the visible top edge.
 */
package com.welmelin.telmevel.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

import com.welmelin.telmevel.utils.FileUtil;

public class ProgressBarWebView extends WebView {

    private ProgressBar progressBar;

    private Context context;

    /**
     * When false, link clicks inside the page are swallowed: shouldOverrideUrlLoading still
     * returns true but loads nothing.
     */
    private boolean loadbyself = true;

    public void setLoadbyself(boolean loadbyself) {
        this.loadbyself = loadbyself;
    }

    public ProgressBarWebView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public ProgressBarWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    private void init() {


        // Horizontal style with full width and a 3 pixel height makes a line, not a spinner; gray
        // background with a red progress drawable.
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 3));
        progressBar.setBackgroundColor(Color.GRAY);
        ColorDrawable drawable = new ColorDrawable(Color.RED);

        progressBar.setProgressDrawable(drawable);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDatabaseEnabled(true);

        settings.setGeolocationEnabled(true);
        // Geolocation permission data is kept in the app data directory given by FileUtil.
        settings.setGeolocationDatabasePath(FileUtil.getInstance().getDataDir());
        settings.setDomStorageEnabled(true);

        // WebView is an AbsoluteLayout, so the bar's plain layout params are converted to
        // AbsoluteLayout params when it is added, which the cast in onScrollChanged relies on.
        addView(progressBar);
        setWebViewClient(new ViewClinet());
        setWebChromeClient(new WebClient());
    }


    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // keep the progress bar pinned to the visible top edge
        AbsoluteLayout.LayoutParams params = (AbsoluteLayout.LayoutParams) progressBar
                .getLayoutParams();
        // Child offsets are in content coordinates, so setting them to the scroll offset keeps the
        // bar at the viewport's top-left: after scrolling down 400 px, t is 400 and the bar sits
        // at y 400, the top of what is on screen.
        params.x = l;
        params.y = t;
        progressBar.setLayoutParams(params);
        super.onScrollChanged(l, t, oldl, oldt);

    }

    public class ViewClinet extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (loadbyself)
                view.loadUrl(url);
            // Returning true tells the WebView the app handled the URL; loading it here when
            // loadbyself is set keeps navigation inside this view instead of handing it to another
            // app.
            return true;
        }
    }

    public class WebClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // 100 means the page finished, so the bar hides; any lower value shows a hidden bar
            // again, so each new page load brings it back.
            if (newProgress == 100) {
                progressBar.setVisibility(GONE);
            }
            else {
                if (progressBar.getVisibility() == GONE) {
                    progressBar.setVisibility(VISIBLE);
                }
                progressBar.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
            // The dialog shows the requesting origin; OK grants, and Cancel or back denies. The
            // false retain flag means the answer is not remembered, so the next request prompts
            // again.
            new AlertDialog.Builder(context)
                    .setMessage(origin)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            callback.invoke(origin, true, false);
                        }
                    })
                    .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            callback.invoke(origin, false, false);
                        }
                    })
                    .setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            callback.invoke(origin, false, false);
                        }
                    })
                    .show();
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }
    }

}
