/*
 * Shows the budget detail for one category. The "name" extra of the launch intent becomes the
 * title, and the "type" and "year" extras, parsed as integers, pick which statistics detail is
 * fetched. The request callback shows a progress indicator when it starts and hides it when it
 * completes. On success it parses the JSON into a BudgetItemAmoutEntity, and that entity fills the
 * total-amount views and the item list. The time-chooser row of the shared layout is hidden,
 * because this screen sets no period.
 */
package com.welmelin.telmevel.ui.coststatistics;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.entity.BudgetItemAmoutEntity;
import com.welmelin.telmevel.ui.coststatistics.adapter.DataBudgetInfoAdapter;
import com.welmelin.telmevel.utils.MoneyUtils;
import com.welmelin.telmevel.uitle.TypeHelper;
import com.welmelin.telmevel.utils.TostUtil;
import com.google.gson.Gson;

/**
 * 预算表详情
 *
 */
public class BudgetInfoActivity extends BaseActivity {
    /**
     * Stored by initTitle and read again in initData, so initData depends on initTitle having run
     * first; otherwise this field is still null.
     */
    private Intent intent;
    private int year;
    private int type;
    private ListView listView;
    private BudgetItemAmoutEntity entity;
    private TextView money;
    private TextView pointMoney;
    private String name;
    private TypeHelper typeHelper;
    private LinearLayout layout;
    private TextView textInfo;

    @Override
    protected void initTitle() {
        intent = getIntent();
        // The same name is reused three times: as the title, as the prompt text and as an argument
        // to the list adapter.
        name = intent.getStringExtra("name");
        titleBar.setTitle(name);
        titleBar.setLeftViewDraw(R.mipmap.ic_back_white);
        titleBar.setLeftViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.fragment_mydatas_reimburse);
        layout = (LinearLayout) findViewById(R.id.ll_timechoose);
        // INVISIBLE rather than GONE keeps the row's space in the layout, so the views below do
        // not shift up.
        layout.setVisibility(View.INVISIBLE);
        listView = (ListView) findViewById(R.id.lv_reimburse_info);
        money = (TextView) findViewById(R.id.tv_initclaims_money);
        pointMoney = (TextView) findViewById(R.id.tv_reimburse_pointmoney);
        textInfo = (TextView) findViewById(R.id.tv_trend_prompt);
    }

    @Override
    public void initData() {
        // Both extras arrive as strings, so "2023" becomes 2023. A missing or non-numeric extra
        // throws NumberFormatException before any request is sent.
        type = Integer.parseInt(intent.getStringExtra("type"));
        year = Integer.parseInt(intent.getStringExtra("year"));
        NetAPI.getStatisticsdetail(year, type, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String result) {
                entity = new Gson().fromJson(result, BudgetItemAmoutEntity.class);
                // The same total is formatted twice, with the flag true for this view and false
                // for the next.
                money.setText(MoneyUtils.formatMoney(entity.getTotalAmount().toString(), true));
                pointMoney.setText(MoneyUtils.formatMoney(entity.getTotalAmount().toString(), false));
                typeHelper = new TypeHelper(BudgetInfoActivity.this);
                textInfo.setText(name);
                listView.setAdapter(new DataBudgetInfoAdapter(BudgetInfoActivity.this, entity.getItems(), typeHelper, name));
            }

            @Override
            public void onErro(String request, Exception e) {
                // On failure only the request message is shown as a toast; the amount views and
                // list keep whatever they held before.
                TostUtil.show(request);
            }

            @Override
            public void complite() {
                dissmisProgress();
            }
        }, TAG);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onClick(View v) {

    }
}
