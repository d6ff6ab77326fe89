/*
 * Screen for adding a currency with an exchange rate. Tapping the code row opens
 * CurrencyListActivity for a result and passes it the current name; the returned pick fills both
 * the code and name rows. Saving checks code, name and rate in that order and stops at the first
 * empty one with its own toast. It then posts all three through NetAPI.addcurrency and closes on
 * success. One second after each resume the keyboard is forced open for the code row.
 */
package com.welmelin.telmevel.ui.my.financialsetting;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.CurrencyEntity;
import com.welmelin.telmevel.entity.SystemCurrencyEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.utils.EditInputFilters;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.widget.TitleTextView;

public class AddCurrencyActivity extends BaseActivity {


    private TitleTextView mName;
    private TitleTextView mNumber;
    private EditText currencyrate;
    CurrencyEntity.ItemsEntity itemsEntity;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, so the extra is set before anything the base class calls
        // there.
        Bundle bundle=getIntent().getExtras();
        if(bundle!=null){
           itemsEntity=bundle.getParcelable("ADD");
        }

        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.addcurrency));
        TextView textView = new TextView(this);
        textView.setTextColor(getResources().getColor(R.color.menu_text_blue));
        textView.setText(getString(R.string.save));
        titleBar.setRigthView(textView);
        titleBar.setRigthViewClickListner(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addCurrency();
            }
        });
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_my_add_or_update_currency);
        mNumber=findViewById(R.id.ttv_cnum);
        mName=findViewById(R.id.ttv_cname);
        currencyrate =findViewById(R.id.et_currencyrate);
        // Typed rate text passes through EditInputFilters; setFilters replaces any filters the
        // field had from its layout.
        InputFilter[] filters = {new EditInputFilters()};
        currencyrate.setFilters(filters);

    }

    @Override
    public void initListener() {
        // Only the code row is wired here; onClick sends its id to the currency picker.
        mNumber.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {

        int i = v.getId();
        if (i == R.id.ttv_cnum) {
            Bundle bundle = new Bundle();
            // The current name goes under CurrencyListActivity.ID; request code 1 is what
            // onActivityResult matches.
            bundle.putString(CurrencyListActivity.ID, mName.getText());
            startActivityForResult(CurrencyListActivity.class, bundle, 1);

        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results and other request codes leave both rows unchanged; the pick arrives
        // under "CNY", its code filling the code row and its name the name row.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                Bundle bundle = data.getExtras();
                SystemCurrencyEntity.ItemsEntity currencyName = bundle.getParcelable("CNY");
                mNumber.setText(currencyName.getCurrencyCode());
                mName.setText(currencyName.getCurrency());
            }
        }
    }

    public void addCurrency(){
        // All three values are trimmed, so whitespace alone counts as empty text for the checks.
        String number=mNumber.getText().toString().trim();
        String name=mName.getText().toString().trim();
        String rate= currencyrate.getText().toString().trim();
        if(StringUtil.getInstance().isNullStr(number)){
            TostUtil.show(getString(R.string.currencynumber_nonull));
            return;

        }
        if(StringUtil.getInstance().isNullStr(name)){
            TostUtil.show(getString(R.string.currencyname_nonull));
            return;
        }
        if(StringUtil.getInstance().isNullStr(rate)){
            TostUtil.show(getString(R.string.currencyrate_nonull));
            return;
        }
        // The rate goes first, then code and name; on failure only a toast is shown and the screen
        // stays open for another try.
        NetAPI.addcurrency(rate, number, name, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void onSuccess(String s) {
                finish();
                TostUtil.show(getString(R.string.add_success));
            }

            @Override
            public void onErro(String erro, Exception e) {

                TostUtil.show(getString(R.string.add_fail));
            }

            @Override
            public void start() {

            }

            @Override
            public void complite() {

            }
        },TAG);

    }

    /**
     * 延时获取焦点
     */
    Handler focusHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // The keyboard targets the code row mNumber, not the rate field.
            if (msg.what == 1){
                InputMethodManager inputManager =
                        (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(mNumber, InputMethodManager.SHOW_FORCED);
            }
            super.handleMessage(msg);
        }
    };
    @Override
    protected void onResume() {
        // Each resume starts a new thread that sleeps 1000 ms and posts message 1, so quick
        // repeated resumes queue more than one request.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                focusHandler.sendEmptyMessage(1);
            }
        }).start();
        super.onResume();
    }

}
