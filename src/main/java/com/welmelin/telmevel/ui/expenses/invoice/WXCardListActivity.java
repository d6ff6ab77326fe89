/*
 * Shows the invoices returned by a WeChat card package import. The extras are read before
 * super.onCreate. initView builds the header and binds the adapter to a list, and initData parses
 * the JSON string into that same list. The adapter's PDF callback opens PdfActivity.
 */
package com.welmelin.telmevel.ui.expenses.invoice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.entity.WXCardDetailEntity;
import com.welmelin.telmevel.ui.Commom.PdfActivity;
import com.welmelin.telmevel.ui.expenses.adapter.WXCardListAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 类名: WXCardListActivity. <br/>
 * 描述: 微信卡包发票导入结果. <br/>
 * <p>
 * Lists the invoices the server took in from the WeChat card package, under the class and
 * expense type they were imported into; each row opens its PDF.
 */
public class WXCardListActivity extends BaseActivity {

    private ListView lvInvoice;
    private TextView tvType;
    /**
     * data is the server's raw JSON reply, parsed only in initData.
     */
    private String className, typeName, data;
    /**
     * The adapter holds this same list, so rows are added to it in place and announced, not put in
     * a new list.
     */
    private List<WXCardDetailEntity> list = new ArrayList<>();
    private WXCardListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Bundle bl = getIntent().getExtras();
        if (null != bl) {
            className = bl.getString("CLASSNAME");
            typeName = bl.getString("TYPENAME");
            data = bl.getString("data");
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * Starts this screen with the server's reply to the import (a JSON list of invoices) and the
     * class and type names the invoices went into.
     */
    public static void launch(Context act, String className, String typeName, String data) {
        Bundle bundle = new Bundle();
        bundle.putString("CLASSNAME", className);
        bundle.putString("TYPENAME", typeName);
        bundle.putString("data", data);
        Intent intent = new Intent(act, WXCardListActivity.class);
        intent.putExtras(bundle);
        act.startActivity(intent);
    }

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.daorudianzifapiao));
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_wxcard_list);
        tvType = (TextView) findViewById(R.id.tv_type);
        lvInvoice = (ListView) findViewById(R.id.lv_invoice);
        // Null names show as empty; class and type are joined by one space, so only a class "A"
        // shows as "A ".
        tvType.setText((className == null ? "" : className) + " " + (typeName == null ? "" : typeName));
        adapter = new WXCardListAdapter(this, list);
        lvInvoice.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // Gson gives null for a null or empty string, which leaves the list empty.
        List<WXCardDetailEntity> datas = new Gson().fromJson(data, new TypeToken<List<WXCardDetailEntity>>() {
        }.getType());
        if (datas != null) {
            list.addAll(datas);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initListener() {
        adapter.setPdfViewListener(new WXCardListAdapter.PdfViewListener() {
            @Override
            public void setPdfUrl(String url, String taskNo) {
                // The adapter supplies the PDF URL and a task number, which is passed as
                // PdfActivity's second argument.
                PdfActivity.launch(WXCardListActivity.this, url, taskNo);
            }
        });
    }

    @Override
    public void onClick(View v) {
    }
}
