/*
 * Collects feedback text and sends it to the server. The title bar gets a white text button on the
 * right. A tap on it first checks the trimmed text with isFeedBack, then feedback sends the
 * trimmed text through NetAPI.getFeedBack. On success a toast confirms receipt and the screen
 * closes. On error the toast shows either a network-unavailable message or the request string it
 * was given.
 */
package com.welmelin.telmevel.ui.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.utils.NetWorkUtil;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.http.OkHttpHelper;

public class FeedBackActivity extends BaseActivity {
    private EditText content;

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.settings_feedback));
        // A plain TextView serves as the title bar's submit button.
        TextView button = new TextView(this);
        button.setText(getString(R.string.settings_commit));
        button.setPadding(0, 0, 0, 0);
        button.setTextSize(16);
        button.setTextColor(getResources().getColor(R.color.white));
        titleBar.setRigthView(button);
        titleBar.setRigthViewClickListner(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validating first means empty feedback never reaches the network call.
                if (isFeedBack()) {
                    feedback();
                }
            }
        });
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_feedback);
        content = (EditText) findViewById(R.id.et_feedbackcontent);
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


    public boolean isFeedBack() {
        // Because of the trim, input made only of spaces counts as empty and is rejected with a
        // toast asking for feedback.
        String neirong = content.getText().toString().trim();
        if (neirong.equals("") || neirong == null) {
            TostUtil.show("请输入反馈意见");
            return false;
        }
        return true;
    }

    public void feedback() {
        // The text is read again here and not passed on from isFeedBack, so it is trimmed the same
        // way.
        String description = content.getText().toString().trim();
        NetAPI.getFeedBack(description, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                // When offline this only shows a warning. The request is not cancelled here.
                if (!NetWorkUtil.isConnected(FeedBackActivity.this.getApplication())) {
                    TostUtil.show("当前网络不可用，请检查您的网络设置");
                }
            }

            @Override
            public void onSuccess(String result) {
                TostUtil.show("您的意见我们已经收到");
                // The screen closes only after the server reports success.
                FeedBackActivity.this.finish();
            }

            @Override
            public void onErro(String request, Exception e) {
                // Offline failures get the network message. Otherwise the request string given to
                // onErro is shown as it is.
                if (!NetWorkUtil.isConnected(FeedBackActivity.this.getApplication())) {
                    TostUtil.show("当前网络不可用，请检查您的网络设置");
                } else {
                    TostUtil.show(request);
                }

            }

            @Override
            public void complite() {

            }

        }, TAG);
    }
}
