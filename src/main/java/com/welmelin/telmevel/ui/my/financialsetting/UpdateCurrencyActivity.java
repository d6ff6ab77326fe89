/*
 * Edit screen for a currency's rate. onCreate reads the id, number, name and rate from the launch
 * extras, initView wires the rows and filters the rate input, and initData shows the current
 * values. The save button in the title bar runs updateCurrency, which checks that number, name and
 * rate are not empty, sends them with NetAPI and closes the screen on success. Each onResume
 * starts a thread that posts message 1 to the handler after one second, and the handler asks the
 * input method to show the keyboard.
 */
package com.welmelin.telmevel.ui.my.financialsetting;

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
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.utils.EditInputFilters;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.widget.TitleTextView;

public class UpdateCurrencyActivity extends BaseActivity {

  private TitleTextView mNumber;
  private TitleTextView mName;
  private EditText currencyrate;
  /**
   * Record id passed to NetAPI.updatecurrency; it stays 0 if the activity starts with no extras.
   */
  private int id;
  private String currencynumber1;
  private String currencyname1;
  private String currencyrate1;



  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // The values are stored before super.onCreate is entered; the rate arrives as a String, not as
    // a number.
    Bundle bundle = getIntent().getExtras();
    if (bundle!= null){
      id = bundle.getInt("id");
      currencynumber1 = bundle.getString("currencynumber");
      currencyname1 = bundle.getString("currencyname");
      currencyrate1 = bundle.getString("currencyrate");
    }
    super.onCreate(savedInstanceState);

  }


  @Override
  protected String getTag() {
    return getLocalClassName();
  }

  @Override
  protected void initTitle() {
    titleBar.setTitle(getString(R.string.updatecurrency));
    TextView tv = new TextView(this);
    tv.setTextColor(getResources().getColor(R.color.menu_text_blue));
    tv.setText(getString(R.string.save));
    titleBar.setRigthView(tv);
    titleBar.setRigthViewClickListner(new
     View.OnClickListener() {
      @Override
      public void onClick(View v) {
        updateCurrency();
      }
    }
    );
  }

  @Override
  public void initView() {
    setContentViewMy(R.layout.activity_my_add_or_update_currency);
    mNumber= (TitleTextView) findViewById(R.id.ttv_cnum);
    mName= (TitleTextView) findViewById(R.id.ttv_cname);
    mNumber.setNodrawRight();
    currencyrate = findViewById(R.id.et_currencyrate);
    // setFilters replaces any filters set in the layout, so EditInputFilters is the only filter on
    // the rate field.
    InputFilter[] filters = new InputFilter[]{new EditInputFilters()};
    currencyrate.setFilters(filters);
  }

  @Override
  public void initData() {
    mNumber.setText(currencynumber1);
    mName.setText(currencyname1);
    currencyrate.setText(currencyrate1);
    if(!StringUtil.isBlank(currencyrate1)){
      // Puts the cursor after the last character of the rate, for example after the 4 in "6.54";
      // this is skipped when the rate is blank.
      currencyrate.setSelection(currencyrate1.length());
    }
  }

  @Override
  public void initListener() {

  }

  @Override
  public void onClick(View view) {
  }

  public void updateCurrency(){
    String number = mNumber.getText().toString().trim();
    String name = mName.getText().toString().trim();
    String rate = currencyrate.getText().toString().trim();

    // 判断是否为空
    if (StringUtil.getInstance().isNullStr(number)) {
      // The first empty value, checked in the order number, name, rate, decides the single toast,
      // and nothing is sent in that case.
      TostUtil.show(getString(R.string.currencynumber_nonull));
      return;
    }else if (StringUtil.getInstance().isNullStr(name)) {
      TostUtil.show(getString(R.string.currencyname_nonull));
      return;
    }else if (StringUtil.getInstance().isNullStr(rate)) {
      TostUtil.show(getString(R.string.currencyrate_nonull));
      return;
    }else {
      NetAPI.updatecurrency(id,rate,number, name, new OkHttpHelper.DefaultCallBack() {
        @Override
        public void start() {

        }

        @Override
        public void onSuccess(String result) {
          finish();
          TostUtil.show(getString(R.string.update_success));
        }

        @Override
        public void onErro(String errorCode, Exception failMsg) {
          // Unlike the cost center screen, this screen does not show the error code.
          TostUtil.show(getString(R.string.save_failed));
        }

        @Override
        public void complite() {

        }
      }, TAG);

    }
  }

  /**
   * Built with the no-argument Handler constructor, so its messages run on the thread that creates
   * the activity.
   */
  Handler handler = new Handler(){
    @Override
    public void handleMessage(Message msg) {
      switch (msg.what) {
        case 1:
          // 打开输入法
          InputMethodManager inputMgr = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
          inputMgr.showSoftInput(mNumber, 2);

          break;
      }
      super.handleMessage(msg);
    }
  };

  @Override
  protected void onResume() {
    // The one-second wait runs on a new thread so the main thread is not blocked; a thread is
    // started on every resume, and each sends its own message.
    new Thread(new Runnable() {
      @Override
      public void run() {
        try {
          Thread.sleep(1000); // 设置等待时间
        } catch (InterruptedException e) {
          e.printStackTrace();
        }
        handler.sendEmptyMessage(1);
      }
    }).start();
    super.onResume();
  }
}
