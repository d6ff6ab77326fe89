/*
 * Receives the results the WeChat SDK sends back to the app and turns them into app actions.
 * onCreate builds the API handle and passes the launching intent to handleIntent, which calls back
 * into onResp on this activity. A response that carries a transaction id is treated as a share
 * result and goes to the static listener, or to a toast when no listener is set. A card-package
 * response with chosen invoices opens a web page built from the current user's data. The activity
 * finishes after every response.
 */
package com.welmelin.telmevel.wxapi;

import com.welmelin.telmevel.config.ApiConfig;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import com.welmelin.telmevel.ui.Commom.webview.FlowWebViewActivity;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.UserHelper;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.ChooseCardFromWXCardPackage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 收到微信的回调
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final int RETURN_MSG_TYPE_LOGIN=1; //登录
    private static final int RETURN_MSG_TYPE_SHARE =2; //分享

    private IWXAPI api;

    //微信回调的接口
    private static WxEntryListener mListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //接受到分享以及登录的intent传递handleIntent方法，处理结果
        api = WXAPIFactory.createWXAPI(this,"YOUR_WECHAT_APP_ID",false);
        // handleIntent reads the intent and, when it carries an SDK message, calls onResp or onReq
        // on this handler.
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onResp(BaseResp resp) {
        //微信分享回调
        if (!StringUtil.isBlank(resp.transaction)) {
            // Any error code other than these three falls to default and does nothing before
            // finish.
            switch (resp.errCode) {
                //发送成功
                case BaseResp.ErrCode.ERR_OK:
                    // mListener is static, so whichever listener was set last receives the result,
                    // whatever activity instance handles it.
                    if(mListener != null){
                        mListener.onSuccess(resp);
                    }else {
                        Toast.makeText(this, "分享成功", Toast.LENGTH_SHORT).show();
                    }
                    break;
                //发送取消
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    if(mListener != null){
                        mListener.onCancel(resp);
                    }else {
                        Toast.makeText(this, "分享取消", Toast.LENGTH_SHORT).show();
                    }
                    break;
                //发送被拒绝
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    if(mListener != null){
                        mListener.onFail(resp);
                    }else {
                        Toast.makeText(this, "分享失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                default:
                    break;
            }
        }else if(resp instanceof ChooseCardFromWXCardPackage.Resp){
            //微信发票相关的回调
            ChooseCardFromWXCardPackage.Resp response=(ChooseCardFromWXCardPackage.Resp)resp;
            // The string "[]" is an empty JSON array, meaning the user closed the card picker
            // without choosing; a blank or empty list skips the page load.
            if(!StringUtil.isBlank(response.cardItemList) && !response.cardItemList.equals("[]")) //选择时未取消发票
            {
                String token= UserHelper.getInstance().getUserInfoEntity().getToken();
                String userId=UserHelper.getInstance().getUserInfoEntity().getUserId() + "";
                String companyId=UserHelper.getInstance().getUserInfoEntity().getCompanyId() + "";
                // Only the card list is passed through Uri.encode, so its JSON characters survive
                // as one query value; the other values are appended unencoded.
                String url=ApiConfig.PAGE_SERVER_IP + "home/note/invoice?uid="+userId+"&cid="+companyId
                        +"&token="+token+"&source=Wx"+"&data="+Uri.encode(response.cardItemList)+"&language="+UserHelper.getInstance().getUserInfoEntity().getH5Language();
                //加载选择的发票
                FlowWebViewActivity.launch(this,url);
            }
        }
        // Runs for every response, including ones no branch matched, so the activity never stays
        // on screen.
        finish();
    }

    //设置回调
    public static void setWxEntryListener(WxEntryListener listener) {
        // Passing null brings back the toast fallback in onResp.
        mListener = listener;
    }

    //微信发送请求到第三方应用时，会回调到该方法
    @Override
    public void onReq(BaseReq req) {

    }

    //分享结果的回调接口
    public interface WxEntryListener {
        void onSuccess(BaseResp resp);
        void onFail(BaseResp resp);
        void onCancel(BaseResp resp);
    }

}
