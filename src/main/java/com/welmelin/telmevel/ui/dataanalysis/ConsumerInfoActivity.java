/*
 * Shows the consumption detail for one year, month and category. The three values arrive as intent
 * extras, pick the title and header text, and are sent to NetAPI.getConsumerInfo. The JSON reply
 * is parsed with Gson into a total, which is shown in two formats, and a list of items that fills
 * a ListView through ConsumerInfoAdapter. The adapter holds the same list instance the activity
 * appends to, so calling notifyDataSetChanged after appending is enough to show the new rows.
 */
package com.welmelin.telmevel.ui.dataanalysis;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.entity.ConsumerInfoEntity;
import com.welmelin.telmevel.ui.dataanalysis.adapter.ConsumerInfoAdapter;
import com.welmelin.telmevel.utils.MoneyUtils;
import com.welmelin.telmevel.utils.TostUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class ConsumerInfoActivity extends BaseActivity {

    private int year;
    private int month;
    /**
     * Request filter that also chooses the title and header text; only 1, 2 and 3 are handled.
     */
    private int type;
    private TextView allmoney;
    private TextView pointmoney;
    private TextView consumerName;
    private ListView listView;
    private List<ConsumerInfoEntity.ItemsEntity> list;
    private ConsumerInfoAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A missing bundle or key leaves the value at 0, since getInt returns 0 for an absent key.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            year = bundle.getInt("year");
            month = bundle.getInt("month");
            type = bundle.getInt("type");
        }
        // The extras are read first so the fields are already set before any setup the base class
        // runs during creation.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initTitle() {
        // Types 1 to 3 map to the three consumption states; any other value leaves the title bar
        // text unchanged.
        switch (type) {
            case 1:
                titleBar.setTitle(getString(R.string.not_commit_consumption));
                break;
            case 2:
                titleBar.setTitle(getString(R.string.application_not_paid));
                break;
            case 3:
                titleBar.setTitle(getString(R.string.paid_amount));
                break;
            default:
                break;
        }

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
        setContentViewMy(R.layout.activity_consumer_info);

        allmoney = (TextView) findViewById(R.id.tv_allmoney);
        pointmoney = (TextView) findViewById(R.id.tv_pointmoney);
        consumerName = (TextView) findViewById(R.id.tv_consumer_name);
        listView = (ListView) findViewById(R.id.lv_consumer_info);
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {
        //设置头部消费名称
        String[] name = new String[]{getString(R.string.not_commit_consumption),
                getString(R.string.application_not_paid),
                getString(R.string.paid_amount)};
        // Indexes by type minus one, so type 1 gives the first string. A type of 0, as left by
        // missing extras, would index -1 and throw.
        consumerName.setText(name[type - 1]);

        // The list and adapter must exist before the request is sent, because the success callback
        // adds into this list.
        list = new ArrayList<ConsumerInfoEntity.ItemsEntity>();
        adapter = new ConsumerInfoAdapter(getApplicationContext(), list);
        listView.setAdapter(adapter);

        getConsumerInfo();
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * 获取消费记录明细
     */
    public void getConsumerInfo() {
        NetAPI.getConsumerInfo(year, month, type, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String result) {
                // A reply that parses to null changes nothing on screen; complite still dismisses
                // the progress.
                ConsumerInfoEntity consumerInfoEntity = new Gson().fromJson(result, ConsumerInfoEntity.class);
                if (consumerInfoEntity != null) {
                    // Both views get the same total, once with the true flag and once with false,
                    // so they differ only in how MoneyUtils formats it.
                    allmoney.setText(MoneyUtils.formatMoney("" + consumerInfoEntity.getTotalAmount(), true));
                    pointmoney.setText(MoneyUtils.formatMoney("" + consumerInfoEntity.getTotalAmount(), false));

                    // Items are appended to what the list already holds, so a repeated call would
                    // show both replies together.
                    list.addAll(consumerInfoEntity.getItems());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onErro(String request, Exception e) {
                // The callback's message is shown as a toast; the totals and list keep their
                // previous contents.
                TostUtil.show(request);
            }

            @Override
            public void complite() {
                // Runs after either outcome and hides the progress shown in start.
                dissmisProgress();
            }
        }, TAG);

    }
}
