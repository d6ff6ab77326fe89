/*
 * Exercises the invoice pool screen: its paged list, an invoice's details and the filter screen.
 * setUp signs in and queues one page with one full invoice. A test that needs more queues its
 * further pages before the screen asks for them. The first test loads page two with an upward
 * swipe, then filters and checks that the filtered request starts again from page one. The second
 * test opens the details, then filters by number and by a date range picked in date dialogs.
 */
package com.welmelin.telmevel.ui.work.invoicemanager;

import static com.welmelin.telmevel.AppTestSupport.click;
import static com.welmelin.telmevel.AppTestSupport.findByText;
import static com.welmelin.telmevel.AppTestSupport.forgetUser;
import static com.welmelin.telmevel.AppTestSupport.idleFor;
import static com.welmelin.telmevel.AppTestSupport.next;
import static com.welmelin.telmevel.AppTestSupport.server;
import static com.welmelin.telmevel.AppTestSupport.user;
import static com.welmelin.telmevel.AppTestSupport.waitUntil;
import static com.welmelin.telmevel.ui.work.WorkTestSupport.pickDate;
import static com.welmelin.telmevel.ui.work.WorkTestSupport.tapRow;
import static com.welmelin.telmevel.ui.work.WorkTestSupport.titleBar;
import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.backend.ServerStandIn;
import com.welmelin.telmevel.utils.UserHelper;
import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleTextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The invoice pool: the company's invoices, one opened for its details, and the pool filtered by
 * number and billing dates.
 */
@RunWith(RobolectricTestRunner.class)
public class InvoicePoolTest {

    private ServerStandIn server;

    @Before
    public void setUp() {
        forgetUser();
        server = server();
        UserHelper.getInstance().setUserInfo(user(false));
        // One invoice with seller, code and date, which the details test reads back.
        server.reply("XbxInvoice/GetXbxInvoice", "{\"totalPages\":1,\"items\":[{\"id\":1,\"invoiceCode\":\"0310\","
                + "\"invoiceNumber\":\"1234\",\"salesName\":\"某酒店\",\"amountTax\":\"500.00\",\"totalTax\":\"30.00\","
                + "\"invoiceType\":\"1\",\"status\":1,\"billingDate\":\"2026/12/01\",\"source\":\"12\"}]}");
    }

    @Test
    public void aFilterAppliedAfterTheNextPageAsksForItsFirstPage() {
        // A first page that claims 2 pages, so there is a next one to load.
        server.reply("XbxInvoice/GetXbxInvoice", page(2, 1, "1234"));
        InvoiceMainActivity pool = Robolectric.buildActivity(InvoiceMainActivity.class).setup().get();
        // idleFor(1000) lets the screen's first load run before the list is read.
        idleFor(1000);
        RecyclerView rows = pool.findViewById(R.id.rv_invlist);
        waitUntil("page 1", () -> rows.getAdapter().getItemCount() == 1);
        server.reply("XbxInvoice/GetXbxInvoice", page(2, 2, "2345"));
        View list = pool.findViewById(R.id.srl_layout);
        long t = SystemClock.uptimeMillis();
        // A fast upward drag of 1200 pixels on the refresh layout, down at 1500 and up at 300
        // within 100 ms, asks for the next page.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500, 1500, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 500, 300, 0));
        // Page 2 is added to page 1, so the list grows to 2 rows.
        waitUntil("page 2", () -> rows.getAdapter().getItemCount() == 2);

        // The filtered reply says 1 page and holds invoice 5678.
        server.reply("XbxInvoice/GetXbxInvoice", page(1, 3, "5678"));
        click(titleBar(pool).getRigthView());
        InvFilterActivity filter = next(pool, InvFilterActivity.class);
        ((TitleEditText) filter.findViewById(R.id.tet_hm)).getContent().setText("5678");
        click(findByText(filter.getWindow().getDecorView(), filter.getString(R.string.shaixuan)));
        waitUntil("filtered", () -> "5678".equals(server.last("XbxInvoice/GetXbxInvoice").field("InvoiceNumber")));
        // Filtering after page 2 must restart at PageIndex 1. The list then ends with the filtered
        // invoice alone instead of three rows.
        assertEquals("1", server.last("XbxInvoice/GetXbxInvoice").field("PageIndex"));
        waitUntil("the filtered invoice alone", () -> rows.getAdapter().getItemCount() == 1);
    }

    /** A page of the pool holding one invoice. */
    private static String page(int totalPages, int id, String number) {
        // Only the fields the list needs; the page count, id and number vary.
        return "{\"totalPages\":" + totalPages + ",\"items\":[{\"id\":" + id + ",\"invoiceNumber\":\"" + number + "\","
                + "\"amountTax\":\"500.00\",\"totalTax\":\"30.00\",\"invoiceType\":\"1\",\"status\":1}]}";
    }

    @Test
    public void anInvoiceShownAndThePoolFiltered() {
        InvoiceMainActivity pool = Robolectric.buildActivity(InvoiceMainActivity.class).setup().get();
        idleFor(1000);
        RecyclerView rows = pool.findViewById(R.id.rv_invlist);
        waitUntil("invoices", () -> rows.getAdapter().getItemCount() == 1);
        // The details screen shows the seller and number from the page queued in setUp.
        tapRow(rows, 0);
        InvManagerDetailsActivity details = next(pool, InvManagerDetailsActivity.class);
        assertEquals("某酒店", ((TitleTextView) details.findViewById(R.id.ttv_salesName)).getText());
        assertEquals("1234", ((TitleTextView) details.findViewById(R.id.ttv_invoiceNumber)).getText());

        click(titleBar(pool).getRigthView());
        InvFilterActivity filter = next(pool, InvFilterActivity.class);
        ((TitleEditText) filter.findViewById(R.id.tet_hm)).getContent().setText("1234");
        click(filter.findViewById(R.id.tv_startdate));
        // idleFor(0) lets the date dialog show before pickDate reads the latest dialog.
        idleFor(0);
        // Months are given from 1, and pickDate lowers them for the dialog.
        pickDate(2026, 12, 1);
        click(filter.findViewById(R.id.tv_enddate));
        idleFor(0);
        pickDate(2026, 12, 31);
        click(findByText(filter.getWindow().getDecorView(), filter.getString(R.string.shaixuan)));
        // Waits for any pool request carrying the number. The last request must then carry both
        // picked dates in year/month/day form.
        waitUntil("filtered", () -> server.requests().stream().anyMatch(r -> r.path.equals("XbxInvoice/GetXbxInvoice")
                && "1234".equals(r.field("InvoiceNumber"))));
        ServerStandIn.Request sent = server.last("XbxInvoice/GetXbxInvoice");
        assertEquals("2026/12/01", sent.field("StartTime"));
        assertEquals("2026/12/31", sent.field("EndTime"));
    }
}
