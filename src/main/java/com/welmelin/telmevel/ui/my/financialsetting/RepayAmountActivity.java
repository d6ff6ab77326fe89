/*
 * Takes a repayment amount for one record whose id, maximum amount and requester name arrive as
 * intent extras. It shows the name and the formatted maximum and limits what can be typed through
 * a TextWatcher. On the button, it checks the entry against zero and the maximum, then sends it to
 * the server and closes the screen on success.
 */
package com.welmelin.telmevel.ui.my.financialsetting;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.utils.BigDecimalUtil;
import com.welmelin.telmevel.utils.MoneyUtils;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TostUtil;

/**
 * 还款
 */

public class RepayAmountActivity extends BaseActivity {

    private EditText repaymentmoney;
    private TextView repaymentname;
    private TextView maxrepaymentname;
    private int id;
    private String amount;
    private Button repayment;
    /**
     * Starts as an empty string so the name view shows nothing when the screen is opened without
     * extras.
     */
    private String requestor = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extras are read before super.onCreate, so id, amount and requestor already hold
        // their values during anything the base onCreate does.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            id = bundle.getInt("id");
            amount = bundle.getString("amount");
            requestor = bundle.getString("name");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.repayment));
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_my_repayment);
        repaymentname = (TextView) findViewById(R.id.tv_repayment_name);
        repaymentmoney = (EditText) findViewById(R.id.et_repayment_money);
        maxrepaymentname = (TextView) findViewById(R.id.tv_repayment_maxmoney);
        repayment = (Button) findViewById(R.id.btn_repayment);
    }

    @Override
    public void initData() {
        repaymentname.setText(requestor);
        // The maximum comes from the amount extra, which repayAmount also uses as the upper limit.
        maxrepaymentname.setText(getString(R.string.repayment_max) + MoneyUtils.defaultformatMoney2(amount));
    }

    @Override
    public void initListener() {
        repayment.setOnClickListener(this);
        /**
         * 还款金额输入限制
         */
        repaymentmoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Handles a leading zero when there is no decimal point: "05" does not end in 0,
                // so its zeros are removed and it becomes "5"; "00" ends in 0 and is reset to "0".
                // Each setText here runs this watcher again on the new text.
                if (s.toString().startsWith("0") && s.length() != 1 && !s.toString().contains(".")) {
                    if (s.toString().endsWith("0")) {
                        repaymentmoney.setText("0");
                    } else {
                        repaymentmoney.setText(s.toString().replace("0", ""));
                    }

                }
                // Runs only while the text holds at most one decimal point; with a second "." the
                // else branch drops the last character.
                if (s.toString().length() - s.toString().replace(".", "").length() < 2) {
                    // A lone "." is rewritten to "0.", so the amount always has a digit before the
                    // point.
                    if (s.toString().startsWith(".") && s.toString().length() == 1) {
                        repaymentmoney.setText("0.");
                    }
                    // Nine digits followed by a point give length 10 with the point at index 9;
                    // the 12-character limit leaves room for two decimals.
                    if (s.toString().length() == 10 && s.toString().indexOf(".") == 9) {
                        InputFilter[] contentFilter = new InputFilter[1];
                        contentFilter[0] = new InputFilter.LengthFilter(12) {
                        };
                        repaymentmoney.setFilters(contentFilter);
                    }
                    // Ten digits with no point are cut back to nine, so the integer part never
                    // exceeds nine digits.
                    if (s.toString().length() == 10 && !s.toString().endsWith(".") && !s.toString().contains(".")) {
                        repaymentmoney.setText(s.toString().substring(0, 9));
                    }
                    // The length limit is the point's index plus three: with the point at index 7
                    // the limit is 10, for example "1234567.89"; at index 8 it is 11.
                    if (s.toString().contains(".") && s.toString().indexOf(".") == 7) {
                        InputFilter[] contentFilter = new InputFilter[1];
                        contentFilter[0] = new InputFilter.LengthFilter(10) {
                        };
                        repaymentmoney.setFilters(contentFilter);
                    } else if (s.toString().contains(".") && s.toString().indexOf(".") == 8) {
                        InputFilter[] contentFilter = new InputFilter[1];
                        contentFilter[0] = new InputFilter.LengthFilter(11) {
                        };
                        repaymentmoney.setFilters(contentFilter);

                    } else if (s.toString().length() < 8 && s.toString().endsWith(".") && s.length() != 1) {
                        int length = s.toString().length() + 2;
                        InputFilter[] contentFilter = new InputFilter[1];
                        contentFilter[0] = new InputFilter.LengthFilter(length) {
                        };
                        repaymentmoney.setFilters(contentFilter);

                    } else if (s.toString().length() < 10 && !s.toString().contains(".")) {
                        InputFilter[] contentFilter = new InputFilter[1];
                        contentFilter[0] = new InputFilter.LengthFilter(10) {
                        };
                        repaymentmoney.setFilters(contentFilter);
                    }
                    if (s.length() == 10 && !s.toString().contains(".")) {
                        repaymentmoney.setText(s.toString().substring(0, 9));
                    }

                } else {
                    repaymentmoney.setText(s.toString().substring(0, s.length() - 1));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // setText moves the cursor back to the start, so after each change it is put back
                // at the end of the text.
                repaymentmoney.setSelection(repaymentmoney.getText().length());
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_repayment:
                repayAmount();
                break;
        }
    }

    /**
     * The entered text is parsed again for each check, and the exact string typed is sent to the
     * server.
     */
    public void repayAmount() {
        // Empty, zero and negative amounts are rejected before the server call. newBigdecimal is
        // expected to parse text such as "0." that the watcher can leave.
        if (StringUtil.getInstance().isNullStr(repaymentmoney.getText().toString()) ||
                BigDecimalUtil.newBigdecimal("0").compareTo(BigDecimalUtil.newBigdecimal(repaymentmoney.getText().toString())) >= 0) {
            TostUtil.show(getString(R.string.please_enter_the_right_repayment));
            return;
        }
        // compareTo returns -1 only when the maximum is less than the entry: with amount "100", an
        // entry of "150" is refused and "100" is accepted.
        if (BigDecimalUtil.newBigdecimal(amount).compareTo(BigDecimalUtil.newBigdecimal(repaymentmoney.getText().toString())) == -1) {
            TostUtil.show(getString(R.string.repayment_no));
            return;
        }
        NetAPI.reimbursement(id, repaymentmoney.getText().toString(), new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String rspdata) {
                TostUtil.show(getString(R.string.repayment_success));
                // The screen closes only on success; on an error the entry stays so the user can
                // correct it.
                finish();
            }

            @Override
            public void onErro(String error, Exception e) {
                TostUtil.show(error);
            }

            @Override
            public void complite() {

            }
        }, TAG);
    }
}
