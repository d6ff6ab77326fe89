/*
 * Fetches the invitation texts from the server each time the SMS or WeChat row is tapped, then
 * hands the text to the SMS app or to WeChat. The WeChat API handle is created and registered in
 * onCreate before any tap can happen. onClick fires the request, and its success callback picks
 * the channel from the id of the tapped view.
 */
package com.welmelin.telmevel.ui.mycompay;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.entity.MycompanyInvitationEntity;
import com.welmelin.telmevel.utils.NetWorkUtil;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.utils.LogUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

public class InvitationActivity2 extends BaseActivity{

	private LinearLayout message;
	private LinearLayout weixin;
	public String content1;//短信内容
	public String content2;//微信内容
	 private IWXAPI api;
	    
	    // 填写从微信开放平台申请的APP_ID
	    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
	    
	@Override
	protected void onCreate( Bundle savedInstanceState )
	{
		// The WeChat handle is built and registered with APP_ID ahead of super.onCreate, so api is
		// already set by the time a click can reach sendReq.
		api = WXAPIFactory.createWXAPI(this, APP_ID, true);
        api.registerApp(APP_ID);
		super.onCreate( savedInstanceState );
	}
	
	@Override
	protected void initTitle()
	{
		titleBar.setTitle(R.string.invitation);
	}

	@Override
	public void initView()
	{
		setContentViewMy(R.layout.activity_mycompany_invitation );
		message=(LinearLayout) findViewById(R.id.ll_message);
		weixin=(LinearLayout) findViewById(R.id.ll_weixin);
	}

	@Override
	public void initData()
	{
			}

	
	
	@Override
	public void initListener()
	{
		message.setOnClickListener(this);
		weixin.setOnClickListener(this);
	}

	@Override
	public void onClick( final View v )
	{
		// Nothing is cached: each tap issues a fresh request, and the final view v is captured so
		// the callback can branch on its id once the response arrives.
		NetAPI.getMyCompanyInvitation(new OkHttpHelper.DefaultCallBack()
		{

			@Override
			public void start()
			{
				// This only warns and the request still goes ahead; onErro repeats the same check
				// to choose between this message and the server's own message.
				if(!NetWorkUtil.isConnected(getApplication()))
				{
					TostUtil.show("当前网络不可用,请检查您的网络设置");
				}
			}

			@Override
			public void onSuccess( String successValue )
			{
				List<MycompanyInvitationEntity> Entity = new Gson().fromJson(successValue,
						 new TypeToken<List<MycompanyInvitationEntity>>(){}.getType()); 
				 if(Entity!=null)
			    	{

			    		// The list is read by position: entry 0 gives the SMS body, and entry 1
			    		// gives the WeChat text with its URL appended directly, with no separator.
			    		content1=Entity.get(0).getContent();
			    		content2=Entity.get(1).getContent()+Entity.get(1).getUrl();
			    		switch( v.getId() )
						{
						case R.id.ll_message:
							// An empty smsto: address opens the SMS composer with no recipient,
							// and the sms_body extra prefills it.
							Uri smsToUri = Uri.parse("smsto:");
							Intent intent = new Intent(Intent.ACTION_SENDTO, smsToUri);
							intent.putExtra("sms_body", content1);
							startActivity(intent);
							break;
						case R.id.ll_weixin:
							   WXTextObject textObj = new WXTextObject();
							    textObj.text = content2;
							   WXMediaMessage msg = new WXMediaMessage();
							   msg.mediaObject = textObj;
							   msg.description = content2;
							   SendMessageToWX.Req req = new SendMessageToWX.Req();
							   // The current time in milliseconds serves as the transaction id, so
							   // each share request gets its own id.
							   req.transaction =String.valueOf( System.currentTimeMillis());
							   
							   req.message = msg;
							 
							   api.sendReq(req);
							break;
						}
			    	  
			    	}
			}

			@Override
			public void onErro( String msg, Exception e )
			{
				if(!NetWorkUtil.isConnected(getApplication()))
				{
					TostUtil.show("当前网络不可用,请检查您的网络设置");
				}
				else {
					TostUtil.show(msg);
				}
			}

			@Override
			public void complite()
			{
			}
		}, TAG);
		
		
	}

	@Override
	protected void onNewIntent( Intent intent )
	{
		LogUtil.E("微信返回", "微信反悔");
		super.onNewIntent( intent );
	}
	

}
