/*
 * Starts WXEntryActivity under Robolectric with intents shaped like WeChat's replies, which
 * fromWeChat builds from an SDK response object. Each test expects the activity to finish. A share
 * reply shows a toast and opens nothing. A card-package reply with cards opens FlowWebViewActivity
 * on the invoice page, while an empty card list opens nothing. setUp resets the stored user and
 * the test server, then signs in a user whose info carries an h5Language, which becomes the page
 * URL's language parameter.
 */
package com.welmelin.telmevel.wxapi;

import static com.welmelin.telmevel.AppTestSupport.forgetUser;
import static com.welmelin.telmevel.AppTestSupport.server;
import static com.welmelin.telmevel.AppTestSupport.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.ChooseCardFromWXCardPackage;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.welmelin.telmevel.config.ApiConfig;
import com.welmelin.telmevel.ui.Commom.webview.FlowWebViewActivity;
import com.welmelin.telmevel.utils.UserHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * What WeChat sends back to the app: a share's result, and the invoices picked from the card
 * package, which open the invoice page.
 */
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    @Before
    public void setUp() {
        forgetUser();
        server();
        // replaceFirst puts the h5Language key at the front of the user JSON by rewriting its
        // first opening brace; the brace is escaped because replaceFirst takes a regex.
        UserHelper.getInstance().setUserInfo(user(false).replaceFirst("\\{", "{\"h5Language\":\"zh-CN\","));
    }

    @Test
    public void shareResultIsShownAndTheEntryCloses() {
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.transaction = "share1";
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, fromWeChat(resp)).setup().get();

        // A user cancel is expected to show this toast text and nothing else.
        assertEquals("分享取消", ShadowToast.getTextOfLatestToast());
        assertTrue(entry.isFinishing());
        assertNull(shadowOf(entry).getNextStartedActivity());
    }

    @Test
    public void pickedInvoicesOpenTheInvoicePage() {
        ChooseCardFromWXCardPackage.Resp resp = new ChooseCardFromWXCardPackage.Resp();
        resp.cardItemList = "[{\"card_id\":\"c1\",\"encrypt_code\":\"e1\"}]";
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, fromWeChat(resp)).setup().get();

        Intent page = shadowOf(entry).getNextStartedActivity();
        assertEquals(FlowWebViewActivity.class.getName(), page.getComponent().getClassName());
        // The card list travels URL-encoded as the data parameter and zh-CN comes from the
        // injected h5Language; uid, cid and token are the expected values for the signed-in user.
        assertEquals(ApiConfig.PAGE_SERVER_IP + "home/note/invoice?uid=7&cid=3&token=t7&source=Wx&data="
                + Uri.encode(resp.cardItemList) + "&language=zh-CN", page.getStringExtra(FlowWebViewActivity.BASEURL));
        assertTrue(entry.isFinishing());
    }

    @Test
    public void cancelledCardPickOpensNothing() {
        ChooseCardFromWXCardPackage.Resp resp = new ChooseCardFromWXCardPackage.Resp();
        // An empty card list, as after a cancelled pick, is expected to open no page while the
        // entry still finishes.
        resp.cardItemList = "[]";
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, fromWeChat(resp)).setup().get();

        assertNull(shadowOf(entry).getNextStartedActivity());
        assertTrue(entry.isFinishing());
    }

    /** The intent WeChat starts the entry with: the response, and the checked WeChat message fields. */
    private static Intent fromWeChat(BaseResp resp) {
        // The response writes its own fields into the extras through toBundle.
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        String content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        int version = 0x26060400;
        return new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class).putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", version)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.b.a(content, version, "com.tencent.mm"))
                .putExtra("_wxapi_command_type", resp.getType());
    }
}
