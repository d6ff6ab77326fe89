/*
 * Shows a remote file by loading an online document viewer page in a Tencent X5 WebView, with the
 * file URL passed as the viewer's src. The URL and display name come from the extras that launch
 * writes, and onCreate reads them before base setup. The title is the file name.
 */
package com.welmelin.telmevel.ui.Commom;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.tencent.smtt.sdk.TbsReaderView;
import com.tencent.smtt.sdk.WebView;

/**
 * Description: 文件阅读
 */
public class ReadViewActivity extends BaseActivity implements TbsReaderView.ReaderCallback {
    private WebView webView;
    /**
     * The file URL is encoded before it is appended to this viewer prefix, so a URL that contains
     * its own query string stays part of the src value.
     */
    private static final String baseFile = "https://view.officeapps.live.com/op/view.aspx?src=";
    /**
     * Both keep their empty defaults when no extras arrive, but Bundle.getString returns null for
     * a missing key if a bundle is present.
     */
    private String mFileUrl = "";
    private String mFileName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mFileUrl = bundle.getString("FILEURL");
            mFileName = bundle.getString("FILENAME");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initTitle() {
        // The title is null when the "FILENAME" extra is absent from a present bundle.
        setTitle(mFileName);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_readfile_main);
        webView = (WebView) findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.loadUrl(baseFile + Uri.encode(mFileUrl));

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected String getTag() {
        // Returns no tag for this screen.
        return null;
    }

    @Override
    public void onCallBackAction(Integer actionType, Object args, Object result) {

    }

    /**
     * Writes the two extras under the "FILEURL" and "FILENAME" keys that onCreate reads.
     */
    public static void launch(Context context, String fileUrl, String fileName) {
        Bundle bundle = new Bundle();
        bundle.putString("FILEURL", fileUrl);
        bundle.putString("FILENAME", fileName);
        Intent intent;
        intent = new Intent(context, ReadViewActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

}
