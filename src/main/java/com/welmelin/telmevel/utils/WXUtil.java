/*
 * Wraps the WeChat Open SDK for launching a mini program, picking invoices from the card package
 * and sharing a web page to a chat or to Moments. getInstance must be called first, because it
 * creates the shared static IWXAPI and registers the app ID, and every request method sends
 * through that API. Each request method builds its SDK request object, fills in its fields and
 * passes it to sendReq.
 */
package com.welmelin.telmevel.utils;

import android.content.Context;

import com.tencent.mm.opensdk.modelbiz.ChooseCardFromWXCardPackage;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXUtil {

	private final static String APP_ID = "YOUR_WX_APP_ID";

	private static IWXAPI api;
	private static WXUtil wxUtil;
	/**
	 * Only the first call uses its context to create and register the API; later calls return the
	 * same instance and ignore the context passed in.
	 */
	public static WXUtil getInstance(Context context) {

		if (wxUtil == null) {
			wxUtil = new WXUtil();
			api = WXAPIFactory.createWXAPI(context, APP_ID, true);

			api.registerApp(APP_ID);

		}
		return wxUtil;
	}


	/**
	 * 打开小程序
	 */
	public void openMiniProgram() {
		WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
		req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
		req.path = "pages/InvoiceExport/index";
		req.miniprogramType = 0;// 可选打开
								// 开发版，体验版和正式版
		api.sendReq(req);
	}

	/**
	 * 微信卡包 选择发票
	 */
	public void wxChooseCard(String cardExt) {
		// Seconds since the epoch, as getNowTimeStamp returns them.
		String timeStamp = getNowTimeStamp();
		String nonceStr = "LrVEbFwVXE0Rprb6";
		String cardType = "INVOICE";
		// The signature input joins timestamp, card type, cardExt, nonce and app ID in this fixed
		// order, so timestamp t and extension e give t + "INVOICE" + e + nonce + appId.
		String string1 = timeStamp + cardType + cardExt + nonceStr
				+ APP_ID;
		String signType = "SHA-1";
		// The SHA-1 digest of that joined string comes from Sha1Util and goes into cardSign.
		String cardSign = Sha1Util.encode(string1);

		ChooseCardFromWXCardPackage.Req req = new ChooseCardFromWXCardPackage.Req();
		req.appId = APP_ID;
		req.nonceStr = nonceStr;
		req.timeStamp = timeStamp;
		req.cardType = cardType;
		req.signType = signType;
		req.cardSign = cardSign;

		api.sendReq(req);

		LogUtil.E("TAG", timeStamp + "\n" + cardExt + "\n" + cardSign);
	}

	/**
	 * 分享到微信
	 */
	public void sendToWx(String webpageUrl, String title, String des) {
		WXWebpageObject webpage = new WXWebpageObject();
		webpage.webpageUrl = webpageUrl;
		WXMediaMessage msg = new WXMediaMessage(webpage);
		msg.title = title;
		msg.description = des;
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		// Gives a transaction ID of the form "webpage" followed by the current milliseconds.
		req.transaction = buildTransaction("webpage");
		req.message = msg;
		// The session scene sends the page to a single chat.
		req.scene = SendMessageToWX.Req.WXSceneSession;
		api.sendReq(req);
	}

	/**
	 * 分享到朋友圈
	 */
	public void sendToWxFriend(String webpageUrl, String title, String des) {
		WXWebpageObject webpage = new WXWebpageObject();
		webpage.webpageUrl = webpageUrl;
		WXMediaMessage msg = new WXMediaMessage(webpage);
		msg.title = title;
		msg.description = des;
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.transaction = buildTransaction("webpage");
		req.message = msg;
		// The timeline scene posts the page to Moments instead of a chat.
		req.scene = SendMessageToWX.Req.WXSceneTimeline;
		api.sendReq(req);
	}

	private String buildTransaction(final String type) {
		// A null type yields only the millisecond count.
		return (type == null) ? String.valueOf(System.currentTimeMillis())
				: type + System.currentTimeMillis();
	}

	public static String getNowTimeStamp() {
		// Integer division drops the milliseconds, so 1234567 ms becomes "1234".
		return String.valueOf(System.currentTimeMillis() / 1000L);
	}

}
