/*
 * Follows one import round trip from DailyExpenseActivity to ImportExpenseActivity and back. The
 * claim already holds item 20 worth 10; the import screen lists items from travelexp/GetExpUsers,
 * sends the ticked ones to travelexp/ImportExpUsers and returns the server's answer as DATA with
 * RESULT_OK. The test then hands that result back to the claim itself with receiveResult, as
 * Robolectric doesn't deliver it between activities, and checks the claim's items and total.
 */
package com.welmelin.telmevel.ui.expenses;

import static com.welmelin.telmevel.AppTestSupport.field;
import static com.welmelin.telmevel.AppTestSupport.forgetUser;
import static com.welmelin.telmevel.AppTestSupport.next;
import static com.welmelin.telmevel.AppTestSupport.server;
import static com.welmelin.telmevel.AppTestSupport.user;
import static com.welmelin.telmevel.AppTestSupport.waitUntil;
import static com.welmelin.telmevel.ui.expenses.ExpensesTestSupport.tap;
import static com.welmelin.telmevel.ui.work.WorkTestSupport.tapRow;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.backend.ServerStandIn;
import com.welmelin.telmevel.entity.ExpenseRecordEntity;
import com.welmelin.telmevel.utils.UserHelper;
import com.welmelin.telmevel.widget.TitleTextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * Importing recorded expense items into a daily claim, as its form opens ImportExpenseActivity
 * (its flow, the items it already holds, the claimant): the items offered, the ticked ones sent,
 * and the server's answer added to the form's items and total.
 */
@RunWith(RobolectricTestRunner.class)
public class ImportExpenseTest {

    private ServerStandIn server;

    @Before
    public void setUp() {
        forgetUser();
        server = server();
        server.markPaid();
        UserHelper.getInstance().setUserInfo(user(false));
    }

    @Test
    public void tickedItemsAreImportedAndReturnedToTheClaim() {
        // Two items are offered, 21 at 30 and 22 at 40.
        server.reply("travelexp/GetExpUsers", "[{\"id\":21,\"type\":\"2\",\"expenseType\":\"餐费\",\"amount\":30,\"localCyAmount\":30,\"shareId\":\"s1\"},"
                + "{\"id\":22,\"type\":\"2\",\"expenseType\":\"交通费\",\"amount\":40,\"localCyAmount\":40}]");
        // The import answers with item 22 alone, which is what the claim receives.
        server.reply("travelexp/ImportExpUsers", "[{\"id\":22,\"type\":\"2\",\"expenseType\":\"交通费\",\"amount\":40,\"localCyAmount\":40}]");
        DailyExpenseActivity claim = ClaimFormTestSupport.openDaily(server, ClaimFormTestSupport.form("g-daily", "", ClaimFormTestSupport.REASON));
        ClaimFormTestSupport.addItem(claim, 20, "10", "CNY");
        tap(claim.findViewById(R.id.tv_import_expense));
        // peek leaves the intent queued so next can still open the import screen from it; the
        // intent is kept to send the result back later.
        Intent opened = shadowOf(claim).peekNextStartedActivity();
        ImportExpenseActivity importing = next(claim, ImportExpenseActivity.class);
        RecyclerView rows = importing.findViewById(R.id.rv_records);
        waitUntil("items", () -> rows.getAdapter().getItemCount() == 2);
        ServerStandIn.Request asked = server.last("travelexp/GetExpUsers");
        assertEquals("F0003", asked.field("FlowCode"));
        assertEquals("20", asked.field("ExpUsers"));// the items the claim already holds are left out

        // Ticks the second row, item 22.
        tapRow(rows, 1);
        tap(importing.findViewById(R.id.btn_sure));
        waitUntil("imported", importing::isFinishing);
        // The whole request goes as JSON in one input field, holding flowCode and the ticked
        // expUsers.
        JsonObject sent = JsonParser.parseString(server.last("travelexp/ImportExpUsers").field("input")).getAsJsonObject();
        assertEquals("F0003", sent.get("flowCode").getAsString());
        assertEquals(1, sent.getAsJsonArray("expUsers").size());
        assertEquals(22, sent.getAsJsonArray("expUsers").get(0).getAsJsonObject().get("id").getAsInt());
        assertEquals(Activity.RESULT_OK, shadowOf(importing).getResultCode());
        List<ExpenseRecordEntity> back = shadowOf(importing).getResultIntent().getParcelableArrayListExtra("DATA");
        assertEquals(22, back.get(0).getId());

        shadowOf(claim).receiveResult(opened, Activity.RESULT_OK, shadowOf(importing).getResultIntent());
        // erEntities is read by reflection: item 20 plus the imported 22.
        assertEquals(2, ((List<?>) field(claim, "erEntities")).size());
        // 10 plus 40 gives 50.00; commas are stripped so grouping can't fail the check.
        assertEquals("50.00", claim.<TitleTextView>findViewById(R.id.ttv_expense_amount).getText().replace(",", ""));
    }

}
