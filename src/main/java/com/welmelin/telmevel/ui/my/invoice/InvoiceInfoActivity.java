/*
 * Loads one company's invoice details by the id passed in the launching intent and shows them in
 * six text fields. It also offers a bottom sheet for sharing or copying a link to the same record.
 * getInfo fills the fields when the server reply arrives. showDialog builds the share sheet. Its
 * share and copy actions each rebuild the same link from the stored id and the current user's
 * token and user id.
 */
package com.welmelin.telmevel.ui.my.invoice;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.utils.UserHelper;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.InvoiceInfoEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.utils.WXUtil;
import com.google.gson.Gson;

public class InvoiceInfoActivity extends BaseActivity {

    private TextView copfullname, no, bankname, banknumber, phone, address;
    /**
     * Each showDialog call replaces this with a new Dialog, and the sheet's click handlers dismiss
     * whichever one is stored here.
     */
    Dialog dialog;
    InvoiceInfoEntity invoiceInfoEntity;
    /**
     * This stays 0 when the intent has no extras. That 0 is then sent to getCopInfo and placed in
     * the shared link.
     */
    private int id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The ID extra is read before super.onCreate, so it is already set for any setup the base
        // class's onCreate starts.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            id = bundle.getInt("ID");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getTag() {
        return this.getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.cop_invoiceinfo));
        TextView textView = new TextView(this);
        textView.setTextColor(getResources().getColor(R.color.menu_text_blue));
        textView.setText(getString(R.string.share));
        // The right-hand title text acts as the share button and opens the bottom sheet.
        titleBar.setRigthView(textView);
        titleBar.setRigthViewClickListner(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog();
            }
        });
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_my_invoiceinfos);
        copfullname = (TextView) findViewById(R.id.tv_copfullname);
        no = (TextView) findViewById(R.id.tv_no);
        bankname = (TextView) findViewById(R.id.tv_bankname);
        banknumber = (TextView) findViewById(R.id.tv_banknumber);
        phone = (TextView) findViewById(R.id.tv_phone);
        address = (TextView) findViewById(R.id.tv_address);
    }

    @Override
    public void initData() {
        getInfo();
    }

    @Override
    public void initListener() {
    }

    @Override
    public void onClick(View v) {
    }

    private void getInfo() {
        NetAPI.getCopInfo(id, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String json) {
                // The null check covers Gson returning null, which it does for an empty reply
                // body.
                invoiceInfoEntity = new Gson().fromJson(json, InvoiceInfoEntity.class);
                if (invoiceInfoEntity != null) {
                    copfullname.setText(invoiceInfoEntity.getCompanyName());
                    if (!StringUtil.isBlank(invoiceInfoEntity.getTaxpayerId())) {
                        // The pattern adds a space after each run of four characters unless that
                        // run ends the string. For example, "1234567890" becomes "1234 5678 90",
                        // and "12345678" becomes "1234 5678" with no trailing space.
                        no.setText(invoiceInfoEntity.getTaxpayerId().replaceAll(".{4}(?!$)", "$0 "));
                    } else {
                        // A blank value clears the field explicitly instead of leaving earlier
                        // text in place.
                        no.setText("");
                    }
                    bankname.setText(invoiceInfoEntity.getBankName());
                    if (!StringUtil.isBlank(invoiceInfoEntity.getBankAccount())) {
                        banknumber.setText(invoiceInfoEntity.getBankAccount().replaceAll(".{4}(?!$)", "$0 "));
                    } else {
                        banknumber.setText("");
                    }
                    phone.setText(invoiceInfoEntity.getTelephone());
                    address.setText(invoiceInfoEntity.getAddress());
                }
            }

            @Override
            public void onErro(String erro, Exception e) {
            }

            @Override
            public void complite() {
            }

        }, TAG);
    }

    public void showDialog() {
        // Together with the layout params below, the sheet fills the screen width, wraps its
        // content height and sits at the bottom edge.
        dialog = new Dialog(this, R.style.MyDialogStyleBottom);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        if (lp != null) {
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.BOTTOM;
            window.setAttributes(lp);
        }
        View view = LayoutInflater.from(getApplication()).inflate(R.layout.activity_my_invoiceshare, null);
        dialog.setContentView(view);
        // A tap outside the sheet closes it without taking any action.
        dialog.setCanceledOnTouchOutside(true);
        TextView wechat = (TextView) view.findViewById(R.id.wechat);
        TextView qq = (TextView) view.findViewById(R.id.qq);
        TextView copy = (TextView) view.findViewById(R.id.copy);
        wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The link carries the user's token, the user id and the record id as query
                // parameters. The two string resources go along as its title and description. The
                // copy action builds the identical string, so any change to the link must be made
                // in both places.
                WXUtil.getInstance(InvoiceInfoActivity.this).sendToWx("https://help.invoice-share.example/document/Share/share.html"
                                + "?token=" + UserHelper.getInstance().getUserInfoEntity().getToken() + "&uid=" + UserHelper.getInstance().getUserInfoEntity().getUserId() + "&id=" + id,
                          getString(R.string.cop_invoiceinfo),getString(R.string.print_link));
                dialog.dismiss();
            }
        });
        qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same link goes to the system clipboard, followed by a success toast, and the
                // sheet is closed.
                ClipboardManager cm = (ClipboardManager) getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText("https://help.invoice-share.example/document/Share/share.html"
                        + "?token=" + UserHelper.getInstance().getUserInfoEntity().getToken() + "&uid=" + UserHelper.getInstance().getUserInfoEntity().getUserId() + "&id=" + id);
                TostUtil.show(getString(R.string.copy_success));
                dialog.dismiss();

            }
        });
        dialog.show();
    }

}
