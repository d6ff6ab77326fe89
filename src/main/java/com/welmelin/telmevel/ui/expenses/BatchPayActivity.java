/*
 * Shows the items of a batch payment, lets the user remove items and pick a payment way, then
 * sends the payment. initData attaches the adapter to the shared list, and getData fills that list
 * from the server and totals it through setMoneySum. A long press removes an item after a confirm
 * dialog. The pay button builds the request body from the items left, using a mode code chosen by
 * tvPayway's text. beijingPay then reads the reply's return code and either shows a message,
 * closes the screen or opens the result screen.
 */
package com.welmelin.telmevel.ui.expenses;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.ApproveItemEntity;
import com.welmelin.telmevel.entity.BatchApprovalEntity;
import com.welmelin.telmevel.entity.PayEntity;
import com.welmelin.telmevel.entity.PayResultEntity;
import com.welmelin.telmevel.entity.PayUploadDataEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.http.RequestMsgBean;
import com.welmelin.telmevel.ui.expenses.adapter.MyBatchPayAdapter;
import com.welmelin.telmevel.ui.work.PayResultActivity;
import com.welmelin.telmevel.utils.BigDecimalUtil;
import com.welmelin.telmevel.utils.ClickUtil;
import com.welmelin.telmevel.utils.ListViewHeightUtils;
import com.welmelin.telmevel.utils.MoneyUtils;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.widget.CommonDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class BatchPayActivity extends BaseActivity {

    private Button topay;

    /**
     * Rebuilt from scratch by getInput each time it runs, so it holds the entries for one
     * submission only.
     */
    private List<BatchApprovalEntity> upload = new ArrayList<>();
    private List<ApproveItemEntity> selectList = new ArrayList<>();
    /**
     * Ids string from the ID extra, passed unchanged to the detail request; it stays null when the
     * intent has no extras.
     */
    private String ids;
    /**
     * Recomputed from zero by setMoneySum, so it reflects the list last passed to that method.
     */
    private BigDecimal moneySum = BigDecimalUtil.newBigdecimal("0");
    private TextView moneyNum;
    private ListView lv_info;
    /**
     * The list backing the adapter. getData, the long-press removal, checkBankNum and getInput all
     * use this same instance, so the request body reflects removals made on screen.
     */
    private List<PayEntity.ItemsEntity> list = new ArrayList<>();
    private MyBatchPayAdapter batchPayAdapter;
    private ScrollView scrollView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            ids = bundle.getString("ID");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.pay_info));
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_batchpay_main);
        lv_info = (ListView) findViewById(R.id.lv_info_pay);
        moneyNum = (TextView) findViewById(R.id.tv_batchpay_moneyNum);
        topay = (Button) findViewById(R.id.btn_batchpay_topay);
        scrollView= (ScrollView) findViewById(R.id.scrollView);
        scrollView.smoothScrollTo(0, 0);
    }

    @Override
    public void initData() {
        batchPayAdapter = new MyBatchPayAdapter(this, list);
        lv_info.setAdapter(batchPayAdapter);
        // The ListView sits inside a ScrollView, so its height is set from its items. The height
        // is set again each time the items change, after loading and after a removal.
        ListViewHeightUtils.setListViewHeight(lv_info);
        getData();
    }

    @Override
    public void initListener() {
        topay.setOnClickListener(this);
        lv_info.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // The item is captured as an object, and the dialog later removes that object
                // rather than a position.
                final PayEntity.ItemsEntity entity = (PayEntity.ItemsEntity) batchPayAdapter.getItem(position);
                new CommonDialog(BatchPayActivity.this, getString(R.string.long_click_title) + entity.getTaskName(), null, getString(R.string.cancel), getString(R.string.sure),
                        new CommonDialog.onDialogBtnClick() {
                            @Override
                            public void onClick() {
                                // Removes from the shared list by equality; setDatas hands the
                                // same list back to the adapter.
                                list.remove(entity);
                                //刷新list
                                batchPayAdapter.setDatas(list);
                                ListViewHeightUtils.setListViewHeight(lv_info);
                                // When the last item goes, the screen finishes. setMoneySum below
                                // still runs and sets the total to 0 as the screen closes.
                                if (list.size() == 0) {
                                    finish();
                                }
                                setMoneySum(list);
                            }
                        }).show();

                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Taps that ClickUtil reports as too fast are ignored, so a repeated tap does not send the
        // payment again.
        if (ClickUtil.isFastClick())
            return;
        // The mode depends only on the label text. When tvPayway shows the xianshangzhifu string,
        // every item must have a bank account and the body is built with "002". Any other text
        // sends "001" without that check.
        if (tvPayway.getText().equals(getString(R.string.xianshangzhifu))) {
            if (checkBankNum()){
                beijingPay(getInput("002"));}
        } else {
            beijingPay(getInput("001"));
        }

    }

    /**
     * Both are assigned by BatchPayActivity_ViewBinding and are package-private so the binding can
     * set them.
     */
    TextView tvPayway;
    LinearLayout llBeijingbank;

    private void batchApproval() {
        upload = new ArrayList<>();
        for (ApproveItemEntity entity : selectList) {
            if (entity.isChecked()) {
                BatchApprovalEntity entity1 = new BatchApprovalEntity();
                entity1.setActionLinkName(getString(R.string.agreeadd));
                entity1.setTaskId(entity.getTaskId());
                entity1.setProcId(entity.getProcId());
                upload.add(entity1);
            }
        }
        Gson gson = new Gson();
        String upstr = gson.toJson(upload, new TypeToken<List<BatchApprovalEntity>>() {
        }.getType());

        NetAPI.bpmBatchpay(upstr, new OkHttpHelper.MsgCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(RequestMsgBean bean) {
                TostUtil.show(bean.getMsg());
                finish();
            }

            @Override
            public void onErro(String error, Exception e) {
                TostUtil.show(error);
            }

            @Override
            public void complite() {
                dissmisProgress();
            }
        }, TAG);

    }

    /**
     * Sends the body built by getInput; the progress indicator is shown for the span of the call.
     */
    private void beijingPay(String param) {
        NetAPI.beijingPay(param, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String content) {
                Gson gson = new Gson();
                // The return code decides the outcome. For example, "200" shows a success toast
                // and finishes, and "300" shows a failure toast and keeps the screen open. Any
                // other code passes getOpResult to PayResultActivity as the DATA list and
                // finishes. If the parsed result is null, nothing happens.
                PayResultEntity payResultEntity = gson.fromJson(content, PayResultEntity.class);
                if (payResultEntity != null) {
                    switch (payResultEntity.getRetCode()) {
                        case "200":
                            TostUtil.show(getString(R.string.zhifuchenggong));
                            finish();
                            break;
                        case "300":
                            TostUtil.show(getString(R.string.zhifushibai));
                            break;
                        default:
                            Bundle bundle1 = new Bundle();
                            // The cast needs getOpResult to return an ArrayList of Parcelable
                            // items; any other list type throws ClassCastException here.
                            bundle1.putParcelableArrayList("DATA", (ArrayList<? extends Parcelable>) payResultEntity.getOpResult());
                            startActivity(PayResultActivity.class, bundle1);
                            finish();
                            break;
                    }
                }
            }

            @Override
            public void onErro(String s, Exception e) {
                TostUtil.show(s);
            }

            @Override
            public void complite() {
                dissmisProgress();
            }
        }, TAG);
    }

    /**
     * Sums from zero on each call with BigDecimal, so no floating-point rounding builds up. For
     * example, amounts 12.50 and 7.5 give 20.00 before formatting, and an empty list gives 0.
     */
    public void setMoneySum(List<PayEntity.ItemsEntity> list) {
        moneySum = BigDecimalUtil.newBigdecimal("0");
        for (PayEntity.ItemsEntity entity : list) {
            moneySum = moneySum.add(entity.getAmount());
        }
        moneyNum.setText(MoneyUtils.defaultformatMoney(moneySum.toString()));
    }

    /**
     * 北京银行实时发送回写数据格式
     */
    public String getInput(String type) {
        // Adds one entry per item still in the list. Each entry carries the agreeadd action string
        // and the item's task, process and flow ids. The entries are then wrapped with the mode
        // code and serialized by tojson.
        PayUploadDataEntity payUploadDataEntity = new PayUploadDataEntity();
        upload = new ArrayList<>();
        for (PayEntity.ItemsEntity entity1 : list) {
            BatchApprovalEntity entity = new BatchApprovalEntity();
            entity.setActionLinkName(getString(R.string.agreeadd));
            entity.setTaskId(entity1.getTaskId());
            entity.setProcId(entity1.getProcId());
            entity.setFlowCode(entity1.getFlowCode());
            upload.add(entity);
        }
        payUploadDataEntity.setList(upload);
        payUploadDataEntity.setPayMode(type);
        return payUploadDataEntity.tojson();
    }

    /**
     * 验证银行卡号是否为空
     *
     * @return true 所有银行卡号不能为空，false 银行卡号为空
     */
    private boolean checkBankNum() {
        // Stops at the first item with a blank account, shows one toast and returns false; an
        // empty list passes.
        for (PayEntity.ItemsEntity entity : list) {
            if (StringUtil.isBlank(entity.getBankAccount())) {
                TostUtil.show(getString(R.string.yinhangkahaobunengweikong));
                return false;
            }
        }
        return true;
    }


    /**
     * 获得报销单明细
     */
    private void getData() {


        NetAPI.getBeiJingBankDetails(1, 1000, ids, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void onSuccess(String content) {
                Gson gson = new Gson();
                PayEntity payEntity = gson.fromJson(content, PayEntity.class);
                // The list is cleared and refilled in place rather than replaced, because the
                // adapter holds this same instance. The total is then computed from the same
                // response items.
                list.clear();
                list.addAll(payEntity.getItems());
                batchPayAdapter.notifyDataSetChanged();
                ListViewHeightUtils.setListViewHeight(lv_info);
                setMoneySum(payEntity.getItems());
            }

            @Override
            public void complite() {
            }

            @Override
            public void onErro(String error, Exception e) {
            }

            @Override
            public void start() {
            }

        }, TAG);
    }

    /**
     * Called from the binding's click listener on tvPayway; it opens a one-column picker of
     * payment ways.
     */
    public void onViewClicked() {
               // Filled after the picker is built but before it is shown. The listener reads it by
               // index, so index 0 is the xianshangzhifu entry and index 1 the xianxiazhifu entry.
               final List<String> options1Items = new ArrayList<>();

        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String opt1tx = options1Items.get(options1);
                tvPayway.setText(opt1tx);
                // Picking xianshangzhifu shows the llBeijingbank section and makes onClick require
                // bank accounts; the other choice hides that section.
                if (opt1tx.equals(getString(R.string.xianshangzhifu))){
                    llBeijingbank.setVisibility(View.VISIBLE);

                }else {
                    llBeijingbank.setVisibility(View.GONE);

                }
            }
        }).setTitleText(getString(R.string.zhifufangshi)).build();
        options1Items.add(getString(R.string.xianshangzhifu));
        options1Items.add(getString(R.string.xianxiazhifu));
        pvOptions.setPicker(options1Items, null, null);
        pvOptions.show();
    }


}
