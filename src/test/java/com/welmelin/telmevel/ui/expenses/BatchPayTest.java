/*
 * Opens BatchPayActivity with comma-joined task ids under "ID", as a claim's review does; the
 * screen fetches those tasks from bpm/GetUnpaidCV2 and totals their amounts. A long press and the
 * dialog's right button take one item out, the total is recomputed, and paying sends the rest to
 * bpm/Pay as JSON in the input field. The test reads that JSON back for the pay mode and the task
 * ids left.
 */
package com.welmelin.telmevel.ui.expenses;

import static com.welmelin.telmevel.AppTestSupport.forgetUser;
import static com.welmelin.telmevel.AppTestSupport.server;
import static com.welmelin.telmevel.AppTestSupport.user;
import static com.welmelin.telmevel.AppTestSupport.waitUntil;
import static com.welmelin.telmevel.ui.expenses.ExpensesTestSupport.tap;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.backend.ServerStandIn;
import com.welmelin.telmevel.ui.work.WorkTestSupport;
import com.welmelin.telmevel.utils.UserHelper;
import com.welmelin.telmevel.widget.CommonDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Paying a claim batch, as a claim's review opens BatchPayActivity (the task ids under "ID"): the
 * items and their total, one taken out by a long press, the rest paid offline.
 */
@RunWith(RobolectricTestRunner.class)
public class BatchPayTest {

    private ServerStandIn server;

    @Before
    public void setUp() {
        forgetUser();
        server = server();
        // Set up the same way as the other batch-pay test before the user is set; nothing below
        // reads it directly.
        server.markPaid();
        UserHelper.getInstance().setUserInfo(user(false));
    }

    @Test
    public void theBatchIsTotalledTrimmedAndPaid() {
        // Two unpaid items of 100.10 and 0.20, so the total should read 100.30.
        server.reply("bpm/GetUnpaidCV2", "{\"items\":[{\"taskId\":31,\"procId\":5,\"flowCode\":\"F0003\",\"taskName\":\"日常报销\","
                + "\"amount\":100.10,\"bankAccount\":\"6222\"},{\"taskId\":32,\"procId\":6,\"flowCode\":\"F0003\",\"taskName\":\"日常报销\","
                + "\"amount\":0.20,\"bankAccount\":\"6223\"}]}");
        // A success code, so paying ends with the screen finishing.
        server.reply("bpm/Pay", "{\"retCode\":\"200\"}");
        // The ids go in as one comma-joined string and reach the server unchanged as StrTaskId.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BatchPayActivity.class).putExtra("ID", "31,32");
        BatchPayActivity pay = Robolectric.buildActivity(BatchPayActivity.class, intent).setup().get();
        TextView total = pay.findViewById(R.id.tv_batchpay_moneyNum);
        // The items load on an OkHttp thread, so the test waits for the total text; contentEquals
        // compares it with the CharSequence the view holds.
        waitUntil("items", () -> "100.30".contentEquals(total.getText()));
        assertEquals("31,32", server.last("bpm/GetUnpaidCV2").field("StrTaskId"));

        ListView items = pay.findViewById(R.id.lv_info_pay);
        WorkTestSupport.holdRow(items, 1);
        // The right button of the long-press dialog takes item 32 out, leaving 100.10.
        tap(((CommonDialog) ShadowDialog.getLatestDialog()).getrightbtn());
        assertEquals("100.10", total.getText().toString());

        tap(pay.findViewById(R.id.btn_batchpay_topay));
        waitUntil("paid", pay::isFinishing);
        // The pay request carries its body as JSON in the input field.
        JsonObject sent = JsonParser.parseString(server.last("bpm/Pay").field("input")).getAsJsonObject();
        assertEquals("001", sent.get("PayMode").getAsString());// offline: no bank check
        // Only task 31 is left in the list sent.
        assertEquals(1, sent.getAsJsonArray("list").size());
        assertEquals(31, sent.getAsJsonArray("list").get(0).getAsJsonObject().get("TaskId").getAsInt());
    }
}
