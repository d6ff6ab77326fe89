/*
 * Shows a screen for a PDF identified by a URL and a file name, with a button that hands both on
 * to TBSReadViewActivity. launch puts both values into the intent under "URL" and "FILENAME", and
 * onCreate reads them before calling super.onCreate, so they are already set for anything that
 * call leads to. initView builds the layout and adds a TbsReaderView to a container that starts
 * hidden. initData shows the file name and reveals that container only when url is not blank and
 * the name ends in ".pdf".
 */
package com.welmelin.telmevel.ui.Commom;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.utils.StringUtil;
import com.tencent.smtt.sdk.TbsReaderView;

public class PdfActivity extends BaseActivity implements TbsReaderView.ReaderCallback {

    String path = Environment.getExternalStorageDirectory() + "/telmevel/invoice";
    String SDCard = Environment.getExternalStorageDirectory() + "/";
    private String url;
    private String fileName;
    TbsReaderView mTbsReaderView;//浏览视图
    private Button goOther;
    private TextView filePath;
    private LinearLayout main;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Without extras, url and fileName stay null, and initData's blank-url check then leaves
        // the reader container hidden.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            fileName = extras.getString("FILENAME");
            url = extras.getString("URL");
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * 查看pdf文件
     *
     * @param url      文件地址
     * @param fileName 文件名
     */
    public static void launch(Context context, String url, String fileName) {
        Intent intent = new Intent(context, PdfActivity.class);
        Bundle b = new Bundle();
        b.putString("URL", url);
        b.putString("FILENAME", fileName);
        intent.putExtras(b);
        context.startActivity(intent);
    }

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.chakanpdf));
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_pdf);
        filePath = (TextView) findViewById(R.id.tv_path);
        goOther = (Button) findViewById(R.id.btn_goOther);
        main = (LinearLayout) findViewById(R.id.activity_pdfviewer);
        // Hidden by default, so the reader area appears only when initData accepts the file.
        main.setVisibility(View.GONE);
        // This activity is passed as the reader's callback, so reader events arrive at
        // onCallBackAction, which does nothing with them.
        mTbsReaderView = new TbsReaderView(this, this);
        main.addView(mTbsReaderView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void initData() {
        if (!StringUtil.isBlank(url)) {
            // The suffix check is case-sensitive: "invoice.pdf" reveals the container, while
            // "invoice.PDF" leaves it hidden and the path text unset.
            if (fileName.endsWith(".pdf")) {
                filePath.setText(fileName);
                main.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void initListener() {
        goOther.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_goOther:
                // The same url and fileName are handed on whether or not initData revealed the
                // reader here.
                TBSReadViewActivity.launch(this, url, fileName);
                break;
        }
    }


    /**
     * 获取文件后缀
     */
    private String parseFormat(String param) {
        // Returns the text after the last dot: "a.b.pdf" gives "pdf"; with no dot, lastIndexOf
        // gives -1, so the substring starts at 0 and returns the whole string.
        return param.substring(param.lastIndexOf(".") + 1);
    }

    /**
     * 回调
     */
    @Override
    public void onCallBackAction(Integer integer, Object o, Object o2) {

    }
}
