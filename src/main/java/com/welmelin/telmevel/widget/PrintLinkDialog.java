/*
 * A dialog that shows a print link and its password for one task and offers email, WeChat and
 * clipboard sharing. showDialog does not show anything directly: it fetches the link with
 * NetAPI.getPrintLink and calls show() only after a non-blank response parses into a
 * PrintLinkentity. show() then triggers onCreate, which reads linkentity to fill the texts, so the
 * fetch must succeed first. A blank response or a null parse leaves the dialog hidden, and a
 * network error only shows a toast.
 */
package com.welmelin.telmevel.widget;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.PrintLinkentity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.Commom.EmailActivity;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.utils.WXUtil;
import com.google.gson.Gson;

public class PrintLinkDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private TextView link;
    private TextView password;
    private TextView email;
    private TextView wechat;
    private TextView qq;
    private TextView copy;
    /**
     * Identifies the task whose print link is fetched.
     */
    private int taskID;
    /**
     * Task name, passed to EmailActivity and placed at the start of the clipboard text.
     */
    private String name;
    /**
     * Null until the fetch succeeds; onCreate and the share actions rely on it being set.
     */
    private PrintLinkentity linkentity;

    public PrintLinkDialog(Context context, int taskID, String name) {
        super(context);
        this.context = context;
        this.taskID = taskID;
        this.name = name;
    }

    public void showDialog() {
        getShareInfo();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.dialog_print_link);
        getWindow().setBackgroundDrawableResource(R.drawable.dialog_choose_identity);
        link = (TextView) this.findViewById(R.id.link);
        password = (TextView) this.findViewById(R.id.password);
        email = (TextView) this.findViewById(R.id.email);
        wechat = (TextView) this.findViewById(R.id.wechat);
        qq = (TextView) this.findViewById(R.id.qq);
        copy = (TextView) this.findViewById(R.id.copy);
        email.setOnClickListener(this);
        wechat.setOnClickListener(this);
        qq.setOnClickListener(this);
        copy.setOnClickListener(this);
        link.setText(context.getString(R.string.print_link) + ":" + linkentity.getLink());
        password.setText(context.getString(R.string.password) + ":" + linkentity.getPassword());
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.email:
                EmailActivity.launch(context, name, linkentity.getLink(), linkentity.getPassword());
                dismiss();
                break;
            case R.id.wechat:
                // Passes the link, the task name, and a message that wraps the password between
                // two string resources.
                WXUtil.getInstance(context).sendToWx(linkentity.getLink(), linkentity.getTaskName(), context.getString(R.string.print_link_share1) + linkentity.getPassword() + context.getString(R.string.print_link_share2));
                dismiss();
                break;
            // The QQ button only closes the dialog.
            case R.id.qq:

                dismiss();
                break;
            case R.id.copy:

                if (linkentity != null) {
                    ClipboardManager myClipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    // The clipboard text is the name, share title and link label on one line, then
                    // the link on the next line, then the access-password label and the password.
                    myClipboard.setText(name + context.getString(R.string.print_link_share_title) + context.getString(R.string.print_link) + "\n" + linkentity.getLink() + "\n" + context.getString(R.string.print_link_access_password) + ":" + linkentity.getPassword());
                    dismiss();
                    TostUtil.show(context.getResources().getString(R.string.copy_success));
                }

                break;

        }
    }


    private void getShareInfo() {
        NetAPI.getPrintLink(taskID, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String response) {
                // A blank response returns without showing the dialog.
                if (StringUtil.getInstance().isNullStr(response)) {
                    return;
                } else {
                    Gson gson = new Gson();
                    linkentity = gson.fromJson(response, PrintLinkentity.class);
                    if (linkentity != null) {
                        show();
                    }
                }


            }

            @Override
            public void onErro(String error, Exception e) {
                TostUtil.show(error);
            }

            @Override
            public void complite() {

            }
        }, "TELMEVEL");

    }


    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {

            }
            return false;
        }
    });

}
