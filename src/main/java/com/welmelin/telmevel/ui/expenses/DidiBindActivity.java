/*
 * Lets the user bind an account with a phone number and an SMS verification code. getMsgCode and
 * bindAccount run the same phone checks before calling NetAPI. A successful code request starts a
 * 120-second TimeCount, which disables the send-code link and counts down on it. A successful bind
 * posts a ResultOkEvent on the EventBus and closes the screen. The view fields are filled by
 * DidiBindActivity_ViewBinding, which sends clicks on the link and the confirm button to
 * onViewClicked.
 */
package com.welmelin.telmevel.ui.expenses;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.event.ResultOkEvent;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TostUtil;

import org.greenrobot.eventbus.EventBus;

public class DidiBindActivity extends BaseActivity {


    /**
     * These four views are assigned by DidiBindActivity_ViewBinding and set back to null by its
     * unbind, so they hold no views outside that window.
     */
    EditText etPhone;
    EditText etMessagecode;
    TextView tvGetmessagecode;
    Button btnSure;
    /**
     * Created on the first successful code request and reused after that, so the activity holds
     * one TimeCount instance; it is dropped in onDestroy.
     */
    private TimeCount timeCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Starts the screen with no extras; the only result it reports is the ResultOkEvent posted
     * after a successful bind.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, DidiBindActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.bangding));
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_didi_bind);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void onClick(View v) {

    }


    /**
     * Target of the two click listeners set in DidiBindActivity_ViewBinding; the send-code link
     * and the confirm button do not go through onClick.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_sure:
                bindAccount();
                break;
            case R.id.tv_getmessagecode:
                getMsgCode();
                break;
            default:
                break;
        }
    }

    /**
     * The checks run in order: an empty trimmed field gets the "enter phone" message, and a length
     * other than 11 gets the "valid phone" message. Last, the number must be 1 followed by ten
     * digits, so "21234567890" passes the length check but fails the pattern.
     */
    public void getMsgCode() {
        String phone = etPhone.getText().toString().trim();
        if (phone.equals("")) {
            TostUtil.show(getString(R.string.please_enter_the_phone));
            return;
        }
        if (phone.equals(null) || phone.length() != 11) {
            TostUtil.show(getString(R.string.please_enter_the_true_phone));
            return;
        }
        //正则判断
        if (!phone.matches("^1[0-9]{10}$")) {
            TostUtil.show(getString(R.string.please_enter_the_true_phone));
            return;
        }
        // The progress dialog is shown in start and dismissed in complite; TAG is passed along
        // with the request.
        NetAPI.getDidiMessageCode(phone, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String parse) {
                // A later successful request starts the same instance again instead of creating a
                // second one.
                if (timeCount == null) {
                    timeCount = new TimeCount(120000, 1000);
                }
                timeCount.start();
            }

            @Override
            public void onErro(String msg, Exception e) {
                TostUtil.show(msg);
            }

            @Override
            public void complite() {
                dissmisProgress();
            }
        }, TAG);
    }

    /**
     * Uses the same three phone checks as getMsgCode, then requires a non-blank code. When the
     * code is missing, it shows the code field's hint text as the message.
     */
    public void bindAccount() {
        String phone = etPhone.getText().toString().trim();
        String messageCode = etMessagecode.getText().toString().trim();
        if (phone.equals("")) {
            TostUtil.show(getString(R.string.please_enter_the_phone));
            return;
        }
        if (phone.equals(null) || phone.length() != 11) {
            TostUtil.show(getString(R.string.please_enter_the_true_phone));
            return;
        }
        //正则判断
        if (!phone.matches("^1[0-9]{10}$")) {
            TostUtil.show(getString(R.string.please_enter_the_true_phone));
            return;
        }
        if (StringUtil.isBlank(messageCode)) {
            TostUtil.show(etMessagecode.getHint().toString());
            return;
        }
        NetAPI.bindDidiAccount(phone, messageCode, new OkHttpHelper.DefaultCallBack() {

            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String parse) {
                // A non-blank response body is shown as a toast. The event is posted before finish
                // so that subscribers hear of the bind while this screen closes.
                if (!StringUtil.isBlank(parse))
                    TostUtil.show(parse);
                EventBus.getDefault().post(new ResultOkEvent());
                finish();
            }

            @Override
            public void onErro(String msg, Exception e) {
                TostUtil.show(msg);
            }

            @Override
            public void complite() {
                dissmisProgress();
            }
        }, TAG);
    }

    /**
     * An inner class, so it can reach tvGetmessagecode and the activity's resources. Each tick
     * shows the remaining whole seconds: 119500 ms left shows 119, by integer division.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // The timer runs apart from the activity lifecycle, so a finish that comes after
            // destruction touches no views.
            if (isDestroy())
                return;
            // Puts the link back to text, enabled, clickable and blue, so another code can be
            // requested.
            tvGetmessagecode.setText(getString(R.string.get_the_verificationcode));
            tvGetmessagecode.setEnabled(true);
            tvGetmessagecode.setClickable(true);
            tvGetmessagecode.setTextColor(getResources().getColor(R.color.menu_text_blue));
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Ticks that arrive after unbind has cleared the field are ignored.
            if (tvGetmessagecode != null) {
                tvGetmessagecode.setClickable(false);
                tvGetmessagecode.setEnabled(false);
                tvGetmessagecode.setTextColor(getResources().getColor(R.color.partition_line));
                tvGetmessagecode.setText(new String(getString(R.string.secondss, millisUntilFinished / 1000 + "")));
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        timeCount = null;
    }
}
