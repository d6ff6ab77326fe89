/*
 * Lets the user invite others by SMS or by a WeChat text message, both filled with texts fetched
 * from the server. initView registers the app with the WeChat open SDK, initData starts the
 * request, and its success fills content1 from the first returned entry and content2 from the
 * second entry's content plus URL. Clicks use whatever the two fields hold at that moment, so a
 * tap before the response sends a null body.
 */
package com.welmelin.telmevel.ui.mycompay;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.entity.MycompanyInvitationEntity;
import com.welmelin.telmevel.utils.NetWorkUtil;
import com.welmelin.telmevel.utils.TostUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

public class InvitationActivity extends BaseActivity implements IWXAPIEventHandler {
	private LinearLayout message, weixin;
	/**
	 * SMS body, then WeChat text; both null until the invitation response arrives.
	 */
	public String content1;
	public String content2;
	// IWXAPI 是第三方app和微信通信的openapi接口
	private IWXAPI api;

	// 微信api appid
	private static final String APP_ID = "WECHAT_APP_ID";

	@Override
	protected void initTitle() {
		titleBar.setTitle(R.string.invitation);
	}

	@Override
	public void initView() {
		setContentViewMy(R.layout.activity_mycompany_invitation);
		message = (LinearLayout) findViewById(R.id.ll_message);
		weixin = (LinearLayout) findViewById(R.id.ll_weixin);
		// The API object is created with signature checking on and registered before any sendReq
		// call.
		api = WXAPIFactory.createWXAPI(this, APP_ID, true);
		api.registerApp(APP_ID);

	}

	@Override
	public void initData() {
		Invatation();
  
	}   
	@Override
	public void initListener() {  
		message.setOnClickListener(this);
		weixin.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) { 
		case R.id.ll_message:
			// "smsto:" carries no recipient, so the SMS app opens with the body filled in and the
			// user picks who receives it.
			Uri smsToUri = Uri.parse("smsto:");
			Intent intent = new Intent(android.content.Intent.ACTION_SENDTO,
					smsToUri);
			// 短信内容
			intent.putExtra("sms_body", content1);
			startActivity(intent);

			break;
		case R.id.ll_weixin:
			WXTextObject textObj = new WXTextObject();
			textObj.text = content2;
 
			WXMediaMessage msg = new WXMediaMessage();
			msg.mediaObject = textObj;
			msg.description = content2;
			
			// 构造一个Req
			SendMessageToWX.Req req = new SendMessageToWX.Req();
			// The current time in milliseconds serves as the request's transaction id; onResp is
			// empty, so nothing here reads it.
			req.transaction = String.valueOf(System.currentTimeMillis());
			req.message = msg;
			api.sendReq(req);
			
			break;

		default:
			break;
		}

	}

	// 获取邀请好友内容
	public void Invatation() {

		NetAPI.getMyCompanyInvitation(new OkHttpHelper.DefaultCallBack() {

			@Override
			public void start() {
				if (!NetWorkUtil.isConnected(getApplication())) {
					TostUtil.show("当前网络不可用,请检查您的网络设置");
				}
			}

			@Override
			public void onSuccess(String result) {

				// The response must hold at least two entries: index 0 feeds the SMS text and
				// index 1 the WeChat text.
				List<MycompanyInvitationEntity> Entity = new Gson().fromJson(
						result,
						new TypeToken<List<MycompanyInvitationEntity>>() {
						}.getType());
				if (Entity != null) {
					content1 = Entity.get(0).getContent();
					content2 = Entity.get(1).getContent()
							+ Entity.get(1).getUrl();
				}

			}

			@Override
			public void onErro(String request, Exception e) {

			}

			@Override
			public void complite() {

			}
		}, TAG);
	}
	@Override
	public void onReq(BaseReq baseReq) {

	}
	@Override
	public void onResp(BaseResp baseResp) {

	}

}
