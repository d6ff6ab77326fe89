/*
 * Lets the user repay either a loan's whole outstanding amount (type 1) or one bill (type 2),
 * entering an amount in a chosen currency. The type, ids and amounts come from the extras read in
 * onCreate. initData fills the display and loads the currency list, preselecting the entry marked
 * as standard. Two identical text watchers keep ttvBAmount equal to amount times rate. The repay
 * button reads that converted value, checks that it is above zero and not above the owed amount,
 * and posts it with the currency code held in ttvCurrency's reserve1. A successful post closes the
 * screen; onResume also schedules a delayed request to show the keyboard.
 */
package com.welmelin.telmevel.ui.my.financialsetting;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.CurrencyEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.utils.BigDecimalUtil;
import com.welmelin.telmevel.utils.MoneyUtils;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.widget.DateView;
import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleTextView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class BillInfoActivity extends BaseActivity {
    /**
     * View fields are package-visible so BillInfoActivity_ViewBinding can assign them from the
     * layout; they stay null until that binding has run.
     */
    TextView tvTitle;
    TextView tvBillinfoLoanamounts;
    TitleTextView ttvLoadReason;
    LinearLayout line;
    DateView loandate;
    DateView repaydate;
    //类型type1，还款，type2，详情
    private int type;
    //接收常量
    private String requestor;
    /**
     * Read from "AllId" whatever the type; the bill list puts that key only in the type 1 bundle,
     * so in type 2 it reads as 0.
     */
    private int allId;
    private int RequestorUserId;
    /**
     * Formatted total text from the bill list, compared after its commas are removed; null in type
     * 2, whose bundle has no "allamount" key.
     */
    private String allamount;
    /**
     * Single bill amount as received; repayAmount compares against it without removing commas.
     */
    private String oneamount;
    private int oneid;
    private String reason;
    private String LoanDate;
    private String RepayDate;
    /**
     * Holds the bill list's allid, received as "loanId", and is sent only by repayAmount.
     */
    private int LoanId;
    private int taskId;
    private String flowCode;
    /**
     * Starts empty, so the picker opens with no options until the currency list has loaded.
     */
    private List<CurrencyEntity.ItemsEntity> currencies = new ArrayList<CurrencyEntity.ItemsEntity>();


    LinearLayout llBillinfoAmount;
    TitleEditText tetAmount;
    TitleTextView ttvCurrency;
    TitleEditText tetRate;
    TitleTextView ttvBAmount;
    Button btnBillinfoRepayment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The bill-specific fields are read only when type is 2; in type 1 they keep their
        // defaults.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getInt("type");
            requestor = bundle.getString("name");
            allId = bundle.getInt("AllId");
            RequestorUserId = bundle.getInt("RequestorUserId");
            allamount = bundle.getString("allamount");
            if (type == 2) {
                oneid = bundle.getInt("oneId");
                oneamount = bundle.getString("oneamount");
                reason = bundle.getString("reason");
                LoanDate = bundle.getString("loandate");
                RepayDate = bundle.getString("repaydate");
                LoanId = bundle.getInt("loanId");
                taskId = bundle.getInt("taskId");
                flowCode = bundle.getString("flowCode");
            }
        }

        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(requestor + getString(R.string.bill_info));
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_my_billinfo);
        // Any type other than 1 makes the amount section visible; type 1 leaves the visibility set
        // in the layout.
        if (type != 1) {
            llBillinfoAmount.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initData() {
        // Type 1 shows allamount unchanged because it is already formatted text; type 2 formats
        // the raw bill amount.
        if (type == 1) {
            tvBillinfoLoanamounts.setText(allamount);
        } else if (type == 2) {
            tvBillinfoLoanamounts.setText(MoneyUtils.defaultformatMoney2(oneamount));
            ttvLoadReason.setText(reason);
            loandate.setDateAndTime(LoanDate);
            // When the repay date equals the fixed string compared here, its view is hidden,
            // though the date is still set on it below.
            if (RepayDate.equals("0001/01/01")) {
                repaydate.setVisibility(View.GONE);
            }
            repaydate.setDateAndTime(RepayDate);
        }
        NetAPI.getCurrencyList(new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String result) {
                // The body is parsed as a bare JSON array of currency entries, not as a
                // CurrencyEntity object.
                currencies = new Gson().fromJson(result, new TypeToken<List<CurrencyEntity.ItemsEntity>>() {
                }.getType());
                if (currencies != null) {
                    // Each entry with StdMoney 1 becomes the selection: its code goes into
                    // reserve1 for the request, and its name and rate are shown. If several
                    // entries match, the last one wins.
                    for (CurrencyEntity.ItemsEntity entity : currencies) {
                        if (entity.getStdMoney() == 1) {
                            ttvCurrency.setReserve1(entity.getCurrencyCode());
                            ttvCurrency.setText(entity.getCurrency());
                            tetRate.setText(entity.getExchangeRate());
                        }
                    }
                }

            }

            // On failure the currency list keeps its earlier value, so the picker can stay empty.
            @Override
            public void onErro(String erroCode, Exception e) {

            }

            @Override
            public void complite() {

            }
        }, TAG);
    }

    @Override
    public void initListener() {
        btnBillinfoRepayment.setOnClickListener(this);
        ttvCurrency.setOnClickListener(this);
        tetAmount.getContent().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // If the amount is empty or only minus signs, or the rate is blank, the raw amount
                // text is copied through instead of multiplied; a lone "-" typed before any digits
                // takes this path.
                if (StringUtil.isBlank(tetAmount.getText().replace("-", ""))
                        || StringUtil.isBlank(tetRate.getText().trim())
                        ) {
                    ttvBAmount.setText(tetAmount.getText());
                    return;
                }
                // Converted amount = amount × rate, rounded half-up to 2 decimals and then
                // formatted. For example, 10.005 × 1.0000 gives 10.01, and 100 × 6.5 gives 650.00.
                BigDecimal bb = BigDecimalUtil.newBigdecimal(tetAmount.getText().toString())
                        .multiply(BigDecimalUtil.newBigdecimal(tetRate.getText().trim())).setScale(2, BigDecimal.ROUND_HALF_UP);
                ttvBAmount.setText(MoneyUtils.defaultformatMoney("" + bb));
            }
        });

        // Same computation as the amount watcher, so editing either field refreshes ttvBAmount.
        tetRate.getContent().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtil.isBlank(tetAmount.getText().replace("-", ""))
                        || StringUtil.isBlank(tetRate.getText().trim())
                        ) {
                    ttvBAmount.setText(tetAmount.getText());
                    return;
                }
                BigDecimal bb = BigDecimalUtil.newBigdecimal(tetAmount.getText().toString())
                        .multiply(BigDecimalUtil.newBigdecimal(tetRate.getText().trim())).setScale(2, BigDecimal.ROUND_HALF_UP);
                ttvBAmount.setText(MoneyUtils.defaultformatMoney("" + bb));
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_billinfo_repayment:
                // The button dispatches on type: 1 repays the whole loan, 2 a single bill, and any
                // other type does nothing.
                if (type == 1) {
                    repayTotalAmount();
                } else if (type == 2) {
                    repayAmount();
                }
                break;
            case R.id.ttv_currency:

                OptionsPickerView pickerViewCurrency = new OptionsPickerView.Builder(BillInfoActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // options1 indexes currencies directly; this works because strs below is
                        // built from the same list in the same order.
                        CurrencyEntity.ItemsEntity entity = currencies.get(options1);
                        if (StringUtil.isBlank(entity.getExchangeRate())) {
                            // A blank rate is replaced on the entity itself, so the value stays
                            // for later picks of that currency.
                            entity.setExchangeRate("1.0000");
                        }
                        ttvCurrency.setText(entity.getCurrency());
                        ttvCurrency.setReserve1(entity.getCurrencyCode());
                        tetRate.setText(entity.getExchangeRate().trim());
                    }
                }).setTitleText(ttvCurrency.getTitle()).build();
                List<String> strs = new ArrayList<String>();
                for (CurrencyEntity.ItemsEntity entity : currencies
                        ) {
                    strs.add(entity.getCurrency());
                }
                pickerViewCurrency.setPicker(strs, null, null);
                pickerViewCurrency.show();

                break;
        }
    }

    /*每次全部还款，新增还款记录*/
    public void repayTotalAmount() {
        // The amount checked and sent is the converted text in ttvBAmount: amount × rate when both
        // fields are filled, the raw typed amount otherwise.
        String money = ttvBAmount.getText().replace(",", "");
        //去除千分位逗号，为空或不大于零则不给予请求
        if (StringUtil.getInstance().isNullStr(money) || BigDecimalUtil.newBigdecimal("0").compareTo(BigDecimalUtil.newBigdecimal(money)) >= 0) {
            TostUtil.show(getString(R.string.money_nozero));
            return;
        }
        try {
            // Example: allamount "1,200.00" becomes 1200.00. A money of 1500 is refused, and 1200
            // passes because only a strictly larger value is rejected.
            BigDecimal c = BigDecimalUtil.newBigdecimal(allamount.replaceAll(",",""));
            if (c.compareTo(BigDecimalUtil.newBigdecimal(money)) == -1) {
                TostUtil.show(getString(R.string.repayment_max));
                return;
            }
        } catch (ArithmeticException e) {
            // If the comparison throws ArithmeticException, the same check is repeated on
            // allamount as received, commas included.
            BigDecimal c = BigDecimalUtil.newBigdecimal(allamount);
            if (c.compareTo(BigDecimalUtil.newBigdecimal(money)) == -1) {
                TostUtil.show(getString(R.string.repayment_max));
                return;
            }
        }

        // Posts the loan id, user id, checked amount and the currency code stored in reserve1 by
        // the currency load or the picker.
        NetAPI.allamount(allId, RequestorUserId, money, ttvCurrency.getReserve1(),new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
            }

            @Override
            public void onSuccess(String result) {
                TostUtil.show(getString(R.string.repayment_success));
                // Closing returns to the bill list, whose onResume reloads page 1 with the new
                // total.
                BillInfoActivity.this.finish();
            }

            @Override
            public void onErro(String erroCode, Exception e) {
                // Failure keeps the screen open with the entered values, so the user can try
                // again.
                TostUtil.show(getString(R.string.repayment_fail));
            }

            @Override
            public void complite() {
            }
        }, TAG);
    }

    /*单次还款*/
    public void repayAmount() {
        String money = ttvBAmount.getText().replace(",", "");
        //去除千分位逗号，为空或不大于零则不给予请求
        if (StringUtil.getInstance().isNullStr(money) || BigDecimalUtil.newBigdecimal("0").compareTo(BigDecimalUtil.newBigdecimal(money)) >= 0) {
            TostUtil.show(getString(R.string.money_nozero));
            return;
        }
        // The cap here is the single bill's amount, not the loan total.
        BigDecimal c = BigDecimalUtil.newBigdecimal(oneamount);
        if (c.compareTo(BigDecimalUtil.newBigdecimal(money)) == -1) {
            TostUtil.show(getString(R.string.repayment_max));
            return;
        }
        // The bill is identified by its id, loan id, task id and flow code, sent with the amount
        // and currency code.
        NetAPI.amount(oneid, money, LoanId, taskId, flowCode,ttvCurrency.getReserve1(), new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String result) {
                TostUtil.show(getString(R.string.repayment_success));
                finish();
            }

            @Override
            public void onErro(String erroCode, Exception e) {
                TostUtil.show(getString(R.string.repayment_fail));
            }

            @Override
            public void complite() {

            }
        }, TAG);

    }

    /**
     * Created while the activity is constructed, so it is tied to the main thread's looper and its
     * messages run there. Message 1 asks the input method to show the keyboard for the amount
     * field, whatever the type.
     */
    Handler h = new Handler() {
        public void handleMessage(android.os.Message msg) {
            if (msg.what == 1) {
                InputMethodManager inputManager =
                        (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (type == 1) {
                    inputManager.showSoftInput(tetAmount, InputMethodManager.RESULT_SHOWN);
                } else {
                    inputManager.showSoftInput(tetAmount, InputMethodManager.RESULT_SHOWN);
                }
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected void onResume() {
        // Each resume starts a background thread that waits 1000 ms and then sends message 1, so
        // the keyboard request runs on the main thread a second after resuming. If the sleep is
        // interrupted, the message is sent at once.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                h.sendEmptyMessage(1);
            }
        }).start();
        super.onResume();

    }


}
