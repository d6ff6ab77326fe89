package com.welmelin.telmevel.ui.expenses.invoice;

import static com.welmelin.telmevel.AppTestSupport.click;
import static com.welmelin.telmevel.AppTestSupport.forgetUser;
import static com.welmelin.telmevel.AppTestSupport.server;
import static com.welmelin.telmevel.AppTestSupport.user;
import static com.welmelin.telmevel.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.RadioButton;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.backend.ServerStandIn;
import com.welmelin.telmevel.ui.Commom.PdfActivity;
import com.welmelin.telmevel.ui.expenses.fragment.QueryPersonFragment;
import com.welmelin.telmevel.utils.UserHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Invoices: the WeChat card package import result (WXCardListActivity, as WXCardInActivity opens
 * it) and the invoice query (QueryInvoiceActivity, as the invoice list opens it).
 */
@RunWith(RobolectricTestRunner.class)
public class InvoiceScreensTest {

    private ServerStandIn server;

    @Before
    public void setUp() {
        forgetUser();
        server = server();
        server.markPaid();
        UserHelper.getInstance().setUserInfo(user(false));
    }

    @Test
    public void importedCardInvoicesAreListedAndOpenTheirPdf() {
        String reply = "[{\"title\":\"测试公司\",\"fee\":\"100.00\",\"billing_code\":\"011\",\"billing_no\":\"22\","
                + "\"code\":\"1000\",\"pdf_url\":\"http://127.0.0.1/a.pdf\"},{\"title\":\"测试公司\",\"code\":\"2000\"}]";
        WXCardListActivity.launch(RuntimeEnvironment.getApplication(), "日常费用", "餐费", reply);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        WXCardListActivity activity = Robolectric.buildActivity(WXCardListActivity.class, intent).setup().get();
        ListView list = activity.findViewById(R.id.lv_invoice);
        assertEquals(2, list.getAdapter().getCount());

        android.view.View row = list.getAdapter().getView(0, null, list);
        click(row.findViewById(R.id.tv_pdf));
        Intent pdf = shadowOf(activity).getNextStartedActivity();
        assertEquals(PdfActivity.class.getName(), pdf.getComponent().getClassName());
        assertEquals("http://127.0.0.1/a.pdf", pdf.getStringExtra("URL"));
        assertEquals("01122微信电子发票.pdf", pdf.getStringExtra("FILENAME"));
    }

    @Test
    public void thePersonalQueryAsksForItsAuthorisationPage() {
        server.reply("BaiWang/GetPoauthUrl", "{\"url\":\"http://127.0.0.1/auth\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QueryInvoiceActivity.class).putExtra("type", 1);
        QueryInvoiceActivity activity = Robolectric.buildActivity(QueryInvoiceActivity.class, intent).setup().get();
        click(activity.findViewById(R.id.rb_query_person));
        ((RadioButton) activity.findViewById(R.id.rb_query_person)).setChecked(true);
        waitUntil("person page", () -> activity.getSupportFragmentManager().findFragmentById(R.id.fl_query) instanceof QueryPersonFragment);
        assertEquals("http://127.0.0.1/auth", activity.getSupportFragmentManager().findFragmentById(R.id.fl_query)
                .getArguments().getString(QueryPersonFragment.BASEURL));
    }
}
