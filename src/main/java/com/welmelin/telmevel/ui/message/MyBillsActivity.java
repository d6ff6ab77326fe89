/*
 * Shows this month's bill: the total cost and a list of loan advances with the outstanding debt.
 * initData sets up an ArrayAdapter over list and calls getCostTotal. That method's success
 * callback calls getCostList, so the loan request starts only after the cost request succeeds. The
 * total row opens MyExpenseActivity, and the list row or any loan row opens MyLoanActivity. Debt
 * and loan text is built in English when the user's language is "en", and in Chinese otherwise.
 */
package com.welmelin.telmevel.ui.message;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.CostByMonthEntity;
import com.welmelin.telmevel.entity.LoanEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.utils.BigDecimalUtil;
import com.welmelin.telmevel.utils.ListViewHeightUtils;
import com.welmelin.telmevel.utils.MoneyUtils;
import com.welmelin.telmevel.utils.UserHelper;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * <p/>
 * 我的账单
 */
public class MyBillsActivity extends BaseActivity {


    /**
     * Found by id in initView; the callbacks use them later.
     */
    private TextView debt, title, date, amount;
    private LinearLayout ll_list, ll_total;
    private ListView loanlist;
    private ArrayAdapter adapter;
    /**
     * Rows for the loan ListView. getCostList only appends to it and never clears it.
     */
    private List<String> list;

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.message_title_bill));
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_my_bills);
        loanlist = (ListView) findViewById(R.id.lv_costlist);
        debt = (TextView) findViewById(R.id.tv_debt);
        title = (TextView) findViewById(R.id.tv_title);
        date = (TextView) findViewById(R.id.tv_date);
        amount = (TextView) findViewById(R.id.tv_amount);
        ll_list = (LinearLayout) findViewById(R.id.ll_list);
        ll_total = (LinearLayout) findViewById(R.id.ll_total);
    }

    @Override
    public void initData() {
        list = new ArrayList<>();
        // The ArrayAdapter fills its text from R.layout.simple_textview, one row per string.
        adapter = new ArrayAdapter(this, R.layout.simple_textview, list);
        loanlist.setAdapter(adapter);
        // Starts the two-request chain: total first, then the loan list.
        getCostTotal();
    }

    @Override
    public void initListener() {
        // Clicks on both rows go to this activity's onClick, which branches on the view id.
        ll_total.setOnClickListener(this);
        ll_list.setOnClickListener(this);
        loanlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Every row opens the same screen, whatever its position.
                startActivity(MyLoanActivity.class);
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_total:
                startActivity(MyExpenseActivity.class);
                break;
            case R.id.ll_list:
                startActivity(MyLoanActivity.class);

                break;


        }
    }


    /**
     * 获取当月合计费用
     *
     */
    public void getCostTotal() {
        NetAPI.getMyCostByMonth(new OkHttpHelper.DefaultCallBack() {
            @Override
            public void onSuccess(String result) {

                Gson gson = new Gson();

                CostByMonthEntity entity = gson.fromJson(result, CostByMonthEntity.class);
                // A null parse result skips the total label, but getCostList still runs below.
                if (entity != null) {
                    setTitleDate();
                    ll_total.setVisibility(View.VISIBLE);
                    // This formatted copy is used only to work out span offsets; the label formats
                    // the same value again.
                    String amountstring = MoneyUtils.defaultformatMoney(entity.getTotalAmount());
                    SpannableStringBuilder spannableString = new SpannableStringBuilder(getString(R.string.message_total_amount_item) + MoneyUtils.defaultformatMoney(entity.getTotalAmount()) + "元");
                    // Offsets are fixed: the prefix style covers 0 to 5, the amount style covers 5
                    // to len+6, and the last style covers one more character. With an 8-character
                    // amount that means 5 to 14 and 14 to 15, so the text must be at least 15
                    // characters long.
                    spannableString.setSpan(new TextAppearanceSpan(MyBillsActivity.this, R.style.style2), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new TextAppearanceSpan(MyBillsActivity.this, R.style.style3), 5, amountstring.length() + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new TextAppearanceSpan(MyBillsActivity.this, R.style.style2), amountstring.length() + 6, amountstring.length() + 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    amount.setText(spannableString, TextView.BufferType.SPANNABLE);

                }
                // Chained here so the loan request follows a successful cost request, even when
                // entity was null.
                getCostList();
            }

            @Override
            public void start() {

            }

            @Override
            public void complite() {

            }

            @Override
            public void onErro(String msg, Exception e) {

            }
        }, TAG);
    }

    /**
     * 获取借款列表
     */
    public void getCostList() {
        NetAPI.getMyLoanList(new OkHttpHelper.DefaultCallBack() {
            @Override
            public void onSuccess(String result) {
                LoanEntity entity = new Gson().fromJson(result, LoanEntity.class);
                if (entity != null) {
                    // Both callbacks set the header, so it appears once either request succeeds.
                    setTitleDate();

                    if (UserHelper.getInstance().getUserInfoEntity().getLanguage().equals("en")) {
                        // A debt equal to zero shows the no-repayment text instead of an amount.
                        if (BigDecimalUtil.newBigdecimal("0.00").compareTo(BigDecimalUtil.newBigdecimal(entity.getDebtAmount())) == 0) {
                            debt.setText(R.string.no_repayment);
                        } else {
                            debt.setText("Total loan amount " + MoneyUtils.defaultformatMoney(entity.getDebtAmount()));
                        }
                        if (entity.getLoanList() != null && entity.getLoanList().size() > 0) {
                            for (int i = 0; i < entity.getLoanList().size(); i++) {
                                String type;
                                LoanEntity.LoanListEntity listEntity = entity.getLoanList().get(i);
                                // The first loan row is worded differently from the rest: date,
                                // amount, then "loan from the company". Later rows read "You were
                                // paid …".
                                if (i == 0) {
                                    type = listEntity.getRequestorDate() + " " + MoneyUtils.defaultformatMoney(listEntity.getAmount()) + " loan from the company ";
                                } else {
                                    type = "You were paid a ￥" + MoneyUtils.defaultformatMoney(listEntity.getAmount()) + " on " + listEntity.getRequestorDate();
                                }
                                list.add(type);

                            }
                            adapter.notifyDataSetChanged();
                            // Runs after the adapter is notified, so it works from the new rows.
                            ListViewHeightUtils.setListViewHeight(loanlist);
                        }
                        // The list section is shown even when there are no loans.
                        ll_list.setVisibility(View.VISIBLE);

                    } else {
                        if (BigDecimalUtil.newBigdecimal("0.00").compareTo(BigDecimalUtil.newBigdecimal(entity.getDebtAmount())) == 0) {
                            debt.setText(R.string.no_repayment);
                        } else {
                            String amountstring = MoneyUtils.defaultformatMoney(entity.getDebtAmount());
                            // "合计应还" is 4 characters and "元,请及时归还给财务" is 10, which gives the fixed
                            // offsets below. With "500.00", style1 covers 4 to 10, style0 covers
                            // 10 to 20, and the whole text is 20 characters.
                            SpannableStringBuilder spannableString = new SpannableStringBuilder("合计应还" + amountstring + "元," + "请及时归还给财务");
                            spannableString.setSpan(new TextAppearanceSpan(MyBillsActivity.this, R.style.style0), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            spannableString.setSpan(new TextAppearanceSpan(MyBillsActivity.this, R.style.style1), 4, amountstring.length() + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            spannableString.setSpan(new TextAppearanceSpan(MyBillsActivity.this, R.style.style0), amountstring.length() + 4, amountstring.length() + 4 + 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            debt.setText(spannableString, TextView.BufferType.SPANNABLE);
                        }
                        if (entity.getLoanList() != null && entity.getLoanList().size() > 0) {
                            for (int i = 0; i < entity.getLoanList().size(); i++) {
                                LoanEntity.LoanListEntity listEntity = entity.getLoanList().get(i);
                                String type;
                                if (i == 0) {
                                    // Only the first row starts with "您"; the others begin with
                                    // the date.
                                    type = "您" + listEntity.getRequestorDate() + "日预支" + MoneyUtils.defaultformatMoney(listEntity.getAmount()) + "元";
                                } else {
                                    type = listEntity.getRequestorDate() + "日预支" + MoneyUtils.defaultformatMoney(listEntity.getAmount()) + "元";
                                }
                                list.add(type);

                            }
                            adapter.notifyDataSetChanged();
                            ListViewHeightUtils.setListViewHeight(loanlist);
                        }
                        ll_list.setVisibility(View.VISIBLE);


                    }
                }

            }

            @Override
            public void start() {

            }

            @Override
            public void complite() {

            }

            @Override
            public void onErro(String msg, Exception e) {

            }
        }, TAG);
    }

    /**
     * The date label shows the first day of the current month, zero-padded, and the title names
     * the previous month. In March the label reads year/03/01 and the title uses "02".
     */
    public void setTitleDate() {
        Calendar cal_1 = Calendar.getInstance();//获取当前日期
        int month = cal_1.get(Calendar.MONTH) + 1;//Calendar 的月份从0开始
        int year = cal_1.get(Calendar.YEAR);
        String month1, month2;
        if (month > 9) {
            month1 = String.valueOf(month);

        } else {
            month1 = "0" + month;

        }
        date.setText(year + "/" + month1 + "/01");
        // The threshold is 10, not 9, because the shown value is month-1. October (10) gives "09"
        // and November (11) gives "10".
        if (month > 10) {
            month2 = String.valueOf(month - 1);
        } else {
            month2 = "0" + (month - 1);
        }
        // In January the previous month is December; month2 would be "00" there, so 12 is written
        // directly.
        if (month == 1) {
            title.setText(getString(R.string.bill_title_hint1) + " 12 " + getString(R.string.bill_title_hint2));
        } else {
            title.setText(getString(R.string.bill_title_hint1) + " " + month2 + " " + getString(R.string.bill_title_hint2));
        }

    }

}
