/*
 * Tests that each web screen loads an address on the server's URL, and that the JavaScript bridge
 * obeys only while the page is on that host. setUp clears the stored user and sets a fresh one
 * before the blank launching Activity is built. loaded unwraps the X5 WebView to the platform view
 * and reads its last URL from the Robolectric shadow. Tests pass addresses built on
 * ApiConfig.PAGE_SERVER_IP but expect server.url(), so the two must be equal in this setup.
 */
package com.welmelin.telmevel.ui.Commom;

import static com.welmelin.telmevel.AppTestSupport.forgetUser;
import static com.welmelin.telmevel.AppTestSupport.next;
import static com.welmelin.telmevel.AppTestSupport.user;
import static com.welmelin.telmevel.ui.Commom.CommomTestSupport.server;
import static com.welmelin.telmevel.ui.Commom.CommomTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;

import com.tencent.smtt.sdk.WebView;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.backend.ServerStandIn;
import com.welmelin.telmevel.config.ApiConfig;
import com.welmelin.telmevel.entity.OcrToH5Entity;
import com.welmelin.telmevel.ui.Commom.webview.BaseWebviewFragment;
import com.welmelin.telmevel.ui.Commom.webview.FlowWebViewActivity;
import com.welmelin.telmevel.ui.Commom.webview.MainWebViewActivity;
import com.welmelin.telmevel.ui.Commom.webview.WebPdfActivity;
import com.welmelin.telmevel.utils.UserHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Web pages and PDFs: each screen loads the address the app built, and the pages of the server's
 * host come from the setting (the stand-in's address here), never a fixed outside one.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    private ServerStandIn server;
    private Activity form;

    @Before
    public void setUp() {
        // UserHelper is a shared instance, so it is cleared first; no user from an earlier test
        // carries over.
        forgetUser();
        server = server();
        UserHelper.getInstance().setUserInfo(user(false));
        form = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Returns null until the view has loaded a URL, which is why the invoice tests wait on it.
     */
    private static String loaded(WebView web) {
        return shadowOf((android.webkit.WebView) web.getView()).getLastLoadedUrl();
    }

    @Test
    public void theFlowChartOfAFormIsTheServersProcessPage() {
        // The quoted JSON string is the task id the chart asks for with TaskId "12" from the ID
        // extra, giving the address #/process/t-12/ch.
        server.reply("task/GetTaskIdString", "\"t-12\"");
        ProcesspicActivity chart = Robolectric.buildActivity(ProcesspicActivity.class,
                new Intent(form, ProcesspicActivity.class).putExtra("ID", 12)).setup().get();
        // The page fragment only appears after the reply arrives, so the fragment is looked up
        // after this wait.
        waitUntil("page", () -> chart.getSupportFragmentManager().findFragmentById(R.id.fl_main) != null);
        assertEquals("12", server.last("task/GetTaskIdString").field("TaskId"));
        BaseWebviewFragment page = (BaseWebviewFragment) chart.getSupportFragmentManager().findFragmentById(R.id.fl_main);
        assertEquals(server.url() + "#/process/t-12/ch", loaded(page.webView));
    }

    @Test
    public void aServerPageOpensInTheFlowScreen() {
        String url = ApiConfig.PAGE_SERVER_IP + "me/CreditScore?uid=7";
        FlowWebViewActivity.launch(form, url);
        FlowWebViewActivity page = next(form, FlowWebViewActivity.class);
        assertEquals(server.url() + "me/CreditScore?uid=7", loaded(page.findViewById(R.id.webview)));
    }

    @Test
    public void aTitledPageAndAPdfLinkOpenTheirAddress() {
        MainWebViewActivity.launch(form, "报销标准", ApiConfig.PAGE_SERVER_IP + "finance/standard");
        MainWebViewActivity page = next(form, MainWebViewActivity.class);
        assertEquals(server.url() + "finance/standard", loaded(page.findViewById(R.id.webview)));

        WebPdfActivity.launch(form, server.url() + "files/a.pdf");
        WebPdfActivity pdf = next(form, WebPdfActivity.class);
        assertEquals(server.url() + "files/a.pdf", loaded(pdf.findViewById(R.id.webview)));
    }

    @Test
    public void theAppsBridgeServesTheServersPagesOnly() {
        MainWebViewActivity.launch(form, "报销标准", ApiConfig.PAGE_SERVER_IP + "finance/standard");
        MainWebViewActivity page = next(form, MainWebViewActivity.class);
        android.webkit.WebView web = (android.webkit.WebView) ((WebView) page.findViewById(R.id.webview)).getView();
        // Runs a successful page-load callback before the bridge registered as "galaxy" is
        // fetched.
        shadowOf(web).performSuccessfulPageLoadClientCallbacks();
        MainWebViewActivity.AndroidtoJs galaxy = (MainWebViewActivity.AndroidtoJs) shadowOf(web).getJavascriptInterface("galaxy");

        // Navigating to an outside host and idling the main looper lets the posted work run; exit
        // then leaves the page open.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://m.jd.com/");
        shadowOf(Looper.getMainLooper()).idle();
        galaxy.exit();
        assertFalse(page.isFinishing());

        // After moving to another page on the server's own URL, the same exit call finishes the
        // screen.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, server.url() + "finance/standard?page=2");
        shadowOf(Looper.getMainLooper()).idle();
        galaxy.exit();
        assertTrue(page.isFinishing());
    }

    @Test
    public void aPhotographedInvoiceIsReadAndItsPageOpensOnTheServersHost() throws Exception {
        // A real 20×20 JPEG is written so reading the photo has a file to upload; the server gets
        // exactly one file.
        File photo = File.createTempFile("invoice", ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // An empty invoice list still opens the invoice page at home/note/invoice.
        server.reply("XbxInvoice/InvoicesFromPhoto", "[]");
        H5BrowserActivity.launch(form, photo.getPath());
        H5BrowserActivity browser = next(form, H5BrowserActivity.class);
        waitUntil("invoice page", () -> loaded(browser.x5WebView) != null);
        assertEquals(1, server.last("XbxInvoice/InvoicesFromPhoto").files.size());
        assertEquals(server.url() + "home/note/invoice", loaded(browser.x5WebView));
    }

    @Test
    public void anInvoicePageOpenedWithItsDataShowsItWithoutReadingAPhoto() {
        // Passing the read data in directly skips the photo upload: no InvoicesFromPhoto request
        // is made.
        OcrToH5Entity read = new OcrToH5Entity();
        read.setData("[]");
        H5BrowserActivity.launch(form, ApiConfig.PAGE_SERVER_IP + "home/note/invoice?id=3", read);
        H5BrowserActivity browser = next(form, H5BrowserActivity.class);
        waitUntil("invoice page", () -> loaded(browser.x5WebView) != null);
        assertEquals(server.url() + "home/note/invoice?id=3", loaded(browser.x5WebView));
        assertNull(server.last("XbxInvoice/InvoicesFromPhoto"));
    }
}
