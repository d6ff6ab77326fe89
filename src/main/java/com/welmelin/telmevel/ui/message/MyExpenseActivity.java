/*
 * Shows one year-month's personal expenses, starting from the previous month. The title bar's
 * right text opens a date picker, and the chosen year and month are stored and reloaded through
 * getData. getData requests the total and the details for the stored year and month, then replaces
 * the list rows and both amount labels.
 */
package com.welmelin.telmevel.ui.message;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.CostByMonthEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.message.adapter.CostByMonthAdapter;
import com.welmelin.telmevel.utils.DateTimePickerTools;
import com.welmelin.telmevel.utils.LogUtil;
import com.welmelin.telmevel.utils.MoneyUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * <p/>
 * 个人费用
 */

public class MyExpenseActivity extends BaseActivity {

    private TextView date, amount1, amount2;
    private ListView listView;
    private List<CostByMonthEntity.DetailsEntity> list;
    private CostByMonthAdapter adapter;
    /**
     * year and month hold the month being shown, with month from 1 to 12; the picker callback and
     * getData both read them.
     */
    private int year;
    private int month;

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.message_expenditure));
        TextView view = new TextView(this);
        view.setText(R.string.message_history);
        view.setTextColor(getResources().getColor(R.color.menu_text_blue));
        titleBar.setRigthView(view);
        titleBar.setRigthViewClickListner(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker gets month-1 because it counts months from 0.
                new DateTimePickerTools(MyExpenseActivity.this, "", year, month - 1, -1, new DateTimePickerTools.YearMonthDayPickerListener() {
                    @Override
                    public void yyyymmddPicker(int year, int month, int day) {
                        MyExpenseActivity.this.year = year;
                        // The picker's month is treated as 0-based, so a value of 2 is stored as
                        // 3.
                        MyExpenseActivity.this.month = month + 1;
                        date.setText(MyExpenseActivity.this.year + getString(R.string.message_year) + MyExpenseActivity.this.month
                                + getString(R.string.message_month));
                        getData();
                    }
                });
            }
        });
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_message_myexpense);
        date = (TextView) findViewById(R.id.tv_date);
        amount1 = (TextView) findViewById(R.id.tv_amount1);
        amount2 = (TextView) findViewById(R.id.tv_amount2);
        listView = (ListView) findViewById(R.id.lv_costlist);
    }

    @Override
    public void initData() {
        list = new ArrayList<>();
        adapter = new CostByMonthAdapter(this, list);
        listView.setAdapter(adapter);
        Calendar cal_1 = Calendar.getInstance();//获取当前日期
        int month1 = cal_1.get(Calendar.MONTH) + 1;//Calendar 的月份从0开始
        int year1 = cal_1.get(Calendar.YEAR);
        // In January the default becomes December of the previous year.
        if (month1 == 1) {
            year = year1 - 1;
            month = 12;
        } else {
            year = year1;
            month = month1 - 1;
        }
        // The request is asynchronous, so the date label below is set before any data arrives.
        getData();
        date.setText(year + getString(R.string.message_year) + month + getString(R.string.message_month));
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onClick(View v) {

    }

    public void getData() {
        NetAPI.getMyCostByYM(year, month, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void onSuccess(String result) {
                // Writes the raw response to the log.
                LogUtil.E("sss", result);
                Gson gson = new Gson();
                CostByMonthEntity entity = gson.fromJson(result, CostByMonthEntity.class);
                if (entity != null) {
                    // Rows are replaced, not appended, so switching months never mixes two months'
                    // details.
                    list.clear();
                    list.addAll(entity.getDetails());
                    adapter.notifyDataSetChanged();
                    // The same total is formatted twice, differing only in the boolean passed to
                    // formatMoney.
                    amount1.setText(MoneyUtils.formatMoney(entity.getTotalAmount() + "", true));
                    amount2.setText(MoneyUtils.formatMoney(entity.getTotalAmount() + "", false));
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

    public void setAmount(String s) {


    }


}
