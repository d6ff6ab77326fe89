/*
 * Lets the user email a print link and its access password. launch packs the name, link and
 * password into intent extras, and onCreate reads them back. initData shows them as plain text,
 * and the title bar's right button calls sendEmail. sendEmail checks the To field and fills a
 * Chinese or English HTML body, then posts it through NetAPI.sendEmail with progress shown while
 * the request runs. The four view fields are assigned by EmailActivity_ViewBinding.
 */
package com.welmelin.telmevel.ui.Commom;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.appcommon.Application;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.widget.TitleEditText;

public class EmailActivity extends BaseActivity {

    /**
     * Package-private so EmailActivity_ViewBinding can assign them from the layout; they are null
     * until then.
     */
    TitleEditText tetMailTo;
    TitleEditText tetMailCc;
    TitleEditText tetMailSubject;
    TextView tvLink;


    /**
     * Filled from intent extras in onCreate and left null when no extras were sent; string
     * concatenation and %s both render a null value as the text "null".
     */
    private String userName;
    private String link;
    private String passWord;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are read before super.onCreate, so these fields are already set if the base class
        // runs initTitle or initData from there.
        if (getIntent().getExtras() != null) {
            userName = getIntent().getStringExtra("NAME");
            link = getIntent().getStringExtra("LINK");
            passWord = getIntent().getStringExtra("PASSWORD");
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * The extra keys written here must match the ones onCreate reads back.
     */
    public static void launch(Context context, String userName, String link, String passWord) {
        Intent intent = new Intent(context, EmailActivity.class);
        intent.putExtra("NAME", userName);
        intent.putExtra("LINK", link);
        intent.putExtra("PASSWORD", passWord);
        context.startActivity(intent);
    }

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(userName + getString(R.string.deshenqingdanshenqingdayin));
        titleBar.setRightTextView(getString(R.string.fasong));
        // The right-hand title text acts as the send button.
        titleBar.setRigthViewClickListner(v -> sendEmail());
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_email);
    }

    @Override
    public void initData() {
        // Shows the same link and password that go into the email, as plain lines: the share
        // title, then the link, then the password after a colon.
        tvLink.setText(userName + getString(R.string.print_link_share_title)
                + getString(R.string.print_link)
                + "\n" +
                link + "\n" +
                getString(R.string.print_link_access_password) + ":" + passWord
        );
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onClick(View v) {

    }

    private void sendEmail() {
        // A blank recipient stops the send, and the To field's own hint is shown as the toast
        // message.
        if (StringUtil.isBlank(tetMailTo.getText())) {
            TostUtil.show(tetMailTo.getContent().getHint().toString());
            return;
        }
        String template;
        // Both templates take the same five %s slots in order: user name, link as href, link as
        // visible text, password, and a sign-off line.
        if (Application.getApplication().isZh()) {
            template = String.format(" <div style=\"background-color:#f1f1f1;padding:20px;  \">\n" +
                    "        <p style=\"color:#000;font-size:18px;\">\n" +
                    "            <span>%s</span>您好:</p>\n" +
                    "        <br>\n" +
                    "        <p>\n" +
                    "            <span style=\"color:#000;\">打印链接：</span>\n" +
                    "            <a href=\"%s\">%s</a>\n" +
                    "        </p>\n" +
                    "        <p>\n" +
                    "            <span style=\"color:#000;\"> 密码：</span>\n" +
                    "            <span style=\"color:#f37e34;\">%s</span>\n" +
                    "        </p>\n" +
                    "        <p style=\"color:#8f8f8f;\">(打开链接十五分钟内有效)</p>\n" +
                    "        <hr style=\"color:#ccc3\">\n" +
                    "        <p>%s</p>\n" +
                    "    </div>", userName, link, link, passWord, "发送自我的Android");
        } else {
            template = String.format(" <div style=\"background-color:#f1f1f1;padding:20px;  \">\n" +
                    "        <p style=\"color:#000;font-size:18px;\">\n" +
                    "            <span>%s</span>Hi:</p>\n" +
                    "        <br>\n" +
                    "        <p>\n" +
                    "            <span style=\"color:#000;\">Print link：</span>\n" +
                    "            <a href=\"%s\">%s</a>\n" +
                    "        </p>\n" +
                    "        <p>\n" +
                    "            <span style=\"color:#000;\"> Password：</span>\n" +
                    "            <span style=\"color:#f37e34;\">%s</span>\n" +
                    "        </p>\n" +
                    "        <p style=\"color:#8f8f8f;\">(Valid within fifteen minutes)</p>\n" +
                    "        <hr style=\"color:#ccc3\">\n" +
                    "        <p>%s</p>\n" +
                    "    </div>", userName, link, link, passWord, "From Android");
        }

        // Only the To field was checked, so Cc and subject may be blank when they are sent; TAG
        // goes with the request.
        NetAPI.sendEmail(tetMailTo.getText(), tetMailCc.getText(),tetMailSubject.getText(), template, new OkHttpHelper.DefaultCallBack() {

            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String entity) {
                TostUtil.show(getString(R.string.succeed));
                // Closing on success returns the user to the screen that launched this one.
                finish();
            }

            @Override
            public void onErro(String msg, Exception e) {
                // On failure the screen stays open with its fields intact, so the user can send
                // again.
                TostUtil.show(msg);
            }

            @Override
            public void complite() {
                // Dismisses the progress that start showed.
                dissmisProgress();
            }
        }, TAG);
    }
}
