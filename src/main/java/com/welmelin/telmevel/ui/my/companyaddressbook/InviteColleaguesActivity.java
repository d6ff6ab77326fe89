/*
 * Loads the invitation texts for a company and shares them with colleagues. If no company number
 * came in the launch extras, it fetches the signed-in user's company invitation; otherwise it
 * fetches the invitation for that number without login. The parsed list is stored in `entity`, and
 * the share buttons use it. The chat button sends item 1's text and URL as a WeChat text message,
 * the message button opens the SMS composer with item 0's text, and the scan button opens the scan
 * screen. The import and write buttons open help pages in the in-app web view.
 */
package com.welmelin.telmevel.ui.my.companyaddressbook;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.InvitationEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.Commom.webview.MainWebViewActivity;
import com.welmelin.telmevel.utils.NetWorkUtil;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TostUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

public class InviteColleaguesActivity extends BaseActivity {

    /**
     * The chat, message and scan views share this activity's onClick, while import and write each
     * have their own anonymous listener.
     */
    private TextView imports, write, chat, message, scancode;
    private IWXAPI api;
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    /**
     * Set only by a successful request's onSuccess and null before that, so onClick must tolerate
     * it being missing or short.
     */
    private List<InvitationEntity> entity;
    private LinearLayout wechat;
    private LinearLayout shortmessage;
    /**
     * Rebuilt from `entity` on every share click, so they always match the most recent response.
     */
    public String content1, content2;
    private String comNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Creates the WeChat API with signature checking on and registers the app id, which must
        // happen before sendReq is called in onClick.
        api = WXAPIFactory.createWXAPI(InviteColleaguesActivity.this, APP_ID, true);
        api.registerApp(APP_ID);
        // The extras are read before super.onCreate so that comNo is already set when the base
        // class's onCreate runs.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null)
            comNo = bundle.getString("coNo");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.invite_colleagues_to_join));
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_my_invitecolleague);
        imports = (TextView) findViewById(R.id.tv_import);
        write = (TextView) findViewById(R.id.tv_write);
        chat = (TextView) findViewById(R.id.tv_chat);
        message = (TextView) findViewById(R.id.tv_message);
        scancode = (TextView) findViewById(R.id.tv_scancode);
    }

    @Override
    public void initData() {
        // With a blank comNo the signed-in company's invitation is requested; any other value
        // selects the no-login request for that company number.
        if (StringUtil.isBlank(comNo))
            getMyCompanyInvitation();
        else getCompanyInviteNoLogin();
    }

    @Override
    public void initListener() {
        imports.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainWebViewActivity.launch(InviteColleaguesActivity.this,
                        getString(R.string.bulk_import_member),
                        "https://help.invoiceapp.example/Document/Instructions/importstaff.html");
            }

        });
        write.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainWebViewActivity.launch(InviteColleaguesActivity.this,
                        getString(R.string.write_the_number_of_enterprises_to_join),
                        "https://help.invoiceapp.example/Document/Instructions/joinenterprise.html");

            }

        });
        // These three share one onClick, which picks the action by view id after checking that the
        // invitation data is loaded.
        chat.setOnClickListener(this);
        message.setOnClickListener(this);
        scancode.setOnClickListener(this);


    }

    @Override
    public void onClick(View v) {
        // Until an invitation request succeeds with at least two items, the share and scan
        // buttons do nothing.
        if (entity == null || entity.size() < 2) {
            return;
        }
        // Index 1 holds the WeChat text plus its link, and index 0 holds the SMS text.
        content1 = entity.get(1).getContent() + entity.get(1).getUrl();
        content2 = entity.get(0).getContent();
        switch (v.getId()) {
            case R.id.tv_chat:
                // WeChat text sharing wraps the text in a WXTextObject inside a WXMediaMessage,
                // and the description repeats the same content.
                WXTextObject wxTextObject = new WXTextObject();
                wxTextObject.text = content1;
                WXMediaMessage msg = new WXMediaMessage();
                msg.mediaObject = wxTextObject;
                msg.description = content1;
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // The current time in milliseconds serves as the request's transaction tag, so
                // each tap is tagged separately.
                req.transaction = String.valueOf(System.currentTimeMillis());
                req.message = msg;
                api.sendReq(req);
                break;
            case R.id.tv_message:
                Uri smsToUri = Uri.parse("smsto:");// 联系人地址
                // An smsto URI with no number opens the messaging app with an empty recipient for
                // the user to fill in.
                Intent mIntent = new Intent(android.content.Intent.ACTION_SENDTO, smsToUri);
                mIntent.putExtra("sms_body", content2);
                // 设置短信内容
                startActivity(mIntent);
                break;
            case R.id.tv_scancode:
                startActivity(ScanCodeActivity.class);
                break;
        }
    }

    private void getMyCompanyInvitation() {
        NetAPI.getMyCompanyInvitation(new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();
                // When offline, the no-connection toast appears and the progress dialog is
                // dismissed as soon as it is shown.
                if (!NetWorkUtil.isConnected(getApplication())) {
                    TostUtil.show(getString(R.string.noconnect));
                    dissmisProgress();
                }
            }

            @Override
            public void onSuccess(String result) {
                // Parses the response as a JSON array of invitation entries and replaces any
                // earlier list.
                entity = new Gson().fromJson(result, new TypeToken<List<InvitationEntity>>() {
                }.getType());
            }

            @Override
            public void onErro(String msg, Exception e) {
                // When offline, the generic no-connection text replaces the server's message.
                if (!NetWorkUtil.isConnected(getApplication())) {
                    TostUtil.show(getString(R.string.noconnect));
                    return;
                }
                TostUtil.show(msg);

            }

            @Override
            public void complite() {
                // Dismisses the dialog shown in start.
                dissmisProgress();
            }
        }, TAG);
    }

    public void getCompanyInviteNoLogin() {
        // Errors are not reported here, but complite still dismisses the progress dialog, and
        // `entity` stays as it was, so the share buttons remain inactive.
        NetAPI.getCompanyInviteNoLogin(comNo, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String result) {
                entity = new Gson().fromJson(result, new TypeToken<List<InvitationEntity>>() {
                }.getType());
            }

            @Override
            public void onErro(String msg, Exception e) {

            }

            @Override
            public void complite() {
                dissmisProgress();
            }
        }, TAG);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }
}
