/*
 * Fetches the location of an invoice PDF from the server, then shows its file name with a button
 * that opens it in TBSReadViewActivity. onCreate reads the invoice identifiers from the intent
 * extras, and initData picks one of two requests by fp_acttyp. Both requests parse the reply into
 * url and fileName and reveal the main layout, which initView hides until then. The button wired
 * in initListener passes on the url and fileName those callbacks stored.
 */
package com.welmelin.telmevel.ui.expenses;

import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.PhotoGraphEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.Commom.TBSReadViewActivity;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TostUtil;
import com.google.gson.Gson;

public class PDFViewerActivity extends BaseActivity {
    String path = Environment.getExternalStorageDirectory() + "/telmevel/invoice";
    private TextView filePath;
    private Button goOther;
    private String url;
    private String fileName;
    private LinearLayout main;
    private String accountno;
    private String spsqm;
    private String fp_dm;
    private String fp_hm;
    private int fp_acttyp;

    /**
     * Does the same reveal as a successful request whenever a message with what 1 arrives, using
     * the fileName already stored.
     */
    Handler updateHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                filePath.setText(fileName);
                main.setVisibility(View.VISIBLE);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extras are read before super.onCreate. With no extras at all, fp_acttyp stays 0 and
        // initData starts neither request. With extras but no FP_ACTTYP, it defaults to 1.
        Bundle data = getIntent().getExtras();
        if (null != data) {
            accountno = data.getString("ACCOUNTNO");
            spsqm = data.getString("SPSQM");
            fp_dm = data.getString("FP_DM");
            fp_hm = data.getString("FP_HM");
            fp_acttyp = data.getInt("FP_ACTTYP", 1);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getTag() {
        return this.getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.invoice_view));
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_pdfviewer);
        filePath = findViewById(R.id.tv_path);
        goOther = findViewById(R.id.btn_goOther);
        // The root layout starts hidden and is revealed only once a URL arrives, so the page stays
        // blank while loading or after a failure.
        main = findViewById(R.id.activity_pdfviewer);
        main.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        // 1 requests by account number through getPurl, and 2 by spsqm through getEnturl. Any
        // other value fetches nothing.
        if (fp_acttyp == 1) {
            getPurl();
        } else if (fp_acttyp == 2) {
            getEnturl();
        }

    }

    @Override
    public void initListener() {
        goOther.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_goOther) {
            // Passes the url and fileName set by the last successful request.
            TBSReadViewActivity.launch(this, url, fileName);
        }

    }

    private void getPurl() {
        NetAPI.getInvioceURL(accountno, fp_dm, fp_hm, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String s) {
                Gson gson = new Gson();
                PhotoGraphEntity photoGraphEntity = gson.fromJson(s, PhotoGraphEntity.class);
                url = photoGraphEntity.getFilepath();
                if (!StringUtil.isBlank(url)) {
                    // Keeps the text after the last slash. For files/inv/abc.pdf, substring yields
                    // /abc.pdf, and removing the slash leaves abc.pdf.
                    fileName = url.substring(url.lastIndexOf("/")).replace("/", "");
                    filePath.setText(fileName);
                    main.setVisibility(View.VISIBLE);
                    dissmisProgress();
                } else {
                    TostUtil.show("获取PDF失败");
                    // The progress is dismissed on every path here; complite does
                    // nothing.
                    dissmisProgress();

                }
            }

            // The progress is dismissed before the toast. url and fileName keep whatever values
            // they held before.
            @Override
            public void onErro(String msg, Exception e) {
                dissmisProgress();
                TostUtil.show("获取PDF失败");
            }

            @Override
            public void complite() {
            }
        }, TAG);
    }

    private void getEnturl() {
        // Handled the same way as getPurl, except the request is keyed by spsqm instead of
        // accountno. The same fileName derivation and reveal follow.
        NetAPI.getInvioceEntURL(spsqm, fp_dm, fp_hm, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String s) {
                Gson gson = new Gson();
                PhotoGraphEntity photoGraphEntity = gson.fromJson(s, PhotoGraphEntity.class);
                url = photoGraphEntity.getFilepath();
                if (!StringUtil.isBlank(url)) {
                    fileName = url.substring(url.lastIndexOf("/")).replace("/", "");
                    filePath.setText(fileName);
                    main.setVisibility(View.VISIBLE);
                    dissmisProgress();
                } else {
                    TostUtil.show("获取PDF失败");
                    dissmisProgress();

                }
            }

            @Override
            public void onErro(String msg, Exception e) {
                dissmisProgress();
                TostUtil.show("获取PDF失败");
            }

            @Override
            public void complite() {
            }
        }, TAG);
    }
}
