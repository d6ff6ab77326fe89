/*
 * Shows the tasks chosen for batch payment with their summed amount, lets the user drop tasks by
 * long press, and submits the rest for approval in one request. Two parallel lists arrive in the
 * intent: selectList holds the displayed tasks, and upload holds the approval records sent to the
 * server. The two lists are kept in the same order, so an index in one matches the other. Every
 * removal updates both lists and recomputes the total. The activity closes when no tasks are left
 * or when the submission succeeds.
 */
package com.welmelin.telmevel.ui.examineandapprove;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.http.RequestMsgBean;
import com.welmelin.telmevel.entity.BatchApprovalEntity;
import com.welmelin.telmevel.entity.CommonTaskEntity;
import com.welmelin.telmevel.ui.examineandapprove.adapter.MyBatchPayAdapter;
import com.welmelin.telmevel.utils.ClickUtil;
import com.welmelin.telmevel.utils.MoneyUtils;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.utils.LogUtil;
import com.welmelin.telmevel.widget.CommonDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class BatchPayActivity extends BaseActivity {
    private ListView lv_info;
    private TextView moneyNum;
    private ScrollView scrollView;
    private Button topay;
    /**
     * Approval records serialized as the request body; each index matches the same index in
     * selectList.
     */
    private List<BatchApprovalEntity> upload = new ArrayList<>();
    private MyBatchPayAdapter batchPayAdapter;
    private List<CommonTaskEntity> selectList = new ArrayList<>();
    /**
     * BigDecimal keeps the money total exact, where floating-point addition could show rounding
     * errors.
     */
    private BigDecimal moneySum = new BigDecimal("0");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are read before super.onCreate so both lists are filled before any setup the base
        // class runs; with no extras they stay empty.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // getParcelableArrayList returns null when a key is absent, which is why initData
            // checks selectList before summing.
            upload = bundle.getParcelableArrayList("PAY");
            selectList = bundle.getParcelableArrayList("SELECTLIST");
            LogUtil.E("sdas", "dfs");
        }

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle("支付详情");
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_batchpay_main);
        lv_info = (ListView) findViewById(R.id.lv_info_pay);
        moneyNum = (TextView) findViewById(R.id.tv_batchpay_moneyNum);
        topay = (Button) findViewById(R.id.btn_batchpay_topay);
        scrollView = (ScrollView) findViewById(R.id.scrollView);
        scrollView.smoothScrollTo(0, 0);
    }

    @Override
    public void initData() {
        batchPayAdapter = new MyBatchPayAdapter(this, selectList);
        lv_info.setAdapter(batchPayAdapter);
        if (selectList != null) {
            setMoneySum();
        }
    }

    @Override
    public void initListener() {
        topay.setOnClickListener(this);
        lv_info.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                final CommonTaskEntity commonTaskEntity = (CommonTaskEntity) batchPayAdapter.getItem(position);
                CommonDialog commonDialog = new CommonDialog(BatchPayActivity.this, getString(R.string.longclick_title) + commonTaskEntity.getTaskName(), null, getString(R.string.longdialog_rightbtn),
                        getString(R.string.longdialog_leftbtn), new CommonDialog.onDialogBtnClick() {
                    @Override
                    public void onClick() {
                        // Removing a row updates the list and total, and takes the task out of the
                        // submitted batch (upload was built in the same order as selectList).
                        upload.remove(selectList.indexOf(commonTaskEntity));
                        // This must follow the indexOf above: once the task is removed, indexOf
                        // returns -1 and upload.remove(-1) would throw.
                        selectList.remove(commonTaskEntity);
                        batchPayAdapter.setDatas(selectList);
                        // Removing the last task closes the screen; setMoneySum still runs
                        // afterwards and shows zero.
                        if (selectList.size() == 0) {
                            finish();
                        }
                        setMoneySum();
                    }
                });
                commonDialog.show();
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The batch is sent only when ClickUtil.isFastClick returns false, which guards against a
        // repeated tap submitting twice.
        if (!ClickUtil.isFastClick()){
            batchApproval();
        }
    }

    private void batchApproval() {
        // The TypeToken gives Gson the full List<BatchApprovalEntity> type for serialization.
        String json = new Gson().toJson(upload, new TypeToken<List<BatchApprovalEntity>>() {
        }.getType());
        NetAPI.bpmBatchapprove(json, new OkHttpHelper.MsgCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(RequestMsgBean result) {
                TostUtil.show(result.getMsg());
                finish();
            }

            @Override
            public void onErro(String request, Exception e) {
                // A failed request only shows the message and keeps the screen open for another
                // try.
                TostUtil.show(request);
            }

            @Override
            public void complite() {
                dissmisProgress();
            }
        }, TAG);
    }

    public void setMoneySum() {
        // Starts from zero on each call so the total reflects the current list. For amounts 100.50
        // and 20.25 the sum is 120.75, which is passed as a string to the formatter; an empty list
        // gives 0.
        moneySum = new BigDecimal("0");
        //遍历选中的任务，累加金额
        for (CommonTaskEntity item : selectList) {
            moneySum = moneySum.add(item.getAmount());
        }
        moneyNum.setText(MoneyUtils.defaultformatMoney(moneySum.toString()));
    }
}
