/*
 * Shows an update notice with the body text in an EditText, a close icon and an update button; the
 * ButterKnife binding routes both clicks to onClick. When type is 2, the close icon is hidden and
 * back-press cancelling is turned off, so the only action left is opening url through ACTION_VIEW.
 * The dialog stays open after that.
 */
package com.welmelin.telmevel.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welmelin.telmevel.R;

public class UpdateVerDialog extends Dialog implements View.OnClickListener {

    private Context context;
    ImageView ivNext;
    EditText tvContent;
    TextView tvUpdate;

    //弹窗类型，2为强制更新
    private int type;

    //点击更新跳转到的地址
    private String url;

    //更新说明
    private String body;

    public UpdateVerDialog(Context context, int type, String url, String body) {
        super(context);
        this.context = context;
        this.type = type;
        this.url = url;
        this.body = body;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.dialog_update);
        // Binding must follow setContentView so the ids can be found, and it must precede the use
        // of tvContent and ivNext below.
        ButterKnife.bind(this);
        this.getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);   //取消默认dialog阴影
        // Applies to every type, so a tap outside never closes the notice.
        this.setCanceledOnTouchOutside(false);

        tvContent.setText(body);
        if (type == 2) {
            ivNext.setVisibility(View.GONE);
            this.setCancelable(false);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_next:
                dismiss();
                break;

            case R.id.tv_update:
                Uri uri = Uri.parse(url);  //指定网址
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // The dialog is not dismissed after the launch, so it is still showing when the
                // user returns.
                context.startActivity(intent);
                break;
        }
    }
}
